/*
 * Shows event dates as a list page backed by Realm queries, limited by a time-window mode
 * (ListMode) and by optional category, day, event, location and favorites filters. The setters
 * must run before reload and any loading, because the query, the tracking name and the banner
 * cache keys all read filterMode, sortOrder and filters. reload opens the event and event-date
 * sources and the click and bind handlers, and close releases the sources. In lexicographical
 * sort, loadItems also queries events with serial dates and merges both result sets by order key
 * into sortedItems, which getSize and getOrder then read.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import static de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateFilter.CATEGORY_IDS;
import static de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateFilter.DAYS;
import static de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateFilter.EVENT_CATEGORY_IDS;
import static de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateFilter.EVENT_IDS;
import static de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateFilter.LOCATION_NAMES;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.RealmResultsList;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.listitem.EventDateListItem;
import de.elmenex.messeapp.core.listitem.EventListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.event.EventsListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.tools.Optional;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine.ItemsCallback;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Items are typed as RealmObject so that one list can hold both Event and EventDate rows when the
 * lexicographical merge is used.
 */
public class EventDatesListPageItem extends ListPageItem<RealmObject> {
    private static final String TAG = EventDatesListPageItem.class.getSimpleName();

    /**
     * Source of Event rows; loadItems queries it only in lexicographical mode.
     */
    private RealmListSource<Event, EventManager> eventQuery;
    /**
     * Main EventDate source; getOrder may open it and set it back to null when it was not open
     * before.
     */
    private RealmListSource<EventDate, EventDateManager> listQuery;
    private EventListItem eventHandler;
    private EventDateListItem eventDateHandler;
    private ListMode filterMode;
    private SortMode sortOrder;
    /**
     * Raw filter values keyed by filter kind; must not be null, since the tracking name, the
     * category filters and the cache key call methods on it without a check.
     */
    private Map<EventDateFilter, String[]> filters;
    private boolean favoritesOnly;
    /**
     * Merged list from the last lexicographical load; stays null until the first merge callback
     * has run.
     */
    private List<RealmObject> sortedItems;
    /**
     * Count of matching serial-date events from the last lexicographical load; getOrder returns it
     * while sortedItems is still null.
     */
    private int count;

    @Inject
    EventDatesListPageItem(PageItemManager pageManager, SponsorBannerProvider filter) {
        super(pageManager, filter);
        // Filtering is turned off whenever the hideAllFavoriteButtons config flag is on.
        filterable = !AppConfig.getInstance().hideAllFavoriteButtons;
    }

    void setFilterMode(ListMode filterMode) {
        this.filterMode = filterMode;
    }

    void setSortOrder(SortMode sortOrder) {
        this.sortOrder = sortOrder;
    }

    void setFilters(Map<EventDateFilter, String[]> filters) {
        this.filters = filters;
    }

