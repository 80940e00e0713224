package com.hp.ov.ui.util;

/**
 * This objects represents an edge within the graph model.
**/
public class DirectedGraphEdge extends DirectedGraphElement
{
	// ID of the source node.
	private long m_sourceNodeID				= 0;
	
	// ID of the destination node.
	private long m_destNodeID				= 0;
		
	/**
	 * Constructor for an edge between two nodes in the directed graph.
	 * 
	 * @param Object - Optional.  The object associated with this node.
	 * @param long - directed graph identifier of a node within the graph.
	 * @param long - directed graph identifier of a node within the graph.
	 */
	public DirectedGraphEdge(Object value,
					long sourceNodeID,
					long destNodeID)
	{
		super(value);
		
		// Endpoints are model keys of nodes, not document IDs.
		m_sourceNodeID = sourceNodeID;
		m_destNodeID = destNodeID;
	}

	/**
	 * Constructor for an edge between two nodes in the directed graph.
	 * 
	 * @param Object - Optional.  The type of element to create.
	 * @param Object - Optional.  The object associated with this node.
	 * @param long - directed graph identifier of a node within the graph.
	 * @param long - directed graph identifier of a node within the graph.
	 */
	public DirectedGraphEdge(Object type,
					Object value,
					long sourceNodeID,
					long destNodeID)
	{
		super(type, value);
		
		m_sourceNodeID = sourceNodeID;
		m_destNodeID = destNodeID;
	}	
		
	/**
	 * Return the source node ID for this element.
	 */
	public long getSourceNodeID()
	{
		return m_sourceNodeID;
	}
	
	/**
	 * Return the destination node ID for this element.
	 */	
	public long getDestNodeID()
	{
		return m_destNodeID;
	}
	
	/**
	 * Set the source node ID for the element.
	 */
	public void setSourceNodeID(long newID)
	{
		// The setters change endpoints without notifying the model. Degree and adjacency queries
		// scan edges each time, so they see new values at once, but no listener event fires.
		m_sourceNodeID = newID;
	}

	/**
	 * Set the destination node ID for the element.
	 */
	public void setDestNodeID(long newID)
	{
		m_destNodeID = newID;
	}
}
