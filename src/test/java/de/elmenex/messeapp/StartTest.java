/*
 * Robolectric tests walk the app's start by hand: each step launches an activity from an intent,
 * idles the main looper, then takes the next intent that activity started and launches that in
 * turn. Before each test the preferences mark both fairs as loaded and the update manager's
 * pending reasons are cleared. After each test every controller that was set up is paused, stopped
 * and destroyed, in launch order.
 */
package de.elmenex.messeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.activities.ExternalIntentActivity;
import de.elmenex.messeapp.core.activities.MainActivity;
import de.elmenex.messeapp.core.fragments.OptionsFragment;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start as a user meets it: the launcher from the manifest's launcher intent, the fair chosen
 * there, the main activity and a shortcut link. Both fairs count as loaded (no data update yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.FreshApp.class)
public class StartTest {

    /**
     * The app as declared, with the component that an earlier test's app left in the static field
     * dropped, as a new process would have it.
     */
    public static class FreshApp extends MesseApp {
        @Override
        protected void attachBaseContext(Context base) {
            // Cleared before calling super, so the attach step starts without a component left
            // from an earlier app.
            appComponent = null;
            super.attachBaseContext(base);
        }
    }

    /**
     * Every controller launched in a test, in order, so closeActivities can tear them all down; a
     * test that launches nothing leaves it empty.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Context context;

    @Before
    public void fairsLoaded() {
        context = RuntimeEnvironment.getApplication();
        // The stored device language equals the current one and both topics' loaded flags are
        // true; apply() updates the in-memory preferences at once, so the launcher reads these
        // values when it starts.
        AppUtils.getPreferences().edit()
                .putString("lastDeviceLanguage", AppUtils.getLanguage2())
                .putBoolean("topicLoaded_fair", true)
                .putBoolean("topicLoaded_expo", true)
                .apply();
        // Runs after the preferences are written, so the update manager holds no pending reasons
        // when the first activity is launched.
        AppContext.getAppComponent().getUpdateManager().clearPendingReasons();
    }

    @After
    public void closeActivities() {
        for (ActivityController<? extends Activity> controller : started) {
            // Pause, stop and destroy in that order walk back from the resumed state that setup()
            // leaves an activity in.
            controller.pause().stop().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so only explicit intents can
        // be launched; an intent without a component throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Idling runs work the activity posted during setup, such as starting the next activity,
        // before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private Activity launcher() throws ClassNotFoundException {
        // The launch intent is the one the manifest marks as launcher for this package, as a home
        // screen would resolve it.
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private Activity choose(Activity launcher, String fairName) throws ClassNotFoundException {
        // The cast below expects every child of the content's first child to be a Button, one per
        // fair.
        ViewGroup topics = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < topics.getChildCount(); i++) {
            Button button = (Button) topics.getChildAt(i);
            // Every button whose text matches is clicked, not only the first; if none matches, no
            // activity is started and launching the null intent below fails.
            if (button.getText().toString().equals(fairName)) {
                button.performClick();
            }
        }
        return launch(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void choosingAFairOnTheLauncherOpensTheMainActivityWithItsPages() throws Exception {
        Activity main = choose(launcher(), "Fair");

        assertTrue(main instanceof MainActivity);
        assertNotNull(main.findViewById(R.id.toolbar));
        assertTrue(AppContext.getAppComponent().getPageItemManager().hasPageId("menu_options"));
        // The files path ends in the chosen fair's folder, fair for the button labelled Fair.
        assertTrue(AppUtils.getFilesPath().endsWith("/fair/"));
    }

    @Test
    public void choosingTheOtherFairSwitchesTheDataToItsFolder() throws Exception {
        Activity launcher = launcher();
        // The first main activity is finished before choosing again, so the second choice runs
        // from the same launcher with the first fair's activity gone.
        choose(launcher, "Fair").finish();
        choose(launcher, "Expo");

        assertEquals("expo", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getId());
        // Besides the current topic id, the default realm's path must hold the new topic's folder,
        // showing that the database moved with the topic.
        assertTrue(AppContext.getAppComponent().getDefaultRealmConfiguration().getPath().contains("/expo/"));
    }

    @Test
    public void aShortcutOpensItsPageInItsFair() throws Exception {
        // The extras make up a page link: the link type PAGEITEM, the page id as its parameter,
        // and the fair to open it in.
        Intent shortcut = new Intent(context, ExternalIntentActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("PageLinkType", AppConfig.LinkType.PAGEITEM.name())
                .putExtra("PageLinkParam", "menu_options")
                .putExtra("TopicId", "expo");
        // Each hop launches the intent the previous activity started: the external activity hands
        // on to the launcher, the launcher to the main activity, the main activity to the page
        // activity.
        Activity external = launch(shortcut);
        Activity launcher = launch(shadowOf(external).getNextStartedActivity());
        Activity main = launch(shadowOf(launcher).getNextStartedActivity());
        Activity page = launch(shadowOf(main).getNextStartedActivity());

        assertTrue(page instanceof CoreMainActivity_);
        assertEquals("expo", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getId());
        // The page activity's content frame must hold the options fragment for the page id
        // menu_options.
        assertTrue(((CoreMainActivity_) page).getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OptionsFragment);
    }
}
