/*
 * Tests that the Logging helpers emit records with the expected level, message and throwable, and
 * that each record names the calling test method and class as its source. A capturing handler is
 * attached to the shared "global" logger before each test and detached after it, so each test
 * inspects only the records its own calls produced. The tests assume Logging routes its records to
 * that logger.
 */
package com.pritedor.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoggingTest {
    
    private final Logger logger = Logger.getLogger("global");
    
    private final List<LogRecord> records = new ArrayList<>();
    
    /**
     * Keeps records in publish order, so index 0 is the first call in a test; flush and close do
     * nothing because nothing is buffered.
     */
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) {
            records.add(record);
        }
        
        public void flush() {
        }
        
        public void close() {
        }
    };
    
    @Before
    public void addHandler() {
        logger.addHandler(handler);
    }
    
    /**
     * Removing the handler matters because the global logger outlives the test instance; otherwise
     * handlers from earlier tests would keep collecting into stale lists.
     */
    @After
    public void removeHandler() {
        logger.removeHandler(handler);
    }
    
    private void assertRecord(int index, Level level, String message, Throwable exc, String method) {
        LogRecord record = records.get(index);
        assertEquals(level, record.getLevel());
        assertEquals(message, record.getMessage());
        // Identity, not equality: the record must carry the exact throwable passed in, or null for
        // overloads without one.
        assertSame(exc, record.getThrown());
        // The source must be the test class, not Logging itself, so caller detection has to skip
        // Logging's own frames.
        assertEquals(LoggingTest.class.getName(), record.getSourceClassName());
        assertEquals(method, record.getSourceMethodName());
    }
    
    @Test
    public void logNamesCaller() {
        Logging.log(Level.INFO, "info");
        assertRecord(0, Level.INFO, "info", null, "logNamesCaller");
    }
    
    @Test
    public void logWarningNamesCaller() {
        Logging.logWarning("warning");
        assertRecord(0, Level.WARNING, "warning", null, "logWarningNamesCaller");
    }
    
    @Test
    public void logSevereNamesCaller() {
        Logging.logSevere("severe");
        assertRecord(0, Level.SEVERE, "severe", null, "logSevereNamesCaller");
    }
    
    @Test
    public void throwableOverloadsCarryThrowable() {
        Throwable exc = new IllegalStateException();
        Logging.log(Level.INFO, "info", exc);
        Logging.logWarning("warning", exc);
        Logging.logSevere("severe", exc);
        assertRecord(0, Level.INFO, "info", exc, "throwableOverloadsCarryThrowable");
        assertRecord(1, Level.WARNING, "warning", exc, "throwableOverloadsCarryThrowable");
        assertRecord(2, Level.SEVERE, "severe", exc, "throwableOverloadsCarryThrowable");
    }
    
    @Test
    public void levelBelowLoggerPublishesNothing() {
        // Under the default configuration the level is INFO, so FINE is filtered before any
        // handler sees it.
        Logging.log(Level.FINE, "fine");
        assertTrue(records.isEmpty());
    }
}
