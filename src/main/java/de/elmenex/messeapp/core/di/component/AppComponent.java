package de.elmenex.messeapp.core.di.component;

import android.content.Context;

import c.x;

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

import io.realm.v;
import io.realm.z;

/**
 * Go by return type, not method name: getPreferences yields a TopicManager, getFavoritesHelper an
 * IconProvider and getListEngine a ShortcutUpdater.
 */
public interface AppComponent {

    RootItemProvider getListEngineManager();
    IconProvider getFavoritesHelper();

    ActivityComponent getActivityComponent();

    PageItemComponent createCoreComponent(DetailPageBuilder builder);

    ServiceComponent getServiceComponent();

    void injectPageItemFactory(PageItemManager pageItemManager);

    TopicManager getPreferences();

    PageItemManager getPageItemFactory();

    Context getContext();

    PageItemFragment getFragmentHelper();

    FragmentNavigator getFragmentProvider();

    DrawerItemFactory getListEngineFactory();

    ShortcutUpdater getListEngine();

    /**
     * getDefaultRealm and getUserContentRealm share a return type, so swapping the two calls still
     * compiles. Only the method chosen tells them apart.
     */
    v getDefaultRealm();

    v getUserContentRealm();

    GcmNotifier getGcmRegistry();

    EditionLoader getWebLoader();

    com.google.android.gms.analytics.d_2 getTracker();

    SponsorBannerProvider getAdManager();

    SubeventReminderService.SubeventTextFormatter getSubeventReminder();

    MatchProfileManager getMediaCache();

    /**
     * Both configuration getters also share one type; pick them by method, as with the realms
     * above.
     */
    z getDefaultRealmConfiguration();

    z getUserContentRealmConfiguration();

    EntryExitSelection getMainModelComponent();

    PermissionHelper getRealmConfigFactory();

    CalendarReader getBannerEngine();

    BaseListItem getCellManager();

    void injectUpdateTask(FlexNaviParser flexNaviUpdater);

    FavoriteSyncManager getFavoritesManager();

    UpdateManager getUpdateManager();

    void injectNewsSourceUpdater(NewsSourceUpdater newsUpdater);

    ActivityModule getAppModule();

    void injectRoutingUpdater(RoutingUpdater listItemUpdater);

    x getOkHttpClient();

    RouteTask getRealmHelper();

    void injectUpdateCheck(NewsUpdater newsUpdater);

    BaseActivity getActivityHelper();
}
