package com.hp.ov.ui.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The default implementation of the DirectedGraphModel interface.  The
 * structure of the directed graph is maintained as a hashtable.  Each
 * entry in the hashtable represents an elmeent within the graph labeled by
 * a unique key (i.e., Long).  Elements within the hashtable can be either
 * a node or an edge.  Each of which maintain a set of attributes required
 * to traverse the graph.
 * 
**/
public class DefaultDirectedGraphModel implements Serializable, DirectedGraphModel
{
	/** Table of elements within the graph model. **/
	protected Hashtable m_elements 				= null;

	/** Table of keys indexed by DirectedGraphElement. **/
	protected Hashtable m_keys						= null;
	
	/** List of event listeners. **/		
	protected EventListenerList m_listeners 	= null;
	
	/** Stateless event object. **/
	protected DirectedGraphModelEvent m_event	= null;
	
	// Counter used to assign unique identifiers to elements.
	protected long m_nextValidElementID = 0;
	
	// Keep track of how many nodes and edges are in this graph model
	protected long m_totalNodes = 0;
	/**
	 * These counts change only in addElementInternal, removeElementInternal and clear.
	 * getNodeCount and getEdgeCount return them without scanning the table.
	 */
	protected long m_totalEdges = 0;
	
	// Values used when informing listeners of changes to the
	// model.
	protected static final int ITEMS_INSERTED 		= 0;
	/**
	 * fireDirectedGraphItemsChanged picks the listener callback from these values; any other value
	 * notifies no listener.
	 */
	protected static final int ITEMS_UPDATED		= 1;
	protected static final int ITEMS_REMOVED		= 2;
	
	// XML Element and attribute names used when parsing
	// a xml document representation of a graph.
	private static final String XML_ELEM_OBJECT						= "Object";			// graph object element
	private static final String XML_ELEM_ATTRIBUTE					= "Attribute";		// property for an object
	private static final String XML_ATTR_VALUE_NODE					= "Node";			// node type
	private static final String XML_ATTR_VALUE_CONNECTION			= "Connection";		// edge type
	private static final String XML_ATTR_NAME						= "name";			// property name attribute
	private static final String XML_ATTR_VALUE						= "value";			// property value attribute
	private static final String XML_ATTR_ID							= "id";				// object ID attribute
	private static final String XML_ATTR_TYPE						= "type";			// object type	
	private static final String XML_ATTR_SRCNODE					= "srcNode";		// source node ID for edges
	private static final String XML_ATTR_DSTNODE					= "dstNode";		// destination node ID for edges
						
	/**
	 * Constructor.
	 */
	public DefaultDirectedGraphModel()
	{
		// Create each of the private members.
		m_elements 		= new Hashtable();
		// Reverse index from element to its Long key. DirectedGraphElement does not override
		// equals or hashCode, so lookups here match the exact instance. Both tables must be
		// updated together.
		m_keys			= new Hashtable();
		m_listeners 	= new EventListenerList();
		// One event instance is reused for every notification. Its items and counts are
		// overwritten before each dispatch, so listeners must not keep it after the callback
		// returns.
		m_event			= new DirectedGraphModelEvent(this, 0, 0);
	}
	
