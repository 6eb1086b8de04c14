/*
 * These tests cover favourites and notes, each starting from the loaded fair of the base class.
 * Favourites are marked through the exhibitor and event-date pages, imported from a list or
 * written straight into the user content realm. The tests then check the result in that realm, in
 * the cached CSV file, in the shadow alarm and notification managers, in the profile settings
 * label or in the server's answer. syncAsOtherDevice posts straight to the server's sync endpoint,
 * both to plant a favourite for the signed-in person and to read back what the server holds.
 */
package de.elmenex.messeapp.core.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;

import io.realm.Realm;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Favourites and notes (jobs F1 to F5): sync with the server, import, CSV export, event-date reminders, the profile
 * settings.
 */
public class UserContentTest extends LoadedFairTestBase {

    @Test
    public void aFavouriteMadeInTheAppReachesTheServerAndTheServersFavouritesArrive() throws Exception {
        // Signs in first, so the app's profile and the direct requests of syncAsOtherDevice name
        // the same person.
        signIn();
        // the visitor's other device has marked a product
        syncAsOtherDevice("{\"id\": \"pr-sensor\", \"kind\": \"product\", \"lastModified\": \"" + now() + "\", \"deleted\": false}");

        // Opens the exhibitor's detail page by id, as a link to it would.
        pages().getExhibitorDetailsPage().setExhibitorId("e-alpha").build().show();
        idle();
        // a tap on the logo and name marks the favourite
        main.findViewById(R.id.layoutLogoAndName).performClick();
        // the sync runs five seconds after the change
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The preference defaults to 0, so a positive value means at least one sync has finished.
        await(() -> AppUtils.getPreferences().getLong("lastFavSyncTimestamp", 0) > 0);

        // Sends no changes, so the request only reads back what the server holds.
        JsonNode onServer = syncAsOtherDevice("");
        boolean alphaOnServer = false;
        for (JsonNode favorite : onServer.path("favorites")) {
            // ORs over all entries; the exhibitor must be there with kind organization and not
            // deleted.
            alphaOnServer |= favorite.path("id").asText().equals("e-alpha") && favorite.path("kind").asText().equals("organization")
                    && !favorite.path("deleted").asBoolean();
        }
        assertTrue(alphaOnServer);
        // The product planted from the other device must now be in the user content realm as an
        // active entry.
        assertTrue(entry(UserContentType.PRODUCT, "pr-sensor").isActive());
    }

    @Test
    public void anImportMarksTheListedIdsAsFavourites() throws Exception {
        // A one-element array, so the lambda can set a flag that the test reads afterwards.
        boolean[] confirmed = new boolean[1];
        // The import file's URL is the S3 base, formatted with the environment, followed by the
        // fair's import path.
        String url = StringUtils2.format(context.getString(R.string.url_s3), AppUtils.getEnvironment()) + "fair/favoritesImport.json";
        FavoritesImporter.startImport(main, url, "fair", () -> confirmed[0] = true);
        // The import loads its list asynchronously, so the dialog appears only after a wait.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Pressing the neutral button is what leads to the callback that sets the flag.
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);

