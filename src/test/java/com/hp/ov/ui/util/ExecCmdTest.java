/*
 * Runs real shell commands through ExecCmd to check the exit code, captured stdout and stderr,
 * stdin input, the string form of a command, and the abort after the maximum wait.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExecCmdTest
{
    private final ExecCmd exec = new ExecCmd();
    private final StringBuffer out = new StringBuffer();
    private final StringBuffer err = new StringBuffer();

    @Test
    public void returnsStdoutStderrAndExitCode() throws Exception
    {
        // The arguments after the command are the buffers that receive stdout and stderr, the
        // stdin text (null here, so nothing is sent), and the maximum wait.
        int rc = exec.executeCmd(new String[] {"sh", "-c", "echo out; echo err >&2; exit 3"}, out, err, null, 10000);
        assertEquals(3, rc);
        assertEquals("out\n", out.toString());
        assertEquals("err\n", err.toString());
    }

    @Test
    public void stringCommandIsSplitOnWhiteSpace() throws Exception
    {
        // The string is split on runs of spaces and tabs into printf, "%s|", "a" and "b". printf
        // repeats its format once for each argument, which gives "a|b|".
        assertEquals(0, exec.executeCmd("printf %s|  a\tb", out, err, 0));
        assertEquals("a|b|", out.toString());
    }

    @Test
    public void stdinReachesTheProcess() throws Exception
    {
        assertEquals(0, exec.executeCmd(new String[] {"cat"}, out, err, "line one\nline two\n", 10000));
        assertEquals("line one\nline two\n", out.toString());
    }

    @Test
    public void commandThatOutlivesMaxWaitIsAborted()
    {
        long start = System.currentTimeMillis();
        // A 30-second sleep with a wait of 300 must raise CommandAbortedException well inside 10
        // seconds. This shows the process is stopped and not waited out.
        assertThrows(ExecCmd.CommandAbortedException.class,
            () -> exec.executeCmd(new String[] {"sleep", "30"}, out, err, null, 300));
        assertTrue(System.currentTimeMillis() - start < 10000);
    }
}
