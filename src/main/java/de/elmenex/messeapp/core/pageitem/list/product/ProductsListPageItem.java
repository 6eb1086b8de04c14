/*
 * Shows a sorted, searchable list of products read from Realm, optionally narrowed to favorites
 * and to given category, exhibitor and trademark IDs. reload opens a RealmListSource and a
 * TrademarkListItem that binds rows and handles clicks; loadItems, getSize and buildKeyPrefix all
 * use that source, so reload must run before them, and close releases it. loadItems and getOrder
 * share one query modifier and one search field set, so the list and the favorites count in the
 * title apply the same filters. Sponsor banner keys are built once from the filter IDs.
 */
package de.elmenex.messeapp.core.pageitem.list.product;

import android.graphics.Rect;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.TrademarkListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.product.ProductRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.util.StringUtils2;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class ProductsListPageItem extends ListPageItem<Product> {
    private static final String TAG = "ProductsListPageItem";
    /**
     * The builder fills in the filter IDs before the item is used; null or empty means no filter
     * on that field.
     */
    private String[] categoryIds;
    private String[] exhibitorIds;
    private String[] trademarkIds;
    /**
     * When true, only products the user marked as favorite are listed, search is disabled and the
     * title shows their count.
     */
    private boolean favoritesOnly;
    private RealmListSource<Product, ProductRepository> query;
    private TrademarkListItem rowHandler;

    @Inject
    ProductsListPageItem(PageItemManager pageItemManager, SponsorBannerProvider bannerProvider) {
        super(pageItemManager, bannerProvider);
        // Filtering is switched off whenever the hideAllFavoriteButtons config flag is set.
        this.filterable = !AppConfig.getInstance().hideAllFavoriteButtons;
    }

    void setCategoryIds(String[] ids) {
        categoryIds = ids;
    }

    void setExhibitorIds(String[] ids) {
        exhibitorIds = ids;
    }

    void setTrademarkIds(String[] ids) {
        trademarkIds = ids;
    }

    void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
    }

    @Override
    public void reload() {
        // Opens a new source on each call; the row handler below is bound to that source's engine,
        // so both are replaced together.
        query = new RealmListSource<>(Product.class);
        query.initialize(ProductRepository.builder());
        rowHandler = new TrademarkListItem(dataFactory, query.getEngine());
    }

    @Override
    public void close() {
        // Releases the source but leaves the field set; getOrder is the only place that also nulls
        // it.
        query.close();
    }

    @Override
    protected RealmListSource<Product, ProductRepository> getDataSource() {
        return query;
    }

    @Override
    protected String getTrackingName() {
        if (favoritesOnly) {
            // Favorites pages are tracked under the favorite list template filled with "product"
            // instead of the plain product list page.
            return StringUtils2.format(AnalyticsTracker.TrackedPage.FAVORITE_LIST_TEMPLATE.toString(),
                    new Object[]{"product"});
        }
        return AnalyticsTracker.TrackedPage.PRODUCT_LIST.toString();
    }

    @Override
    public void onItemClick(View view, Product object) {
        rowHandler.onClick(view, object);
    }

    @Override
    public int countOf(Class<? extends Product> clazz) {
        // Returns the row handler's layout resource ID, whatever class is passed.
        return rowHandler.getLayoutResId();
    }

    @Override
    public Set<Integer> getSelectedIds() {
        return Collections.singleton(R.id.option);
    }

    @Override
    public void bindView(View view, Product object) {
        rowHandler.bind(view, object);
    }

    @Override
    public void loadItems(ListEngine.ItemsCallback<Product> callback, String searchTerm) {
        String[] sortFields = {"orderKey"};
        Sort[] sortOrders = {Sort.ASCENDING};
        SortSpec sort = new SortSpec(sortFields, sortOrders);
        SearchQuery<Product> query = new SearchQuery<>();
        query.searchTerm = searchTerm;
        query.searchFields = buildSearchFields();
        query.queryFunction = buildQueryModifier();
        query.sort = sort;
        // The local SearchQuery named query hides the field of the same name, so the fetch must go
        // through this.query to reach the RealmListSource.
        this.query.fetch(callback, query);
    }

    private Function<RealmQuery<Product>, RealmQuery<Product>> buildQueryModifier() {
        // The lambda reads the filter fields when the source runs it, not when it is built, so
        // filters set later still apply. Every non-empty filter adds another in condition to the
        // same Realm query, so a product must match all of them.
        return realmQuery -> {
            if (favoritesOnly) {
                // Favorites come from the secondary realm, while categories are resolved against
                // the main realm; an empty favorites list returns null before any other filter is
                // added.
                String[] favoriteIds = RealmUtils.getFavoriteIdArray(
                    query.getSecondaryRealm(),
                    UserContentType.PRODUCT
                );
                if (favoriteIds.length > 0) {
                    realmQuery.in("realmId", favoriteIds);
                } else {
                    return null;    // no favorites
                }
            }
            if (categoryIds != null && categoryIds.length > 0) {
                // The filter matches against the array returned by
                // RealmUtils.expandCategoryIdArray rather than the IDs as given.
                String[] joinedIds = RealmUtils.expandCategoryIdArray(
                    query.getRealm(),
                    categoryIds,
                    EntityType.PRODUCT
                );
                String filterKey = ListUtils.joinPath("categoryBindings", "category", "categoryId");
                realmQuery.in(filterKey, joinedIds);
            }
            if (exhibitorIds != null && exhibitorIds.length > 0) {
                String filterKey = ListUtils.joinPath("exhibitors", "realmId");
                realmQuery.in(filterKey, exhibitorIds);
            }
            if (trademarkIds != null && trademarkIds.length > 0) {
                String filterKey = ListUtils.joinPath("trademarks", "realmId");
                realmQuery.in(filterKey, trademarkIds);
            }
            return realmQuery;
        };
    }

    private Set<String> buildSearchFields() {
        // lowerCaseSearchString, name and tag IDs are always searched, and config flags add more.
        // With only searchInInfoTexts and productSearchInTrademarkNames on, the set holds six
        // fields: the three base ones plus description, descriptionTitle and the trademarks' name
        // path.
        Set<String> searchFields = new HashSet<>();
        searchFields.add("lowerCaseSearchString");
        searchFields.add("name");
        searchFields.add(ListUtils.joinPath("tags", "realmId"));
        if (AppConfig.getInstance().searchInInfoTexts) {
            searchFields.add("description");
            searchFields.add("descriptionTitle");
        }
        if (AppConfig.getInstance().searchInCategories) {
            searchFields.add(
                ListUtils.joinPath("categoryBindings", "category", "name")
            );
        }
        if (AppConfig.getInstance().productSearchInOrganizationNames) {
            searchFields.add(ListUtils.joinPath("exhibitors", "name"));
        }
        if (AppConfig.getInstance().productSearchInTrademarkNames) {
            searchFields.add(ListUtils.joinPath("trademarks", "name"));
        }
        return searchFields;
    }

    @Override
    public ListSize getSize() {
        // Groups products into sections by the upper-cased first character of the name, so "apple"
        // and "Avocado" both fall under "A".
        return query.getSections(product -> String.valueOf(product.getName().charAt(0)).toUpperCase());
    }

    @Override
    public boolean isSearchable() {
        return !favoritesOnly;
    }

    @Override
    public int getOrder() {
        // Counts with no search term, using the same fields and modifier as loadItems. If no
        // source is open, one is opened just for the count and then closed and nulled, so an
        // unopened item stays unopened; a source that is already open is left as it is.
        boolean wasClosed = false;
        if (query == null) {
            reload();
            wasClosed = true;
        }
        final int count = query.countRealm(null, buildSearchFields(), buildQueryModifier());
        if (wasClosed) {
            close();
            query = null;
        }
        return count;
    }

    @Override
    public String getDisplayTitle() {
        if (favoritesOnly) {
            // Recounts through getOrder on every call, so 3 favorites give the default title plus
            // " (3)", while none gives the plain title.
            long count = getOrder();
            if (count > 0) {
                return super.getDisplayTitle() + " (" + count + ")";
            }
        }
        return super.getDisplayTitle();
    }

    @Override
    public String getQuery() {
        if (favoritesOnly) {
            return AppUtils.getResString(R.string.empty_list_product_favorites);
        }
        return super.getQuery();
    }

    @Override
    public Rect getPadding() {
        int horizontalPadding = getActivity().getResources().getDimensionPixelSize(
            R.dimen.detail_section_card_horizontal_padding
        );
        // Only the left side gets the card padding; top, right and bottom stay zero.
        return new Rect(horizontalPadding, 0, 0, 0);
    }

    @Override
    public BannerPlace getTopBanner() {
        // Each banner key is derived from buildKeyPrefix once and then cached in the inherited
        // field, so filter changes after the first call do not alter it.
        if (sponsorTabBarKey == null) {
            sponsorTabBarKey = buildKeyPrefix() + "_SponsorTabBar";
        }
        return super.getTopBanner();
    }

    @Override
    public BannerPlace getBottomBanner() {
        if (sponsorBannerKey == null) {
            sponsorBannerKey = buildKeyPrefix() + "_SponsorSplashscreen";
        }
        return super.getBottomBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        if (bottomBannerKey == null) {
            bottomBannerKey = buildKeyPrefix() + "_SponsorSandwichBanner";
        }
        return super.getFooterBanner();
    }

    /**
     * Builds the prefix in a fixed order: categories, then trademarks, then exhibitors under the
     * label organization. A single category is replaced by its path from the main realm, so a
     * source must be open; several categories are appended as raw IDs. For example, no categories,
     * trademark t1 and exhibitors e1 and e2 give
     * product_list_trademark_t1_organization_e1_organization_e2.
     */
    private String buildKeyPrefix() {
        StringBuilder output = new StringBuilder("product_list");
        if (categoryIds != null && categoryIds.length > 0) {
            String categoryPath;
            if (categoryIds.length == 1) {
                categoryPath = RealmUtils.getCategoryPath(
                    query.getRealm(),
                    categoryIds[0],
                    EntityType.PRODUCT
                );
                output.append("_category_").append(categoryPath);
            } else {
                for (String categoryId : categoryIds) {
                    output.append("_category_").append(categoryId);
                }
            }
        }
        if (trademarkIds != null && trademarkIds.length > 0) {
            for (String trademarkId : trademarkIds) {
                output.append("_trademark_").append(trademarkId);
            }
        }
        if (exhibitorIds != null && exhibitorIds.length > 0) {
            for (String exhibitorId : exhibitorIds) {
                output.append("_organization_").append(exhibitorId);
            }
        }
        return output.toString();
    }

    public enum FilterType {
        EXHIBITOR,
        TRADEMARK
    }
}
