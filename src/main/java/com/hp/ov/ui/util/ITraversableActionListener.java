package com.hp.ov.ui.util;

/**
 * ITraversableActionListeners notify listeners about basic action tasks such as travering down, up, into and out of containment
 * hierachies that implement create read update and delete semantics.
 */
public interface ITraversableActionListener
{
    /**
     * Notifies that the Traversable has moved to another object.
     *
     * @param   newObject      the object moved to.
     */
    void movedTo(Object newObject);

    /**
     * Asks whether moving away from the current object is allowed.
     *
     * @return true if this object allows moving to another item.
     */
    boolean allowMove();

}
