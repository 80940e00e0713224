package com.hp.ov.ui.util;

/**
 * Interface to allow run time configuration of logging levels.
 */
public interface ILoggingLevel
{
    /**
     * Lets the logging level be checked at run time before a message is written.
     */
    boolean atLevel(int level);
}
