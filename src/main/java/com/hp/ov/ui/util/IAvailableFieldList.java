/*
 * Declares a ListModel of available fields that also supplies its own Swing component and cell
 * renderer, lets entries be added, removed and used, and reports to action listeners.
 */
package com.hp.ov.ui.util;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ListCellRenderer;
import javax.swing.ListModel;

public interface IAvailableFieldList extends ListModel
{
    Component getComponent();
    Object get(int index);
    Object[] getAll();
    void close();

    Object clone();
    void remove(Object value);
    void add(Object value);

    ListCellRenderer getRenderer();

    void use(Object value);
    void refresh();

    void addActionListener(ActionListener listener);
    void removeActionListener(ActionListener listener);
}
