/*
 * Base for list pages backed by a Realm data source. It configures and creates the list fragment,
 * registers its list component when an EventBus event names its fragment tag, and supplies sponsor
 * banners. It also drives multi-selection action mode: when action mode opens, the selected ids
 * are resolved through the data source, and each menu entry is shown only if the page's feature
 * set and the selected entries allow it. Clicking an entry updates favorite, visited or schedule
 * data for the selection, sometimes after a confirmation dialog, then refreshes the adapter and
 * title. createFragment must run before any selection or action method, since they use the
 * fragment it stores.
 */
package de.elmenex.messeapp.core.pageitem.list;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.Repository;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.TopicDayDialog;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.fragments.ActionModeHelper;
import de.elmenex.messeapp.core.fragments.FragmentMenuCallbacks;
import de.elmenex.messeapp.core.list.ListPageFragment;
import de.elmenex.messeapp.core.list.ViewBindingListFragment;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ListEngineAdapter;
import de.elmenex.module.android.listengine.recycler.QueryListener;
import de.elmenex.module.android.listengine.recycler.RangeListener;
import de.elmenex.module.android.listengine.registry.ListEngineRegistry;
import de.elmenex.module.android.listengine.values.Value;

import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Generic over the list element type T. Subclasses supply the data source and may widen the
 * feature set returned by trackPageView.
 */
