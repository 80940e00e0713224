/*
 * Broadcasts enabled flags for four move properties to registered listeners and remembers the
 * latest flags per object type, so a listener added later is brought up to date at once. Arrays of
 * four flags are created lazily, all false, when a type is first seen.
 */
package com.hp.ov.ui.util;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class TraversableDelegate {
	private Vector m_listeners;
	private Hashtable m_typeToState;

	public TraversableDelegate() {
		m_listeners  = new Vector();
		m_typeToState= new Hashtable();
	}

	/**
	 * A listener whose type has never been fired gets all four properties disabled, because the
	 * fresh all-false array is replayed.
	 */
	public void addTraversableListener(ITraversableListener l) {
		m_listeners.add(l);

		Object type= l.getObjectType();
		if (type != null) {
			if (!m_typeToState.containsKey(type)) {
				boolean[] state= new boolean[] { false, false, false, false };
				m_typeToState.put(type, state);
			}
			updateState(l, (boolean[])m_typeToState.get(type));
		}
	}

	// state slots hold the move properties in the order 0, 3, 2, 1
	private void updateState(ITraversableListener l, boolean[] state) {
		l.setMovePropertyEnabled(0, state[0]);
		l.setMovePropertyEnabled(3, state[1]);
		l.setMovePropertyEnabled(2, state[2]);
		l.setMovePropertyEnabled(1, state[3]);
	}

	public void removeTraversableListener(ITraversableListener l) {
		m_listeners.remove(l);
	}

	public void fireSetMovePropertyEnabled(Object type, boolean up, boolean down, 
		boolean previous, boolean next) {
		// Each flag is a separate broadcast: up is property 0, down 3, previous 2, next 1.
		fireSetMovePropertyEnabled(type, 0, up);
		fireSetMovePropertyEnabled(type, 3, down);
		fireSetMovePropertyEnabled(type, 2, previous);
		fireSetMovePropertyEnabled(type, 1, next);
	}

	public void fireSetMovePropertyEnabled(Object type, int property, boolean enable) {
		for (Iterator iter = m_listeners.iterator(); iter.hasNext(); ) {
			ITraversableListener item = (ITraversableListener)iter.next();
			// Listeners with a null type receive every broadcast whatever type is passed.
			if (item.getObjectType() == null || item.getObjectType().equals(type))
				item.setMovePropertyEnabled(property, enable); 
		}

		// A null type updates no stored state.
		if (type != null) {
			if (!m_typeToState.containsKey(type)) {
				boolean[] state= new boolean[] { false, false, false, false };
				m_typeToState.put(type, state);
			}
			boolean[] state= (boolean[])m_typeToState.get(type);
			// Property numbers outside 0 to 3 reach listeners but are not recorded.
			switch(property) {
			  case 0 :
				state[0]= enable;
				break;
			  case 3 :
				state[1]= enable;
				break;
			  case 2 :
				state[2]= enable;
				break;
			  case 1 :
				state[3]= enable;
				break;
			}
		}
	}
}
