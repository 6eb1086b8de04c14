/*
 * Plans a walking route from a selected entry node to a selected exit node through the halls whose
 * stands are bound to the given exhibitor ids. start stores the ids and callback and runs the
 * AsyncTask. doInBackground loads every Realm node and edge into the shared EntryExitSelection
 * graph and builds a reduced graph of entry, exit and target halls. It then links each unconnected
 * ordered pair with a synthetic edge whose cost comes from dijkstra, runs 1001 weighted random
 * walks (findRoute) and keeps the cheapest. Synthetic edges are expanded back into their real
 * edges, the result is written to the selection, and onPostExecute notifies the callback on the
 * main thread.
 */
package de.elmenex.messeapp.core.entryexit;

import android.os.AsyncTask;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.Edge.EdgeKind;
import de.elmenex.messeapp.core.realm.graph.EdgeStore;
import de.elmenex.messeapp.core.realm.graph.Node;
import de.elmenex.messeapp.core.realm.hall.Hall;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Computes Routes for given EntryExits.
 *
 */
public final class RouteTask extends AsyncTask<Void, Void, Void>
{
	/**
	 * Called once from onPostExecute with no arguments; the result is read from the
	 * EntryExitSelection, which doInBackground has updated by then.
	 */
	public interface RouteCallback 
	{
		void onFinished();
	}
	
	/**
	 * Exhibitor realm ids; a hall becomes a route target when one of its stands has a binding to
	 * one of these exhibitors. Empty until start is called.
	 */
	private String[]				entityIds;
	
	private RouteCallback			callback;
	/**
	 * Shared state: supplies the selected entry, exit and the full graph, and receives the chosen
	 * route and the target nodes.
	 */
	@NotNull 
	private final EntryExitSelection routingModel;
	
	
	private final double decayRate = 0.1;
	/**
	 * Starting influence of every edge in the reduced graph; computeProbabilities adds it to
	 * 1/weight, so it evens out the preference for short edges.
	 */
	private final double initialWeight = 0.8;
	
	@Inject
	public RouteTask(@NotNull EntryExitSelection routingModel) {
		this.routingModel 	= routingModel;
		this.entityIds 		= new String[0];
	}
	
	/**
	 * AsyncTask allows execute only once per instance, so a new RouteTask is needed for each
	 * routing request.
	 */
	public void start(RouteCallback callback, @NotNull String[] entityIds) 
	{
		this.entityIds 		= entityIds;
		this.callback 		= callback;
		
		super.execute();
	}
	
	@Override
	protected void onPostExecute(Void notNeeded)
	{
		// The callback is optional; without one the route is still stored in the selection.
		if (callback != null)
		{
			callback.onFinished();
		}
	}
	
