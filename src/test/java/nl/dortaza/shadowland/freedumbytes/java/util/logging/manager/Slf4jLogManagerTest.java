/*
 * Checks that Slf4jLogManager is the active LogManager and that JUL output arrives through slf4j.
 * The routing test captures System.err, so it expects an slf4j backend that prints lines like
 * "[main] WARN job - ...".
 */
package nl.dortaza.shadowland.freedumbytes.java.util.logging.manager;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.junit.Test;

/** Tests {@link Slf4jLogManager} as the JVM installs it. */
public class Slf4jLogManagerTest {

    /** Installed by the JVM option. */
    @Test
    public void isInstalled() {
        assertTrue(Slf4jLogManager.isInstalled());
    }

    /** JUL records reach slf4j at the mapped level. */
    @Test
    public void routesIntoSlf4j() {
        final Logger logger = Logger.getLogger("job");
        // The original stream is kept so that it can be restored before asserting on the captured
        // text.
        final PrintStream err = System.err;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out));
        // FINE maps to DEBUG, which the expected text assumes is disabled, so "hidden" must not
        // appear.
        logger.fine("hidden");
        logger.log(Level.WARNING, "warned {0}", 1);
        logger.log(Level.SEVERE, "failed", new Error("cause"));
        System.setErr(err);
        final String text = out.toString();
        // The check uses startsWith because stack trace lines follow the Error's first line.
        assertTrue(text, text.startsWith("[main] WARN job - warned 1\n[main] ERROR job - failed\njava.lang.Error: cause"));
    }

    /** A wrapper is registered as it is, a plain logger wrapped. */
    @Test
    public void addLogger() {
        final LogManager manager = LogManager.getLogManager();
        // An anonymous subclass is needed because the Logger(String, String) constructor is
        // protected.
        final Logger wrapper = new Slf4jLoggerWrapper(new Logger("a", null) { });
        assertTrue(manager.addLogger(wrapper));
        assertSame(wrapper, manager.getLogger("a"));
        // Adding a plain logger returns false, yet a wrapper is found under its name, so the
        // manager registers a wrapper in its place.
        assertFalse(manager.addLogger(new Logger("b", null) { }));
        assertTrue(manager.getLogger("b") instanceof Slf4jLoggerWrapper);
    }

}
