package com.hp.ov.ui.util;

import java.util.Enumeration;
import java.util.EventObject;

/**
 * This event is dispatched to any directed graph model listener
 * registered with the model.
**/
public class DirectedGraphModelEvent extends EventObject 
{
	// The items changed in the directed graph model.
	private transient Enumeration m_items	= null;
	
	// Count of the number of nodes within the directed graph model.
	private long m_modelNodeCount				= 0;
	
	// Current count of edges.
	private long m_modelEdgeCount				= 0;
	
	/**
	 * Constructor.  The directed graph model is the source of this
	 * event object.
	 */
	public DirectedGraphModelEvent(Object source, long nodeCount, long edgeCount) 
	{
		// The model creates one event and reuses it, so these counts describe the model at the
		// latest dispatch, not at construction.
		super(source);
		m_modelNodeCount = nodeCount;
		m_modelEdgeCount = edgeCount;
	}
	
	/**
	 * Set the collection of items affected by this event.  
	 * If nothing changed in the collection then set this to null.
	 */
	public void setItems(Enumeration items)
	{
		// Null marks a structure change. The enumeration can be read once; later readers of the
		// same event find it exhausted.
		m_items = items;
	}

	/**
	 * The enumeration of the changes within the model.  If the collection
	 * structure of the model has changed then this will be null.
	 *
	 * @return java.util.Enumeration Enumeration of items modified in model
	 */
	public Enumeration getItems()
	{
		return m_items;
	}

	/**
	 * Return the current node count of the model.
	 */	
	public long getModelNodeCount()
	{
		return m_modelNodeCount;
	}

	/**
	 * Return the current edge count of the model.
	 */		
	public long getModelEdgeCount()
	{
		return m_modelEdgeCount;
	}

	/**
	 * Set the node count of the model.
	 */	
	public void setModelNodeCount(long nodeCount)
	{
		m_modelNodeCount = nodeCount;
	}

	/**
	 * Set the edge count of the model.
	 */	
	public void setModelEdgeCount(long edgeCount)
	{
		m_modelEdgeCount = edgeCount;
	}
}
