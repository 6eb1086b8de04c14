/*
 * Builds TimelinePageItem instances carrying a map from date filters to day strings. Dates are
 * formatted through an Rx pipeline using DateFormatFunction, then stored under
 * EventDateFilter.DAYS. buildPageItem hands the map to the item after the base builder creates it,
 * and build() gives the same result.
 */
package de.elmenex.messeapp.core.timeline;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateFilter;
import de.elmenex.messeapp.core.tools.AppUtils;
import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelinePageItemBuilder extends PageItemBuilder<TimelinePageItemBuilder, TimelinePageItem> {
    private Map<EventDateFilter, String[]> dayMap = new HashMap<>();

    @Override
    public TimelinePageItem build() {
        return buildPageItem();
    }

    @Inject
    TimelinePageItemBuilder(Provider<TimelinePageItem> pageItem) {
        super(pageItem);
    }

    public TimelinePageItemBuilder addDates(Date... dates) {
        dates = AppUtils.nonNullArray(Date.class, dates);

        // Null or empty input leaves the builder unchanged.
        if (dates == null || dates.length == 0) {
            return this;
        }

        // blockingGet waits for the whole formatted list, so the strings are ready before addDays
        // runs.
        List<String> dateStrings = (List<String>) Observable.fromArray(dates)
            .map(DateFormatFunction.of(AppUtils.getDateFormat()))
            .toList()
            .blockingGet();

        return addDays(dateStrings.toArray(new String[dateStrings.size()]));
    }

    public TimelinePageItemBuilder addDays(String... days) {
        days = AppUtils.nonNullArray(String.class, days);

        if (days == null || days.length <= 0) {
            return this;
        }

        // Replaces any earlier DAYS value rather than appending to it; with two calls, only the
        // second is kept.
        dayMap.put(EventDateFilter.DAYS, days);

        return this;
    }

    public TimelinePageItemBuilder setDayMap(Map<EventDateFilter, String[]> dayMap) {
        // Replaces the whole map; later addDays calls write into the supplied map.
        this.dayMap = dayMap;

        return this;
    }

    public TimelinePageItem buildPageItem() {
        TimelinePageItem timelinePageItem = super.build();
        timelinePageItem.setEventGroups(dayMap);

        return timelinePageItem;
    }
}
