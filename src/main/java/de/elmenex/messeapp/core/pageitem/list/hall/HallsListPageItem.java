/*
 * Shows a fixed-size list of halls read from Realm, optionally narrowed by category IDs and realm
 * IDs. A builder hands in the IDs and the click mode through the package-private setters. reload
 * then creates the Realm data source and the LinkListItem that binds rows and handles clicks, so
 * it must run before any loading, binding, sizing or clicking. loadItems combines a fixed sort,
 * the search fields and a filter lambda into a SearchQuery that the data source runs, and close
 * releases the data source.
 */
package de.elmenex.messeapp.core.pageitem.list.hall;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.listitem.LinkListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.hall.Hall;
import de.elmenex.messeapp.core.realm.hall.HallManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class HallsListPageItem extends ListPageItem<Hall> {

    private static final String TAG = "HallsListPageItem";
    /**
     * Created in reload from the inherited dataFactory; onItemClick, countOf and bindView all
     * delegate to it, so each of them needs reload to have run first.
     */
    private LinkListItem clickHandler;
    /**
     * Despite the name, the query filter treats these as category IDs and matches them against
     * exhibitors' categories; they are also passed to the click handler as its URLs. Null or empty
     * disables that filter.
     */
    private String[] hallIds;
    private String[] realmIds;
    private LinkListItem.LinkType clickListener;
    /**
     * Rebuilt on each reload and used by loadItems, getSize and the query filter's Realm lookup.
     */
    private RealmListSource<Hall, HallManager> dataSource;

    @Inject
    HallsListPageItem(PageItemManager pageItemManager, SponsorBannerProvider appContext) {
        super(pageItemManager, appContext);
    }

    void setHallIds(String[] ids) {
        hallIds = ids;
    }

    void setRealmIds(String[] ids) {
        realmIds = ids;
    }

    void setClickListener(LinkListItem.LinkType clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void reload() {
        dataSource = new RealmListSource<>(Hall.class);
        dataSource.initialize(HallManager.builder());
        clickHandler = new LinkListItem(dataFactory);
        clickHandler.setLinkType(clickListener);
        clickHandler.setUrls(hallIds);
    }

    @Override
    public void close() {
        dataSource.close();
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    protected RealmListSource<Hall, HallManager> getDataSource() {
        return dataSource;
    }

    @Override
    protected String getTrackingName() {
        return AnalyticsTracker.TrackedPage.HALL_LIST.toString();
    }

    @Override
    public void onItemClick(View clickedView, Hall hall) {
        clickHandler.onClick(clickedView, hall);
    }

    @Override
    public int countOf(Class<? extends Hall> viewType) {
        // Returns the click handler's layout resource ID whatever viewType is asked for.
        return clickHandler.getLayoutResId();
    }

    @Override
    public void bindView(View clickedView, Hall hall) {
        clickHandler.bind(clickedView, hall);
    }

    @Override
    public void loadItems(final ListEngine.ItemsCallback<Hall> callback, String searchTerm) {
        // Halls always come back in ascending orderKey order, whatever the search term.
        SortSpec resultOrder = new SortSpec(new String[]{"orderKey"}, new Sort[]{Sort.ASCENDING});
        SearchQuery<Hall> query = new SearchQuery<>();
        query.searchTerm = searchTerm;
        query.searchFields = getSearchFields();
        // The modifier is built here, but it reads hallIds, realmIds and the data source's Realm
        // only when the data source applies it.
        query.queryFunction = buildQueryModifier();
        query.sort = resultOrder;
        dataSource.fetch(callback, query);
    }

    private Function<RealmQuery<Hall>, RealmQuery<Hall>> buildQueryModifier() {
        return results -> {
            // The path stands → standBindings → exhibitor → categoryBindings → category →
            // categoryId runs through to-many links, so a hall matches when any exhibitor bound to
            // one of its stands has one of the expanded category IDs.
            if (hallIds != null && hallIds.length > 0) {
                // special treatment of category for hall list
                // expand into subcategories:
                String[] expandedCategoryIds = RealmUtils.expandCategoryIdArray(dataSource.getRealm(), hallIds, EntityType.EXHIBITOR);
                // now query exhibitor's stand bindings:
                results.in(ListUtils.joinPath("stands", "standBindings", "exhibitor", "categoryBindings", "category", "categoryId"), expandedCategoryIds);
            }
            // When both arrays are non-empty, both conditions apply together; for example, hallIds
            // {"c1"} and realmIds {"r1"} keep only halls that match the category path and also
            // have realmId "r1".
            if (realmIds != null && realmIds.length > 0) {
                results.in("realmId", realmIds);
            }
            return results;
        };
    }

    private Set<String> getSearchFields() {
        // A new set is built for each load; it names lowerCaseSearchString and displayName as the
        // fields the query receives along with the search term.
        final Set<String> searchFields = new HashSet<>();
        searchFields.add("lowerCaseSearchString");
        searchFields.add("displayName");
        return searchFields;
    }

    @Override
    public ListSize getSize() {
        ListSize listSize = new ListSize();
        // The size is not dynamic; it is the data source's count at the moment of the call, so it
        // needs reload to have run first.
        listSize.dynamic = false;
        listSize.fixedSize = dataSource.count();
        return listSize;
    }

    @Override
    public BannerPlace getTopBanner() {
        // A key that is already set, whether by a caller or by an earlier call, is kept; only a
        // null key falls back to the hall-list default before the superclass builds the banner.
        if(sponsorTabBarKey == null) {
            sponsorTabBarKey = "organization_hall_list_SponsorTabBar";
        }
        return super.getTopBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        // As with the top banner, only a null key is replaced by the hall-list default.
        if(bottomBannerKey == null) {
            bottomBannerKey = "organization_hall_list_SponsorSandwichBanner";
        }
        return super.getFooterBanner();
    }
}
