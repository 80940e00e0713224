package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs against stubs/bin/netscape, which surefire puts first on PATH; it logs each call to
 * $NETSCAPE_LOG and fails the -remote call.
 */
public class BrowserControlTest
{
    @Test
    public void remoteCallFailsSoTheBrowserIsStarted() throws Exception
    {
        File log = new File(System.getenv("NETSCAPE_LOG"));
        log.delete();
        BrowserControl.displayURL("http://localhost/page");
        // The second process is not waited for by displayURL.
        List lines = null;
        for (int i = 0; i < 100; i++)
        {
            lines = log.exists() ? Files.readAllLines(log.toPath()) : null;
            if (lines != null && lines.size() >= 2)
                break;
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList("-remote openURL(http://localhost/page)", "http://localhost/page"), lines);
    }
}
