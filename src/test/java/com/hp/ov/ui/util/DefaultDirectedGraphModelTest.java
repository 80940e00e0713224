/*
 * Exercises DefaultDirectedGraphModel through its public calls: building and querying nodes and
 * edges, how keys are handed out, the events sent to listeners, breadth-first order by depth,
 * loading from a small XML file, and a serialization round trip. The XML tests write a file into a
 * TemporaryFolder, pass its URI to populateModel, and read attributes back through the
 * MutableGraphNode stored as each element's value. Every test uses a fresh model field, so no
 * state carries over between tests.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DefaultDirectedGraphModelTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final DefaultDirectedGraphModel model = new DefaultDirectedGraphModel();

    /** Records each event as its kind, counts and item values. */
    static class Recorder implements DirectedGraphModelListener, Serializable
    {
        final List events = new ArrayList();

        private void record(String kind, DirectedGraphModelEvent e)
        {
            // Each entry records the kind, the model's node and edge counts at the time of the
            // event, and the values of the items. For example, adding node "a" to an empty model
            // gives "inserted 1/0 [a]".
            events.add(kind + " " + e.getModelNodeCount() + "/" + e.getModelEdgeCount() + " " + values(e.getItems()));
        }

        public void directedGraphItemsUpdated(DirectedGraphModelEvent e) { record("updated", e); }
        public void directedGraphItemsInserted(DirectedGraphModelEvent e) { record("inserted", e); }
        public void directedGraphItemsRemoved(DirectedGraphModelEvent e) { record("removed", e); }
        public void directedGraphStructureChanged(DirectedGraphModelEvent e) { record("structure", e); }
    }

    /**
     * Turns an enumeration of graph elements into their values, keeping the order the model
     * returned.
     */
    private static List values(Enumeration e)
    {
        List list = new ArrayList();
        while (e.hasMoreElements())
            list.add(((DirectedGraphElement)e.nextElement()).getValue());
        return list;
    }

    private static HashSet set(Object... items)
    {
        return new HashSet(Arrays.asList(items));
    }

    @Test
    public void buildsAndQueriesAGraph()
    {
        long a = model.addNode("a"), b = model.addNode("b"), c = model.addNode("c");
        long ab = model.addEdge("ab", a, b);
        model.addEdge("cc", c, c);
        assertEquals(3, model.getNodeCount());
        assertEquals(2, model.getEdgeCount());
        assertEquals(1, model.getOutDegree(a));
        assertEquals(0, model.getInDegree(a));
        assertEquals(Arrays.asList("ab"), values(model.getOutEdges(a)));
        assertEquals(Arrays.asList("ab"), values(model.getInEdges(b)));
        assertEquals(Arrays.asList("b"), values(model.getAdjacentNodes(a)));
        // The boolean argument allows the reverse direction. Without it, only a to b matches, so
        // asking for b to a gives null (227); with it, the same ab edge is found (228).
        assertSame(model.getElement(ab), model.getEdge(a, b, false));
        assertNull(model.getEdge(b, a, false));
        assertSame(model.getElement(ab), model.getEdge(b, a, true));
        assertTrue(model.isLeaf(b));
        assertFalse(model.isLeaf(a));
        // isLeaf is false when given an edge key, not only for nodes that have out-edges.
        assertFalse(model.isLeaf(ab));
        assertFalse(model.isOrphan(b));
        assertTrue(model.hasSelfLoop(c));
        assertFalse(model.hasSelfLoop(a));
        // An edge to a node key that does not exist is refused with -1 and leaves the edge count
        // unchanged.
        assertEquals(-1, model.addEdge("ax", a, 99));
        assertEquals(2, model.getEdgeCount());
        // A node may hold a null value, and its element's text is then "null".
        assertEquals("null", model.getElement(model.addNode(null)).toString());
    }

    @Test
    public void removeNodeTakesItsEdgesAndKeysAreNotReusedBeforeClear()
    {
        long a = model.addNode("a"), b = model.addNode("b"), c = model.addNode("c");
        model.addEdge("ab", a, b);
        long bc = model.addEdge("bc", b, c);
        model.removeNode(b);
        assertEquals(2, model.getNodeCount());
        assertEquals(0, model.getEdgeCount());
        assertTrue(model.isOrphan(a));
        // Nodes and edges share one key counter that keeps rising after removals: a=0, b=1, c=2,
        // ab=3, bc=4, so d gets 5, which is bc + 1.
        assertEquals(bc + 1, model.addNode("d"));
        model.clear();
        assertEquals(0, model.getNodeCount());
        // clear resets the key counter, so the first node added afterwards gets key 0 again.
        assertEquals(0, model.addNode("e"));
    }

    @Test
    public void listenersHearInsertsUpdatesAndRemovals()
    {
        Recorder recorder = new Recorder();
        model.addDirectedGraphModelListener(recorder);
        long a = model.addNode("a");
        model.setValueAt(a, "a2");
        long b = model.addNode("b");
        model.addEdge("ab", a, b);
        model.removeNode(a);
        // Removing a node reports the node and its edges in one event, with the counts taken after
        // the removal: 1 node and 0 edges.
        assertEquals(Arrays.asList("inserted 1/0 [a]", "updated 1/0 [a2]", "inserted 2/0 [b]",
                                   "inserted 2/1 [ab]", "removed 1/0 [a2, ab]"), recorder.events);
        model.removeDirectedGraphModelListener(recorder);
        model.addNode("c");
        assertEquals(5, recorder.events.size());
    }

    @Test
    public void breadthFirstSearchGoesLevelByLevel()
    {
        long a = model.addNode("A"), b = model.addNode("B"), c = model.addNode("C");
        long d = model.addNode("D"), e = model.addNode("E"), f = model.addNode("F");
        model.addEdge("AB", a, b);
        model.addEdge("AC", a, c);
        model.addEdge("BD", b, d);
        model.addEdge("DE", d, e);
        model.addEdge("CE", c, e);
        model.addEdge("EF", e, f);
        // F is three steps away through C and E, though the path through B and D is longer.
        List order = values(model.breadthFirstSearch(a, 3));
        assertEquals(6, order.size());
        assertEquals("A", order.get(0));
        assertEquals(set("B", "C"), new HashSet(order.subList(1, 3)));
        assertEquals(set("D", "E"), new HashSet(order.subList(3, 5)));
        assertEquals("F", order.get(5));
        // A depth of -1 puts no limit on the search. Here it gives the same order as depth 3,
        // because F is the deepest node.
        assertEquals(order, values(model.breadthFirstSearch(a, -1)));
        // Depth 0 returns only the start node.
        assertEquals(Arrays.asList("A"), values(model.breadthFirstSearch(a, 0)));
        // Depth 1 adds the direct successors B and C to A.
        assertEquals(order.subList(0, 3), values(model.breadthFirstSearch(a, 1)));
    }

    /**
     * Wraps the given objects in a Graph element and returns the file's URI, which is the form
     * populateModel accepts.
     */
    private String writeGraph(String objects) throws Exception
    {
        File file = folder.newFile("graph.xml");
        Files.write(file.toPath(), ("<Graph>" + objects + "</Graph>").getBytes("UTF-8"));
        return file.toURI().toString();
    }

    private static final String NODES =
        "<Object type='Node' id='n1'><Attribute name='label' value='first'/></Object>"
        + "<Object type='Node' id='n2'><Attribute name='label' value='second'/></Object>";

    /**
     * A Connection names its end nodes through the id attributes of the srcNode and dstNode
     * Objects.
     */
    private static String edge(String id, String src, String dst)
    {
        return "<Object type='Connection' id='" + id + "'><Attribute name='srcNode' value='" + src
            + "'/><Attribute name='dstNode' value='" + dst + "'/></Object>";
    }

    private static Object attribute(DirectedGraphModel graph, long id, String name)
    {
        return ((MutableGraphNode)graph.getValueAt(id)).get(name);
    }

    @Test
    public void populateModelReadsNodesAndEdges() throws Exception
    {
        // populateModel returns true when every object loads. Edge e1 runs from n2 to n1, so its
        // source node's label is "second".
        assertTrue(model.populateModel(writeGraph(NODES + edge("e1", "n2", "n1"))));
        assertEquals(2, model.getNodeCount());
        assertEquals(1, model.getEdgeCount());
        DirectedGraphEdge e = (DirectedGraphEdge)model.getAllEdges().nextElement();
        // An edge's value is also a MutableGraphNode, and it keeps the XML id.
        assertEquals("e1", attribute(model, e.getID(), "id"));
        assertEquals("second", attribute(model, e.getSourceNodeID(), "label"));
        assertEquals("n1", attribute(model, e.getDestNodeID(), "id"));
    }

    @Test
    public void edgeToAMissingNodeIsSkippedAndReported() throws Exception
    {
        model.addNode("left over");
        // The node added beforehand is gone after loading, since only 2 nodes remain. The edge to
        // the unknown n9 is skipped and makes the call return false, while the later edge e1 still
        // loads.
        assertFalse(model.populateModel(writeGraph(NODES + edge("e2", "n1", "n9") + edge("e1", "n1", "n2"))));
        assertEquals(2, model.getNodeCount());
        assertEquals(1, model.getEdgeCount());
    }

    @Test
    public void populatedModelSurvivesSerialization() throws Exception
    {
        // Recorder is Serializable, so writing the model succeeds whether or not the model
        // includes its listeners in what it writes.
        model.addDirectedGraphModelListener(new Recorder());
        model.populateModel(writeGraph(NODES + edge("e1", "n1", "n2")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(model);
        DefaultDirectedGraphModel copy = (DefaultDirectedGraphModel)
            new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(2, copy.getNodeCount());
        assertEquals(1, copy.getEdgeCount());
        // Nodes read from the file get keys 0 and 1 in document order, so this finds the edge from
        // n1 to n2.
        DirectedGraphEdge e = copy.getEdge(0, 1, false);
        assertEquals("e1", attribute(copy, e.getID(), "id"));
        // Removing node 0 from the copy also removes its edge, which shows the copy's links
        // between nodes and edges were rebuilt.
        copy.removeNode(0);
        assertEquals(1, copy.getNodeCount());
        assertEquals(0, copy.getEdgeCount());
    }
}
