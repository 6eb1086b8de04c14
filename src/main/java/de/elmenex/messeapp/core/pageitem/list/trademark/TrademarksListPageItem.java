/*
 * Shows trademarks from a Realm-backed list source, narrowed by optional favorite, category,
 * exhibitor and product id filters that the builder sets before use. reload opens the data source
 * and builds the ProductListItem adapter, which then handles binding and clicks. close releases
 * the source again, so loadItems, getSize and the banner keys need reload to have run first.
 * loadItems and getOrder use the same filter from buildFilter and the same search fields from
 * getFieldNames, so the counted total and the fetched list apply the same restrictions. The filter
 * arrays also shape the banner keys, so each filtered list gets its own banner slots.
 */
package de.elmenex.messeapp.core.pageitem.list.trademark;

import android.graphics.Rect;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.listitem.ProductListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.trademark.TrademarkManager;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class TrademarksListPageItem extends ListPageItem<Trademark> {

    private static final String TAG = "TrademarksListPageItem";

    public enum FilterType {
        EXHIBITOR,
        PRODUCT
    }

    /**
     * Null until reload runs and null again after close; getOrder relies on that null to decide
     * whether it must open and close a temporary source.
     */
    private RealmListSource<Trademark, TrademarkManager> dataSource;

    /**
     * Built from the engine of the current data source in reload, so a new adapter comes with
     * every reload.
     */
    private ProductListItem adapter;

    /**
     * Filter ids copied in by the builder; null or empty means no restriction on that relation.
     * The builder sorts the category ids, while exhibitor and product ids keep the order they were
     * given in.
     */
    private String[] categoryIds;
    private String[] exhibitorIds;
    private String[] productIds;

    /**
     * When true, only the user's favorite trademarks are listed, search is off, the tracking name
     * and empty text change and the title shows the count.
     */
    private boolean favoritesOnly;

    @Inject
    TrademarksListPageItem(PageItemManager pageManager, SponsorBannerProvider sponsorBannerProvider) {
        super(pageManager, sponsorBannerProvider);

        // Read once at construction, so later changes to hideAllFavoriteButtons do not affect this page item.
        filterable = !AppConfig.getInstance().hideAllFavoriteButtons;
    }

    void setCategoryIds(String[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    void setExhibitorIds(String[] exhibitorIds) {
        this.exhibitorIds = exhibitorIds;
    }

    void setProductIds(String[] productIds) {
        this.productIds = productIds;
    }

    void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
    }

    @Override
    public void reload() {
        // Each call builds a new source and initializes it with a TrademarkManager builder before
        // the adapter takes its engine.
        dataSource = new RealmListSource<>(Trademark.class);
        dataSource.initialize(TrademarkManager.builder());

        adapter = new ProductListItem(dataFactory, dataSource.getEngine());
    }

    @Override
    public void close() {
        dataSource.close();
        dataSource = null;
    }

    @Override
    protected RealmListSource<Trademark, TrademarkManager> getDataSource() {
        return dataSource;
    }

    @Override
    protected String getTrackingName() {
        // For favorites the shared favorite-list template is filled with "trademark"; otherwise
        // the fixed trademark list page name is used.
        if (favoritesOnly) {
            return StringUtils2.format(AnalyticsTracker.TrackedPage.FAVORITE_LIST_TEMPLATE.toString(), new Object[]{"trademark"});
        }

        return AnalyticsTracker.TrackedPage.TRADEMARK_LIST.toString();
    }

    @Override
    public void onItemClick(View view, Trademark trademark) {
        adapter.onClick(view, trademark);
    }

    @Override
    public int countOf(Class<? extends Trademark> cls) {
        return adapter.getLayoutResId();
    }

    @Override
    public Set<Integer> getSelectedIds() {
        return Collections.singleton(R.id.option);
    }

    @Override
    public void bindView(View view, Trademark item) {
        adapter.bind(view, item);
    }

    @Override
    public void loadItems(ListEngine.ItemsCallback<Trademark> callback, String searchTerm) {
        // Results are always ordered by orderKey ascending, whatever the search term.
        String[] field = new String[]{"orderKey"};
        Sort[] order = new Sort[]{Sort.ASCENDING};
        SortSpec sort = new SortSpec(field, order);

        SearchQuery<Trademark> query = new SearchQuery<>();
        query.searchTerm = searchTerm;
        // The search term is matched against the field set from getFieldNames, which depends on
        // the AppConfig flags at the time of the call.
        query.searchFields = getFieldNames();
        // The lambda reads favoritesOnly, the id arrays and the realms only when the data source
        // applies it, not when it is built.
        query.queryFunction = buildFilter();
        query.sort = sort;

        dataSource.fetch(callback, query);
    }

    // Returns null when only favorites are shown and there are none, so nothing is listed.
    private Function<RealmQuery<Trademark>, RealmQuery<Trademark>> buildFilter() {
        return realmResults -> {
            if (favoritesOnly) {
                // Favorite ids come from the secondary realm, while categories are expanded
                // against the primary realm.
                final String[] favoriteIdArray = RealmUtils.getFavoriteIdArray(dataSource.getSecondaryRealm(), UserContentType.TRADEMARK);
                if (favoriteIdArray.length <= 0) {
                    return null;
                }

                // Each restriction is added to the same query object, so all active filters must
                // match together.
                realmResults.in("realmId", favoriteIdArray);
            }
            if (categoryIds != null && categoryIds.length > 0) {
                // The raw category ids pass through RealmUtils.expandCategoryIdArray for trademark
                // categories, and the query matches the expanded array, not the ids as given.
                final String[] expandedCategoryIdArray = RealmUtils.expandCategoryIdArray(dataSource.getRealm(), categoryIds, EntityType.TRADEMARK);
                realmResults.in(ListUtils.joinPath("categoryBindings", "category", "categoryId"), expandedCategoryIdArray);
            }
            if (exhibitorIds != null && exhibitorIds.length > 0) {
                // Matches trademarks linked to any of the given exhibitors through the exhibitors
                // relation, by their realmId.
                realmResults.in(ListUtils.joinPath("exhibitors", "realmId"), exhibitorIds);
            }
            if (productIds != null && productIds.length > 0) {
                realmResults.in(ListUtils.joinPath("products", "realmId"), productIds);
            }

            return realmResults;
        };
    }

    /**
     * A new set is built on each call, so the AppConfig search flags are read afresh for every
     * load and count. The three base fields are always searched; description, category name,
     * exhibitor name and product name fields are added only when their flag is on.
     */
    private Set<String> getFieldNames() {
        Set<String> fieldNames = new HashSet<>();

        fieldNames.add("lowerCaseSearchString");
        fieldNames.add("name");
        fieldNames.add(ListUtils.joinPath("tags", "realmId"));

        if (AppConfig.getInstance().searchInInfoTexts) {
            fieldNames.add("description");
            fieldNames.add("descriptionTitle");
        }
        if (AppConfig.getInstance().searchInCategories) {
            fieldNames.add(ListUtils.joinPath("categoryBindings", "category", "name"));
        }
        if (AppConfig.getInstance().trademarkSearchInOrganizationNames) {
            fieldNames.add(ListUtils.joinPath("exhibitors", "name"));
        }
        if (AppConfig.getInstance().trademarkSearchInProductNames) {
            fieldNames.add(ListUtils.joinPath("products", "name"));
        }

        return fieldNames;
    }

    @Override
    public ListSize getSize() {
        // Sections are keyed by the upper-cased first character of each name, e.g. "nova" falls
        // under "N".
        return dataSource.getSections(trademark -> String.valueOf(trademark.getName().charAt(0)).toUpperCase());
    }

    @Override
    public boolean isSearchable() {
        // Favorites lists cannot be searched; the full list and the filtered lists can.
        return !favoritesOnly;
    }

    @Override
    public int getOrder() {
        // Opens a temporary data source if none is open yet and closes it again afterwards.
        boolean exclusiveDataSource = dataSource == null;
        if (exclusiveDataSource) {
            reload();
        }

        // Counts with the same search fields and filter that loadItems uses.
        final int count = dataSource.countRealm(null, getFieldNames(), buildFilter());

        if (exclusiveDataSource) {
            close();
        }

        return count;
    }

    @Override
    public String getDisplayTitle() {
        if (favoritesOnly) {
            // Each read of the title may open and close a temporary data source through getOrder.
            // With three favorites the title becomes the base title plus " (3)"; with none it
            // stays the base title.
            final long order = getOrder();
            if (order > 0) {
                return super.getDisplayTitle() + " (" + order + ')';
            }
        }

        return super.getDisplayTitle();
    }

    @Override
    public String getQuery() {
        if (favoritesOnly) {
            // Favorites lists show their own empty-list string resource instead of the inherited
            // query.
            return AppUtils.getResString(R.string.empty_list_trademark_favorites);
        }

        return super.getQuery();
    }

    @Override
    public Rect getPadding() {
        // Only the left edge gets the card's horizontal padding; top, right and bottom stay 0.
        final int horizontalPadding = getActivity().getResources().getDimensionPixelSize(R.dimen.detail_section_card_horizontal_padding);

        return new Rect(horizontalPadding, 0, 0, 0);
    }

    @Override
    public BannerPlace getTopBanner() {
        // Each banner key is computed once on first request and cached in the inherited field, so
        // filters set after that request no longer change it.
        if (sponsorTabBarKey == null) {
            sponsorTabBarKey = buildBannerKeyPrefix() + "_SponsorTabBar";
        }

        return super.getTopBanner();
    }

    @Override
    public BannerPlace getBottomBanner() {
        if (sponsorBannerKey == null) {
            sponsorBannerKey = buildBannerKeyPrefix() + "_SponsorSplashscreen";
        }

        return super.getBottomBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        if (bottomBannerKey == null) {
            bottomBannerKey = buildBannerKeyPrefix() + "_SponsorSandwichBanner";
        }

        return super.getFooterBanner();
    }

    /**
     * Example: categories {"c1","c2"}, product "p4" and exhibitor "e9" give
     * trademark_list_category_c1_category_c2_product_p4_organization_e9. A single category is
     * replaced by its path from RealmUtils, which reads the realm, so the data source must be open
     * then. The builder sorts the category ids, so callers can pass them in any order and still
     * get the same key.
     */
    private String buildBannerKeyPrefix() {
        final StringBuilder builder = new StringBuilder("trademark_list");

        if (categoryIds != null && categoryIds.length > 0) {
            if (categoryIds.length == 1) {
                String categoryPath = RealmUtils.getCategoryPath(dataSource.getRealm(), categoryIds[0], EntityType.TRADEMARK);
                builder.append("_category_").append(categoryPath);
            } else {
                for (String categoryId : categoryIds) {
                    builder.append("_category_").append(categoryId);
                }
            }
        }
        if (productIds != null && productIds.length > 0) {
            for (String productId : productIds) {
                builder.append("_product_").append(productId);
            }
        }
        if (exhibitorIds != null && exhibitorIds.length > 0) {
            for (String exhibitorId : exhibitorIds) {
                builder.append("_organization_").append(exhibitorId);
            }
        }

        return builder.toString();
    }
}