	/**
	 * Initialize the graph model from an XML document.
	 * 
	 * @param String - URI of the XML document
	 * @return boolean - true if the whole document was read, false otherwise.
	 */
	public boolean populateModel(String documentPath)
	{
		// Clear the model first.
		clear();
		
		// Set to false when a connection names a node that the document does not hold.
		boolean complete = true;
		try 
        {    
			// Parse the XML document into a DOM without resolving
			// external entities or external DTDs.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// If the parser does not support one of these features, setFeature throws and the
			// catch below logs it. The model then stays empty, because clear() has already run.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            javax.xml.parsers.DocumentBuilder db = factory.newDocumentBuilder();

			// The argument is read as a URI, not as XML text.
			Document doc = db.parse(documentPath);
			if (doc != null)
			{
				// Keep a record of all parsed nodes indexed by their
				// ID value as defined within the XML document.  This
				// is needed since the node attribute references edges
				// by node ID from this document and not from addNode().
				Hashtable nodesFromXML = new Hashtable();
				
				// Retrieve all "Object" elements from the XML document.
				NodeList nodeList = doc.getElementsByTagName(DefaultDirectedGraphModel.XML_ELEM_OBJECT);
				// This matches every Object element in the document, in document order, including
				// nested ones.
				int numObjs = nodeList.getLength();
				
				// Parse any nodes from the file.
				for (int x = 0; x < numObjs; x++)
				{
					Node curNode = nodeList.item(x);
					if (curNode instanceof Element)
					{
						Element curElem = (Element)curNode;
						String objType = curElem.getAttribute(DefaultDirectedGraphModel.XML_ATTR_TYPE);
						String objID = curElem.getAttribute(DefaultDirectedGraphModel.XML_ATTR_ID);
						// Objects whose type is neither Node nor Connection are ignored in both
						// passes.
						if (objType.equals(DefaultDirectedGraphModel.XML_ATTR_VALUE_NODE))
						{
							// Create a node element for the graph model.
							MutableGraphNode newNode = new MutableGraphNode();
							
							// Put the id as an attribute in this node.
							// Will need this to map edge srcNode attributes
							// to node ID numbers from this document.
							newNode.put(DefaultDirectedGraphModel.XML_ATTR_ID, objID);
							
							// Find any attributes of the node in XML and
							// and add these to the newely created node.
							NodeList attrNodes = curElem.getElementsByTagName(DefaultDirectedGraphModel.XML_ELEM_ATTRIBUTE);
							// This also picks up Attribute elements of nested Objects. A repeated
							// name overwrites the earlier value. An Attribute named id replaces
							// the stored id, but the mapping below still uses objID.
							int numAttrs = attrNodes.getLength();
							for (int y = 0; y < numAttrs; y++)
							{
								// Retrieve the attribute name and value pair
								// from the node.
								Element curAttrNode = (Element)attrNodes.item(y);
									
								// Add these values to the new node.
								newNode.put(curAttrNode.getAttribute(DefaultDirectedGraphModel.XML_ATTR_NAME), 
											curAttrNode.getAttribute(DefaultDirectedGraphModel.XML_ATTR_VALUE));		
							}
							
							// Add the new node to the model.  Upon completion a key is returned
							// that the node is now hashed with in graph model.  The hashtable of
							// nodesFromXML needs to be updated with the mapping of the ID value
							// from the XML document to the ID value assigned to the graph model elem.
							long newNodeID = addNode(newNode);
							nodesFromXML.put(objID, new Long(newNodeID));
						}
					}
				}
				
				// Parse any edges from this file.
				for (int x = 0; x < numObjs; x++)
				{
					Node curNode = nodeList.item(x);
					if (curNode instanceof Element)
					{
						Element curElem = (Element)curNode;
						String objType = curElem.getAttribute(DefaultDirectedGraphModel.XML_ATTR_TYPE);
						String objID = curElem.getAttribute(DefaultDirectedGraphModel.XML_ATTR_ID);
						if (objType.equals(DefaultDirectedGraphModel.XML_ATTR_VALUE_CONNECTION))
						{
							// Create an edge element for the graph model.
							MutableGraphNode newEdge = new MutableGraphNode();
							
							// Put the id as an attribute in this edge.
							// Will need this to map edge srcNode attributes
							// to node ID numbers from this document.
							newEdge.put(DefaultDirectedGraphModel.XML_ATTR_ID, objID);
							
							// Find any attributes of the node in XML and
							// and add these to the newely created node.
							NodeList attrNodes = curElem.getElementsByTagName(DefaultDirectedGraphModel.XML_ELEM_ATTRIBUTE);
							int numAttrs = attrNodes.getLength();
							for (int y = 0; y < numAttrs; y++)
							{
								// Retrieve the attribute name and value pair
								// from the node.
								Element curAttrNode = (Element)attrNodes.item(y);
									
								// Add these values to the new edge.
								newEdge.put(curAttrNode.getAttribute(DefaultDirectedGraphModel.XML_ATTR_NAME), 
											curAttrNode.getAttribute(DefaultDirectedGraphModel.XML_ATTR_VALUE));		
							}
							
							// Add the new edge to the model.  Must determine in this case the actual
							// node ID keys assigned to each of the referenced source and dest node
							// edge attributes.  The actual node IDs are available a directly from
							// the nodesFromXML hashtable.
							Long srcNodeID = (Long)nodesFromXML.get( newEdge.get( DefaultDirectedGraphModel.XML_ATTR_SRCNODE ) );
							Long dstNodeID = (Long)nodesFromXML.get( newEdge.get( DefaultDirectedGraphModel.XML_ATTR_DSTNODE ) );
							// Such an edge is skipped and the remaining connections are still read.
							if (srcNodeID == null || dstNodeID == null)
							{
								complete = false;
								continue;
							}
							
							// Now add the edge to the model.
							addEdge(newEdge, srcNodeID.longValue(), dstNodeID.longValue());
						}
					}
				}
			}
        }
        catch (Exception ex) 
        {
            // Failures are logged and populateModel returns false. The model keeps whatever
            // was added before the failure.
            System.err.println("Exception occurred: " + ex);
            ex.printStackTrace();
            return false;
   		}
		return complete;
	}

