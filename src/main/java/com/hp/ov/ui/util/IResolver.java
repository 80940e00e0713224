package com.hp.ov.ui.util;

/**
 *
 *
 * Resolves the values of IReference objects and evaluates expressions
 * with them (see {@link FilterResolver}).
 */

public interface IResolver {

    /**
     * resolves 'this' IReference with the resolver
     * @param ref to resolve with
     * @return value of Reference
     * @see IResolver
     */

    public Object get(IReference ref);

    /**
     * FilterResolver treats a null expression as a match.
     */
    public boolean evaluate(IExpression e);
}
// --- end of IResolver.java --------------------------------------------------
