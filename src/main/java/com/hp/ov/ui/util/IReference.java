package com.hp.ov.ui.util;

/**
 *
 *
 * This interface provides methods to determine the names and identifiers of Objects.  It is useful for
 * grouping objects into display categories (Name) based on an actual identity of the Object (identifier).
 * In the case where a single Object has various values from the instrumentation provider the Object is
 * dynamically constructed prior to grouping or filtering an induced Object Identity can be used to provide a mapping
 * between an Object's actual identity and the current value.
 */

public interface IReference
{

   /**
    * Returns the Name of the object.  This method should
    * return a localised String suitable for human consumption
    * if ambiguous.
    *
    * @return ambiguous Name
    * @see IReference#getIdentifier
    */

    String getName();

   /**
    * Returns the identifier of this IReference.  This unambiguous key
    * reference can be used to differentiate IReference objects from one another
    * when ambiguity exists, such as having more than one field with the same
    * name.
    *
    * @return key object suitable for identifying IReference.
    * @see IReference#getName
    */

    String getIdentifier();

   /**
    * Allows for a differentiation of a source allowing filtering based on class
    * when more than on configuration source is involved in a resolution.
    *
    * @return the source for resolution of an IReference
    */

    Object getSource();

   /**
    * Return the Operator for comparing this IReference with another.  The IOperator
    * interface provides a facade to hide the details of resolution from
    * the actual operands.
    *
    * @see com.hp.ov.ui.util.IOperator
    * @return IOperator for this IReference
    */
    IOperator getOperator();

   /**
    * IReference implementations should implement the equals method to compare
    * with another IReference for equality.
    *
    * @see #getSource()
    */
    boolean equals(Object obj);

    /**
     * Redeclared public without throws, unlike IExpression.clone, so callers need no
     * CloneNotSupportedException handling. Implementations that override equals must override
     * hashCode to match, for use in hash-based collections.
     */
    Object clone();

}
// --- end of IReference.java -------------------------------------------------