	@Override
	protected Void doInBackground(@NotNull Void... params)
	{
		Node entry = this.routingModel.getSelectedEntry();
		Node exit  = this.routingModel.getSelectedExit();
		
		// Keyed by realmId, so a hall matched through several exhibitors is kept once, in
		// first-found order.
		Map<String, Node> nodes = new LinkedHashMap<>();
		
		try(Realm realm = AppContext.getAppComponent().getDefaultRealm())
		{

			// Preload Cache with Existing Stuff
			loadGraph(realm);

			List<Node> targets = new ArrayList<>();
			RealmResults<Hall> halls = realm.where(Hall.class).in(ListUtils.joinPath("stands", "standBindings", "exhibitor", "realmId"), entityIds).findAll();

			for (Hall it : halls)
			{
				// findNode can return null for a hall with no graph node; such entries are dropped
				// in the next loop.
				targets.add(this.routingModel.getGraph().findNode(it.getRealmId()));
			}

			for (Node it : targets)
			{
				if (it != null)nodes.put(it.getRealmId(), it);
			}

			Graph calculation = new Graph();

			calculation.addNode(entry);
			calculation.addNode(exit);
			calculation.addAll(nodes);

			Map<String, GraphPath> finalRoutes = new LinkedHashMap<>();

			{
				// Maps edge realmId to its influence weight; every edge of the reduced graph must
				// have an entry, because computeProbabilities unboxes the lookup.
				Map<String, Double> influence = new LinkedHashMap<>();

				{
					// Copy the Edges between the selected Nodes
					for (Iterator<Map.Entry<String, List<Edge>>> iterator = this.routingModel.getGraph().getEdges().entrySet().iterator(); iterator.hasNext(); ) {
						Map.Entry<String, List<Edge>> edgesEntry = iterator.next();
						String key = edgesEntry.getKey();
						List<Edge> edges = edgesEntry.getValue();

						// Only edges whose source and target are both in the reduced graph are
						// copied; other edges are covered by the synthetic edges below.
						if (calculation.containsNodeId(key)) {
							List<Edge>                innerEdges     = edges.stream().filter(it -> calculation.containsNode(it.getTarget())).collect(Collectors.toList());

							for (Edge edge : innerEdges) {
								calculation.addEdge((edge));
							}
						}
					}

					// Connect unconnected Nodes by synthetic Edges along their shortest Paths
					for (Node from : calculation.getNodes().values()) {
						// The shortest paths are computed on the full graph, so synthetic edges
						// can run through corridor nodes that are not in the reduced graph.
						Pair<Map<String, Double>, Map<String, Edge>> shortestPaths = dijkstra(this.routingModel.getGraph(), from, 0.0);
						Map<String, Double> costs = shortestPaths.getFirst();
						Map<String, Edge> parents = shortestPaths.getSecond();

						for (Node to : calculation.getNodes().values()) {
							// Pairs that already have a direct edge keep it; no synthetic edge is
							// added for them.
							if (Objects.equals(from, to) || calculation.hasEdge(from, to)) {
								continue;
							}

							// Walk back from the target to the start
							GraphPath path = new GraphPath(to);
							// Each step appends the edge by which dijkstra first or most cheaply
							// reached the current last node, until the start is reached; the path
							// therefore runs from target back to start.
							while (!Objects.equals(path.getNodes().get(path.getNodes().size() - 1), from)) {
								Node last = path.getNodes().get(path.getNodes().size() - 1);
								path.addEdge(parents.get(last.getRealmId()).copyUnmanaged());
							}

							// The id read after store.assignKey is the key under which the
							// reversed path (start to target) is remembered; expandSyntheticEdges
							// looks up the same id.
							try (EdgeStore store = EdgeStore.builder().withRealm(realm).build()) {
								GraphPath reversedPath = path.reversed();
								// The synthetic edge costs as much as the whole shortest path,
								// e.g. corridor edges of 3 and 2 give a single edge of weight 5.
								double cost = costs.get(to.getRealmId());
								Edge newEdge = new Edge(from, to, cost, EdgeKind.SYNTHETIC);
								store.assignKey(newEdge);
								finalRoutes.put(newEdge.getRealmId(), reversedPath);
								calculation.addEdge(newEdge);
							}
						}
					}

					// Initial Influence of every Edge
					for (List<Edge> edges : calculation.getEdges().values()) {
						for (Edge edge : edges) {
							influence.put(edge.getRealmId(), initialWeight);
						}
					}

					// Find initial Route
					GraphPath current = findRoute(calculation.copy(), entry, exit, influence);

					// Together with the initial attempt this gives 1001 random walks; only a
					// strictly cheaper route replaces the current one, so ties keep the earlier
					// one.
					for (int i = 1; i <= 1000 ; i++) {
						GraphPath route = findRoute(calculation.copy(), entry, exit, influence);

						if (route.getTotalCost() < current.getTotalCost()) {
							current = route;
						}
					}

				System.out.print(current);

					// Replaces every synthetic edge with the real edges it stands for, so the
					// stored route follows the full graph.
					GraphPath route = expandSyntheticEdges(current, finalRoutes);

					if (route != null)
					{
						System.out.print(route);
					}

					routingModel.setSelectedRoute(route);
					routingModel.setCachedEntries(nodes);
				}

			}

		}
		

		return null;
	}
	
	/* <LOAD GRAPH FROM REALM> */
	private void loadGraph(@NotNull Realm realm) {
		// copyFromRealm makes detached in-memory copies, so the graph can still be used after the
		// Realm is closed at the end of doInBackground.
		for (Node it : realm.where(Node.class).findAll())
		{
			this.routingModel.getGraph().addNode(realm.copyFromRealm(it));
		}

		for (Edge it : realm.where(Edge.class).findAll())
		{
			this.routingModel.getGraph().addEdge(realm.copyFromRealm(it));
		}
	}
	
	/* </LOAD GRAPH FROM REALM> */
	
