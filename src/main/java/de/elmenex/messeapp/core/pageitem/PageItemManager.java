/*
 * Holds the app's page items by page id and hands out page builders from injected providers.
 * initPages destroys the previous pages, registers fixed menu pages, runs onBeforeInit, builds the
 * navigation and runs onAfterInit. It then copies title, description, subtitle and icon from every
 * stored FlexNaviItem of type PROVIDED_ITEM onto the page with the same realm id, and notifies the
 * current activity. The map is shared state: PageItem.onCleared asks hasPage whether to destroy an
 * item, and UpdateDataPageItem calls initPages once an update finishes.
 */
package de.elmenex.messeapp.core.pageitem;

import android.annotation.SuppressLint;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.hallplan.HallplanPageItemBuilder;
import de.elmenex.messeapp.core.magazine.list.article.ArticleListPageItemBuilder;
import de.elmenex.messeapp.core.magazine.pageitem.ArticleActivityPageItemBuilder;
import de.elmenex.messeapp.core.magazine.pageitem.EditionDetailActivityPageItemBuilder;
import de.elmenex.messeapp.core.magazine.pageitem.EditionsGridPageItemHolder;
import de.elmenex.messeapp.core.pageitem.detailpage.EventDateDetailsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.EventDetailsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.ExhibitorDetailsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.NewsItemDetailsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.PersonDetailsPageBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.ProductDetailsPageBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.TrademarkDetailsPageBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.DynamicDetailPageBuilder;
import de.elmenex.messeapp.core.pageitem.list.RoutingDestinationListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.customentity.CustomEntitiesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDatesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListBuilder;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.PersonBindingListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.ProgressBarPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.ActivityPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.RoutingGatePickerPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.SendMailViaBackendPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.TwitterPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.WebViewPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.MatchInterestsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.MatchProfilePageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.OptionsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.PageNotAvailablePageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.PdfPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.ProfileSettingsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.ExternalLinkPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.AppSettingsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.navi.NaviPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.navi.ChildCountNavigationPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.navi.FavoriteNavigationPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.navi.FlexibleNavigationPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.routing.DestinationsPageItemProvider;
import de.elmenex.messeapp.core.pageitem.routing.RoutingInfoPageItemProvider;
import de.elmenex.messeapp.core.pageitem.routing.RoutingPageItemProvider;
import de.elmenex.messeapp.core.pageitem.routing.RoutingRoutePageItemProvider;
import de.elmenex.messeapp.core.pageitem.list.person.PersonFunctionsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.product.ProductsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.StandBindingsListBuilder;
import de.elmenex.messeapp.core.pageitem.list.eventdate.DaysListForEventDatesBuilder;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateLocationListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.trademark.TrademarksListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.category.CategoriesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.category.MatchCategoriesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.category.MatchCategoriesPageItem;
import de.elmenex.messeapp.core.pageitem.list.event.DaysListForEventsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.event.EventsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorStringAttributeListBuilder;
import de.elmenex.messeapp.core.pageitem.list.calendar.CalendarEntryListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.note.NotesListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.hall.HallsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.stand.StandsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.news.NewsItemsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.image.ImageGalleryOverviewPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.image.ImagePageItemBuilder;
import de.elmenex.messeapp.core.pageitem.info.InfoPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.match.AccountActivationPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.match.MatchListsPageItemBuilder;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemType;
import de.elmenex.messeapp.core.timeline.TimelinePageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.flexnavi.NavigationBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * the {@link de.elmenex.messeapp.core.pageitem.PageItemManager} registers the page items by
 * their ids and provides the builders of the different pages
 *
 * @see PageItem
 */
public class PageItemManager {

    /**
     * Tag of the error log written by logMissingPageItem.
     */
    private static final String TAG = "c";

    /**
     * Read only by loadFlexNaviItems, which calls get() on each load and queries the Realm of the
     * returned activity.
     */
    @Inject protected Provider<BaseActivity> activitiesProvider;

