package com.hp.ov.ui.util;

/**
 *
 * A Filter Resolver evaluates an IExpression.  In most cases there
 * is a need to supply a Resolver for a specific problem domain.  The IReference
 * interface defines a mechanism for resolving references.  If an IReference cannot be
 * used to resolve a statement then a Resolver is needed.  This class is
 * fully implemented except for the get method, which must be overridden
 * by a subclass specific for an object to be filtered.
 */

public abstract class FilterResolver implements IResolver {

    /**
     * Routine needed to allow filtering based on dynamic criteria.
     * This general method is overridden for each specific class requiring different
     * logic.
     *
     * @param   r                   the local Reference to resolve
     * @return                      the resolved Object
     */

    public abstract Object get(IReference r);

    /**
     * A null expression matches. A Filter delegates to Filter.evaluate, which only prints on a
     * non-Boolean condition; a lone Condition here must return Boolean or a RuntimeException is
     * thrown.
     */
    public boolean evaluate(IExpression e) {

        if (e == null)
        {
            return true;
        }

        if (e instanceof Filter)
        {
            return ((Filter) e).evaluate(this);
        }
        else if (e instanceof Condition)
        {
            Object rv = ((Condition) e).evaluate(this);

            if (rv instanceof Boolean)
            {
                return ((Boolean) rv).booleanValue();
            }
            else
            {
                throw new RuntimeException("Condition must evaluate to Boolean");
            }
        }
        else
        {
            // Any other IExpression type is rejected.
            throw new IllegalArgumentException("Must be com.hp.ov.ui.util.Condition or com.hp.ov.ui.util.Filter");
        }
    }
}
// --- end of FilterResolver --------------------------------------------------
