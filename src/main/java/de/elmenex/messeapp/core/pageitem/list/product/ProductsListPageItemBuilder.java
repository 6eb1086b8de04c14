/*
 * Collects product list filters through chainable setters and applies them to a
 * ProductsListPageItem obtained from the parent builder. The product button text serves as the
 * default title.
 */
package de.elmenex.messeapp.core.pageitem.list.product;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Collects filter settings and copies them onto the item in createItem. Because build and buildListPageItem
 * both route through createItem, every build path applies the filters.
 */
public class ProductsListPageItemBuilder extends ListPageItemBuilder {
    /**
     * These arrays go to each created item by reference, so every item built by this builder
     * shares the same arrays.
     */
    private String[] categoryIds;
    private String[] exhibitorIds;
    private String[] trademarkIds;
    private boolean favoritesOnly;

    @Inject
    ProductsListPageItemBuilder(Provider itemProvider) {
        super(itemProvider);
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.btn_products);
    }

    public ProductsListPageItemBuilder setCategoryIds(String... ids) {
        String[] stringIds = AppUtils.nonNullArray(String.class, ids);
        // Sorting makes a set of several category IDs produce the same banner key in whatever
        // order they were passed.
        Arrays.sort(stringIds);
        categoryIds = stringIds;
        return this;
    }

    public ProductsListPageItemBuilder setExhibitorIds(String... ids) {
        // Exhibitor and trademark IDs keep the order they were given in, which is also their order
        // in the item's banner key.
        exhibitorIds = AppUtils.nonNullArray(String.class, ids);
        return this;
    }

    public ProductsListPageItemBuilder setTrademarkIds(String... ids) {
        trademarkIds = AppUtils.nonNullArray(String.class, ids);
        return this;
    }

    /**
     * No setter clears the flag, so once this is called, every item this builder creates lists
     * favorites only.
     */
    public ProductsListPageItemBuilder setFavoritesOnly() {
        favoritesOnly = true;
        return this;
    }

    public ProductsListPageItem createItem() {
        // Must call super.buildListPageItem because this class's buildListPageItem calls createItem and would recurse.
        ProductsListPageItem item = (ProductsListPageItem) super.buildListPageItem();
        item.setCategoryIds(categoryIds);
        item.setExhibitorIds(exhibitorIds);
        item.setTrademarkIds(trademarkIds);
        item.setFavoritesOnly(favoritesOnly);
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