    void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
    }

    @Override
    public void reload() {
        eventQuery = new RealmListSource<>(Event.class);
        eventQuery.initialize(EventManager.builder());

        listQuery = new RealmListSource<>(EventDate.class);
        listQuery.initialize(EventDateManager.builder());
        eventHandler = new EventListItem(dataFactory);
        // The event-date handler is told whether the list is lexicographical, so sortOrder must be
        // set before reload.
        eventDateHandler = new EventDateListItem(dataFactory, listQuery.getEngine(), sortOrder == SortMode.LEXICOGRAPHICAL);
    }

    @Override
    public void close() {
        // Needs reload to have run first, because both sources are dereferenced.
        eventQuery.close();
        listQuery.close();
    }

    @Override
    protected RealmListSource<EventDate, EventDateManager> getDataSource() {
        if (sortOrder == SortMode.LEXICOGRAPHICAL) {
            return listQuery;
        } else {
            return listQuery;
        }
    }

    @Override
    protected String getTrackingName() {
        String trackingName;

        // The order of checks decides the name. Favorites win first, then what's-on-now with a
        // category, then the plain modes, then category plus day, then single filters.
        // CATEGORY_IDS is used before EVENT_CATEGORY_IDS when both are set. Example: mode ALL,
        // CATEGORY_IDS {"a","b"} and DAYS {"d"} formats the category-day template with "a_b" and
        // "d".
        if (favoritesOnly) {
            trackingName = StringUtils2.format(TrackedPage.FAVORITE_LIST_TEMPLATE.toString(), "eventdate");
        } else if (filterMode == ListMode.WHATS_ON_NOW && (filters.containsKey(CATEGORY_IDS) || filters.containsKey(EVENT_CATEGORY_IDS))) {
            String category;
            if (filters.containsKey(CATEGORY_IDS)) {
                category = AppUtils.join("_", filters.get(CATEGORY_IDS));
            }
            else {
                category = AppUtils.join("_", filters.get(EVENT_CATEGORY_IDS));
            }
            trackingName = StringUtils2.format(TrackedPage.EVENTDATE_LIST_CATEGORY_WHATS_ON_NOW_TEMPLATE.toString(), category);
        } else if (filterMode == ListMode.WHATS_ON_NOW) {
            trackingName = TrackedPage.EVENTDATE_LIST_WHATS_ON_NOW.toString();
        } else if (filterMode == ListMode.TODAY) {
            trackingName = TrackedPage.EVENTDATE_LIST_TODAY.toString();
        } else if (filterMode == ListMode.CURRENT) {
            trackingName = TrackedPage.EVENTDATE_LIST_CURRENT.toString();
        } else if (filterMode == ListMode.UPCOMING) {
            trackingName = TrackedPage.EVENTDATE_LIST_UPCOMING.toString();
        } else if ((filters.containsKey(CATEGORY_IDS) || filters.containsKey(EVENT_CATEGORY_IDS)) && filters.containsKey(DAYS)) {
            String category;
            if (filters.containsKey(CATEGORY_IDS)) {
                category = AppUtils.join("_", filters.get(CATEGORY_IDS));
            }
            else {
                category = AppUtils.join("_", filters.get(EVENT_CATEGORY_IDS));
            }
            String day = AppUtils.join("_", filters.get(DAYS));
            trackingName = StringUtils2.format(TrackedPage.EVENTDATE_LIST_CATEGORY_DAY_TEMPLATE.toString(), category, day);
        } else if (filters.containsKey(CATEGORY_IDS)) {
            trackingName = TrackedPage.EVENTDATE_LIST_CATEGORY + AppUtils.join("_", filters.get(CATEGORY_IDS));
        } else if (filters.containsKey(EVENT_CATEGORY_IDS)) {
            trackingName = TrackedPage.EVENTDATE_LIST_CATEGORY + AppUtils.join("_", filters.get(EVENT_CATEGORY_IDS));
        } else if (filters.containsKey(DAYS)) {
            trackingName = TrackedPage.EVENTDATE_LIST_DAY + AppUtils.join("_", filters.get(DAYS));
        } else if (filters.containsKey(LOCATION_NAMES)) {
            trackingName = TrackedPage.EVENTDATE_LIST_LOCATION + AppUtils.join("_", filters.get(LOCATION_NAMES));
        } else {
            trackingName = TrackedPage.EVENTDATE_LIST.toString();
        }

        return trackingName;
    }

    @Override
    public void onItemClick(View v, RealmObject item) {
        // Dispatches on runtime type; items of any other type are ignored.
        if (item instanceof Event) {
            eventHandler.onClick(v, (Event)item);
        } else if (item instanceof EventDate) {
            eventDateHandler.onClick(v, (EventDate)item);
        }
    }

    @Override
    public int countOf(Class<? extends RealmObject> clazz) {
        // Returns the row layout id of the handler for the class, and subclasses match through
        // isAssignableFrom; any other class throws IllegalArgumentException.
        if (Event.class.isAssignableFrom(clazz)) {
            return eventHandler.getLayoutId();
        } else if (EventDate.class.isAssignableFrom(clazz)) {
            return eventDateHandler.getLayoutId();
        }
        throw new IllegalArgumentException("unsupported item class: " + clazz);
    }

    @Override
    public Set<Integer> getSelectedIds() {
        return Collections.singleton(R.id.option);
    }

    @Override
    public void bindView(View v, RealmObject item) {
        if (item instanceof Event) {
            eventHandler.bind(v, (Event)item);
        } else if (item instanceof EventDate) {
            eventDateHandler.bind(v, (EventDate)item);
        }
    }

    @Override
    public void loadItems(final ItemsCallback<RealmObject> callback, String query) {
        final SearchQuery<EventDate> searchQuery = buildQuery(query);
        // The fetch callback forwards results itself only when the list is not lexicographical; in
        // that mode these results become one input of the merged list below.
        final RealmResults<EventDate> results = listQuery.fetch(
                items -> {
                    if (sortOrder != SortMode.LEXICOGRAPHICAL && callback != null) {
                        callback.onItemsLoaded(new ArrayList<>(items));
                    }
                }, searchQuery);

        if (sortOrder == SortMode.LEXICOGRAPHICAL) {
            // non-serial event dates and events with serial dates, merged by their order key
            count = 0;
            List<RealmResults<? extends RealmObject>> iterables = new ArrayList<RealmResults<? extends RealmObject>>();
            iterables.add(results);

            final SearchQuery<Event> searchQuery2 = buildEventQuery(query);
            RealmQuery<Event> eventQuery2 = eventQuery.queryRealm(searchQuery2.searchTerm, searchQuery2.searchFields, searchQuery2.queryFunction);
            count += eventQuery2.count();
            // Both inputs are ordered by orderKey, matching the comparator used to merge them;
            // findAllAsync means the event results arrive later.
            RealmResults<Event> eventsOnly = eventQuery2.sort("orderKey").findAllAsync();
            iterables.add(eventsOnly);

            RealmResultsList<RealmObject> list = new RealmResultsList<RealmObject>(iterables,
                    (o1, o2) -> getSortKey(o1).compareTo(getSortKey(o2)));
            list.setListener(items -> {
                // The merged list is stored before the callback runs, so getSize and getOrder see
                // the same items the callback gets.
                sortedItems = items;
                if (callback != null) {
                    callback.onItemsLoaded(sortedItems);
                }
            });
        }
    }

    private SearchQuery<EventDate> buildQuery(String query) {
        Sort[] sortOrders;
        String[] sortFields;

        // Chronological order sorts by date, then startTime, endTime and orderKey, all ascending;
        // every other mode sorts by orderKey alone.
        if (sortOrder == SortMode.CHRONOLOGICAL) {
            sortFields = new String[]{
                    "date",
                    "startTime",
                    "endTime",
                    "orderKey",
            };
            sortOrders = new Sort[] {
                    Sort.ASCENDING,
                    Sort.ASCENDING,
                    Sort.ASCENDING,
                    Sort.ASCENDING,
            };
        } else {
            sortFields = new String[] {
                    "orderKey",
            };
            sortOrders = new Sort[] {
                    Sort.ASCENDING
            };
        }

        SortSpec sort = new SortSpec(sortFields, sortOrders);
        SearchQuery<EventDate> searchQuery = new SearchQuery<EventDate>();
        searchQuery.searchTerm = query;
        searchQuery.searchFields = getSearchFields();
        searchQuery.queryFunction = buildFilterClause();
        searchQuery.sort = sort;

        return searchQuery;
    }

    private SearchQuery<Event> buildEventQuery(String query) {
        Sort[] sortOrders;
        String[] sortFields;

        sortFields = new String[] {
            "orderKey",
        };
        sortOrders = new Sort[] {
            Sort.ASCENDING
        };

        SortSpec sort = new SortSpec(sortFields, sortOrders);
        SearchQuery<Event> searchQuery = new SearchQuery<Event>();
        searchQuery.searchTerm = query;
        searchQuery.searchFields = EventsListPageItem.getSearchFields();
        // Keeps only events that have at least one serial date. Since event dates filter out
        // serial dates in lexicographical mode, serial dates are shown as their event row and
        // non-serial dates as their own rows.
        searchQuery.queryFunction = realmQuery -> realmQuery.equalTo(RealmUtils.joinDotted("eventDates", "isSerial"), true);
        searchQuery.sort = sort;

        return searchQuery;
    }

    private String getSortKey(RealmObject item) {
        if (item instanceof Event)
            return ((Event)item).getOrderKey();
        else if (item instanceof EventDate)
            return ((EventDate)item).getOrderKey();
        // Any other type has no key and yields null.
        return null;
    }

    private io.reactivex.functions.Function<RealmQuery<EventDate>, RealmQuery<EventDate>> buildFilterClause() {
        // The function runs when the query is executed, so it reads favoritesOnly, filterMode and
        // filters as they are at that time, not when the clause was built.
        return query -> {
            if (favoritesOnly) {
                String[] favorites = RealmUtils.getFavoriteIdArray(listQuery.getSecondaryRealm(), UserContentType.EVENT_DATE);
                if (favorites.length > 0) {
                    query.in("realmId", favorites);
                } else {
                    // With no favorite ids the function yields null instead of a restricted query,
                    // and no further filters are applied.
                    return null;
                }
            }

            Date now = new Date();
            Date start = DateUtils.getDayStart(now);
            // startTime and endTime hold a time of day (HH:mm) on 1 January 1970, so now is
            // moved to that day before comparing.
            Calendar time = Calendar.getInstance();
            time.setTime(now);
            time.set(1970, Calendar.JANUARY, 1);
            // Example: at 14:20, start is today at 00:00 and end is 14:20 on 1 January 1970.
            Date end = time.getTime();
            // ALL adds no time restriction; filterMode must not be null, because a switch on a
            // null enum throws NullPointerException.
            switch (filterMode) {
                case CURRENT:
                    applyCurrentFilter(query, start, end);
                    break;
                case UPCOMING:
                    applyUpcomingFilter(query, start, end);
                    break;
                case WHATS_ON_NOW:
                    applyWhatsOnNowFilter(query, start, end);
                    break;
                case TODAY:
                    // TODAY restricts only the day, not the time of day.
                    query.equalTo("date", DateUtils.getDayStart(new Date()));
                    break;
            }

            // Category, day, event and location filters apply in every mode.
            applyCategoryFilters(query);

            if (sortOrder == SortMode.LEXICOGRAPHICAL) {
                // Serial dates are left out here because the matching events stand in for them in
                // the merged list.
                query.equalTo("isSerial", false);
            }

            return query;
        };
    }

    /**
     * Matches dates of today that have started and not yet ended; a missing startTime or endTime
     * counts as open on that side. Example at 14:20: a 14:00 to 15:00 slot matches, while one
     * starting at 14:30 does not.
     */
    private void applyCurrentFilter(RealmQuery<EventDate> query, Date start, Date end) {
        query.equalTo("date", start);
        query.beginGroup().isNull("startTime").or().lessThanOrEqualTo("startTime", end).endGroup();
        query.beginGroup().isNull("endTime").or().greaterThan("endTime", end).endGroup();
    }

    /**
     * Matches dates of today that start after now and no more than two hours later, plus any date
     * without a startTime. Example at 14:20: start times in (14:20, 16:20].
     */
    private void applyUpcomingFilter(RealmQuery<EventDate> query, Date start, Date end) {
        Date nextTwoHours = DateUtils.addMinutes(end, 120);
        query.equalTo("date", start);
        query.beginGroup().isNull("startTime").or().beginGroup()
                .greaterThan("startTime", end).lessThanOrEqualTo("startTime", nextTwoHours)
                .endGroup().endGroup();
    }

    /**
     * Matches dates of today whose start lies from 15 minutes before to 30 minutes after now, and
     * that end at least 15 minutes from now or have no endTime. Example at 14:20: start in [14:05,
     * 14:50) and end at or after 14:35.
     */
    private void applyWhatsOnNowFilter(RealmQuery<EventDate> query, Date start, Date end) {
        Date fifteenMinsBefore = DateUtils.addMinutes(end, -15);
        Date thirtyMinsAfter = DateUtils.addMinutes(end, 30);
        Date fifteenMinsAfter = DateUtils.addMinutes(end, 15);
        query.equalTo("date", start);
        query.beginGroup().greaterThanOrEqualTo("startTime", fifteenMinsBefore)
                .lessThan("startTime", thirtyMinsAfter).endGroup();
        query.beginGroup().isNull("endTime").or()
                .greaterThanOrEqualTo("endTime", fifteenMinsAfter).endGroup();
    }

    private void applyCategoryFilters(final RealmQuery<EventDate> query) {
        // With no filters, no group is opened. Otherwise each key adds its own condition inside
        // one group; Realm joins these with AND, while the values of one key match with OR through
        // in().
        if (!filters.isEmpty()) {
            query.beginGroup();
            for (EventDateFilter key : filters.keySet()) {
                String fieldName = ListUtils.eventDatePath(key);
                if (key == EventDateFilter.DAYS) {
                    // DAYS strings are parsed to Date values, because the day path is compared as
                    // dates.
                    List<Date> dates = getDayDates();
                    query.in(fieldName, dates.toArray(new Date[dates.size()]));
                } else {
                    String[] value = filters.get(key);
                    if (key == EventDateFilter.CATEGORY_IDS) {
                        // Category ids are expanded through RealmUtils for EVENTDATE entities
                        // before matching.
                        value = RealmUtils.expandCategoryIdArray(listQuery.getRealm(), value, EntityType.EVENTDATE);
                    }
                    query.in(fieldName, value);
                }
            }
            query.endGroup();
        }
    }

    private List<Date> getDayDates() {
        // Each DAYS string is parsed with the app date format; strings that fail are logged and
        // dropped, and blockingGet runs the chain synchronously.
        return (List) io.reactivex.Observable.fromArray(filters.get(EventDateFilter.DAYS)).map((io.reactivex.functions.Function<String, Optional>) s -> {
            try {
                return Optional.of(AppUtils.getDateFormat().parse(s));
            } catch (ParseException e) {
                Log.e(TAG, "invalid date '" + s + "'. ignoring...");
                return Optional.empty();
            }
        }).filter((io.reactivex.functions.Predicate<Optional>) Optional::isPresent)
                .map((io.reactivex.functions.Function<Optional, Object>) Optional::get)
                .toList().blockingGet();
    }

    private Set<String> getSearchFields() {
        Set<String> fields = new HashSet<String>();
        fields.add("lowerCaseSearchString");
        fields.add("name");
        fields.add("company");
        fields.add(ListUtils.joinPath("location", "name"));
        fields.add(ListUtils.joinPath("event", "name"));
        // The base fields are always searched; the event location, person names and info text are
        // added only when the matching config flags are on.
        if (AppConfig.getInstance().useEventInheritance) {
            fields.add(ListUtils.joinPath("event", "location", "name"));
        }
        if (AppConfig.getInstance().searchInPersons) {
            fields.add(ListUtils.joinPath("personBindings", "person", "displayName"));
        }
        if (AppConfig.getInstance().searchInInfoTexts) {
            fields.add("infoText");
        }

        return fields;
    }

    @Override
    public ListSize getSize() {
        // Sections group items by the upper-cased first character of orderKey, so every orderKey
        // must be non-empty or charAt throws. Example: keys "apple" and "Bravo" give sections "A"
        // and "B". In lexicographical mode sections show only when there is more than one.
        if (sortOrder == SortMode.LEXICOGRAPHICAL) {
            io.reactivex.functions.Function<RealmObject, String> key = item -> {
                if (item instanceof Event) {
                    return String.valueOf(((Event)item).getOrderKey().charAt(0)).toUpperCase();
                } else if (item instanceof EventDate) {
                    return String.valueOf(((EventDate)item).getOrderKey().charAt(0)).toUpperCase();
                }

                return "";
            };
            return ListUtils.buildSections(sortedItems, key, ListUtils.SectionMode.SHOW_SECTIONS_IF_MORE_THAN_ONE);
        } else {
            io.reactivex.functions.Function<EventDate, String> key = date -> {
                if (sortOrder == SortMode.CHRONOLOGICAL) {
                    return DateUtils.formatDate(date.getDate());
                } else {
                    return String.valueOf(date.getOrderKey().charAt(0)).toUpperCase();
                }
            };

            // Chronological lists always get one section per formatted date; other orders use the
            // default mode.
            ListUtils.SectionMode sectionMode = sortOrder == SortMode.CHRONOLOGICAL ? ListUtils.SectionMode.FORCE_SECTIONS : ListUtils.SectionMode.DEFAULT;
            return listQuery.getSectionsWithMode(key, sectionMode);
        }
    }

    @Override
    public String getQuery() {
        // Favorites and what's-on-now each return their own resource string; every other mode
        // defers to the parent.
        if (favoritesOnly) {
            return AppUtils.getResString(R.string.empty_list_event_favorites);
        } else if (filterMode == ListMode.WHATS_ON_NOW) {
            return AppUtils.getResString(R.string.whatson_empty);
        } else {
            return super.getQuery();
        }
    }

    @Override
    public Rect getPadding() {
        int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.detail_section_card_horizontal_padding);
        // Only the left edge gets padding.
        return new Rect(padding, 0, 0, 0);
    }

    @Override
    public boolean isSearchable() {
        // Search is turned off for the favorites list.
        return !favoritesOnly;
    }

    @Override
    public int getOrder() {
        if (sortOrder == SortMode.LEXICOGRAPHICAL) {
            // Before the first merge, this starts a load without a callback and returns the event
            // count, which leaves out event dates; once merged, the list size is returned.
            if (sortedItems == null) {
                loadItems(null, null);
                return count;
            } else {
                return sortedItems.size();
            }
        } else {
            boolean reloaded = false;
            // If the source is not open, it is opened just for this count and closed again, and
            // listQuery is set back to null so the page returns to the state it was in.
            if (listQuery == null) {
                reload();
                reloaded = true;
            }
            // Counts with no search term but with the same filter clause the list uses.
            int count = listQuery.countRealm(null, getSearchFields(), buildFilterClause());
            if (reloaded) {
                close();
                listQuery = null;
            }

            return count;
        }
    }

    @Override
    public String getDisplayTitle() {
        if (!favoritesOnly) {
            return super.getDisplayTitle();
        }
        // Only favorites show a count. It comes from getOrder, which may run a query or start a
        // load; a title "T" with three favorites becomes "T (3)", and zero shows the plain title.
        long numberOfFavorites = getOrder();
        if (numberOfFavorites > 0) {
            return super.getDisplayTitle() + " (" + numberOfFavorites + ")";
        } else {
            return super.getDisplayTitle();
        }
    }

    @Override
    public BannerPlace getTopBanner() {
        // Each banner key is built once, on first use, from the cache prefix; after that it stays
        // fixed even if the filters change.
        if (sponsorTabBarKey == null) {
            sponsorTabBarKey = getCacheKeyPrefix() + "_SponsorTabBar";
        }

        return super.getTopBanner();
    }

    @Override
    public BannerPlace getBottomBanner() {
        if (sponsorBannerKey == null) {
            sponsorBannerKey = getCacheKeyPrefix() + "_SponsorSplashscreen";
        }

        return super.getBottomBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        if (bottomBannerKey == null) {
            bottomBannerKey = getCacheKeyPrefix() + "_SponsorSandwichBanner";
        }

        return super.getFooterBanner();
    }

    private String getCacheKeyPrefix() {
        // Sections are added in a fixed order: categories, event categories, events, days,
        // locations, then the mode. Example: CATEGORY_IDS {"7","9"} in CURRENT mode gives
        // "date_list_category_7_category_9_current".
        StringBuilder prefix = new StringBuilder("date_list");

        if (filters.containsKey(CATEGORY_IDS)) {
            String[] categories = filters.get(CATEGORY_IDS);
            // A single category is replaced by its category path looked up in Realm, while several
            // categories are appended as raw ids.
            if (categories.length == 1) {
                String categoryId = RealmUtils.getCategoryPath(listQuery.getRealm(), categories[0], EntityType.EVENTDATE);
                prefix.append("_category_").append(categoryId);
            } else {
                for (String category : categories) {
                    prefix.append("_category_").append(category);
                }
            }
        }
        
        if (filters.containsKey(EVENT_CATEGORY_IDS)) {
            String[] eventCategories = filters.get(EVENT_CATEGORY_IDS);
            if (eventCategories.length == 1) {
                String categoryId = RealmUtils.getCategoryPath(listQuery.getRealm(), eventCategories[0], EntityType.EVENT);
                prefix.append("_eventcategory_").append(categoryId);
            } else {
                for (String category : filters.get(EVENT_CATEGORY_IDS)) {
                    prefix.append("_eventcategory_").append(category);
                }
            }
        }

        if (filters.containsKey(EVENT_IDS)) {
            for (String category : filters.get(EVENT_IDS)) {
                prefix.append("_event_").append(category);
            }
        }

        if (filters.containsKey(DAYS)) {
            for (String category : filters.get(DAYS)) {
                prefix.append("_day_").append(category);
            }
        }

        if (filters.containsKey(LOCATION_NAMES)) {
            for (String category : filters.get(LOCATION_NAMES)) {
                prefix.append("_location_").append(category);
            }
        }

        // ALL and TODAY add no suffix.
        switch (filterMode) {
            case CURRENT:
                prefix.append("_current");
                break;
            case UPCOMING:
                prefix.append("_upcoming");
                break;
            case WHATS_ON_NOW:
                prefix.append("_whatson");
                break;
        }

        return prefix.toString();
    }

    /**
     * ALL applies no time window, TODAY limits to today's date, and the other three also compare
     * against the current time of day.
     */
    public enum ListMode {
        ALL, TODAY, CURRENT, UPCOMING, WHATS_ON_NOW
    }
}
