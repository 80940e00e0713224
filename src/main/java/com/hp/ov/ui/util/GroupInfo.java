/*
 * Adds to SortInfo a showColumn flag, true by default, which the copy constructor and clone carry
 * along; the model index and sort type are SortInfo's.
 */
package com.hp.ov.ui.util;

public class GroupInfo extends SortInfo
{
    private boolean showColumn = true;

    public GroupInfo()
    {
        super();
        showColumn = true;
    }

    public GroupInfo(int modelIndex)
    {
        super(modelIndex);
    }

    /**
     * Reads other.showColumn directly, so a null argument fails here with a NullPointerException.
     */
    public GroupInfo(GroupInfo other)
    {
        super(other);
        this.showColumn = other.showColumn;
    }

    public boolean getShowColumn()
    {
        return this.showColumn;
    }

    public void setShowColumn(boolean show)
    {
        this.showColumn = show;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer(100);
        buf.append("Index:" + this.modelIndex);
        // ASCENDING prints ASCEND and any other value prints DESCEND. showColumn is not shown.
        buf.append(" " + (sortType == ASCENDING? "ASCEND":"DESCEND"));
        return buf.toString();
    }

    /**
     * Builds the copy through the copy constructor rather than super.clone, so the result is
     * always exactly a GroupInfo.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return new GroupInfo(this);
    }
}