public abstract class ListPageItem<T> extends PageItem implements FragmentMenuCallbacks, ListEngine<T>,
        ItemClickListener<T>, QueryListener {

    /**
     * Static, so the numbering is shared by every list page item in the process and tags do not
     * repeat within it.
     */
    private static int listCounter = 0;

    /**
     * Supported features for certain list page display.
     */
    public enum ListFeature {
        FAVORITE,
        SCHEDULE,
        VISITED
    }

    private boolean embedded;

    protected boolean sectionIndexed;
    protected boolean filterable;
    protected boolean selectable;
    private boolean grouped;

    /**
     * Banner keys, sanitized by sanitizeKey each time a banner place is requested.
     */
    protected String sponsorTabBarKey;
    protected String sponsorBannerKey;
    protected String bottomBannerKey;

    protected PageItemManager dataFactory;
    protected SponsorBannerProvider bannerProvider;
    /**
     * Set only in createFragment. The selection, action and title-refresh methods dereference it,
     * so they need the fragment to exist.
     */
    private ListPageFragment<T> listController;

    /**
     * Passed to the fragment as its scroll listener.
     */
    protected RangeListener listConfig;

    protected ListPageItem(PageItemManager dataFactory, SponsorBannerProvider bannerProvider) {
        this.dataFactory = dataFactory;
        this.bannerProvider = bannerProvider;

        // Registering with the default EventBus here routes Value events to onListWillLoadEvent
        // from creation on.
        EventBus.getDefault().register(this);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Any call, even with false, sets filterable, which createFragment passes as
        // listSelectable.
        this.filterable = true;
    }

    protected void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    void setSponsorTabBarKey(String sponsorTabBarKey) {
        this.sponsorTabBarKey = sponsorTabBarKey;
    }

    void setSponsorBannerKey(String sponsorBannerKey) {
        this.sponsorBannerKey = sponsorBannerKey;
    }

    void setBottomBannerKey(String bottomBannerKey) {
        this.bottomBannerKey = bottomBannerKey;
    }

    void setListConfig(RangeListener listConfig) {
        this.listConfig = listConfig;
    }

    @Override
    protected Fragment createFragment() {
        // A page shown inside a view pager gets no title of its own.
        String title = viewPagerPage ? null : getTitle();

        // Field-to-option mapping: filterable goes to listSelectable, selectable to
        // selectionModeOnStart, sectionIndexed to swipeToRefresh, grouped to noOptionsMenu, and
        // listConfig becomes the scroll listener. The fragment is kept in listController for later
        // selection and action calls.
        listController = ViewBindingListFragment.<T>builder()
                .pageTitle(title)
                .listSelectable(filterable)
                .embeddedMode(embedded)
                .searchViewId(R.id.searchView)
                .selectionModeOnStart(selectable)
                .swipeToRefresh(sectionIndexed)
                .noOptionsMenu(grouped)
                .onScrollListener(listConfig)
                .viewPagerPage(viewPagerPage)
                .createFragment();

        return listController;
    }

    @Override
    public String generateFragmentTag() {
        // Each call builds a new tag from the shared counter, for example listFragment_0 and then
        // listFragment_1. It also replaces fragmentTag, so onListWillLoadEvent matches only the
        // newest tag.
        fragmentTag = "listFragment_" + listCounter;
        listCounter++;

        return fragmentTag;
    }

    @Subscribe
    public void onListWillLoadEvent(Value event) {
        // The event reaches every registered list page item. Only the one whose current tag equals
        // the event value registers its list component under that tag.
        if (event.value.equals(fragmentTag)) {
            ListEngineRegistry.register(event.value, getPageComponent().getListComponent());
        }
    }

    @Override
    public void onQueryChanged(String query) {
        String trackingName = getTrackingName();

        // Searches are tracked only when the page has a tracking name and the query is not empty.
        // For example, tracking name events and query hall give the labels search_events and
        // search_hall.
        if (trackingName != null && !AppUtils.isEmpty(query)) {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.SEARCH,
                    "search_" + trackingName, "search_" + query);
        }
    }

    @Override
    public int countVisible(Class<? extends T> type) {
        return R.drawable.btn_listitem_background;
    }

    @Override
    public Set<Integer> getSelectedIds() {
        return Collections.emptySet();
    }

    @Override
    public String getQuery() {
        return AppUtils.getResString(R.string.list_has_no_data);
    }

    @Override
    public BannerPlace getTopBanner() {
        // The top banner uses the tab bar key with the SponsorTabBar type. The bottom banner uses
        // the sponsor banner key through getSplashscreenPlace, and the footer uses the bottom
        // banner key through getSandwichBannerPlace.
        String key = sanitizeKey(sponsorTabBarKey);
        return bannerProvider.createBannerPlace(key, "SponsorTabBar", true);
    }

    @Override
    public BannerPlace getBottomBanner() {
        String key = sanitizeKey(sponsorBannerKey);
        return bannerProvider.getSplashscreenPlace(key);
    }

    @Override
    public BannerPlace getFooterBanner() {
        String key = sanitizeKey(bottomBannerKey);
        return bannerProvider.getSandwichBannerPlace(key);
    }

    private String sanitizeKey(String key) {
        // Umlauts and ß are spelled out first so they are not lost as underscores. Any remaining
        // character outside letters, digits, slash, underscore and dot then becomes an underscore,
        // so Größe 1 becomes Groesse_1. A null key stays null.
        return key == null ? null : key.replace("ß", "ss")
                .replace("ä", "ae").replace("Ä", "Ae")
                .replace("ö", "oe").replace("Ö", "Oe")
                .replace("ü", "ue").replace("Ü", "Ue")
                .replaceAll("[^a-zA-Z0-9/_.]", "_");
    }

    /**
     * Subclasses supply the Realm-backed source used for selection lookups, flag updates, user
     * data and the secondary Realm.
     */
    protected abstract RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource();

    /**
     * Returns the features this page enables for action mode. The default is FAVORITE only, so the
     * schedule and visited entries stay hidden unless a subclass returns more.
     */
    protected Set<ListFeature> trackPageView() {
        return Collections.singleton(ListFeature.FAVORITE);
    }

    /**
     * Returns the result of the fragment's selectAll.
     */
    public int runBeforeDisplayConsumer() {
        return listController.selectAll();
    }

    public void clearSelection() {
        listController.exitSelectionMode();
    }

    @Override
    public boolean onCreateActionModeWithInflater(ActionMode mode, Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.listselection, menu);
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ListEngineAdapter<T> adapter = listController.getAdapter();

        // Resolves the adapter's selected keys and select-all flag into ids through the data
        // source, keeping at most the first 50. With no adapter the list is empty. blockingGet
        // makes this synchronous on the calling thread, and the cap bounds the per-id lookups in
        // the visibility checks.
        Collection<String> allSelectedIds = (Collection<String>) io.reactivex.Observable.fromIterable(adapter == null
                ? Collections.<String>emptyList()
                : getDataSource().selectedIds(adapter.getSelectedKeys(), adapter.isSelectAllActive()))
                .take(50L)
                .toList()
                .blockingGet();

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            // Without an adapter every menu entry is hidden.
            if (adapter == null) {
                item.setVisible(false);
            } else {
                int id = item.getItemId();
                // An entry starts visible only while the adapter is in selection mode. The feature
                // checks below can only narrow this through &=.
                boolean visible = adapter.isSelectionMode();

                if (id == R.id.mn_addFavorite || id == R.id.mn_removeFavorite
                        || id == R.id.mn_addVisited || id == R.id.mn_removeVisited) {
                    visible &= resolveFavoriteVisibility(allSelectedIds, id);
                } else if (id == R.id.mn_addSchedule || id == R.id.mn_deleteSchedule) {
                    visible &= resolveScheduleVisibility(allSelectedIds, id);
                }

                item.setVisible(visible);
            }
        }

        return true;
    }

    private boolean resolveFavoriteVisibility(Collection<String> selection, int id) {
        // An empty selection hides all four favorite and visited entries.
        if (selection.isEmpty()) {
            return false;
        }

        // Each selected id is looked up in this repository and cast to EventEntry for the state
        // tests below.
        Repository itemSource = getDataSource().getSelectionEngine();
        Set<ListFeature> features = trackPageView();

        if (id == R.id.mn_addFavorite) {
            // Add favorite is offered when FAVORITE is enabled and at least one selected entry is
            // not active. Remove favorite is offered when at least one is active. With a mixed
            // selection both show.
            return features.contains(ListFeature.FAVORITE) && (Boolean) io.reactivex.Observable.fromIterable(selection)
                    .any((io.reactivex.functions.Predicate<String>) key -> !((EventEntry) itemSource.fetchByKey(key)).isActive())
                    .blockingGet();
        } else if (id == R.id.mn_removeFavorite) {
            return features.contains(ListFeature.FAVORITE) && (Boolean) io.reactivex.Observable.fromIterable(selection)
                    .any((io.reactivex.functions.Predicate<String>) key -> ((EventEntry) itemSource.fetchByKey(key)).isActive())
                    .blockingGet();
        } else if (id == R.id.mn_addVisited) {
            // Visited actions need both the VISITED feature and AppConfig's useVisitedFlag flag. Add
            // and remove use opposite isVisible() tests.
            return features.contains(ListFeature.VISITED) && AppConfig.getInstance().useVisitedFlag
                    && (Boolean) io.reactivex.Observable.fromIterable(selection)
                    .any((io.reactivex.functions.Predicate<String>) key -> !((EventEntry) itemSource.fetchByKey(key)).isViewed())
                    .blockingGet();
        } else if (id == R.id.mn_removeVisited) {
            return features.contains(ListFeature.VISITED) && AppConfig.getInstance().useVisitedFlag
                    && (Boolean) io.reactivex.Observable.fromIterable(selection)
                    .any((io.reactivex.functions.Predicate<String>) key -> ((EventEntry) itemSource.fetchByKey(key)).isViewed())
                    .blockingGet();
        }

        // onCreateActionMode passes only the four ids tested above, so this fallback is not
        // reached from there.
        return true;
    }

    /**
     * Schedule items need a non-empty selection, the SCHEDULE feature and a plannerMode other than
     * NONE. Delete additionally tests the entries' topic days.
     */
    private boolean resolveScheduleVisibility(Collection<String> selection, int id) {
        if (selection.isEmpty() || !trackPageView().contains(ListFeature.SCHEDULE)) {
            return false;
        }

        boolean canBook = AppConfig.getInstance().plannerMode != AppConfig.AccessLevel.NONE;
        Repository itemSource = getDataSource().getSelectionEngine();

        // Adding needs only the checks above, whatever is already scheduled.
        if (id == R.id.mn_addSchedule) {
            return canBook;
        } else if (id == R.id.mn_deleteSchedule) {
            // Delete shows when at least one selected entry has any scheduled topic day.
            return canBook && (Boolean) io.reactivex.Observable.fromIterable(selection)
                    .any((io.reactivex.functions.Predicate<String>) key -> !((EventEntry) itemSource.fetchByKey(key)).getScheduledTopicDays().isEmpty())
                    .blockingGet();
        }

        // Only the two schedule ids are passed in from onCreateActionMode, so this fallback is not
        // reached from there.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        ListEngineAdapter<T> adapter = listController.getAdapter();
        int id = item.getItemId();

        if (id == R.id.mn_addFavorite) {
            Log.i("ListPageItem", "Add Favorite");
            applyFavorite(adapter);

            return true;
        }

        if (id == R.id.mn_removeFavorite) {
            Log.i("ListPageItem", "Remove Favorite");

            // Ten or more selected items ask for confirmation first, and fewer are removed at
            // once. With 9 selected the flags are cleared immediately; with 10 the dialog opens.
            if (adapter.getSelectedCount() >= 10) {
                String title = AppUtils.getResString(R.string.btn_removeFavorite);
                String message = AppUtils.getResString(R.string.list_confirmRemoveFavorites);

                // The adapter is captured by the lambda, so the keys read when yes is clicked are
                // the ones unflagged.
                new AlertDialog.Builder(getActivity())
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> unapplyFavorite(adapter))
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                            // ignore
                        }).show();
            } else {
                unapplyFavorite(adapter);
            }

            return true;
        }

        if (id == R.id.mn_addSchedule) {
            Log.i("ListPageItem", "Add Schedule");

            addToSchedule(adapter);

            return true;
        }

        if (id == R.id.mn_deleteSchedule) {
            Log.i("ListPageItem", "Remove Schedule");

            String title = AppUtils.getResString(R.string.btn_schedule_delete);
            String message = AppUtils.getResString(R.string.list_confirmRemoveSchedules);

            // Schedule deletion always asks, whatever the selection size, and so does removing the
            // visited mark below.
            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> removeFromSchedule(adapter))
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        // nothing to do
                    }).show();

            return true;
        }

        if (id == R.id.mn_addVisited) {
            Log.i("ListPageItem", "Add Visited");

            markVisited(adapter);

            return true;
        }

        if (id == R.id.mn_removeVisited) {
            Log.i("ListPageItem", "Remove Visited");

            String title = AppUtils.getResString(R.string.btn_visited_delete);
            String message = AppUtils.getResString(R.string.list_confirmRemoveVisited);

            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> unmarkVisited(adapter))
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        // nothing to do
                    }).show();

            return true;
        }

        // Unhandled ids return false so other handlers can process the click.
        return false;
    }

    /**
     * Flags the selection through the data source, then redraws the rows and updates the title. It
     * also invalidates the current activity's options menu so the menu is rebuilt with the new
     * state.
     */
    private void applyFavorite(ListEngineAdapter<T> adapter) {
        getDataSource().setFlagged(true, adapter.getSelectedKeys(), adapter.isSelectAllActive());

        adapter.notifyDataSetChanged();

        listController.updateTitle();
        AppContext.getAppComponent().getCurrentActivity().invalidateOptionsMenu();
    }

    /**
     * Mirror of applyFavorite with the flag cleared.
     */
    private void unapplyFavorite(ListEngineAdapter<T> adapter) {
        getDataSource().setFlagged(false, adapter.getSelectedKeys(), adapter.isSelectAllActive());

        adapter.notifyDataSetChanged();

        listController.updateTitle();
        AppContext.getAppComponent().getCurrentActivity().invalidateOptionsMenu();
    }

    private void addToSchedule(ListEngineAdapter<T> adapter) {
        // Ids are resolved once, before the dialog opens, so confirming applies to exactly the
        // entries selected at that moment.
        Collection<String> items = getDataSource().selectedIds(adapter.getSelectedKeys(), adapter.isSelectAllActive());

        // The dialog starts with the days that every selected entry already has scheduled, and
        // shows all dates.
        TopicDayDialog dialog = new TopicDayDialog(getActivity())
                .setTitleRes(R.string.btn_schedule)
                .setOnConfirm(selectedDays -> {
                    // items already holds resolved ids, so false goes where the other calls pass
                    // the select-all flag.
                    getDataSource().setUserData(selectedDays, items, false);

                    adapter.notifyDataSetChanged();
                    listController.updateTitle();
                })
                .addSelected(queryTopics(items, EventEntry::getScheduledTopicDays))
                .setShowAllDates(true);

        dialog.show();
    }

    private void removeFromSchedule(ListEngineAdapter<T> adapter) {
        // Passes null in place of a day list, applied to the current keys and select-all flag.
        getDataSource().setUserData(null, adapter.getSelectedKeys(), adapter.isSelectAllActive());

        adapter.notifyDataSetChanged();
        listController.updateTitle();
    }

    private void markVisited(ListEngineAdapter<T> adapter) {
        Set<String> keys = adapter.getSelectedKeys();

        // Visited state is written through setFavoriteState with true; unmarkVisited passes false.
        getDataSource().setFavoriteState(true, keys, adapter.isSelectAllActive());

        adapter.notifyDataSetChanged();
        listController.updateTitle();
    }

    private void unmarkVisited(ListEngineAdapter<T> adapter) {
        getDataSource().setFavoriteState(false, adapter.getSelectedKeys(), adapter.isSelectAllActive());

        adapter.notifyDataSetChanged();
        listController.updateTitle();
    }

    /**
     * Returns the reminder days shared by all considered selected entries, which are used to
     * preselect days in the schedule dialog.
     */
    private List<ReminderEntry> queryTopics(Collection<String> items,
            io.reactivex.functions.Function<EventEntry, List<ReminderEntry>> topicDayFunction) {
        // Only the first 50 ids are considered, and entryCount below is the size of this capped
        // list.
        Collection<String> allSelectedIds = (Collection<String>) io.reactivex.Observable.fromIterable(items)
                .take(50L)
                .toList()
                .blockingGet();
        // Every ReminderEntry in the data source's secondary Realm is a candidate day.
        RealmResults allDays = getDataSource().getSecondaryRealm().where(ReminderEntry.class).findAll();
        Map<String, Integer> topicUsageCountMap = countTopicUsage(allDays, allSelectedIds, topicDayFunction);

        /*
         * Filter those which are used by all entries.
         */
        int entryCount = allSelectedIds.size();

        // Keeps a day only when its usage count equals the number of considered entries. With
        // three entries, a day all three have scheduled counts 3 and is kept, while a day only two
        // have counts 2 and is dropped.
        return (List<ReminderEntry>) io.reactivex.Observable.fromIterable(allDays)
                .filter((io.reactivex.functions.Predicate<ReminderEntry>) dayEntry -> topicUsageCountMap.get(dayEntry.getRealmId()) == entryCount)
                .toList()
                .blockingGet();
    }

    /**
     * Maps each day's Realm id to how many of the given entries reference it through
     * topicDayFunction.
     */
    private Map<String, Integer> countTopicUsage(List<ReminderEntry> topicDays, Collection<String> keys,
            io.reactivex.functions.Function<EventEntry, List<ReminderEntry>> topicDayFunction) {
        // count the amount of usage
        Map<String, Integer> countMap = new HashMap<>();

        // Seeding every day with 0 lets unused days appear with count 0 and gives the increment
        // below an existing value to read.
        for (ReminderEntry day : topicDays) {
            countMap.put(day.getRealmId(), 0);
        }

        for (String entryKey : keys) {
            List<String> dayIds;

            // The lookup, the cast and topicDayFunction may throw. Such an entry is logged and
            // skipped, adding nothing to any count.
            try {
                EventEntry entry = (EventEntry) getDataSource().getSelectionEngine().fetchByKey(entryKey);

                dayIds = (List<String>) io.reactivex.Observable.fromIterable(topicDayFunction.apply(entry))
                        .map((io.reactivex.functions.Function<ReminderEntry, String>) day -> day.getRealmId())
                        .toList()
                        .blockingGet();
            } catch (Exception e) {
                Log.e("ListPageItem", "unable to apply topicDayFunction", e);

                // skip
                continue;
            }

            for (String dayId : dayIds) {
                // Relies on each returned day id having been seeded above from topicDays.
                int currentCount = countMap.get(dayId);
                countMap.put(dayId, currentCount + 1);
            }
        }

        return countMap;
    }

    @Override
    public int getSpanCount() {
        return 0;
    }

    @Override
    public Rect getPadding() {
        return null;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The menu and lifecycle callbacks from here on pass this item and their arguments to
        // ActionModeHelper.
        ActionModeHelper.onActionModeStart(this, mode);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        ActionModeHelper.onCreateMenu(this, menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ActionModeHelper.onCreateMenuInflated(this, menu, inflater);
    }

    @Override
    public void onItemClick(View view, T t) {
        // nothing to do
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActionModeHelper.onOptionsItemClicked(this, item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        ActionModeHelper.onPrepareMenu(this, menu);
    }

    @Override
    public void onFragmentHidden() {
        ActionModeHelper.onFragmentStart(this);
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

}
