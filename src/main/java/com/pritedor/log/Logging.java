/*
 * Sends static logging calls to the "global" java.util.logging logger through one shared instance,
 * tagging each record with the class and method that called a public method. That caller's stack
 * position is found once, when the instance is built.
 */
package com.pritedor.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Logging {
    
    private static final Logging INSTANCE = new Logging();
    
    private static final String NA = "N/A";
    
    private final Logger LOGGER = Logger.getLogger("global");
    
    /**
     * Stays -1 if no frame of this class was seen, so logMessage reports N/A.
     */
    private int stackIndex = -1;
    
    private Logging() {
        // Position of the calling frame, counted past the last frame of this class.
        String className = Logging.class.getName();
        // Frames here are getStackTrace, the constructor, the static initializer, then the loader,
        // giving 3. In logMessage, index 3 likewise lies past getStackTrace, logMessage and a
        // public method, naming its caller.
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i = 0; i < ste.length; i++) {
            if (ste[i].getClassName().equals(className))
                stackIndex = i + 1;
        }
    }
    
    public static void log(Level level, String message) {
        INSTANCE.logMessage(level, message, null);
    }
    
    public static void log(Level level, String message, Throwable exc) {
        INSTANCE.logMessage(level, message, exc);
    }
    
    public static void logWarning(String message) {
        INSTANCE.logMessage(Level.WARNING, message, null);
    }
    
    public static void logWarning(String message, Throwable exc) {
        INSTANCE.logMessage(Level.WARNING, message, exc);
    }
    
    public static void logSevere(String message) {
        INSTANCE.logMessage(Level.SEVERE, message, null);
    }
    
    public static void logSevere(String message, Throwable exc) {
        INSTANCE.logMessage(Level.SEVERE, message, exc);
    }
    
    private void logMessage(Level level, String message, Throwable exc) {
        // Skips the stack walk for filtered levels.
        if (!LOGGER.isLoggable(level))
            return;
        
        String cl = NA;
        String method = NA;
        
        if (stackIndex != -1) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            cl = ste[stackIndex].getClassName();
            method = ste[stackIndex].getMethodName();
        }
        
        // logp records the given class and method instead of letting the logger infer them.
        LOGGER.logp(level, cl, method, message, exc);
    }
}