	/**
	 * Add a listener to the directed graph model.
	 */
	public void addDirectedGraphModelListener(DirectedGraphModelListener mdl)
	{
		// EventListenerList stores each listener paired with its listener class.
		m_listeners.add(DirectedGraphModelListener.class,mdl);
		
	}
	
	/**
	 * Remove a listener to the directed graph model.
	 */
	public void removeDirectedGraphModelListener(DirectedGraphModelListener mdl)
	{
		m_listeners.remove(DirectedGraphModelListener.class,mdl);
	}
	
	/**
	 * Fire an event to indicate that the structure of the model has changed.
	 */
	protected void fireDirectedGraphStructureChanged()
	{
		// Update the statless event object before dispatching to listeners.
		m_event.setModelNodeCount(getNodeCount());
		m_event.setModelEdgeCount(getEdgeCount());
		
		Object[] listeners = m_listeners.getListenerList();
		// getListenerList returns alternating class and listener entries, so the loop steps by
		// two. Walking from the end notifies the most recently added listener first.
		for (int x = listeners.length-2; x >= 0; x -= 2)
		{
			if (listeners[x]==DirectedGraphModelListener.class)
			{
				// Structure events carry no items.
				m_event.setItems(null);
				((DirectedGraphModelListener)listeners[x+1]).directedGraphStructureChanged(m_event);
			}
		}
	}
	
	/**
	 * Fire an event to indicate that items within the model have changed.
	 */
	protected void fireDirectedGraphItemsChanged(Vector items, int type)
	{
		// Update the statless event object before dispatching to listeners.
		m_event.setModelNodeCount(getNodeCount());
		m_event.setModelEdgeCount(getEdgeCount());
		
		Object[] listeners = m_listeners.getListenerList();
		for (int x = listeners.length-2; x >= 0; x -= 2)
		{
			if (listeners[x]==DirectedGraphModelListener.class)
			{
				// An Enumeration can be consumed only once, so each listener gets a new one over
				// the same vector.
				m_event.setItems(items.elements());
				switch (type)
				{
					case ITEMS_INSERTED:
						((DirectedGraphModelListener)listeners[x+1]).directedGraphItemsInserted(m_event);
						break;
					case ITEMS_UPDATED:
						((DirectedGraphModelListener)listeners[x+1]).directedGraphItemsUpdated(m_event);
						break;
					case ITEMS_REMOVED:	
						((DirectedGraphModelListener)listeners[x+1]).directedGraphItemsRemoved(m_event);
						break;
				}
			}
		}
	}	
	
	/**
	 * Return an enumerator of all elements along the shortest path between
	 * the source and destination parameters or null if no path exists.
	 */
	public Enumeration shortestPathSearch(long sourceID, long destID)
	{
		// Default behavior is to return nothing.  This is because we
		// have to consider the value of all the edges along the path to
		// determine if the solution is the shortest possible.  The
		// algorithm why use has to take this into consideration and
		// implement shortestPathSearch appropriately.
		return null;
	}
	
