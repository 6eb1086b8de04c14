/*
 * Drives the app's data update end to end under Robolectric against a local HTTP server on port
 * 8080. Before each test the sample fair is copied into a temporary folder that the server serves,
 * and the test registers itself on the event bus to collect UpdateStateSet events. A test opens
 * activities through the launcher intent, clicks the fair and the dialog's positive button, then
 * builds DataUpdateService with the started intent and polls the main looper until an update event
 * arrives. Some tests edit the copied fair files first, or between two updates, and then check
 * what the Realm databases and the files folder hold.
 */
package de.elmenex.messeapp.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Button;

import de.elmenex.messeapp.StartTest;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.datamigration.DataMigrationManager;
import de.elmenex.messeapp.core.datamigration.DataMigrationTask;
import de.elmenex.messeapp.core.datamigration.OrmLiteUserContentMigrationTask;
import de.elmenex.messeapp.core.events.update.UpdateStateSet;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import de.elmenex.messeapp.core.realm.graph.Node;
import de.elmenex.messeapp.core.realm.hall.Hall;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import localserver.LocalFairServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The data update as a user starts it (jobs B1 to B4): the fair chosen on the launcher, the update
 * dialog confirmed, the update service run, against the local server with a copy of the sample fair.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataUpdateTest.FreshApp.class)
public class DataUpdateTest {

