/*
 * Declares an object that can be filtered: it maps fields and identifier strings to IReference
 * objects, holds a filter and a set of rules as plain Objects, and offers a field chooser.
 * Listeners are registered for property changes, and the two constants at the end name the filter
 * and rules properties.
 */
package com.hp.ov.ui.util;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * The interface that Filterable objects must implement
 * @see Filter
 */
public interface IFilterable
{

    FieldChooser getFieldChooser();
    IReference getReferenceByIdent(String ident);
    IReference getReference(Object field);

    /**
     * Both setters take untyped values and return a boolean outcome, so callers must check the
     * result.
     */
    boolean setFilter(Object f);
    boolean setRules(Object[] r);

    Object getFilter();
    Object[] getRules();

    void addPropertyChangeListener(PropertyChangeListener listener);
    void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * Field chooser with its own component and listeners; its scope is one of NARROW_SCOPE (1) or
     * WIDE_SCOPE (2).
     */
    public interface FieldChooser
    {
        public static final int NARROW_SCOPE = 1;
        public static final int WIDE_SCOPE = 2;

        JComponent getComponent();

        boolean getEnabled();
        void setEnabled(boolean enabled);

        Object getSelectedItem();
        void setSelectedItem(Object item);

        void addActionListener(ActionListener listener);
        void removeActionListener(ActionListener listener);

        void setScope(int scope);
        int getScope();
    }

    public static final String FILTER_PROPERTY_NAME = "FilterPropertyName";
    public static final String RULES_PROPERTY_NAME = "RulesPropertyName";
}
