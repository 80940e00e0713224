package com.hp.ov.ui.util;

/**
 * This objects represents a node within the graph model.
**/
public class DirectedGraphNode extends DirectedGraphElement
{
	/**
	 * Constructor.
	 * 
	 * @param Object - Optional.  The object associated with this node.
	 */
	public DirectedGraphNode(Object value)
	{
		// The model tells nodes from edges only by instanceof, so this subclass adds no state.
		super(value);
	}

	/**
	 * Constructor.
	 * 
	 * @param Object - Optional.  The type to associated with this node.
	 * @param Object - Optional.  The object associated with this node.
	 */
	public DirectedGraphNode(Object type, Object value)
	{
		super(type, value);
	}	
}
