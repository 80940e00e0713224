/*
 * Receives enable state changes for move properties and reports the object type it handles.
 */
package com.hp.ov.ui.util;

public interface ITraversableListener
{
    void setMovePropertyEnabled(int property, boolean enabled);

    Object getObjectType();
}
