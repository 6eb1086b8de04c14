/*
 * Runs the matchmaking flows end to end through the activities a user would open, handing each
 * started activity's result back to the one below it. Because registration mails its code, the
 * test copies every byte of System.out into serverLog and reads the newest code for an address
 * from that log. To check what the app has sent, it queries the server directly with requests
 * signed like the app's. The activation activity is kept in a field, so openActivation must run
 * before register, confirm and nextStep. Each test starts with matchmaking switched on and
 * restores System.out afterwards.
 */
package de.elmenex.messeapp.core.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.AccountActivationActivity_;
import de.elmenex.messeapp.core.activities.MatchInterestsActivity_;
import de.elmenex.messeapp.core.activities.MatchUserProfileActivity_;
import de.elmenex.messeapp.core.activities.ProfileSettingsActivity_;
import de.elmenex.messeapp.core.favorites.LoadedFairTestBase;
import de.elmenex.messeapp.core.fragments.matchlists.MatchListsTabFragment;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Matchmaking (jobs H1 to H6) against the local server's matchmaking stand-in, which writes the activation code of a
 * registration to its log in place of the mail and knows three other visitors (matchProfiles.json): Petra Novak
 * (buying, partners), Tom Schulz (selling) and Lena Weber (partners, selling).
 */
public class MatchmakingTest extends LoadedFairTestBase {

    /**
     * Written by whichever thread prints and read by the test thread, so both sides synchronise on
     * it.
     */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * The original System.out, which keeps receiving output and is put back after the test.
     */
    private PrintStream out;
    /**
     * Set by openActivation; register, confirm and nextStep act on this activity.
     */
    private Activity activation;