    /**
     * Each getter below returns whatever its provider's get() yields. With javax.inject, a
     * Provider may hand out a new or a scoped instance, depending on how the component binds the
     * type. Several field names differ from the type they provide, so go by the type.
     */
    @Inject Provider<ArticleActivityPageItemBuilder> magazinePageItemProvider;
    @Inject Provider<EditionsGridPageItemHolder> editionsGridProvider;
    @Inject Provider<EditionDetailActivityPageItemBuilder> editionDetailProvider;
    @Inject Provider<ArticleListPageItemBuilder> magazineArticleListProvider;

    @Inject Provider<HallplanPageItemBuilder> hallPlanProvider;
    @Inject Provider<TimelinePageItemBuilder> timelineProvider;

    /**
     * Provides the account activation builder, read by getMatchPage.
     */
    @Inject Provider<AccountActivationPageItemBuilder> matchProvider;
    @Inject Provider<MatchListsPageItemBuilder> matchListsProvider;

    @Inject Provider<NewsItemsListPageItemBuilder> newsProvider;

    @Inject Provider<TrademarksListPageItemBuilder> trademarkProvider;

    @Inject Provider<ProgressBarPageItemBuilder> progressBarProvider;
    @Inject Provider<AppSettingsPageItemBuilder> appSettingsProvider;
    @Inject Provider<WebViewPageItemBuilderFactory> webViewProvider;
    @Inject Provider<TwitterPageItemBuilder> twitterProvider;
    @Inject Provider<SendMailViaBackendPageItemBuilder> sendMailProvider;
    @Inject Provider<RoutingGatePickerPageItemBuilder> routingGatePickerProvider;
    @Inject Provider<ProfileSettingsPageItemBuilder> profileSettingsProvider;
    @Inject Provider<MatchProfilePageItemBuilder> matchProfileProvider;
    @Inject Provider<MatchInterestsPageItemBuilder> matchInterestsProvider;
    @Inject Provider<OptionsPageItemBuilder> optionsProvider;
    @Inject Provider<PageNotAvailablePageItemBuilder> pageNotAvailableProvider;
    @Inject Provider<PdfPageItemBuilder> pdfProvider;
    @Inject Provider<ExternalLinkPageItemBuilder> externalLinkProvider;

    @Inject Provider<NaviPageItemBuilder> naviProvider;
    @Inject Provider<FlexibleNavigationPageItemBuilder> flexibleNavigationProvider;
    @Inject Provider<ChildCountNavigationPageItemBuilder> childCountNavigationProvider;
    @Inject Provider<FavoriteNavigationPageItemBuilder> favoriteNavigationProvider;

    @Inject Provider<RoutingPageItemProvider> routingProvider;
    @Inject Provider<RoutingInfoPageItemProvider> routingInfoProvider;
    @Inject Provider<DestinationsPageItemProvider> destinationsProvider;
    @Inject Provider<RoutingRoutePageItemProvider> routingRouteProvider;
    @Inject Provider<RoutingDestinationListPageItemBuilder> routingDestinationListProvider;

    @Inject Provider<PersonDetailsPageBuilder> personDetailsProvider;
    @Inject Provider<ProductDetailsPageBuilder> productDetailsProvider;
    @Inject Provider<EventDateDetailsPageItemBuilder> eventDateDetailsProvider;
    @Inject Provider<TrademarkDetailsPageBuilder> trademarkDetailsProvider;
    @Inject Provider<NewsItemDetailsPageItemBuilder> newsItemDetailsProvider;
    @Inject Provider<ExhibitorDetailsPageItemBuilder> exhibitorDetailsProvider;
    @Inject Provider<EventDetailsPageItemBuilder> eventDetailsProvider;
    @Inject Provider<DynamicDetailPageBuilder> detailPageProvider;

