/*
 * Tests Filter and Condition against rows held in a map. Column is both the reference and its own
 * operator, and RowResolver supplies the row value that a Condition compares. The tests cover how
 * conditions are combined, disabled and null filters, expressions that are refused, a round trip
 * through getProperties and setProperties with Table finding the columns again, and the text, copy
 * and equality rules.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import java.beans.PropertyChangeListener;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class FilterTest
{
    /** A column of a row map, with the operations "=", ">" and "length" (which is not Boolean). */
    static class Column implements IReference, IOperator
    {
        final String name;
        Column(String name) { this.name = name; }
        public String getName() { return name; }
        /**
         * The "column." prefix is what getProperties writes out, and Table.getReferenceByIdent
         * strips it again at 457.
         */
        public String getIdentifier() { return "column." + name; }
        public Object getSource() { return null; }
        public IOperator getOperator() { return this; }
        /**
         * Equality and hash go by name only, so a Column rebuilt from properties equals the
         * original (516, 517).
         */
        public boolean equals(Object obj) { return obj instanceof Column && ((Column)obj).name.equals(name); }
        public int hashCode() { return name.hashCode(); }
        public Object clone() { return new Column(name); }
        public String[] getOperations() { return new String[] {"=", ">", "length"}; }
        public int getOperandCount(String operation) { return 1; }
        public IOperandEditor getEditor(String operation) { return null; }
        public Object evaluate(String op, Object[] operands)
        {
            // operands[0] is the value the resolver supplies for the column, and operands[1] is
            // the fixed operand given to the Condition.
            if (op.equals("="))
                return Boolean.valueOf(operands[0].equals(operands[1]));
            if (op.equals(">"))
                return Boolean.valueOf(((Integer)operands[0]).intValue() > ((Integer)operands[1]).intValue());
            // Every operation other than "=" and ">" returns an Integer, not a Boolean. The test
            // at 499 relies on this.
            return Integer.valueOf(operands[0].toString().length());
        }
        public boolean validate(String op, Object[] operands) { return true; }
        public String getValidationError(String op, Object[] operands) { return null; }
        public String toString(String op, Object[] operands) { return operands[0] + " " + op + " " + operands[1]; }
        public void setComparator(Comparator comparator) { }
        public Comparator getComparator() { return null; }
    }

    /** Resolves a Column against one row. */
    static class RowResolver extends FilterResolver
    {
        final Map row = new HashMap();
        RowResolver(String name, int size) { row.put("name", name); row.put("size", Integer.valueOf(size)); }
        /**
         * Looks the row up by the bare name, not by the "column."-prefixed identifier.
         */
        public Object get(IReference r) { return row.get(r.getName()); }
    }

    /** Finds the columns by identifier, as a table would. */
    static class Table implements IFilterable
    {
        public IReference getReferenceByIdent(String ident) { return new Column(ident.substring("column.".length())); }
        public FieldChooser getFieldChooser() { return null; }
        public IReference getReference(Object field) { return null; }
        public boolean setFilter(Object f) { return false; }
        public boolean setRules(Object[] r) { return false; }
        public Object getFilter() { return null; }
        public Object[] getRules() { return null; }
        public void addPropertyChangeListener(PropertyChangeListener listener) { }
        public void removePropertyChangeListener(PropertyChangeListener listener) { }
    }

    private static Filter diskOverTen()
    {
        Filter filter = new Filter();
        // The first operand is left null. Because Column.evaluate calls equals on operands[0] and
        // the row "disk" passes, the resolved row value must take that place.
        filter.addCondition(new Condition(new Column("name"), "=", new Object[] {null, "disk"}));
        filter.addCondition(new Condition(new Column("size"), ">", new Object[] {null, Integer.valueOf(10)}));
        return filter;
    }

    @Test
    public void filterPassesOnlyWhenEveryConditionHolds()
    {
        Filter filter = diskOverTen();
        assertTrue(new RowResolver("disk", 20).evaluate(filter));
        // The conditions are combined with AND. A size of 5 fails ">" 10 even though the name
        // matches.
        assertFalse(new RowResolver("disk", 5).evaluate(filter));
        assertFalse(new RowResolver("cpu", 20).evaluate(filter));
    }

    @Test
    public void disabledFilterAndNullExpressionPass()
    {
        Filter filter = diskOverTen();
        filter.setEnabled(false);
        assertTrue(new RowResolver("cpu", 1).evaluate(filter));
        // A disabled filter passes every row, and so does a null expression.
        assertTrue(new RowResolver("cpu", 1).evaluate(null));
    }

    @Test
    public void nonBooleanConditionAndForeignExpressionAreRefused()
    {
        RowResolver resolver = new RowResolver("disk", 20);
        assertTrue(resolver.evaluate(diskOverTen().get(0)));
        // A condition whose operator yields a non-Boolean value raises a RuntimeException instead
        // of counting as true or false.
        assertThrows(RuntimeException.class,
            () -> resolver.evaluate(new Condition(new Column("name"), "length", new Object[] {null, null})));
        // An IExpression that is neither a Filter nor a Condition is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> resolver.evaluate(new IExpression() {
            public Object clone() { return this; }
        }));
    }

    @Test
    public void propertiesGiveBackTheSameFilter()
    {
        Filter filter = diskOverTen();
        filter.setEnabled(false);
        Map properties = filter.getProperties();
        // Property keys are numbered from zero by position. The size condition is the second one
        // added, so its reference is stored under condition_1.
        assertEquals("column.size", properties.get("condition_1.reference"));
        Filter copy = new Filter();
        // setProperties passes each stored identifier to Table.getReferenceByIdent to rebuild the
        // references, and it restores the enabled flag too (515).
        copy.setProperties(new Table(), properties);
        assertFalse(copy.getEnabled());
        assertEquals(filter.getConditions(), copy.getConditions());
        assertEquals(new Column("size"), copy.get(1).getReference());
    }

    @Test
    public void conditionTextAndFilterCopies() throws Exception
    {
        Filter filter = diskOverTen();
        // Each condition contributes its operator's text followed by a newline.
        assertEquals("name = disk\nsize > 10\n", filter.toString());
        Filter copy = (Filter)filter.clone();
        assertEquals(filter.getConditions(), copy.getConditions());
        // The clone holds an equal list but not the same one, so removing a condition from the
        // copy leaves the original with 2 (530). The Filter objects themselves do not compare
        // equal.
        assertNotSame(filter.getConditions(), copy.getConditions());
        assertNotEquals(filter, copy);
        copy.removeCondition(copy.get(0));
        assertEquals(2, filter.getSize());
        assertEquals(new Condition(), new Condition());
        // Condition equality looks at the operand values, so conditions that differ only in the
        // second operand are unequal.
        assertNotEquals(new Condition(null, "=", new Object[] {null, "x"}), new Condition(null, "=", new Object[] {null, null}));
    }
}