        assertTrue(confirmed[0]);
        assertTrue(entry(UserContentType.EXHIBITOR, "e-alpha").isActive());
        assertTrue(entry(UserContentType.EXHIBITOR, "e-delta").isActive());
        assertTrue(entry(UserContentType.EVENT_DATE, "ed-robots-1").isActive());
        assertTrue(entry(UserContentType.PRODUCT, "pr-sensor").isActive());
        // Exactly four entries carry a favourite timestamp, so nothing beyond the listed ids was
        // marked.
        assertEquals(4, userRealm().where(EventEntry.class).greaterThan("favoriteTimestamp", 0L).count());
    }

    @Test
    public void theCsvExportHoldsTheFavouritesAndNotes() throws Exception {
        // Writes user content directly instead of going through the UI.
        userRealm().executeTransaction(r -> {
            EventEntry alpha = RealmUtils.createUserContent(r, UserContentType.EXHIBITOR, "e-alpha");
            // Only the exhibitor gets a time slot. The row checks below tell the two apart by the
            // X after the note.
            alpha.setTimeSlot(new Timestamped(System.currentTimeMillis(), false));
            // The note holds quotes and a comma, so the export must wrap the field in quotes and
            // double its quotes, as the second row checks.
            alpha.setNotes("Ask for the \"v2\", or the v1");
            RealmUtils.createUserContent(r, UserContentType.EVENT_DATE, "ed-opening-2").setNotes("Bring questions");
        });

        pages().getPageById("favorites").show();
        idle();
        // Fires the export menu item, as a tap on it would.
        shadowOf(main).clickMenuItem(R.id.action_export_favorites);

        // The started activity is a chooser; the actual send intent travels in its EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The file is shared through a content provider whose authority is the package name twice,
        // followed by provider.
        assertEquals(context.getPackageName() + "." + context.getPackageName() + ".provider",
                ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // Rows end with CRLF: a header row plus one row per entry, three in all here.
        String[] rows = read(new File(context.getCacheDir(), "favoritesAndNotes.csv")).split("\r\n");
        assertEquals(3, rows.length);
        assertTrue(rows[0].startsWith(context.getString(R.string.favorites_csv_title_type) + ","));
        assertTrue(rows[1].startsWith(context.getString(R.string.favorites_csv_type_exhibitor)
                + ",Alpha Systems GmbH,\"Ask for the \"\"v2\"\", or the v1\",X,"));
        // The event date's row has an empty column after its note, since it has no time slot.
        assertTrue(rows[2].startsWith(context.getString(R.string.favorites_csv_type_subevent) + ",Sensors everywhere,Bring questions,,"));
    }

    @Test
    public void theCsvExportKeepsANotedFavouriteThatTheDataNoLongerHolds() throws Exception {
        // an exhibitor that the fair's data no longer lists
        userRealm().executeTransaction(r -> RealmUtils.createUserContent(r, UserContentType.EXHIBITOR, "e-gone").setNotes("Met last year"));

        pages().getPageById("favorites").show();
        idle();
        shadowOf(main).clickMenuItem(R.id.action_export_favorites);

        String[] rows = read(new File(context.getCacheDir(), "favoritesAndNotes.csv")).split("\r\n");
        // The header plus the one entry; the entry is kept although its exhibitor is gone.
        assertEquals(2, rows.length);
        // The name column is empty because the data holds no such exhibitor, while the note is
        // still written.
        assertTrue(rows[1].startsWith(context.getString(R.string.favorites_csv_type_exhibitor) + ",,Met last year,,"));
    }

    @Test
    public void aFavouriteEventDateRemindsWithANotification() throws Exception {
        // Opens the event date's detail page by id.
        pages().getEventDateDetailsPage().setEventDateId("ed-robots-1").build().show();
        idle();
        // a tap on the logo and name marks the favourite
        main.findViewById(R.id.layoutLogoAndName).performClick();
        idle();

        // The shadow of the alarm manager records scheduled alarms without ever firing them.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // the workshop starts on 11 June 2025 at 10:00
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2025-06-11 10:00").getTime(), alarm.triggerAtTime);
        // when the alarm goes off, the system starts the reminder service with the alarm's intent
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        // The test starts the service itself, because Robolectric does not fire the alarm.
        Robolectric.buildService(SubeventReminderService.class, reminder).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Polls instead of checking once, so work the service runs off the main thread can finish
        // first.
        await(() -> shadowOf(notifications).size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // a tap opens the event date in the main activity
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap target is the app's main activity class, with the event date's id as the
        // subeventId extra.
        assertEquals(AppContext.getInstance().getMainActivityClass().getName(), open.getComponent().getClassName());
        assertEquals("ed-robots-1", open.getStringExtra("subeventId"));
    }

    @Test
    public void theProfileSettingsShowTheTimeOfTheLastSync() throws Exception {
        signIn();
        // Reaches the settings through the tiles, by title, as a user would.
        openTile("More");
        openTile("Profile settings");
        // The Profile settings tile starts a separate activity, which is built from the recorded
        // intent.
        Activity settings = launch(shadowOf(main).getNextStartedActivity());
        TextView syncTime = settings.findViewById(R.id.last_fav_sync_time_label);
        // Before any sync the label shows the not-synced text.
        assertEquals(context.getString(R.string.profile_fav_sync_not_synced), syncTime.getText().toString());
        // isShown also requires every parent to be visible.
        assertTrue(settings.findViewById(R.id.fav_sync).isShown());

        settings.findViewById(R.id.fav_sync).performClick();
        await(() -> syncTime.getText().toString().startsWith(context.getString(R.string.profile_fav_sync_time_label)));
        // The label must be longer than the bare prefix, so a time was added after it.
        assertFalse(syncTime.getText().toString().equals(context.getString(R.string.profile_fav_sync_time_label)));
    }

    private Realm userRealm() {
        // User content lives in its own realm, apart from the default realm that holds the fair's
        // data.
        return AppContext.getAppComponent().getUserContentRealm();
    }

    private EventEntry entry(UserContentType type, String id) {
        // Matches on the type's enum name and the related id, and fails with both in the message
        // when there is no entry.
        EventEntry entry = userRealm().where(EventEntry.class).equalTo("typeString", type.name())
                .equalTo("relatedEntityRealmId", id).findFirst();
        assertNotNull(type + " " + id, entry);
        return entry;
    }

    private static String now() {
        // Local time with seconds, in the text form used for the timestamps in the sync body.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * A sync of the signed-in visitor from another device, sending the given favourites; returns the server's answer.
     */
    private JsonNode syncAsOtherDevice(String changedFavorites) throws Exception {
        String base = StringUtils2.format(context.getString(R.string.url_backend), AppUtils.getEnvironment());
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "rest/sync/topic/fair/favorites/p-lopez").openConnection();
        // The header timestamp is in seconds, and the access key is the SHA-256 hex of the
        // person's secret followed by that same number.
        long timestamp = System.currentTimeMillis() / 1000;
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("personId", "p-lopez");
        connection.setRequestProperty("topicName", "Fair");
        connection.setRequestProperty("timestamp", String.valueOf(timestamp));
        connection.setRequestProperty("personAccessKey", AppUtils.sha256Hex("lopez-secret" + timestamp));
        try (OutputStream body = connection.getOutputStream()) {
            // A lastSyncTime at the epoch makes the request cover every favourite the server holds
            // for the person.
            body.write(("{\"changedFavorites\": [" + changedFavorites + "], \"currentTime\": \"" + now()
                    + "\", \"lastSyncTime\": \"1970-01-01 00:00:00\"}").getBytes(StandardCharsets.UTF_8));
        }
        // The status is asserted before the body is read, so a server error fails here with its
        // code.
        assertEquals(200, connection.getResponseCode());
        return new ObjectMapper().readTree(connection.getInputStream());
    }
}
