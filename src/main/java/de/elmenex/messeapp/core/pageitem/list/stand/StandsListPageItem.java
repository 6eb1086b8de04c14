/*
 * Shows stands from Realm sorted by orderKey and searchable by display name, optionally restricted
 * to given exhibitor and category IDs. reload opens the RealmListSource and a StandListItem that
 * binds rows and handles clicks. loadItems, getSize and the bind and click callbacks depend on
 * both, so reload must run first, and close releases the source.
 */
package de.elmenex.messeapp.core.pageitem.list.stand;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.listitem.StandListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandRepository;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class StandsListPageItem extends ListPageItem<Stand> {
    private static final String TAG = "StandsListPageItem";
    /**
     * The builder fills these in; null or empty means no filter on that field.
     */
    private String[] exhibitorIds;
    private String[] categoryIds;
    private RealmListSource<Stand, StandRepository> query;
    private StandListItem rowHandler;

    @Inject
    StandsListPageItem(PageItemManager pageItemManager, SponsorBannerProvider bannerProvider) {
        super(pageItemManager, bannerProvider);
    }

    void setExhibitorIds(String[] ids) {
        exhibitorIds = ids;
    }

    void setCategoryIds(String[] ids) {
        categoryIds = ids;
    }

    @Override
    public void reload() {
        query = new RealmListSource<>(Stand.class);
        query.initialize(StandRepository.newBuilder());
        // The row handler is recreated together with the source on every reload.
        rowHandler = new StandListItem(dataFactory);
    }

    @Override
    public void close() {
        query.close();
    }

    @Override
    protected RealmListSource<Stand, StandRepository> getDataSource() {
        return query;
    }

    @Override
    protected String getTrackingName() {
        return AnalyticsTracker.TrackedPage.HALL_LIST.toString();
    }

    @Override
    public void onItemClick(View view, Stand object) {
        rowHandler.onClick(view, object);
    }

    @Override
    public int countOf(Class<? extends Stand> clazz) {
        // Returns the row handler's layout resource ID, whatever class is passed.
        return rowHandler.getLayoutResId();
    }

    @Override
    public void bindView(View view, Stand object) {
        rowHandler.bind(view, object);
    }

    @Override
    public void loadItems(ListEngine.ItemsCallback<Stand> callback, String searchTerm) {
        String[] sortFields = {"orderKey"};
        Sort[] sortOrders = {Sort.ASCENDING};
        SortSpec sort = new SortSpec(sortFields, sortOrders);
        SearchQuery<Stand> query = new SearchQuery<>();
        query.searchTerm = searchTerm;
        query.searchFields = buildSearchFields();
        query.queryFunction = buildQueryModifier();
        query.sort = sort;
        // The local SearchQuery named query hides the field, so the fetch has to go through
        // this.query.
        this.query.fetch(callback, query);
    }

    private Function<RealmQuery<Stand>, RealmQuery<Stand>> buildQueryModifier() {
        // The filters are read when the source runs the lambda. Both follow links through
        // standBindings, so a stand matches when a binding points to one of the exhibitors and, if
        // categories are also set, a binding points to one of the categories; category IDs are
        // used exactly as given.
        return realmQuery -> {
            if (exhibitorIds != null && exhibitorIds.length > 0) {
                String filterKey = ListUtils.joinPath(
                    "standBindings",
                    "exhibitor",
                    "realmId"
                );
                realmQuery.in(filterKey, exhibitorIds);
            }
            if (categoryIds != null && categoryIds.length > 0) {
                String filterKey = ListUtils.joinPath(
                    "standBindings",
                    "categoryBindings",
                    "category",
                    "categoryId"
                );
                realmQuery.in(filterKey, categoryIds);
            }
            return realmQuery;
        };
    }

    private Set<String> buildSearchFields() {
        Set<String> searchFields = new HashSet<>();
        // Only these two fields are searched; no config flag adds more.
        searchFields.add("lowerCaseSearchString");
        searchFields.add("displayName");
        return searchFields;
    }

    @Override
    public ListSize getSize() {
        // Reports a fixed, non-dynamic size equal to the source's count, with no sections.
        ListSize size = new ListSize();
        size.dynamic = false;
        size.fixedSize = query.count();
        return size;
    }

    @Override
    public BannerPlace getTopBanner() {
        if (sponsorTabBarKey == null) {
            // The key is the same constant for every filter combination and is only set if no key
            // was assigned before.
            sponsorTabBarKey = "organization_hall_list_SponsorTabBar";
        }
        return super.getTopBanner();
    }
}
