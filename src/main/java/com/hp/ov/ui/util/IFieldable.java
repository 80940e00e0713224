/*
 * Declares an object whose fields, arranged in groups, can be selected, moved, hidden, resized and
 * labeled, with listeners registered for property changes.
 */
package com.hp.ov.ui.util;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

/** Interface for fieldable objects */
public interface IFieldable
{

    /**
     * Property name for field changes, for use with the listeners registered on this object.
     */
    public static final String FIELD_CHANGE_PROPERTY = "IFieldable.FieldChanged";

    Object[]            getGroups ();
    Object[][]         getFields ();

    Object[]            getSelection ();
    void                setSelection (Object[] s);

    String              getDialogTitle ();

    void                    addPropertyChangeListener (PropertyChangeListener listener);
    void                    removePropertyChangeListener (PropertyChangeListener listener);

    void                    move (Object field, int newIndex);
    void                 hide (Object field);
    boolean          isHidden (Object field);
    void             showAll ();
    void                 setWidth (Object field, int width);
    int                getWidth (Object field);
    /**
     * Maps a field object to its index in the underlying model, while getIdentifier works from a
     * column number instead.
     */
    int                getModelIndex (Object field);

    String getIdentifier(int col);
    int getSelectionCount();

    Object getLabel(Object field);

    void setCustomizeFieldEnabled(boolean enabled);
    boolean isCustomizeFieldEnabled();
    Action getCustomizeFieldAction();
    /**
     * Triggers the customize action for the given columns, passing along the action being
     * controlled and the originating event.
     */
    void fireCustomizeFieldAction(Object[] columns, Action controlledAction, ActionEvent ae);

    /**
     * Commits pending field changes; the boolean result reports the outcome to the caller.
     */
    boolean apply();
}
