/*
 * Lists each distinct day on which at least one event takes place, optionally only for events in
 * given categories, and opens an events list for the tapped day. loadItems queries events in the
 * activity's Realm asynchronously, folds their start, end and in-between dates into a sorted list,
 * stores it in dates and hands it to the callback. getSize later reads that stored list. The
 * category ids set by the builder feed the query, the tracking name, the onward events list and
 * the banner keys.
 */
package de.elmenex.messeapp.core.pageitem.list.event;

import android.view.View;
import android.widget.TextView;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.DateRanges;

import io.realm.RealmQuery;
import io.realm.RealmObject;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class DaysListForEventsPageItem extends ListPageItem<Date> {

    /**
     * Null or empty means no category filter.
     */
    private String[] categoryIds;
    /**
     * Sorted distinct dates from the latest delivered query result; null until the first result
     * arrives.
     */
    private List<Date> dates;

    @Inject
    DaysListForEventsPageItem(PageItemManager pageItemManager, SponsorBannerProvider bannerProvider) {
        super(pageItemManager, bannerProvider);
    }

    void setCategoryIds(String[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    @Override
    protected String getTrackingName() {
        if (categoryIds == null || categoryIds.length == 0) {
            return AnalyticsTracker.TrackedPage.DAY_LIST_EVENT.toString();
        } else {
            // Example: ids {"4","12"} give the category page name followed by the ids joined with
            // "_" through AppUtils.join.
            return AnalyticsTracker.TrackedPage.DAY_LIST_EVENT_CATEGORY.toString() + AppUtils.join("_", categoryIds);
        }
    }

    @Override
    public void onItemClick(View view, Date item) {
        // Opens an events list narrowed to the tapped day and titled with that date; withDates
        // turns the date into a day string for the DAYS filter.
        EventsListPageItemBuilder eventsListBuilder = (EventsListPageItemBuilder) dataFactory.getEventDetailPage()
                .withDates(item)
                .setTitleParts(DateUtils.formatDate(item));
        // Passes the same categories on, so the day's list stays within them.
        eventsListBuilder.withCategoryIds(categoryIds);
        eventsListBuilder.build().showOnBackStack();
    }

    @Override
    public int countOf(Class<? extends Date> classType) {
        return R.layout.item_string;
    }

    @Override
    public void bindView(View convertView, Date obj) {
        TextView title = (TextView) convertView.findViewById(R.id.listitem_name);
        title.setText(DateUtils.formatDate(obj, false));
    }

    @Override
    public void loadItems(final ListEngine.ItemsCallback<Date> callback, String searchTerm) {
        RealmQuery<Event> query = getActivity().getRealm().where(Event.class);
        // An empty array skips the in() filter, so no categories means all events.
        if (categoryIds != null  && categoryIds.length > 0) {
            query.in(ListUtils.eventPath(EventFilter.CATEGORY_IDS), categoryIds);
        }
        // The block runs when the async results are delivered, so dates is filled after loadItems
        // returns.
        RealmUtils.observeResults(query.findAllAsync(), events -> {
            // collect every day covered by at least one event
            final Set<Date> parsedDates = new HashSet<Date>();
            for (Event e : events) {
                // Start and end are added even when null; the single remove(null) below clears
                // them.
                parsedDates.add(e.getStartDate());
                parsedDates.add(e.getEndDate());
                if(e.getStartDate() != null && e.getEndDate() != null){
                    // Only events with both ends set add the days in between; the set keeps one
                    // entry per equal Date, so a day shared by several events appears once.
                    parsedDates.addAll(DateRanges.between(e.getStartDate(), e.getEndDate()));
                }
            }
            parsedDates.remove(null);
            dates = new LinkedList<>();
            dates.addAll(parsedDates);
            Collections.sort(dates);
            callback.onItemsLoaded(dates);
        });
    }

    @Override
    public ListSize getSize() {

        ListSize s = new ListSize();
        s.dynamic = false;
        // Needs a delivered load first; the list is fixed-size, one row per stored date.
        s.fixedSize = dates.size();
        return s;
    }

    @Override
    public void reload() {

    }

    @Override
    public void close() {

    }

    @Override
    public BannerPlace getTopBanner() {
        // Each key is built once and cached in the inherited field, so a category change after the
        // first call leaves it as it was.
        if (sponsorTabBarKey == null) {
            sponsorTabBarKey = getBannerKeyPrefix() + "_SponsorTabBar";
        }
        return super.getTopBanner();
    }

    @Override
    public BannerPlace getBottomBanner() {
        if (sponsorBannerKey == null) {
            sponsorBannerKey = getBannerKeyPrefix() + "_SponsorSplashscreen";
        }
        return super.getBottomBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        if (bottomBannerKey == null) {
            bottomBannerKey = getBannerKeyPrefix() + "_SponsorSandwichBanner";
        }
        return super.getFooterBanner();
    }

    private String getBannerKeyPrefix() {
        // Example: ids {"7","9"} give "day_list_events_category_7_category_9"; a single id uses
        // its category path from Realm instead; null or empty ids leave just "day_list_events".
        StringBuilder keyBuilder = new StringBuilder("day_list_events");

        if (categoryIds != null) {
            if (categoryIds.length == 1) {
                String path = RealmUtils.getCategoryPath(getActivity().getRealm(), categoryIds[0], EntityType.EVENT);
                keyBuilder.append("_category_").append(path);
            } else {
                for (String catId : categoryIds) {
                    keyBuilder.append("_category_").append(catId);
                }
            }
        }

        return keyBuilder.toString();
    }

    @Override
    protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
        return null;
    }

    @Override
    public boolean isSearchable() {
        return false;
    }
}
