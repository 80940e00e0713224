package com.hp.ov.ui.util;

import java.util.StringTokenizer;

/**
 *  Static class used to provide some general string utility functions not
 *  already part of the java.lang.String package.
 */
public class StringUtils
{
	public static final String MODULE = "StringUtils";

    /**
     * Replaces 'oldString' in 'base' with 'newString'
     * @param base the String to inspect and replace 'oldString' with 'newString'
     * @param oldString the exact subString to inspect and replace
     * @param newString the String to replace the 'oldString' in 'base' with
     * @return returns 'base' with the first occurrence of 'oldString' replaced with 'newString'
     */
    public static String replaceString(String base, String oldString, String newString)
    {
    	// check if any arguments are null
    	if (base==null || oldString==null || newString==null)
    	{
    		// some of the arguments are null, so log it and return null
            Logging.println(Logging.FINE,
                            MODULE,
                            "StringUtils::replaceString bad arguments: base = " +
                            base + " old = " + oldString + " new = " + newString);
    		return null;
    	}

    	// try to find 'oldString' within 'base'
    	int offset = base.indexOf(oldString);
    	// An empty oldString is found at offset 0, so newString is then put in front of base.
    	if (offset == -1)
    	{
    		// 'oldString' was not found within 'base'
    		return base;
    	}

    	// 'oldString' was found within 'base'
    	// create a stringBuffer from 'base' and replace 'oldString' with 'newString'
    	StringBuffer newBase = new StringBuffer(base);
    	newBase.replace(offset, offset+oldString.length(), newString);

    	return newBase.toString();
    }


    /**
     * Inserts "<BR>" between words so that no line grows to
     * 'maxElementsPerLine' characters or more.
     */
    public static String formatHTMLString(String stringToFormat, int maxElementsPerLine)
    {
    	// Counts characters on the current line, including the space appended after each word.
    	int  count = 0;
    	StringTokenizer	st;
    	StringBuffer buffer = new StringBuffer();

    	st = new StringTokenizer(stringToFormat);
    	while (st.hasMoreTokens())
    	{
    		String tmp = st.nextToken();
    		int len = tmp.length();

    		// Checked before the word is added, so a word that reaches the limit on its own is
    		// never split, and a line that holds no word yet gets no <BR>. With a limit of 10,
    		// "hello world" becomes "hello <BR>world ".
    		if (count > 0 && count + len >= maxElementsPerLine)
    		{
    			count = 0;

    			buffer.append("<BR>");
    		}

    		buffer.append(tmp + " ");
    		count += len + 1;
    	}

    	return buffer.toString();
    }
}
