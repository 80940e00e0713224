/*
 * Checks Logging against one log file in a temporary folder. Logging keeps static state, so init
 * runs once for the whole class at WARNING. The tests cover what reaches the file at that level,
 * stack traces, assertCondition, and converting trace levels to and from text. Each test reads the
 * file right after logging, so it expects the lines to be written by the time the call returns.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggingTest
{
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static File log;

    @BeforeClass
    public static void init()
    {
        Logging.init(Logging.WARNING, new File(folder.getRoot(), "test.log").getPath(), null, false);
        // The FileHandler rotates over two files, so it adds the generation number to the name.
        log = new File(folder.getRoot(), "test.log.0");
    }

    private static String logText() throws Exception
    {
        return new String(Files.readAllBytes(log.toPath()), "UTF-8");
    }

    @Test
    public void warningReachesTheLogFileAndInfoDoesNot() throws Exception
    {
        assertTrue(Logging.isInitialized());
        // The expected text has the message, a tab, then only the part of the source before its
        // space, then another tab. The level appears as lowercase "warning" after a tab (713).
        Logging.println(Logging.WARNING, "LoggingTest panel", "disk almost full");
        // INFO is below the WARNING threshold set in init, so this line must not reach the file.
        Logging.println(Logging.INFO, "LoggingTest", "routine message");
        String text = logText();
        assertTrue(text, text.contains("disk almost full\tLoggingTest\t"));
        assertTrue(text, text.contains("\twarning"));
        assertFalse(text, text.contains("routine message"));
    }

    @Test
    public void printStackWritesMessageAndTrace() throws Exception
    {
        Logging.printStack(Logging.WARNING, "LoggingTest", "stack wanted", new Exception("boom"));
        String text = logText();
        assertTrue(text, text.contains("stack wanted"));
        assertTrue(text, text.contains("java.lang.Exception: boom"));
    }

    @Test
    public void assertConditionThrowsOnlyWhenFalse() throws Exception
    {
        Logging.assertCondition(true);
        // The exception thrown carries "Assertion failed", while the log line written uses the
        // capitalized "Assertion Failed".
        RuntimeException e = assertThrows(RuntimeException.class, () -> Logging.assertCondition(false));
        assertEquals("Assertion failed", e.getMessage());
        assertTrue(logText().contains("Assertion Failed"));
    }

    @Test
    public void levelNamesAndNumbers()
    {
        // "severe" is read as ERROR and "verbose" as FINE. A numeric string gives its number, null
        // gives NONE, and unknown text raises NumberFormatException.
        assertEquals(Logging.ERROR, Logging.stringToTraceLevel("severe"));
        assertEquals(Logging.FINE, Logging.stringToTraceLevel("verbose"));
        assertEquals(12, Logging.stringToTraceLevel("12"));
        assertEquals(Logging.NONE, Logging.stringToTraceLevel(null));
        assertThrows(NumberFormatException.class, () -> Logging.stringToTraceLevel("loud"));
        // SEVERE is written as "error". A level with no name, such as 9, is written as its number.
        assertEquals("error", Logging.traceLevelToString(Logging.SEVERE));
        assertEquals("9", Logging.traceLevelToString(9));
    }
}
