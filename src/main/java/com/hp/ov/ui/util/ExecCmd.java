package com.hp.ov.ui.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.StringTokenizer;

/**
 *
 *
 * This class manages executing commands back to the shell.  It uses a mechanism
 * that creates separate threads for reading from stdout and stderr, then it waits
 * using a timeout provided by the caller.  If the shell terminates within that period,
 * it returns the results.  If it is still running at timeout the shell command
 * is asynchronously halted and the stdout and stderr buffers are returned, if any,
 * but an exception is thrown to the caller.
 *
 *
 *
 */

public class ExecCmd
{
    /**
     * Tag passed as the module name to every Logging.println call in this class.
     */
    public static final String MODULE = "ExecCmd";

    /**
     * Default timeout of 20000 ms, i.e. 20 seconds. The String overload uses it when maxWait is
     * not positive, and main always uses it.
     */
    public static final long MAX_WAIT_DEF = 20000L;

    /** threads to read the stderr and stdout streams */
    private Thread        errThread, inputThread;

    /** classes implementing the read */
    private ThreadedInputReader   errReader, inputReader;

    /**
     * Joined command text of the current call, used only in log messages. The reader fields and
     * this one are replaced on each call, so one instance runs one command at a time.
     */
    private String fullCmd;

    public ExecCmd ()
    {
    }
    
    //========================================================
    //     PUBLIC METHODS
    // ========================================================


    /**
     * Overloaded function to allow the cmd to be provided as a String.  This method will parse the
     * string into tokens using white space as the delimiter and build the arguments list.
     *
     * @param cmd args as String
     * @param stdout buf for stdout
     * @param stderr buf for stderr
     * @param maxWait maximum time to wait in milliseconds; MAX_WAIT_DEF if not positive
     * @return  the exit code returned by the shell.
     * @throws CommandAbortedException  if the shell did not terminate within the caller specified
     *          time.  The stderr/stdout buffers are still filled since they may contain helpful info.
     */

    public int executeCmd(String cmd, StringBuffer stdout,
                          StringBuffer stderr, long maxWait)
            throws IOException, CommandAbortedException{

        //  turn the cmd into a list of strings for everything between white spaces
        StringTokenizer st = new StringTokenizer(cmd);
        // StringTokenizer splits on space, tab, newline, carriage return and form feed and ignores
        // quotes, so "echo 'a b'" gives three tokens. A blank cmd gives an empty array, which
        // Runtime.exec rejects with IndexOutOfBoundsException.
        String[] args = new String[st.countTokens()];
        int i = 0;
        while (st.hasMoreTokens()) {
            args[i++] = st.nextToken();
        }

        // Only this overload substitutes the default; the array overload takes maxWait as given.
        if (maxWait <= 0)
            maxWait = MAX_WAIT_DEF;

        return (executeCmd(args,stdout,stderr,null,maxWait));

    }
    //  --- end of executeCmd() ------------------------------------------------

    /**
     *
     * @param args args as array of strings
     * @param stdout buf for stdout
     * @param stderr buf for stderr
     * @param stdin text written to the standard input of the process, or null
     * @param maxWait maximum time to wait in milliseconds
     * @return  the exit code returned by the shell.
     * @throws CommandAbortedException  if the shell did not terminate within the caller specified
     *          time or the wait was interrupted.  The stderr/stdout buffers are still filled since
     *          they may contain helpful info.
     */

    public int executeCmd(String[] args, StringBuffer stdout,
                          StringBuffer stderr, String stdin, long maxWait)

