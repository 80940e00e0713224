package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import java.io.File;
import java.util.logging.LogManager;

import org.junit.AfterClass;
import org.junit.Test;

/** Logging keeps static state, so init without a log file gets a JVM of its own. */
public class LoggingDefaultFileTest
{
    @AfterClass
    public static void removeLogFile()
    {
        LogManager.getLogManager().reset();
        new File("logfile.0").delete();
    }

    @Test
    public void initWithoutAFileKeepsTheRequestedLevel()
    {
        Logging.init(Logging.INFO, null, null, false);
        assertEquals("logfile", Logging.getLogFilePath());
        assertEquals(Logging.INFO, Logging.getTraceLevel());
        assertTrue(Logging.isInitialized());
    }
}
