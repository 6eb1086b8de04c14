/*
 * Supplies the application-level objects of the graph: managers and providers, the Analytics
 * tracker, Cognito credentials, the two Realm configurations and their Realm instances, and list
 * items for custom entities. Several providers take the results of others as parameters. For
 * example, the Realms take their configurations, the banner provider takes the PageItemManager,
 * and provideBannerEngine hands the SponsorBannerProvider back out as a SponsorCallback. The
 * protected methods can be overridden by a subclass to give an app its own instances or values;
 * the package-private ones cannot be overridden from another package.
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.Database;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.favorites.NullSubeventTextFormatter;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;
import de.elmenex.messeapp.core.gcm.PushParamsProvider;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.BaseListItem;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.customentity.CustomEntitiesListPageItem;
import de.elmenex.messeapp.core.realm.migration.ApplicationRealmMigration;
import de.elmenex.messeapp.core.realm.migration.TopicDayRealmMigration;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.module.DefaultRealmModule;
import de.elmenex.messeapp.core.realm.module.UserContentRealmModule;
import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.shortcut.RootItemProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.handler.SponsorCallback;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public class AppModule {

    protected PageItemManager providePageItemFactory() {
        return new PageItemManager();
    }

    protected PushParamsProvider provideGcmRegistrar() {
        return new PushParamsProvider();
    }

    /**
     * Returns whatever topic TopicManager reports as current at the moment this provider is
     * called.
     */
    Topic provideSettingsValues(final TopicManager preferences) {
        return preferences.getCurrentTopic();
    }

    TopicManager provideSettings() {
        return new TopicManager();
    }

    /**
     * Protected so a subclass can return its own id; the same holds for provideAppKey below.
     */
    protected String provideAppId() {
        return "";
    }

    protected String provideAppKey() {
        return "";
    }


    /**
     * Builds Cognito credentials for the EU_WEST_1 region with the given identity pool; the
     * caching provider keeps the identity and credentials on the device between calls, so they are
     * not fetched anew each time.
     */
    CognitoCachingCredentialsProvider provideCredentialsProvider(Context mAppContext) {
        return new CognitoCachingCredentialsProvider(mAppContext, "eu-west-1:00000000-0000-0000-0000-000000000000",
                Regions.EU_WEST_1);
    }

    protected SubeventReminderService.SubeventTextFormatter provideSubeventReminder() {
        return new NullSubeventTextFormatter();
    }

    protected MatchProfileManager provideMediaCache() {
        return new MatchProfileManager();
    }

    /**
     * Takes a Provider of BaseActivity rather than an activity, so the banner provider can ask for
     * the activity each time it needs one instead of holding a single one.
     */
    SponsorBannerProvider provideAdManager(PageItemManager factory, Provider<BaseActivity> baseActivityProvider) {
        return new SponsorBannerProvider(factory, baseActivityProvider);
    }

    com.google.android.gms.analytics.Tracker provideTracker(AppContext mAppContext, String trackingId) {
        com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(mAppContext);
        // 30 * 60 = 1800 seconds, so hits queued on the device are dispatched every 30 minutes.
        analytics.setLocalDispatchPeriod(30 * 60);
        com.google.android.gms.analytics.Tracker tracker = analytics.newTracker(trackingId);

        // Screen views are not sent automatically for activities, while uncaught exceptions are
        // reported.
        tracker.enableAutoActivityTracking(false);

        tracker.enableExceptionReporting(true);
        return tracker;
    }

    /**
     * Describes the built-in news source named nativeNews with type NATIVE, so native news can be
     * handled like any other NewsSource.
     */
    NewsSource provideNativeNewsStore() {
        NewsSource nativeSource = new NewsSource("nativeNews");
        nativeSource.setType(NewsSource.SourceType.NATIVE);
        nativeSource.setUrl("");
        return nativeSource;
    }

    /**
     * Both Realm files live in the app files directory and differ only by name. The schema version
     * must be raised whenever the DefaultRealmModule models change, and ApplicationRealmMigration
     * upgrades files written with an older version.
     */
    RealmConfiguration provideDefaultRealmConfiguration(ApplicationRealmMigration currentMigration) {
        return new RealmConfiguration.Builder()
            .directory(new File(AppUtils.getFilesPath()))
            .name("default.realm")
            .modules(new DefaultRealmModule())
            .schemaVersion(16L)
            .migration(currentMigration)
            .build();
    }

    /**
     * Same layout for user_content.realm with UserContentRealmModule; its schema version counts
     * separately from the default realm, and TopicDayRealmMigration upgrades older files.
     */
    RealmConfiguration provideUserContentRealmConfiguration(TopicDayRealmMigration topicDayMigration) {
        return new RealmConfiguration.Builder()
            .directory(new File(AppUtils.getFilesPath()))
            .name("user_content.realm")
            .modules(new UserContentRealmModule())
            .schemaVersion(3L)
            .migration(topicDayMigration)
            .build();
    }

    /**
     * Realm.getInstance opens an instance bound to the calling thread for the given configuration;
     * each instance obtained here needs to be closed by its user.
     */
    Realm provideDefaultRealm(RealmConfiguration defaultRealmConfiguration) {
        return Realm.getInstance(defaultRealmConfiguration);
    }

    Realm provideUserContentRealm(RealmConfiguration userContentRealmConfiguration) {
        return Realm.getInstance(userContentRealmConfiguration);
    }

    protected Database provideDataStore(TopicManager preferences) {
        return new Database(preferences);
    }

    protected RootItemProvider provideListEngine(Database database, Provider<BaseActivity> baseActivityProvider) {
        return new RootItemProvider(database, baseActivityProvider);
    }

    /**
     * Returns its argument itself, so the SponsorCallback and the SponsorBannerProvider are one
     * and the same object.
     */
    SponsorCallback provideBannerEngine(SponsorBannerProvider bannerEngine) {
        return bannerEngine;
    }


    /**
     * Builds a BaseListItem for CustomEntity rows on top of the given PageItemManager; protected
     * so a subclass can return its own.
     */
    protected BaseListItem provideCustomEntityCellManager(PageItemManager factory) {
        return new BaseListItem(factory) {
            @Override
            public Set<Integer> getExcludedIds() {
                // The immutable empty set means that no id is excluded, and callers cannot add ids
                // to it.
                return Collections.emptySet();
            }

            @Override
            public void bind(View view, CustomEntity item) {
                Log.w(tag, "CustomEntityCellManager not implemented.");
            }

            @Override
            public int getLayoutId() {
                return 0;
            }
        };
    }

    /**
     * Combines the PageItemManager, the banner provider and the cell manager into a
     * CustomEntitiesListPageItem; protected so a subclass can return its own.
     */
    protected CustomEntitiesListPageItem provideCustomEntitiesListPageItem(PageItemManager factory, SponsorBannerProvider bannerProvider, BaseListItem cellManager) {
        return new CustomEntitiesListPageItem(factory, bannerProvider, cellManager) {

            @Override
            protected RealmListSource<? extends io.realm.RealmObject, ? extends CloseableHandle> getDataSource() {
                return null;
            }

            @Override
            protected io.reactivex.functions.Function<CustomEntity, String> createSectionKey() {
                return null;
            }

            @Override
            protected SortSpec createSortOrder() {
                return null;
            }
        };
    }
}