    @Inject Provider<PersonsListPageItemBuilder> personListProvider;
    /**
     * Gallery overview for getImagePage; the next field gives the single image page for
     * getImageDetailPage.
     */
    @Inject Provider<ImageGalleryOverviewPageItemBuilder> imageProvider;
    @Inject Provider<ImagePageItemBuilder> imageDetailProvider;
    @Inject Provider<InfoPageItemBuilder> infoProvider;
    @Inject Provider<PersonFunctionsListPageItemBuilder> personProvider;
    @Inject Provider<ProductsListPageItemBuilder> productProvider;
    /**
     * Provides the stand bindings list for getStandBindingsPage, despite the field name.
     */
    @Inject Provider<StandBindingsListBuilder> exhibitorFilterProvider;
    @Inject Provider<CategoriesListPageItemBuilder> categoryProvider;
    /**
     * Match category list builder for getCategoryListPage. The next field provides a
     * MatchCategoriesPageItem for getMatchCategoriesPage, which initPages builds as
     * menu_match_categories.
     */
    @Inject Provider<MatchCategoriesListPageItemBuilder> categoryListProvider;
    @Inject Provider<MatchCategoriesPageItem> categoryFilterProvider;
    @Inject Provider<CalendarEntryListPageItemBuilder> calendarProvider;
    /**
     * Attribute list for getExhibitorPage; the exhibitor list itself comes from
     * exhibitorListProvider via getExhibitorListPage.
     */
    @Inject Provider<ExhibitorStringAttributeListBuilder> exhibitorProvider;
    @Inject Provider<ExhibitorsListBuilder> exhibitorListProvider;
    @Inject Provider<CustomEntitiesListPageItemBuilder> customEntityProvider;
    /**
     * Events list builder for getEventDetailPage, while the next field provides the days list for
     * getEventListPage.
     */
    @Inject Provider<EventsListPageItemBuilder> eventDetailProvider;
    @Inject Provider<DaysListForEventsPageItemBuilder> eventListProvider;
    /**
     * Days list for event dates, read by getDaysListForEventDatesPage; the next field gives the
     * location list that initPages registers as menu_locations.
     */
    @Inject Provider<DaysListForEventDatesBuilder> eventDateProvider;
    @Inject Provider<EventDateLocationListPageItemBuilder> eventDateFilterProvider;
    @Inject Provider<NotesListPageItemFactory> noteProvider;
    /**
     * Person binding list, read by getListPage.
     */
    @Inject Provider<PersonBindingListPageItemBuilder> listProvider;
    /**
     * Event dates list, read by getEventDatePage.
     */
    @Inject Provider<EventDatesListPageItemBuilder> eventDateListProvider;
    @Inject Provider<LinksListPageItemBuilder> linkProvider;
    /**
     * Activity page builder, read by getMiscPage.
     */
    @Inject Provider<ActivityPageItemBuilder> miscProvider;
    @Inject Provider<HallsListPageItemBuilder> hallListProvider;
    @Inject Provider<StandsListPageItemBuilder> standListProvider;

    /**
     * Read by getUpdateDataPage; initPages builds its page as menu_update.
     */
    @Inject Provider<UpdateDataPageItemFactory> updateDataProvider;

    /**
     * Registered pages keyed by page id. A second page with an id already present replaces the
     * first in the map, and destroy is not called on the replaced one. A null id is a valid
     * HashMap key.
     */
    private Map<String, PageItem> pageItemsById;

    /**
     * Fields are injected from the app component right away, so every provider is set once the
     * constructor returns.
     */
    public PageItemManager() {
        pageItemsById = new HashMap<>();
        AppContext.getAppComponent().inject(this);
    }

