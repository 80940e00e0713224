/*
 * Stand-in for the com.hp.ov.xpl.trace library, which no registry serves. It holds only the
 * members that com.hp.ov.ui.util.Logging calls and writes each trace as one line to System.err.
 */
package com.hp.ov.xpl.trace;

public class TraceObject
{
    // Application name put in front of every trace line.
    private static String app = "";

    private final String component;
    private final String category;

    public static void setApp(String name)
    {
        app = name;
    }

    public TraceObject(String component, String category)
    {
        this.component = component;
        this.category = category;
    }

    /**
     * Writes one line: application, component.category, the type bits in hex and the message.
     */
    public void trace(int type, String message)
    {
        System.err.println(app + " " + component + "." + category + " [0x"
            + Integer.toHexString(type) + "] " + message);
    }
}
