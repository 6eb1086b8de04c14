/*
 * Builds one category-filtered StandCell per distinct category found across the entity's stand
 * bindings. bind reads STANDS; a null list returns without attaching anything, and an empty list
 * or stands without categories attach no sections. Categories are gathered in a HashSet, so
 * duplicates merge by Category equality and the order of the attached sections is not fixed.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.hall.StandBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StandsSection extends DetailBlock {

    private final FieldGetter<StandCell.StandSectionKey, Object> source;

    public StandsSection(final FieldGetter<StandCell.StandSectionKey, Object> source) {
        super();

        this.source = source;
    }

    @Override
    public void bind(final DetailPageItem.EntityType entityType) {
        final List<StandBinding> standBindings = getFieldValue(source, StandCell.StandSectionKey.STANDS);
        if(standBindings == null) return;

        final Set<Category> standCategories = new HashSet<>();

        for(final StandBinding standBinding : standBindings) {
            for(final CategoryBinding categoryBinding : standBinding.getCategoryBindings()) {
                standCategories.add(categoryBinding.getCategory());
            }
        }

        // e.g. two stands both carrying category A and one carrying B give two sections.
        for(final Category exhibitor : standCategories) {
            new StandCell(source, exhibitor).attach(context, container, realmId, span, entityType);
        }
    }

    @Override
    public void close() {
    }
}
