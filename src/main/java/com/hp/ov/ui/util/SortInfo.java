package com.hp.ov.ui.util;

import java.util.Comparator;

// Class SortInfo

// This class is like a record data structure that contains
// all the information needed to sort a column of one table.

public class SortInfo{

    public final static int ASCENDING = 1;
    public final static int DESCENDING = -1;
    /**
     * sortType starts at 0, which is NEXTTYPE, until it is set. The first getSortType call turns
     * it into ASCENDING.
     */
    public final static int NEXTTYPE = 0;

    // A valid Comparator-implementing object to use
    private Comparator comparator = null;
    private static Comparator defaultComparator = null;

    // The column of the table to sort
    protected int modelIndex;
    // Sort type (Ascending or Descending)
    protected int sortType;

    // constructor
    public SortInfo(){
        // -1 means no column is selected.
        this(-1);
    }

    public SortInfo(int modelIndex){

        setModelIndex(modelIndex);
    }

    public SortInfo(SortInfo copy){
        this.modelIndex = copy.modelIndex;
        // The copy shares the same comparator instance. sortType is copied raw and may still be
        // NEXTTYPE.
        this.comparator = copy.comparator;
        this.sortType = copy.sortType;
    }

    // Index of the column to be sorted.
    // ALL table defintion start at index 0
    // So -1 is non-valid.
    public int getModelIndex(){
        return modelIndex;
    }

    public void setModelIndex(int index){
        this.modelIndex = index;
    }

    // Set the sort type of this column
    // Valid sort types are Ascending, Descending,
    // or NEXTTYPE (which means to toggle from the
    // current sort type).
    public void setSortType(int sType){

        // NEXTTYPE toggles the current direction. Any value other than the three constants is
        // ignored.
        if(sType == NEXTTYPE){
            if(sortType == ASCENDING){
                sortType = DESCENDING;
            }else{
                // Could be NEXTTYPE, or DESCENDING, either way
                // setting to ASCENDING will work
                sortType = ASCENDING;
            }
        }else if(sType == ASCENDING || sType == DESCENDING){
            sortType = sType;
        }
    }

    // Return the sort type (Ascending or Descending),
    // NEVER return NEXTTYPE. NEXTTYPE is a mechanism
    // for setting.
    public int getSortType(){
        // Set initial sort type
        if(sortType == NEXTTYPE){
            // Reading the sort type can change the object: an unset type becomes ASCENDING here.
            setSortType(NEXTTYPE);
        }
        return sortType;
    }

    // Return comparator
    public Comparator getComparator(){

        if(comparator == null){
            setComparator(getDefaultComparator());
        }

        return comparator;
    }

    protected Comparator getDefaultComparator(){

        // Create (Lazy Initialization) of static defaultComparator object
        if(defaultComparator == null){
            // This comparator is shared by every SortInfo that has no comparator of its own.
            defaultComparator = new DefaultComparator();
        }

        return defaultComparator;
    }

    // Set comparator
    public void setComparator(Comparator comp){
        comparator = comp;
    }

    public boolean equals(Object o){

        if(!(o instanceof SortInfo)){
            return false;
        }

        SortInfo o_info = (SortInfo)o;
        // Only direction and column are compared, not the comparator. Both getSortType calls may
        // turn NEXTTYPE into ASCENDING.
        if(o_info.getSortType() != getSortType()){
            return false;
        }
        if(o_info.getModelIndex() != getModelIndex()){
            return false;
        }
        return true;
    }

    public String toString(){

        StringBuffer sb = new StringBuffer(100);
        sb.append("Index:" + modelIndex + " ");
        if(sortType == ASCENDING){
            sb.append("ASCEND");
        }else{
            sb.append("DESCEND");
        }

        return sb.toString();
    }

    public Object clone() throws CloneNotSupportedException{
        // The clone is built with the copy constructor, so this never throws
        // CloneNotSupportedException.
        return new SortInfo(this);
    }
}
