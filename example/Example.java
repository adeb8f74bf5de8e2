import com.pritedor.log.Logging;
import java.util.logging.Level;

/**
 * Logs as a caller of Logging would; each record names the method that made the call.
 */
public class Example {
    
    public static void main(String[] args) {
        Logging.log(Level.INFO, "Starting");
        work();
        // Dropped: the default level is INFO.
        Logging.log(Level.FINE, "Finished");
    }
    
    private static void work() {
        Logging.logWarning("Disk almost full");
        Logging.logSevere("Could not save", new java.io.IOException("disk full"));
    }
}
