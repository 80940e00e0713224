/*
 * Checks StringUtils.replaceString for the first match only and its null handling, and checks
 * formatHTMLString, which inserts breaks between words at a given width.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringUtilsTest
{
    @Test
    public void replaceStringReplacesTheFirstOccurrenceOnly()
    {
        // Only the first "-" is replaced, so the second one stays.
        assertEquals("a+b-c", StringUtils.replaceString("a-b-c", "-", "+"));
        assertEquals("abc", StringUtils.replaceString("abc", "-", "+"));
        assertNull(StringUtils.replaceString(null, "-", "+"));
        // A null source or a null replacement gives null.
        assertNull(StringUtils.replaceString("abc", "-", null));
    }

    @Test
    public void formatHTMLStringBreaksOnlyBetweenWords()
    {
        // Every word is followed by a space, and a break goes before a word that would pass the
        // width. A 10-character word gets no break inside it (828).
        assertEquals("hello <BR>world ", StringUtils.formatHTMLString("hello world", 10));
        assertEquals("abcdefghij <BR>klm ", StringUtils.formatHTMLString("abcdefghij klm", 10));
        assertEquals("a b c ", StringUtils.formatHTMLString("a b c", 10));
    }
}