    /**
     * Rebuilds the registry. It is final, so subclasses customize it only through onBeforeInit and
     * onAfterInit. It is also called after a finished data update, so it must cope with a filled
     * map: destroyPages first destroys and drops every previous item.
     */
    public final void initPages() {
        destroyPages();

        // The options builder is kept in a local only to build menu_options.
        final OptionsPageItemBuilder optionsPage = getSettingsPage();
        // Fixed menu pages. addPageWithId stamps each id onto its item, which is what hasPage and
        // getPageById later look up.
        addPageWithId("menu_options", optionsPage.build());
        addPageWithId("menu_update", getUpdateDataPage().build());
        addPageWithId("menu_magazine", getEditionsGridPage().build());
        // Same article list builder type, restricted to favorites, under its own id next to the
        // edition grid of menu_magazine.
        addPageWithId("menu_magazine_favorites", getMagazineArticlePage().withFavoritesOnly().build());
        addPageWithId("menu_match", getMatchListsPage().build());
        addPageWithId("menu_match_categories", getMatchCategoriesPage().build());
        addPageWithId("menu_app_settings", getAppSettingsPage().build());
        // The hash or account is taken from a string resource each time the pages are built.
        addPageWithId("menu_twitter", getTwitterPage().setHashOrAccount(AppUtils.getResString(R.string.twitter_hash_or_account)).build());
        addPageWithId("menu_profile_settings", getProfileSettingsPage().build());
        // The navigation page uses the tile layout.
        addPageWithId("menu_navi", getNaviPage().setLayoutId(R.layout.navi_tiles).build());
        addPageWithId("menu_locations", getEventDateLocationListPage().build());

        // Runs after the fixed pages exist, so a subclass can read or replace them by id.
        onBeforeInit();

        // Builds the navigation between the two hooks.
        NavigationBuilder.buildNavigation();

        onAfterInit();

        // A null query result ends init here, before onPagesInitialized is called; an empty result
        // skips the loop and still reaches it.
        List<FlexNaviItem> navigationItems = loadFlexNaviItems();
        if (navigationItems == null) return;

        // Each navi item's realm id is looked up as a page id, so flexnavi ids and page ids must
        // match exactly.
        for (FlexNaviItem naviItem : navigationItems) {
            // set flexnavi properties on page items
            PageItem pageItem = pageItemsById.get(naviItem.getRealmId());
            // Items with no page of the same realm id are only logged, so one missing page does
            // not stop the rest.
            if (pageItem == null) {
                logMissingPageItem(naviItem);
            } else {
                // The navi item's description becomes the custom title, which getDisplayTitle
                // prefers. For example, title Exhibitors with a null description shows Exhibitors,
                // and with description All exhibitors shows All exhibitors.
                pageItem.setTitle(naviItem.getTitle());
                pageItem.setCustomTitle(naviItem.getDescription());
                pageItem.setSubtitle(naviItem.getSubtitle());
                pageItem.setIcon(naviItem.getIconName());
            }
        }
        // The current activity is told only after all flexnavi properties are set.
        AppContext.getAppComponent().getCurrentActivity().onPagesInitialized();
    }

    /**
     * Selects the FlexNaviItems whose stored type name equals PROVIDED_ITEM.name(); items of other
     * types never reach the loop in initPages.
     */
    private List<FlexNaviItem> loadFlexNaviItems() {
        // Each call asks activitiesProvider for an activity and queries its Realm on the calling
        // thread, so this must run on the thread that owns that Realm.
        return activitiesProvider.get().getRealm()
                .where(FlexNaviItem.class)
                .equalTo("flexNaviItemTypeName", FlexNaviItemType.PROVIDED_ITEM.name())
                .findAll();
    }

    private void logMissingPageItem(FlexNaviItem naviItem) {
        // A null description is logged as an empty string rather than the word null.
        String info = naviItem.getDescription() == null ? "" : naviItem.getDescription();
        Log.e(TAG, "no page item registered for id " + naviItem.getRealmId() + ": " + info);
    }

    /**
     * Registers under the id the item already carries. Unlike addPageWithId it sets nothing, so
     * the id must be set beforehand.
     */
    public void addPage(PageItem pageItem) {
        pageItemsById.put(pageItem.getPageId(), pageItem);
    }

    /**
     * The id is set on the item before it goes into the map, keeping the key and getPageId equal.
     */
    public void addPageWithId(String id, PageItem pageItem) {
        pageItem.setPageId(id);
        pageItemsById.put(id, pageItem);
    }

    /**
     * Destroys every registered item, then empties the map. The Observable has no scheduler, so
     * forEach runs all destroy calls on the calling thread before clear. Its Disposable is not
     * kept, hence the suppressed CheckResult.
     */
    @SuppressLint("CheckResult")
    public void destroyPages() {
        // PageItem.destroy unregisters the item and its connection listener from EventBus. It
        // throws IllegalStateException when an override of markDestroyed skips the super call.
        io.reactivex.Observable.fromIterable(pageItemsById.values())
                .forEach(PageItem::destroy);
        // Cleared after the destroy loop, since clearing first would empty the values() view and
        // nothing would be destroyed.
        pageItemsById.clear();
    }

    /**
     * Matches by id only, so another item with the same id counts too. PageItem.onCleared destroys
     * an item only when this returns false.
     */
    public boolean hasPage(PageItem pageItem) {
        return pageItemsById.containsKey(pageItem.getPageId());
    }

