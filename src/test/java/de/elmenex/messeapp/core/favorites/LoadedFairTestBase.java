/*
 * Before each test, this brings the app to the state it has after a first start with a loaded
 * fair, and gives subclasses helpers to drive its UI under Robolectric. Setup copies the stub fair
 * into a temporary folder and serves it with a local server. It then picks the fair on the
 * launcher, confirms the dialog, starts the data update service by hand, and waits on the event
 * bus for its result before opening the main activity. Every activity built through launch is kept
 * in one list, so that close, returnTo and the teardown can drive its lifecycle. The waiting
 * helpers pump the main looper in a loop, since server calls and downloads finish on other
 * threads.
 */
package de.elmenex.messeapp.core.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Button;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.update.UpdateStateSet;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.update.DataUpdateService;
import de.elmenex.messeapp.core.update.DataUpdateTest;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import localserver.LocalFairServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The app as a user has it after the first start: the local server with a copy of the sample fair, the fair chosen on
 * the launcher, its data loaded by the update, the main activity open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataUpdateTest.FreshApp.class)
public abstract class LoadedFairTestBase {

    static {
        // Robolectric stands for the device: Retrofit then hands its answers to the main thread, as on Android
        System.setProperty("java.vm.name", "Dalvik");
        // JAXP looks this property up when a SAX parser factory is created, so setting it in the
        // static block makes every parser in the test run namespace aware.
        System.setProperty("javax.xml.parsers.SAXParserFactory", NamespaceAwareSaxParserFactory.class.getName());
    }

    /**
     * Each test gets a new folder that is deleted after it, so favourites synced to the server in
     * one test do not reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Context context;
    protected Activity main;
    /**
     * Holds every controller that launch built, in launch order; close removes entries, and
     * stopAll destroys what is left.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * A thread-safe list, because await polls it on the test thread while EventBus calls the
     * subscriber on whichever thread posts the result.
     */
    private final List<UpdateStateSet> finished = new CopyOnWriteArrayList<>();
    private LocalFairServer server;