	/* <FIND ROUTE FROM A TO B> */
	public static final class BinaryHeap<T extends Comparable<? super T>> implements KMappedMarker, Collection {
		public final boolean contains(Object o) {
			// Elements that are not Comparable cannot be in the heap, so they report false without
			// a list search.
			if (o instanceof Comparable<?>) {
				return containsItem((T) (Comparable) o);
			} else {
				return false;
			}
		}
		public final int size() {
			return getSize();
		}
		public int getSize() {
			return items.size();
		}
		public boolean containsItem(@NotNull T element) {
			return items.contains(element);
		}
		public final void clear() {
			items.clear();
		}
		/** Start Read-Only Collection Methods */
		@Override
		public boolean add(Object o) {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
		@Override
		public boolean addAll(Collection collection) {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
		@Override
		public boolean remove(Object o) {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
		@Override
		public boolean removeAll(Collection collection) {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
		@Override
		public boolean removeIf(Predicate predicate) {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
		@Override
		public boolean retainAll(Collection collection) {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
		@Override
		public boolean containsAll(@NotNull Collection elements) {
			return items.containsAll(elements);
		}
		@Override
		public boolean isEmpty() {
			return items.isEmpty();
		}
		@Override
		public Iterator<T> iterator() {
			return items.iterator();
		}
		@Override
		public Object[] toArray() {
			return CollectionToArray.toArray(this);
		}
		@Override
		public Object[] toArray(Object[] array) {
			return CollectionToArray.toArray(this, array);
		}/** End Read-Only Collection Methods */
		
		
		
		private final boolean maxHeap;
		@NotNull
		private List<T> items;
		/**
		 * Chosen once in the constructor; returns true when the first argument must sit below the
		 * second.
		 */
		private final Function2<T, T, Boolean> comparator;
		
		/**
		 * The passed list becomes the backing list without being copied, then is heapified
		 * bottom-up. With 5 items sifting starts at index 5/2-1 = 1, then 0; indices 2 to 4 are
		 * leaves.
		 */
		public BinaryHeap(boolean maxHeap, @NotNull List<T> startingValues) {
			super();
			this.maxHeap 		= maxHeap;
			this.items 			= new ArrayList<>();
			
			if (this.maxHeap) {
				this.comparator = new Function2<T, T, Boolean>() {
					@Override
					public Boolean invoke(T t1, T t2)
					{
						return t1.compareTo(t2) > 0;
					}
				};
			} else {
				this.comparator = new Function2<T, T, Boolean>() {
					@Override
					public Boolean invoke(T t1, T t2)
					{
						return t1.compareTo(t2) < 0;
					}
				};
			}
			this.items = startingValues;
			int i = this.size() / 2 - 1;
			
			if (i >= 0) {
				do {
					this.siftDown(i);
					--i;
				} 
				while (i >= 0);
			}
		}
		
		// Constructor with default arguments, selected by the bits of mask
		public BinaryHeap(boolean maxHeap, List<T> startingValues, int mask, DefaultConstructorMarker marker) {
			// Bit 1 replaces maxHeap with false, bit 2 replaces the list with a new empty one.
			this((mask & 1) != 0 ? false : maxHeap, (mask & 2) != 0 ? new ArrayList<>() : startingValues);
		}
		
		/**
		 * Mask 3 applies both defaults: maxHeap false and an empty list.
		 */
		public BinaryHeap() {
			this(false, null, 3, null);
		}
		
		public void push(@NotNull T element) {
			this.items.add(element);
			this.siftUp(this.size() - 1);
		}
		
		@Nullable
		public T pop() {
			if (this.items.isEmpty()) {
				return null;
			} else {
				swap(this.items, 0, size() - 1);
				T top = removeLast(this.items);
				siftDown(0);
				return top;
			}
		}
		
		public final void siftDown(int startPos) {
			while (true) {
				int leftChildPos = startPos * 2 + 1;
				
				if (leftChildPos >= this.size()) {
					return;
				}
				int swapPos = leftChildPos;
				int rightChildPos = leftChildPos + 1;
				
				// The right child exists only when leftChildPos is below size-1; the child that
				// compares lower wins the swap slot.
				if (leftChildPos < this.size() - 1 && (Boolean) this.comparator.invoke(this.items.get(leftChildPos), this.items.get(rightChildPos))) {
					swapPos = rightChildPos;
				}
				
				// Stops once the parent no longer compares true against the chosen child.
				if (!((Boolean) this.comparator.invoke(this.items.get(startPos), this.items.get(swapPos))).booleanValue()) {
					return;
				}
				
				swap(this.items, startPos, swapPos);
				startPos = swapPos;
			}
		}
		
		public final void siftUp(int position) {
			int currPos;
			currPos = position;
			
			while (currPos > 0) {
				// For position 4 the parent is (4-1)/2 = 1; integer division maps both children 3
				// and 4 to it.
				int parentPos = (currPos - 1) / 2;
				if (!((Boolean) this.comparator.invoke(this.items.get(parentPos), this.items.get(currPos))).booleanValue()) {
					break;
				}
				
				swap(this.items, parentPos, currPos);
				currPos = parentPos;
			}
		}
		
		public final void swap(@NotNull List<T> list, int first, int second) {
			T tmp = (T) list.get(first);
			list.set(first, list.get(second));
			list.set(second, tmp);
		}
		
		public final T removeLast(@NotNull List<T> list) {
			return (T) list.remove(list.size() - 1);
		}
		
		
		
	}
	
	/**
	 * Heap entry for dijkstra. Ordering uses distance only, while equals and hashCode also compare
	 * the node.
	 */
	public static final class DijkstraNode implements Comparable<DijkstraNode> {
		@NotNull
		private final Node node;
		private final double distance;
		
		public final @NotNull
		Node getNode() {
			return this.node;
		}
		
		public int compareDistance(@NotNull DijkstraNode other) {
			return Double.compare(this.distance, other.distance);
		}
		
		@Override
		public int compareTo(@NotNull DijkstraNode other) {
			return this.compareDistance(other);
		}
		
		public DijkstraNode(@NotNull Node node, double distance) {
			super();
			this.node = node;
			this.distance = distance;
		}
		
		@NotNull
		@Override
		public String toString() {
			return "DijkstraNode(node=" + this.node + ", distance=" + this.distance + ")";
		}
		
		@Override
		public int hashCode() {
			Node value = this.node;
			return ((value != null) ? value.hashCode() : 0) * 31 + Double.valueOf(this.distance).hashCode();
		}
		
		@Override
		public boolean equals(Object other) {
			return this == other || (other instanceof DijkstraNode && Objects.equals(this.node, ((DijkstraNode) other).node) && Double.compare(this.distance, ((DijkstraNode) other).distance) == 0);
		}
	}
	/**
	 * Returns the cost from the start to every reachable node and, per node id, the edge it was
	 * last reached by. The parents form a tree rooted at the start, which the backward walk in
	 * doInBackground follows.
	 */
	@NotNull
	public final Pair<Map<String, Double>, Map<String, Edge>> dijkstra(@NotNull Graph graph, @NotNull Node from, double initialCost)
	{
		Map<String, Double> cost	= new LinkedHashMap<>();
		cost.put(from.getRealmId(), initialCost);
		
		// Flag true makes the heap pop the smallest distance first.
		BinaryHeap<DijkstraNode> costPriorityQueueByCost = new BinaryHeap<>(true, new ArrayList<DijkstraNode>());
		Map<String, Edge> parent = new LinkedHashMap<>();
		
		costPriorityQueueByCost.push(new DijkstraNode(from.copy(), initialCost));
		
		// A node is pushed on its first visit and again whenever a cheaper cost is found, so its
		// neighbours are relaxed with the improved cost as well.
		while (costPriorityQueueByCost.size() > 0) {
			// Relaxation reads the node's current best cost from the map, not the distance stored
			// in the popped entry. Example: A->B 3, A->C 1, C->B 1: B is pushed at 3 and again at
			// 2; the stale 3 entry is popped later and improves nothing.
			Node currentNode = costPriorityQueueByCost.pop().getNode();
			
			for (Edge edge : graph.getOutgoingEdges(currentNode)) {
				
				double nodeCost = cost.get(currentNode.getRealmId()) + edge.getWeight();
				
				Double previousBestCost = cost.get(edge.getTarget().getRealmId());
				
				if (previousBestCost == null)
				{
					// First Time Visit
					if (!Objects.equals(edge.getTarget(), from)) {
						cost.put(edge.getTarget().getRealmId(), nodeCost);
						parent.put(edge.getTarget().getRealmId(), edge);
						costPriorityQueueByCost.push(new DijkstraNode(edge.getTarget().copy(), nodeCost));
					}
				}
				else
				{
					// Better than Previous Cost
					if (nodeCost < previousBestCost)
					{
						cost.put(edge.getTarget().getRealmId(), nodeCost);
						parent.put(edge.getTarget().getRealmId(), edge);
						costPriorityQueueByCost.push(new DijkstraNode(edge.getTarget().copy(), nodeCost));
					}
				}
			}
		}
		
		return new Pair<>(cost, parent);
	}
	/* </FIND ROUTE FROM A TO B> */
	public final <T> T pickWeighted(@NotNull List<T> items, @NotNull List<Double> probabilities)
	{
		
		// Samples an index with probability proportional to its value; the values need not sum to
		// 1 because r is drawn from 0 up to their total.
		double total = 0;
		
		for (Double it : probabilities) {
			total += it;
		}
		
		double r = Math.random() * total;
		double weight = 0.0;
		
		int i = 0;
		
		for (Double it : probabilities)
		{
			weight += it;
			
			// Example with [0.5, 0.3, 0.2] and r = 0.65: the running sums 0.5 and 0.8 give index
			// 1.
			if (r < weight)
				return items.get(i);
			
			i++;
		}
		
		// Reached only when rounding leaves r at or above the final running sum; the last item is
		// returned.
		return items.get(probabilities.size() - 1);
	}
	
	/**
	 * Random walk from entry that stops at exit or at a node with no outgoing edges; the result
	 * may therefore not end at exit.
	 */
	@NotNull
	private GraphPath findRoute(@NotNull Graph graph, @NotNull Node entry, @NotNull Node exit, @NotNull Map<String, Double> influences)
	{

			GraphPath walkedRoute 		= new GraphPath(entry);
			Node currentNode 			= entry;
			
			while (true) {
				final List<Edge> outgoingEdges 		= graph.getOutgoingEdges(currentNode);

				if (outgoingEdges.size() == 0) {
					break;
				}

				Edge selectedEdge = null;

				// A single outgoing edge is taken even if it leads to exit.
				if (outgoingEdges.size() == 1) {
					selectedEdge = outgoingEdges.get(0);
				} else {

					// With several choices, edges to exit are dropped, so exit is reached only
					// from a node whose only outgoing edge leads there.
					kotlin.collections.CollectionsKt.removeAll(outgoingEdges, (Function1<Edge, Boolean>) it -> Objects.equals(it.getTarget(), exit));

					List<Double> probabilities = computeProbabilities(outgoingEdges, influences);

					selectedEdge = pickWeighted(outgoingEdges, probabilities);
				}


				// Remember Edge
				walkedRoute.addEdge(selectedEdge);
				

				// The node just left is removed from the working copy, except entry when entry
				// equals exit, so a round trip can still close.
				if (!(Objects.equals(entry, currentNode) && Objects.equals(entry, exit)))
				{
					graph.removeNode(currentNode);
				}
				currentNode  = selectedEdge.getTarget();

				if (Objects.equals(currentNode, exit))
					break;
			}

			return walkedRoute;
		
		
	}
	
	
	
	/**
	 * Each edge scores 1/weight plus its influence, divided by the sum of all scores. Weights 2
	 * and 4 with influence 0.8 give 1.3 and 1.05 out of 2.35, about 0.55 and 0.45.
	 */
	@NotNull
	private List<Double> computeProbabilities(@NotNull List<? extends Edge> edges, Map<String, Double> influences) {
		double total 	= 0;
		
		for (Edge it : edges)
		{
			total += 1 / it.getWeight();
			total += influences.get(it.getRealmId());
		}
		
		List<Double> probabilities = new ArrayList<>();
		
		// The uniform values only size the list; the loop below overwrites every entry.
		final double uniform = 1.0 / edges.size();
		final int len = edges.size();
		
		for (int i = 0; i < len; i++)
			probabilities.add(uniform);
		
		final int last = edges.size() - 1;
		
		if (0 <= last)
		{
			int it = 0;
			do {
				
				Edge edge = edges.get(it);
				double weight 	= 1 / edge.getWeight();
				weight  += influences.get(edge.getRealmId());
			
				probabilities.set(it, (weight) / total);

				if (it == last)
					break;
				
				it += 1;
			}
			while (true);
		}
		
		return probabilities;
	}
	
	
	/* <EXPAND GRAPH PATH BY ROUTE MEMORIES> */
	@Nullable
	private GraphPath expandSyntheticEdges(@Nullable GraphPath route, @NotNull Map<String, GraphPath> routeMemories)
	{
		
		// A null or edgeless route yields null, which is then stored as the selected route.
		if (route == null || route.getEdges().size() == 0)
			return null;
		
		GraphPath expandedRoute = new GraphPath(route.getNodes().get(0));
		
		for (Edge it : route.getEdges()) {
			if (it.getType() == EdgeKind.SYNTHETIC) {
				GraphPath path = routeMemories.get(it.getRealmId());

				// Remembered paths are stored under the synthetic edge's own id; failing that, the
				// id of its unmanaged copy is looked up and that path is reversed.
				List<Edge> edges = path != null ? path.getEdges() : routeMemories.get(it.copyUnmanaged().getRealmId()).reversed().getEdges();

				expandedRoute.addEdges(edges);
			} else {
				// Real edges are kept unchanged.
				expandedRoute.addEdge(it);

			}
		}
		
		return expandedRoute;
		
	}
	
}