    /**
     * A new process: besides the app component, the event bus, the data-migration manager,
     * FileProvider's roots and AppUtils' context and preferences of an earlier test's app are dropped.
     */
    public static class FreshApp extends StartTest.FreshApp {
        /**
         * Runs before super.attachBaseContext, so the app's own setup starts from empty singletons
         * rather than those an earlier test's app left in static fields.
         */
        @Override
        protected void attachBaseContext(Context base) {
            try {
                // A static field takes null as the target object, and EventBus.getDefault builds a
                // new bus once defaultInstance is null, so subscribers of earlier tests get no
                // events.
                java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
                java.lang.reflect.Field migrations = DataMigrationManager.class.getDeclaredField("instance");
                migrations.setAccessible(true);
                migrations.set(null, null);
                java.lang.reflect.Field utils = de.elmenex.messeapp.core.tools.AppUtils.class.getDeclaredField("initialized");
                utils.setAccessible(true);
                utils.set(null, false);
                // FileProvider keeps its path strategies per authority in this static map;
                // clearing it makes the roots be computed again from this app's file folders.
                java.lang.reflect.Field fileRoots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
                fileRoots.setAccessible(true);
                ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                // A field that cannot be found or set fails the test run here instead of letting a
                // previous app's state leak in.
                throw new IllegalStateException(e);
            }
            super.attachBaseContext(base);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // ActionHandler holds the page registry of the app that first loaded the class
            try {
                // Set only after super.onCreate, so the page manager handed over is the one
                // belonging to this app's component.
                java.lang.reflect.Field pages = de.elmenex.messeapp.core.tools.ActionHandler.class.getDeclaredField("pageItemFactory");
                pages.setAccessible(true);
                pages.set(null, getAppComponent().getPageItemManager());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A new folder for each test, deleted afterwards, so the edits tests make to the fair never
     * touch the files under stubs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so that stopAll can destroy every activity and service a test created.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final List<ServiceController<DataUpdateService>> services = new ArrayList<>();
    /**
     * A CopyOnWriteArrayList because the event bus may deliver onUpdateFinished on the update's
     * own thread while await reads the list from the test thread.
     */
    private final List<UpdateStateSet> finished = new CopyOnWriteArrayList<>();
    /**
     * Captured when the test instance is built and restored in stopAll, since one test sets German
     * as the JVM default.
     */
    private final Locale locale = Locale.getDefault();
    private Context context;
    private File fair;
    private LocalFairServer server;

    @Before
    public void startServer() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // a device with free storage: downloads need 20 MB
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        fair = folder.newFolder("fair");
        // Relative to the working directory, so the tests must run from the module folder.
        Path source = new File("stubs/localserver/fair").toPath();
        try (Stream<Path> files = Files.walk(source)) {
            // Files.walk yields the source folder itself first (it relativizes to "", so
            // createDirectories meets the existing fair folder and does nothing) and each
            // directory before its contents, so every copy target already has a parent.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = fair.toPath().resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        // Serves the copied folder, so an edit a test makes is seen on the app's next request.
        server = LocalFairServer.start(8080, fair);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopAll() {
        Locale.setDefault(locale);
        for (ServiceController<DataUpdateService> service : services) {
            service.destroy();
        }
        for (ActivityController<? extends Activity> activity : activities) {
            // Activities run backwards through their lifecycle before the server goes away, so
            // nothing can still reach it.
            activity.pause().stop().destroy();
        }
        server.stop();
    }

    @Subscribe
    public void onUpdateFinished(UpdateStateSet states) {
        finished.add(states);
    }

    @Test
    public void aFullUpdateFillsTheDatabaseAndASecondOneSkipsTheUnmodifiedServices() throws Exception {
        Activity launcher = updateFromLauncher();

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        // These counts are those of the sample fair under stubs/localserver/fair; changing that
        // data means changing them.
        assertEquals(4, realm.where(ExhibitorRealmObject.class).count());
        assertEquals(3, realm.where(Hall.class).count());
        assertEquals(5, realm.where(Stand.class).count());
        assertEquals(3, realm.where(Event.class).count());
        assertEquals(5, realm.where(EventDate.class).count());
        assertEquals(3, realm.where(Person.class).count());
        assertEquals(3, realm.where(Product.class).count());
        assertEquals(2, realm.where(CustomEntity.class).count());
        assertEquals(6, realm.where(Node.class).count());
        // the fair's own news, the RSS feed's and the Vimeo feed's
        assertEquals(7, realm.where(NewsItem.class).count());
        assertTrue(new File(AppUtils.getFilesPath(), "info.html").exists());
        assertTrue(new File(AppUtils.getFilesPath(), "banner-alpha.png").exists());

        // the main activity opens with the pages of the navigation data
        launch(shadowOf(launcher).getNextStartedActivity());
        assertTrue(AppContext.getAppComponent().getPageItemManager().hasPageId("exhibitors"));

        // unchanged files come back as 304, so their parsers are skipped and a local change stays
        realm.executeTransaction(r -> exhibitor(r, "e-alpha").setName("Changed here"));
        AppContext.getAppComponent().getUpdateManager().startFullUpdate();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateService());
        assertEquals("Changed here", exhibitor(realm, "e-alpha").getName());
    }

    @Test
    public void aNewsOnlyUpdateAddsTheNewNewsItem() throws Exception {
        updateFromLauncher();
        File news = new File(fair, "news.json");
        // Prepends one news item with id n-late to the ns array, so the news count goes from 7 to
        // 8.
        replaceIn(news, "\"ns\": [", "\"ns\": [{\"i\": \"n-late\", \"t\": \"Late opening on Friday\"},");
        // The modification time moves 5 seconds ahead so the file no longer counts as unmodified
        // and its parser runs again.
        assertTrue(news.setLastModified(news.lastModified() + 5000));

        // as the news list's pull to refresh does it
        AppContext.getAppComponent().getUpdateManager().startNewsUpdateIfAllowed(true);
        Intent service = nextService();
        // The news-only start marks the service intent with newsUpdate set to true.
        assertTrue(service.getBooleanExtra("newsUpdate", false));
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateService(service));

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        NewsItem late = realm.where(NewsItem.class).equalTo("realmId", "n-late").findFirst();
        assertNotNull(late);
        assertEquals("Late opening on Friday", late.getTitle());
        assertEquals(8, realm.where(NewsItem.class).count());
    }

    @Test
    public void aNewerFileVersionFromTheServerIsStoredAndDownloaded() throws Exception {
        updateFromLauncher();
        // The new content is 16 bytes ("<p>" 3, "Version" 7, a space 1, "2" 1, "</p>" 4), the size
        // written into navigation.json below.
        Files.write(new File(fair, "files/info.html").toPath(), "<p>Version 2</p>".getBytes(StandardCharsets.UTF_8));
        File navigation = new File(fair, "navigation.json");
        // The target must match the file exactly, newline and six-space indent included; if it
        // does not, replace changes nothing and the test fails only at the version checks.
        replaceIn(navigation, "\"size\": 373,\n      \"version\": 1", "\"size\": 16,\n      \"version\": 2");
        assertTrue(navigation.setLastModified(navigation.lastModified() + 5000));

        AppContext.getAppComponent().getUpdateManager().startFullUpdate();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateService());
        FlexNaviFile info = AppContext.getAppComponent().getDefaultRealm().where(FlexNaviFile.class)
                .equalTo("realmId", "f-info").findFirst();
        // version is what the navigation data announces and localVersion what was downloaded; both
        // being 2 shows the new file was fetched and recorded.
        assertEquals(2, info.getVersion());
        assertEquals(2, info.getLocalVersion());
        assertEquals("<p>Version 2</p>", new String(Files.readAllBytes(new File(AppUtils.getFilesPath(), "info.html").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void eventDatesWrittenOverSeveralLinesAreRead() throws Exception {
        // the first date's children start on a new line
        replaceIn(new File(fair, "events.xml"), "Forum\"><cats>", "Forum\">\n        <cats>");

        updateFromLauncher();
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        // Still 5 dates, the same as with the unchanged file.
        assertEquals(5, realm.where(EventDate.class).count());
    }

    @Test
    public void anUnknownElementAmongTheSponsorPlacesIsSkipped() throws Exception {
        replaceIn(new File(fair, "sponsors.xml"), "<sponsorPlaces>", "<sponsorPlaces>\n    <sponsorPlaceGroup id=\"home\"/>");

        updateFromLauncher();
        // The banner is still downloaded, which shows the real places after the unknown element
        // were read.
        assertTrue(new File(AppUtils.getFilesPath(), "banner-alpha.png").exists());
    }

    @Test
    public void twoVideosWithTheSameTitleAndDateAreKeptApartByTheirGuids() throws Exception {
        File vimeo = new File(fair, "feeds/vimeo.xml");
        replaceIn(vimeo, "Robotics workshop", "The fair in two minutes");
        // After both edits the second video has the same title and date as the first.
        replaceIn(vimeo, "Wed, 11 Jun", "Tue, 10 Jun");

        updateFromLauncher();
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        // Two items rather than one: the duplicate is not merged into the first.
        assertEquals(2, realm.where(NewsItem.class).equalTo("title", "The fair in two minutes").count());
    }

    /** Edits a file of the local server's sample fair. */
    private static void replaceIn(File file, String target, String replacement) throws IOException {
        // String.replace changes every occurrence, and a target that does not occur leaves the
        // file as it was.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        Files.write(file.toPath(), text.replace(target, replacement).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theUpdatePageAndALanguageChangeStartAnUpdate() throws Exception {
        Activity launcher = updateFromLauncher();
        launch(shadowOf(launcher).getNextStartedActivity());

        AppContext.getAppComponent().getPageItemManager().getPageById("menu_update").show();
        Intent service = nextService();
        // The default is true, so this passes only if the extra is present and set to false, which
        // marks a full update.
        assertFalse(service.getBooleanExtra("newsUpdate", true));
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateService(service));

        // Reset in stopAll; choosing the fair again from the old launcher should offer a new
        // update in the new language.
        Locale.setDefault(Locale.GERMAN);
        chooseFair(launcher);
        confirmUpdateDialog();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateService());
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        // The node's name is now the German one.
        assertEquals("Halle 1", realm.where(Node.class).equalTo("realmId", "hall1").findFirst().getName());
    }

    @Test
    public void theOrmLiteMigrationRunsOnceAfterAFullUpdateAndOrphanRowsAreDropped() throws Exception {
        File oldDatabase = context.getDatabasePath("messeORMLite.db");
        oldDatabase.getParentFile().mkdirs();
        // Builds the old OrmLite database the migration reads, with one favourite row whose
        // exhibitor id carries the topic as a "fair##" prefix.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(oldDatabase, null)) {
            db.execSQL("CREATE TABLE ExhibitorUserContent (topic TEXT, exhibitorId TEXT, favoriteTimestamp INTEGER,"
                    + " favoriteDeleted INTEGER, notes TEXT, contactLookupKey TEXT, calendarLookupKey INTEGER)");
            ContentValues favourite = new ContentValues();
            favourite.put("topic", "fair");
            favourite.put("exhibitorId", "fair##e-alpha");
            favourite.put("favoriteTimestamp", 1000L);
            favourite.put("favoriteDeleted", 0);
            favourite.put("notes", "Ask for the sensor");
            favourite.put("calendarLookupKey", 0);
            db.insert("ExhibitorUserContent", null, favourite);
        }

        updateFromLauncher();
        String task = OrmLiteUserContentMigrationTask.class.getName();
        // The migration finishes asynchronously and records its class name in the
        // finishedMigrationTasks preference set, so the test polls for that entry.
        await(() -> AppUtils.getPreferences().getStringSet("finishedMigrationTasks", new java.util.HashSet<>()).contains(task));
        Realm userRealm = AppContext.getAppComponent().getUserContentRealm();
        // The migrated favourite is looked up under the EXHIBITOR/e-alpha id, with its notes taken
        // over.
        EventEntry entry = userRealm.where(EventEntry.class).equalTo("realmId", "EXHIBITOR/e-alpha").findFirst();
        assertNotNull(entry);
        assertEquals("Ask for the sensor", entry.getNotes());

        // a later start finds the task finished and does not run it again
        userRealm.executeTransaction(r -> r.where(EventEntry.class).findAll().deleteAllFromRealm());
        DataMigrationManager.getInstance().loadTasks();
        DataMigrationManager.getInstance().executeTasks(DataMigrationTask.MigrationMode.AFTER_FULL_UPDATE);
        // Lets any work the tasks posted to the main thread run before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, userRealm.where(EventEntry.class).count());

        // a category binding whose category is gone is removed when the next update finishes
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        realm.executeTransaction(r -> {
            // The binding refers to an exhibitor but has no category, which makes it an orphan.
            CategoryBinding orphan = new CategoryBinding();
            orphan.setRealmId("orphan");
            orphan.setEntityRealmId("e-alpha");
            r.copyToRealmOrUpdate(orphan);
        });
        AppContext.getAppComponent().getUpdateManager().startFullUpdate();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateService());
        assertNull(realm.where(CategoryBinding.class).equalTo("realmId", "orphan").findFirst());
    }

