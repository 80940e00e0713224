package com.hp.ov.ui.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

// A mutable graph node holding key/value pairs.
// To use it, instantiate this class, then call
// node.put(key, value), passing in the key you want
// this value associated with.
public class MutableGraphNode implements Serializable{
    /**
     * Hashtable rejects null keys and values, so put with either one throws NullPointerException.
     */
    private Hashtable m_keyValues = new Hashtable();

    public void put(Object key, Object value){
        m_keyValues.put(key, value);
    }

    public Object get(Object key){
        return m_keyValues.get(key);
    }

    public Enumeration keys(){
        return m_keyValues.keys();
    }
}
