/*
 * Shows a filtered list of exhibitors, with ranked "top of the list" entries and main-stand
 * exhibitors pinned above the alphabetical rows. reload builds a Realm-backed source from the
 * current filter map, and loadItems fetches rows from it, computes the pinned subsets and inserts
 * them at the front. getSize then reads those same fields to add labelled section headings over
 * the letter sections. Filters must be set before reload, and loadItems must run before getSize,
 * because both work on state that earlier calls leave in the fields. Clicks, binding, actions,
 * tracking names and banner keys are all derived from the same filter map.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import android.graphics.Rect;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.MergedList;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.listing.exhibitor.ExhibitorListSource;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.hall.StandBindingType;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine.ItemsCallback;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.listengine.recycler.ChangeLog;
import de.elmenex.module.android.listengine.recycler.ItemEventListener;
import de.elmenex.module.android.listengine.recycler.ListEngineAdapter.UpdateCallback;
import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ExhibitorsListPageItem extends ListPageItem<ExhibitorRealmObject> implements ItemEventListener<ExhibitorRealmObject> {

    /**
     * List handed to the engine by loadItems; after pinning, pinned objects sit at the front and
     * also at their regular positions.
     */
    private List<ExhibitorRealmObject> items;
    /**
     * Ranked entries pinned at the top; null until the first loadItems, which getSize checks for.
     */
    private List<ExhibitorRealmObject> favoriteItems;
    /**
     * Exhibitors whose matching stand binding is MAIN; stays null unless a STAND_IDS filter is
     * present, and is cleared when it would not leave any regular rows.
     */
    private List<ExhibitorRealmObject> masterItems;

    private ExhibitorListSource<ExhibitorRealmObject, ExhibitorRepository> adapter;
    private Map<ExhibitorFilter, String[]> filters;

    private ExhibitorListItem itemHandler;

    public enum FilterKey { PRODUCT, TRADEMARK, NEWS_ITEM }

    @Override
    public RealmListSource getDataSource() {
        return getAdapter();
    }

    @Inject
    ExhibitorsListPageItem(PageItemManager pageItemManager, SponsorBannerProvider bannerProvider) {
        super(pageItemManager, bannerProvider);
        // Lists become non-filterable when the app config hides every favorite button.
        filterable = !AppConfig.getInstance().hideAllFavoriteButtons;
    }

    void setFilters(Map<ExhibitorFilter, String[]> filters) {
        this.filters = filters;
    }

    @Override
    public void reload() {
        // A fresh source is built from whatever filters hold now, so setFilters must be called
        // before reload for a change to take effect.
        adapter = new ExhibitorListSource<>(ExhibitorRealmObject.class, filters);
        adapter.initialize(ExhibitorRepository.builder());
        // The handler takes the new source's engine, so it is replaced on every reload along with
        // the adapter.
        itemHandler = new ExhibitorListItem(dataFactory, adapter.getEngine());
    }

    @Override
    public void close() {
        // Requires reload to have run first, since adapter is only assigned there.
        adapter.close();
    }

    public ExhibitorListSource<ExhibitorRealmObject, ExhibitorRepository> getAdapter() {
        return adapter;
    }

    @Override
    protected String getTrackingName() {
        // Only the first matching key in this fixed order is tracked; the values are passed to
        // AppUtils.join with "_". For example, CITIES {"A","B"} becomes EXHIBITOR_LIST_CITY
        // followed by AppUtils.join("_", {"A","B"}), even if HALL_IDS is also set. STAND_IDS,
        // NEWS_ITEM_IDS and PERSON_IDS alone fall through to plain EXHIBITOR_LIST.
        if (filters.containsKey(ExhibitorFilter.CATEGORY_IDS)) {
            return TrackedPage.EXHIBITOR_LIST_CATEGORY + AppUtils.join("_", filters.get(ExhibitorFilter.CATEGORY_IDS));
        } else if (filters.containsKey(ExhibitorFilter.CITIES)) {
            return TrackedPage.EXHIBITOR_LIST_CITY + AppUtils.join("_", filters.get(ExhibitorFilter.CITIES));
        } else if (filters.containsKey(ExhibitorFilter.COUNTRIES)) {
            return TrackedPage.EXHIBITOR_LIST_COUNTRY + AppUtils.join("_", filters.get(ExhibitorFilter.COUNTRIES));
        } else if (filters.containsKey(ExhibitorFilter.HALL_IDS)) {
            return TrackedPage.EXHIBITOR_LIST_HALL + AppUtils.join("_", filters.get(ExhibitorFilter.HALL_IDS));
        } else if (filters.containsKey(ExhibitorFilter.PLZS)) {
            return TrackedPage.EXHIBITOR_LIST_PLZ + AppUtils.join("_", filters.get(ExhibitorFilter.PLZS));
        } else if (filters.containsKey(ExhibitorFilter.ZIP_AREAS)) {
            return TrackedPage.EXHIBITOR_LIST_ZIP_AREA + AppUtils.join("_", filters.get(ExhibitorFilter.ZIP_AREAS));
        } else if (filters.containsKey(ExhibitorFilter.PRODUCT_IDS)) {
            return TrackedPage.EXHIBITOR_LIST_PRODUCT + AppUtils.join("_", filters.get(ExhibitorFilter.PRODUCT_IDS));
        } else if (filters.containsKey(ExhibitorFilter.REGIONS)) {
            return TrackedPage.EXHIBITOR_LIST_REGION + AppUtils.join("_", filters.get(ExhibitorFilter.REGIONS));
        } else if (filters.containsKey(ExhibitorFilter.TRADEMARK_IDS)) {
            return TrackedPage.EXHIBITOR_LIST_TRADEMARK + AppUtils.join("_", filters.get(ExhibitorFilter.TRADEMARK_IDS));
        }

        return TrackedPage.EXHIBITOR_LIST.toString();
    }

    @Override
    public void onItemClick(View view, ExhibitorRealmObject exhibitor) {
        itemHandler.onClick(view, exhibitor);
    }

    @Override
    public int countOf(Class<? extends ExhibitorRealmObject> type) {
        return itemHandler.getLayoutId();
    }

    @Override
    public Set<Integer> getSelectedIds() {
        return Collections.singleton(R.id.option);
    }

    @Override
    public int getSpanCount() {
        return R.id.option;
    }

    @Override
    public void bindView(View view, ExhibitorRealmObject exhibitor) {
        itemHandler.bind(view, exhibitor);
    }

    @Override
    public void loadItems(final ItemsCallback<ExhibitorRealmObject> callback, String filterKey) {
        // Runs when the source delivers rows; the pinned lists are rebuilt from those rows each
        // time, so they match the latest fetch.
        adapter.fetch(rows -> {
            items = rows;
            // Reads items, which was just set to the fresh rows, so the ranking only sees this
            // fetch.
            favoriteItems = getFavoriteItems();

            if (!favoriteItems.isEmpty()) {
                // The rows are wrapped before any insertion happens, and only when there is
                // something to insert.
                items = new MergedList<>(rows);
            }

            // pinned entries are placed in front of the regular rows
            for (int i = 0; i < favoriteItems.size(); i++) {
                ExhibitorRealmObject favoriteItem = favoriteItems.get(i);
                favoriteItem.pinned = true;

                // Index i keeps the rank order: with three favorites, they land at positions 0, 1
                // and 2 ahead of the untouched rows.
                items.add(i, favoriteItem);
            }

            if (filters.containsKey(ExhibitorFilter.STAND_IDS)) {
                // Stand matches are searched in items, which by now may already include the pinned
                // favorites.
                masterItems = filterByStands(filters.get(ExhibitorFilter.STAND_IDS));

                if (!masterItems.isEmpty()) {
                    items = new MergedList<>(items);
                }

                // Master items are pinned only if regular rows would remain; for example, 4 items
                // with 4 matches clear the list rather than duplicate everything.
                if (items.size() > masterItems.size()) {
                    for (int i = 0; i < masterItems.size(); i++) {
                        ExhibitorRealmObject masterItem = masterItems.get(i);
                        masterItem.pinned = true;

                        items.add(i, masterItem);
                    }
                }
                else {
                    masterItems.clear();
                }
            }

            // The engine receives items as it stands after both pinning passes, with master items
            // first, then favorites, then the regular rows.
            callback.onItemsLoaded(items);
        }, filterKey);
    }

    private List<ExhibitorRealmObject> getFavoriteItems() {
        // Only two cases pin anything: exactly one category filter, which uses per-category ranks,
        // or no filters at all, which uses the exhibitor's own rank; any other filter set returns
        // the empty list.
        List<ExhibitorRealmObject> favorites = Collections.emptyList();

        if (filters.containsKey(ExhibitorFilter.CATEGORY_IDS) && filters.get(ExhibitorFilter.CATEGORY_IDS).length == 1) {
            favorites = sanitizeKey(filters.get(ExhibitorFilter.CATEGORY_IDS)[0]);
        }
        else if (filters.isEmpty()) {
            // Exhibitors without a rank are dropped, and the rest are sorted ascending by rank.
            favorites = Observable.fromIterable(items)
                .filter(item -> item.getTopOfTheListRank() != null)
                .sorted((e1, e2) -> e1.getTopOfTheListRank().compareTo(e2.getTopOfTheListRank()))
                .toList().blockingGet();
        }

        return favorites;
    }

    /**
     * Keeps exhibitors that have a ranked binding to the given category id and sorts them by that
     * binding's rank, not by the exhibitor's global rank.
     */
    private List<ExhibitorRealmObject> sanitizeKey(final String filterKey) {
        // Remembers the matching binding per realm id so the sort below can compare the same rank
        // that passed the filter.
        final Map<String, CategoryBinding> rows = new HashMap<>();

        return Observable.fromIterable(items)
            .filter(item -> {
                CategoryBinding binding = Observable.fromIterable(item.getCategoryBindings())
                    .filter(b -> b.getTopOfTheListRank() != null && filterKey.equals(b.getCategory().getCategoryId()))
                    .blockingFirst(null);

                if (binding != null) {
                    rows.put(item.getRealmId(), binding);

                    return true;
                }

                return false;
            })
            .sorted((e1, e2) -> rows.get(e1.getRealmId()).getTopOfTheListRank().compareTo(rows.get(e2.getRealmId()).getTopOfTheListRank()))
            .toList().blockingGet();
    }

    /**
     * Keeps exhibitors whose first binding to one of the given stands is of type MAIN, ordered by
     * order key.
     */
    private List<ExhibitorRealmObject> filterByStands(String... standIds) {
        final Set<String> allowedStandIds = new HashSet<>(Arrays.asList(standIds));

        return Observable.fromIterable(items)
            .filter(item -> {
                StandBinding binding = Observable.fromIterable(item.getStandBindings())
                    .filter(h -> allowedStandIds.contains(h.getStand().getRealmId()))
                    .blockingFirst();

                return binding.getType() == StandBindingType.MAIN;
            })
            .sorted((e1, e2) -> e1.getOrderKey().compareTo(e2.getOrderKey()))
            .toList().blockingGet();
    }

    @Override
    public ListSize getSize() {
        // Base sections group rows by the upper-cased first character of the order key.
        ListSize size = adapter.getSections(item -> String.valueOf(item.getOrderKey().charAt(0)).toUpperCase());

        if (favoriteItems != null && !favoriteItems.isEmpty()) {
            // A non-dynamic size gets one extra label covering the regular rows, so the pinned
            // block can sit beside it. With 50 items and 5 favorites, the weights become [5, 45].
            if (!size.dynamic) {
                size.dynamic = true;
                size.labels.add(AppUtils.getResString(R.string.fav_exhibitors));
                // Read from items as loadItems left it, so loadItems must already have run.
                size.weights.add(items.size() - favoriteItems.size());
            }

            size.labels.add(0, AppUtils.getResString(R.string.toplist_heading));
            size.weights.add(0, favoriteItems.size());
        }

        if (masterItems != null && !masterItems.isEmpty()) {
            if (!size.dynamic) {
                size.dynamic = true;
                size.labels.add(AppUtils.getResString(R.string.fav_exhibitors));
                size.weights.add(items.size() - masterItems.size());
            }

            // Inserted at index 0 after the favorites heading, so when both apply the master
            // heading comes first, matching the insertion order in loadItems.
            size.labels.add(0, AppUtils.getResString(R.string.master_heading));
            size.weights.add(0, masterItems.size());
        }

        return size;
    }

    @Override
    public Rect getPadding() {
        int p = getActivity().getResources().getDimensionPixelSize(R.dimen.detail_section_card_horizontal_padding);
        // Only the left edge is padded.
        return new Rect(p, 0, 0, 0);
    }

    @Override
    protected Set<ListFeature> trackPageView() {
        return new HashSet<>(Arrays.asList(ListFeature.FAVORITE, ListFeature.SCHEDULE, ListFeature.VISITED));
    }

    @Override
    public BannerPlace getTopBanner() {
        // Each key is built once, on the first request, so a later change of filters leaves the
        // cached key as it was.
        if (sponsorTabBarKey == null) {
            sponsorTabBarKey = buildBannerKeyBase() + "_SponsorTabBar";
        }

        return super.getTopBanner();
    }

    @Override
    public BannerPlace getBottomBanner() {
        if (sponsorBannerKey == null) {
            sponsorBannerKey = buildBannerKeyBase() + "_SponsorSplashscreen";
        }

        return super.getBottomBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        if (bottomBannerKey == null) {
            bottomBannerKey = buildBannerKeyBase() + "_SponsorSandwichBanner";
        }

        return super.getFooterBanner();
    }

    private String buildBannerKeyBase() {
        // Segments follow this fixed order whatever the map's iteration order. For example,
        // TRADEMARK_IDS {"t1"} and CITIES {"Bonn"} give
        // "organization_list_trademark_t1_city_Bonn".
        final StringBuilder builder = new StringBuilder("organization_list");

        if (filters.containsKey(ExhibitorFilter.CATEGORY_IDS)) {
            String[] categoryIds = filters.get(ExhibitorFilter.CATEGORY_IDS);

            // A single category is keyed by the path RealmUtils resolves from the adapter's realm,
            // which requires reload to have run. Several categories use their raw ids in array
            // order.
            if (categoryIds.length == 1) {
                String categoryPath = RealmUtils.getCategoryPath(adapter.getRealm(), categoryIds[0], EntityType.EXHIBITOR);

                builder.append("_category_").append(categoryPath);
            }
            else {
                for (String key : categoryIds) {
                    builder.append("_category_").append(key);
                }
            }
        }

        if (filters.containsKey(ExhibitorFilter.TRADEMARK_IDS)) {
            for (String key : filters.get(ExhibitorFilter.TRADEMARK_IDS)) {
                builder.append("_trademark_").append(key);
            }
        }

        if (filters.containsKey(ExhibitorFilter.CITIES)) {
            for (String city : filters.get(ExhibitorFilter.CITIES)) {
                builder.append("_city_").append(city);
            }
        }

        if (filters.containsKey(ExhibitorFilter.COUNTRIES)) {
            for (String country : filters.get(ExhibitorFilter.COUNTRIES)) {
                builder.append("_country_").append(country);
            }
        }

        if (filters.containsKey(ExhibitorFilter.HALL_IDS)) {
            for (String hallKey : filters.get(ExhibitorFilter.HALL_IDS)) {
                builder.append("_hall_").append(hallKey);
            }
        }

        if (filters.containsKey(ExhibitorFilter.NEWS_ITEM_IDS)) {
            for (String newsKey : filters.get(ExhibitorFilter.NEWS_ITEM_IDS)) {
                builder.append("_news_").append(newsKey);
            }
        }

        if (filters.containsKey(ExhibitorFilter.PERSON_IDS)) {
            for (String personKey : filters.get(ExhibitorFilter.PERSON_IDS)) {
                builder.append("_person_").append(personKey);
            }
        }

        if (filters.containsKey(ExhibitorFilter.PLZS)) {
            for (String plz : filters.get(ExhibitorFilter.PLZS)) {
                builder.append("_plz_").append(plz);
            }
        }

        if (filters.containsKey(ExhibitorFilter.ZIP_AREAS)) {
            for (String zipArea : filters.get(ExhibitorFilter.ZIP_AREAS)) {
                builder.append("_zipArea_").append(zipArea);
            }
        }

        if (filters.containsKey(ExhibitorFilter.PRODUCT_IDS)) {
            for (String productKey : filters.get(ExhibitorFilter.PRODUCT_IDS)) {
                builder.append("_product_").append(productKey);
            }
        }

        if (filters.containsKey(ExhibitorFilter.REGIONS)) {
            for (String region : filters.get(ExhibitorFilter.REGIONS)) {
                builder.append("_region_").append(region);
            }
        }

        if (filters.containsKey(ExhibitorFilter.STAND_IDS)) {
            for (String standKey : filters.get(ExhibitorFilter.STAND_IDS)) {
                builder.append("_stand_").append(standKey);
            }
        }

        return builder.toString();
    }

    @Override
    public void onItemAction(ChangeLog log, ExhibitorRealmObject exhibitor) {
        itemHandler.updateActionStates(log, exhibitor);
    }

    @Override
    public void onItemSelected(int adapterPosition, ExhibitorRealmObject exhibitor, UpdateCallback callback) {
        itemHandler.onActionClick(adapterPosition, exhibitor, callback);
    }
}
