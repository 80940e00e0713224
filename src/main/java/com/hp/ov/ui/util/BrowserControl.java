package com.hp.ov.ui.util;

import java.io.IOException;

public class BrowserControl {

    private static final String WIN_ID = "Windows";
    private static final String WIN_PATH = "rundll32";
    private static final String WIN_FLAG = "url.dll,FileProtocolHandler";
    private static final String UNIX_PATH = "netscape";
    private static final String UNIX_FLAG = "-remote openURL";
    private static final String FIRST_WINDOWS_PARAMETER = "/c";
    private static final String SECOND_WINDOWS_PARAMETER = "start";
    private static final String THIRD_WINDOWS_PARAMETER = "\"\"";
    private static final String windows_browser_path = "cmd.exe";
    
    /**
     * Failures are only logged, never thrown, so the caller gets no sign whether a browser opened.
     */
    public static void displayURL(String url) {
        boolean windows = isWindowsPlatform();
        String cmd = null;
        try {
            if (windows) {
                // rundll32 url.dll,FileProtocolHandler <url>
                // The URL is handed over as a single argument, without a shell.
                String[] cmdArray = new String[3];
                cmdArray[0] = WIN_PATH;
                cmdArray[1] = WIN_FLAG;
                cmdArray[2] = String.valueOf(url);
                // Built only for log messages. exec takes the array, so a URL containing spaces
                // stays one argument. String.valueOf turns a null url into the text "null".
                cmd = WIN_PATH + " " + WIN_FLAG + " " + cmdArray[2];
                Process p = Runtime.getRuntime().exec(cmdArray);
                try
                {
                    p.waitFor();
                } catch (InterruptedException x) {
                    Logging.println(Logging.WARNING, "BrowserControl", 
                      "InterruptedException while launching browser: " + 
                                        x.getMessage());
                }                    
            } else {
                // Under Unix, Netscape has to be running for the "-remote"
                // command to work.  So, we try sending the command and
                // check for an exit code.  If the exit command is 0, 
                // it worked, otherwise we need to start the browser.
                // cmd = 'netscape -remote openURL(http://www.javaworld.com)'
                cmd = UNIX_PATH + " " + UNIX_FLAG + "(" + url + ")";
                // With "-remote openURL" this yields {"netscape", "-remote", "openURL(<url>)"}.
                // The array has one slot more than the two flag parts, and its last slot replaces
                // the plain "openURL".
                String[] flagParts = UNIX_FLAG.split(" ");
                String[] remoteArray = new String[flagParts.length + 1];
                remoteArray[0] = UNIX_PATH;
                for (int i = 0; i < flagParts.length; i++) {
                    remoteArray[i + 1] = flagParts[i];
                }
                remoteArray[flagParts.length] =
                    flagParts[flagParts.length - 1] + "(" + url + ")";
                Process p = Runtime.getRuntime().exec(remoteArray);
                try {
                    // wait for exit code -- if it's 0, command worked,
                    // otherwise we need to start the browser up.
                    int exitCode = p.waitFor();
                    // A nonzero exit means no running instance took the URL, so a new browser is
                    // started with the URL as its argument. That second process is not waited for.
                    if (exitCode != 0) {
                        // Command failed, start up the browser
                        // cmd = 'netscape http://www.javaworld.com'
                        cmd = UNIX_PATH + " " + url;
                        p = Runtime.getRuntime().exec(
                            new String[] { UNIX_PATH, String.valueOf(url) });
                    }
                } catch(InterruptedException x) {
                    // cmd names the last command tried, which is the fallback one if it was
                    // reached.
                    Logging.println(Logging.WARNING, "BrowserControl",
                        "Error bringing up browser, cmd='" +
                         cmd + "'");
                    Logging.println(Logging.WARNING, "BrowserControl",
                        "Caught: " + x);
                }
            }
        } catch(IOException x) {
             // couldn't exec browser
            Logging.println(Logging.WARNING, "BrowserControl",
                 "Could not invoke browser, command=" + cmd);
            Logging.println(Logging.WARNING, "BrowserControl",
                 "Caught: " + x);
        }
    } //displayURL        
    
    public static boolean isWindowsPlatform() {
        String os = System.getProperty("os.name");
        // A missing os.name counts as not Windows.
        if ( os != null && os.startsWith(WIN_ID))
            return true;
        else
            return false;    
    }    
    
    public static void main(String[] args) 
    {
        BrowserControl.displayURL("http://www.javaworld.com");
    }
    
} //BrowserControl
