/*
 * Shows the route for one planned fair day. It covers the entrance and exit chosen for that day,
 * then the halls holding exhibitors scheduled on that date in route order, with arrows between
 * them. createPageItem checks the date argument and loads the day's ReminderEntry. Each onStart
 * runs updateTitle, which gathers the scheduled exhibitor ids and their halls, then either builds
 * from the selected route at once or first starts a route task. Both paths end in queryRoutes,
 * which hands a set of target hall ids to buildRouteItems, whose item list goes to renderRoute.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.entryexit.EntryExitSelection;
import de.elmenex.messeapp.core.entryexit.GraphPath;
import de.elmenex.messeapp.core.entryexit.RouteTask;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.list.ListEmbedder;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.misc.RoutingGatePickerPageItem;
import de.elmenex.messeapp.core.pageitem.routing.DestinationTarget;
import de.elmenex.messeapp.core.pageitem.routing.RouteIndex;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.hall.Hall;
import de.elmenex.messeapp.core.realm.hall.HallManager;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.Node;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.Optional;
import de.elmenex.messeapp.core.view.TitledCardView;
import de.elmenex.module.android.listengine.api.ListEngine;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import lombok.SneakyThrows;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "fragment_routing_day")
public class RoutingDayFragment extends PageItemFragment {

	@ViewById(resName = "routing_entrance_card")
	TitledCardView entranceCard;

	@ViewById(resName = "routing_exit_card")
	TitledCardView exitCard;

	@ViewById(resName = "routing_progress_bar")
	ProgressBar progressBar;

	@ViewById(resName = "routing_route_container")
	ViewGroup routeContainer;

	@ViewById(resName = "routing_no_data")
	View noDataView;


	private ListEmbedder pagerAdapter;
	private EntryExitSelection routingData;
	/**
	 * Entry and exit names of the last route computation started by loadRoutesAsync; updateTitle
	 * compares them with the current selection to decide whether the route must be computed again.
	 */
	private String lastRoutingKey;
	private String lastRoutingState;
	/**
	 * Reminder entry for date, loaded in createPageItem; its stored entry and exit ids and its
	 * date drive every query in this class.
	 */
	private ReminderEntry day;
	/**
	 * Items last passed to the render callback: StandBinding, DestinationTarget and RouteIndex
	 * objects, or an empty list.
	 */
	private List<Object> routeItems;
	/**
	 * Scheduled exhibitor ids for the day, set in updateTitle and read by countStands, so it must
	 * be filled before any step card is built.
	 */
	private List<String> exhibitorIds;

	@FragmentArg
	protected Date date;

	@AfterViews
	void createPageItem() {
		pagerAdapter = new ListEmbedder(getChildFragmentManager());
		routingData = AppContext.getAppComponent().getEntryExitSelection();

		if (date == null) {
			throw new IllegalArgumentException("Date muss gesetzt sein!");
		}

		// Exact match on the date field: a date carrying a time of day finds no entry and leads to
		// the exception below.
		day = getPageActivity().getUserRealm()
				.where(ReminderEntry.class)
				.equalTo("date", date)
				.findFirst();

		if (day == null) {
			throw new IllegalArgumentException("Ungültiges Date: " + date + " (Zeit muss genullt sein)");
		}

		// The gate picker links use day, so they are bound only after it is loaded.
		bindLinkClicks();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the entry and exit stored in day are read again each time the
		// page becomes visible.
		updateTitle();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the embedder created in createPageItem.
		pagerAdapter.close();
	}

	@Override
	protected String getTitle2() {
		return getArguments().getString("pi_pageTitle");
	}

	@Override
	protected Class<? extends PageItem> getPageItemClass() {
		return null;
	}

	/**
	 * Selects the day's stored entry and exit ids, falling back to the first gate, and shows the
	 * spinner. It then looks up the scheduled exhibitors. With none, or none placed in any hall,
	 * the empty view is shown. The route is built at once when entry and exit names match the last
	 * computation and the cached entries cover exactly the target halls; in every other case it is
	 * recomputed through loadRoutesAsync.
	 */
	private void updateTitle() {
		routingData.selectEntryOrFirst(day.getSelectedEntryId());
		routingData.selectExitOrFirst(day.getSelectedExitId());
		progressBar.setVisibility(View.VISIBLE);
		noDataView.setVisibility(View.GONE);

		entranceCard.setTitle(routingData.getSelectedEntry().getName());
		exitCard.setTitle(routingData.getSelectedExit().getName());

		// Ziele
		final Realm realm = activity.getRealm();
		this.exhibitorIds = RealmUtils.getScheduledIds(activity.getUserRealm(), UserContentType.EXHIBITOR, day.getDate());
		final String[] exhibitorIdsArray = exhibitorIds.toArray(new String[exhibitorIds.size()]);

		if (exhibitorIdsArray.length == 0) {
			injectMembers();
			return;
		}

		// Halls having at least one stand bound to a scheduled exhibitor, reached through the
		// stands, standBindings, exhibitor, realmId path.
		RealmResults<Hall> haller = realm.where(Hall.class)
				.in(ListUtils.joinPath("stands", "standBindings", "exhibitor", "realmId"), exhibitorIdsArray)
				.findAll();

		if (haller.isEmpty()) {
			injectMembers();
			return;
		}

		// Route evtl. neu berechnen? Oder gecachte nehmen
		if (routingData.getSelectedEntryName().equals(lastRoutingKey)
				&& routingData.getSelectedExitName().equals(lastRoutingState)
				&& isRouteComplete(routingData, haller)) {
			queryRoutes(realm, exhibitorIdsArray, haller, this::renderRoute);
			return;
		}

		// queryRoutes runs with the same arrays once the route task calls back.
		loadRoutesAsync(() -> queryRoutes(realm, exhibitorIdsArray, haller, this::renderRoute));
	}

	/**
	 * Leere View anzeigen.
	 */
	private void injectMembers() {
		// Empty state: old route views are cleared, the spinner is hidden and noDataView shown;
		// renderRoute with the empty list adds nothing.
		routeItems = Collections.emptyList();
		routeContainer.removeAllViews();
		progressBar.setVisibility(View.GONE);
		noDataView.setVisibility(View.VISIBLE);
		renderRoute(routeItems);
	}

	/**
	 * Routen für geplante Aussteller neu berechnen
	 */
	private void loadRoutesAsync(RouteTask.RouteCallback callback) {
		// The names are stored before starting, so a later updateTitle with the same gates can
		// skip recomputation once isRouteComplete agrees.
		lastRoutingKey = routingData.getSelectedEntryName();
		lastRoutingState = routingData.getSelectedExitName();

		routeContainer.removeAllViews();
		progressBar.setVisibility(View.VISIBLE);

		final String[] exhibitorIdsArray = RealmUtils.getScheduledIdArray(activity.getUserRealm(), UserContentType.EXHIBITOR, day.getDate());
		AppContext.getAppComponent().getRouteTask().start(callback, exhibitorIdsArray);
	}

	/**
	 * Route anzeigen
	 */
	private void renderRoute(List<Object> routePath) {
		// The subclass nulls the views in onDestroyView; a route callback arriving after that is
		// dropped here.
		if (routeContainer == null) {
			return;
		}

		routeContainer.removeAllViews();
		progressBar.setVisibility(View.GONE);

		// Hall of the last card or pass-through row, so consecutive stand bindings in one hall
		// yield a single card.
		Hall lastHall = null;
		for (Object item : routePath) {
			if (item instanceof StandBinding) {
				StandBinding binding = (StandBinding) item;

				// Halls are compared by hallplan id. Example: bindings in halls A, A, B give cards
				// A and B.
				if (lastHall != null && binding.getStand().getHall().getHallplanId().equals(lastHall.getHallplanId())) {
					continue;
				}

				lastHall = binding.getStand().getHall();
				TitledCardView view = createStepCard(lastHall.getDisplayName(), lastHall);
				routeContainer.addView(view);
			} else if (item instanceof DestinationTarget) {
				DestinationTarget target = (DestinationTarget) item;
				// A pass-through row also sets lastHall, so bindings of that same hall right after
				// it get no separate card.
				lastHall = target.hall;

				View view = getLayoutInflater().inflate(R.layout.partial_routing_step_passthrough, routeContainer, false);
				((TextView) view.findViewById(R.id.text_title)).setText(lastHall.getDisplayName());
				routeContainer.addView(view);
			} else if (item instanceof RouteIndex) {
				RouteIndex index = (RouteIndex) item;
				View indexView = getLayoutInflater().inflate(R.layout.item_routing_arrow, routeContainer, false);
				TextView textIndex = indexView.findViewById(R.id.text_routing_transition);

				// A zero or negative rounded weight keeps the arrow but hides its transition text;
				// weight 3 shows the text with 3 filled in.
				if (index.index <= 0) {
					indexView.findViewById(R.id.routing_transition_wrapper).setVisibility(View.GONE);
				} else {
					textIndex.setText(String.format(AppUtils.getResString(R.string.routing_transition_text), index.index));
				}

				routeContainer.addView(indexView);
			}
		}
	}

	private TitledCardView createStepCard(String title, Hall hall) {
		TitledCardView card = (TitledCardView) getLayoutInflater().inflate(R.layout.partial_routing_step, routeContainer, false);
		card.setCollapsible(false);

		// The link shows the label plus the count, e.g. 4 matching bindings give the label
		// followed by (4); a click opens the destination list limited to this hall with the day
		// highlighted.
		int stands = countStands(hall);
		card.setLinkText(AppUtils.getResString(R.string.btn_exhibitor_stands) + String.format(" (%s)", stands),
				v -> pageItemFactory.getRoutingDestinationListPage()
						.withHallIds(new String[]{hall.getRealmId()})
						.withHighlightedDate(day.getDate())
						.setTitleParts(new String[]{hall.getDisplayName()})
						.build()
						.showOnBackStack());

		card.setTitle(title);
		return card;
	}

	/**
	 * Counts the stand bindings in the hall whose exhibitor id is in exhibitorIds; an exhibitor
	 * bound to two stands of the hall counts twice. A null or empty stand list gives 0.
	 */
	private int countStands(Hall hall) {
		RealmUtils.getScheduledIdArray(activity.getUserRealm(), UserContentType.EXHIBITOR, day.getDate());
		RealmResults<Stand> stands = hall.getStands();

		if (stands == null || stands.isEmpty()) {
			return 0;
		}

		int count = 0;
		for (Stand stand : stands) {
			for (StandBinding binding : stand.getBindings()) {
				if (exhibitorIds.contains(binding.getExhibitor().getRealmId())) {
					count++;
				}
			}
		}

		return count;
	}

	/**
	 * Route Paths ablaufen, Liste erstellen mit Durchgangshallen, Ständen und RouteIndex Items
	 */
	@SneakyThrows
	private void buildRouteItems(Realm realm, String[] exhibitorIdsArray, EntryExitSelection params, Set<String> hallRealmIds, ListEngine.ItemsCallback<Object> callback) {
		// The hall manager is closed when the try block ends, the early return included.
		try (HallManager hallManager = HallManager.builder().setRealm(realm).build()) {
			GraphPath path = params.getSelectedRoute();
			// Without a selected route the callback still gets an empty list, so renderRoute hides
			// the spinner.
			if (path == null) {
				routeItems = Collections.emptyList();
				callback.onItemsLoaded(routeItems);
				return;
			}

			List<Edge> edges = path.getEdges();
			List<Object> resultList = new ArrayList<>();
			// Example: edges to hall A (target, weight 1.2), hall C (not a target, 0.4) and hall B
			// (target, 2.6) give A's bindings, RouteIndex 1, pass-through C, RouteIndex 0, B's
			// bindings, RouteIndex 3.
			for (int i = 0; i < edges.size(); i++) {
				Edge edge = edges.get(i);
				Node node = edge.getTarget();
				Hall hall = hallManager.findByRealmId(node.getRealmId());
				// A node without a hall still gets a transient Hall built from the node's id and
				// name, so it can appear as a pass-through row.
				if (hall == null) {
					// Halle nicht gefunden: Platzhalter aus den Daten des Knotens
					hall = new Hall();
					hall.setRealmId(node.getRealmId());
					hall.setName(node.getName());
					hall.setDisplayName(hall.getName());
				}

				// For a target hall its scheduled bindings are added, sorted by exhibitor order
				// key, and the id is removed so a later visit to that hall counts as pass-through.
				if (hallRealmIds.contains(hall.getRealmId())) {
					resultList.addAll(realm.where(StandBinding.class)
							.equalTo(ListUtils.joinPath("stand", "hall", "realmId"), hall.getRealmId())
							.in(ListUtils.joinPath("exhibitor", "realmId"), exhibitorIdsArray)
							.sort(ListUtils.joinPath("exhibitor", "orderKey"))
							.findAll());
					hallRealmIds.remove(hall.getRealmId());
				} else if (i > 0) {
					resultList.add(new DestinationTarget(hall, AppUtils.getResString(R.string.routing_pass_through_hall)));
				}

				// Each edge ends with a RouteIndex of its rounded weight; 2.5 rounds to 3, 2.4 to
				// 2.
				resultList.add(new RouteIndex((int) Math.round(edge.getWeight())));
			}

			routeItems = resultList;
			callback.onItemsLoaded(resultList);
		}
	}

	private void queryRoutes(Realm realm, String[] exhibitorIds, RealmResults<Hall> haller, ListEngine.ItemsCallback<Object> callback) {
		if (haller.isEmpty()) {
			routeItems = Collections.emptyList();
			callback.onItemsLoaded(routeItems);
			return;
		}

		// Collects the halls' realm ids into a new mutable HashSet; buildRouteItems removes ids
		// from it, so a fresh set is made for each call.
		Set<String> hallRealmIds = (Set) io.reactivex.Observable.fromIterable(haller)
				.map((io.reactivex.functions.Function<Hall, String>) Hall::getRealmId)
				.collect((Callable<HashSet>) HashSet::new, (io.reactivex.functions.BiConsumer<Set, String>) Set::add)
				.blockingGet();

		buildRouteItems(realm, exhibitorIds, routingData, hallRealmIds, callback);
	}

	/**
	 * Prüft, ob die gecachten Einträge genau die Hallen der Ziele abdecken
	 */
	private boolean isRouteComplete(EntryExitSelection params, List<Hall> haller) {
		// An absent or empty cache means recomputation. Otherwise, example: graph nodes exist for
		// target halls 3 and 5, so cached keys {3, 5} give true, while {3} or {3, 5, 7} give
		// false. Halls without a graph node are left out of the comparison.
		Map<String, Node> cachedEntries = params.getCachedEntries();
		if (cachedEntries == null || cachedEntries.size() == 0) {
			return false;
		}

		Set hallRealmIds = (Set) io.reactivex.Observable.fromIterable(haller)
				.map((io.reactivex.functions.Function<Hall, Optional>) hall -> {
					Node node = params.getGraph().findNode(hall.getRealmId());
					return Optional.ofNullable(node == null ? null : node.getRealmId());
				})
				.filter((io.reactivex.functions.Predicate<Optional>) Optional::isPresent)
				.collect((Callable<HashSet>) HashSet::new, (set, value) -> {
					set.add(value.get());
				})
				.blockingGet();

		Set<String> cachedKeys = cachedEntries.keySet();
		return cachedKeys.equals(hallRealmIds);
	}

	private void bindLinkClicks() {
		// Each card link opens the gate picker for its gate type, tied to this day's date.
		entranceCard.setOnLinkClickListener((v) ->
				pageItemFactory.getRoutingGatePickerPage()
						.setGateType(RoutingGatePickerPageItem.GateType.ENTRANCE)
						.setTopicDate(day.getDate())
						.build()
						.showOnBackStack());
		exitCard.setOnLinkClickListener((v) ->
				pageItemFactory.getRoutingGatePickerPage()
						.setGateType(RoutingGatePickerPageItem.GateType.EXIT)
						.setTopicDate(day.getDate())
						.build().showOnBackStack());
	}

}