    /**
     * Checks an id without needing an item, for example before getPageById.
     */
    public boolean hasPageId(String id) {
        return pageItemsById.containsKey(id);
    }

    /**
     * Returns null for an unknown id.
     */
    public PageItem getPageById(String id) {
        return pageItemsById.get(id);
    }

    public CategoriesListPageItemBuilder getCategoryPage() {
        return categoryProvider.get();
    }

    public MatchCategoriesListPageItemBuilder getCategoryListPage() {
        return categoryListProvider.get();
    }

    public DynamicDetailPageBuilder getDetailPage() {
        return detailPageProvider.get();
    }

    public EventDetailsPageItemBuilder getEventDetailsPage() {
        return eventDetailsProvider.get();
    }

    public ExhibitorDetailsPageItemBuilder getExhibitorDetailsPage() {
        return exhibitorDetailsProvider.get();
    }

    public PersonDetailsPageBuilder getPersonDetailsPage() {
        return personDetailsProvider.get();
    }

    public ProductDetailsPageBuilder getProductDetailsPage() {
        return productDetailsProvider.get();
    }

    public EventDateDetailsPageItemBuilder getEventDateDetailsPage() {
        return eventDateDetailsProvider.get();
    }

    public TrademarkDetailsPageBuilder getTrademarkDetailsPage() {
        return trademarkDetailsProvider.get();
    }

    public NewsItemDetailsPageItemBuilder getNewsItemDetailsPage() {
        return newsItemDetailsProvider.get();
    }



    /**
     * Returns the days list for events, not the events list; that one comes from
     * getEventDetailPage.
     */
    public DaysListForEventsPageItemBuilder getEventListPage() {
        return eventListProvider.get();
    }

    /**
     * Returns the events list builder held in eventDetailProvider.
     */
    public EventsListPageItemBuilder getEventDetailPage() {
        return eventDetailProvider.get();
    }


    public ExhibitorsListBuilder getExhibitorListPage() {
        return exhibitorListProvider.get();
    }

    public ExhibitorStringAttributeListBuilder getExhibitorPage() {
        return exhibitorProvider.get();
    }

    public CalendarEntryListPageItemBuilder getCalendarPage() {
        return calendarProvider.get();
    }



    public EventDatesListPageItemBuilder getEventDatePage() {
        return eventDateListProvider.get();
    }

    public NotesListPageItemFactory getNotePage() {
        return noteProvider.get();
    }

    public PersonBindingListPageItemBuilder getListPage() {
        return listProvider.get();
    }

    public HallsListPageItemBuilder getHallListPage() {
        return hallListProvider.get();
    }

    public StandsListPageItemBuilder getStandListPage() {
        return standListProvider.get();
    }


    public ImageGalleryOverviewPageItemBuilder getImagePage() {
        return imageProvider.get();
    }

    public ImagePageItemBuilder getImageDetailPage() {
        return imageDetailProvider.get();
    }

    public InfoPageItemBuilder getInfoPage() {
        return infoProvider.get();
    }

    public LinksListPageItemBuilder getLinkPage() {
        return linkProvider.get();
    }




    public ActivityPageItemBuilder getMiscPage() {
        return miscProvider.get();
    }

    public ExternalLinkPageItemBuilder getExternalLinkPage() {
        return externalLinkProvider.get();
    }

    /**
     * Returns the options builder; initPages builds it as menu_options.
     */
    public OptionsPageItemBuilder getSettingsPage() {
        return optionsProvider.get();
    }

    public PageNotAvailablePageItemBuilder getPageNotAvailablePage() {
        return pageNotAvailableProvider.get();
    }

    public UpdateDataPageItemFactory getUpdateDataPage() {
        return updateDataProvider.get();
    }

    public PdfPageItemBuilder getPdfPage() {
        return pdfProvider.get();
    }

    public SendMailViaBackendPageItemBuilder getSendMailPage() {
        return sendMailProvider.get();
    }

    public MatchProfilePageItemBuilder getMatchProfilePage() {
        return matchProfileProvider.get();
    }