    @Before
    public void startTheLoadedFair() throws Exception {
        // Files.walk visits a directory before its contents, so createDirectories always runs
        // before anything is copied into it.
        context = RuntimeEnvironment.getApplication();
        File fair = folder.newFolder("fair");
        Path source = new File("stubs/localserver/fair").toPath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The relative path goes through toString so that it can be resolved against a
                // path of the temporary folder's file system.
                Path target = fair.toPath().resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        // The server gets the copy, not the stub folder itself, so the stubs stay unchanged across
        // tests.
        server = LocalFairServer.start(8080, fair);
        // Registers block counts for the root path, so code that asks StatFs for free space there
        // gets non-zero numbers.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        // Registered before the update starts, so its UpdateStateSet cannot be posted before
        // anyone listens.
        EventBus.getDefault().register(this);

        Activity launcher = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // The first child of the content view must be a ViewGroup whose children are all Buttons;
        // any other child throws a ClassCastException here.
        ViewGroup topics = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < topics.getChildCount(); i++) {
            Button button = (Button) topics.getChildAt(i);
            // Clicks every button labelled "Fair". If none matches, no dialog appears and
            // clickDialogButton fails.
            if (button.getText().toString().equals("Fair")) {
                button.performClick();
            }
        }
        // Lets the click's work run so that the confirmation dialog is showing before its positive
        // button is pressed.
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent service;
        // Skips the other started services until it reaches DataUpdateService; when the queue runs
        // empty the loop ends with null and the assertion below fails.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !service.getComponent().getClassName().equals(DataUpdateService.class.getName()));
        assertNotNull(service);
        // Robolectric records started services without running them, so the service is built here
        // with the recorded intent and start id 1.
        Robolectric.buildService(DataUpdateService.class, service).create().startCommand(0, 1);
        // Fails after the sixty seconds that await allows if the update never posts its states.
        await(() -> !finished.isEmpty());
        // The whole set must equal SUCCESS alone, so any extra state also fails the setup.
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), finished.get(0).states);
        // The main activity is the one that the launcher started after the update finished.
        main = launch(shadowOf(launcher).getNextStartedActivity());
    }

    @After
    public void stopAll() {
        // Unregisters first, so events posted while activities shut down no longer reach this test
        // object.
        EventBus.getDefault().unregister(this);
        try {
            for (ActivityController<? extends Activity> activity : activities) {
                activity.pause().stop().destroy();
            }
        } finally {
            // In finally, so the server is stopped even when an activity's lifecycle call throws.
            server.stop();
        }
    }

    @Subscribe
    public void onUpdateFinished(UpdateStateSet states) {
        // Runs on each UpdateStateSet post; the setup checks only the first one.
        finished.add(states);
    }

    /**
     * The visitor's match profile, as the account activation leaves it: person p-lopez with its secret.
     */
    protected void signIn() {
        // Writes the profile into the default realm, linked to the Person record with the same
        // realm id. If there is no such person, findFirst gives null and the profile has no
        // person. copyToRealmOrUpdate replaces an existing profile, so a second call is harmless.
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        realm.executeTransaction(r -> {
            UserProfile profile = new UserProfile();
            profile.setRealmId("p-lopez");
            profile.setPerson(r.where(Person.class).equalTo("realmId", "p-lopez").findFirst());
            profile.setPersonSecret("lopez-secret");
            r.copyToRealmOrUpdate(profile);
        });
    }

    protected PageItemManager pages() {
        // The page manager opens pages directly by id or builder, without tapping through the
        // navigation.
        return AppContext.getAppComponent().getPageItemManager();
    }

    protected Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component: the class is loaded from that component's name.
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through creation up to a resumed, visible state before it is
        // recorded for teardown.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Closes an activity, as the back key does.
     */
    protected void close(Activity activity) {
        // Loops over a copy because it removes entries from activities; every controller holding
        // this activity is destroyed and removed.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                activities.remove(controller);
            }
        }
        idle();
    }

    /**
     * Back in an activity that stayed open below the ones closed since.
     */
    protected void returnTo(Activity activity) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get() == activity) {
                // Pause then resume delivers onResume again, as when the activity above it closes,
                // without stopping this one.
                controller.pause().resume();
            }
        }
        idle();
    }

    /**
     * The titles of the navigation page's tiles shown in the main activity.
     */
    protected List<String> tiles() {
        // Each child of the navigation view must contain an R.id.title TextView, or the cast and
        // getText throw.
        ViewGroup navigation = main.findViewById(R.id.navigation);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < navigation.getChildCount(); i++) {
            titles.add(((TextView) navigation.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Opens the page of a tile, as a tap does.
     */
    protected void openTile(String tile) {
        ViewGroup navigation = main.findViewById(R.id.navigation);
        for (int i = 0; i < navigation.getChildCount(); i++) {
            // contentEquals compares with the shown CharSequence directly; only the first matching
            // tile is clicked.
            if (tile.contentEquals(((TextView) navigation.getChildAt(i).findViewById(R.id.title)).getText())) {
                navigation.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // The message lists the titles that were found, to show what the page held instead.
        throw new AssertionError("no tile " + tile + " in " + tiles());
    }

    /**
     * The texts of the rows of the list in the main activity, once its list has loaded.
     */
    protected List<String> rows() throws InterruptedException {
        // Each poll moves the main looper's clock on by 50 ms, so work the list posts with a delay
        // can run. The poll stops once the list exists, has an adapter and has no layout pending,
        // so its children reflect the loaded data.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list() != null && list().getAdapter() != null && !list().isLayoutRequested();
        });
        List<String> rows = new ArrayList<>();
        // Only the RecyclerView's attached children are read, that is the rows laid out, not every
        // item of the adapter.
        for (int i = 0; i < list().getChildCount(); i++) {
            rows.addAll(visibleTexts(list().getChildAt(i)));
        }
        return rows;
    }

    protected RecyclerView list() {
        Fragment page = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Returns null rather than throwing when no fragment fills the content frame yet or its
        // view is not created, so rows can keep polling.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerListView);
    }

    /**
     * The texts of the visible text views in a view and its children.
     */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Checks only this view's own visibility, not its parents'. A visible text inside a GONE
        // group is still listed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check in the loop condition stops the loop at once for a view that is not
        // a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    protected void clickDialogButton(int button) {
        // The most recent dialog Robolectric has seen; it must still be showing and must be a
        // support AlertDialog, or the cast fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    protected static void idle() {
        // Runs the tasks due at the looper's current time; delayed tasks need idleFor to move the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, while the app's background work (server calls, downloads) goes
     * on in its threads.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The sixty seconds are wall-clock time, since the background threads run in real time.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Running the looper each pass lets callbacks that background threads posted to the
            // main thread take effect before the next check.
            idle();
            Thread.sleep(10);
        }
        // A last pass runs whatever the step that satisfied the condition posted.
        idle();
    }

    protected static String read(File file) throws IOException {
        // Reads the whole file and decodes it as UTF-8, so texts compare exactly with the served
        // files.
        return new String(Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }
}
