/*
 * Declares a color chooser that holds the color being edited, can be shown with a title, and
 * reports to action listeners under a settable action command.
 */
package com.hp.ov.ui.util;

import java.awt.Color;
import java.awt.event.ActionListener;

public interface IColorChooser {

    public   void        setEditColor (Color color);
    public   Color       getEditColor ();

    public   void        setVisible (boolean value);
    public   void        setTitle (String s);

    public   void        addActionListener (ActionListener listener);
    public   void        removeActionListener (ActionListener listener);

    public   void        setActionCommand (String action);
    public   String      getActionCommand ();

}