	/**
	 * Return an enumerator of all elements along the path encountered from
	 * a breadth-first search starting at the node specified by the parameter.
	 * 
	 * @param indicates the ID of the node to start the search from.
	 */
	public Enumeration breadthFirstSearch(long sourceID, long maxDepth)
	{
		// s holds IDs still to expand, v the visited elements in discovery order, and depths the
		// depth recorded for each element.
		Stack s = new Stack();
		Vector v = new Vector();
		Hashtable depths = new Hashtable();
		
		// Push the source node onto the stack.
		s.push(new Long(sourceID));
		
		// Add this node to the list of visited
		// and starting counting at a depth of 0.
		DirectedGraphElement sourceNode = getElement(sourceID);
		// sourceID must name an existing element. Otherwise getElement returns null, and
		// Hashtable.put rejects a null key.
		v.add(sourceNode);
		depths.put(sourceNode, new Long(0));
		
		// Process the stack while it is not empty.
		while (!s.empty())
		{
			// The oldest entry is expanded first, so nodes are visited level by level.
			long curNodeID = ((Long)s.remove(0)).longValue();
			
			DirectedGraphElement curNode = getElement(curNodeID);
			Enumeration adjacentNodes = getAdjacentNodes(curNodeID);
			Long depthValue = (Long)depths.get(curNode);
			long curDepth = depthValue.longValue();
			
			while (adjacentNodes.hasMoreElements())
			{
				DirectedGraphNode adjacentNode = (DirectedGraphNode)adjacentNodes.nextElement();
				// Each node is recorded once, when first discovered, so cycles cannot make the
				// search loop. contains compares with equals, which here means the same instance.
				if (!v.contains(adjacentNode))
				{
					// Before adding the adjacent node to the stack
					// determine if its depth is within the range
					// specified for the parameter maxDepth.
					long qualifiedDepth = curDepth + 1; 
					// A maxDepth of -1 means unlimited. With maxDepth 0 only the source is
					// returned; with 1, the source and its direct successors.
					if (maxDepth!=-1 && qualifiedDepth > maxDepth)
					{
						continue;
					}
					
					s.push(new Long(adjacentNode.getID()));
					v.add(adjacentNode);
					depths.put(adjacentNode, new Long(qualifiedDepth));
				}
			}
		}
				
		// Return the recorded visitations.
		return v.elements();
	}
	
	/**
	 * Return an enumerator of all elements along the path encountered from
	 * a depth-first search starting at the node identified by the source ID
	 * and ending at the node identified by the destination ID.
	 */
	public Enumeration depthFirstSearch(long sourceID, long destID)
	{
		// This returns nothing by default as the algorithm to implement
		// depth-first search can vary drastically depending on the 
		// intended goal of this method.
		return null;
	}
	
	/**
	 * Returns true if the node identified by the parameter is a leaf node,
	 * false otherwise.
	 */
	public boolean isLeaf(long id)
	{
		boolean leafNode = false;
		
		// Unknown IDs and edge IDs give false.
		DirectedGraphElement element = (DirectedGraphElement)m_elements.get(new Long(id));

		// Return true if the specified node has no outgoing edges.
		if (element instanceof DirectedGraphNode && getOutDegree(id) == 0)
		{
			leafNode = true;
		}
		return leafNode;
	}
	
	/**
	 * Returns true if the node identified by the parameter has no connecting
	 * edges, false otherwise.
	 */
	public boolean isOrphan(long id)
	{
		boolean orphanNode = false;
		// An ID not in the model has zero in and out degree, so it counts as an orphan.
		if (getOutDegree(id)==0 && getInDegree(id)==0)
		{
			orphanNode = true;
		}
		return orphanNode;
	}
	
	/**
	 * Returns true if a cycle exists within the graph model, false
	 * otherwise.
	 */
	public boolean hasCycle(long id)
	{
		// This must be implemented according to the desired behaviour
		// of the method.  Its up to the developer to dissect the model
		// and ensure if can be traversed as a definitive tree or not.
		// Some algorithms might consider back reference a cycle, while
		// others might not.
		return false;
	}
	
	/**
	 * Return the number of nodes within the directed graph model.
	 */
	public long getNodeCount()
	{
		return m_totalNodes;
	}
	
