/*
 * Shows events from Realm as a searchable list split into sections by first letter, narrowed by
 * the category and day filters a builder supplies. reload creates the RealmListSource and the
 * EventListItem that gives row layout, binding and click handling, so it must run before loading,
 * sizing, binding, clicking or close. loadItems packs the search term, search fields, an orderKey
 * sort and a query modifier into a SearchQuery for the loader. The modifier turns the filter map
 * into Realm predicates and parses the day strings back into dates each time it runs.
 */
package de.elmenex.messeapp.core.pageitem.list.event;

import android.util.Log;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.EventListItem;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.Optional;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.text.ParseException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class EventsListPageItem extends ListPageItem<Event> {

    private static final String TAG = EventsListPageItem.class.getSimpleName();

    private RealmListSource<Event, EventManager> loader;
    /**
     * Holds a key only when the builder got a non-empty value for it; must be set before tracking
     * or loading, since each use dereferences the map.
     */
    private Map<EventFilter, String[]> filters;
    private EventListItem clickHandler;

    @Inject
    EventsListPageItem(PageItemManager pageItemManager, SponsorBannerProvider bannerProvider) {
        super(pageItemManager, bannerProvider);
    }

    void setFilters(Map<EventFilter, String[]> filters) {
        this.filters = filters;
    }

    @Override
    public void reload() {
        loader = new RealmListSource<>(Event.class);
        loader.initialize(EventManager.builder());
        clickHandler = new EventListItem(dataFactory);
    }

    @Override
    public void close() {
        loader.close();
    }

    @Override
    protected String getTrackingName() {
        // With both filters, the template gets the category and day parts, each joined with "_";
        // with one filter, its joined values follow its page name; with none, the plain list name
        // is used.
        if (filters.containsKey(EventFilter.CATEGORY_IDS) && filters.containsKey(EventFilter.DAYS)) {
            String categoryIdParam = AppUtils.join("_", filters.get(EventFilter.CATEGORY_IDS));
            String daysParam = AppUtils.join("_", filters.get(EventFilter.DAYS));
            return StringUtils2.format(AnalyticsTracker.TrackedPage.EVENT_LIST_CATEGORY_DAY_TEMPLATE.toString(), categoryIdParam, daysParam);
        } else if (filters.containsKey(EventFilter.CATEGORY_IDS)) {
            return AnalyticsTracker.TrackedPage.EVENT_LIST_CATEGORY + AppUtils.join("_", filters.get(EventFilter.CATEGORY_IDS));
        } else if (filters.containsKey(EventFilter.DAYS)) {
            return AnalyticsTracker.TrackedPage.EVENT_LIST_BY_DAY + AppUtils.join("_", filters.get(EventFilter.DAYS));
        } else {
            return AnalyticsTracker.TrackedPage.EVENT_LIST.toString();
        }
    }

    @Override
    public void onItemClick(View view, Event item) {
        clickHandler.onClick(view, item);
    }

    @Override
    public int countOf(Class<? extends Event> classType) {
        return clickHandler.getLayoutId();
    }

    @Override
    public void bindView(View convertView, Event obj) {
        clickHandler.bind(convertView, obj);
    }

    @Override
    public ListSize getSize() {
        // The section key is the upper-cased first character of orderKey, e.g. "keynote" goes
        // under "K"; orderKey must be non-empty for charAt(0).
        return loader.getSections(input -> String.valueOf(input.getOrderKey().charAt(0)).toUpperCase());
    }

    @Override
    public void loadItems(final ListEngine.ItemsCallback<Event> callback, String searchTerm) {
        // Sorts by orderKey, the same field the sections are keyed on.
        SortSpec sort = new SortSpec(new String[]{"orderKey"}, new Sort[]{Sort.ASCENDING});
        SearchQuery<Event> query = new SearchQuery<>();
        query.searchTerm = searchTerm;
        query.searchFields = getSearchFields();
        query.queryFunction = buildQueryModifier();
        query.sort = sort;
        loader.fetch(callback, query);
    }

    @Override
    protected RealmListSource<Event, EventManager> getDataSource() {
        return loader;
    }

    private Function<RealmQuery<Event>, RealmQuery<Event>> buildQueryModifier() {
        return query -> {
            // With no filters the query is returned as it came; otherwise all filter predicates
            // sit inside one outer group.
            if (!filters.isEmpty()) {
                query.beginGroup();
                for (EventFilter filter : filters.keySet()) {
                    if (filter == EventFilter.DAYS) {
                        // Parsed on each run of the modifier; if no string parses, this filter
                        // adds no predicate.
                        List<Date> days = parseDays();
                        boolean firstGroup = true;
                        // one group per day, joined by or
                        for (Date dt : days) {
                            if (!firstGroup) {
                                query.or();
                            }
                            query.beginGroup().isNotNull("startDate").or().isNotNull("endDate").endGroup();
                            // For each day dt, keeps events with at least one date set whose start
                            // is on or before dt and whose end is on or after it, e.g. an event
                            // from the 3rd to the 5th matches the 4th.
                            query.beginGroup().lessThanOrEqualTo("startDate", dt).greaterThanOrEqualTo("endDate", dt);
                            query.endGroup();
                            firstGroup = false;
                        }
                        // Days are fully handled above, so the generic in() below is skipped for
                        // them.
                        continue;
                    }
                    String[] value = filters.get(filter);
                    if (filter == EventFilter.CATEGORY_IDS) {
                        // Category ids are widened through RealmUtils.expandCategoryIdArray before
                        // being matched against the event's category path.
                        value = RealmUtils.expandCategoryIdArray(loader.getRealm(), value, EntityType.EVENT);
                    }
                    query.in(ListUtils.eventPath(filter), value);
                }
                query.endGroup();
            }

            return query;
        };
    }

    private List<Date> parseDays() {
        // Runs synchronously through blockingGet and keeps input order; e.g. one valid and one
        // invalid string give one date and one log entry.
        return (List) io.reactivex.Observable.fromArray(filters.get(EventFilter.DAYS))
                .map((Function<String, Optional>) dayString -> {
                    try {
                        // Uses the same AppUtils.getDateFormat the builder formats dates with, so
                        // dates given to withDates come back as equal values.
                        return Optional.of(AppUtils.getDateFormat().parse(dayString));
                    } catch (ParseException e) {
                        Log.e(TAG, "invalid date '" + dayString + "'. ignoring...");
                        return Optional.empty();
                    }
                }).filter((io.reactivex.functions.Predicate<Optional>) Optional::isPresent)
                .map((Function<Optional, Object>) Optional::get)
                .toList().blockingGet();
    }

    /**
     * Builds a new set on each call. infoText is searched only when searchInInfoTexts is enabled.
     */
    public static Set<String> getSearchFields() {
        Set<String> searchFields = new HashSet<>();
        searchFields.add("lowerCaseSearchString");
        searchFields.add("name");
        if (AppConfig.getInstance().searchInInfoTexts) {
            searchFields.add("infoText");
        }
        return searchFields;
    }

    @Override
    public BannerPlace getTopBanner() {
        if (sponsorTabBarKey == null) {
            // Fixed keys, independent of the filters, set only when no key is present yet.
            sponsorTabBarKey = "event_list_SponsorTabBar";
        }
        return super.getTopBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        if (bottomBannerKey == null) {
            bottomBannerKey = "event_list_SponsorSandwichBanner";
        }
        return super.getFooterBanner();
    }
}
