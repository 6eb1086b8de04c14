/*
 * Wires a PageItemManager by filling its provider fields one by one, so the manager can get each
 * kind of page item builder when it needs one. Each static method takes the target manager and one
 * javax.inject.Provider and writes it straight into a manager field, which therefore has to be
 * reachable from this package. The methods share no state and need no call order. A second call
 * for the same field replaces the first provider, and nothing here checks for null. Provider.get()
 * is never called here, so no builder is created while wiring. Setter names often differ from the
 * field they fill, so the field written is the reliable guide.
 */
package de.elmenex.messeapp.core.pageitem;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.hallplan.HallplanPageItemBuilder;
import de.elmenex.messeapp.core.magazine.list.article.ArticleListPageItemBuilder;
import de.elmenex.messeapp.core.magazine.pageitem.ArticleActivityPageItemBuilder;
import de.elmenex.messeapp.core.magazine.pageitem.EditionDetailActivityPageItemBuilder;
import de.elmenex.messeapp.core.magazine.pageitem.EditionsGridPageItemHolder;
import de.elmenex.messeapp.core.pageitem.detailpage.DynamicDetailPageBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.EventDateDetailsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.EventDetailsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.ExhibitorDetailsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.NewsItemDetailsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.PersonDetailsPageBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.ProductDetailsPageBuilder;
import de.elmenex.messeapp.core.pageitem.detailpage.TrademarkDetailsPageBuilder;
import de.elmenex.messeapp.core.pageitem.image.ImageGalleryOverviewPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.image.ImagePageItemBuilder;
import de.elmenex.messeapp.core.pageitem.info.InfoPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.PersonBindingListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.RoutingDestinationListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.calendar.CalendarEntryListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.category.CategoriesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.category.MatchCategoriesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.category.MatchCategoriesPageItem;
import de.elmenex.messeapp.core.pageitem.list.customentity.CustomEntitiesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.event.DaysListForEventsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.event.EventsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.eventdate.DaysListForEventDatesBuilder;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateLocationListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDatesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorStringAttributeListBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.StandBindingsListBuilder;
import de.elmenex.messeapp.core.pageitem.list.hall.HallsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.news.NewsItemsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.note.NotesListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.person.PersonFunctionsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.product.ProductsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.stand.StandsListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.trademark.TrademarksListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.match.AccountActivationPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.match.MatchListsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.ActivityPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.AppSettingsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.ExternalLinkPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.MatchInterestsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.MatchProfilePageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.OptionsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.PageNotAvailablePageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.PdfPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.ProfileSettingsPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.ProgressBarPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.RoutingGatePickerPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.SendMailViaBackendPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.TwitterPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.misc.WebViewPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.navi.ChildCountNavigationPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.navi.FavoriteNavigationPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.navi.FlexibleNavigationPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.navi.NaviPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.routing.DestinationsPageItemProvider;
import de.elmenex.messeapp.core.pageitem.routing.RoutingInfoPageItemProvider;
import de.elmenex.messeapp.core.pageitem.routing.RoutingPageItemProvider;
import de.elmenex.messeapp.core.pageitem.routing.RoutingRoutePageItemProvider;
import de.elmenex.messeapp.core.timeline.TimelinePageItemBuilder;

import javax.inject.Provider;

