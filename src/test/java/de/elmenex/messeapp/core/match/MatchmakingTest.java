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

    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private PrintStream out;
    private Activity activation;

    @Before
    public void readTheServerLog() {
        out = System.out;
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
        AppConfig.getInstance().showSplash = true;
    }

    @After
    public void restoreTheLog() {
        System.setOut(out);
    }

    @Test
    public void h1TheInfoPageLeadsToTheRegistrationAndTheMailedCodeActivatesTheProfile() throws Exception {
        activate("ada@example.org");

        assertTrue(activation.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activation).getResultCode());
        UserProfile profile = MatchProfileManager.getInstance().getProfile();
        assertNotNull(profile.getPersonSecret());
        assertEquals("ada@example.org", profile.getPerson().getFacebook());
        assertTrue(MatchProfileManager.getInstance().isActive());
    }

    @Test
    public void h1AnInvalidMailCannotBeSentAndAWrongCodeIsRejected() throws Exception {
        openActivation();
        activation.findViewById(R.id.register_button).performClick();
        nextStep();
        EditText email = activation.findViewById(R.id.email_edit_text);
        email.setText("");
        assertFalse(activation.findViewById(R.id.activate_button).isEnabled());
        email.setText("ada@example");
        assertFalse(activation.findViewById(R.id.activate_button).isEnabled());

        email.setText("ada@example.org");
        activation.findViewById(R.id.activate_button).performClick();
        await(() -> token("ada@example.org") != null && shadowOf(activation).peekNextStartedActivity() != null);
        nextStep();
        ((EditText) activation.findViewById(R.id.token_edit_text)).setText("wrong");
        activation.findViewById(R.id.login_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(AppUtils.getResString(R.string.user_profile_match_wrong_token_title)));
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(activation.isFinishing());
        assertNull(MatchProfileManager.getInstance().getProfile().getPersonSecret());
    }

    @Test
    public void h2h3TheProfileWithNamesAndAChosenInterestIsSavedOnTheServer() throws Exception {
        activate("ada@example.org");
        Activity profilePage = completeProfile();

        assertEquals(Activity.RESULT_OK, shadowOf(profilePage).getResultCode());
        await(() -> ownPersonOnServer() != null);
        JsonNode ada = ownPersonOnServer();
        assertEquals("Ada", ada.path("firstName").asText());
        assertEquals("King", ada.path("lastName").asText());
        assertEquals("mc-buying", ada.path("interests").get(0).asText());
        Person person = MatchProfileManager.getInstance().getProfile().getPerson();
        assertEquals("Ada King", person.getCity());
        assertEquals("mc-buying", person.getEntries().get(0).getCategory().getCategoryId());
    }

    @Test
    public void h4TheListsShowAllPersonsTheMatchesAndThePersonsPerCategory() throws Exception {
        activate("ada@example.org");
        completeProfile();
        returnTo(main);

        pages().getPageById("menu_match").show();
        await(() -> texts(tab(0)).contains("Lena Weber") && texts(tab(1)).contains("Petra Novak"));
        assertTrue(texts(tab(0)).containsAll(List.of("Petra Novak", "Tom Schulz", "Ada King")));
        assertFalse(texts(tab(1)).contains("Tom Schulz"));

        pages().getPageById("menu_match_categories").show();
        await(() -> texts(main.findViewById(R.id.content_frame)).contains("Buying (2)"));
        assertTrue(texts(main.findViewById(R.id.content_frame)).containsAll(List.of("Selling (2)", "Finding partners (2)")));
    }

    @Test
    public void h5AMessageToAPersonReachesTheServer() throws Exception {
        activate("ada@example.org");
        returnTo(main);

        pages().getSendMailPage().setPersonId("m-novak").setPersonDisplayName("Petra Novak").build().show();
        idle();
        ((EditText) main.findViewById(R.id.mail_text)).setText("Shall we meet at stand 1.12?");
        main.findViewById(R.id.btn_send_mail).performClick();

        String ownId = MatchProfileManager.getInstance().getProfile().getRealmId();
        await(() -> log().contains("match: message from " + ownId + " to m-novak (petra.novak@omega.example): Shall we meet at stand 1.12?"));
        await(() -> AppUtils.getResString(R.string.mail_sent).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void h6LogoutWithDeactivationDeletesTheProfileHereAndHidesItOnTheServer() throws Exception {
        activate("ada@example.org");
        completeProfile();
        returnTo(main);
        await(() -> ownPersonOnServer() != null);
        UserProfile before = MatchProfileManager.getInstance().getProfile();
        String id = before.getRealmId();
        String secret = before.getPersonSecret();

        pages().getProfileSettingsPage().build().show();
        Activity settings = launch(shadowOf(main).getNextStartedActivity());
        assertTrue(settings instanceof ProfileSettingsActivity_);
        settings.findViewById(R.id.logout_button).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.deactivate_match_checkbox)).setChecked(true);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        await(settings::isFinishing);

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        assertEquals(0, realm.where(UserProfile.class).count());
        assertNull(personOnServer(id, secret, id));
        assertEquals(1, get(id, secret, "categories").path("categoryPersonCounts").path("mc-buying").asInt());
    }

    /**
     * H1 from the start: the match lists need a profile, so the account activation opens on its info page; the
     * registration with the e-mail, then the code from the server's log.
     */
    private void activate(String email) throws Exception {
        openActivation();
        assertNotNull(activation.findViewById(R.id.register_button));
        activation.findViewById(R.id.register_button).performClick();
        nextStep();
        ((EditText) activation.findViewById(R.id.email_edit_text)).setText(email);
        activation.findViewById(R.id.activate_button).performClick();
        await(() -> token(email) != null && shadowOf(activation).peekNextStartedActivity() != null);
        nextStep();
        assertEquals(email, ((TextView) activation.findViewById(R.id.email)).getText().toString());
        ((EditText) activation.findViewById(R.id.token_edit_text)).setText(token(email));
        activation.findViewById(R.id.login_button).performClick();
        await(activation::isFinishing);
    }

    private void openActivation() throws Exception {
        pages().getPageById("menu_match").show();
        idle();
        activation = launch(shadowOf(main).getNextStartedActivity());
        assertTrue(activation instanceof AccountActivationActivity_);
    }

    /**
     * The next activation step, which the screen starts on itself (singleTop): it arrives as a new intent.
     */
    private void nextStep() {
        Intent step = shadowOf(activation).getNextStartedActivity();
        assertEquals(AccountActivationActivity_.class.getName(), step.getComponent().getClassName());
        ReflectionHelpers.callInstanceMethod(activation, "onNewIntent", ClassParameter.from(Intent.class, step));
        idle();
    }

    /**
     * H2 and H3: the profile page gets the names, the interest "Buying" from the interests page and the active
     * status, and saves them on leaving.
     */
    private Activity completeProfile() throws Exception {
        returnTo(main);
        pages().getMatchProfilePage().build().show();
        Activity profilePage = launch(shadowOf(main).getNextStartedActivity());
        assertTrue(profilePage instanceof MatchUserProfileActivity_);
        ((EditText) profilePage.findViewById(R.id.match_first_name)).setText("Ada");
        ((EditText) profilePage.findViewById(R.id.match_last_name)).setText("King");

        profilePage.findViewById(R.id.match_categories).performClick();
        Intent interestsIntent = shadowOf(profilePage).getNextStartedActivity();
        Activity interests = launch(interestsIntent);
        assertTrue(interests instanceof MatchInterestsActivity_);
        await(() -> row(interests, "Buying") != null);
        row(interests, "Buying").performClick();
        interests.finish();
        shadowOf(profilePage).receiveResult(interestsIntent, shadowOf(interests).getResultCode(), shadowOf(interests).getResultIntent());
        close(interests);
        assertTrue(texts(profilePage.findViewById(R.id.badges_layout)).contains(
                String.format(AppUtils.getResString(R.string.match_interests_selected), 1)));

        profilePage.findViewById(R.id.match_profile_status).performClick();
        profilePage.finish();
        idle();
        return profilePage;
    }

    private String token(String email) {
        Matcher token = Pattern.compile("match: token (\\d+) for " + Pattern.quote(email)).matcher(log());
        String last = null;
        while (token.find()) {
            last = token.group(1);
        }
        return last;
    }

    private String log() {
        synchronized (serverLog) {
            return serverLog.toString();
        }
    }

    private View tab(int position) {
        MatchListsTabFragment lists = (MatchListsTabFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Fragment page = lists == null ? null : lists.getChildFragmentManager().findFragmentByTag(lists.getFragmentTags().get(position));
        return page == null ? null : page.getView();
    }

    /**
     * The row of a list showing this text, or null.
     */
    private static View row(Activity activity, String text) {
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
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private JsonNode ownPersonOnServer() {
        UserProfile profile = MatchProfileManager.getInstance().getProfile();
        try {
            return personOnServer(profile.getRealmId(), profile.getPersonSecret(), profile.getRealmId());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The person as the server lists it to the given signed-in person, or null.
     */
    private JsonNode personOnServer(String asPerson, String secret, String id) throws IOException {
        for (JsonNode person : get(asPerson, secret, "persons").path("matchPersons")) {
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
        String base = AppUtils.getResString(R.string.url_match_rest_api).replace("{$environmentKind}", AppUtils.getEnvironment());
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/rest/match/topic/" + topic + "/" + path).openConnection();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        connection.setRequestProperty("timestamp", timestamp);
        connection.setRequestProperty("topicName", topic);
        connection.setRequestProperty("personId", personId);
        connection.setRequestProperty("personAccessKey", AppUtils.sha256Hex(secret + timestamp));
        assertEquals(200, connection.getResponseCode());
        return new ObjectMapper().readTree(connection.getInputStream());
    }
}
