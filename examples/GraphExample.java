import com.hp.ov.ui.util.*;

import java.util.Comparator;
import java.util.Enumeration;

/**
 * Loads a graph from an XML file, walks it breadth-first from its first node and lists the
 * nodes whose label contains "l", through a Filter of one Condition.
 */
public class GraphExample
{
    /** A reference to one node attribute that is also its own "contains" operator. */
    static class AttributeReference implements IReference, IOperator
    {
        private final String name;
        AttributeReference(String name) { this.name = name; }
        public String getName() { return name; }
        public String getIdentifier() { return name; }
        public Object getSource() { return null; }
        public IOperator getOperator() { return this; }
        public Object clone() { return new AttributeReference(name); }
        public String[] getOperations() { return new String[] { "contains" }; }
        public int getOperandCount(String operation) { return 1; }
        public IOperandEditor getEditor(String operation) { return null; }
        public Object evaluate(String op, Object[] operands)
        {
            return Boolean.valueOf(String.valueOf(operands[0]).contains(String.valueOf(operands[1])));
        }
        public boolean validate(String op, Object[] operands) { return operands.length == 2; }
        public String getValidationError(String op, Object[] operands) { return null; }
        public String toString(String op, Object[] operands) { return operands[0] + " " + op + " " + operands[1]; }
        public void setComparator(Comparator comparator) { }
        public Comparator getComparator() { return null; }
    }

    /** Reads a reference's value from the MutableGraphNode held by the current node. */
    static class NodeResolver extends FilterResolver
    {
        DirectedGraphElement node;
        public Object get(IReference r) { return attribute(node, r.getIdentifier()); }
    }

    /** An attribute read from the XML, held in the node's MutableGraphNode. */
    static Object attribute(Object node, String name)
    {
        return ((MutableGraphNode)((DirectedGraphElement)node).getValue()).get(name);
    }

    public static void main(String[] args)
    {
        DefaultDirectedGraphModel model = new DefaultDirectedGraphModel();
        model.populateModel(args[0]);
        System.out.println("nodes: " + model.getNodeCount() + ", edges: " + model.getEdgeCount());

        // populateModel adds the nodes first, in document order, so the first node has key 0.
        StringBuffer order = new StringBuffer("breadth-first:");
        for (Enumeration e = model.breadthFirstSearch(0, -1); e.hasMoreElements();)
            order.append(" " + attribute(e.nextElement(), "label"));
        System.out.println(order);

        Filter filter = new Filter();
        Condition condition = new Condition(new AttributeReference("label"), "contains", new Object[] { null, "l" });
        filter.addCondition(condition);
        NodeResolver resolver = new NodeResolver();
        StringBuffer matches = new StringBuffer("filter " + condition + ":");
        for (Enumeration e = model.getAllNodes(); e.hasMoreElements();)
        {
            resolver.node = (DirectedGraphElement)e.nextElement();
            if (resolver.evaluate(filter))
                matches.append(" " + attribute(resolver.node, "label"));
        }
        System.out.println(matches);
    }
}
