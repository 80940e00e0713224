/*
 * Checks JppCompNameMap lookups from a mapping resource. A whole-type entry answers for any name,
 * while specific entries answer one type and name pair. The tests also cover entries added at run
 * time, a resource that does not exist, a resource with a short line, and the command-line main,
 * whose standard output is captured.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class JppCompNameMapTest
{
    @Test
    public void looksUpWholeTypesAndSpecificNames()
    {
        JppCompNameMap map = new JppCompNameMap("/uitypes.map");
        // "text" has a whole-type entry, so any name maps to TextField.
        assertEquals("TextField", map.getUIType("text", "anything"));
        assertEquals("SliderField", map.getUIType("number", "slider"));
        // "number" has only specific names, so an unlisted name such as "dial" gives null.
        assertNull(map.getUIType("number", "dial"));
        assertNull(map.getUIType("date", "calendar"));
    }

    @Test
    public void addedEntriesAreFound()
    {
        JppCompNameMap map = new JppCompNameMap("/uitypes.map");
        map.addMappingEntry("number", "dial", "DialField");
        // An empty name adds a whole-type entry, which then answers for "calendar" (565).
        map.addMappingEntry("date", "", "DateField");
        assertEquals("DialField", map.getUIType("number", "dial"));
        // Adding a specific entry keeps the entries already loaded for the same type.
        assertEquals("SpinnerField", map.getUIType("number", "spinner"));
        assertEquals("DateField", map.getUIType("date", "calendar"));
    }

    @Test
    public void missingResourceAndShortLine()
    {
        // A missing resource raises no exception. The map starts empty and still accepts added
        // entries.
        JppCompNameMap missing = new JppCompNameMap("/missing.map");
        assertNull(missing.getUIType("text", "x"));
        missing.addMappingEntry("date", "", "DateField");
        assertEquals("DateField", missing.getUIType("date", "calendar"));
        JppCompNameMap map = new JppCompNameMap("/short-line.map");
        // The "text" entry in the short-line resource still loads, while the test expects no
        // number/slider mapping from that resource.
        assertEquals("TextField", map.getUIType("text", "x"));
        assertNull(map.getUIType("number", "slider"));
    }

    @Test
    public void mainPrintsTheResultOrItsUsage() throws Exception
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, so output from main can be
        // checked without leaking into other tests.
        System.setOut(new PrintStream(out, true));
        try
        {
            // The arguments are the resource, then "-add" with a type, a name and a UI type, then
            // the type and name to look up. The result reflects the entry just added.
            JppCompNameMap.main(new String[] {"/uitypes.map", "-add", "number", "dial", "DialField", "number", "dial"});
            // With no arguments, main prints its usage text.
            JppCompNameMap.main(new String[0]);
        }
        finally
        {
            System.setOut(stdout);
        }
        String text = out.toString();
        assertTrue(text, text.startsWith("Result: DialField\n"));
        assertTrue(text, text.contains("Usage: java com.hp.ov.ui.util.JppCompNameMap <mapping file>"));
    }
}