            throws IOException, CommandAbortedException {
        // The joined text keeps a trailing space, e.g. {"ls","-l"} gives "ls -l ". It is used only
        // in messages.
        StringBuffer sb = new StringBuffer ();

        for (int i=0; i<args.length; i++) {
            sb.append(args[i]);
            sb.append(' ');
        }
        String cmd = sb.toString();
        fullCmd = cmd;

        //  attempt to execute.  This forks whatever it's going to fork to execute the shell
        Process p = Runtime.getRuntime().exec(args);


        //  allocate a stderr reader thread.  Run this in a separate thread
        //  so we don't hang.
        errReader = new ThreadedInputReader (p.getErrorStream());
        // Both readers start before stdin is written and before polling. If stdout or stderr were
        // not drained, a process writing more than the pipe buffer holds would block and never
        // exit.
        errThread = new Thread (errReader, "ErrorStreamReader");
        errThread.start ();


        //  allocate a stdout reader thread.  Run this in a separate thread
        //  so we don't hang.
        inputReader = new ThreadedInputReader (p.getInputStream());
        inputThread = new Thread (inputReader, "InputStreamReader");
        inputThread.start ();



        // The input is written as UTF-8 and then closed, so the process sees end of input. The
        // timeout clock starts only after this write returns. If the write fails, the process is
        // destroyed and its output collected before the exception is rethrown.
        if (stdin != null) {
            BufferedWriter pWriter = new BufferedWriter(new OutputStreamWriter(p.getOutputStream(), "UTF-8"));
            try {
                pWriter.write(stdin);
                pWriter.flush();
                pWriter.close();
            } catch (IOException e) {
                p.destroy();
                this.getStderrAndStdout(stdout,stderr);
                throw e;
            }
        }



        //  we want to wait for at most maxWait milliseconds.  The process is polled for its
        //  exit value; if it has not terminated by then it is destroyed and an exception
        //  is thrown to the caller.

        long start = (new Date()).getTime();
        // Holds -1 until exitValue succeeds.
        int exitVal = -1;
        boolean isRunning = true;
        while (isRunning) {
            long now = (new Date()).getTime();
            // Elapsed time is wall-clock milliseconds. On timeout the process is destroyed and
            // partial output is still copied into the caller's buffers before the throw.
            if (now - start > maxWait) {
                p.destroy();
                this.getStderrAndStdout(stdout,stderr);
                throw new CommandAbortedException(this, "Command '" + cmd + "' failed to complete in " + maxWait + " milliseconds (" + (maxWait / 1000L) + " seconds)");
            }
            try {
                // exitValue throws IllegalThreadStateException while the process runs. With a 20
                // ms sleep between polls, the exit is noticed up to about 20 ms late.
                exitVal = p.exitValue();
                isRunning = false;
            } catch (IllegalThreadStateException ex) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt is handled like a timeout: destroy, collect output, then throw.
                    p.destroy();
                    this.getStderrAndStdout(stdout,stderr);
                    throw new CommandAbortedException(this, "Execution of '" + cmd + "' interrupted");
                }
            }
        }

        // The readers are joined here so that the returned output is complete.
        this.getStderrAndStdout(stdout,stderr);
        return (exitVal);

    }
    // --- end of executeCmd() -----------------------------------------------

    /**
     * This method gets the stderr and stdout data from the corresponding threads
     * reading those streams.
     * @param stdout (returned) process standard output
     * @param stderr (returned) process standard error
     */

    private void getStderrAndStdout (StringBuffer stdout,
                                    StringBuffer stderr)
    {

        //  we try and join these threads.  we want to wait for their started threads to terminate,
        //  which only happens when the read has finished, which only happens when the process
        //  finishes.

        try {
            // Each join ends when its reader thread finishes. If interrupted, the method logs a
            // WARNING, keeps the interrupt status and goes on with whatever the readers hold so far.
            errThread.join();
            inputThread.join();
        }
        catch (InterruptedException e) {
            Logging.println (Logging.WARNING, MODULE, "ExecCmd: Command '" + fullCmd + "' interrupted waiting for stderr and stdout results.");
            Thread.currentThread().interrupt();
        }


        // Output is appended, so anything already in the caller's buffers is kept.
        stderr.append (errReader.getOutput());
        stdout.append (inputReader.getOutput());

        // Output is logged at FINE only when non-empty.
        if (stderr.length () > 0)
            Logging.println (Logging.FINE, MODULE, "ExecCmd: Command '" + fullCmd + "' produced stderr: " + stderr.toString());

        if (stdout.length () > 0)
            Logging.println (Logging.FINE, MODULE, "ExecCmd: Command '" + fullCmd + "' produced stdout: " + stdout.toString());
    }
    // --- end of getStderrAndStdout() ----------------------------------------

    // ========================================================
    //      CLASS METHODS
    // ========================================================

    /**
     * This is a test routine added to test executeCmd.
     * @param args the command line arguments
     */

    public static void main(String[] args)
    {
        ExecCmd ec = new ExecCmd ();

        if (args.length <= 0) {
            System.out.println("No command specified");
            return;
        }

        StringBuffer sbOut = new StringBuffer(256);
        StringBuffer sbErr = new StringBuffer(256);
        int exitCode = 0;
        try {
            exitCode = ec.executeCmd(args,sbOut,sbErr,null,MAX_WAIT_DEF);
        } catch (Exception ex) {
            System.out.println("executeCmd exception: " + ex);
        }
        // exitCode keeps 0 when executeCmd throws, so that case also takes this branch and prints
        // whatever sbOut holds.
        if (exitCode == 0) {
            System.out.print("Output from");
            for (int i = 0; i < args.length; i++) {
                System.out.print(" " + args[i]);
            }
            System.out.println("");
            System.out.println(sbOut);
        }
        else
            System.out.println("Command " + args[0] + " failed with exit value " + exitCode);
    }

    // ---- commandAbortedException ------------------------------------------

    public static class CommandAbortedException extends IOException {

        /**
         * shellManager is not stored; only the message is kept. As an IOException, this is also
         * caught by callers catching IOException.
         */
        public CommandAbortedException(ExecCmd shellManager, String message) {
            super(message);

        }
    }
    // ---- end of commandAbortedException
}
// --- end of ExecCmd.java ----------------------------------------------------