/**
 * Helper class to inject various Providers into {@link PageItemManager}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class PageItemInjector
{
    // Only the Provider is kept and no BaseActivity is fetched here, so the manager decides when
    // get() runs and receives whatever instance the provider supplies at that moment.
    public static void setActivityProvider(PageItemManager pageItemManager, Provider<BaseActivity> activityProvider)
    {
        pageItemManager.activitiesProvider = activityProvider;
    }

    // Despite the word Header, this fills categoryProvider with the plain categories-list builder;
    // the match-categories builder goes to a different field through setCategoryProvider.
    public static void setCategoryHeaderProvider(PageItemManager pageItemManager, Provider<CategoriesListPageItemBuilder> categoriesListPageItemBuilderProvider)
    {
        pageItemManager.categoryProvider = categoriesListPageItemBuilderProvider;
    }

    // Fills categoryListProvider, so this setter and setCategoryHeaderProvider never write the
    // same field even though their names suggest otherwise.
    public static void setCategoryProvider(PageItemManager pageItemManager, Provider<MatchCategoriesListPageItemBuilder> matchGViewProvider)
    {
        pageItemManager.categoryListProvider = matchGViewProvider;
    }

    // This provider yields MatchCategoriesPageItem instances rather than a builder, so
    // categoryFilterProvider holds a page-item provider where most fields hold builder providers.
    public static void setCategoryTreeProvider(PageItemManager pageItemManager, Provider<MatchCategoriesPageItem> matchCatFilterPageItemProvider)
    {
        pageItemManager.categoryFilterProvider = matchCatFilterPageItemProvider;
    }

    // The Detail* setters from here on each fill a differently named details field; the setter
    // suffix (Summary, Availability, Bookmark and so on) does not name the target, so pair them by
    // the field written and the builder type.
    public static void setDetailSummaryProvider(PageItemManager pageItemManager, Provider<DynamicDetailPageBuilder> dynamicDetailPageBuilderProvider)
    {
        pageItemManager.detailPageProvider = dynamicDetailPageBuilderProvider;
    }

    // Availability maps to eventDetailsProvider and the EventDetailsPageItemBuilder type.
    public static void setDetailAvailabilityProvider(PageItemManager pageItemManager, Provider<EventDetailsPageItemBuilder> eventDetailsPageItemBuilderProvider)
    {
        pageItemManager.eventDetailsProvider = eventDetailsPageItemBuilderProvider;
    }

    // Bookmark maps to exhibitorDetailsProvider with the exhibitor details builder.
    public static void setDetailBookmarkProvider(PageItemManager pageItemManager, Provider<ExhibitorDetailsPageItemBuilder> exhibitorDetailsPageItemBuilderProvider)
    {
        pageItemManager.exhibitorDetailsProvider = exhibitorDetailsPageItemBuilderProvider;
    }

    // Czone maps to personDetailsProvider; the PersonDetailsPageBuilder type, not the parameter
    // name, decides what is injected.
    public static void setDetailCzoneProvider(PageItemManager pageItemManager, Provider<PersonDetailsPageBuilder> mtNewPdPageItemBuilderProvider) {
        pageItemManager.personDetailsProvider = mtNewPdPageItemBuilderProvider;
    }

    // Description maps to productDetailsProvider.
    public static void setDetailDescriptionProvider(PageItemManager pageItemManager, Provider<ProductDetailsPageBuilder> productDetailsPageBuilderProvider) {
        pageItemManager.productDetailsProvider = productDetailsPageBuilderProvider;
    }

    // About maps to eventDateDetailsProvider, a field separate from the eventDetailsProvider
    // filled by setDetailAvailabilityProvider.
    public static void setDetailAboutProvider(PageItemManager pageItemManager, Provider<EventDateDetailsPageItemBuilder> eventDateDetailsPageItemBuilderProvider) {
        pageItemManager.eventDateDetailsProvider = eventDateDetailsPageItemBuilderProvider;
    }

    // Efficiency maps to trademarkDetailsProvider.
    public static void setDetailEfficiencyProvider(PageItemManager pageItemManager, Provider<TrademarkDetailsPageBuilder> trademarkDetailsPageBuilderProvider) {
        pageItemManager.trademarkDetailsProvider = trademarkDetailsPageBuilderProvider;
    }

    // Contact maps to newsItemDetailsProvider, the last of the detail-page fields.
    public static void setDetailContactProvider(PageItemManager pageItemManager, Provider<NewsItemDetailsPageItemBuilder> newsItemDetailsPageItemBuilderProvider) {
        pageItemManager.newsItemDetailsProvider = newsItemDetailsPageItemBuilderProvider;
    }

    // Fills eventListProvider with the days-list builder for events, while setEventListProvider
    // below fills eventDetailProvider; setter names and field names pair crosswise here, so swap
    // neither call when rewiring.
    public static void setEventDetailProvider(PageItemManager pageItemManager, Provider<DaysListForEventsPageItemBuilder> eventDayPageItemBuilderProvider) {
        pageItemManager.eventListProvider = eventDayPageItemBuilderProvider;
    }

    // Fills eventDetailProvider with the events-list builder, the other half of the crosswise
    // pairing above.
    public static void setEventListProvider(PageItemManager pageItemManager, Provider<EventsListPageItemBuilder> eventsListPageItemBuilderProvider) {
        pageItemManager.eventDetailProvider = eventsListPageItemBuilderProvider;
    }

    // Setter name, field and builder type all agree here.
    public static void setExhibitorListProvider(PageItemManager pageItemManager, Provider<ExhibitorsListBuilder> exhibitorsListBuilderProvider) {
        pageItemManager.exhibitorListProvider = exhibitorsListBuilderProvider;
    }

    // Fills exhibitorProvider with the builder for lists of exhibitor string attributes, a field
    // distinct from exhibitorListProvider.
    public static void setExhibitorProvider(PageItemManager pageItemManager, Provider<ExhibitorStringAttributeListBuilder> exhibitorStringAttributeListBuilderProvider) {
        pageItemManager.exhibitorProvider = exhibitorStringAttributeListBuilderProvider;
    }

    // No null check is made, so passing null leaves calendarProvider null.
    public static void setCalendarProvider(PageItemManager pageItemManager, Provider<CalendarEntryListPageItemBuilder> calendarEntryListPageItemBuilderProvider) {
        pageItemManager.calendarProvider = calendarEntryListPageItemBuilderProvider;
    }

    // The note field takes a factory type, NotesListPageItemFactory, rather than a type named as a
    // builder.
    public static void setNoteProvider(PageItemManager pageItemManager, Provider<NotesListPageItemFactory> notesListPageItemFactoryProvider) {
        pageItemManager.noteProvider = notesListPageItemFactoryProvider;
    }

    // Fills listProvider with the person-binding list builder; setListProvider further down writes
    // a different field despite its closer name.
    public static void setListSectionProvider(PageItemManager pageItemManager, Provider<PersonBindingListPageItemBuilder> personBindingListPageItemBuilderProvider) {
        pageItemManager.listProvider = personBindingListPageItemBuilderProvider;
    }

    // Fills hallListProvider; no field named hallProvider is written.
    public static void setHallProvider(PageItemManager pageItemManager, Provider<HallsListPageItemBuilder> hallsListBuilderProvider) {
        pageItemManager.hallListProvider = hallsListBuilderProvider;
    }

    // Fills standListProvider with the stands list builder.
    public static void setStandProvider(PageItemManager pageItemManager, Provider<StandsListPageItemBuilder> standsListBuilderProvider) {
        pageItemManager.standListProvider = standsListBuilderProvider;
    }

    // Fills imageProvider with the gallery overview builder, while single images go to
    // imageDetailProvider through setImageProvider, so each of the two setters fills the field the
    // other's name suggests.
    public static void setImageGalleryProvider(PageItemManager pageItemManager, Provider<ImageGalleryOverviewPageItemBuilder> imageGalleryOverviewPageItemBuilderProvider) {
        pageItemManager.imageProvider = imageGalleryOverviewPageItemBuilderProvider;
    }

    // Fills imageDetailProvider, not imageProvider.
    public static void setImageProvider(PageItemManager pageItemManager, Provider<ImagePageItemBuilder> imagePageItemBuilderProvider) {
        pageItemManager.imageDetailProvider = imagePageItemBuilderProvider;
    }

    public static void setInfoProvider(PageItemManager pageItemManager, Provider<InfoPageItemBuilder> infoPageItemBuilderProvider) {
        pageItemManager.infoProvider = infoPageItemBuilderProvider;
    }

    public static void setLinkProvider(PageItemManager pageItemManager, Provider<LinksListPageItemBuilder> linksListPageItemBuilderProvider) {
        pageItemManager.linkProvider = linksListPageItemBuilderProvider;
    }

    // Fills miscProvider with ActivityPageItemBuilder, separate from activitiesProvider, which
    // holds the BaseActivity provider set by setActivityProvider.
    public static void setMiscProvider(PageItemManager pageItemManager, Provider<ActivityPageItemBuilder> activityPageItemBuilderProvider) {
        pageItemManager.miscProvider = activityPageItemBuilderProvider;
    }

    // From here through setTwitterProvider the setter name matches the field name, except
    // setSendMailViaBackendProvider, which writes sendMailProvider.
    public static void setExternalLinkProvider(PageItemManager pageItemManager, Provider<ExternalLinkPageItemBuilder> externalLinkPageItemBuilderProvider) {
        pageItemManager.externalLinkProvider = externalLinkPageItemBuilderProvider;
    }

    public static void setOptionsProvider(PageItemManager pageItemManager, Provider<OptionsPageItemBuilder> optionsPageItemBuilderProvider) {
        pageItemManager.optionsProvider = optionsPageItemBuilderProvider;
    }

    public static void setPageNotAvailableProvider(PageItemManager pageItemManager, Provider<PageNotAvailablePageItemBuilder> pageNotAvailablePageItemBuilderProvider) {
        pageItemManager.pageNotAvailableProvider = pageNotAvailablePageItemBuilderProvider;
    }

    public static void setPdfProvider(PageItemManager pageItemManager, Provider<PdfPageItemBuilder> pdfPageItemBuilderProvider) {
        pageItemManager.pdfProvider = pdfPageItemBuilderProvider;
    }

    public static void setMatchProfileProvider(PageItemManager pageItemManager, Provider<MatchProfilePageItemBuilder> matchProfilePageItemBuilderProvider) {
        pageItemManager.matchProfileProvider = matchProfilePageItemBuilderProvider;
    }

    public static void setMatchInterestsProvider(PageItemManager pageItemManager, Provider<MatchInterestsPageItemBuilder> matchInterestsPageItemBuilderProvider) {
        pageItemManager.matchInterestsProvider = matchInterestsPageItemBuilderProvider;
    }

    public static void setProfileSettingsProvider(PageItemManager pageItemManager, Provider<ProfileSettingsPageItemBuilder> profileSettingsPageItemBuilderProvider) {
        pageItemManager.profileSettingsProvider = profileSettingsPageItemBuilderProvider;
    }

    public static void setRoutingGatePickerProvider(PageItemManager pageItemManager, Provider<RoutingGatePickerPageItemBuilder> routingGatePickerPageItemBuilderProvider) {
        pageItemManager.routingGatePickerProvider = routingGatePickerPageItemBuilderProvider;
    }

    // Writes sendMailProvider.
    public static void setSendMailViaBackendProvider(PageItemManager pageItemManager, Provider<SendMailViaBackendPageItemBuilder> sendMailViaBackendPageItemBuilderProvider) {
        pageItemManager.sendMailProvider = sendMailViaBackendPageItemBuilderProvider;
    }

    public static void setTwitterProvider(PageItemManager pageItemManager, Provider<TwitterPageItemBuilder> twitterPageItemBuilderProvider) {
        pageItemManager.twitterProvider = twitterPageItemBuilderProvider;
    }

    // Stores a provider of WebViewPageItemBuilderFactory, a factory type rather than a builder.
    public static void setWebViewProvider(PageItemManager pageItemManager, Provider<WebViewPageItemBuilderFactory> webViewPageItemBuilderFactoryProvider) {
        pageItemManager.webViewProvider = webViewPageItemBuilderFactoryProvider;
    }

    // Each of the four navigation setters fills its own field, so setting one never replaces
    // another.
    public static void setFlexibleNavigationProvider(PageItemManager pageItemManager, Provider<FlexibleNavigationPageItemBuilder> flexibleNavigationPageItemBuilderProvider) {
        pageItemManager.flexibleNavigationProvider = flexibleNavigationPageItemBuilderProvider;
    }

    public static void setChildCountNavigationProvider(PageItemManager pageItemManager, Provider<ChildCountNavigationPageItemBuilder> childCountNavigationPageItemBuilderProvider) {
        pageItemManager.childCountNavigationProvider = childCountNavigationPageItemBuilderProvider;
    }

    public static void setNaviProvider(PageItemManager pageItemManager, Provider<NaviPageItemBuilder> naviPageItemBuilderProvider) {
        pageItemManager.naviProvider = naviPageItemBuilderProvider;
    }

    public static void setFavoriteNavigationProvider(PageItemManager pageItemManager, Provider<FavoriteNavigationPageItemBuilder> favoriteNavigationPageItemBuilderProvider) {
        pageItemManager.favoriteNavigationProvider = favoriteNavigationPageItemBuilderProvider;
    }

    // Fills personProvider with the person-functions list builder; plain person lists go to
    // personListProvider through the next setter.
    public static void setPersonProvider(PageItemManager pageItemManager, Provider<PersonFunctionsListPageItemBuilder> personFunctionsListPageItemBuilderProvider) {
        pageItemManager.personProvider = personFunctionsListPageItemBuilderProvider;
    }

    public static void setPersonListProvider(PageItemManager pageItemManager, Provider<PersonsListPageItemBuilder> personsListPageItemBuilderProvider) {
        pageItemManager.personListProvider = personsListPageItemBuilderProvider;
    }

    // Fills productProvider with the products list builder.
    public static void setProductProvider(PageItemManager pageItemManager, Provider<ProductsListPageItemBuilder> productsListPageItemBuilderProvider) {
        pageItemManager.productProvider = productsListPageItemBuilderProvider;
    }

    public static void setCustomEntityProvider(PageItemManager pageItemManager, Provider<CustomEntitiesListPageItemBuilder> customEntitiesListPageItemBuilderProvider) {
        pageItemManager.customEntityProvider = customEntitiesListPageItemBuilderProvider;
    }

    // Fills exhibitorFilterProvider with a stand-bindings list builder, so the exhibitor filter
    // field is backed by that builder type.
    public static void setExhibitorFilterProvider(PageItemManager pageItemManager, Provider<StandBindingsListBuilder> standBindingsListBuilderProvider) {
        pageItemManager.exhibitorFilterProvider = standBindingsListBuilderProvider;
    }

    // Fills eventDateProvider with the days-list builder for event dates, kept apart from the
    // days-list builder for events in eventListProvider.
    public static void setEventDateProvider(PageItemManager pageItemManager, Provider<DaysListForEventDatesBuilder> daysListForEventDatesBuilderProvider) {
        pageItemManager.eventDateProvider = daysListForEventDatesBuilderProvider;
    }

    public static void setEventDateListProvider(PageItemManager pageItemManager, Provider<EventDatesListPageItemBuilder> eventDatesListPageItemBuilderProvider) {
        pageItemManager.eventDateListProvider = eventDatesListPageItemBuilderProvider;
    }

    // Fills eventDateFilterProvider with the event-date location list builder.
    public static void setEventDateFilterProvider(PageItemManager pageItemManager, Provider<EventDateLocationListPageItemBuilder> eventDateLocationListPageItemBuilderProvider) {
        pageItemManager.eventDateFilterProvider = eventDateLocationListPageItemBuilderProvider;
    }

    public static void setTrademarkProvider(PageItemManager pageItemManager, Provider<TrademarksListPageItemBuilder> trademarksListPageItemBuilderProvider) {
        pageItemManager.trademarkProvider = trademarksListPageItemBuilderProvider;
    }

    // Hall plan builder, kept apart from the halls list builder in hallListProvider.
    public static void setHallPlanProvider(PageItemManager pageItemManager, Provider<HallplanPageItemBuilder> hallplanPageItemBuilderProvider) {
        pageItemManager.hallPlanProvider = hallplanPageItemBuilderProvider;
    }

    public static void setTimelineProvider(PageItemManager pageItemManager, Provider<TimelinePageItemBuilder> timelinePageItemBuilderProvider) {
        pageItemManager.timelineProvider = timelinePageItemBuilderProvider;
    }

    public static void setNewsProvider(PageItemManager pageItemManager, Provider<NewsItemsListPageItemBuilder> newsItemsListPageItemBuilderProvider) {
        pageItemManager.newsProvider = newsItemsListPageItemBuilderProvider;
    }

    public static void setAppSettingsProvider(PageItemManager pageItemManager, Provider<AppSettingsPageItemBuilder> appSettingsPageItemBuilderProvider) {
        pageItemManager.appSettingsProvider = appSettingsPageItemBuilderProvider;
    }

    // The four routing setters take types that are themselves named Provider, wrapped in a javax
    // Provider; each fills its own routing field.
    public static void setRoutingProvider(PageItemManager pageItemManager, Provider<RoutingPageItemProvider> routingPageItemProvider) {
        pageItemManager.routingProvider = routingPageItemProvider;
    }

    public static void setDestinationsProvider(PageItemManager pageItemManager, Provider<DestinationsPageItemProvider> destinationsPageItemProvider) {
        pageItemManager.destinationsProvider = destinationsPageItemProvider;
    }

    public static void setRoutingRouteProvider(PageItemManager pageItemManager, Provider<RoutingRoutePageItemProvider> routingRoutePageItemProvider) {
        pageItemManager.routingRouteProvider = routingRoutePageItemProvider;
    }

    public static void setRoutingInfoProvider(PageItemManager pageItemManager, Provider<RoutingInfoPageItemProvider> routingInfoPageItemProvider) {
        pageItemManager.routingInfoProvider = routingInfoPageItemProvider;
    }

    // Stores a provider of UpdateDataPageItemFactory; if this provider is an
    // UpdateDataPageItemFactoryFactory, each get() on it builds a new UpdateDataPageItemFactory.
    public static void setUpdateDataProvider(PageItemManager pageItemManager, Provider<UpdateDataPageItemFactory> updateDataPageItemFactoryProvider) {
        pageItemManager.updateDataProvider = updateDataPageItemFactoryProvider;
    }

    public static void setMagazinePageItemProvider(PageItemManager pageItemManager, Provider<ArticleActivityPageItemBuilder> articleActivityPageItemBuilderProvider) {
        pageItemManager.magazinePageItemProvider = articleActivityPageItemBuilderProvider;
    }

    // The editions grid field takes a holder type rather than a builder.
    public static void setEditionsGridProvider(PageItemManager pageItemManager, Provider<EditionsGridPageItemHolder> editionsGridPageItemHolderProvider) {
        pageItemManager.editionsGridProvider = editionsGridPageItemHolderProvider;
    }

    public static void setEditionDetailProvider(PageItemManager pageItemManager, Provider<EditionDetailActivityPageItemBuilder> editionDetailActivityPageItemBuilderProvider) {
        pageItemManager.editionDetailProvider = editionDetailActivityPageItemBuilderProvider;
    }

    public static void setMagazineArticleListProvider(PageItemManager pageItemManager, Provider<ArticleListPageItemBuilder> articleListPageItemBuilderProvider) {
        pageItemManager.magazineArticleListProvider = articleListPageItemBuilderProvider;
    }

    // Despite its name, this writes routingDestinationListProvider, not listProvider, so it does
    // not replace what setListSectionProvider stored.
    public static void setListProvider(PageItemManager pageItemManager, Provider<RoutingDestinationListPageItemBuilder> routingDestinationListPageItemBuilderProvider) {
        pageItemManager.routingDestinationListProvider = routingDestinationListPageItemBuilderProvider;
    }

    // Fills matchProvider with the account-activation builder.
    public static void setMatchProvider(PageItemManager pageItemManager, Provider<AccountActivationPageItemBuilder> accountActivationPageItemBuilderProvider) {
        pageItemManager.matchProvider = accountActivationPageItemBuilderProvider;
    }

    public static void setMatchListsProvider(PageItemManager pageItemManager, Provider<MatchListsPageItemBuilder> matchListsPageItemBuilderProvider) {
        pageItemManager.matchListsProvider = matchListsPageItemBuilderProvider;
    }

    // Like every method here, it only assigns one field and returns nothing, and leaves all other
    // manager fields untouched.
    public static void setProgressBarProvider(PageItemManager pageItemManager, Provider<ProgressBarPageItemBuilder> progressBarPageItemBuilderProvider) {
        pageItemManager.progressBarProvider = progressBarPageItemBuilderProvider;
    }
}
