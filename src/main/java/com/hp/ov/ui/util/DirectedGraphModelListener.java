package com.hp.ov.ui.util;

import java.util.EventListener;

/**
 * This is the interface that an object must implement to receive
 * events from changes to the contents of a directed graph model.
**/
public interface DirectedGraphModelListener extends EventListener 
{

	/**
	 * Called upon changes to one or more values in the directed graph model
	 * that is observable by this object.
	 *  
	 * @param e Event object containing data for this callback
	 */
	public void directedGraphItemsUpdated(DirectedGraphModelEvent e);
	
	/**
	 * Called upon insertion of one or more values in the directed graph model
	 * that is observable by this object.
	 *  
	 * @param e Event object containing data for this callback
	 */
	public void directedGraphItemsInserted(DirectedGraphModelEvent e);
	
	/**
	 * Called upon removal of one or more values from the directed graph model
	 * that is observable by this object.
	 *  
	 * @param e Event object containing data for this callback
	 */
	public void directedGraphItemsRemoved(DirectedGraphModelEvent e);
	
	/**
	 * Called upon changes to the structure of the directed graph model.  This
	 * contrasts with changes to one or more values of the nodes themselves.
	 *  
	 * @param e Event object containing data for this callback
	 */	
	public void directedGraphStructureChanged(DirectedGraphModelEvent e);
}
