/*
 * Defines a categories list builder fixed to the MATCH entity type. The constructor sets
 * categoryType after the superclass constructor runs. setCategoryType is overridden so that any
 * later attempt to change the type throws.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class MatchCategoriesPageItem extends BaseCategoriesListPageItemBuilder {

    @Override
    protected String getDefaultTitle() {
        // The default title comes from the app's string resources.
        return AppUtils.getResString(R.string.btn_match_categories);
    }

    @Inject
    MatchCategoriesPageItem(Provider listPageItem) {
        super(listPageItem);
        categoryType = EntityType.MATCH;
    }

    @Override
    public BaseCategoriesListPageItemBuilder setCategoryType(EntityType newCategoryType) {
        // Always throws through rejectCategoryChange, so this method never returns normally.
        return rejectCategoryChange(newCategoryType);
    }

    public MatchCategoriesPageItem rejectCategoryChange(EntityType newCategoryType) {
        throw new UnsupportedOperationException("category type of " + MatchCategoriesWithPersonCountsListPageItem.class + " cannot be changed");
    }
    
}
