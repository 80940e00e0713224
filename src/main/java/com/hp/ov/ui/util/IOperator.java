package com.hp.ov.ui.util;

import java.util.Comparator;

/**
 * This interface is implemented to provide support for an IOperator.
 *
 * @see com.hp.ov.ui.util.Condition
 */
public interface IOperator
{

   /**
    *  Gets the list of operations supported by this IOperator
    *
    *  @return array of operations ( Strings )
    */

   String[] getOperations();

   /**
    * Gets the number of elements that this IOperator takes for a specific
    * operation.
    *
    * @return number of operands.
    */

   int getOperandCount(String operation);

   /**
    * Gets the editor instance for a specific operation.  The editor will be
    * asked for its operands by the IOperator when evaluation is requested.
    *
    * @param operation the operation to return an editor for.
    * @return  an instance of an editor.
    * @see com.hp.ov.ui.util.IOperandEditor
    */

   IOperandEditor getEditor(String operation);

   /**
    * Evaluates these operands with the corresponding IOperator.
    *
    * @param op the operation
    * @param operands     operands
    * @return   result of the logical operation o performed with the
    *      operands
    */

   Object evaluate(String op, Object[] operands);

   /**
    * @param op    IOperator
    * @param operands     operands
    * @return     true if the operands are valid for this operation
    */

   boolean validate(String op, Object[] operands);

   /**
    * @param op    IOperator
    * @param operands     operands
    * @return     the reason for invalidity.
    */

   String getValidationError(String op, Object[] operands);

   /**
    * Returns a String representation of the operator and operands
    */
   String toString(String op, Object[] operands);

   /**
    * Registers a comparator to be used in evaluation of the operator
    */
   void setComparator(Comparator comparator);

   /**
    * Gets the comparator being used to perform the evaluation
    */
   Comparator getComparator();

}
