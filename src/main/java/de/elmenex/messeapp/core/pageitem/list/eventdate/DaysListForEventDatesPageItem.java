/*
 * Shows the distinct days on which matching event dates take place, as a one-line-per-day list.
 * The caller must hand over the filter map through setFilters before any other method runs,
 * because tracking, loading, click navigation and banner keys all read it without a null check.
 * loadItems queries Realm asynchronously, keeps the sorted dates in a field that getSize later
 * reads, and passes them to the list callback. A tap opens either a timeline or an event-date list
 * for that single day, passing the same filters on.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import android.view.View;
import android.widget.TextView;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine.ItemsCallback;
import de.elmenex.module.android.listengine.api.ListSize;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.RealmObject;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DaysListForEventDatesPageItem extends ListPageItem<Date> {
    /**
     * Filled only inside the loadItems result callback, so getSize is meaningful only after the
     * first load has delivered results.
     */
    private List<Date> dates;
    /**
     * Maps each filter kind to the accepted values for that Realm field path.
     */
    private Map<EventDateFilter, String[]> filters;

    @Inject
    DaysListForEventDatesPageItem(PageItemManager manager,
                                  SponsorBannerProvider sponsorBannerProvider) {
        super(manager, sponsorBannerProvider);
    }

    /**
     * Stores the map itself, not a copy, so later changes by the caller show up here.
     */
    void setFilters(Map<EventDateFilter, String[]> filters) {
        this.filters = filters;
    }

    @Override
    protected String getTrackingName() {
        // CATEGORY_IDS wins over EVENT_CATEGORY_IDS when both are present; the chosen ids go to
        // AppUtils.join with "_" and the result is appended to the category page name.
        if (filters.containsKey(EventDateFilter.CATEGORY_IDS) || filters.containsKey(EventDateFilter.EVENT_CATEGORY_IDS)) {
            String[] categoryIds = filters.containsKey(EventDateFilter.CATEGORY_IDS) ? filters.get(EventDateFilter.CATEGORY_IDS) : filters.get(EventDateFilter.EVENT_CATEGORY_IDS);
            return TrackedPage.DAY_LIST_SUBEVENT_CATEGORY.toString() + AppUtils.join("_", categoryIds);
        } else {
            return TrackedPage.DAY_LIST_SUBEVENT.toString();
        }
    }

    @Override
    public void onItemClick(View view, Date item) {
        // On tap navigate to day schedule
        if (AppConfig.getInstance().useTimeline) {
            dataFactory.getTimelinePage()
                    .setDayMap(filters)
                    .addDates(new Date[] { item })
                    .build().showOnBackStack();
        } else {
            // The filters are copied into a new HashMap, so the opened page gets its own map; the
            // day becomes both the only date filter and the title.
            EventDatesListPageItemBuilder builder = (EventDatesListPageItemBuilder) dataFactory.getEventDatePage()
                    .setFilters(new HashMap<>(filters));
            ((EventDatesListPageItemBuilder) ((EventDatesListPageItemBuilder) builder.setDates(item))
                    .setSortOrder(SortMode.CHRONOLOGICAL)
                    .setTitleParts(new String[] { DateUtils.formatDate(item) })).build().showOnBackStack();
        }
    }

    @Override
    public int countOf(Class<? extends Date> type) {
        // Returns the same item_string layout id whatever type is asked for, since every row is a
        // plain text line.
        return R.layout.item_string;
    }

    @Override
    public void bindView(View view, Date item) {
        ((TextView) view.findViewById(R.id.listitem_name)).setText(DateUtils.formatDate(item, false));
    }

    @Override
    public void loadItems(ItemsCallback<Date> itemsCallback, String s) {

        RealmQuery<EventDate> query = getActivity().getRealm().where(EventDate.class);
        // Each filter adds one in() condition inside a single group, and Realm ANDs consecutive
        // conditions, so a record must match every key; for example categories {"a","b"} plus a
        // location filter keeps only records in category a or b and at that location.
        if (!filters.isEmpty()) {
            query.beginGroup();
            for (EventDateFilter key : filters.keySet()) {
                final String[] propositions = filters.get(key);
                query.in(ListUtils.eventDatePath(key), propositions);

            }
            query.endGroup();
        }

        // distinct("date") leaves one record per date value before the dates are pulled out, so
        // each day appears once.
        RealmUtils.observeResults(query.distinct("date").findAllAsync(), result -> {
            dates = (List) io.reactivex.Observable.fromIterable(result)
                               .map((Function<EventDate, Date>) EventDate::getDate)
                               .toList()
                               .blockingGet();

            // Sorted ascending by Date, so the list runs chronologically whatever order Realm
            // returned.
            Collections.sort(dates);
            itemsCallback.onItemsLoaded(dates);
        });
    }

    @Override
    public ListSize getSize() {
        ListSize ls = new ListSize();
        ls.dynamic = false;
        // A fixed-size list whose length is the number of distinct days.
        ls.fixedSize = dates.size();
        return ls;
    }

    @Override
    public BannerPlace getTopBanner() {
        // Each banner key is built once and then reused, so it reflects the filters present on the
        // first banner request.
        if (sponsorTabBarKey == null) {
            sponsorTabBarKey = buildCacheKey() + "_SponsorTabBar";
        }
        return super.getTopBanner();
    }

    @Override
    public BannerPlace getBottomBanner() {
        if (sponsorBannerKey == null) {
            sponsorBannerKey = buildCacheKey() + "_SponsorSplashscreen";
        }
        return super.getBottomBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        if (bottomBannerKey == null) {
            bottomBannerKey = buildCacheKey() + "_SponsorSandwichBanner";
        }
        return super.getFooterBanner();
    }

    /**
     * Builds the prefix for banner keys. For ids {"3","5"} it yields
     * "day_list_eventdates_category_3_category_5"; with no category filter it stays
     * "day_list_eventdates".
     */
    private String buildCacheKey() {
        StringBuilder cacheKeyBuilder = new StringBuilder("day_list_eventdates");
        final String[] categoryIds;
        if (filters.containsKey(EventDateFilter.CATEGORY_IDS)) {
            categoryIds = filters.get(EventDateFilter.CATEGORY_IDS);
        } else {
            categoryIds = filters.get(EventDateFilter.EVENT_CATEGORY_IDS);
        }
        // A single id is swapped for its event category path looked up in Realm, while several ids
        // are appended one by one.
        if (categoryIds != null) {
            if (categoryIds.length == 1) {
                String categoryPath = RealmUtils.getCategoryPath(getActivity().getRealm(), categoryIds[0], EntityType.EVENT);
                cacheKeyBuilder.append("_category_").append(categoryPath);
            } else {
                for (String categoryId : categoryIds) {
                    cacheKeyBuilder.append("_category_").append(categoryId);
                }
            }
        }
        return cacheKeyBuilder.toString();
    }

    @Override
    protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
        return null;
    }

    @Override
    public void close() {}

    @Override
    public void reload() {}

    @Override
    public boolean isSearchable() {
        return false;
    }
}
