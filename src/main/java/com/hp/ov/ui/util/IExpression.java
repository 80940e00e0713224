package com.hp.ov.ui.util;

/**
 *
 *
 * Common interface for filter expressions such as Filter and Condition.
 */

public interface IExpression extends Cloneable
{

   /**
    * Redeclared public because Object.clone is protected, so expressions can be copied through
    * this interface.
    */
   Object clone() throws CloneNotSupportedException;

}
// --- end of IExpression.java ------------------------------------------------
