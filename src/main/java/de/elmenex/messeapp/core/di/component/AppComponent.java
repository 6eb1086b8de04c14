/*
 * Application-wide interface through which code reaches the shared objects of the graph:
 * providers, managers, both Realm instances and their configurations, the HTTP client, tracking,
 * and the current activity and fragment. Narrower scopes hang off it as children:
 * getActivityComponent for activities, getServiceComponent for services, and
 * createPageItemComponent for detail pages. The inject methods take objects built elsewhere, such
 * as PageItemManager and the updaters, and fill their members from this graph.
 */
package de.elmenex.messeapp.core.di.component;

import android.content.Context;

import okhttp3.OkHttpClient;

import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.calendar.CalendarReader;
import de.elmenex.messeapp.core.di.module.ActivityModule;
import de.elmenex.messeapp.core.di.module.DetailPageBuilder;
import de.elmenex.messeapp.core.entryexit.EntryExitSelection;
import de.elmenex.messeapp.core.entryexit.RouteTask;
import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;
import de.elmenex.messeapp.core.fragments.FragmentNavigator;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.gcm.GcmNotifier;
import de.elmenex.messeapp.core.icons.IconProvider;
import de.elmenex.messeapp.core.listitem.BaseListItem;
import de.elmenex.messeapp.core.magazine.webloader.EditionLoader;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.permission.PermissionHelper;
import de.elmenex.messeapp.core.shortcut.RootItemProvider;
import de.elmenex.messeapp.core.shortcut.ShortcutUpdater;
import de.elmenex.messeapp.core.drawer.DrawerItemFactory;
import de.elmenex.messeapp.core.update.feed.NewsSourceUpdater;
import de.elmenex.messeapp.core.update.feed.NewsUpdater;
import de.elmenex.messeapp.core.update.flexnavi.FlexNaviParser;
import de.elmenex.messeapp.core.update.routing.RoutingUpdater;
import de.elmenex.messeapp.core.update.sync.UpdateManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public interface AppComponent {

    RootItemProvider rootItemProvider();
    IconProvider getIconProvider();

    ActivityComponent getActivityComponent();

    /**
     * Takes a DetailPageBuilder as input, so what the returned PageItemComponent supplies depends
     * on the builder passed in.
     */
    PageItemComponent createPageItemComponent(DetailPageBuilder builder);

    ServiceComponent getServiceComponent();

    void inject(PageItemManager pageItemManager);

    TopicManager getTopicManager();

    PageItemManager getPageItemManager();

    Context getContext();

    PageItemFragment getCurrentFragment();

    FragmentNavigator getPageNavigator();

    DrawerItemFactory getListEngineFactory();

    ShortcutUpdater getShortcutUpdater();

    /**
     * Two distinct Realm files back these getters, default.realm and user_content.realm, each
     * configured in AppModule with its own schema version and migration.
     */
    Realm getDefaultRealm();

    Realm getUserContentRealm();

    GcmNotifier getGcmRegistry();

    EditionLoader getEditionLoader();

    com.google.android.gms.analytics.Tracker getTracker();

    SponsorBannerProvider getSponsorBannerProvider();

    SubeventReminderService.SubeventTextFormatter getSubeventTextFormatter();

    MatchProfileManager getMatchProfileManager();

    RealmConfiguration getDefaultRealmConfiguration();

    RealmConfiguration getUserContentRealmConfiguration();

    EntryExitSelection getEntryExitSelection();

    PermissionHelper getPermissionHelper();

    CalendarReader getCalendarReader();

    BaseListItem getCustomEntityListItem();

    void inject(FlexNaviParser flexNaviUpdater);

    FavoriteSyncManager getFavoritesManager();

    UpdateManager getUpdateManager();

    void inject(NewsSourceUpdater newsUpdater);

    /**
     * Returns an ActivityModule, the same type that MainFragmentFactory and ToolbarFactory read
     * the fragment and the toolbar from.
     */
    ActivityModule getAppModule();

    void inject(RoutingUpdater listItemUpdater);

    OkHttpClient getOkHttpClient();

    RouteTask getRouteTask();

    void inject(NewsUpdater newsUpdater);

    BaseActivity getCurrentActivity();
}