	/**
	 * Return an enumeration of all of the nodes within the directed graph model.
	 */
	public Enumeration getAllNodes()
	{
		Vector v = new Vector();
		
		// Order follows Hashtable enumeration, not ID or insertion order.
		Enumeration e = m_elements.elements();
		while (e.hasMoreElements())
		{
			DirectedGraphElement item = (DirectedGraphElement)e.nextElement();
			if (item instanceof DirectedGraphNode)
			{
				v.add(item);
			}
		}		
		return v.elements();
	}
	
	/**
	 * Return an enumeration of all of the edges within the directed graph model.
	 */
	public Enumeration getAllEdges()
	{
		Vector v = new Vector();
		
		Enumeration e = m_elements.elements();
		while (e.hasMoreElements())
		{
			DirectedGraphElement item = (DirectedGraphElement)e.nextElement();
			if (item instanceof DirectedGraphEdge)
			{
				v.add(item);
			}
		}		
		return v.elements();
	}
	
	/**
	 * Return the edge connected to the source and destination nodes
	 * or null if no such edge exists.
	 */
	public DirectedGraphEdge getEdge(long sourceNodeID, long destNodeID, boolean eitherDirection)
	{
		DirectedGraphEdge edge = null;
		
		// Every element is scanned with no early exit. If several edges match, the last one
		// enumerated is returned, and a reverse match can win over a forward one.
		Enumeration e = m_elements.elements();
		while (e.hasMoreElements())
		{
			DirectedGraphElement item = (DirectedGraphElement)e.nextElement();
			if (item instanceof DirectedGraphEdge)
			{
				DirectedGraphEdge temp = (DirectedGraphEdge)item;
				if (temp.getSourceNodeID() == sourceNodeID && 
					temp.getDestNodeID() == destNodeID)
				{
					edge = temp;
				}
				else if (temp.getSourceNodeID() == destNodeID && 
					temp.getDestNodeID() == sourceNodeID && eitherDirection)
				{
					edge = temp;
				}
			}
		}
		return edge;
	}
	
	/**
	 * Return the number of edges within the graph model.
	 */
	public long getEdgeCount()
	{
		return m_totalEdges;
	}
	
	/**
	 * Return the value of the object identified by the parameter
	 * stored at the node specified by the parameter.
	 */
	public Object getValueAt(long id)
	{
		Object obj = null;
		// Null is returned both for an unknown ID and for an element whose value is null.
		DirectedGraphElement element = (DirectedGraphElement)m_elements.get(new Long(id));
		if (element != null)
		{
			obj = element.getValue();
		}
		return obj;
	}

	/**
	 * Set the value of the object specified by the first parameter
	 * to the value specified by the second parameter.
	 */
	public void setValueAt(long id, Object value)
	{
		// The ID must exist, or this throws NullPointerException.
		DirectedGraphElement element = (DirectedGraphElement)m_elements.get(new Long(id));
		element.setValue(value);
		
		// Inform listeners that the item was updated.
		Vector v = new Vector();
		v.add(element);
		fireDirectedGraphItemsChanged(v, ITEMS_UPDATED);
	}
	
	/**
	 * Add an individual element to the graph model.  Upon completion return the
	 * ID value assigned to the element within the model.
	 */
	public long addElement(DirectedGraphElement element)
	{
		// Add the element to this model.
		long elementID = addElementInternal(element);
		
		// Inform listeners that the items were changed.
		Vector v = new Vector();
		// Listeners are notified after the element is stored, so the counts in the event include
		// it.
		v.add(element);
		
		fireDirectedGraphItemsChanged(v, ITEMS_INSERTED);
		
		return elementID;
	}
	
	/**
	 * Remove this element from the graph model.
	 */
	public void removeElement(DirectedGraphElement element)
	{
		// The element must be registered in the model.
		Long keyID = (Long)m_keys.get(element);
		Vector v = new Vector();
		v.add(element);
		
		// A node's connected edges are removed before the node itself and reported in the same
		// removal event.
		if (element instanceof DirectedGraphNode)
		{
			// remove all edges connected to the node specified for removal.
			Enumeration e = getInEdges(keyID.longValue());
			// getInEdges and getOutEdges build new vectors, so removing from m_elements while
			// enumerating them does not disturb the loop.
			while (e.hasMoreElements())
			{
				DirectedGraphElement temp = (DirectedGraphElement)e.nextElement();
				removeElementInternal(temp);
				v.add(temp);
			}
			
			e = getOutEdges(keyID.longValue());
			while (e.hasMoreElements())
			{
				DirectedGraphElement temp = (DirectedGraphElement)e.nextElement();
				removeElementInternal(temp);
				v.add(temp);
			}
		}
		
		// remove the node itself from graph model.
		removeElementInternal(element);
	
		// Inform listeners that the items were changed.
		fireDirectedGraphItemsChanged(v, ITEMS_REMOVED);
	}
	
