/*
 * Builds match category pages. The category type is fixed to MATCH in the constructor,
 * setCategoryType always throws, and two extra settings are passed on to the page. Every build
 * entry point goes through buildMatchListPageItem. It first rejects selected ids in
 * immediate-persistence mode, then lets the base class create and fill the page, and finally
 * applies the persistence mode and the selected ids.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public class MatchCategoriesListPageItemBuilder extends BaseCategoriesListPageItemBuilder {

    private boolean immediatePersistence = true;
    private Set<String> selectedCategoryIds;

    @Inject MatchCategoriesListPageItemBuilder(Provider provider) {
        super(provider);
        // Assigned to the field directly, because the overridden setter throws.
        this.categoryType = EntityType.MATCH;
    }

    // UNSUPPORTED METHODS
    @Override
    public BaseCategoriesListPageItemBuilder setCategoryType(EntityType list) {
        return rejectCategoryType(list);
    }

    /**
     * Throws on every call. Its declared return type only lets setCategoryType return its result.
     */
    public MatchCategoriesListPageItemBuilder rejectCategoryType(EntityType list) {
        throw new UnsupportedOperationException("category type of " + MatchCategoriesListPageItem.class + " cannot be changed");
    }

    // SETTER METHODS

    public MatchCategoriesListPageItemBuilder setImmediatePersistence(boolean immediatePersistence) {
        this.immediatePersistence = immediatePersistence;
        return this;
    }

    public MatchCategoriesListPageItemBuilder setSelectedCategoryIds
            (Set<String> selectedCategoryIds) {
        this.selectedCategoryIds = selectedCategoryIds;
        return this;
    }

    @Override
    public CategoriesListPageItem buildCategoriesListPageItem() {
        return buildMatchListPageItem();
    }

    @Override
    public ListPageItem buildListPageItem() {
        return buildMatchListPageItem();
    }

    @Override
    public PageItem build() {
        return buildMatchListPageItem();
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.match_interests);
    }

    public MatchCategoriesListPageItem buildMatchListPageItem() {
        // Selected ids are allowed only when taps are collected locally. With the default
        // immediate mode, any non-null set is rejected, so callers must first call
        // setImmediatePersistence(false).
        if (immediatePersistence && selectedCategoryIds != null) {
            throw new UnsupportedOperationException("selectedCategoryIds können nicht im immediatePersistenceMode gesetzt werden");
        }
        // The cast relies on the provider supplying MatchCategoriesListPageItem, which is what the
        // matching Dagger factory passes in.
        MatchCategoriesListPageItem page = (MatchCategoriesListPageItem) super.buildCategoriesListPageItem();
        page.setImmediatePersistence(immediatePersistence);
        // Null is passed through when unset, and the page then keeps its own empty set.
        page.setSelectedCategoryIds(selectedCategoryIds);
        return page;
    }
}
