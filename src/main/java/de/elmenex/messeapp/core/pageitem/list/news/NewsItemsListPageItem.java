/*
 * Drives one news list page: the builder sets the filter fields, buildQueryModifier turns them
 * into Realm query clauses, and loadItems, bindView and getSize give the list engine its rows and
 * section headers. reload must run before loading, counting or building banner keys, because it
 * creates the realmQuery source and the adapter those methods use; close releases that source. A
 * finished list load or a swipe-to-refresh starts a news update, and the update-finished event
 * stops the spinner and, on success, posts a Label for this fragment. The same filter fields also
 * shape the tracking name and the sponsor banner keys.
 */
package de.elmenex.messeapp.core.pageitem.list.news;

import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.update.UpdateStateSet;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.list.SwipeRefreshTarget;
import de.elmenex.messeapp.core.listitem.NewsListItem;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.listengine.values.Label;
import de.elmenex.module.android.listengine.values.Tag;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List page item controller for news.
 */
public class NewsItemsListPageItem extends ListPageItem<NewsItem> implements SwipeRefreshTarget{
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constants
    private static final String TAG = "NewsItemsListPageItem";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    private RealmListSource<NewsItem, NewsItemRepository> realmQuery;
    /**
     * Created in reload together with realmQuery and built on that source's engine, so it always
     * belongs to the current source.
     */
    private NewsListItem adapter;
    /**
     * CHRONOLOGICAL sorts by publicationDate, newest first, and makes one section per day; any
     * other mode sorts by orderKey ascending and makes one section per first letter.
     */
    private SortMode sortMode;
    /**
     * The three filter arrays mean "no filter on this property" when null or empty; categories
     * arrive already sorted from the builder.
     */
    private String[] sources;
    private String[] categories;
    private String[] exhibitors;
    /**
     * Limits rows to the user's favorites, and also turns off section indexing and search and adds
     * a count to the title.
     */
    private boolean favoritesOnly;

