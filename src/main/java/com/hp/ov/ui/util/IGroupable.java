/*
 * Declares the grouping counterpart of ISortable: a List as group order, GroupInfo entries created
 * and looked up by model index, edits one entry at a time, and apply to commit, with listeners for
 * property changes.
 */
package com.hp.ov.ui.util;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * This interface is for objects that support dynamic interaction with
 * a multiple grouper.
 */
public interface IGroupable
{
    void addPropertyChangeListener(PropertyChangeListener listener);
    void removePropertyChangeListener(PropertyChangeListener listener);

    List getGroupOrder();
    boolean setGroupOrder(List newValue);
    int getMaxGroup();
    String getGroupDialogName();
    Object[] getFieldNames();
    GroupInfo createGroupInfo(int modelIndex);
    int getModelIndex(int index);
    String getGroupOrderText();

    void clear();
    GroupInfo getInfoByModelIndex(int modelIndex);
    void add(GroupInfo field);
    /**
     * Unlike ISortable, entries can also be added by model index alone, not only as a prepared
     * GroupInfo.
     */
    void addByModelIndex(int modelIndex);
    void removeByModelIndex(int modelIndex);
    int indexOfModelIndex(int modelIndex);

    boolean apply();

    /**
     * Property name for the group order, for use with the registered listeners.
     */
    public static final String GROUP_ORDER_PROPERTY = "Groupable.GroupOrder";
}
