/*
 * Wires the app's object graph. The Builder collects the activity, app and network modules,
 * initialize turns them into providers, and each public method either returns a provider's value
 * or calls a module factory on every call. Providers wrapped in DoubleCheck create their object on
 * the first get and return it afterwards; the rest ask their factory again on each get.
 * injectPageItemManager fills a PageItemManager with page builder providers. The nested activity,
 * fragment, page item and service components have no providers of their own beyond the page item
 * scope, so they share this component's cached instances.
 */
package de.elmenex.messeapp.core.di.component;

import android.content.Context;
import com.google.android.gms.analytics.Tracker;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.activities.ProfileSettingsActivity;
import de.elmenex.messeapp.core.activities.ProfileSettingsInjector;
import de.elmenex.messeapp.core.calendar.CalendarReader;
import de.elmenex.messeapp.core.calendar.CalendarReaderFactory;
import de.elmenex.messeapp.core.di.module.ActivityFactory;
import de.elmenex.messeapp.core.di.module.ActivityModule;
import de.elmenex.messeapp.core.di.module.AppModule;
import de.elmenex.messeapp.core.di.module.AppModuleFactory;
import de.elmenex.messeapp.core.di.module.ApplicationFactory;
import de.elmenex.messeapp.core.di.module.BannerEngineFactory;
import de.elmenex.messeapp.core.di.module.CognitoCredentialsFactory;
import de.elmenex.messeapp.core.di.module.ContextFactory;
import de.elmenex.messeapp.core.di.module.ContextSettingsFactory;
import de.elmenex.messeapp.core.di.module.CustomEntitiesListPageItemFactory;
import de.elmenex.messeapp.core.di.module.DatabaseFactory;
import de.elmenex.messeapp.core.di.module.DetailPageBuilder;
import de.elmenex.messeapp.core.di.module.DetailPageFactory;
import de.elmenex.messeapp.core.di.module.GcmClientFactory;
import de.elmenex.messeapp.core.di.module.JsonS3WebserviceFactory;
import de.elmenex.messeapp.core.di.module.JsonWebserviceFactory;
import de.elmenex.messeapp.core.di.module.LanguageUrlFactory;
import de.elmenex.messeapp.core.di.module.ListAdapterFactory;
import de.elmenex.messeapp.core.di.module.ListItemFactory;
import de.elmenex.messeapp.core.di.module.MainFragmentFactory;
import de.elmenex.messeapp.core.di.module.NavigatorFactory;
import de.elmenex.messeapp.core.di.module.NetworkModule;
import de.elmenex.messeapp.core.di.module.PageAdapterFactory;
import de.elmenex.messeapp.core.di.module.PageItemCaster;
import de.elmenex.messeapp.core.di.module.PageItemFactory;
import de.elmenex.messeapp.core.di.module.PageItemFactory2;
import de.elmenex.messeapp.core.di.module.ParameterizedStringFactory;
import de.elmenex.messeapp.core.di.module.PreferencesFactory;
import de.elmenex.messeapp.core.di.module.PrimaryStringFactory;
import de.elmenex.messeapp.core.di.module.RealmConfigurationFactory;
import de.elmenex.messeapp.core.di.module.RealmFactory;
import de.elmenex.messeapp.core.di.module.RealmFactory2;
import de.elmenex.messeapp.core.di.module.RealmInstanceFactory;
import de.elmenex.messeapp.core.di.module.RealmModelFactory;
import de.elmenex.messeapp.core.di.module.RecyclerBinderFactory;
import de.elmenex.messeapp.core.di.module.RecyclerCellFactory;
import de.elmenex.messeapp.core.di.module.RecyclerViewItemFactory;
import de.elmenex.messeapp.core.di.module.ReminderServiceFactory;
import de.elmenex.messeapp.core.di.module.RepositoryFactory;
import de.elmenex.messeapp.core.di.module.RetrofitBuilderFactory;
import de.elmenex.messeapp.core.di.module.SecondaryStringFactory;
import de.elmenex.messeapp.core.di.module.ServiceFactory;
import de.elmenex.messeapp.core.di.module.StringFactory;
import de.elmenex.messeapp.core.di.module.ToolbarFactory;
import de.elmenex.messeapp.core.di.module.TopicUrlFactory;
import de.elmenex.messeapp.core.di.module.TrackerFactory;
import de.elmenex.messeapp.core.di.module.UrlStringFactory;
import de.elmenex.messeapp.core.drawer.DrawerItemFactory;
import de.elmenex.messeapp.core.drawer.DrawerItemFactory_Factory;
import de.elmenex.messeapp.core.entryexit.EntryExitSelection;
import de.elmenex.messeapp.core.entryexit.EntryExitSelectionFactory;
import de.elmenex.messeapp.core.entryexit.RouteTask;
import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;
import de.elmenex.messeapp.core.favorites.FavoritesImporterFactory;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;
import de.elmenex.messeapp.core.fragments.FragmentNavigator;
import de.elmenex.messeapp.core.fragments.FragmentNavigatorFactory;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.fragments.accountactivation.FieldAssigner;
import de.elmenex.messeapp.core.fragments.accountactivation.MatchProfileFragment;
import de.elmenex.messeapp.core.gcm.GcmNotifier;
import de.elmenex.messeapp.core.gcm.GcmNotifierFactory;
import de.elmenex.messeapp.core.gcm.RegistrationIntentService;
import de.elmenex.messeapp.core.gcm.RegistrationIntentServiceInjector;
import de.elmenex.messeapp.core.hallplan.HallplanPageFactory;
import de.elmenex.messeapp.core.hallplan.HallplanPageItemFactory;
import de.elmenex.messeapp.core.icons.IconProvider;
import de.elmenex.messeapp.core.icons.IconProviderFactory;
import de.elmenex.messeapp.core.listitem.BaseListItem;
import de.elmenex.messeapp.core.magazine.fragment.ArticleFragment;
import de.elmenex.messeapp.core.magazine.fragment.ArticleFragmentInjector;
import de.elmenex.messeapp.core.magazine.fragment.EditionsGridFragment;
import de.elmenex.messeapp.core.magazine.fragment.EditionsGridFragmentInjector;
import de.elmenex.messeapp.core.magazine.list.article.ArticleListPageItemBuilderFactory;
import de.elmenex.messeapp.core.magazine.list.article.ArticleListPageItemFactory;
import de.elmenex.messeapp.core.magazine.pageitem.ArticleActivityPageItemBuilderFactory;
import de.elmenex.messeapp.core.magazine.pageitem.ArticleActivityPageItemFactory;
import de.elmenex.messeapp.core.magazine.pageitem.EditionDetailActivityPageItemBuilderFactory;
import de.elmenex.messeapp.core.magazine.pageitem.EditionDetailActivityPageItemFactory;
import de.elmenex.messeapp.core.magazine.pageitem.EditionsGridPageItemFactory;
import de.elmenex.messeapp.core.magazine.pageitem.EditionsGridPageItemHolderFactory;
import de.elmenex.messeapp.core.magazine.webloader.EditionLoader;
import de.elmenex.messeapp.core.magazine.webloader.EditionLoaderFactory;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.network.ProgressInterceptor_Factory;
import de.elmenex.messeapp.core.network.TimeoutInterceptor_Factory;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemInjector;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.UpdateDataPageItemFactoryFactory;
import de.elmenex.messeapp.core.pageitem.UpdateDataPageItemProvider;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPagePresenter;
import de.elmenex.messeapp.core.pageitem.detailpage.DynamicDetailPageBuilderFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.DynamicDetailPageItemFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.EventDateDetailsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.EventDateDetailsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.EventDetailsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.EventDetailsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.ExhibitorDetailsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.ExhibitorDetailsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.NewsItemDetailsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.NewsItemDetailsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.PersonDetailsPageBuilderFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.PersonDetailsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.ProductDetailsPageBuilderFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.ProductDetailsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.TrademarkDetailsPageBuilderFactory;
import de.elmenex.messeapp.core.pageitem.detailpage.TrademarkDetailsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.image.ImageGalleryOverviewPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.image.ImageGalleryOverviewPageItemFactory;
import de.elmenex.messeapp.core.pageitem.image.ImagePageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.image.ImagePageItemFactory;
import de.elmenex.messeapp.core.pageitem.info.InfoPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.info.InfoPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.PersonBindingListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.PersonBindingToEntityListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.RoutingDestinationListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.RoutingDestinationListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.calendar.CalendarEntryListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.calendar.CalendarEntryListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.category.CategoriesListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.category.CategoriesListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.category.MatchCategoriesListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.category.MatchCategoriesListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.category.MatchCategoriesPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.category.MatchCategoriesWithPersonCountsListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.customentity.CustomEntitiesListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.event.DaysListForEventsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.event.DaysListForEventsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.event.EventsListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.event.EventsListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.eventdate.DaysListForEventDatesPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.eventdate.DaysListForEventDatesPageItem_Factory;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateLocationListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateLocationListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDatesListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDatesListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorStringAttributeListBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorStringAttributeListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.StandBindingsListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.StandBindingsListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.hall.HallsListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.hall.HallsListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.news.NewsItemsListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.news.NewsItemsListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.note.NotesListPageItemCreator;
import de.elmenex.messeapp.core.pageitem.list.note.NotesListPageItemFactoryProvider;
import de.elmenex.messeapp.core.pageitem.list.person.PersonFunctionsListPageItemBuilder_Factory;
import de.elmenex.messeapp.core.pageitem.list.person.PersonFunctionsListPageItem_Factory;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItemBuilder_Factory;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.product.ProductsListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.product.ProductsListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.stand.StandsListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.stand.StandsListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.trademark.TrademarksListPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.list.trademark.TrademarksListPageItemFactory;
import de.elmenex.messeapp.core.pageitem.match.AccountActivationPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.match.AccountActivationPageItemFactory;
import de.elmenex.messeapp.core.pageitem.match.MatchListsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.match.MatchListsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.misc.ActivityPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.ActivityPageItemSupplier;
import de.elmenex.messeapp.core.pageitem.misc.AppSettingsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.AppSettingsPageItemSupplier;
import de.elmenex.messeapp.core.pageitem.misc.ExternalLinkPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.ExternalLinkPageItemSupplier;
import de.elmenex.messeapp.core.pageitem.misc.MatchInterestsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.MatchInterestsPageItemSupplier;
import de.elmenex.messeapp.core.pageitem.misc.MatchProfilePageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.MatchProfilePageItemSupplier;
import de.elmenex.messeapp.core.pageitem.misc.OptionsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.OptionsPageItemSupplier;
import de.elmenex.messeapp.core.pageitem.misc.PageNotAvailablePageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.PageNotAvailablePageItemSupplier;
import de.elmenex.messeapp.core.pageitem.misc.PdfPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.PdfPageItemSupplier;
import de.elmenex.messeapp.core.pageitem.misc.ProfileSettingsPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.ProfileSettingsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.misc.ProgressBarPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.ProgressBarPageItemFactory;
import de.elmenex.messeapp.core.pageitem.misc.RoutingGatePickerPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.RoutingGatePickerPageItemFactory;
import de.elmenex.messeapp.core.pageitem.misc.SendMailViaBackendPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.SendMailViaBackendPageItemFactory;
import de.elmenex.messeapp.core.pageitem.misc.TwitterPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.misc.TwitterPageItemFactory;
import de.elmenex.messeapp.core.pageitem.misc.WebViewPageItemBuilderFactory2;
import de.elmenex.messeapp.core.pageitem.misc.WebViewPageItemSupplier;
import de.elmenex.messeapp.core.pageitem.navi.ChildCountNavigationPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.navi.ChildCountNavigationPageItemFactory;
import de.elmenex.messeapp.core.pageitem.navi.FavoriteNavigationPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.navi.FavoriteNavigationPageItemFactory;
import de.elmenex.messeapp.core.pageitem.navi.FlexibleNavigationPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.navi.FlexibleNavigationPageItemFactory;
import de.elmenex.messeapp.core.pageitem.navi.NaviPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitem.navi.NaviPageItemFactory;
import de.elmenex.messeapp.core.pageitem.routing.DestinationsPageItemProviderFactory;
import de.elmenex.messeapp.core.pageitem.routing.RoutingDestinationsPageItemFactory;
import de.elmenex.messeapp.core.pageitem.routing.RoutingInfoPageItemFactory;
import de.elmenex.messeapp.core.pageitem.routing.RoutingInfoPageItemProviderFactory;
import de.elmenex.messeapp.core.pageitem.routing.RoutingPageItemFactory;
import de.elmenex.messeapp.core.pageitem.routing.RoutingPageItemProviderFactory;
import de.elmenex.messeapp.core.pageitem.routing.RoutingRoutePageItemFactory;
import de.elmenex.messeapp.core.pageitem.routing.RoutingRoutePageItemProviderFactory;
import de.elmenex.messeapp.core.permission.PermissionHelper;
import de.elmenex.messeapp.core.permission.PermissionHelper_Factory;
import de.elmenex.messeapp.core.realm.migration.RealmSchemaMigrationProvider;
import de.elmenex.messeapp.core.realm.migration.TopicDayRealmMigrationProvider;
import de.elmenex.messeapp.core.shortcut.RootItemProvider;
import de.elmenex.messeapp.core.shortcut.ShortcutUpdater;
import de.elmenex.messeapp.core.shortcut.ShortcutUpdater_Factory;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.timeline.TimelinePageItemBuilderFactory;
import de.elmenex.messeapp.core.timeline.TimelinePageItemFactory;
import de.elmenex.messeapp.core.update.DataUpdateService;
import de.elmenex.messeapp.core.update.DataUpdateServiceInjector;
import de.elmenex.messeapp.core.update.download.UpdateDownloadTaskFactory;
import de.elmenex.messeapp.core.update.download.WebserviceLoaderFactory;
import de.elmenex.messeapp.core.update.feed.NewsSourceUpdater;
import de.elmenex.messeapp.core.update.feed.NewsUpdater;
import de.elmenex.messeapp.core.update.flexnavi.FlexNaviParser;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;
import de.elmenex.messeapp.core.update.routing.RoutingUpdater;
import de.elmenex.messeapp.core.update.routing.RoutingUpdaterBinder;
import de.elmenex.messeapp.core.update.sync.UpdateManager;
import de.elmenex.messeapp.core.update.sync.UpdateManagerFactory;
import de.elmenex.messeapp.core.update.sync.UpdateTaskFactory;
import de.elmenex.module.android.listengine.recycler.ListFragmentDependencies;
import de.elmenex.module.android.listengine.recycler.ListFragmentDependenciesInjector;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The application component, written out by hand the way Dagger generates it: one provider per
 * binding, built from the modules' factories in {@link #initialize}. TopicManager, PageItemManager,
 * MatchProfileManager, FavoriteSyncManager, UpdateManager, EntryExitSelection, IconProvider,
 * SponsorBannerProvider, PermissionHelper and the OkHttpClient are single instances; Realms and their
 * configurations are built per call, so they follow the current topic.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * Read by the methods that use the activity module directly, such as getCurrentFragment,
   * getTracker and the list component's toolbar.
   */
  private ActivityModule activityModule;

  /**
   * Passed straight to per-call factories such as getUserContentRealm, getSubeventTextFormatter
   * and the news updater injections.
   */
  private AppModule appModule;

  /**
   * Never null after build, since the Builder falls back to a new NetworkModule.
   */
  private NetworkModule networkModule;

  private Provider<Context> contextProvider;

  /**
   * Singletons such as the sponsor banner provider, the permission helper and the favorites
   * manager are handed this provider object, not an activity instance.
   */
  private Provider<BaseActivity> activityProvider;

  private Provider<TopicManager> topicManagerProvider;

  /**
   * Not cached, so every get goes back to RepositoryFactory with the cached TopicManager.
   */
  private Provider<Topic> topicProvider;

  private Provider<PageItemManager> pageItemManagerProvider;

  /**
   * Cached. It is passed to the list page factories and to the list component's banner binding, so
   * all of them share one instance.
   */
  private Provider<SponsorBannerProvider> sponsorBannerProvider;

  private Provider<MatchProfileManager> matchProfileManagerProvider;

  private Provider<IconProvider> iconProvider;

  private Provider<RootItemProvider> rootItemProvider;

  private Provider<FragmentNavigator> fragmentNavigatorProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<BaseListItem> customEntityListItemProvider;

  private Provider<RealmConfiguration> defaultRealmConfigurationProvider;

  /**
   * Not cached; every get calls RealmInstanceFactory, whose configuration provider is uncached as
   * well.
   */
  private Provider<Realm> defaultRealmProvider;

  private Provider<EntryExitSelection> entryExitSelectionProvider;

  /**
   * Cached, so the Retrofit builder, edition loader, S3 webservice and update download task all
   * use one client.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<String> backendUrlProvider;

  /**
   * Uncached and derived from the topic provider, so it is resolved again on each get.
   */
  private Provider<String> topicUrlProvider;

  private Provider<FavoriteSyncManager> favoriteSyncManagerProvider;

  /**
   * Holds a DelegateFactory rather than the real provider; see initialize for why.
   */
  private Provider<UpdateManager> updateManagerProvider;

  private AppComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The modules are copied first; the methods that use a module directly read these fields, not
    // the builder.
    this.activityModule = builder.activityModule;
    this.appModule = builder.appModule;
    this.networkModule = builder.networkModule;
    // Context and activity both come from activityModule and are uncached, so every get asks its
    // factory again.
    this.contextProvider = ContextFactory.create(builder.activityModule);
    this.activityProvider = ActivityFactory.create(builder.activityModule);
    // DoubleCheck makes the first get create the TopicManager and every later get return that same
    // object; the other DoubleCheck bindings below follow the same rule.
    this.topicManagerProvider = DoubleCheck.provider(PreferencesFactory.create(builder.appModule));
    // The topic is read through the cached TopicManager; being uncached, it is resolved again on
    // each get.
    this.topicProvider = RepositoryFactory.create(builder.appModule, topicManagerProvider);
    // Only the provider is made here; the PageItemManager itself is created on the first get.
    this.pageItemManagerProvider = DoubleCheck.provider(PageItemFactory2.create(builder.appModule));
    // The banner provider depends on the page item manager and the activity, both passed as
    // providers, so neither is created at this point.
    this.sponsorBannerProvider =
        DoubleCheck.provider(
            PageAdapterFactory.create(builder.appModule, pageItemManagerProvider, activityProvider));
    // One MatchProfileManager is shared by the favorites manager and the MatchProfileFragment
    // injection.
    this.matchProfileManagerProvider = DoubleCheck.provider(ServiceFactory.create(builder.appModule));
    // IconProvider needs only the context provider; getIconProvider and the drawer item factory
    // share the cached instance.
    this.iconProvider = DoubleCheck.provider(IconProviderFactory.create(contextProvider));
    // Not cached: rootItemProvider() and getListEngineFactory go back to NavigatorFactory each
    // time, with the provider that DatabaseFactory builds from appModule and the topic manager.
    this.rootItemProvider =
        NavigatorFactory.create(
            builder.appModule,
            DatabaseFactory.create(builder.appModule, topicManagerProvider),
            activityProvider);
    // Uncached, and also handed to the match lists page factory.
    this.fragmentNavigatorProvider = FragmentNavigatorFactory.create(activityProvider);
    // Cached although it needs only the activity provider, so every caller, including
    // MatchProfileFragment, shares one PermissionHelper.
    this.permissionHelperProvider = DoubleCheck.provider(PermissionHelper_Factory.create(activityProvider));
    // Rebuilt on each get; getCustomEntityListItem and the custom entities page factory both draw
    // from it.
    this.customEntityListItemProvider = ListAdapterFactory.create(builder.appModule, pageItemManagerProvider);
    // The default configuration uses the schema migration from
    // RealmSchemaMigrationProvider.getInstance(); because it is uncached, each get calls
    // RealmFactory again.
    this.defaultRealmConfigurationProvider =
        RealmFactory.create(builder.appModule, RealmSchemaMigrationProvider.getInstance());
    this.defaultRealmProvider =
        RealmInstanceFactory.create(builder.appModule, defaultRealmConfigurationProvider);
    // Cached, so every RouteTask from getRouteTask works on the same EntryExitSelection.
    this.entryExitSelectionProvider =
        DoubleCheck.provider(EntryExitSelectionFactory.create(defaultRealmProvider));
    // The single HTTP client is built from the context together with the timeout and progress
    // interceptor factories.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            ContextSettingsFactory.create(
                builder.networkModule,
                contextProvider,
                TimeoutInterceptor_Factory.create(),
                ProgressInterceptor_Factory.create()));
    // Uncached: each get calls RetrofitBuilderFactory again, each time with the shared client.
    this.retrofitBuilderProvider =
        RetrofitBuilderFactory.create(builder.networkModule, okHttpClientProvider);
    // Network-module string used for FlexNaviParser's webservice and, together with the topic, for
    // the favorites manager's endpoint.
    this.backendUrlProvider = PrimaryStringFactory.create(builder.networkModule);
    // Combines the topic provider with a second network-module string; the S3 webservice, edition
    // loader and magazine fragments read it.
    this.topicUrlProvider =
        TopicUrlFactory.newTopicUrlFactory(
            builder.networkModule, topicProvider, SecondaryStringFactory.create(builder.networkModule));
    // Cached. Its URL argument is a provider built from the backend URL and the topic, not a fixed
    // string, so it can be resolved when the manager asks for it.
    this.favoriteSyncManagerProvider =
        DoubleCheck.provider(
            FavoritesImporterFactory.create(
                retrofitBuilderProvider,
                ParameterizedStringFactory.create(builder.networkModule, backendUrlProvider, topicProvider),
                matchProfileManagerProvider,
                activityProvider));
    // The update task factory needs updateManagerProvider itself, so a placeholder goes in first.
    // A get on this DelegateFactory before setDelegate runs throws IllegalStateException.
    this.updateManagerProvider = new DelegateFactory<>();
    // Closes the cycle: from now on, get returns the cached UpdateManager. A second setDelegate on
    // the same DelegateFactory would throw.
    DelegateFactory.setDelegate(
        updateManagerProvider,
        DoubleCheck.provider(
            UpdateManagerFactory.createFactory(
                contextProvider,
                defaultRealmProvider,
                topicManagerProvider,
                WebserviceLoaderFactory.create(),
                UpdateTaskFactory.create(
                    updateManagerProvider,
                    UpdateDownloadTaskFactory.create(
                        contextProvider, defaultRealmProvider, okHttpClientProvider)))));
  }

  @Override
  public RootItemProvider rootItemProvider() {
    // Uncached, so each call asks NavigatorFactory again.
    return rootItemProvider.get();
  }

  @Override
  public IconProvider getIconProvider() {
    return iconProvider.get();
  }

  @Override
  public ActivityComponent getActivityComponent() {
    // A new component per call. It holds no state of its own and injects from this component's
    // providers.
    return new ActivityComponentImpl();
  }

  @Override
  public PageItemComponent createPageItemComponent(DetailPageBuilder builder) {
    // Each call wraps the given builder in a fresh component, so the cached detail page presenter
    // is cached per component, not for the whole app.
    return new PageItemComponentImpl(builder);
  }

  @Override
  public ServiceComponent getServiceComponent() {
    // A new service component per call, backed by the outer providers.
    return new ServiceComponentImpl();
  }

  @Override
  public void inject(PageItemManager pageItemManager) {
    // Fills whatever manager is passed in; it does not go through pageItemManagerProvider, so an
    // uncached manager is filled just the same.
    injectPageItemManager(pageItemManager);
  }

  @Override
  public TopicManager getTopicManager() {
    return topicManagerProvider.get();
  }

  @Override
  public PageItemManager getPageItemManager() {
    return pageItemManagerProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public PageItemFragment getCurrentFragment() {
    // Not cached: the fragment is read from the activity module on every call.
    return MainFragmentFactory.provideFragment(activityModule);
  }

  @Override
  public FragmentNavigator getPageNavigator() {
    return fragmentNavigatorProvider.get();
  }

  @Override
  public DrawerItemFactory getListEngineFactory() {
    // A new DrawerItemFactory per call; it shares the cached icon provider and page item manager
    // and gets a fresh root item lookup through rootItemProvider.
    return DrawerItemFactory_Factory.provideInstance(
        activityProvider, rootItemProvider, iconProvider, pageItemManagerProvider);
  }

  @Override
  public ShortcutUpdater getShortcutUpdater() {
    // A new ShortcutUpdater per call, taking nothing from this component.
    return ShortcutUpdater_Factory.newInstance();
  }

  @Override
  public Realm getDefaultRealm() {
    // Uncached: each call runs RealmInstanceFactory with a freshly resolved configuration.
    return defaultRealmProvider.get();
  }

  @Override
  public Realm getUserContentRealm() {
    // Builds the user content configuration with the topic day migration and hands it to
    // RealmFactory2 on every call; nothing is kept.
    return RealmFactory2.provideRealm(appModule, getUserContentRealmConfiguration());
  }

  @Override
  public GcmNotifier getGcmRegistry() {
    // A new GcmNotifier per call, built from the context provider.
    return GcmNotifierFactory.newInstance(contextProvider);
  }

  @Override
  public EditionLoader getEditionLoader() {
    // A new loader per call. It receives the Retrofit builder, the shared client, the topic URL
    // and the activity as providers.
    return EditionLoaderFactory.newInstance(
        retrofitBuilderProvider, okHttpClientProvider, topicUrlProvider, activityProvider);
  }

  @Override
  public Tracker getTracker() {
    // Built on every call from the app module, the application taken from the activity module, and
    // a string from the app module; nothing is cached here.
    return TrackerFactory.provideTracker(
        appModule,
        ApplicationFactory.provideApplication(activityModule),
        StringFactory.provideString(appModule));
  }

  @Override
  public SponsorBannerProvider getSponsorBannerProvider() {
    return sponsorBannerProvider.get();
  }

  @Override
  public SubeventReminderService.SubeventTextFormatter getSubeventTextFormatter() {
    // Built from the app module on each call.
    return ReminderServiceFactory.provideReminderBuilder(appModule);
  }

  @Override
  public MatchProfileManager getMatchProfileManager() {
    return matchProfileManagerProvider.get();
  }

  @Override
  public RealmConfiguration getDefaultRealmConfiguration() {
    return defaultRealmConfigurationProvider.get();
  }

  @Override
  public RealmConfiguration getUserContentRealmConfiguration() {
    // Not cached: each call creates the topic day migration and builds the configuration again
    // through RealmConfigurationFactory.
    return RealmConfigurationFactory.provideRealmConfiguration(
        appModule, TopicDayRealmMigrationProvider.createMigration());
  }

  @Override
  public EntryExitSelection getEntryExitSelection() {
    return entryExitSelectionProvider.get();
  }

  @Override
  public PermissionHelper getPermissionHelper() {
    return permissionHelperProvider.get();
  }

  @Override
  public CalendarReader getCalendarReader() {
    // A new CalendarReader per call.
    return CalendarReaderFactory.newInstance(contextProvider);
  }

  @Override
  public BaseListItem getCustomEntityListItem() {
    return customEntityListItemProvider.get();
  }

  @Override
  public void inject(FlexNaviParser flexNaviUpdater) {
    // Assigned once per inject call from the current Retrofit builder and backend URL; injecting
    // again builds another webservice.
    flexNaviUpdater.jsonWebservice =
        JsonWebserviceFactory.proxyProvideJsonWebservice(
            networkModule, retrofitBuilderProvider.get(), backendUrlProvider.get());
    // The parser gets the same cached TopicManager as the rest of the app.
    flexNaviUpdater.topicManager = topicManagerProvider.get();
  }

  @Override
  public FavoriteSyncManager getFavoritesManager() {
    return favoriteSyncManagerProvider.get();
  }

  @Override
  public UpdateManager getUpdateManager() {
    return updateManagerProvider.get();
  }

  @Override
  public void inject(NewsSourceUpdater newsUpdater) {
    // Both news updater types receive the same pair: an S3 webservice for the current topic URL
    // and the native news source from the app module.
    newsUpdater.jsonS3Webservice = getJsonS3Webservice();
    newsUpdater.nativeNewsSource = RealmModelFactory.provideRealmModel(appModule);
  }

  @Override
  public ActivityModule getAppModule() {
    // Returns the ActivityModule given to the builder, passed through
    // AppModuleFactory.requireNonNull, not appModule.
    return AppModuleFactory.requireNonNull(activityModule);
  }

  @Override
  public void inject(RoutingUpdater listItemUpdater) {
    // RoutingUpdater receives only the S3 webservice, set through RoutingUpdaterBinder.
    RoutingUpdaterBinder.injectWebservice(listItemUpdater, getJsonS3Webservice());
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public RouteTask getRouteTask() {
    // Every call makes a new RouteTask, but all of them share the cached EntryExitSelection.
    return new RouteTask(entryExitSelectionProvider.get());
  }

  @Override
  public void inject(NewsUpdater newsUpdater) {
    // Same injection as the NewsSourceUpdater overload.
    newsUpdater.jsonS3Webservice = getJsonS3Webservice();
    newsUpdater.nativeNewsSource = RealmModelFactory.provideRealmModel(appModule);
  }

  @Override
  public BaseActivity getCurrentActivity() {
    // Resolved through the activity module on each call.
    return activityProvider.get();
  }

  /**
   * The topic's static files in the device language, as the S3 updaters read them.
   */
  private JsonS3Webservice getJsonS3Webservice() {
    // Built on each call from the current Retrofit builder and client and the language URL that
    // LanguageUrlFactory makes from the topic URL, so it follows whatever topic URL the provider
    // gives at that moment.
    return JsonS3WebserviceFactory.proxyProvideJsonS3Webservice(
        networkModule,
        retrofitBuilderProvider.get(),
        okHttpClientProvider.get(),
        LanguageUrlFactory.requireLanguageUrl(networkModule, topicUrlProvider.get()));
  }

  /**
   * Sets a builder provider for each page setter on the manager and returns the same object. The
   * page factories receive pageItemManagerProvider and sponsorBannerProvider as providers, so
   * nothing in this method creates a PageItemManager.
   */
  private PageItemManager injectPageItemManager(PageItemManager instance) {
    // The activity provider is the only binding here that is not a page builder.
    PageItemInjector.setActivityProvider(instance, activityProvider);
    // Pair setters with page kinds by the factory passed in: setCategoryHeaderProvider, for
    // instance, receives the categories list builder.
    PageItemInjector.setCategoryHeaderProvider(
        instance,
        CategoriesListPageItemBuilderFactory.create(
            CategoriesListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    // The match categories list builder; the next setter wraps the with-person-counts factory in
    // MatchCategoriesPageItemFactory instead.
    PageItemInjector.setCategoryProvider(
        instance,
        MatchCategoriesListPageItemBuilderFactory.create(
            MatchCategoriesListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setCategoryTreeProvider(
        instance,
        MatchCategoriesPageItemFactory.create(
            MatchCategoriesWithPersonCountsListPageItemFactory.create(
                pageItemManagerProvider, sponsorBannerProvider)));
    // This setter and the seven after it take detail page factories created with no arguments, so
    // those pages get nothing from this component through their factories.
    PageItemInjector.setDetailSummaryProvider(
        instance,
        DynamicDetailPageBuilderFactory.create(
            DynamicDetailPageItemFactory.create()));
    PageItemInjector.setDetailAvailabilityProvider(
        instance,
        EventDetailsPageItemBuilderFactory.create(
            EventDetailsPageItemFactory.create()));
    PageItemInjector.setDetailBookmarkProvider(
        instance,
        ExhibitorDetailsPageItemBuilderFactory.create(
            ExhibitorDetailsPageItemFactory.create()));
    PageItemInjector.setDetailCzoneProvider(
        instance,
        PersonDetailsPageBuilderFactory.create(
            PersonDetailsPageItemFactory.create()));
    PageItemInjector.setDetailDescriptionProvider(
        instance,
        ProductDetailsPageBuilderFactory.create(
            ProductDetailsPageItemFactory.create()));
    PageItemInjector.setDetailAboutProvider(
        instance,
        EventDateDetailsPageItemBuilderFactory.create(
            EventDateDetailsPageItemFactory.create()));
    PageItemInjector.setDetailEfficiencyProvider(
        instance,
        TrademarkDetailsPageBuilderFactory.create(
            TrademarkDetailsPageItemFactory.create()));
    PageItemInjector.setDetailContactProvider(
        instance,
        NewsItemDetailsPageItemBuilderFactory.create(
            NewsItemDetailsPageItemFactory.create()));
    PageItemInjector.setEventDetailProvider(
        instance,
        DaysListForEventsPageItemBuilderFactory.create(
            DaysListForEventsPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setEventListProvider(
        instance,
        EventsListPageItemBuilderFactory.create(
            EventsListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setExhibitorListProvider(
        instance,
        ExhibitorsListBuilderFactory.create(
            ExhibitorsListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setExhibitorProvider(
        instance,
        ExhibitorStringAttributeListBuilderFactory.create(
            ExhibitorStringAttributeListPageItemFactory.create(
                pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setCalendarProvider(
        instance,
        CalendarEntryListPageItemBuilderFactory.create(
            CalendarEntryListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    // Notes use newFactory instead of create but take the same two providers as the other lists.
    PageItemInjector.setNoteProvider(
        instance,
        NotesListPageItemFactoryProvider.newFactory(
            NotesListPageItemCreator.newFactory(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setListSectionProvider(
        instance,
        PersonBindingListPageItemBuilderFactory.create(
            PersonBindingToEntityListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setHallProvider(
        instance,
        HallsListPageItemBuilderFactory.create(
            HallsListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setStandProvider(
        instance,
        StandsListPageItemBuilderFactory.create(
            StandsListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    // Image gallery, image and info pages use factories from getInstance and take no providers.
    PageItemInjector.setImageGalleryProvider(
        instance,
        ImageGalleryOverviewPageItemBuilderFactory.create(
            ImageGalleryOverviewPageItemFactory.getInstance()));
    PageItemInjector.setImageProvider(
        instance, ImagePageItemBuilderFactory.create(ImagePageItemFactory.getInstance()));
    PageItemInjector.setInfoProvider(
        instance, InfoPageItemBuilderFactory.create(InfoPageItemFactory.getInstance()));
    PageItemInjector.setLinkProvider(
        instance,
        LinksListPageItemBuilderFactory.create(
            LinksListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    // The page kinds from here to the twitter and web view setters are built on getInstance
    // suppliers or factories, with no providers from this component.
    PageItemInjector.setMiscProvider(
        instance,
        ActivityPageItemBuilderFactory.create(
            ActivityPageItemSupplier.getInstance()));
    PageItemInjector.setExternalLinkProvider(
        instance,
        ExternalLinkPageItemBuilderFactory.create(
            ExternalLinkPageItemSupplier.getInstance()));
    PageItemInjector.setOptionsProvider(
        instance,
        OptionsPageItemBuilderFactory.create(
            OptionsPageItemSupplier.getInstance()));
    PageItemInjector.setPageNotAvailableProvider(
        instance,
        PageNotAvailablePageItemBuilderFactory.create(
            PageNotAvailablePageItemSupplier.getInstance()));
    PageItemInjector.setPdfProvider(
        instance, PdfPageItemBuilderFactory.create(PdfPageItemSupplier.getInstance()));
    PageItemInjector.setMatchProfileProvider(
        instance,
        MatchProfilePageItemBuilderFactory.create(
            MatchProfilePageItemSupplier.getInstance()));
    PageItemInjector.setMatchInterestsProvider(
        instance,
        MatchInterestsPageItemBuilderFactory.create(
            MatchInterestsPageItemSupplier.getInstance()));
    PageItemInjector.setProfileSettingsProvider(
        instance,
        ProfileSettingsPageItemBuilderFactory.create(
            ProfileSettingsPageItemFactory.getInstance()));
    PageItemInjector.setRoutingGatePickerProvider(
        instance,
        RoutingGatePickerPageItemBuilderFactory.create(
            RoutingGatePickerPageItemFactory.getInstance()));
    PageItemInjector.setSendMailViaBackendProvider(
        instance,
        SendMailViaBackendPageItemBuilderFactory.create(
            SendMailViaBackendPageItemFactory.getInstance()));
    PageItemInjector.setTwitterProvider(
        instance,
        TwitterPageItemBuilderFactory.create(
            TwitterPageItemFactory.getInstance()));
    PageItemInjector.setWebViewProvider(
        instance,
        WebViewPageItemBuilderFactory2.create(
            WebViewPageItemSupplier.getInstance()));
    PageItemInjector.setFlexibleNavigationProvider(
        instance,
        FlexibleNavigationPageItemBuilderFactory.create(
            FlexibleNavigationPageItemFactory.getInstance()));
    // Child count navigation takes the page item manager but not the banner provider.
    PageItemInjector.setChildCountNavigationProvider(
        instance,
        ChildCountNavigationPageItemBuilderFactory.create(
            ChildCountNavigationPageItemFactory.create(pageItemManagerProvider)));
    PageItemInjector.setNaviProvider(
        instance, NaviPageItemBuilderFactory.create(NaviPageItemFactory.getInstance()));
    // The only page factory given the cached favorites manager, which is the same instance
    // ProfileSettingsActivity receives.
    PageItemInjector.setFavoriteNavigationProvider(
        instance,
        FavoriteNavigationPageItemBuilderFactory.create(
            FavoriteNavigationPageItemFactory.create(favoriteSyncManagerProvider)));
    PageItemInjector.setPersonProvider(
        instance,
        PersonFunctionsListPageItemBuilder_Factory.create(
            PersonFunctionsListPageItem_Factory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setPersonListProvider(
        instance,
        PersonsListPageItemBuilder_Factory.create(
            PersonsListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setProductProvider(
        instance,
        ProductsListPageItemBuilderFactory.create(
            ProductsListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    // Custom entities also get appModule and the custom entity list item provider that
    // getCustomEntityListItem uses.
    PageItemInjector.setCustomEntityProvider(
        instance,
        CustomEntitiesListPageItemBuilderFactory.create(
            CustomEntitiesListPageItemFactory.create(
                appModule, pageItemManagerProvider, sponsorBannerProvider, customEntityListItemProvider)));
    PageItemInjector.setExhibitorFilterProvider(
        instance,
        StandBindingsListPageItemBuilderFactory.create(
            StandBindingsListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    // The nesting here is DaysListForEventDatesPageItemFactory wrapping
    // DaysListForEventDatesPageItem_Factory.
    PageItemInjector.setEventDateProvider(
        instance,
        DaysListForEventDatesPageItemFactory.create(
            DaysListForEventDatesPageItem_Factory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setEventDateListProvider(
        instance,
        EventDatesListPageItemBuilderFactory.create(
            EventDatesListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setEventDateFilterProvider(
        instance,
        EventDateLocationListPageItemBuilderFactory.create(
            EventDateLocationListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setTrademarkProvider(
        instance,
        TrademarksListPageItemBuilderFactory.create(
            TrademarksListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    // Hall plan and timeline pages take the page item manager without the banner provider.
    PageItemInjector.setHallPlanProvider(
        instance,
        HallplanPageFactory.create(
            HallplanPageItemFactory.create(pageItemManagerProvider)));
    PageItemInjector.setTimelineProvider(
        instance,
        TimelinePageItemBuilderFactory.create(
            TimelinePageItemFactory.create(pageItemManagerProvider)));
    PageItemInjector.setNewsProvider(
        instance,
        NewsItemsListPageItemBuilderFactory.create(
            NewsItemsListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setAppSettingsProvider(
        instance,
        AppSettingsPageItemBuilderFactory.create(
            AppSettingsPageItemSupplier.getInstance()));
    // The four routing page kinds wrap getInstance factories in provider factories and take no
    // providers.
    PageItemInjector.setRoutingProvider(
        instance,
        RoutingPageItemProviderFactory.create(
            RoutingPageItemFactory.getInstance()));
    PageItemInjector.setDestinationsProvider(
        instance,
        DestinationsPageItemProviderFactory.create(
            RoutingDestinationsPageItemFactory.getInstance()));
    PageItemInjector.setRoutingRouteProvider(
        instance,
        RoutingRoutePageItemProviderFactory.create(
            RoutingRoutePageItemFactory.getInstance()));
    PageItemInjector.setRoutingInfoProvider(
        instance,
        RoutingInfoPageItemProviderFactory.create(
            RoutingInfoPageItemFactory.getInstance()));
    // The update data page gets only the page item manager.
    PageItemInjector.setUpdateDataProvider(
        instance,
        UpdateDataPageItemFactoryFactory.create(
            UpdateDataPageItemProvider.create(pageItemManagerProvider)));
    PageItemInjector.setMagazinePageItemProvider(
        instance,
        ArticleActivityPageItemBuilderFactory.create(
            ArticleActivityPageItemFactory.getInstance()));
    PageItemInjector.setEditionsGridProvider(
        instance,
        EditionsGridPageItemHolderFactory.create(
            EditionsGridPageItemFactory.getInstance()));
    PageItemInjector.setEditionDetailProvider(
        instance,
        EditionDetailActivityPageItemBuilderFactory.create(
            EditionDetailActivityPageItemFactory.getInstance()));
    PageItemInjector.setMagazineArticleListProvider(
        instance,
        ArticleListPageItemBuilderFactory.create(
            ArticleListPageItemFactory.create(pageItemManagerProvider, sponsorBannerProvider)));
    // Routing destination lists use createFactory on both levels, with the page item manager and
    // banner providers.
    PageItemInjector.setListProvider(
        instance,
        RoutingDestinationListPageItemBuilderFactory.createFactory(
            RoutingDestinationListPageItemFactory.createFactory(
                pageItemManagerProvider, sponsorBannerProvider)));
    PageItemInjector.setMatchProvider(
        instance,
        AccountActivationPageItemBuilderFactory.create(
            AccountActivationPageItemFactory.create()));
    // The only page factory given the fragment navigator provider.
    PageItemInjector.setMatchListsProvider(
        instance,
        MatchListsPageItemBuilderFactory.create(
            MatchListsPageItemFactory.create(pageItemManagerProvider, fragmentNavigatorProvider)));
    PageItemInjector.setProgressBarProvider(
        instance,
        ProgressBarPageItemBuilderFactory.create(
            ProgressBarPageItemFactory.getInstance()));
    // The same object that was passed in, now filled; inject(PageItemManager) ignores the return
    // value.
    return instance;
  }

  /**
   * Collects the modules; build checks them and creates the component, whose initialize reads
   * these fields directly.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    public AppComponent build() {
      // A missing activity or app module makes Dagger's check throw IllegalStateException, and no
      // component is created.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The builder shown has no network module setter, so this default is used on every build.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Each build makes a separate component with its own cached instances.
      return new AppComponent2(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here with NullPointerException, not later at build time.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      // Same null rule as activityModule.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Injects activities from the outer providers and has no bindings of its own.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityComponentImpl() {}

    @Override
    public FragmentComponent fragmentComponent() {
      // A new fragment component per call; it holds no state either.
      return new FragmentComponentImpl();
    }

    @Override
    public void inject(ProfileSettingsActivity profileSettingsActivity) {
      // The activity receives the cached favorites manager, which the favorite navigation page
      // also uses.
      ProfileSettingsInjector.injectFavoritesManager(
          profileSettingsActivity, favoriteSyncManagerProvider.get());
    }
  }

  private final class FragmentComponentImpl implements FragmentComponent {
    private FragmentComponentImpl() {}

    @Override
    public void inject(EditionsGridFragment magazineItem) {
      // The grid gets the cached page item manager, a new EditionLoader from getEditionLoader, and
      // the topic URL as resolved at injection time.
      EditionsGridFragmentInjector.setPageItemStore(magazineItem, pageItemManagerProvider.get());
      EditionsGridFragmentInjector.setWebLoader(magazineItem, getEditionLoader());
      EditionsGridFragmentInjector.setBaseUrl(magazineItem, topicUrlProvider.get());
    }

    @Override
    public void inject(ArticleFragment magazineView) {
      // The share text is the topic URL string current at injection time.
      ArticleFragmentInjector.setShareText(magazineView, topicUrlProvider.get());
    }

    @Override
    public void inject(MatchProfileFragment fragment) {
      // The fragment gets the cached MatchProfileManager and PermissionHelper.
      FieldAssigner.setEntity(fragment, matchProfileManagerProvider.get());
      FieldAssigner.setPermissionHelper(fragment, permissionHelperProvider.get());
    }

    @Override
    public void inject(PageItemFragment fragment) {}
  }

  /**
   * Scoped to one DetailPageBuilder: both inner providers are made from it, and its list
   * components share its caster and page item provider.
   */
  private final class PageItemComponentImpl implements PageItemComponent {
    private final DetailPageBuilder detailPageBuilder;

    /**
     * One caster per page item component, reused by the four list bindings below.
     */
    private final PageItemCaster pageItemCaster = new PageItemCaster();

    private Provider<PageItem> pageItemProvider;

    private Provider<DetailPagePresenter<?>> detailPageProvider;

    private PageItemComponentImpl(DetailPageBuilder detailPageBuilder) {
      this.detailPageBuilder = detailPageBuilder;
      // Uncached, so each get asks PageItemFactory again.
      this.pageItemProvider = PageItemFactory.create(detailPageBuilder);
      // Cached per component: repeated getDetailPage calls on one component return the same
      // presenter, while another createPageItemComponent call with the same builder gets a
      // different one.
      this.detailPageProvider = DoubleCheck.provider(DetailPageFactory.create(detailPageBuilder, activityProvider));
    }

    @Override
    public DetailPagePresenter<?> getDetailPage() {
      return detailPageProvider.get();
    }

    @Override
    public ListComponent getListComponent() {
      // A new list component per call, sharing this component's caster and providers.
      return new ListComponentImpl();
    }

    private final class ListComponentImpl implements ListComponent {
      private ListComponentImpl() {}

      @Override
      public void inject(ListFragmentDependencies dependencies) {
        // Four of these bindings come from the same caster and page item provider, each through a
        // different factory; the toolbar comes from the activity module.
        ListFragmentDependenciesInjector.setListEngine(
            dependencies, ListItemFactory.createListItemFrom(pageItemCaster, pageItemProvider));
        ListFragmentDependenciesInjector.setToolbar(
            dependencies, ToolbarFactory.provideToolbar(activityModule));
        ListFragmentDependenciesInjector.setSectionProvider(
            dependencies, RecyclerCellFactory.createRecyclerCellFrom(pageItemCaster, pageItemProvider));
        ListFragmentDependenciesInjector.setItemProvider(
            dependencies,
            RecyclerBinderFactory.createRecyclerBinderFrom(pageItemCaster, pageItemProvider));
        ListFragmentDependenciesInjector.setQueryListener(
            dependencies,
            RecyclerViewItemFactory.createRecyclerItemFrom(pageItemCaster, pageItemProvider));
        // The banner binding combines appModule with the cached sponsor banner provider.
        ListFragmentDependenciesInjector.setBannerProvider(
            dependencies, BannerEngineFactory.provideInstance(appModule, sponsorBannerProvider));
      }
    }
  }

  /**
   * Injects services from the outer providers.
   */
  private final class ServiceComponentImpl implements ServiceComponent {
    private ServiceComponentImpl() {}

    @Override
    public void inject(RegistrationIntentService gcmRegistration) {
      // All three registration values come from appModule; the credentials provider also takes the
      // context as it is at injection time.
      RegistrationIntentServiceInjector.setPlatformApplicationArn(
          gcmRegistration, UrlStringFactory.proxyProvideUrlString(appModule));
      RegistrationIntentServiceInjector.setCredentialsProvider(
          gcmRegistration,
          CognitoCredentialsFactory.proxyProvideCredentialsProvider(appModule, contextProvider.get()));
      RegistrationIntentServiceInjector.setCustomUserData(
          gcmRegistration, GcmClientFactory.proxyProvideGcmRegistrar(appModule));
    }

    @Override
    public void inject(DataUpdateService dataUpdateService) {
      // The service gets the default Realm, the user content Realm from getUserContentRealm and
      // the cached update manager, which can be resolved here because initialize has already set
      // its delegate.
      DataUpdateServiceInjector.setRealm(dataUpdateService, defaultRealmProvider.get());
      DataUpdateServiceInjector.setNewsRealm(dataUpdateService, getUserContentRealm());
      DataUpdateServiceInjector.setUpdater(dataUpdateService, updateManagerProvider.get());
    }
  }
}
