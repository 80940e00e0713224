package com.hp.ov.ui.util;

import java.awt.event.ActionListener;

/**
 * This interface is implemented to provide an editor mechanism for editing the
 * operands of an operator implementation of IOperator.
 *
 * @see com.hp.ov.ui.util.IOperator
 */
public interface IOperandEditor
{

   /**
    * Allows the operands to be extracted from the editor control.
    *
    * @return array of Objects that were entered by the user.
    */

   Object[] getOperands();

   /**
    * Allows the operands to be initialised before the control is to be
    * displayed to the user.
    *
    * @param operands       the objects to edit.
    */

   void setOperands(Object[] operands);

   /**
    * Allows the control to be enabled or disabled.
    *
    * @param enable     if true enables the control.
    */

   void setEnabled(boolean enable);

   /**
    * Adds an ActionListener to this component.
    *
    * @param listener         ActionListener to add.
    */

   void addActionListener(ActionListener listener);

   /**
    * Removes an ActionListener from this component.
    *
    * @param listener         ActionListener to remove.
    */

   void removeActionListener(ActionListener listener);
}
