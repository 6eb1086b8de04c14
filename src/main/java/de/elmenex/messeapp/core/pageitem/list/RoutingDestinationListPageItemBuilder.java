/*
 * Builds a RoutingDestinationListPageItem. The inherited buildListPageItem applies the common list
 * settings, then buildItem copies the dates, sort order, highlighted date and hall ids onto the
 * item. build and buildListPageItem both route to buildItem, so either entry point yields a fully
 * configured item.
 */
package de.elmenex.messeapp.core.pageitem.list;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Provider;

public class RoutingDestinationListPageItemBuilder extends ListPageItemBuilder<RoutingDestinationListPageItemBuilder, RoutingDestinationListPageItem> {

    private Date[] dates;
    private RoutingDestinationListPageItem.SortOrder sortOrder;
    private Date highlightedDate;
    private String[] hallIds;

    @Inject
    RoutingDestinationListPageItemBuilder(Provider provider) {
        super(provider);
    }

    public RoutingDestinationListPageItemBuilder withHighlightedDate(Date highlightedDate) {
        this.highlightedDate = highlightedDate;
        return this;
    }

    public RoutingDestinationListPageItemBuilder withHallIds(String... hallIds) {
        this.hallIds = AppUtils.nonNullArray(String.class, hallIds);
        return this;
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.routing_view_planning);
    }

    @Override
    public RoutingDestinationListPageItem buildListPageItem() {
        return buildItem();
    }

    @Override
    public PageItem build() {
        return buildItem();
    }

    public RoutingDestinationListPageItem buildItem() {
        // super.buildListPageItem is required here. buildListPageItem is overridden to call
        // buildItem, so a plain call would recurse without end.
        RoutingDestinationListPageItem pageItem = (RoutingDestinationListPageItem) super.buildListPageItem();

        pageItem.setDates(dates);
        // A null sort order defaults to TIME_AWARE, so time-aware day ordering applies unless
        // CHRONOLOGICAL is set.
        pageItem.setSortOrder(sortOrder == null ? RoutingDestinationListPageItem.SortOrder.TIME_AWARE : sortOrder);
        pageItem.setHighlightedDate(highlightedDate);
        pageItem.setHallIds(hallIds);

        return pageItem;
    }
}