    public MatchInterestsPageItemBuilder getMatchInterestsPage() {
        return matchInterestsProvider.get();
    }

    public ProfileSettingsPageItemBuilder getProfileSettingsPage() {
        return profileSettingsProvider.get();
    }

    public RoutingGatePickerPageItemBuilder getRoutingGatePickerPage() {
        return routingGatePickerProvider.get();
    }

    public WebViewPageItemBuilderFactory getWebViewPage() {
        return webViewProvider.get();
    }

    public AppSettingsPageItemBuilder getAppSettingsPage() {
        return appSettingsProvider.get();
    }

    public TwitterPageItemBuilder getTwitterPage() {
        return twitterProvider.get();
    }

    public NaviPageItemBuilder getNaviPage() {
        return naviProvider.get();
    }





    public FlexibleNavigationPageItemBuilder getFlexibleNavigationPage() {
        return flexibleNavigationProvider.get();
    }

    public ChildCountNavigationPageItemBuilder getChildCountNavigationPage() {
        return childCountNavigationProvider.get();
    }

    public FavoriteNavigationPageItemBuilder getFavoriteNavigationPage() {
        return favoriteNavigationProvider.get();
    }














    public PersonsListPageItemBuilder getPersonPage() {
        return personListProvider.get();
    }

    public ProductsListPageItemBuilder getProductPage() {
        return productProvider.get();
    }

    public CustomEntitiesListPageItemBuilder getCustomEntityPage() {
        return customEntityProvider.get();
    }

    public StandBindingsListBuilder getStandBindingsPage() {
        return exhibitorFilterProvider.get();
    }



    public DaysListForEventDatesBuilder getDaysListForEventDatesPage() {
        return eventDateProvider.get();
    }

    public EventDateLocationListPageItemBuilder getEventDateLocationListPage() {
        return eventDateFilterProvider.get();
    }


    public TrademarksListPageItemBuilder getTrademarkPage() {
        return trademarkProvider.get();
    }

    public HallplanPageItemBuilder getHallPlanPage() {
        return hallPlanProvider.get();
    }

    public TimelinePageItemBuilder getTimelinePage() {
        return timelineProvider.get();
    }



    public NewsItemsListPageItemBuilder getNewsPage() {
        return newsProvider.get();
    }



    public RoutingPageItemProvider getRoutingPage() {
        return routingProvider.get();
    }

    public DestinationsPageItemProvider getDestinationsPage() {
        return destinationsProvider.get();
    }

    public RoutingRoutePageItemProvider getRoutingRoutePage() {
        return routingRouteProvider.get();
    }

    public RoutingInfoPageItemProvider getRoutingInfoPage() {
        return routingInfoProvider.get();
    }








    public ArticleActivityPageItemBuilder getMagazinePage() {
        return magazinePageItemProvider.get();
    }

    public EditionsGridPageItemHolder getEditionsGridPage() {
        return editionsGridProvider.get();
    }

    public EditionDetailActivityPageItemBuilder getEditionDetailPage() {
        return editionDetailProvider.get();
    }

    public ArticleListPageItemBuilder getMagazineArticlePage() {
        return magazineArticleListProvider.get();
    }


    public RoutingDestinationListPageItemBuilder getRoutingDestinationListPage() {
        return routingDestinationListProvider.get();
    }



    /**
     * Returns the account activation builder, not the match lists page, which comes from
     * getMatchListsPage and is registered as menu_match.
     */
    public AccountActivationPageItemBuilder getMatchPage() {
        return matchProvider.get();
    }

    public MatchListsPageItemBuilder getMatchListsPage() {
        return matchListsProvider.get();
    }

    /**
     * Returns a page item type rather than a builder, yet initPages calls build() on it for
     * menu_match_categories.
     */
    public MatchCategoriesPageItem getMatchCategoriesPage() {
        return categoryFilterProvider.get();
    }


    /**
     * Empty hook, run by initPages after the fixed menu pages are added and before navigation is
     * built.
     */
    protected void onBeforeInit() { }
    /**
     * Empty hook, run after navigation is built and before flexnavi titles are applied, so pages
     * added here still get them.
     */
    protected void onAfterInit() { }

}
