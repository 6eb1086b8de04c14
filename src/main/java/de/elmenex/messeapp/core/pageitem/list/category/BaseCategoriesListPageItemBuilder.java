/*
 * Collects the settings for a category list page through chained setters that return the concrete
 * builder type B, then copies them into a page object created by the inherited list builder.
 * buildCategoriesListPageItem creates the page, checks that a category type is set and that
 * selected ids come with an entity realm id, and then sets each field on the page. build and
 * buildListPageItem both delegate to it, so every build path goes through the same checks.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Provider;

public abstract class BaseCategoriesListPageItemBuilder<B extends BaseCategoriesListPageItemBuilder<B, P>, P extends CategoriesListPageItem>
    extends ListPageItemBuilder {

    protected EntityType categoryType;
    private String parentCategoryId;
    private String [] categoryIds;
    private String [] selectedCategoryIds;
    private boolean includeParent;
    private String entityRealmId;

    protected BaseCategoriesListPageItemBuilder(Provider provider) {
        super(provider);
    }

    public B setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
        // The unchecked cast to B keeps chained calls typed as the subclass. It holds as long as
        // each subclass names itself as B.
        return (B) this;
    }

    public B setSelectedCategoryIds(String ...ids) {
        // Any non-null value stored here makes buildCategoriesListPageItem require an entity realm
        // id.
        this.selectedCategoryIds = AppUtils.nonNullArray(String.class, ids);
        return (B) this;
    }

    public B setIncludeParent(boolean b) {
        this.includeParent = b;
        return (B) this;
    }

    public B setEntityRealmId(String realmId) {
        this.entityRealmId = realmId;
        return (B) this;
    }

    public B setCategoryType(EntityType categoryType) {
        this.categoryType = categoryType;
        return (B) this;
    }

    public P buildCategoriesListPageItem() {
        @SuppressWarnings("unchecked")
        P p = (P) super.buildListPageItem();
        if (categoryType == null) {
            throw new IllegalArgumentException("category type must be set");
        }
        if (selectedCategoryIds != null && entityRealmId == null) {
            throw new IllegalArgumentException("categorizedItemId must be set when using root categories");
        }
        p.setCategoryType(categoryType);
        p.setParentCategoryId(parentCategoryId);
        p.setSelectedCategoryIds(selectedCategoryIds);
        p.setCategoryIds(categoryIds);
        p.setIncludeParent(includeParent);
        p.setEntityRealmId(entityRealmId);
        return p;
    }

    @Override
    public ListPageItem buildListPageItem() {
        // Callers using the generic list or page API still get the category checks and fields.
        return buildCategoriesListPageItem();
    }

    @Override
    public PageItem build() {
        return buildCategoriesListPageItem();
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.category_categories);
    }
}