    @Before
    public void readTheServerLog() {
        out = System.out;
        // Every byte goes to the original stream and into the log buffer; autoflush pushes each
        // println through immediately.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (serverLog) {
                    serverLog.write(b);
                }
            }
        }, true));
        // the app offers matchmaking (app setting "matchActive")
        AppConfig.getInstance().matchActive = true;
    }

    @After
    public void restoreTheLog() {
        // Without this, later tests would keep writing into this test's buffer.
        System.setOut(out);
    }

    @Test
    public void h1TheInfoPageLeadsToTheRegistrationAndTheMailedCodeActivatesTheProfile() throws Exception {
        // The request is kept so that the activation's result can be returned to the lists at the
        // end.
        IntentForResult request = openActivation();
        activation.findViewById(R.id.register_button).performClick();
        nextStep();
        EditText email = activation.findViewById(R.id.email_edit_text);
        email.setText("ada@example");
        // With this address the activate button stays disabled, so no registration can be sent.
        assertFalse(activation.findViewById(R.id.activate_button).isEnabled());
        register("ada@example.org");

        // A made-up code is refused: a dialog with the wrong-code title appears and no secret is
        // stored.
        confirm("000000x");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(AppUtils.getResString(R.string.user_profile_match_wrong_token_title)));
        // Dismissing the dialog leaves the activation screen open so the right code can still be
        // entered.
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(activation.isFinishing());
        assertNull(MatchProfileManager.getInstance().getProfile().getPersonSecret());

        confirm(token("ada@example.org"));
        // The code taken from the log activates the profile, and the screen finishes with
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activation).getResultCode());
        UserProfile profile = MatchProfileManager.getInstance().getProfile();
        assertNotNull(profile.getPersonSecret());
        assertEquals("ada@example.org", profile.getPerson().getMail());
        // back on the lists, which ask for the rest of the profile first
        returnResult(main, request, activation);
        assertNotNull(started(main, MatchUserProfileActivity_.class));
    }

    @Test
    public void h2h3TheProfileWithNamesAndAChosenInterestIsSavedOnTheServer() throws Exception {
        activate("ada@example.org");
        completeProfile();

        // The profile is saved to the server in the background, so the test polls until the server
        // lists it with names.
        await(() -> ownPersonOnServer() != null);
        JsonNode ada = ownPersonOnServer();
        assertEquals("Ada", ada.path("firstName").asText());
        assertEquals("King", ada.path("lastName").asText());
        // The interest chosen as Buying is sent as the id mc-buying.
        assertEquals("mc-buying", ada.path("interests").get(0).asText());
        assertEquals("Ada King", MatchProfileManager.getInstance().getProfile().getPerson().getDisplayName());
        assertTrue(MatchProfileManager.getInstance().isVisible());
    }

    @Test
    public void h4TheListsShowAllPersonsTheMatchesAndThePersonsPerCategory() throws Exception {
        activate("ada@example.org");
        completeProfile();

        // tab() returns null until the tab fragments exist; texts(null) then returns an empty
        // list, so the condition stays false instead of failing.
        await(() -> texts(tab(0)).contains("Lena Weber") && texts(tab(1)).contains("Petra Novak"));
        assertTrue(texts(tab(0)).containsAll(List.of("Petra Novak", "Tom Schulz")));
        // The second tab lists matches only, and Tom Schulz is not among them.
        assertFalse(texts(tab(1)).contains("Tom Schulz"));

        pages().getPageById("more").show();
        idle();
        openTile("Match categories");
        // Counts include Ada: Buying has Petra and Ada, Selling has Tom and Lena, and Finding
        // partners has Petra and Lena, which gives 2 each.
        await(() -> texts(main.findViewById(R.id.content_frame)).contains("Buying (2)"));
        assertTrue(texts(main.findViewById(R.id.content_frame)).containsAll(List.of("Selling (2)", "Finding partners (2)")));
    }

    @Test
    public void h5AMessageToAPersonReachesTheServer() throws Exception {
        activate("ada@example.org");

        // The mail page is built directly with the recipient's id and name, without going through
        // the lists.
        pages().getSendMailPage().setPersonId("m-novak").setPersonDisplayName("Petra Novak").build().show();
        idle();
        ((EditText) main.findViewById(R.id.mail_text)).setText("Shall we meet at stand 1.12?");
        main.findViewById(R.id.btn_send_mail).performClick();

        String ownId = MatchProfileManager.getInstance().getProfile().getRealmId();
        // The server logs each message with the sender's id, the recipient's id and mail address,
        // and the text.
        await(() -> log().contains("match: message from " + ownId + " to m-novak (petra.novak@omega.example): Shall we meet at stand 1.12?"));
        await(() -> AppUtils.getResString(R.string.mail_sent).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void h6LogoutWithDeactivationDeletesTheProfileHereAndHidesItOnTheServer() throws Exception {
        activate("ada@example.org");
        completeProfile();
        await(() -> ownPersonOnServer() != null);
        UserProfile before = MatchProfileManager.getInstance().getProfile();
        String id = before.getRealmId();
        String secret = before.getPersonSecret();

        Activity settings = logOutWithDeactivation();
        // The settings screen finishes once the logout has completed.
        await(settings::isFinishing);

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        assertEquals(0, realm.where(UserProfile.class).count());
        // The old id and secret still get answers (get() asserts 200), but the server no longer
        // lists Ada with a name.
        assertNull(personOnServer(id, secret, id));
        // Only Petra remains under Buying after Ada is hidden.
        assertEquals(1, get(id, secret, "categories").path("categoryPersonCounts").path("mc-buying").asInt());
    }

    @Test
    public void h6LogoutThatTheServerRefusesKeepsTheProfileHere() throws Exception {
        activate("ada@example.org");
        completeProfile();
        await(() -> ownPersonOnServer() != null);
        // the secret is no longer the server's (e.g. renewed by an activation on another device), so it answers 401
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        // Realm objects change only inside a write transaction, so the secret is replaced within
        // one.
        realm.executeTransaction(r -> MatchProfileManager.getInstance().getProfile().setPersonSecret("outdated"));

        logOutWithDeactivation();
        // Waits for either the error dialog or a deletion, so the check below catches a wrong
        // deletion.
        await(() -> ShadowDialog.getLatestDialog().isShowing() || realm.where(UserProfile.class).count() == 0);

        // The refused logout leaves the local profile in place.
        assertEquals(1, realm.where(UserProfile.class).count());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(AppUtils.getResString(R.string.user_profile_internal_error_title)));
    }

    /**
     * H6 as the user does it: profile settings from the "More" tile, log out with deactivation ticked.
     */
    private Activity logOutWithDeactivation() throws Exception {
        pages().getPageById("more").show();
        idle();
        openTile("Profile settings");
        // The settings screen is started from the main activity and launched from that intent.
        Activity settings = launch(started(main, ProfileSettingsActivity_.class).intent);
        // Logging out opens a dialog whose checkbox selects deactivation.
        settings.findViewById(R.id.logout_button).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.deactivate_match_checkbox)).setChecked(true);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        return settings;
    }

    /**
     * H1 from the start: the match lists need a profile, so the account activation opens on its info page; the
     * registration with the e-mail, then the code from the server's log; its result goes back to the lists.
     */
    private void activate(String email) throws Exception {
        // The activation's result is returned to the lists at the end, which makes them ask for
        // the profile page next.
        IntentForResult request = openActivation();
        activation.findViewById(R.id.register_button).performClick();
        nextStep();
        register(email);
        confirm(token(email));
        returnResult(main, request, activation);
    }

    /**
     * The match lists from the start, which open the account activation for a result; returns its intent.
     */
    private IntentForResult openActivation() throws Exception {
        // Matchmaking is reached through the More page.
        openTile("More");
        openTile("Matchmaking");
        IntentForResult request = started(main, AccountActivationActivity_.class);
        // Every later activation step acts on this instance.
        activation = launch(request.intent);
        return request;
    }

    private void register(String email) throws Exception {
        ((EditText) activation.findViewById(R.id.email_edit_text)).setText(email);
        activation.findViewById(R.id.activate_button).performClick();
        // The code appears in the log asynchronously; its presence also shows that the server
        // accepted the registration.
        await(() -> token(email) != null);
        nextStep();
        // The next step shows the address that was registered.
        assertEquals(email, ((TextView) activation.findViewById(R.id.email)).getText().toString());
    }

    private void confirm(String token) throws Exception {
        ((EditText) activation.findViewById(R.id.token_edit_text)).setText(token);
        activation.findViewById(R.id.login_button).performClick();
        // Either outcome ends the wait: the screen finishing on success or a dialog on failure.
        await(() -> activation.isFinishing() || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The next activation step, which the screen starts on itself (singleTop): it arrives as a new intent.
     */
    private void nextStep() throws InterruptedException {
        // A one-element array lets the lambda store the intent it found, which a plain local
        // variable could not.
        IntentForResult[] step = new IntentForResult[1];
        await(() -> (step[0] = started(activation, AccountActivationActivity_.class)) != null);
        // onNewIntent is protected, so it is called by reflection, as Android would call it for a
        // singleTop activity.
        ReflectionHelpers.callInstanceMethod(activation, "onNewIntent", ClassParameter.from(Intent.class, step[0].intent));
        idle();
    }

    /**
     * The next activity of this class started from an activity (the sponsor's splash may come first), or null.
     */
    private static IntentForResult started(Activity from, Class<? extends Activity> type) {
        IntentForResult started;
        do {
            // Every intent of another class is taken off the queue and dropped, so a later call
            // cannot see it.
            started = shadowOf(from).getNextStartedActivityForResult();
        } while (started != null && !started.intent.getComponent().getClassName().equals(type.getName()));
        return started;
    }

    /**
     * A finished activity closes, and the one below, current again, gets its result (as Android has it).
     */
    private void returnResult(Activity below, IntentForResult request, Activity finished) {
        // The activity must have called finish() first; otherwise no result would be delivered.
        assertTrue(finished.isFinishing());
        close(finished);
        returnTo(below);
        // The result code and intent are those the finished activity set, with the request code of
        // the original request.
        shadowOf(below).callOnActivityResult(request.requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * H2 and H3 as the lists ask for them after the activation: the profile page gets the names, the interest
     * "Buying" from the interests page and the active status, and saves them on leaving.
     */
    private void completeProfile() throws Exception {
        IntentForResult request = started(main, MatchUserProfileActivity_.class);
        // The names are entered before the interests page is opened, and the profile page keeps
        // them while that page is open.
        Activity profilePage = launch(request.intent);
        ((EditText) profilePage.findViewById(R.id.match_first_name)).setText("Ada");
        ((EditText) profilePage.findViewById(R.id.match_last_name)).setText("King");

        profilePage.findViewById(R.id.match_categories).performClick();
        IntentForResult interestsRequest = started(profilePage, MatchInterestsActivity_.class);
        Activity interests = launch(interestsRequest.intent);
        await(() -> row(interests, "Buying") != null);
        // Clicking the row selects Buying as the only interest.
        row(interests, "Buying").performClick();
        // returnResult asserts that the activity is finishing, so finish() must be called first.
        interests.finish();
        returnResult(profilePage, interestsRequest, interests);
        // The badge shows the formatted count of selected interests, here 1.
        assertTrue(texts(profilePage.findViewById(R.id.badges_layout)).contains(
                String.format(AppUtils.getResString(R.string.match_interests_selected), 1)));

        // Toggling the status makes the profile visible, which h2h3 checks with isVisible().
        profilePage.findViewById(R.id.match_profile_status).performClick();
        // The profile page saves and sets RESULT_OK when it finishes.
        profilePage.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(profilePage).getResultCode());
        returnResult(main, request, profilePage);
    }

    private String token(String email) {
        // Pattern.quote escapes the dots in the address, and the code is the group of digits.
        Matcher token = Pattern.compile("match: token (\\d+) for " + Pattern.quote(email)).matcher(log());
        String last = null;
        // The last match wins, so a repeated registration uses the newest code; with no match the
        // result is null.
        while (token.find()) {
            last = token.group(1);
        }
        return last;
    }

    private String log() {
        // Reading under the same lock as the writers gives a consistent snapshot of the bytes.
        synchronized (serverLog) {
            return serverLog.toString();
        }
    }

    private View tab(int position) {
        // Null while the content frame holds another fragment, such as before the lists open.
        MatchListsTabFragment lists = (MatchListsTabFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The position indexes the lists' fragment tags; a missing fragment or view gives null.
        Fragment page = lists == null ? null : lists.getChildFragmentManager().findFragmentByTag(lists.getFragmentTags().get(position));
        return page == null ? null : page.getView();
    }

    /**
     * The row of a list showing this text, or null.
     */
    private static View row(Activity activity, String text) {
        // Null until the list is inflated; then the loop does not run and null is returned.
        ViewGroup list = activity.findViewById(R.id.recyclerListView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The texts that a view and its children show.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // EditText extends TextView, so entered text is collected as well.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first: a view's own text comes before its children's texts.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private JsonNode ownPersonOnServer() {
        UserProfile profile = MatchProfileManager.getInstance().getProfile();
        try {
            // The person asks about itself with its own stored id and secret.
            return personOnServer(profile.getRealmId(), profile.getPersonSecret(), profile.getRealmId());
        } catch (IOException e) {
            // Wrapping the exception as unchecked lets await conditions call this without handling
            // IOException.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The person as the server lists it to the given signed-in person, or null.
     */
    private JsonNode personOnServer(String asPerson, String secret, String id) throws IOException {
        for (JsonNode person : get(asPerson, secret, "persons").path("matchPersons")) {
            // An entry without a first name counts as not found, just like a missing one.
            if (person.path("id").asText().equals(id) && person.hasNonNull("firstName")) {
                return person;
            }
        }
        return null;
    }

    /**
     * A GET of the matchmaking server, signed as the app signs a person's requests.
     */
    private JsonNode get(String personId, String secret, String path) throws IOException {
        String topic = AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName();
        // The configured base URL contains an environment placeholder that is filled in with the
        // current environment.
        String base = AppUtils.getResString(R.string.url_match_rest_api).replace("{$environmentKind}", AppUtils.getEnvironment());
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/rest/match/topic/" + topic + "/" + path).openConnection();
        // The timestamp is in seconds; it goes into both a header and the hashed key.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        connection.setRequestProperty("timestamp", timestamp);
        connection.setRequestProperty("topicName", topic);
        connection.setRequestProperty("personId", personId);
        // The key is the SHA-256 hex of secret followed by timestamp; for example, secret s at
        // timestamp 100 hashes the string s100.
        connection.setRequestProperty("personAccessKey", AppUtils.sha256Hex(secret + timestamp));
        // Any other status fails the test, so callers never get a null tree from a refused
        // request.
        assertEquals(200, connection.getResponseCode());
        return new ObjectMapper().readTree(connection.getInputStream());
    }
}
