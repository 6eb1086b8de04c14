/*
 * Builds the days-list page item: both build paths go through createDaysListItem, which takes the
 * item the parent builder produces, casts it to the days-list type and hands it the builder's
 * filters. Date and id inputs are rejected with UnsupportedOperationException, and so are the
 * deprecated list helpers that delegate to them.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Provider;

public class DaysListForEventDatesBuilder extends EventDateListPageItemBuilder {
    @Inject
    DaysListForEventDatesBuilder(Provider itemProvider) {
        super(itemProvider);
    }

    @Deprecated
    public DaysListForEventDatesBuilder withDates(Date... dates) {
        throw new UnsupportedOperationException("unsupported for days list");
    }

    @Deprecated
    public DaysListForEventDatesBuilder withIds(String... ids) {
        throw new UnsupportedOperationException("unsupported for days list");
    }

    public DaysListForEventDatesPageItem createDaysListItem() {
        // super.buildListPageItem() must yield a DaysListForEventDatesPageItem, or this cast throws
        // ClassCastException.
        DaysListForEventDatesPageItem daysListForEventDatesPageItem = (DaysListForEventDatesPageItem) super.buildListPageItem();

        daysListForEventDatesPageItem.setFilters(filters);

        return daysListForEventDatesPageItem;
    }

    @Override
    public PageItem build() {
        return createDaysListItem();
    }

    /**
     * This does not recurse, because createDaysListItem calls the parent's buildListPageItem
     * rather than this override.
     */
    @Override
    public ListPageItem buildListPageItem() {
        return createDaysListItem();
    }

    @Deprecated
    public ListPageItemBuilder createListForDates(Date[] dates) {
        return withDates(dates);
    }

    @Deprecated
    public ListPageItemBuilder createListForIds(String[] ids) {
        return withIds(ids);
    }
}
