package com.hp.ov.ui.util;

/**
 * Traversable collections are capable of navigating their members.  In some UI's the set of User Displayable
 * collections provide facilities for traversing members, especially in the case of table columns.  It is often
 * important to be informed of how to enable or disable buttons with the current traversable state.
 */
public interface ITraversable
{
    /**
     * Enumerated type for Traversable directions.
     */
    public final static int MOVE_FIRST = 0;
    /**
     * Direction codes for moveTo run from 0 to 3, with MOVE_FIRST as 0. moveTo takes a plain int,
     * so nothing here restricts it to these four values.
     */
    public final static int MOVE_LAST = 1;
    public final static int MOVE_NEXT = 2;
    public final static int MOVE_PREVIOUS = 3;

    /**
     * Move the Traversable to a specific traversal code.
     *
     * @param   current        the object the move is relative to.
     * @param   direction      'MOVE_FIRST','MOVE_LAST','MOVE_NEXT' or 'MOVE_PREVIOUS'.
     * @return reference to the object aligned with the current traversable state after this operation.
     */
    Object moveTo(Object current, int direction);

    /**
     * Method to achieve through interface a means of adding an ITraversableListener to a class.
     *
     * @param listener       an Object implementing the ITraversableListener interface to add to the objects listeners
     */
    void addTraversableListener(ITraversableListener listener);

    /**
     * Method to achieve through interface a means of removing an ITraversableListener from a class.
     *
     * @param listener       an Object implementing the ITraversableListener interface to remove from the objects listeners
     */
    void removeTraversableListener(ITraversableListener listener);

}
