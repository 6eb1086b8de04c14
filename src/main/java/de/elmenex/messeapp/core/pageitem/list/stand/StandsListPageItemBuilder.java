/*
 * Collects exhibitor and category filters for a stands list and applies them to the
 * StandsListPageItem taken from the parent builder, with the exhibitor stands button text as the
 * default title. build and buildListPageItem both route through createItem, so every build path
 * applies the filters.
 */
package de.elmenex.messeapp.core.pageitem.list.stand;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

public class StandsListPageItemBuilder extends ListPageItemBuilder {
    /**
     * These arrays go to each created item by reference.
     */
    private String[] exhibitorIds;
    private String[] categoryIds;

    @Inject
    StandsListPageItemBuilder(Provider itemProvider) {
        super(itemProvider);
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.btn_exhibitor_stands);
    }

    public StandsListPageItemBuilder setExhibitorIds(String... ids) {
        // Always replaces the earlier exhibitor IDs with whatever nonNullArray returns.
        exhibitorIds = AppUtils.nonNullArray(String.class, ids);
        return this;
    }

    public StandsListPageItemBuilder setCategoryIds(String... ids) {
        String[] stringIds = AppUtils.nonNullArray(String.class, ids);
        // Null or empty input is ignored instead of clearing the filter. For example,
        // setCategoryIds("b", "a") followed by setCategoryIds() leaves the IDs as ["a", "b"].
        if (stringIds != null && stringIds.length > 0) {
            Arrays.sort(stringIds);
            categoryIds = stringIds;
        }
        return this;
    }

    public StandsListPageItem createItem() {
        // Must call super.buildListPageItem because this class's buildListPageItem calls createItem and would recurse.
        StandsListPageItem item = (StandsListPageItem) super.buildListPageItem();
        item.setExhibitorIds(exhibitorIds);
        item.setCategoryIds(categoryIds);
        return item;
    }

    @Override
    public ListPageItem buildListPageItem() {
        return createItem();
    }

    @Override
    public PageItem build() {
        return createItem();
    }
}