	/**
	 * This method is used internally to add the element to the
	 * graph model.  Upon completion return the ID assigned to
	 * the element.
	 */
	private long addElementInternal(DirectedGraphElement element)
	{
		// Ensure that the next unique id within the model is valid
		while ( m_elements.get(new Long(m_nextValidElementID)) != null )
		{
			// Skip keys already in use. Keys are not reused before clear: after adding 0, 1 and 2
			// and removing 1, the next element gets 3.
			m_nextValidElementID = m_nextValidElementID + 1;
		}
		
		// Assign an unique id value for the new element.  Update
		// the hashtable used to indicate placement and keys of elements.
		Long keyID = new Long(m_nextValidElementID);
		
		// Assign the key id as the id of the element.  This enable
		// the element to know what its key is a when providing
		// parent-child, and other associations between elements.		
		element.setID(m_nextValidElementID);
		
		boolean keyInUse = false;
		if (m_elements.containsKey(keyID))
		{
			keyInUse = true;
		}
		
		// Add the element to current hashtable and update the node
		// and edge counts accordingly.
		m_elements.put(keyID, element);
		m_keys.put(element, keyID);	
		if (!keyInUse)
		{
			if (element instanceof DirectedGraphNode)
			{
				m_totalNodes++;
			}
			else if (element instanceof DirectedGraphEdge)
			{
				m_totalEdges++;
			}
		}
		
		// Save off the ID of this element so it can be returned.
		long id = m_nextValidElementID;
		
		// Make sure that the next unique id credited to a new
		// element is not this one just used.
		m_nextValidElementID++;
		
		return id;
	}
	
	/**
	 * This method us used intenally to remove the element specified
	 * by the parameter from the graph model.
	 */
	private void removeElementInternal(DirectedGraphElement element)
	{
		// Get the id of the element for removal.
		Long id = (Long)m_keys.get(element);
		
		// If the element is still in the model remove it and update
		// the number of nodes and edges accordingly.
		if (m_elements.containsKey(id))
		{
			// The element must still have a key in m_keys, because Hashtable rejects a null key.
			// Counts drop only when the element was actually present.
			m_elements.remove(id);
			m_keys.remove(element);
			if (element instanceof DirectedGraphNode)
			{
				m_totalNodes--;
			}
			else if (element instanceof DirectedGraphEdge)
			{
				m_totalEdges--;
			}
		}
	}				
	
	/**
	 * Return the structural element identified by the parameter.
	 */
	public DirectedGraphElement getElement(long id)
	{
		return (DirectedGraphElement)m_elements.get(new Long(id));
	}
			
	/**
	 * Add a node to the directed graph.
	 * 
	 * @param Object - Optional.  The object associated with this node.
	 * @return long - identifier for this node in the directed graph.
	 */
	public long addNode(Object value)
	{
		// The value is wrapped in a new DirectedGraphNode. The returned key is also that node's
		// ID.
		return addElement(new DirectedGraphNode(value));
	}

	/**
	 * Add a node to the directed graph.
	 * 
	 * @param Object - Optional.  The type to associated with this node.
	 * @param Object - Optional.  The object associated with this node.
	 * @return long - identifier for this node in the directed graph.
	 */
	public long addNode(Object type, Object value)
	{
		return addElement(new DirectedGraphNode(type, value));
	}
		
	/**
	 * Remove a node from the directed graph.
	 * 
	 * @param long - identifier of the node within the graph model.
	 */
	public void removeNode(long nodeID)
	{
		// The ID must exist. Removing a node also removes every edge into or out of it.
		removeElement((DirectedGraphElement)m_elements.get(new Long(nodeID)));
	}
	
