package com.hp.ov.ui.util;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This object represents a single element within the graph model.
**/
public class DirectedGraphElement implements Serializable
{
	// Constant to denote an element has an invalid id.
	public static final long INVALID_ELEMENT_ID		= -1;
	
	// Type of data contained within this node.
	protected Object m_type						= null;
	
	// Data contained within this node.
	protected Object m_value					= null;
	
	// ID assigned to this element.
	private long		m_id					= INVALID_ELEMENT_ID;
	
	// Set container to used store relationships between
	// elements within the graph model.
	private HashSet	m_children 				= null;
	
	/**
	 * Construct an element with optional user data.
	 */
	public DirectedGraphElement(Object value)
	{
		// Every element starts with an empty child set. The two-argument constructor delegates
		// here, so it gets one too.
		m_value = value;
		m_children = new HashSet();
	}

	/**
	 * Construct an object of the type specified
	 * by the first parameter with optional user data.
	 */
	public DirectedGraphElement(Object type, Object value)
	{
		this(value);
		m_type = type;
	}
	
	/**
	 * Add the object specified by the parameter as a unique child
	 * to the list of children.
	 */
	public void addChild(Object obj)
	{
		// Children are kept in a HashSet, so duplicates are ignored and iteration order is
		// unspecified. Adding a child creates no edge in the model.
		m_children.add(obj);
	}
	
	/**
	 * Remove the object specified by the parameter from the collection.
	 */
	public void removeChild(Object obj)
	{
		m_children.remove(obj);
	}
	
	/**
	 * Return true if the specified object is in the collection, false
	 * otherwise.
	 */
	public boolean hasChild(Object obj)
	{
		return m_children.contains(obj);
	}
	
	/**
	 * Return a iterator of all of the children for this element
	 * or an empty iterator if none exist.
	 */
	public Iterator children()
	{
		return m_children.iterator();
	}
	
	/**
	 * Return true if this element has children, false otherwise.
	 */
	public boolean hasChildren()
	{
		return !m_children.isEmpty();
	}

	/**
	 * Return the number of children in this element.
	 */
	public int getNumChildren()
	{
		return m_children.size();
	}
	
	/**
	 * This string is used to identify the unique ID of this object.
	 */
	public long getID()
	{
		// There is no equals or hashCode override, so tables keyed by elements match by instance,
		// not by this ID.
		return m_id;
	}
	
	/**
	 * Set the ID of this element.
	 */
	public void setID(long id)
	{
		// The model assigns this on insertion. Until then getID returns INVALID_ELEMENT_ID, which
		// is -1.
		m_id = id;
	}
	
	/**
	 * Return the user-specified type of this element or null if none exists.
	 */
	public Object getType()
	{
		return m_type;
	}
	
	/**
	 * Return the data contained within this element.
	 */
	public Object getValue()
	{
		return m_value;
	}
	
	/**
	 * Set the value of the element.
	 * 
	 * @param obj - new information to store in the element.
	 */
	public void setValue(Object obj)
	{
		m_value = obj;
	}
	
	/**
	 * Return the string representation of this element.
	 * 
	 * @return String representation of this element.
	 */
	public String toString()
	{
		// Return the string representation of the value assigned
		// to this element, or "null" when it has none.
		return String.valueOf(m_value);
	}
}
