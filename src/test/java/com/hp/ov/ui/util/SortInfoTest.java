/*
 * Checks SortInfo direction handling and equality, checks that GroupInfo's show-column flag and
 * direction survive clone, and checks DefaultComparator's order for nulls, same-class values and
 * values of different classes.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class SortInfoTest
{
    @Test
    public void nextTypeTogglesAndIsNeverReturned()
    {
        SortInfo info = new SortInfo(2);
        assertEquals(SortInfo.ASCENDING, info.getSortType());
        // NEXTTYPE is not stored. It flips the current direction, so two calls go ascending to
        // descending and back.
        info.setSortType(SortInfo.NEXTTYPE);
        assertEquals(SortInfo.DESCENDING, info.getSortType());
        info.setSortType(SortInfo.NEXTTYPE);
        assertEquals(SortInfo.ASCENDING, info.getSortType());
        // 7 is neither direction, and the test expects getSortType to give ASCENDING afterwards.
        info.setSortType(7);
        assertEquals(SortInfo.ASCENDING, info.getSortType());
    }

    @Test
    public void equalsComparesIndexAndDirection()
    {
        SortInfo info = new SortInfo(2);
        SortInfo same = new SortInfo(2);
        // The comparator is not part of equality, so only the column index and direction decide.
        same.setComparator(String.CASE_INSENSITIVE_ORDER);
        assertEquals(info, same);
        assertNotEquals(info, new SortInfo(3));
        same.setSortType(SortInfo.DESCENDING);
        assertNotEquals(info, same);
    }

    @Test
    public void groupInfoKeepsShowColumnThroughClone() throws Exception
    {
        GroupInfo info = new GroupInfo(4);
        info.setShowColumn(false);
        info.setSortType(SortInfo.DESCENDING);
        GroupInfo copy = (GroupInfo)info.clone();
        assertFalse(copy.getShowColumn());
        assertEquals(info, copy);
        // The text gives the index and the direction word.
        assertEquals("Index:4 DESCEND", copy.toString());
    }

    @Test
    public void defaultComparatorOrders()
    {
        DefaultComparator comparator = new DefaultComparator();
        // null sorts before any value, and two nulls are equal.
        assertTrue(comparator.compare(null, "a") < 0);
        assertTrue(comparator.compare("a", null) > 0);
        assertEquals(0, comparator.compare(null, null));
        assertTrue(comparator.compare(Boolean.FALSE, Boolean.TRUE) < 0);
        // Values of the same class compare by value, so 2 comes before 10.
        assertTrue(comparator.compare(Integer.valueOf(2), Integer.valueOf(10)) < 0);
        // Different classes are compared by their text: "10" sorts before "9".
        assertTrue(comparator.compare(Integer.valueOf(10), Long.valueOf(9)) < 0);
    }
}
