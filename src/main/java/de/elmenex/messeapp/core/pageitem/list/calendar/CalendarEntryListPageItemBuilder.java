package de.elmenex.messeapp.core.pageitem.list.calendar;

import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * builds a CalendarEntryListPageItem (see {@linkplain CalendarEntryListPageItem})
 * allows to set the filterType to ALL, EXHIBITOR, EVENT_DATE
 *
 */
public class CalendarEntryListPageItemBuilder
    extends ListPageItemBuilder {

    /**
     * Defaults to ALL, so a builder without withFilterType yields both exhibitors and event dates.
     */
    private CalendarEntryListPageItem.FilterType filterType = CalendarEntryListPageItem.FilterType.ALL;

    @Inject
    CalendarEntryListPageItemBuilder(Provider<CalendarEntryListPageItem> p) {
        super(p);
    }

    /**
     * type of results
     *
     * @param filterType exhibitors, eventDate or both
     * @return this builder, to chain calls
     */
    public CalendarEntryListPageItemBuilder withFilterType(CalendarEntryListPageItem.FilterType filterType) {
        this.filterType = filterType;
        return this;
    }

    @Override
    public CalendarEntryListPageItem build() {
        // The cast requires the injected provider to supply CalendarEntryListPageItem. The filter
        // type is applied after super.build().
        CalendarEntryListPageItem item = (CalendarEntryListPageItem) super.build();
        item.setFilterType(filterType);
        return item;
    }
}
