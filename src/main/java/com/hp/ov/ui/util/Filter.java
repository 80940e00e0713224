package com.hp.ov.ui.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 *
 * This class implements a filter, which is a list of one or more conditions.
 * A filter matches when all of its conditions evaluate to true.
 */

public class Filter implements IExpression
{

    // ========================================================
    //       DATA MEMBERS
    // ========================================================

    /** the list of Conditions */
    private List conditions;

    /** Allow filter to be temporarily turned on/off */
    private boolean enabled;

    // ========================================================
    //      CONSTRUCTORS
    // ========================================================

    /**
     * default constructor
     */

    public Filter()
    {
        conditions = new ArrayList();
        enabled = true;
    }
    // --- end of Filter() ----------------------------------------------------

    /**
     * copy constructor, copies the condition list and enabled state of the
     * given filter.
     *
     * @param f  Filter
     */

    public Filter(Filter f) {

        // this() leaves an empty, enabled list, which is the result for a null source.
        this();

        if (f == null)
        {
            return;
        }

        // Each condition is copied with the Condition copy constructor. Null entries stay null so
        // indexes line up with the source.
        List li = f.getConditions();

        for (Iterator iter = li.iterator(); iter.hasNext();)
        {
            Condition c = (Condition) iter.next();

            if (c == null)
            {
                conditions.add(null);
            }
            else
            {
                conditions.add(new Condition(c));
            }
        }

        enabled = f.getEnabled();
    }
    // --- end of Filter() ----------------------------------------------------

    // ========================================================
    //      PUBLIC METHODS
    // ========================================================

    /**
     * gets the conditions list
     *
     * @return conditions
     */

    public List getConditions()
    {
        // Returns the live list, so changes made through it change this filter.
        return (conditions);
    }

    /**
     * gets the filter references
     *
     * @return filter references
     *
     */

    public List getReferences()
    {
        // One reference per non-null condition. When nulls are present, positions do not match
        // condition indexes.
        List li = new ArrayList();

        for (Iterator iter = conditions.iterator(); iter.hasNext();)
        {
            Condition c = (Condition) iter.next();

            if (c != null) {

                li.add(c.getReference());
            }
        }

        return li;
    }

    /**
     * sets the conditions list
     *
     * @param conditions     the conditions
     */

    public void setConditions(List conditions)
    {
        // Stores the given list itself, without copying it.
        this.conditions = conditions;
    }
    // --- end of setConditions() ---------------------------------------------

    /**
     * adds a condition to the condition list
     *
     * @param c Condition
     */

    public void addCondition(Condition c)
    {
        conditions.add(c);
    }
    // --- end of addCondition() ----------------------------------------------

    /**
     * removes a condition from the condition list
     *
     * @param id Condition to remove
     * @see Condition
     */

    public void removeCondition(Condition id)
    {
        // List.remove(Object) removes only the first entry equal to id under Condition.equals.
        conditions.remove(id);
    }
    // --- end of removeCondition() -------------------------------------------

    /**
     *  gets the size of the conditions list
     *
     *  @return  size of conditions list
     */

    public int getSize()
    {
        return (conditions.size());
    }
    // --- end of getSize() ---------------------------------------------------

    /**
     *  gets the condition list element with the given index
     *
     *  @return  condition
     */

    public Condition get(int index)
    {
        // index must be 0 to getSize()-1, or the List throws IndexOutOfBoundsException.
        return (Condition) conditions.get(index);
    }
    // --- end of get() -------------------------------------------------

    /**
     * gets the enabled state of this filter
     *
     * @return enabled state
     */
    public boolean getEnabled()
    {
        return (enabled);
    }

    /**
     * sets the enabled state of this filter
     *
     * @param enabled set or unset
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     *
     * Evaluate this Filter with this Resolver.
     *
     * @param   r                   resolver supplying the values of the references
     * @return                      false if any condition evaluates to false, true otherwise
     *
     */

    public boolean evaluate(IResolver r)
    {

        // A disabled filter matches everything.
        if (!enabled)
        {
            return (true);
        }

        for (Iterator iter = conditions.iterator(); iter.hasNext();)
        {
            Condition c = (Condition) iter.next();

            if (c == null) {

                continue;
            }

            // Null entries are skipped. A non-Boolean result is reported on stderr and does not
            // fail the filter, so an empty list or an all-null list yields true.
            Object status = c.evaluate(r);

            if (status instanceof Boolean) {

                boolean b = ((Boolean) status).booleanValue();

                if (!b) {

                    return (false);
                }
            }
            else {

                System.err.println(
                    "Cannot determine condition, resulting type not boolean.");
            }
        }

        return (true);
    }
    // --- end of evaluate() --------------------------------------------------

