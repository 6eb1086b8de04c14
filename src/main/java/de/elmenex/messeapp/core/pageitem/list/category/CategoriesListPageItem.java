/*
 * Shows one level of categories of a single EntityType as a list page. The database query filters
 * by type, then by parent or given ids, and optionally by a binding to one entity. reload creates
 * a fresh RealmListSource, and loadItems queries it with a query modifier, an orderKey sort and an
 * optional search filter. The loaded rows are kept in items, optionally with the parent category
 * in front and narrowed to descendants of selected categories, and getSize builds sections from
 * them. reload must run before loadItems, getSize or close, since they use loader without a null
 * check. Tapping a row with children opens a page one level deeper, while any other row opens the
 * entity list of its type for that category.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.MergedList;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.customentity.CustomEntitiesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.event.EventsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDatesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.StandBindingsListBuilder;
import de.elmenex.messeapp.core.pageitem.list.news.NewsItemsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.product.ProductsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.trademark.TrademarksListPageItemBuilder;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CategoriesListPageItem extends ListPageItem<Category> {

    @Inject CategoriesListPageItem(PageItemManager pageItemContext, SponsorBannerProvider appDependencies) {
        super(pageItemContext, appDependencies);
    }

    /**
     * Drives the query filter and the tracking, click and banner branches. The builder makes sure
     * it is non-null.
     */
    protected EntityType categoryType;
    protected String[] categoryIds;
    /**
     * Replaced on each reload. close only closes the current instance.
     */
    private RealmListSource<Category, CategoryManager> loader;
    private String entityRealmId;
    private String parentCategoryId;
    /**
     * When non-null, only categories at or below one of these ids stay in the list, rows get an
     * ancestor subtitle, and getSize reports one fixed-size block.
     */
    private Set<String> selectedCategoryIds;

    void setCategoryType(EntityType t) {
        this.categoryType = t;
    }

    private boolean includeParent;
    /**
     * Rows of the last fetch, possibly with the parent in front. This stays null until the first
     * callback.
     */
    private List<Category> items;
    /**
     * True when the last fetch put the parent row in front. getSize then adds a one-row leading
     * section.
     */
    private boolean parentAdded;

    void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    void setSelectedCategoryIds(String[] selectedCategoryIds) {
        if (selectedCategoryIds != null) {
            // Kept as a set so the parent walks in bindView and loadItems use contains lookups. A
            // null array leaves the current value unchanged.
            this.selectedCategoryIds = new HashSet<>(Arrays.asList(selectedCategoryIds));
        }
    }

    void setCategoryIds(String[] categoryTreeIds) {
        this.categoryIds = categoryTreeIds;
    }

    void setEntityRealmId(String entityRealmId) {
        this.entityRealmId = entityRealmId;
    }

    void setIncludeParent(boolean includeParent) {
        this.includeParent = includeParent;
    }

    @Override
    public void reload() {
        // The previous source is closed before it is replaced, so repeated reloads leave only one
        // source open.
        if (loader != null) {
            loader.close();
        }
        loader = new RealmListSource<>(Category.class);
        loader.initialize(CategoryManager.<CategoryManager>builder());
    }

    @Override
    public void close() {
        loader.close();
    }

    @Override
    protected RealmListSource<Category, CategoryManager> getDataSource() {
        return loader;
    }

    /**
     * The tracking name depends on the category type and on which categories are listed.
     */
    @Override
    protected String getTrackingName() {
        // List of items of current category.
        if (parentCategoryId != null) {
            // For example, a product list with parent id 42 is tracked as the string of
            // CATEGORY_LIST_PRODUCT followed by 42. An empty categoryIds array falls through to
            // the top-level name.
            return getListPageId(true) + parentCategoryId;
        } else if (categoryIds != null) {
            // List of items with a single given ID
            if (categoryIds.length == 1) {
                return getListPageId(true) + categoryIds[0];
            // List of items with several given IDs
            } else if (categoryIds.length > 1) {
                return getListPageId(true) + "customCategoryList";
            }
        }
        // List of items in base category.
        return getListPageId(false);
    }

    /**
     * Picks the tracked page for the type: the plain variant for a parent or given ids, and the
     * _ALL variant for the top level. Types without a case, such as STAND_BINDING, yield an empty
     * string.
     */
    private String getListPageId(boolean parentNotRoot) {
        switch (categoryType) {
            case MATCH:
                return (parentNotRoot ? AnalyticsTracker.TrackedPage.CATEGORY_LIST_MATCH : AnalyticsTracker.TrackedPage.CATEGORY_LIST_MATCH_ALL).toString();
            case NEWS:
                return (parentNotRoot ? AnalyticsTracker.TrackedPage.CATEGORY_LIST_NEWS : AnalyticsTracker.TrackedPage.CATEGORY_LIST_NEWS_ALL).toString();
            case PRODUCT:
                return (parentNotRoot ? AnalyticsTracker.TrackedPage.CATEGORY_LIST_PRODUCT : AnalyticsTracker.TrackedPage.CATEGORY_LIST_PRODUCT_ALL).toString();
            case TRADEMARK:
                return (parentNotRoot ? AnalyticsTracker.TrackedPage.CATEGORY_LIST_TRADEMARK : AnalyticsTracker.TrackedPage.CATEGORY_LIST_TRADEMARK_ALL).toString();
            case EVENT:
                return (parentNotRoot ? AnalyticsTracker.TrackedPage.CATEGORY_LIST_EVENT : AnalyticsTracker.TrackedPage.CATEGORY_LIST_EVENT_ALL).toString();
            case EVENTDATE:
                return (parentNotRoot ? AnalyticsTracker.TrackedPage.CATEGORY_LIST_SUBEVENT : AnalyticsTracker.TrackedPage.CATEGORY_LIST_SUBEVENT_ALL).toString();
            case EXHIBITOR:
                return (parentNotRoot ? AnalyticsTracker.TrackedPage.CATEGORY_LIST_EXHIBITOR : AnalyticsTracker.TrackedPage.CATEGORY_LIST_EXHIBITOR_ALL).toString();
            case CUSTOM_ENTITY:
                return (parentNotRoot ? AnalyticsTracker.TrackedPage.CATEGORY_LIST_SPECIAL_FAIR : AnalyticsTracker.TrackedPage.CATEGORY_LIST_SPECIAL_FAIR_ALL).toString();
        }
        return "";
    }

    @Override
    public void onItemClick(View view, Category item) {
        // A row leads deeper only if it has children and is not this page's own parent row. The
        // parent row in front therefore opens its entity list instead of reopening the same level.
        if (!item.getCategoryId().equals(parentCategoryId)
           && item.hasChildCategories()) {
            // drill down into the sub categories
            CategoriesListPageItemBuilder builder = (CategoriesListPageItemBuilder)
                    dataFactory.getCategoryPage().setTitleParts(item.getName());
            builder.setCategoryType(categoryType);
            builder.setParentCategoryId(item.getCategoryId());
            // includeParent puts the tapped category on top of its children, so its own entities
            // stay reachable one level down.
            builder.setIncludeParent(true);
            // Only the type and the parent are set on the new builder. Selected ids, given ids and
            // the entity realm id are not set here.
            builder.buildCategoriesListPageItem().show();
        } else {
            removeFromSchedule(item);
        }
    }

    /**
     * Opens the list of entities of the current category type that belong to the given category.
     */
    private void removeFromSchedule(Category item) {
        // Each case opens the list for its type, filtered to this one category id and titled with
        // the category name. Types without a case fall to the empty default and do nothing.
        switch (categoryType) {
            case EXHIBITOR:
                ExhibitorsListBuilder exhBuilder = dataFactory.getExhibitorListPage();
                ((ExhibitorsListBuilder) ((ExhibitorsListBuilder) exhBuilder.setTitleParts(item.getName()))
                        .setCategoryIds(new String[]{item.getCategoryId()})).build().show();
                return;
            case EVENT:
                EventsListPageItemBuilder eventBuilder = dataFactory.getEventDetailPage();
                ((EventsListPageItemBuilder) eventBuilder.setTitleParts(item.getName()))
                        .withCategoryIds(new String[]{item.getCategoryId()}).build().show();
                return;
            case EVENTDATE:
                EventDatesListPageItemBuilder dateBuilder = dataFactory.getEventDatePage();
                ((EventDatesListPageItemBuilder) ((EventDatesListPageItemBuilder) dateBuilder.setTitleParts(item.getName()))
                        .setCategoryIds(item.getCategoryId())).build().show();
                return;
            case TRADEMARK:
                TrademarksListPageItemBuilder marksBuilder = dataFactory.getTrademarkPage();
                ((TrademarksListPageItemBuilder) marksBuilder.setTitleParts(item.getName()))
                        .setCategoryIds(new String[]{item.getCategoryId()}).build().show();
                return;
            case NEWS:
                NewsItemsListPageItemBuilder newsBuilder = dataFactory.getNewsPage();
                ((NewsItemsListPageItemBuilder) newsBuilder.setTitleParts(item.getName()))
                        .withCategories(new String[]{item.getCategoryId()}).build().show();
                return;
            case PRODUCT:
                ProductsListPageItemBuilder produtcsBuilder = dataFactory.getProductPage();
                ((ProductsListPageItemBuilder) produtcsBuilder.setTitleParts(item.getName()))
                        .setCategoryIds(new String[]{item.getCategoryId()}).createItem().show();
                return;
            case STAND_BINDING:
                StandBindingsListBuilder standBuilder = dataFactory.getStandBindingsPage();
                ((StandBindingsListBuilder) standBuilder.setTitleParts(item.getName()))
                        .setCategoryIdsSorted(item.getCategoryId()).build().show();
                return;
            case MATCH:
                PersonsListPageItemBuilder matchBuilder = dataFactory.getPersonPage();
                ((PersonsListPageItemBuilder) matchBuilder.setTitleParts(item.getName()))
                        .setMode(PersonsListPageItem.PersonsListMode.MATCH_ALL)
                        .withMatchCategoryIds(new String[]{item.getCategoryId()}).buildPersonsListPageItem().show();
                return;
            case CUSTOM_ENTITY:
                CustomEntitiesListPageItemBuilder custEntityBuilder = dataFactory.getCustomEntityPage();
                ((CustomEntitiesListPageItemBuilder) custEntityBuilder.setTitleParts(item.getName()))
                        .withCategoryIds(new String[]{item.getCategoryId()}).build().show();
                return;
            default:
        }
    }

    @Override
    public int countOf(Class<? extends Category> clazz) {
        // Returns the row layout resource, the same one for every Category subclass.
        return R.layout.item_category;
    }

    @Override
    public void bindView(View view, Category item) {
        TextView tv = (TextView) view.findViewById(R.id.listitem_name);
        // A non-empty alias is put before the name with a space, for example alias 1.2 and name
        // Tools give "1.2 Tools".
        String title = item.getAlias();
        if (AppUtils.isEmpty(title)) {
            tv.setText(item.getName());
        } else {
            tv.setText(title + " " + item.getName());
        }
        if (selectedCategoryIds != null) {
            // walk up the parents until a selected category is reached
            Category prev = null;
            Category cat;
            // Afterwards, cat is the first selected category on the path from the item upward, or
            // null if there is none. prev is the category just below cat on that path, or null
            // when the item itself is selected.
            for (cat = item; cat != null; ) {
                if (selectedCategoryIds.contains(cat.getCategoryId())) break;
                prev = cat;
                cat = cat.getParentCategory();
            }
            // With segmentFirstCatLevel off, the subtitle names the selected ancestor itself instead of
            // its child.
            if (!AppConfig.getInstance().segmentFirstCatLevel) {
                prev = cat;
            }
            // Example: A is selected and C lies under B under A. For row C, prev is B, so the
            // subtitle names B, or A when segmentFirstCatLevel is off. For row A itself no subtitle is
            // set.
            if (prev != null && cat != null && !prev.getCategoryId().equals(item.getCategoryId())) {
                TextView tv2 = (TextView) view.findViewById(R.id.listitem_subtitle);
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(String.format(AppUtils.getResString(R.string.ex_detail_inCategory), prev.getName()));
            } else {
                // The subtitle is hidden for a selected row, for a row with no selected ancestor,
                // and, with segmentFirstCatLevel on, for a direct child of the selected category,
                // since there prev is the row itself.
                view.findViewById(R.id.listitem_subtitle).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadItems(ListEngine.ItemsCallback<Category> callback, String search) {
        // Rows are sorted ascending by orderKey, the same key getSize uses for its section
        // letters.
        String[] sortFields = {"orderKey"};
        Sort[] sortOrders = {Sort.ASCENDING};
        SortSpec sortSpec = new SortSpec(sortFields, sortOrders);

        SearchQuery<Category> q = new SearchQuery<>();
        q.searchTerm = search;
        q.queryFunction = createQueryModifier();
        q.sort = sortSpec;
        // A null or empty search adds no in-memory filter. Otherwise the term is lower-cased once
        // and passed to matchesSearch for each row.
        q.filter =  AppUtils.isEmpty(search)
                ? null
                : item -> matchesSearch(search.toLowerCase(), item);
        // The fetched rows are put in a MergedList, to which the parent may be added at index 0
        // below. items is replaced on every callback, so getSize reflects the latest fetch.
        loader.fetch(items -> {
                this.items = new MergedList<>(items);
                // Reset on each fetch, so a search result never keeps the parent section from an
                // earlier load.
                parentAdded = false;
                // The parent row is added only when there is no search, so search results show
                // only the matches.
                if (includeParent && parentCategoryId != null && AppUtils.isEmpty(search)) {
                    CategoryManager categoryManager = loader.getEngine();
                    // The lookup also requires the parent to have this page's type. A parent of
                    // another type is not added.
                    Category parent = categoryManager.findByCategoryId(parentCategoryId, item -> item.getType() == this.categoryType);
                    if (parent != null) {
                        this.items.add(0, parent);
                        parentAdded = true;
                    }
                }
                if (selectedCategoryIds != null) {
                    // keep only the categories below a selected category
                    this.items = io.reactivex.Observable.fromIterable(this.items).filter(x -> {
                        Category cat = x;
                        for (; cat != null; ) {
                            if (selectedCategoryIds.contains(cat.getCategoryId())) break;
                            cat = cat.getParentCategory();
                        }
                        String p = cat == null ? x.getCategoryId() : cat.getCategoryId();
                        return selectedCategoryIds.contains(p);
                    }).toList().blockingGet();
                }
                callback.onItemsLoaded(this.items);
            },
            q);
      }

    /**
     * True if the category or one of its descendants matches the search term.
     */
    private boolean matchesSearch(String search, Category item) {
        // The term must already be lower case. It is checked against both the stored search string
        // and the lower-cased name. All children are visited even after one of them matches.
        boolean found = item.getLowerCaseSearchString().contains(search) || item.getName().toLowerCase().contains(search);
        if (!found) {
            for (Category child : item.getChildren()) {
                boolean matched = matchesSearch(search, child);
                found |= matched;
            }
        }
        return found;
    }

    /**
     * The lambda reads the fields when the query runs, so all settings must be in place before
     * loadItems.
     */
    private Function<RealmQuery<Category>, RealmQuery<Category>> createQueryModifier() {
        return query -> {
            // Consecutive Realm conditions inside the group are joined with AND.
            query.beginGroup();
            query.equalTo("categoryTypeName", categoryType.name());
            // The first matching filter applies: a parent id lists its direct children, otherwise
            // given ids list exactly those categories, otherwise only top-level categories are
            // listed. With an entity realm id, that last rule is skipped, so bound categories of
            // any level match.
            if (parentCategoryId != null) {
                query.equalTo(ListUtils.joinPath("parentCategory", "categoryId"), parentCategoryId);
            } else if (categoryIds != null) {
                query.in("categoryId", categoryIds);
            } else {
                if (entityRealmId == null) {
                    query.isNull("parentCategory");
                }
            }
            // Synthetic categories appear only when showSyntheticCategoriesInLists is on.
            if (!AppConfig.getInstance().showSyntheticCategoriesInLists) {
                query.equalTo("synthetic", false);
            }
            if (entityRealmId != null) {
                applyBindingFilter(query);
            }
            query.endGroup();
            return query;
        };
    }

    private void applyBindingFilter(RealmQuery<Category> query) {
        // A Realm link query across a list field matches when any binding in the list has this
        // entityRealmId.
        query.equalTo(ListUtils.joinPath("categoryBindings", "entityRealmId"), entityRealmId);
    }

    @Override
    public ListSize getSize() {
        // With selected ids the list is one fixed block sized from items, so loadItems must have
        // delivered first.
        if (selectedCategoryIds != null) {
            ListSize size = new ListSize();
            size.dynamic = false;
            size.fixedSize = items.size();
            return size;
        } else {
            ListSize size = loader.getSections((o) -> {
                // Sections are labelled with the upper-cased first character of the order key. An
                // empty key would throw in charAt(0).
                return String.valueOf(((Category) o).getOrderKey().charAt(0)).toUpperCase();
            });
            // The parent row gets its own first section, labelled category_all, with weight 1.
            // Example: 12 rows with the parent and no sections from the source give the sections
            // [all: 1, categories: 11].
            if (parentAdded) {
                if (!size.dynamic) {
                    size.dynamic = true;
                    size.labels.add(AppUtils.getResString(R.string.category_categories));
                    size.weights.add(items.size() - 1);
                }
                size.labels.add(0, AppUtils.getResString(R.string.category_all));
                size.weights.add(0, 1);
            }
            return size;
        }
    }

    @Override
    public BannerPlace getTopBanner() {
        // The key is built once and cached in the inherited field. A list without a parent uses
        // "all" as the path, otherwise the category path from RealmUtils is used. For example, a
        // table name T at the top level yields category_kind_t_cat_all_SponsorTabBar.
        if (sponsorTabBarKey == null) {
            String catPath = parentCategoryId == null ? "all"
                    : RealmUtils.getCategoryPath(getActivity().getRealm(), parentCategoryId, categoryType);
            sponsorTabBarKey = "category_kind_" + categoryType.getTableName().toLowerCase() + "_cat_" + catPath + "_SponsorTabBar";
        }
        return super.getTopBanner();
    }

    @Override
    public BannerPlace getBottomBanner() {
        // Same key scheme with the _SponsorSplashscreen suffix, cached in sponsorBannerKey.
        if (sponsorBannerKey == null) {
            String catPath = parentCategoryId == null ? "all"
                    : RealmUtils.getCategoryPath(getActivity().getRealm(), parentCategoryId, categoryType);
            sponsorBannerKey = "category_kind_" + categoryType.getTableName().toLowerCase() + "_cat_" + catPath + "_SponsorSplashscreen";
        }
        return super.getBottomBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        // Same key scheme with the _SponsorSandwichBanner suffix, cached in bottomBannerKey.
        if (bottomBannerKey == null) {
            String catPath = parentCategoryId == null ? "all"
                    : RealmUtils.getCategoryPath(getActivity().getRealm(), parentCategoryId, categoryType);
            bottomBannerKey = "category_kind_" + categoryType.getTableName().toLowerCase() + "_cat_" + catPath + "_SponsorSandwichBanner";
        }
        return super.getFooterBanner();
    }
}
