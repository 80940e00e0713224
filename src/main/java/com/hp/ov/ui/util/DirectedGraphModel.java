package com.hp.ov.ui.util;

import java.util.Enumeration;

/**
 * The specification of the directed graph model.
**/
public interface DirectedGraphModel
{
	/**
	 * Add a listener to the directed graph model.
	 */
	public void addDirectedGraphModelListener(DirectedGraphModelListener mdl);
	
	/**
	 * Remove a listener to the directed graph model.
	 */
	public void removeDirectedGraphModelListener(DirectedGraphModelListener mdl);

	/**
	 * Return an enumerator of all elements along the shortest path between
	 * the source and destination parameters or null if no path exists.
	 * 
	 * @param indicates the ID of the first node in the search.
	 * @param indicates the ID of the last node in the search.
	 */
	public Enumeration shortestPathSearch(long sourceID, long destID);
	
	/**
	 * Return an enumerator of all elements along the path encountered from
	 * a breadth-first search starting at the node specified by the parameter.
	 * 
	 * @param indicates the ID of the node to start the search from.
	 */
	public Enumeration breadthFirstSearch(long sourceID, long maxDepth);
	
	/**
	 * Return an enumerator of all elements along the path encountered from
	 * a depth-first search starting at the node identified by the source ID
	 * and ending at the node identified by the destination ID.
	 */
	public Enumeration depthFirstSearch(long sourceID, long destID);
	
	/**
	 * Returns true if the node identified by the parameter is a leaf node,
	 * false otherwise.
	 */
	public boolean isLeaf(long id);
	
	/**
	 * Returns true if the node identified by the parameter has no connecting
	 * edges, false otherwise.
	 */
	public boolean isOrphan(long id);
	
	/**
	 * Returns true if a cycle exists within the graph model, false
	 * otherwise.
	 */
	public boolean hasCycle(long id);

	/**
	 * Return true if the object is involved in any connecting
	 * edges that reference back to itself.
	 */
	public boolean hasSelfLoop(long nodeID);
	
	/**
	 * Return an enumeration of all nodes that are directly
	 * connected to the node specified by the parameter.
	 */
	public Enumeration getAdjacentNodes(long nodeID);

	/**
	 * Return an enumeration of all edges that are directly
	 * connected to the node specified by the parameter.
	 */
	public Enumeration getAdjacentEdges(long nodeID);

	/**
	 * Return an enumeration of all of the nodes within the 
	 * directed graph model or an empty enumeration if the
	 * model has no nodes.
	 */
	public Enumeration getAllNodes();	

	/**
	 * Return an enumeration of all of the edges within the directed model
	 * or an empty enumeration if the model has no edges.
	 */
	public Enumeration getAllEdges();
	
	/**
	 * Return the edge connected to the source and destination nodes
	 * or null if no such edge exists.  If the last parameter is true
	 * then the object will look for an edge that connects the two nodes
	 * in either direction.
	 */
	public DirectedGraphEdge getEdge(long sourceNodeID, long destNodeID, boolean eitherDirection);
			
	/**
	 * Return the number of nodes within the directed graph model.
	 */
	public long getNodeCount();
	
	/**
	 * Return the number of edges within the graph model.
	 */
	public long getEdgeCount();

	/**
	 * Return the number of edges connected to a node whos destination
	 * nodes is the node indicated by the parameter.
	 * 
	 * @param long - identifier of the node within the graph model.
	 * @return long - The count of edges going to this node, zero
	 *                if no edges or node is invalid.
	 */
	public long getInDegree(long nodeID);

	/**
	 * Return the number of edges connected to a node whos source
	 * nodes is the node indicated by the parameter.
	 * 
	 * @param long - identifier of the node within the graph model.
	 * @return long - The count of edges leaving this node, zero
	 *                if no edges or node is invalid.
	 */
	public long getOutDegree(long nodeID);
	
	/**
	 * Return an enumeration of all the incoming edges.  If there
	 * are none then this will return an empty enumeration.
	 * 
	 * @param long - identifier of the node within the graph model.
	 */
	public Enumeration getInEdges(long nodeID);

	/**
	 * Return an enumeration of all the outgoing edges.  If there
	 * are none then this will return an empty enumeration.
	 * 
	 * @param long - identifier of the node within the graph model.
	 */
	public Enumeration getOutEdges(long nodeID);	
	
	/**
	 * Return the value of the object identified by the parameter
	 * stored at the node specified by the parameter.
	 */
	public Object getValueAt(long id);

	/**
	 * Set the value of the object specified by the first parameter
	 * to the value specified by the second parameter.
	 */
	public void setValueAt(long id, Object value);

	/**
	 * Return the structural element identified by the parameter.
	 */
	public DirectedGraphElement getElement(long id);

	/**
	 * Add a node to the directed graph.
	 * 
	 * @param Object - Optional.  The object associated with this node.
	 * @return long - identifier for this node in the directed graph.
	 */
	public long addNode(Object value);

	/**
	 * Remove a node from the directed graph and all edges directly
	 * connecting to this node.
	 * 
	 * @param long - identifier of the node within the graph model.
	 */
	public void removeNode(long id);

	/**
	 * Remove an edge from the directed graph.
	 * 
	 * @param long - identifier of the edge within the graph model.
	 */
	public void removeEdge(long id);

	/**
	 * Clear the graph model.
	 */
	public void clear();

	/**
	 * Add an edge between two nodes in the directed graph.
	 * 
	 * @param Object - Optional.  The object representing the edge.
	 * @param long - directed graph identifier of a node within the graph.
	 * @param long - directed graph identifier of a node within the graph.
	 * @return long - identifier for the new edge in the directed graph.
	 */
	public long addEdge(Object value,
					long sourceNodeID,
					long destNodeID);
}
