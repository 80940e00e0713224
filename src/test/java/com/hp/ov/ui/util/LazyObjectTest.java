/*
 * Checks that LazyObject builds its object by reflection on the first getObject, returns the same
 * instance until discharge, builds a new one afterwards, keeps an object given directly, and
 * reports a constructor that does not match.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class LazyObjectTest
{
    @Test
    public void buildsOnFirstGetAndAgainAfterDischarge() throws Exception
    {
        // Takes a class name and the constructor arguments, and nothing is built until getObject
        // is called.
        LazyObject lazy = new LazyObject("java.lang.StringBuffer", new Object[] {"abc"});
        assertFalse(lazy.instanciated());
        Object first = lazy.getObject();
        assertEquals("abc", first.toString());
        // Later calls return the cached instance until discharge.
        assertSame(first, lazy.getObject());
        lazy.discharge();
        assertFalse(lazy.instanciated());
        Object second = lazy.getObject();
        assertNotSame(first, second);
        assertEquals("abc", second.toString());
    }

    @Test
    public void wrappedObjectSurvivesDischarge() throws Exception
    {
        StringBuffer buffer = new StringBuffer("kept");
        // An object passed in directly is kept by discharge, so getObject still returns that same
        // instance.
        LazyObject lazy = new LazyObject(buffer);
        lazy.discharge();
        assertSame(buffer, lazy.getObject());
    }

    @Test
    public void noMatchingConstructorThrows() throws Exception
    {
        // StringBuffer(int) takes a primitive, which an Integer argument never matches.
        LazyObject lazy = new LazyObject("java.lang.StringBuffer", new Object[] {Integer.valueOf(5)});
        NoSuchMethodException e = assertThrows(NoSuchMethodException.class, () -> lazy.getObject());
        // The message names the class and the argument types that were tried.
        assertTrue(e.getMessage(), e.getMessage().contains("java.lang.StringBuffer(java.lang.Integer)"));
    }
}
