/*
 * Collects trademark list filters in a fluent chain and copies them onto the page item returned by
 * the parent build. A setter that is never called leaves its array null, which the page item
 * treats as no filter on that relation.
 */
package de.elmenex.messeapp.core.pageitem.list.trademark;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

public class TrademarksListPageItemBuilder extends ListPageItemBuilder {

    private String[] categoryIds;
    private String[] exhibitorIds;
    private String[] productIds;

    private boolean favoritesOnly;

    @Inject
    TrademarksListPageItemBuilder(Provider<TrademarksListPageItem> pageItemProvider) {
        super(pageItemProvider);
    }

    /**
     * Sorting the array returned by nonNullArray means the banner key built from several
     * categories does not depend on the order callers pass them in.
     */
    public TrademarksListPageItemBuilder setCategoryIds(String... categoryIds) {
        final String[] nonNullCategoryArray = AppUtils.nonNullArray(String.class, categoryIds);
        Arrays.sort(nonNullCategoryArray);

        this.categoryIds = nonNullCategoryArray;
        return this;
    }

    /**
     * Exhibitor and product ids are kept unsorted, so their order carries into the banner key.
     */
    public TrademarksListPageItemBuilder setExhibitorIds(String... exhibitorIds) {
        this.exhibitorIds = AppUtils.nonNullArray(String.class, exhibitorIds);
        return this;
    }

    public TrademarksListPageItemBuilder setProductIds(String... productIds) {
        this.productIds = AppUtils.nonNullArray(String.class, productIds);
        return this;
    }

    /**
     * Once set on a builder, favorites mode cannot be switched off again.
     */
    public TrademarksListPageItemBuilder setFavoritesOnly() {
        this.favoritesOnly = true;
        return this;
    }

    @Override
    public TrademarksListPageItem build() {
        TrademarksListPageItem pageItem = (TrademarksListPageItem) super.build();

        pageItem.setCategoryIds(categoryIds);
        pageItem.setExhibitorIds(exhibitorIds);
        pageItem.setProductIds(productIds);
        pageItem.setFavoritesOnly(favoritesOnly);

        return pageItem;
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.btn_trademarks);
    }
}
