/*
 * Records a walk as a node list that begins with the start node, plus an edge list. Each added
 * edge appends its target node, so the node list has one more entry than the edge list as long as
 * it is changed only through addEdge. getTotalCost sums the edge weights. reversed() walks the
 * edges backwards from the last node using unmanaged copies, and toString renders chains such as
 * A'2.0->'B.
 */
package de.elmenex.messeapp.core.entryexit;

import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GraphPath {

    public
    GraphPath(@NotNull Node startNode) {
        super();
        nodes = (List)(new ArrayList());
        edges = (List)(new ArrayList());
        nodes.add(startNode);
    }

    public
    @NotNull List<Node> getNodes() {
        return nodes;
    }


    public
    @NotNull List<Edge> getEdges() {
        return edges;
    }

    /**
     * An empty path costs 0.0. For example, edge weights 2.5 and 1.0 give 3.5.
     */
    public double getTotalCost() {
        Collection<Double> costs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(edges, 10));
        for (Edge it : edges) {
            costs.add(it.getWeight());
        }
        double total = 0.0;
        for (Number cost : costs) {
            total += cost.doubleValue();
        }
        return total;
    }

    public
    void addEdge(@NotNull Edge e) {
        // Nothing checks that e starts at the current last node, so the caller must keep the chain
        // connected.
        nodes.add(e.getTarget());
        edges.add(e);
    }

    public
    @NotNull GraphPath reversed() {
        // Starts at the current last node and appends copyUnmanaged() of each edge in reverse
        // order. The new node list is built from those copies' targets.
        GraphPath path = new GraphPath(kotlin.collections.CollectionsKt.last(nodes));

        for (Object i : (Iterable) kotlin.collections.CollectionsKt.reversed(edges)) {
            Edge edge = (Edge)i;
            Edge r = edge.copyUnmanaged();
            path.addEdge(r);
        }
        return path;
    }


    @Override
    public
    @NotNull String toString() {
        // Example: start A plus an edge of weight 2.0 to B gives A'2.0->'B.
        String stringResult = nodes.get(0).getRealmId();

        for (Edge e: edges) {
            double cost = e.getWeight();
            Node node = e.getTarget();
            stringResult += "'" + cost + "->'" + node.getRealmId();
        }

        String string = stringResult;
        return string;
    }

    public
    void addEdges(@NotNull Collection<? extends Edge> es) {
        for (Edge edge : es) {
            addEdge((Edge)edge);
        }
    }

    private @NotNull List<Node> nodes;
    private @NotNull List<Edge> edges;
}
