/*
 * Splits an entity's category bindings into one or more category list sections and attaches them
 * into this block's container. On bind it reads the category type from the shared field getter and
 * loads the categories for that type. Depending on a global config flag, it then creates a
 * CategoryListSection per category or one for all of them. Every subsection gets the same entity
 * data getter, so all of them filter the same list of bindings.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.RealmUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryGroupSection extends DetailBlock {
    /**
     * Must answer CATEGORY_TYPE with an EntityType here, and ENTITY_NAME and CATEGORY_BINDINGS for
     * the subsections.
     */
    private final FieldGetter<CategoryListSection.CategoryKey, Object> entityData;

    public CategoryGroupSection(FieldGetter<CategoryListSection.CategoryKey, Object> entityData) {
        this.entityData = entityData;
    }

    private DetailListSection<CategoryBinding> createCategorySection(List<Category> categories) {
        return new CategoryListSection(entityData, categories);
    }

    @Override
    public void bind(DetailPageItem.EntityType detailType) {
        // The cast fails unless the getter returns an EntityType for this key.
        EntityType categoryType = (EntityType) getFieldValue(this.entityData, CategoryListSection.CategoryKey.CATEGORY_TYPE);
        List<Category> categories = RealmUtils.getCategories(context.getRealm(), categoryType, true);
        List<DetailListSection<CategoryBinding>> subsections = new ArrayList<>();
        // With segmentFirstCatLevel each category gets its own section in single-category mode; otherwise
        // one section covers all categories.
        if (AppConfig.getInstance().segmentFirstCatLevel) {
            Observable.fromIterable(categories)
                    .forEach( category -> subsections.add(createCategorySection(Collections.singletonList(category))));
        }
        else {
            // If only one category exists, this single section still runs in single-category mode,
            // because that mode depends only on list size.
            subsections.add(createCategorySection(categories));
        }

        for (DetailListSection<CategoryBinding> subsection : subsections) {
            // Each subsection gets the same activity, layout, entity id and span. The fetched list
            // is passed in, so subsections do not fetch it again.
            subsection.attach(this.context, this.container, this.realmId, this.span, detailType);
        }
    }

    /**
     * Subsections are not kept after attach, so there is nothing to close here.
     */
    @Override
    public void close() {

    }
}
