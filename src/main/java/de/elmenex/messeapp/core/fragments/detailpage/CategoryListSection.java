/*
 * Lists an entity's category bindings measured against a given set of categories, and opens
 * category or entity pages on taps. Bind sorts the bindings by lowercase category code. It keeps
 * each binding whose category is in the set or has an ancestor in it, and stores an optional
 * subtitle label for each in an ordered map that getItems and bindCell read. With exactly one
 * category in the set, that category becomes the block title and labels name the nearest ancestor
 * below it. Otherwise labels name the matching ancestor.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.category.CategoriesListPageItemBuilder;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CategoryListSection extends DetailListSection<CategoryBinding> {
    /**
     * Keys the entity data getter must answer: the entity's name, the EntityType of its categories
     * and its list of CategoryBinding.
     */
    public enum CategoryKey {
        ENTITY_NAME,
        CATEGORY_TYPE,
        CATEGORY_BINDINGS
    }

    private FieldGetter<CategoryKey, Object> entityData;
    private EntityType categoryType;
    private List<Category> categories;
    private boolean singleCategory;
    /**
     * Insertion order follows the sorted bindings and so fixes cell order; a null value means the
     * cell has no subtitle. Rebuilt on each bind.
     */
    private LinkedHashMap<CategoryBinding, String> categoryLabels;

    public CategoryListSection(FieldGetter<CategoryKey, Object> entityData, List<Category> categories) {
        super();
        this.entityData = entityData;
        this.categories = categories;
        // Read once at construction, so the getter must already answer CATEGORY_TYPE when the
        // section is created.
        categoryType = (EntityType) getFieldValue(entityData, CategoryKey.CATEGORY_TYPE);
        // Fixed here: a one-element list switches the block title, the labels and the page title
        // to single-category mode.
        singleCategory = categories.size() == 1;
    }

    @Override
    public void bind(DetailPageItem.EntityType detailType) {
        if(categories == null) {
            categories = RealmUtils.getCategories(context.getRealm(), categoryType, true);
        }

        List<CategoryBinding> items = (List<CategoryBinding>) getFieldValue(entityData, CategoryKey.CATEGORY_BINDINGS);

        categoryLabels = new LinkedHashMap<>();
        // Sorting before the map is filled makes cells appear alphabetically by code, ignoring
        // case.
        Observable.fromIterable(items)
                .sorted( (binding1, binding2) -> binding1.getCategory().getCode().toLowerCase().compareTo(binding2.getCategory().getCode().toLowerCase()) )
                .doOnNext( binding -> {

                    Category category = binding.getCategory();
                    // A binding whose category is itself in the set gets no subtitle; in
                    // single-category mode it is left out of the map and gets no cell.
                    if (categories.contains(category)) {
                        // show category directly
                        if (!singleCategory) {
                            categoryLabels.put(binding, null);
                        }
                        return;
                    }

                    // Walks up the parents until one is in the set; a binding with no such
                    // ancestor gets no entry and no cell. Example: set {A}, chain C, B, A. In
                    // single mode B is not in the set, so ancestorLabel becomes B; then A matches,
                    // and C is labelled B. In multi mode C is labelled A. If the direct parent
                    // matches in single mode, ancestorLabel is still null and no subtitle shows.
                    String ancestorLabel = null;
                    Category ancestor = category.getParentCategory();
                    while (ancestor != null) {
                        if (categories.contains(ancestor)) {
                            if (singleCategory) {
                                categoryLabels.put(binding, ancestorLabel);
                            }
                            else {
                                categoryLabels.put(binding, ancestor.getName());
                            }
                            break;
                        }
                        ancestorLabel = ancestor.getName();
                        ancestor = ancestor.getParentCategory();
                    }
                })
                .subscribe();

        // Called last, so categoryLabels is filled before anything can call getItems or bindCell.
        super.bind(detailType);
    }

    @Override
    protected int getCellLayout(CategoryBinding item) {
        return R.layout.detail_section_list_cell_compact;
    }

    @Override
    protected List<CategoryBinding> getItems() {
        // Copies the map keys, so cells follow the sorted order built in bind.
        return new ArrayList<>(categoryLabels.keySet());
    }

    @Override
    protected void onCellClicked(View view, CategoryBinding item) {
        Category category = item.getCategory();
        // Leaf categories open the entity list for the category type; others open the category
        // page under this category, with the category itself included.
        if (!category.hasChildCategories()) {
            openEntityList(category);
        }
        else {
            pageItemManager.getCategoryPage()
                    .setCategoryType(categoryType)
                    .setParentCategoryId(category.getCategoryId())
                    .setIncludeParent(true)
                    .setTitleParts(category.getName() )
                    .build()
                    .showOnBackStack();
        }
    }

    private void openEntityList(Category category) {
        // Each entity type uses its own page builder, filtered to the one category id; types not
        // listed open nothing.
        switch (categoryType) {
            case EXHIBITOR:
                pageItemManager.getExhibitorListPage()
                        .setCategoryIds(new String[]{category.getCategoryId()})
                        .setTitleParts(category.getName())
                        .build()
                        .showOnBackStack();
                break;
            case EVENT:
                pageItemManager.getEventDetailPage()
                        .withCategoryIds(new String[]{category.getCategoryId()})
                        .setTitleParts(category.getName())
                        .build()
                        .showOnBackStack();
                break;
            case EVENTDATE:
                pageItemManager.getEventDatePage()
                        .setCategoryIds(category.getCategoryId())
                        .setTitleParts(category.getName())
                        .build()
                        .showOnBackStack();
                break;
            case PRODUCT:
                pageItemManager.getProductPage()
                        .setCategoryIds(new String[]{category.getCategoryId()})
                        .setTitleParts(category.getName())
                        .build()
                        .showOnBackStack();
                break;
            case TRADEMARK:
                pageItemManager.getTrademarkPage()
                        .setCategoryIds(new String[]{category.getCategoryId()})
                        .setTitleParts(category.getName())
                        .build()
                        .showOnBackStack();
                break;
            case NEWS:
                pageItemManager.getNewsPage()
                        .withCategories(new String[]{category.getCategoryId()})
                        .setTitleParts(category.getName())
                        .build()
                        .showOnBackStack();
                break;
            case CUSTOM_ENTITY:
                pageItemManager.getCustomEntityPage()
                        .withCategoryIds(new String[]{category.getCategoryId()})
                        .setTitleParts(category.getName())
                        .build()
                        .showOnBackStack();
                break;
            default:
                break;
        }
    }

    @Override
    protected PageItem getPageItem() {
        String entityName = (String) getFieldValue(entityData, CategoryKey.ENTITY_NAME);
        // Collects the ids of all categories in the set, in list order, for preselection on the
        // category page; the call runs synchronously on this thread.
        String[] categoryIds = ((List<String>) Observable.fromIterable(categories)
                .map( (io.reactivex.functions.Function<Category, String>) Category::getCategoryId )
                .toList()
                .blockingGet())
                .toArray(new String[0]);
        CategoriesListPageItemBuilder builder = pageItemManager.getCategoryPage()
                .setCategoryType(categoryType)
                .setSelectedCategoryIds(categoryIds)
                .setEntityRealmId(realmId)
                .setIncludeParent(true);
        // Single mode gives one title part such as "Food: Acme"; otherwise two parts, the block
        // title and then the entity name.
        if (singleCategory) {
            builder.setTitleParts(categories.get(0).getName() + ": " + entityName);
        }
        else {
            builder.setTitleParts(titleFor(blockData), entityName);
        }
        return builder.build();
    }

    @Override
    protected String titleFor(DetailPageItem.EntityType detailType) {
        if (singleCategory) {
            return categories.get(0).getName();
        }
        else {
            return AppUtils.getResString(R.string.detail_block_list_category);
        }
    }

    @Override
    protected void bindCell(View view, CategoryBinding item) {
        TextView titleView = view.findViewById(R.id.detailcell_title);
        TextView subtitleView = view.findViewById(R.id.detailcell_subtitle);
        // Hidden first, so a binding without a label shows no subtitle.
        subtitleView.setVisibility(View.GONE);
        Category category = item.getCategory();
        // With an alias the title reads alias then name, e.g. "A1 Beverages"; otherwise only the
        // name.
        if (AppUtils.isEmpty(category.getAlias())) {
            titleView.setText(category.getName());
        }
        else {
            titleView.setText(category.getAlias() + " " + category.getName());
        }

        // Only non-null labels from bind show, formatted into a string resource.
        String label = categoryLabels.get(item);
        if(label != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(String.format(AppUtils.getResString(R.string.ex_detail_inCategory), label));
        }
    }
}
