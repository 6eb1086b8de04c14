/*
 * Holds Node objects keyed by realm id, with a list of Edge objects per node id. Both endpoints
 * must be added with addNode before addEdge: addEdge stores the edge under its source and an
 * unmanaged copy under its target, and ignores edges with a missing endpoint. removeNode first
 * removes, from each neighbour's list, the edges targeting the node, then drops the node. copy()
 * builds a graph from copied nodes and duplicated edges. Both maps are LinkedHashMaps, so
 * iteration follows insertion order.
 */
package de.elmenex.messeapp.core.entryexit;

import kotlin.jvm.internal.Intrinsics;

import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Graph {

    public Map<String, Node> getNodes() {
        return nodes;
    }

    public Map<String, List<Edge>> getEdges() {
        return edges;
    }

    public @Nullable
    Node findNode(@NotNull String id) {
        return nodes.get(id);
    }


    public List<Node> getSuccessors(@NotNull Node n) {
        // An unknown node gives an empty list. Otherwise it returns the targets of the stored
        // edges in order, with duplicates kept.
        List<Edge> successors = edges.get(n.getRealmId());
        if (successors == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        Collection<Node> targets = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(successors, 10));
        for (Edge it : successors) {
            targets.add(it.getTarget());
        }
        return (List<Node>) targets;
    }


    public List<Edge> getOutgoingEdges(@NotNull Node n) {
        List<Edge> result = edges.get(n.getRealmId());
        // A missing node gets a fresh empty list, so adding to it does not change the graph. A
        // known node gets the live stored list.
        return result != null ? result : new ArrayList<Edge>();
    }


    public boolean containsNodeId(@NotNull String nodeId) {
        return nodes.containsKey(nodeId);
    }


    public boolean containsNode(@NotNull Node n) {
        return nodes.containsKey(n.getRealmId());
    }


    public boolean hasEdge(@NotNull Node src, @NotNull Node dest) {
        // Both endpoints must be in the graph. Targets are then compared through areEqual, which
        // uses equals.
        if (!containsNode(src) || !containsNode(dest)) {
            return false;
        }
        for (Edge e : getOutgoingEdges(src)) {
            if (Intrinsics.areEqual(e.getTarget(), dest)) {
                return true;
            }
        }
        return false;
    }


    public void addNode(@NotNull Node n) {
        // Re-adding an existing id replaces the node and resets its edge list to empty.
        // Neighbours' lists still hold their edges to it.
        nodes.put(n.getRealmId(), n);
        edges.put(n.getRealmId(), new ArrayList<Edge>());
    }


    public void addEdge(@NotNull Edge e) {
        List<Edge> srcEdges = edges.get(e.getSource().getRealmId());
        // If either endpoint is missing, the edge is dropped silently.
        if (srcEdges == null) {
            return;
        }
        List<Edge> targetEdges = edges.get(e.getTarget().getRealmId());
        if (targetEdges == null) {
            return;
        }

        // contains uses Edge.equals, so adding an equal edge again leaves both lists unchanged.
        if (!srcEdges.contains(e)) {
            srcEdges.add(e);
        }

        // the target node gets the opposite direction of the edge
        Edge reverse = e.copyUnmanaged();
        if (!targetEdges.contains(reverse)) {
            targetEdges.add(reverse);
        }
    }

    public void removeNode(@NotNull Node n) {
        List<Edge> srcEdges = edges.get(n.getRealmId());
        if (srcEdges == null) {
            return;
        }
        // drop the edges of the neighbours that lead back to this node
        for (Edge e: srcEdges) {
            // Every edge in the neighbour's list whose target equals n is removed.
            List<Edge> targetEdges = edges.get(e.getTarget().getRealmId());
            if (targetEdges != null) {
                kotlin.collections.CollectionsKt.removeAll(targetEdges, (kotlin.jvm.functions.Function1) new EdgeTargetMatcher(n));
            }
        }

        nodes.remove(n.getRealmId());
        edges.remove(n.getRealmId());
    }



    public
    Graph copy() {
        Graph result = new Graph();

        result.nodes = new LinkedHashMap<>();
        for (Map.Entry<String, Node> entry : nodes.entrySet()) {
            Node node = entry.getValue();
            result.nodes.put(entry.getKey(), node.copy());
        }

        result.edges = new LinkedHashMap<>();
        for (Map.Entry<String, List<Edge>> entry : edges.entrySet()) {
            List<Edge> nodeEdges = entry.getValue();
            result.edges.put(entry.getKey(), new ArrayList<Edge>());

            for (Edge edge : nodeEdges) {
                // Each list is rebuilt from duplicate() results, so changing the copy's lists
                // leaves this graph's lists as they are.
                result.edges.get(entry.getKey()).add(edge.duplicate());
            }
        }

        return result;
    }


    @Override
    public @NotNull
    String toString() {
        String result = "";
        for (Node n : nodes.values()) {
            // Each node prints as node->[successors], with no separator between nodes.
            result += n + "->" + getSuccessors(n);
        }
        return result;
    }


    public
    <T extends GraphElement> void addAll(@NotNull Map<String, ? extends T> elements) {
        // Elements that are neither Node nor Edge are skipped. An edge is kept only if both its
        // nodes were added before the call or earlier in this map's iteration order.
        for (T e : elements.values()) {
            if (e instanceof Node) {
                addNode((Node) e);
            } else if (e instanceof Edge) {
                addEdge((Edge) e);
            }
        }
    }

    private @NotNull Map<String, Node> nodes = (Map)(new LinkedHashMap<String, Node>());
    private @NotNull Map<String, List<Edge>> edges = (Map)(new LinkedHashMap<String, ArrayList<Edge>>());
}