    /**
     * Set only once applyTo has run, so update results that arrive earlier have no spinner to
     * stop.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    @Inject
    NewsItemsListPageItem(final PageItemManager pageItemManager, final SponsorBannerProvider sponsorBannerProvider) {
        super(pageItemManager, sponsorBannerProvider);
        // Filtering is on only when favorite buttons are not hidden and the news favorite button is shown.
        this.filterable = !AppConfig.getInstance().hideAllFavoriteButtons && AppConfig.getInstance().showNewsFavoriteButton;
        // Sections are on by default; setFavoritesOnly(true) turns them off again.
        this.sectionIndexed = true;
    }

    @Override
    public void reload() {
        // Each call builds a new source over the news repository and a new adapter on that
        // source's engine; getOrder also calls this to open a short-lived source.
        realmQuery = new RealmListSource<>(NewsItem.class);
        realmQuery.initialize(NewsItemRepository.builder());
        adapter = new NewsListItem(dataFactory, realmQuery.getEngine());
    }

    @Override
    public void close() {
        // Needs reload to have run first, since realmQuery is only set there.
        realmQuery.close();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Package voodoo
    void setSortMode(SortMode sortMode) {
        this.sortMode = sortMode;
    }

    void setSources(String[] sources) {
        this.sources = sources;
    }

    void setCategories(String[] categories) {
        this.categories = categories;
    }

    void setExhibitors(String[] exhibitors) {
        this.exhibitors = exhibitors;
    }

    void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
        // Favorites lists have no section headers, so indexing is the opposite of this flag.
        this.sectionIndexed = !favoritesOnly;
    }

    @Override
    protected RealmListSource<NewsItem, NewsItemRepository> getDataSource() {
        return realmQuery;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ListPageItem
    @Override
    protected String getTrackingName() {
        // Example: favorites gives the favorite template filled with "news"; categories {"a","b"}
        // give NEWS_LIST_CATEGORY followed by "a_b"; with neither, plain NEWS_LIST.
        if(favoritesOnly) {
            return StringUtils2.format(TrackedPage.FAVORITE_LIST_TEMPLATE.toString(), "news");
        } else if(categories != null && categories.length > 0) {
            return TrackedPage.NEWS_LIST_CATEGORY + AppUtils.join("_", categories);
        } else {
            return TrackedPage.NEWS_LIST.toString();
        }
    }

    @Override
    public void onItemClick(final View view, final NewsItem realmObject) {
        adapter.onClick(view, realmObject);
    }

    @Override
    public int countOf(final Class<? extends NewsItem> itemClass) {
        return adapter.getLayoutResId();
    }

    @Override
    public Set<Integer> getSelectedIds() {
        return Collections.singleton(R.id.option);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ListEngine callbacks
    @Override
    public void bindView(final View view, final NewsItem realmObject) {
        adapter.bind(view, realmObject);
    }

    @Override
    public void loadItems(final ListEngine.ItemsCallback<NewsItem> onResult, final String query) {
        String[] sortFields;
        Sort[] sortDirections;
        // Example: CHRONOLOGICAL gives fields {"publicationDate"} with {DESCENDING}; any other
        // mode, including null, gives {"orderKey"} with {ASCENDING}.
        if(sortMode == SortMode.CHRONOLOGICAL) {
            sortFields = new String[] {"publicationDate"};
            sortDirections = new Sort[] {Sort.DESCENDING};
        } else {
            sortFields = new String[] {"orderKey"};
            sortDirections = new Sort[] {Sort.ASCENDING};
        }
        SortSpec sortSpec = new SortSpec(sortFields,sortDirections);
        final SearchQuery searchQuery = new SearchQuery<>();
        searchQuery.searchTerm = query;
        // The query modifier is rebuilt on each load, so filter and favorites changes take effect
        // on the next fetch.
        searchQuery.searchFields = getSearchFields();
        searchQuery.queryFunction = buildQueryModifier();
        searchQuery.sort = sortSpec;
        // The source runs the search term, fields, modifier and sort together and reports the rows
        // to onResult.
        realmQuery.fetch(onResult, searchQuery);
    }

    /**
     * Every active filter adds an in-clause to the same query, so different filters must all
     * match, while any one value inside a filter is enough.
     */
    private Function<RealmQuery<NewsItem>, RealmQuery<NewsItem>> buildQueryModifier() {
        return query -> {
            if(favoritesOnly) {
                // Favorite ids are read from the secondary realm when the query runs, so the list
                // shows the favorites as they are at that moment.
                String[] ids = RealmUtils.getFavoriteIdArray(realmQuery.getSecondaryRealm(), UserContentType.NEWS_ITEM);
                if(ids.length <= 0) {
                    // do not show ANY news
                    return null;
                }
                query.in("realmId", ids);
            }
            if(sources != null && sources.length > 0) {
                query.in(ListUtils.joinPath("newsSource", "realmId"), sources);
            }
            if(categories != null && categories.length > 0) {
                // Category ids are first passed through expandCategoryIdArray against the main
                // realm; a news item matches when any of its category bindings points at one of
                // the resulting ids.
                String[] expandedArray = RealmUtils.expandCategoryIdArray(realmQuery.getRealm(), categories, EntityType.NEWS);
                query.in(ListUtils.joinPath("categoryBindings", "category", "categoryId"), expandedArray);
            }
            if(exhibitors != null && exhibitors.length > 0) {
                query.in(ListUtils.joinPath("exhibitor", "realmId"), exhibitors);
            }
            return query;
        };
    }

    private Set<String> getSearchFields() {
        // A new set is built on each call, so callers may change it freely.
        Set<String> fields = new HashSet<>();
        fields.add("lowerCaseSearchString");
        fields.add("title");
        fields.add("subtitle");
        fields.add(ListUtils.joinPath("tags", "realmId"));
        return fields;
    }