	/**
	 * Remove an edge from the directed graph.
	 * 
	 * @param long - identifier of the edge within the graph model.
	 */
	public void removeEdge(long edgeID)
	{
		// removeElement acts on the runtime type, so passing a node ID here removes the node and
		// its edges.
		removeElement((DirectedGraphElement)m_elements.get(new Long(edgeID)));
	}
			
	/**
	 * Add an edge between two nodes in the directed graph.
	 * 
	 * @param Object - Optional.  The object associated with this node.
	 * @param long - directed graph identifier of a node within the graph.
	 * @param long - directed graph identifier of a node within the graph.
	 * @return long - identifier for the new edge in the directed graph.
	 */
	public long addEdge(Object value,
						long sourceNodeID,
						long destNodeID)
	{
		// -1 is returned, and no event fires, when either endpoint ID is not in the model.
		long newEdgeID = DirectedGraphElement.INVALID_ELEMENT_ID;
		
		if (m_elements.get(new Long(sourceNodeID)) != null &&
			m_elements.get(new Long(destNodeID)) != null)
		{
			newEdgeID = addElement(new DirectedGraphEdge(value, 
														sourceNodeID, 
														destNodeID));
		}
		
		return newEdgeID;		
	}

	/**
	 * Add an edge between two nodes in the directed graph.
	 * 
	 * @param Object - Optional.  The type to associated with this node.
	 * @param Object - Optional.  The object associated with this node.
	 * @param long - directed graph identifier of a node within the graph.
	 * @param long - directed graph identifier of a node within the graph.
	 * @return long - identifier for the new edge in the directed graph.
	 */
	public long addEdge(Object type,
						Object value,
						long sourceNodeID,
						long destNodeID)
	{
		long newEdgeID = DirectedGraphElement.INVALID_ELEMENT_ID;
		
		if (m_elements.get(new Long(sourceNodeID)) != null &&
			m_elements.get(new Long(destNodeID)) != null)
		{
			newEdgeID = addElement(new DirectedGraphEdge(type,
														value, 
														sourceNodeID, 
														destNodeID));
		}
		
		return newEdgeID;		
	}
	
	/**
	 * Clear the graph model.
	 */
	public void clear()
	{
		// Save copy of vector of elements being removed.
		Vector v = new Vector(m_elements.values());
		
		// Clear underlying data structures used to represent
		// the elements within the graph model.
		m_elements.clear();
		m_keys.clear();
		// Keys restart at 0 after a clear.
		m_nextValidElementID = 0;
		m_totalNodes = 0;
		m_totalEdges = 0;
		
		// Inform listeners that the items were changed.
		if (!v.isEmpty())
		{
			// The elements were copied before clearing so that listeners receive what was removed.
			// An already empty model fires nothing.
			fireDirectedGraphItemsChanged(v, ITEMS_REMOVED);
		}
	}
	
