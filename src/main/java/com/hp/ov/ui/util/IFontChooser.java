/*
 * Declares a font chooser shaped like IColorChooser: a font being edited, visibility and title,
 * and action listeners reporting under a settable action command.
 */
package com.hp.ov.ui.util;

import java.awt.Font;
import java.awt.event.ActionListener;

public interface IFontChooser
{
    void setEditFont(Font font);
    Font getEditFont();

    void setVisible(boolean f);
    void setTitle(String title);

    String getActionCommand();
    void setActionCommand(String command);

    void addActionListener(ActionListener listener);
    void removeActionListener(ActionListener listener);
}