    private boolean shouldRefreshNews() {
        // Selectable and favorites-only lists never start an automatic update.
        if(this.selectable || this.favoritesOnly) return false;
        long lastUpdate = AppUtils.getPreferences().getLong("lastNewsUpdate", 0L);
        long now = System.currentTimeMillis();
        // refresh automatically at most every three minutes
        if(now - lastUpdate < 180000L) return false;
        // The time is saved before the update starts, so the three-minute window counts from this
        // attempt whatever its outcome; with no saved value the default 0 lets the first check
        // pass.
        AppUtils.getPreferences().edit().putLong("lastNewsUpdate", now).apply();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListLoadedEvent(final Tag event){
        // Every list posts this event, so only the one for this fragment's tag is handled.
        if(!event.value.equals(this.fragmentTag)) return;
        // trigger a news update once the list has loaded
        if(shouldRefreshNews()) {
            AppContext.getAppComponent().getUpdateManager().startNewsUpdateIfAllowed(true);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // SwipeRefreshTarget
    @Override
    public void applyTo(final SwipeRefreshLayout view) {
        this.swipeRefreshLayout = view;
        // A manual pull always asks for an update and skips the three-minute limit in
        // shouldRefreshNews.
        AppContext.getAppComponent().getUpdateManager().startNewsUpdateIfAllowed(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinishedEvent(final UpdateStateSet event){
        // Pages that are not active ignore update results.
        if(!isActive()) return;
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if(event.states.contains(UpdateResult.SUCCESS)) {
            // Only a successful update posts the Label for this fragment; a failed one just stops
            // the spinner.
            EventBus.getDefault().post(new Label(this.fragmentTag));
        }
    }

    @Override
    public ListSize getSize() {
        // Example: in chronological mode an item is filed under DateUtils.formatDay of its date;
        // otherwise orderKey "berlin" goes under "B".
        return realmQuery.getSections(item -> {
            if (sortMode == SortMode.CHRONOLOGICAL) {
                return DateUtils.formatDay(item.getPublicationDate());
            } else {
                return String.valueOf(item.getOrderKey().charAt(0)).toUpperCase();
            }
        });
    }

    @Override
    public boolean isSearchable() {
        return !this.favoritesOnly;
    }

    @Override
    public int getOrder() {
        // Counts with a null search term and the current filters. If no source is open yet, a
        // temporary one is opened, closed and set back to null, so this works before and after
        // reload.
        boolean closeAfterwards = false;
        if(this.realmQuery == null) {
            reload();
            closeAfterwards = true;
        }
        final int count = this.realmQuery.countRealm(null, getSearchFields(), buildQueryModifier());
        if(closeAfterwards) {
            close();
            this.realmQuery = null;
        }
        return count;
    }

    @Override
    public String getDisplayTitle() {
        if(!favoritesOnly) {
            return super.getDisplayTitle();
        }
        // Example: favorites-only with 3 matches gives "<title> (3)"; with 0 matches, or when not
        // favorites-only, the title is left as it is.
        final long count = getOrder();
        if(count > 0) {
            return super.getDisplayTitle() + " (" + count + ")";
        } else {
            return super.getDisplayTitle();
        }
    }

    @Override
    public String getQuery() {
        if(favoritesOnly) {
            return AppUtils.getResString(R.string.empty_list_news_favorites);
        } else {
            return super.getQuery();
        }
    }

    @Override
    public Rect getPadding() {
        final int px = getActivity().getResources().getDimensionPixelSize(R.dimen.detail_section_card_horizontal_padding);
        // Left padding only; the top, right and bottom stay 0.
        return new Rect(px, 0, 0, 0);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Banners
    @Override
    public BannerPlace getTopBanner() {
        // The three banner keys are set only while they are still null, so a key that is already
        // set is kept; building one needs the source, since a single category is looked up in the
        // realm.
        if(this.sponsorTabBarKey == null) {
            this.sponsorTabBarKey = buildListKey() + "_SponsorTabBar";
        }
        return super.getTopBanner();
    }

    @Override
    public BannerPlace getBottomBanner() {
        if(this.sponsorBannerKey == null) {
            this.sponsorBannerKey = buildListKey() + "_SponsorSplashscreen";
        }
        return super.getBottomBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        if(this.bottomBannerKey == null) {
            this.bottomBannerKey = buildListKey() + "_SponsorSandwichBanner";
        }
        return super.getFooterBanner();
    }

    /**
     * Example: sources {"s"} and categories {"c1","c2"} give
     * "news_list_source_s_category_c1_category_c2"; the sorted categories keep the key the same
     * whatever order the caller used.
     */
    private String buildListKey() {
        StringBuilder sb = new StringBuilder("news_list");

        if(sources != null && sources.length > 0) {
            for(String source : sources) {
                sb.append("_source_").append(source);
            }
        }
        if(categories != null && categories.length > 0) {
            if(categories.length == 1) {
                // A single category is named by its category path from the realm rather than by
                // its raw id.
                String code = RealmUtils.getCategoryPath(this.realmQuery.getRealm(), categories[0], EntityType.NEWS);
                sb.append("_category_").append(code);
            } else {
                for(String category : categories) {
                    sb.append("_category_").append(category);
                }
            }
        }

        if(exhibitors != null && exhibitors.length > 0) {
            for(String exhibitor : exhibitors) {
                sb.append("_organization_").append(exhibitor);
            }
        }
        return sb.toString();
    }
}
