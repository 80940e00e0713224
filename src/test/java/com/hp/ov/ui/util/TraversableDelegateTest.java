/*
 * Checks TraversableDelegate, which keeps the enabled state of each move property per object type.
 * A listener added late gets its type's stored state replayed. A listener whose type is null hears
 * changes for every type but gets no replay, and a listener that is removed hears nothing more.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TraversableDelegateTest
{
    /** Records each property change as "property=enabled". */
    static class Buttons implements ITraversableListener
    {
        final Object type;
        final List changes = new ArrayList();
        Buttons(Object type) { this.type = type; }
        /**
         * wheel is the index of the move property, from 0 to 3 in these tests.
         */
        public void setMovePropertyEnabled(int wheel, boolean enabled) { changes.add(wheel + "=" + enabled); }
        public Object getObjectType() { return type; }
    }

    @Test
    public void lateListenerGetsTheStoredStateOfItsType()
    {
        TraversableDelegate delegate = new TraversableDelegate();
        // The four booleans set properties 0 to 3. The next call then sets property 3 to true,
        // giving the table state 0=true, 1=false, 2=true, 3=true.
        delegate.fireSetMovePropertyEnabled("table", true, false, true, false);
        delegate.fireSetMovePropertyEnabled("table", 3, true);
        Buttons late = new Buttons("table");
        delegate.addTraversableListener(late);
        // The replay covers all four properties, in the order 0, 3, 2, 1.
        assertEquals(Arrays.asList("0=true", "3=true", "2=true", "1=false"), late.changes);
        Buttons other = new Buttons("tree");
        delegate.addTraversableListener(other);
        // A type with no stored state is replayed as all false.
        assertEquals(Arrays.asList("0=false", "3=false", "2=false", "1=false"), other.changes);
    }

    @Test
    public void nullTypeListenerHearsEveryType()
    {
        TraversableDelegate delegate = new TraversableDelegate();
        Buttons all = new Buttons(null), tree = new Buttons("tree");
        delegate.addTraversableListener(all);
        delegate.addTraversableListener(tree);
        // The null-type listener gets no replay when added, but the tree listener does, which is
        // why its changes are cleared next.
        assertTrue(all.changes.isEmpty());
        tree.changes.clear();
        delegate.fireSetMovePropertyEnabled("table", 1, true);
        delegate.fireSetMovePropertyEnabled("tree", 2, true);
        assertEquals(Arrays.asList("1=true", "2=true"), all.changes);
        assertEquals(Arrays.asList("2=true"), tree.changes);
        delegate.removeTraversableListener(all);
        delegate.fireSetMovePropertyEnabled("tree", 0, true);
        // After removal the null-type listener's list stays at 2.
        assertEquals(2, all.changes.size());
    }
}
