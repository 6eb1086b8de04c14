/*
 * Collects category and day filters into a map and hands that same map to each page item it
 * builds. Null entries are dropped, and an empty result leaves a filter unset, so the item only
 * sees keys with values. A repeated call replaces the earlier value. Dates are first formatted
 * into day strings, the form the page item parses back.
 */
package de.elmenex.messeapp.core.pageitem.list.event;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class EventsListPageItemBuilder extends ListPageItemBuilder {

    private Map<EventFilter, String[]> filters = new HashMap<>();

    @Inject
    EventsListPageItemBuilder(Provider<EventsListPageItem> provider) {
        super(provider);
    }

    public EventsListPageItemBuilder withCategoryIds(String... categoryIds) {
        String[] filteredCategoryIds = AppUtils.nonNullArray(String.class, categoryIds);
        if (filteredCategoryIds != null && filteredCategoryIds.length > 0) {
            // Sorts in place, so the tracking name does not depend on caller order; the order is
            // lexicographic, e.g. {"9","10"} becomes {"10","9"}.
            Arrays.sort(filteredCategoryIds);
            filters.put(EventFilter.CATEGORY_IDS, filteredCategoryIds);
        }
        return this;
    }

    public EventsListPageItemBuilder withDates(Date... dates) {
        Date[] filteredDates = AppUtils.nonNullArray(Date.class, dates);
        if (filteredDates == null || filteredDates.length == 0) {
            return this;
        }
        // Formats each date with AppUtils.getDateFormat, blocking until the whole list is built.
        List<String>  strings = (List<String>) io.reactivex.Observable.fromArray(filteredDates)
                .map(DateFormatFunction.of(AppUtils.getDateFormat())).toList().blockingGet();
        return withDayStrings(strings.toArray(new String[strings.size()]));
    }

    public EventsListPageItemBuilder withDayStrings(String... dayStrings) {
        String[] filteredDayStrings = AppUtils.nonNullArray(String.class, dayStrings);
        if (filteredDayStrings != null && filteredDayStrings.length > 0) {
            filters.put(EventFilter.DAYS, filteredDayStrings);
        }
        return this;
    }

    @Override
    public EventsListPageItem build() {
        EventsListPageItem pageItem = (EventsListPageItem) super.build();
        // Passes the map itself, not a copy, so later with… calls on this builder also change
        // items already built.
        pageItem.setFilters(filters);
        return pageItem;
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.btn_programm_events);
    }

}
