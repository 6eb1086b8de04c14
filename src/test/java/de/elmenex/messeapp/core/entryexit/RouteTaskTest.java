package de.elmenex.messeapp.core.entryexit;

import static org.junit.Assert.assertEquals;

import de.elmenex.messeapp.StartTest;
import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.Node;

import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shortest paths that the route between the halls is built from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.FreshApp.class)
public class RouteTaskTest {

    @Test
    public void aCheaperWayFoundLaterReachesTheNodesBehindIt() {
        // Y is first reached straight from A (5) and done before the cheaper way A-B-X-Y (3) shows up; Z lies behind Y.
        Graph graph = new Graph();
        for (String id : new String[] {"A", "B", "X", "Y", "Z"}) {
            Node node = new Node();
            node.setRealmId(id);
            graph.addNode(node);
        }
        connect(graph, "A", "B", 1);
        connect(graph, "A", "X", 10);
        connect(graph, "A", "Y", 5);
        connect(graph, "B", "X", 1);
        connect(graph, "X", "Y", 1);
        connect(graph, "Y", "Z", 1);

        Pair<Map<String, Double>, Map<String, Edge>> paths = new RouteTask(null).dijkstra(graph, graph.findNode("A"), 0.0);

        assertEquals(3.0, paths.getFirst().get("Y"), 0.0);
        assertEquals(4.0, paths.getFirst().get("Z"), 0.0);
        assertEquals("X", paths.getSecond().get("Y").getSource().getRealmId());
    }

    private static void connect(Graph graph, String from, String to, double weight) {
        graph.addEdge(new Edge(graph.findNode(from), graph.findNode(to), weight, Edge.EdgeKind.DOOR));
    }
}