    /**
     *  prints Filter
     *
     *  @return  Filter
     */

    public String toString()
    {
        StringBuffer sb = new StringBuffer(1024);

        for (Iterator iter = conditions.iterator(); iter.hasNext();)
        {
            // A null entry prints as "null".
            sb.append(String.valueOf(iter.next()));
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * Flattens the filter to "enabled" (Boolean), "conditions" (Integer count) and each
     * condition's keys prefixed with "condition_<i>.". Key "op" of condition 2 becomes
     * "condition_2.op". Null conditions are counted but add no keys.
     */
    public Map getProperties()
    {
        HashMap properties = new HashMap();
        int numConditions = getSize();

        Boolean enabled = getEnabled() ? Boolean.TRUE : Boolean.FALSE;
        properties.put("enabled", enabled);

        properties.put("conditions", new Integer(numConditions));

        for (int i = 0; i < numConditions; i++)
        {
            Condition condition = get(i);

            if (condition != null) {

                Map cd = condition.getProperties();
                Set keys = cd.keySet();

                for (Iterator it = keys.iterator(); it.hasNext();)
                {
                    String key = (String)it.next();
                    properties.put("condition_" + i + "." + key, cd.get(key));
                }
            }
        }

        return properties;
    }

    /**
     * Conditions read from the map are appended to the existing list, not substituted for it.
     */
    public void setProperties(IFilterable filterable, Map properties)
    {
        if (properties.containsKey("enabled"))
        {
            // "enabled" must map to a Boolean and "conditions" to an Integer, otherwise a
            // ClassCastException is thrown.
            boolean e = ((Boolean) properties.get("enabled")).booleanValue();
            setEnabled(e);
        }

        if (properties.containsKey("conditions"))
        {
            int numConditions = ((Integer) properties.get("conditions")).intValue();
            // One map per index. An index with no keys produces a null condition, matching how
            // getProperties writes nulls.
            Map[] maps = new HashMap[numConditions];

            for (int i = 0; i < numConditions; i++)
            {
                maps[i] = new HashMap();
            }

            Set keys = properties.keySet();

            for (Iterator it = keys.iterator(); it.hasNext();)
            {
                String key = (String)it.next();

                if (key.startsWith("condition_"))
                {
                    int start = "condition_".length();
                    // The index lies between "condition_" and the first dot; the rest is the key.
                    // "condition_2.op" gives index 2 and key "op", and later dots stay in the key.
                    // An index that is not a number throws NumberFormatException, and one at or
                    // above the count throws ArrayIndexOutOfBoundsException.
                    int dot = key.indexOf('.');
                    int index = Integer.parseInt(key.substring(start, dot));
                    String newKey = key.substring(dot + 1);

                    maps[index].put(newKey, properties.get(key));
                }
            }

            for (int i = 0; i < numConditions; i++)
            {
                Condition condition = null;

                if (maps[i].size() > 0) {

                    condition = new Condition();
                    condition.setProperties(filterable, maps[i]);
                }

                addCondition(condition);
            }
        }
    }

    /**
     * compares with another filter object
     *
     * @param  obj     Object to compare with
     * @return         true if both filters share the same condition list, false otherwise
     */

    public boolean equals(Object obj)
    {
        // Filters are equal only when they hold the same List instance. A copy from the copy
        // constructor is never equal to its source.
        if (!(obj instanceof Filter)) {

            return (false);
        }

        List c1, c2;

        c1 = conditions;
        c2 = ((Filter) obj).getConditions();

        if (c1 != c2) {

            return (false);
        }

        return (true);
    }
    // --- end of equals() ----------------------------------------------------

    /**
     * clones this Filter
     *
     * @return copy of Filter
     */

    public Object clone() throws CloneNotSupportedException
    {
        // Copies through the copy constructor and never throws CloneNotSupportedException.
        return new Filter(this);
    }
    // --- end of clone() ----------------------------------------------------
}
// --- end of class Filter ----------------------------------------------------
