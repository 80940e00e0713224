/*
 * Stand-in for the com.hp.ov.xpl.trace library: com.hp.ov.ui.util.Logging only declares a field
 * of this type, so it is empty.
 */
package com.hp.ov.xpl.trace;

public class PTrace
{
}
