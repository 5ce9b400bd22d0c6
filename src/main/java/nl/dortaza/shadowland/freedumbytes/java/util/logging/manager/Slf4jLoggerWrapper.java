/*
 * Routes java.util.logging calls into the slf4j logger of the same name by subclassing the JUL
 * Logger. Both isLoggable and log map the JUL level through toSlf4j, so JUL's level check and the
 * level slf4j logs at always agree.
 */
package nl.dortaza.shadowland.freedumbytes.java.util.logging.manager;

import static org.slf4j.event.Level.*;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** JUL-Logger routing what is logged into the slf4j logger of the same name. */
public class Slf4jLoggerWrapper extends java.util.logging.Logger {

    /** The slf4j logger of the same name. */
    private final Logger log;

    /** @param logger to be wrapped. */
    public Slf4jLoggerWrapper(final java.util.logging.Logger logger) {
        // Only the name and resource bundle name are kept; the wrapped logger itself is not
        // stored.
        super(logger.getName(), logger.getResourceBundleName());
        log = LoggerFactory.getLogger(logger.getName());
    }

    /**
     * @param level JUL-level.
     * @return the slf4j level, DEBUG from CONFIG and FINE.
     */
    private static org.slf4j.event.Level toSlf4j(final Level level) {
        final int value = level.intValue();
        // Thresholds are checked from highest down; for example, CONFIG (700) is below INFO (800)
        // but not below FINE (500), so it becomes DEBUG, while FINER (400) falls through to TRACE.
        return value >= Level.SEVERE.intValue() ? ERROR : value >= Level.WARNING.intValue() ? WARN
                : value >= Level.INFO.intValue() ? INFO : value >= Level.FINE.intValue() ? DEBUG : TRACE;
    }

    /** Answers from slf4j at the mapped level. */
    @Override
    public boolean isLoggable(final Level level) {
        // JUL's convenience methods check this first, so a disabled slf4j level drops the record
        // before a LogRecord is built.
        return log.isEnabledForLevel(toSlf4j(level));
    }

    /** Logs the formatted message and exception into slf4j at the mapped level. */
    @Override
    public void log(final LogRecord record) {
        // formatMessage fills in the record's parameters, so "warned {0}" with 1 becomes "warned
        // 1"; the thrown exception, if any, becomes the slf4j cause.
        log.atLevel(toSlf4j(record.getLevel())).setCause(record.getThrown()).log(new SimpleFormatter().formatMessage(record));
    }

}
