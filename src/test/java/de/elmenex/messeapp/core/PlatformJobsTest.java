/*
 * Tests drive platform features end to end on top of LoadedFairTestBase, using its main activity,
 * pages(), idle(), launch() and await(). Each acts through the UI or hands an intent to a service
 * by hand, then checks the result where the platform keeps it: the SNS endpoint, posted
 * notifications, dynamic shortcuts, started activities, lines logged under analytics tags, or a
 * small in-memory calendar provider. Checks that read ShadowLog clear it before the step they
 * count.
 */
package de.elmenex.messeapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;

import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.calendar.CalendarReader;
import de.elmenex.messeapp.core.favorites.LoadedFairTestBase;
import de.elmenex.messeapp.core.gcm.GcmListenerService;
import de.elmenex.messeapp.core.gcm.RegistrationIntentService;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.SplashActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Platform jobs J1 to J5: push registration and messages, app shortcuts, sponsor banners, analytics, calendar and
 * permissions.
 */
public class PlatformJobsTest extends LoadedFairTestBase {

    @Test
    public void registrationStoresTheEndpointWithTheChosenInterestsAndAMessageIsNotified() throws Exception {
        // Shown on the back stack so the options page's notification segment checkboxes are in the
        // main activity's view tree.
        pages().getPageById("menu_options").showOnBackStack();
        idle();
        ViewGroup segments = main.findViewById(R.id.option_notificationSegments);
        // Only the checkbox labelled news is clicked; the stored interests below must then be
        // exactly news.
        for (int i = 0; i < segments.getChildCount(); i++) {
            CheckBox segment = (CheckBox) segments.getChildAt(i);
            if (segment.getText().toString().equals("news")) {
                segment.performClick();
            }
        }
        Intent registration;
        // Started services are taken from the queue until the registration service turns up;
        // others on the way are skipped, and if it never appears the null result ends the loop
        // with an exception.
        do {
            registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!registration.getComponent().getClassName().equals(RegistrationIntentService.class.getName()));
        // Robolectric does not run started services itself, so the registration intent service is
        // built here and handed the intent; create, handleIntent and destroy run its whole life
        // synchronously.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent().destroy();

        GetEndpointAttributesRequest endpoint = new GetEndpointAttributesRequest();
        endpoint.setEndpointArn(AppUtils.getPreferences().getString("aws_endpoint_arn", null));
        // The endpoint ARN that registration stored is read back through an SNS client; its
        // CustomUserData is JSON whose pushinterests array must list news alone.
        Map<String, String> attributes = new AmazonSNSClient(null).getEndpointAttributes(endpoint).getAttributes();
        assertEquals("[\"news\"]", new JSONObject(attributes.get("CustomUserData")).getJSONArray("pushinterests").toString());

        // A push message shaped as the listener service receives it: a sender, the text and a
        // sound flag.
        Intent message = new Intent(context, GcmListenerService.class)
                .putExtra("from", "<GCM_SENDER_ID>").putExtra("message", "Hall 3 opens at nine").putExtra("sound", "1");
        // startCommand with flags 0 and start id 1 delivers the message; destroy ends the service
        // afterwards.
        Robolectric.buildService(GcmListenerService.class, message).create().startCommand(0, 1).destroy();
        NotificationManager notifications = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        // The notification is picked by its text among all posted ones; posted stays null when
        // none matches, and the sound check below then throws.
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if ("Hall 3 opens at nine".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                posted = notification;
            }
        }
        // The message carried the sound extra, so the posted notification must have a sound set.
        assertNotNull(posted.sound);
    }

    @Test
    public void theShortcutsNameTheConfiguredPagesAndOneOpensItsPage() throws Exception {
        // choosing the fair again on the launcher switches to it, which rebuilds the shortcuts from its navigation
        Activity launcher = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Clicking the fair's button, although that fair is already open, starts the switch that
        // rebuilds the shortcuts; idle lets that work finish.
        ViewGroup topics = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < topics.getChildCount(); i++) {
            Button button = (Button) topics.getChildAt(i);
            if (button.getText().toString().equals("Fair")) {
                button.performClick();
            }
        }
        idle();
        // Shortcuts are keyed by short label, so of two with the same label only the last is kept;
        // the keys must then be exactly the two configured pages.
        Map<String, ShortcutInfo> shortcuts = new HashMap<>();
        for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            shortcuts.put(shortcut.getShortLabel().toString(), shortcut);
        }
        assertEquals(new HashSet<>(Arrays.asList("Exhibitors", "Hall plan")), shortcuts.keySet());

        // The shortcut's intent passes along the same chain as a link: the external activity, then
        // the launcher, then the main activity.
        Activity external = launch(shortcuts.get("Exhibitors").getIntent());
        Activity start = launch(shadowOf(external).getNextStartedActivity());
        Activity opened = launch(shadowOf(start).getNextStartedActivity());
        // the main activity may show the splash sponsor first
        Intent next;
        // Activities started by the main activity are skipped until the page activity appears; a
        // null intent here would throw if it never does.
        do {
            next = shadowOf(opened).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(CoreMainActivity_.class.getName()));
        Activity page = launch(next);
        // The opened page's fragment is read from the page activity's content frame.
        Fragment shown = ((CoreMainActivity_) page).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // a list page keeps its page item as the view model under its tag
        assertEquals("exhibitors", ViewModelProviders.of(shown).get(shown.getTag(), PageItem.class).getPageId());
    }

    @Test
    public void theSplashShowsASponsorAndTheBannerRotates() throws Exception {
        // the home page shows the splash sponsor of its place once
        Intent splash;
        // Activities started before the splash are skipped; if no splash is started, the null
        // intent ends the loop with an exception.
        do {
            splash = shadowOf(main).getNextStartedActivity();
        } while (!splash.getComponent().getClassName().equals(SplashActivity.class.getName()));
        // The splash intent names the image file to show; a drawable on the splash view after
        // launch shows the image was set.
        assertTrue(splash.getStringExtra("SplashBannerImagePath").endsWith("/splash.png"));
        Activity shown = launch(splash);
        assertNotNull(((ImageView) shown.findViewById(R.id.splashscreen)).getDrawable());

        // its banner shows the place's two sponsors in turn
        assertEquals(View.VISIBLE, main.findViewById(R.id.rollingBanner).getVisibility());
        // await polls until both sponsor names have appeared in the analytics log; each must have
        // been shown at least once, in any order.
        await(() -> bannersShown().containsAll(Arrays.asList("sponsor_b_alpha", "sponsor_b_gamma")));
    }

    @Test
    public void aScreenViewIsTrackedAndNoneAfterTheOptOut() throws Exception {
        // Clearing the log first makes the count cover only screen views from this step.
        ShadowLog.clear();
        pages().getPageById("exhibitors").showOnBackStack();
        idle();
        assertTrue(screenViews() > 0);

        pages().getPageById("menu_options").showOnBackStack();
        idle();
        // The analytics button on the options page is the opt-out; the log is cleared after it so
        // a screen view from the options page itself is not counted.
        main.findViewById(R.id.btn_analytics).performClick();
        ShadowLog.clear();
        pages().getPageById("exhibitors").showOnBackStack();
        idle();
        // Opening the same page again after the opt-out must log no screen view at all.
        assertEquals(0, screenViews());
    }

    @Test
    public void theCalendarReaderFindsTheEventAddedAndADeniedPermissionOpensNothing() throws Exception {
        // The fake calendar provider is registered under the calendar authority, so content
        // resolver calls on calendar URIs reach its in-memory table.
        Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        // an exhibitor link opens the exhibitor's detail page
        ActionHandler.handleAction("test", "exhibitor", "e-alpha");
        idle();

        // the calendar permission is denied: the page hears of it and opens no calendar
        shadowOf(main).clickMenuItem(R.id.menu_item_add_calendar);
        // The menu item first asks for READ_CALENDAR; the request's own code and permissions are
        // answered with a denial, as the system would deliver it.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CALENDAR, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        // Every activity started for a result since then is drained; none of them may be an insert
        // intent, which would hand an event to the calendar.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(Intent.ACTION_INSERT, started.intent.getAction());
        }

        // granted, the page hands the event to the calendar, which stores it; the reader finds it afterwards
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        shadowOf(main).clickMenuItem(R.id.menu_item_add_calendar);
        // With the permission granted the click starts the insert intent directly; its title is
        // stored in the fake provider as the calendar app would store it, and the returned uri
        // carries the new row's id.
        Intent insert = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        ContentValues event = new ContentValues();
        event.put(Events.TITLE, insert.getStringExtra(Events.TITLE));
        long id = ContentUris.parseId(context.getContentResolver().insert(Events.CONTENT_URI, event));
        // The result arrives as RESULT_OK, and a second of main looper time lets the page act on
        // it before the checks below.
        shadowOf(main).receiveResult(insert, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        CalendarReader reader = AppContext.getAppComponent().getCalendarReader();
        // The reader's highest event id, the event it finds by that id and the last calendar event
        // id in the preferences must all match the inserted row.
        assertEquals(id, reader.getMaxEventId());
        assertEquals(insert.getStringExtra(Events.TITLE), reader.queryEvent(id).title);
        assertEquals(id, AppUtils.getPreferences().getLong("lastCalendarEventId", 0));
    }

    /**
     * Collects the last word of each AnalyticsTracker line about a sponsor banner; as a set,
     * repeated showings of one sponsor count once.
     */
    private static Set<String> bannersShown() {
        Set<String> banners = new HashSet<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsTracker")) {
            if (item.msg.startsWith("sponsorShowed sponsor_SponsorBanner ")) {
                // For the message "sponsorShowed sponsor_SponsorBanner x", lastIndexOf(' ') finds
                // the space before x and substring keeps just x.
                banners.add(item.msg.substring(item.msg.lastIndexOf(' ') + 1));
            }
        }
        return banners;
    }

    /**
     * Counts Tracker log lines whose hit carries the screenview type; each line counts at most
     * once.
     */
    private static int screenViews() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            count += item.msg.contains("&t=screenview") ? 1 : 0;
        }
        return count;
    }

    /**
     * The device's calendar: events with an id and a title.
     */
    public static class Calendar extends ContentProvider {

        /**
         * Set in onCreate, which Robolectric's provider setup calls before any query or insert
         * reaches this provider.
         */
        private SQLiteDatabase database;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so events live only as long
            // as this provider instance.
            database = SQLiteDatabase.create(null);
            // _id autoincrements, so each insert gets an id higher than any earlier one, which the
            // max event id check depends on.
            database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The uri is not looked at: every query reads the events table with the given
            // projection, selection and order.
            return database.query("events", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id from database.insert is appended to the request uri, so callers can
            // read it back with ContentUris.parseId.
            return ContentUris.withAppendedId(uri, database.insert("events", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