    /**
     * Opens the launcher, chooses the fair, confirms the update dialog and runs the update. Returns
     * the launcher.
     */
    private Activity updateFromLauncher() throws Exception {
        // The package's launch intent names the launcher activity.
        Activity launcher = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        chooseFair(launcher);
        confirmUpdateDialog();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateService());
        return launcher;
    }

    private void chooseFair(Activity launcher) {
        // Takes the first child of the content view as the button container; there is no break, so
        // each button labelled Fair is clicked.
        ViewGroup topics = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < topics.getChildCount(); i++) {
            Button button = (Button) topics.getChildAt(i);
            if (button.getText().toString().equals("Fair")) {
                button.performClick();
            }
        }
        // Runs the work the click posted, which brings up the update dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirmUpdateDialog() {
        // Null when no dialog was shown, which ends the test with a NullPointerException at
        // isShowing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextService() {
        // Each call takes the intent off the started-services queue, so successive calls see
        // successive starts; null when nothing was started.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(DataUpdateService.class.getName(), service.getComponent().getClassName());
        return service;
    }

    private EnumSet<UpdateResult> runUpdateService() throws InterruptedException {
        return runUpdateService(nextService());
    }

    /**
     * Runs the update service as the system would for the started intent and waits for the end
     * of the update.
     */
    private EnumSet<UpdateResult> runUpdateService(Intent intent) throws InterruptedException {
        // Cleared first so an event from an earlier update cannot be mistaken for this one.
        finished.clear();
        // Stands in for the system: creates the service, then delivers the intent with flags 0 and
        // start id 1.
        services.add(Robolectric.buildService(DataUpdateService.class, intent).create().startCommand(0, 1));
        await(() -> !finished.isEmpty());
        return finished.get(0).states;
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 60 seconds.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Posted main-thread work runs only when the Robolectric looper is idled, so each
            // round runs it; the update's callbacks may depend on it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle so work posted together with the condition's change has run before the
        // caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start, resume and becoming visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ExhibitorRealmObject exhibitor(Realm realm, String id) {
        // Null when no exhibitor has this id.
        return realm.where(ExhibitorRealmObject.class).equalTo("realmId", id).findFirst();
    }
}
