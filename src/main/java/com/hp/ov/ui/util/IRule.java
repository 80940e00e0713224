/*
 * Declares a named rule that wraps an IExpression, carries system and enabled flags, and holds a
 * property map that can be replaced whole or changed key by key.
 */
package com.hp.ov.ui.util;

import java.util.Map;

/**
 * Interface for rules.
 */

public interface IRule
{
    boolean isSystem();
    void setSystem(boolean system);

    boolean isEnabled();
    void setEnabled(boolean status);

    String getName();
    void setName(String newValue);

    IExpression getExpression();
    void setExpression(IExpression expression);

    Map getProperties();
    void setProperties(Map properties);
    void addProperty(Object key, Object property);
    void removeProperty(Object key);

    /**
     * Redeclared with the checked exception, matching IExpression.clone.
     */
    Object clone() throws CloneNotSupportedException;
}
// --- end of IRule.java ------------------------------------------------------
