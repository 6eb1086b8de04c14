/*
 * Builds a days list page item through the base builder and hands it this builder's category ids,
 * which limit its day query and the events lists it opens.
 */
package de.elmenex.messeapp.core.pageitem.list.event;

import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class DaysListForEventsPageItemBuilder extends ListPageItemBuilder {

    private String[] categoryIds;

    @Inject
    DaysListForEventsPageItemBuilder(Provider<DaysListForEventsPageItem> provider) {
        super(provider);
    }

    @Override
    public DaysListForEventsPageItem build() {
        DaysListForEventsPageItem pageItem = (DaysListForEventsPageItem) super.build();
        pageItem.setCategoryIds(categoryIds);
        return pageItem;
    }

}
