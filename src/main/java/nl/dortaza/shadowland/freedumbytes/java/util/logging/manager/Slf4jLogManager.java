package nl.dortaza.shadowland.freedumbytes.java.util.logging.manager;

import java.util.logging.LogManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link Slf4jLogManager} ensures that interaction with java.util.logging is routed into slf4j.
 *
 * <p>JUL loggers added through {@link #addLogger(java.util.logging.Logger)} are wrapped into
 * {@link Slf4jLoggerWrapper} instances.</p>
 *
 * @see Slf4jLoggerWrapper
 */
public class Slf4jLogManager extends LogManager {

    /** Logging instance. */
    private static final Logger log = LoggerFactory.getLogger(Slf4jLogManager.class);

    /**
     * See if {@link Slf4jLogManager} is correctly installed as JUL-LogManager.
     * @return true if {@link Slf4jLogManager} is installed as LogManager.
     */
    public static boolean isInstalled() {
        // True only when the JVM-wide manager returned by LogManager is this class; otherwise JUL
        // output is not routed into slf4j.
        final boolean installed = LogManager.getLogManager() instanceof Slf4jLogManager;
        log.info("Slf4jLogManager is {}installed.", installed ? "" : "NOT ");
        return installed;
    }

    /**
     * Registers the logger, wrapping it into a {@link Slf4jLoggerWrapper} when needed.
     * @param logger to be registered.
     * @return false if the logger was wrapped, otherwise the result of registering it.
     */
    @Override
    public boolean addLogger(final java.util.logging.Logger logger) {
        boolean addedLogger;
        if (needsWrapping(logger)) {
            // The wrapper is registered in place of the given logger, and the result of that
            // registration is ignored.
            super.addLogger(new Slf4jLoggerWrapper(logger));
            // False signals that the given logger object itself was not registered.
            addedLogger = false;
        } else {
            addedLogger = super.addLogger(logger);
        }
        return addedLogger;
    }

    /**
     * Controls JUL-loggers being wrapped by a Slf4jLoggerWrapper.
     * @param logger to be tested.
     * @return true if logger needs wrapping.
     */
    private static boolean needsWrapping(final java.util.logging.Logger logger) {
        // Wrappers are registered as they are, so a logger is never wrapped twice.
        return !(logger instanceof Slf4jLoggerWrapper);
    }

}
