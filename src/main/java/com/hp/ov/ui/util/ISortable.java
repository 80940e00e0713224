/*
 * Declares an object whose sort order is a List, with SortInfo entries made per model index by
 * createSortInfo, edited through add, clear and the model-index methods, and committed by apply.
 */
package com.hp.ov.ui.util;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * This interface is for objects that support dynamic interaction with
 * a multiple sorter.
 */
public interface ISortable
{
    void addPropertyChangeListener(PropertyChangeListener listener);
    void removePropertyChangeListener(PropertyChangeListener listener);

    List getSortOrder();
    boolean setSortOrder(List newValue);
    int getMaxSort();
    String getSortDialogName();
    Object[] getFieldNames();
    SortInfo createSortInfo(int modelIndex);
    int getModelIndex(int index);
    String getSortOrderText();

    void clear();
    SortInfo getInfoByModelIndex(int modelIndex);
    void add(SortInfo field);
    void removeByModelIndex(int modelIndex);
    int indexOfModelIndex(int modelIndex);

    boolean apply();

    /**
     * Property name for the sort order, for use with the registered listeners.
     */
    public static final String SORT_ORDER_PROPERTY = "Sortable.SortOrder";
}