	/**
	 * Return the number of outgoing edges connected to a node.
	 * 
	 * @param long - identifier of the node within the graph model.
	 * @return long - The count of edges leaving this node, zero
	 *                if no edges or node is invalid.
	 */
	public long getOutDegree(long id)
	{
		// Each degree query scans all elements, so its cost grows with model size. An unknown ID
		// gives 0.
		long count = 0;
		Enumeration e = m_elements.elements();
		while (e.hasMoreElements())
		{
			Object obj = e.nextElement();
			if (obj instanceof DirectedGraphEdge &&
				((DirectedGraphEdge)obj).getSourceNodeID() == id)
			{
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Return the number of incoming edges connected to a node.
	 * 
	 * @param long - identifier of the node within the graph model.
	 * @return long - The count of edges going to this node, zero
	 *                if no edges or node is invalid.
	 */
	public long getInDegree(long id)
	{
		long count = 0;
		Enumeration e = m_elements.elements();
		while (e.hasMoreElements())
		{
			Object obj = e.nextElement();
			if (obj instanceof DirectedGraphEdge &&
				((DirectedGraphEdge)obj).getDestNodeID() == id)
			{
				count++;
			}
		}
		return count;		
	}
	
	/**
	 * Return an enumeration of all the outgoing edges.  If there
	 * are none then this will return an empty enumeration.
	 * 
	 * @param long - identifier of the node within the graph model.
	 */
	public Enumeration getOutEdges(long id)
	{
		Vector v = new Vector();
		Enumeration e = m_elements.elements();
		while (e.hasMoreElements())
		{
			Object obj = e.nextElement();
			if (obj instanceof DirectedGraphEdge)
			{
				DirectedGraphEdge edge = (DirectedGraphEdge)obj;
				if (edge.getSourceNodeID() == id)
				{
					v.add(edge);
				}
			}
		}
		return v.elements();		
	}
	
	/**
	 * Return an enumeration of all the incoming edges.  If there
	 * are none then this will return an empty enumeration.
	 * 
	 * @param long - identifier of the node within the graph model.
	 */
	public Enumeration getInEdges(long id)
	{
		Vector v = new Vector();
		Enumeration e = m_elements.elements();
		while (e.hasMoreElements())
		{
			Object obj = e.nextElement();
			if (obj instanceof DirectedGraphEdge)
			{
				DirectedGraphEdge edge = (DirectedGraphEdge)obj;
				if (edge.getDestNodeID() == id)
				{
					v.add(edge);
				}
			}
		}
		return v.elements();		
	}
	
	/**
	 * Return the node connected to the edge specified by the parameter or -1.
	 */
	public long getConnectedNode(long edgeID)
	{
		// Only the destination is returned. An unknown ID or a non-edge gives -1.
		long connectedNodeID = DirectedGraphElement.INVALID_ELEMENT_ID;
		Object obj = m_elements.get(new Long(edgeID));
		if (obj instanceof DirectedGraphEdge)
		{
			connectedNodeID = ((DirectedGraphEdge)obj).getDestNodeID();
		}
		return connectedNodeID;
	}
	
	/**
	 * Return an enumeration of all nodes that are directly
	 * connected to the node specified by the parameter.
	 */
	public Enumeration getAdjacentNodes(long id)
	{
		// Provide a list of adjacent nodes connected to the 
		// node specified by the parameter.
		Vector v = new Vector();
		
		// Get the list of outgoing edges for this specified node.
		Enumeration outEdges = getOutEdges(id);
		
		// For each edge add the node at its destination.
		while (outEdges.hasMoreElements())
		{
			DirectedGraphEdge edge = (DirectedGraphEdge)outEdges.nextElement();
			// Successors only, one entry per outgoing edge, so parallel edges list the same node
			// more than once.
			DirectedGraphNode adjacentNode = (DirectedGraphNode)m_elements.get(new Long(edge.getDestNodeID()));
			v.add(adjacentNode);
		}
		
		return v.elements();
	}

	/**
	 * Return an enumeration of all edges that are directly
	 * connected to the node specified by the parameter.
	 */
	public Enumeration getAdjacentEdges(long nodeID)
	{
		// Outgoing edges only; incoming edges are not included.
		return getOutEdges(nodeID);
	}

	/**
	 * Return true if the node specified by the parameter has a connecting
	 * edge that directly within the same node.
	 */
	public boolean hasSelfLoop(long id)
	{
		boolean selfLooping = false;
		
		// Get the list of outgoing edges for this specified node.
		Enumeration outEdges = getOutEdges(id);
		
		// Stop at the first edge whose source and destination are the same.
		while (outEdges.hasMoreElements() && !selfLooping)
		{
			DirectedGraphEdge edge = (DirectedGraphEdge)outEdges.nextElement();
			if (edge.getDestNodeID() == edge.getSourceNodeID())
			{
				selfLooping=true;
			}
		}
		
		return selfLooping;		
	}
	
    /**
     * Override methods for serializability.
     */
    private void writeObject(ObjectOutputStream s) throws IOException 
	{
		s.defaultWriteObject();
		
		// readObject must read these objects in this same order.
		s.writeObject(m_keys);
		s.writeObject(m_elements);
		// EventListenerList writes only the listeners that are Serializable.
		s.writeObject(m_listeners);
		s.writeObject(m_event);
    }
    
    private void readObject(ObjectInputStream s) 
    		throws IOException, ClassNotFoundException 
	{
		s.defaultReadObject();
		
    	m_keys = (Hashtable)s.readObject();
    	m_elements = (Hashtable)s.readObject();
    	m_listeners = (EventListenerList)s.readObject();
    	m_event = (DirectedGraphModelEvent)s.readObject();
    }
}
