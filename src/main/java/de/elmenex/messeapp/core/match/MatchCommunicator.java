/*
 * Runs the app's calls to the match REST API on background threads and hands each outcome back to
 * the UI. Each public entry point starts an AsyncTask that opens the default Realm, reads the
 * first stored UserProfile, performs one OkHttp request and packs the outcome into a MatchResult
 * with a ResultCode. onPostExecute then either shows an error dialog and passes the result on when
 * the dialog button is clicked, or passes it on at once. Results go to a MatchView through
 * dispatchResult, or to a MatchListener for messages. Each request sends a seconds timestamp and a
 * key hashed from a secret plus that timestamp. Creation and connection use the topic's access
 * key; the other calls use the person secret, which the connection step stores in the profile.
 */
package de.elmenex.messeapp.core.match;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.HttpStreams;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Performs all asynchronous server communication between the app and the match api using AsyncTasks.
 */
public class MatchCommunicator {

    private static final String LOG_TAG = "Match Communicator";
    /**
     * Content type of the multipart part in uploadLogoRequest; a parsed wildcard type, not a
     * concrete image format.
     */
    private static final MediaType imageType = MediaType.parse("image/*");

    /**
     * Travels from doInBackground to onPostExecute. A SocketTimeoutException becomes
     * CONNECTION_TIMEOUT, and any other exception or rejected answer becomes INTERNAL_ERROR. A 401
     * on connection becomes WRONG_TOKEN, and a 403 on profile creation becomes
     * MATCH_REGISTRATION_NOT_ALLOWED.
     */
    public enum ResultCode {OK, CONNECTION_TIMEOUT, INTERNAL_ERROR, EMAIL_NOT_REGISTERED, WRONG_TOKEN, MATCH_REGISTRATION_NOT_ALLOWED}

    /**
     * One instance per task run. Each helper fills only the fields its action needs and leaves the
     * rest null, so dispatchResult must read only the field that matches the action. Every helper
     * sets status on each of its paths, including the catch blocks.
     */
    private static class MatchResult {
        public Person person;
        public List<String> interests;
        public Map<Person, List<String>> persons;
        public Map<String, Integer> categoryCounts;
        public String logoUrl;
        public ResultCode status;
    }

    /**
     * Selects both the helper that doInBackground runs and the MatchView callback that
     * dispatchResult calls for the result.
     */
    private enum MatchAction {
        CREATE, CONNECT, UPDATE, UPLOAD_LOGO, DELETE_LOGO, DELETE, GET_MATCHES, SEND_MAIL, GET_CATEGORY_PERSON_COUNTS, GET_CATEGORY_PERSONS, GET_ALL_PERSONS
    }

    /**
     * Starts the CREATE task for the given email. An exception raised while building or starting
     * the task is only logged. Failures inside the task arrive at the view as a ResultCode
     * instead.
     */
    public static void registerProfile(final MatchView view, final String email) {
        try {
            executeAction(view, email, null, null, null, MatchAction.CREATE).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "registerMatchProfile failed", e);
        }
    }

    /**
     * The token is posted to the connection endpoint. A 401 answer reaches the view as WRONG_TOKEN
     * through a dialog, while success stores the person secret and activation flag in the profile.
     */
    public static void confirmProfile(final MatchView view, final String token) {
        try {
            executeAction(view, null, token, null, null, MatchAction.CONNECT).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "confirmMatchProfile failed", e);
        }
    }

    /**
     * Sends the locally stored profile to the server with a PUT. The Realm data is not changed on
     * this path.
     */
    public static void updateProfile(final MatchView view) {
        try {
            executeAction(view, null, null, null, null, MatchAction.UPDATE).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "updateMatchProfile failed", e);
        }
    }

    /**
     * The server is updated first and the local profile is removed only afterwards. If the PUT
     * fails, the local data stays in place and the view gets the error code.
     */
    public static void deleteProfile(final MatchView view) {
        try {
            executeAction(view, null, null, null, null, MatchAction.DELETE).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "deleteMatchProfile failed", e);
        }
    }

    /**
     * A null file selects DELETE_LOGO. Both actions end in updateLogo, which branches on the file
     * again, so the choice of action only affects which view callback receives the result.
     */
    public static void uploadLogo(final MatchView view, final File file) {
        try {
            final MatchAction action;
            if (file == null) {
                action = MatchAction.DELETE_LOGO;
            } else {
                action = MatchAction.UPLOAD_LOGO;
            }
            // The file reference is captured by the task and deleted by updateLogo after an upload
            // attempt.
            executeAction(view, null, null, null, file, action).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "updateMatchProfile failed", e);
        }
    }

    /**
     * Starts GET_MATCHES, which reads the matches endpoint keyed by the stored profile's id.
     */
    public static void fetchMatchingPersons(final MatchView view) {
        try {
            executeAction(view, null, null, null, null, MatchAction.GET_MATCHES).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "fetchMatchingPersons failed", e);
        }
    }

    /**
     * Shares getPersons with GET_CATEGORY_PERSONS. Because categoryId is null here, requestPersons
     * picks the unfiltered persons URL.
     */
    public static void fetchAllPersons(final MatchView view) {
        try {
            executeAction(view, null, null, null, null, MatchAction.GET_ALL_PERSONS).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "fetchAllMatchPersons failed", e);
        }
    }

    /**
     * Uses its own task rather than executeAction because it reports to a MatchListener, not a
     * MatchView. If no UserProfile is stored, the listener is not called at all; onPostExecute
     * only clears the keep-screen-on flag.
     */
    public static void sendMessage(final MatchListener listener, final String personId, final String message) {
        try {
            new AsyncTask<Void, Void, MatchResult>() {

                @Override
                protected MatchResult doInBackground(final Void... params) {

                    // Created before the Realm is opened so that the catch blocks have an object
                    // to write the status into.
                    MatchResult result = new MatchResult();
                    try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
                        final UserProfile profile = realm.where(UserProfile.class).findFirst();

                        if (profile != null) {
                            // postMessage maps any 2xx answer to OK and every other code to
                            // INTERNAL_ERROR. Only exceptions reach the catch blocks below.
                            result.status = postMessage(profile, personId, message);
                        } else {
                            // Returning null from inside try-with-resources still closes the
                            // Realm. The null signals "no profile" to onPostExecute.
                            return null;
                        }

                    } catch (SocketTimeoutException e) {
                        Log.w(LOG_TAG, "timeout", e);
                        // SocketTimeoutException is caught before the general Exception because it
                        // is a subclass; in the other order this branch would never run.
                        result.status = ResultCode.CONNECTION_TIMEOUT;
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "error", e);
                        result.status = ResultCode.INTERNAL_ERROR;
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final MatchResult result) {
                    // The keep-screen-on flag is cleared on this path too, because the finally
                    // block below is never reached after this return.
                    if (result == null) {
                        AppContext.getAppComponent().getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        return;
                    }

                    try {
                        // true means an error dialog was shown, so the listener is called later by
                        // the dialog button. false means the listener is called immediately below.
                        boolean persisted = true;
                        // Reads result.status only when the button is clicked. Example: a timeout
                        // shows the dialog, and the listener receives CONNECTION_TIMEOUT only
                        // after the user dismisses it.
                        final DialogInterface.OnClickListener handler = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                if (listener != null) {
                                    listener.onStateChanged(result.status);
                                }
                            }
                        };

                        // Only the two error codes open a dialog. OK, and any other code, fall to
                        // the default branch and are reported straight away.
                        switch (result.status) {
                            case CONNECTION_TIMEOUT:
                                AppUtils.showNeutralDialog(AppContext.getAppComponent().getCurrentActivity(),
                                        AppUtils.getResString(R.string.user_profile_timeout_error_title),
                                        AppUtils.getResString(R.string.user_profile_match_timeout_error_text),
                                        android.R.attr.alertDialogIcon,
                                        handler);

                                break;
                            case INTERNAL_ERROR:
                                AppUtils.showNeutralDialog(AppContext.getAppComponent().getCurrentActivity(),
                                        AppUtils.getResString(R.string.user_profile_internal_error_title),
                                        AppUtils.getResString(R.string.user_profile_match_internal_error_text),
                                        android.R.attr.alertDialogIcon,
                                        handler);

                                break;
                            default:
                                persisted = false;
                        }
                        // Guards against a null listener, which callers may pass when they only
                        // need the dialogs.
                        if (!persisted && listener != null) {
                            listener.onStateChanged(result.status);
                        }
                    } finally {
                        // Runs even if showing a dialog or calling the listener throws, so the
                        // window never keeps the screen on after the task ends.
                        AppContext.getAppComponent().getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
            }.execute();
        } catch (Exception e) {
            // Only failures while creating or starting the task land here; network errors are
            // turned into a ResultCode inside the task.
            Log.e(LOG_TAG, "sendMessage failed", e);
        }
    }

    /**
     * Starts GET_CATEGORY_PERSON_COUNTS, whose map of category id to count reaches the view
     * through onCountsLoaded.
     */
    public static void fetchCategoryPersonCounts(final MatchView view) {
        try {
            executeAction(view, null, null, null, null, MatchAction.GET_CATEGORY_PERSON_COUNTS).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "fetchMatchingPersons failed", e);
        }
    }

    /**
     * The category id is passed through executeAction to requestPersons, where a non-null id
     * selects the category-filtered URL.
     */
    public static void fetchCategoryPersons(final MatchView view, final String categoryId) {
        try {
            executeAction(view, null, null, categoryId, null, MatchAction.GET_CATEGORY_PERSONS).execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "fetchCategoryPersons failed", e);
        }
    }

    /**
     * Returns an unstarted task, and each caller must call execute on it. Parameters that the
     * chosen action does not use are passed as null. For example, only CREATE reads email, only
     * CONNECT reads token and only GET_CATEGORY_PERSONS carries a categoryId.
     */
    private static AsyncTask<Void, Void, MatchResult> executeAction(final MatchView view,
                                                                    final String email,
                                                                    final String token,
                                                                    final String categoryId,
                                                                    final File logoFile,
                                                                    final MatchAction action) {

        return new AsyncTask<Void, Void, MatchResult>() {

            @Override
            protected MatchResult doInBackground(final Void... params) {

                // Each background run opens its own Realm and closes it on return, so the profile
                // and its Person are read only on this thread. The profile is null when none is
                // stored. CREATE ignores it; the other actions dereference it.
                try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
                    final UserProfile profile = realm.where(UserProfile.class).findFirst();

                    switch (action) {
                        case CREATE:
                            // Registration happens before any profile exists, so only the email is
                            // sent and nothing is written to Realm.
                            return createPerson(email);
                        case CONNECT:
                            return connectPerson(realm, profile, token);
                        case UPDATE:
                            // UPDATE and DELETE share one helper. The boolean decides whether the
                            // local profile is removed after the push.
                            return applyProfileUpdate(realm, profile, false);
                        case DELETE:
                            return applyProfileUpdate(realm, profile, true);
                        case UPLOAD_LOGO:
                            // UPLOAD_LOGO and DELETE_LOGO call the same helper. updateLogo tells
                            // them apart by whether logoFile is null.
                            return updateLogo(realm, profile, logoFile);
                        case DELETE_LOGO:
                            return updateLogo(realm, profile, logoFile);
                        case GET_MATCHES:
                            return requestMatches(profile);
                        // Falls through deliberately. Both actions fetch persons, and
                        // GET_ALL_PERSONS arrives with a null categoryId.
                        case GET_CATEGORY_PERSONS:
                        case GET_ALL_PERSONS:
                            return getPersons(profile, categoryId);
                        case GET_CATEGORY_PERSON_COUNTS:
                            return fetchCategoryCounts(profile);
                        default:
                            // Every MatchAction handled by this task has a case above.
                            return null;
                    }
                }
            }

            @Override
            protected void onPostExecute(final MatchResult result) {

                // Defers dispatchResult until the user dismisses the dialog, so the view sees the
                // result only after the message has been read.
                final DialogInterface.OnClickListener handler = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dispatchResult(view, result, action);
                    }
                };

                // Four codes open a dialog and defer dispatch. OK and
                // MATCH_REGISTRATION_NOT_ALLOWED reach the default branch and are dispatched at
                // once.
                boolean persisted = true;
                switch (result.status) {
                    case CONNECTION_TIMEOUT:
                        AppUtils.showNeutralDialog(AppContext.getAppComponent().getCurrentActivity(),
                                AppUtils.getResString(R.string.user_profile_timeout_error_title),
                                AppUtils.getResString(R.string.user_profile_match_timeout_error_text),
                                android.R.attr.alertDialogIcon,
                                handler);

                        break;
                    case INTERNAL_ERROR:
                        AppUtils.showNeutralDialog(AppContext.getAppComponent().getCurrentActivity(),
                                AppUtils.getResString(R.string.user_profile_internal_error_title),
                                AppUtils.getResString(R.string.user_profile_match_internal_error_text),
                                android.R.attr.alertDialogIcon,
                                handler);

                        break;
                    case EMAIL_NOT_REGISTERED:
                        AppUtils.showNeutralDialog(AppContext.getAppComponent().getCurrentActivity(),
                                AppUtils.getResString(R.string.user_profile_match_email_not_registered_title),
                                AppUtils.getResString(R.string.user_profile_match_email_not_registered_text),
                                android.R.attr.alertDialogIcon,
                                handler);
                        break;
                    case WRONG_TOKEN:
                        AppUtils.showNeutralDialog(AppContext.getAppComponent().getCurrentActivity(),
                                AppUtils.getResString(R.string.user_profile_match_wrong_token_title),
                                AppUtils.getResString(R.string.user_profile_match_wrong_token_text),
                                android.R.attr.alertDialogIcon,
                                handler);
                        break;
                    default:
                        persisted = false;
                }
                // Codes that opened a dialog are dispatched by the handler instead, so each result
                // reaches the view once.
                if (!persisted) {
                    dispatchResult(view, result, action);
                }
            }
        };
    }

    /**
     * Builds an unsaved Person that holds only the server's profile id and the email, for the view
     * to display. An empty profile id counts as INTERNAL_ERROR even though the request itself
     * succeeded.
     */
    private static MatchResult createPerson(final String email) {
        final MatchResult result = new MatchResult();

        try {
            result.person = new Person();
            result.person.setRealmId(fetchProfileId(email));
            result.person.setMail(email);

            if (AppUtils.isEmpty(result.person.getRealmId())) {
                result.status = ResultCode.INTERNAL_ERROR;
            } else {
                result.status = ResultCode.OK;
            }

        } catch (MatchException x) {
            // fetchProfileId throws MatchException only for a 403 answer, so this status means the
            // server refused registration.
            result.status = ResultCode.MATCH_REGISTRATION_NOT_ALLOWED;
        } catch (SocketTimeoutException e) {
            Log.w(LOG_TAG, "timeout", e);
            result.status = ResultCode.CONNECTION_TIMEOUT;
        } catch (Exception e) {
            Log.e(LOG_TAG, "error", e);
            result.status = ResultCode.INTERNAL_ERROR;
        }

        return result;
    }

    /**
     * fetchConnection returns null only for a 401 answer. Other HTTP failures surface as
     * exceptions during parsing and end up as INTERNAL_ERROR.
     */
    private static MatchResult connectPerson(final Realm realm, final UserProfile profile, final String token) {
        final MatchResult result = new MatchResult();

        try {
            final AbstractMap.SimpleEntry<Person, List<String>> connection = fetchConnection(realm, profile, token);

            if (connection == null) {
                result.status = ResultCode.WRONG_TOKEN;
            } else {
                result.person = connection.getKey();
                result.interests = connection.getValue();
                result.status = ResultCode.OK;
            }

        } catch (SocketTimeoutException e) {
            Log.w(LOG_TAG, "timeout", e);
            result.status = ResultCode.CONNECTION_TIMEOUT;
        } catch (Exception e) {
            Log.e(LOG_TAG, "error", e);
            result.status = ResultCode.INTERNAL_ERROR;
        }

        return result;
    }

    /**
     * pushProfile runs first. If it throws, the transaction is skipped and the local profile
     * survives the failed delete.
     */
    private static MatchResult applyProfileUpdate(final Realm realm, final UserProfile profile, final boolean delete) {
        final MatchResult result = new MatchResult();

        try {
            pushProfile(profile);

            if (delete) {
                // A user-generated Person is deleted entirely; otherwise only its category
                // bindings go and the Person is kept. The Person is reached through the profile
                // before profile.deleteFromRealm, because a Realm object can no longer be read
                // once it is deleted.
                realm.executeTransaction((r) -> {
                    if (profile.getPerson().isUserGenerated()) {
                        profile.getPerson().deleteFromRealm();
                    } else {
                        profile.getPerson().getMatchCategoryBindings().deleteAllFromRealm();
                    }
                    profile.deleteFromRealm();
                });
            }
            result.status = ResultCode.OK;
        } catch (SocketTimeoutException e) {
            Log.w(LOG_TAG, "timeout", e);
            result.status = ResultCode.CONNECTION_TIMEOUT;
        } catch (Exception e) {
            Log.e(LOG_TAG, "error", e);
            result.status = ResultCode.INTERNAL_ERROR;
        }
        return result;
    }

    /**
     * Keeps the local picture URL, the server's logo and the server profile in step. The logo
     * request runs first, then the local URL is changed in a transaction, then pushProfile sends
     * the profile with the new logoUrl.
     */
    private static MatchResult updateLogo(final Realm realm, final UserProfile profile, final File file) {
        final MatchResult result = new MatchResult();

        try {
            if (file == null) {
                // Only a 204 answer counts as a successful delete. Any other code leaves the local
                // URL unchanged and reports INTERNAL_ERROR.
                final boolean deleteWorked = deleteLogoRequest(profile);
                if (deleteWorked) {
                    // Status is set before pushProfile. If the push throws, the catch overwrites
                    // it with an error, although the local URL is already cleared.
                    result.status = ResultCode.OK;
                    realm.executeTransaction((r) -> profile.getPerson().setPictureUrl(null));

                    pushProfile(profile);
                } else {
                    result.status = ResultCode.INTERNAL_ERROR;
                }
            } else {
                // Null or empty when the server did not answer 200, which makes the upload count
                // as failed.
                result.logoUrl = uploadLogoRequest(profile, file);

                if (AppUtils.isEmpty(result.logoUrl)) {
                    result.status = ResultCode.INTERNAL_ERROR;
                } else {
                    // Stores the URL returned by the server, not a local path, so the value pushed
                    // next is the server's logo address.
                    realm.executeTransaction((r) -> profile.getPerson().setPictureUrl(file == null ? null : result.logoUrl));

                    pushProfile(profile);
                    result.status = ResultCode.OK;
                }
                // the local file is deleted whether the upload worked or not
                file.delete();
            }
        } catch (SocketTimeoutException e) {
            Log.w(LOG_TAG, "timeout", e);
            result.status = ResultCode.CONNECTION_TIMEOUT;
        } catch (Exception e) {
            Log.e(LOG_TAG, "error", e);
            result.status = ResultCode.INTERNAL_ERROR;
        }
        return result;
    }

    /**
     * The counts are not stored in Realm; they are handed to the view only through
     * result.categoryCounts.
     */
    private static MatchResult fetchCategoryCounts(final UserProfile profile) {
        final MatchResult result = new MatchResult();

        try {
            result.categoryCounts = requestCategoryCounts(profile);
            result.status = ResultCode.OK;

        } catch (SocketTimeoutException e) {
            Log.w(LOG_TAG, "timeout", e);
            result.status = ResultCode.CONNECTION_TIMEOUT;
        } catch (Exception e) {
            Log.e(LOG_TAG, "error", e);
            result.status = ResultCode.INTERNAL_ERROR;
        }

        return result;
    }

    /**
     * Signs with the person secret, so it needs a profile that has been connected. The secret is
     * put into the JSON only so that postWithPersonSecret can take it out for the key; it is not
     * sent in the body.
     */
    private static ResultCode postMessage(final UserProfile profile, final String personId, final String message) throws IOException,
            JSONException {
        JSONObject jsonContent = new JSONObject();
        jsonContent.put("msg", message);
        jsonContent.put("personSecret", profile.getPersonSecret());

        // The API base comes from a string resource whose {$environmentKind} placeholder is
        // replaced first; then the %s slots are filled. Example: topic "expo" and person "p1" give
        // ".../rest/match/topic/expo/profile/p1/message".
        final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s/message").replace("{$environmentKind}",
                AppUtils.getEnvironment());
        final String urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName(), personId);
        final Response response = postWithPersonSecret(urlString, jsonContent, profile.getRealmId());
        // The code is read before the response is closed; no body is parsed for messages.
        final int httpResultCode = response.code();
        response.close();
        // Any 2xx counts as success. A synthetic 204 from the interceptor in postWithPersonSecret
        // is also treated as OK.
        if (httpResultCode >= 200 && httpResultCode < 300) {
            return ResultCode.OK;
        }
        return ResultCode.INTERNAL_ERROR;
    }

    /**
     * Wraps requestMatchingPersons so that its exceptions become a status.
     */
    private static MatchResult requestMatches(final UserProfile profile) {
        final MatchResult result = new MatchResult();

        try {
            // On success this map holds one entry per person in the answer's matchPersons array,
            // with that person's interests.
            result.persons = requestMatchingPersons(profile);
            result.status = ResultCode.OK;
        } catch (SocketTimeoutException e) {
            Log.w(LOG_TAG, "timeout", e);
            result.status = ResultCode.CONNECTION_TIMEOUT;
        } catch (Exception e) {
            Log.e(LOG_TAG, "error", e);
            result.status = ResultCode.INTERNAL_ERROR;
        }

        return result;
    }

    /**
     * Serves both category-filtered and unfiltered lookups, depending on whether categoryId is
     * null.
     */
    private static MatchResult getPersons(final UserProfile profile, final String categoryId) {
        final MatchResult result = new MatchResult();

        try {
            Log.i(LOG_TAG, "actionGetPersons");

            result.persons = requestPersons(profile, categoryId);
            result.status = ResultCode.OK;
        } catch (SocketTimeoutException e) {
            Log.w(LOG_TAG, "timeout", e);
            result.status = ResultCode.CONNECTION_TIMEOUT;
        } catch (Exception e) {
            Log.e(LOG_TAG, "error", e);
            result.status = ResultCode.INTERNAL_ERROR;
        }
        return result;
    }

    /**
     * Registers the email for the current topic with a POST signed by the topic access key,
     * because no person secret exists yet. A 403 throws MatchException. A 200 continues. Any other
     * code also goes on to parse the body, and a body without profileId throws JSONException,
     * which createPerson reports as INTERNAL_ERROR.
     */
    private static String fetchProfileId(final String email) throws IOException, JSONException, MatchException {
        final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile").replace("{$environmentKind}",
                AppUtils.getEnvironment());
        final String urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());
        JSONObject jsonContent = new JSONObject();
        jsonContent.put("email", email);
        // The app's language resource is sent along with the email.
        jsonContent.put("lang", AppUtils.getResString(R.string.language));

        final Response response = postJson(urlString, jsonContent);

        final int responseStatus = response.code();
        switch (responseStatus) {
            case HttpURLConnection.HTTP_OK:
                // all is fine we can continue
                break;
            case HttpURLConnection.HTTP_FORBIDDEN:
                // The response is closed before throwing, because the body is never read on this
                // path.
                response.close();
                throw new MatchException();
            default:
                break;
        }

        ResponseBody body = response.body();

        // The body stream passes through HttpStreams.wrapStream before AppUtils turns it into a
        // tokener for the JSON object.
        JSONTokener tokener = AppUtils.readJsonTokener(HttpStreams.wrapStream(body.byteStream()));
        JSONObject json = new JSONObject(tokener);

        body.close();

        // getString throws if the key is missing, so createPerson never receives a null id from
        // here.
        return json.getString("profileId");
    }

    /**
     * Sends a connection request with the user token for the given profile. On success the secret and the
     * match state returned by the server are stored in the profile.
     *
     * @param realm   the realm the profile belongs to
     * @param profile the user profile
     * @param token   the user token
     * @return the connected person and its interests, or <code>null</code> if the token was rejected
     */
    private static AbstractMap.SimpleEntry<Person, List<String>> fetchConnection(final Realm realm, final UserProfile profile,
                                                                                 final String token) throws IOException, JSONException {
        final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s/connection")
                .replace("{$environmentKind}", AppUtils.getEnvironment());
        // The connection URL is keyed by the profile's own id, which must already be stored from
        // registration.
        final String urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName(), profile.getRealmId());
        JSONObject jsonContent = new JSONObject();
        jsonContent.put("userToken", token);

        final Response response = postJson(urlString, jsonContent);

        final int responseStatus = response.code();
        switch (responseStatus) {
            case HttpURLConnection.HTTP_OK:
                // all is fine we can continue

                break;
            // A 401 returns null without reading the body, which connectPerson reports as
            // WRONG_TOKEN.
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                response.close();
                return null;
            default:
                break;
        }

        ResponseBody body = response.body();
        JSONTokener tokener = AppUtils.readJsonTokener(HttpStreams.wrapStream(body.byteStream()));
        JSONObject json = new JSONObject(tokener);
        // The secret is saved before the profile part is parsed, so a later parse error still
        // leaves the new secret stored. optString stores an empty string when the answer has no
        // secret.
        realm.executeTransaction((r) -> {
            profile.setPersonSecret(json.optString("secret"));
        });

        body.close();

        final JSONObject match = json.getJSONObject("profile");
        final Person person = parsePerson(match);
        final List<String> interests = toStringList(match.optJSONArray("interests"));
        // optAttribute returns null when matchActive is missing, and "true".equals(null) is false.
        // Example: "matchActive": true gives the string "true", so activated is true; a missing
        // key gives false.
        final boolean activated = "true".equals(optAttribute(match, "matchActive", true));

        realm.executeTransaction((r) -> {
            profile.setMatchActivated(activated);
        });

        // The parsed Person is not written to Realm here; it is only handed to the view through
        // connectPerson.
        return new AbstractMap.SimpleEntry<>(person, interests);
    }

    /**
     * Sends the current profile data to the server and flags a successful update in the preferences.
     *
     * @param profile the user profile
     */
    private static void pushProfile(final UserProfile profile) throws IOException, JSONException {
        final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s").replace("{$environmentKind}",
                AppUtils.getEnvironment());
        final String urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName(), profile.getRealmId());

        // buildProfileJson returns null if building failed, in which case the put below throws and
        // the caller reports INTERNAL_ERROR.
        JSONObject jsonContent = buildProfileJson(profile);
        // Added after building so that putJson can remove it for signing; the secret never goes
        // out in the PUT body.
        jsonContent.put("personSecret",  profile.getPersonSecret());

        final Response response = putJson(urlString, jsonContent);
        int responseCode = response.code();
        // Only exactly 200 sets the flag. Another 2xx answer, e.g. 204, is only logged; an error
        // answer throws, so callers report INTERNAL_ERROR and the delete keeps the local profile.
        if (responseCode == 200) {
            AppUtils.getPreferences().edit().putBoolean(MatchProfileManager.PROFILE_UPDATED_EVENT, true).apply();
        }
        // message() stays readable after close because it is part of the already received status
        // line.
        Log.d(LOG_TAG, "matchProfileUpdateStatus: " + responseCode + " " + response.message());
        response.close();
        // Any non-2xx answer is turned into an exception here so that callers map it to
        // INTERNAL_ERROR.
        if (!response.isSuccessful()) {
            throw new IOException("matchProfileUpdateStatus: " + responseCode + " " + response.message());
        }
    }

    /**
     * Uploads the file as the multipart field "image" with a POST signed by the person secret.
     * Returns the server's logoUrl for a 200 answer and null for every other code.
     */
    private static String uploadLogoRequest(final UserProfile profile, final File file) throws IOException, JSONException {
        final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s/logo").replace("{$environmentKind}",
                AppUtils.getEnvironment());
        final String urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName(), profile.getRealmId());

        // Whole seconds since the epoch. The key hashes the secret followed by the decimal
        // timestamp. Example: secret "s" and timestamp 1000 give the hash of "s1000", and the same
        // number goes out in the timestamp header.
        final long timestamp_seconds = System.currentTimeMillis() / 1000;
        final String accessKey = AppUtils.sha256Hex(profile.getPersonSecret() + timestamp_seconds);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        final OkHttpClient client = builder.build();
        final Request.Builder requestBuilder = new Request.Builder().url(urlString);

        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-type", "application/json");
        requestBuilder.addHeader("timestamp", "" + timestamp_seconds);
        requestBuilder.addHeader("personAccessKey", accessKey);
        requestBuilder.addHeader("topicName", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());
        requestBuilder.addHeader("personId", profile.getRealmId());

        // File.getName normally contains no "/", so lastIndexOf returns -1 and substring starts at
        // 0. Example: "logo.jpg" stays "logo.jpg".
        final String fileName = file.getName().substring(file.getName().lastIndexOf("/") + 1);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", fileName, RequestBody.create(imageType, file)).build();
        requestBuilder.post(body);

        final Response response = client.newCall(requestBuilder.build()).execute();
        int responseCode = response.code();
        String logoUrlOfServer = null;
        try {
            if (responseCode == 200) {
                JSONTokener tokener = AppUtils.readJsonTokener(HttpStreams.wrapStream(response.body().byteStream()));
                JSONObject json = new JSONObject(tokener);
                // getString throws if a 200 answer lacks logoUrl; the finally block below still
                // closes the response.
                logoUrlOfServer = json.getString("logoUrl");
            } else {
                Log.d(LOG_TAG, "matchProfileLogoUpdateStatus: " + responseCode + " " + response.message());
            }
        } finally {
            // Closes the response on every path, including a JSON parse failure.
            response.close();
        }

        return logoUrlOfServer;
    }

    /**
     * Sends a DELETE signed with the person secret. Only a 204 answer returns true, so even a 200
     * is treated as failure.
     */
    private static boolean deleteLogoRequest(final UserProfile profile) throws IOException, JSONException {
        final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s/logo").replace("{$environmentKind}",
                AppUtils.getEnvironment());
        final String urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName(), profile.getRealmId());

        final long timestamp_seconds = System.currentTimeMillis() / 1000;
        final String accessKey = AppUtils.sha256Hex(profile.getPersonSecret() + timestamp_seconds);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        final OkHttpClient client = builder.build();
        final Request.Builder requestBuilder = new Request.Builder().url(urlString);

        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-type", "application/json");
        requestBuilder.addHeader("timestamp", "" + timestamp_seconds);
        requestBuilder.addHeader("personAccessKey", accessKey);
        requestBuilder.addHeader("topicName", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());
        requestBuilder.addHeader("personId", profile.getRealmId());

        requestBuilder.delete();

        final Response response = client.newCall(requestBuilder.build()).execute();
        int responseCode = response.code();
        // The response is closed right after reading the code. The message logged below comes from
        // the status line, which closing does not discard.
        response.close();
        if (responseCode == 204) {
            return true;
        } else {
            Log.d(LOG_TAG, "deleteMatchProfileLogo: " + responseCode + " " + response.message());
            return false;
        }
    }

    /**
     * GETs the profile's matches, signed with the person secret. The HTTP status is not checked:
     * an answer without a matchPersons array throws JSONException, which requestMatches reports as
     * INTERNAL_ERROR.
     */
    private static Map<Person, List<String>> requestMatchingPersons(final UserProfile profile) throws IOException, JSONException {
        final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s/matches")
                .replace("{$environmentKind}", AppUtils.getEnvironment());
        final String urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName(), profile.getRealmId());

        final long timestamp_seconds = System.currentTimeMillis() / 1000;
        final String accessKey = AppUtils.sha256Hex(profile.getPersonSecret() + timestamp_seconds);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        final OkHttpClient client = builder.build();
        final Request.Builder requestBuilder = new Request.Builder().url(urlString);

        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-type", "application/json");
        requestBuilder.addHeader("timestamp", "" + timestamp_seconds);
        requestBuilder.addHeader("personAccessKey", accessKey);
        requestBuilder.addHeader("topicName", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());
        requestBuilder.addHeader("personId", profile.getRealmId());

        requestBuilder.get();

        final Response response = client.newCall(requestBuilder.build()).execute();
        ResponseBody body = response.body();
        final JSONArray matchPersons;
        try {
            JSONTokener tokener = AppUtils.readJsonTokener(HttpStreams.wrapStream(body.byteStream()));
            JSONObject json = new JSONObject(tokener);
            // The array is taken inside the try so that the finally block releases the body even
            // when parsing fails.
            matchPersons = json.getJSONArray("matchPersons");
        } finally {
            body.close();
        }

        Log.d(LOG_TAG, "matching persons: " + matchPersons);

        // Keys are Person objects. Whether two equal-looking entries merge therefore depends on
        // Person's equals and hashCode, and iteration order is not the server's order.
        Map<Person, List<String>> personMatchMap = new HashMap<>();

        for (int i = 0; i < matchPersons.length(); i++) {
            JSONObject p = matchPersons.getJSONObject(i);
            // A person without an interests array gets an empty list from toStringList, never
            // null.
            personMatchMap.put(parsePerson(p), toStringList(p.optJSONArray("interests")));
        }

        body.close();
        return personMatchMap;
    }

    /**
     * GETs the per-category counts for the current topic. The URL has no profile id, but the
     * request is still signed and carries the personId header.
     */
    private static Map<String, Integer> requestCategoryCounts(final UserProfile profile) throws IOException, JSONException {
        final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/categories").replace("{$environmentKind}",
                AppUtils.getEnvironment());
        final String urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());

        final long timestamp_seconds = System.currentTimeMillis() / 1000;
        final String accessKey = AppUtils.sha256Hex(profile.getPersonSecret() + timestamp_seconds);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        final OkHttpClient client = builder.build();
        final Request.Builder requestBuilder = new Request.Builder().url(urlString);

        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-type", "application/json");
        requestBuilder.addHeader("timestamp", "" + timestamp_seconds);
        requestBuilder.addHeader("personAccessKey", accessKey);
        requestBuilder.addHeader("topicName", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());
        requestBuilder.addHeader("personId", profile.getRealmId());

        requestBuilder.get();

        final Response response = client.newCall(requestBuilder.build()).execute();
        ResponseBody body = response.body();
        JSONTokener tokener = AppUtils.readJsonTokener(HttpStreams.wrapStream(body.byteStream()));
        JSONObject json = new JSONObject(tokener);
        // Each key of this object is a category id and each value its person count. Example:
        // {"c1":3,"c2":0} becomes {c1=3, c2=0}. A non-numeric value makes getInt throw.
        JSONObject categoryPersonCounts = json.getJSONObject("categoryPersonCounts");

        HashMap<String, Integer> result = new HashMap<>();
        Iterator<String> categories = categoryPersonCounts.keys();
        while (categories.hasNext()) {
            String category = categories.next();
            result.put(category, categoryPersonCounts.getInt(category));
        }

        body.close();
        return result;
    }

    /**
     * Fetches persons either for one category or for the whole topic. Both answers are read from
     * the same matchPersons array and turned into a Person-to-interests map, as in
     * requestMatchingPersons.
     */
    private static Map<Person, List<String>> requestPersons(final UserProfile profile, final String categoryId) throws IOException,
            JSONException {
        String urlString;
        // Example: categoryId "c7" gives ".../topic/<topic>/category/c7/persons", and null gives
        // ".../topic/<topic>/persons".
        if (categoryId != null) {
            final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/category/%s/persons")
                    .replace("{$environmentKind}", AppUtils.getEnvironment());
            urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName(), categoryId);
        } else {
            final String urlPattern = (AppUtils.getResString(R.string.url_match_rest_api) + "/rest/match/topic/%s/persons").replace("{$environmentKind}",
                    AppUtils.getEnvironment());
            urlString = String.format(Locale.US, urlPattern, AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());
        }

        final long timestamp_seconds = System.currentTimeMillis() / 1000;
        final String accessKey = AppUtils.sha256Hex(profile.getPersonSecret() + timestamp_seconds);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        final OkHttpClient client = builder.build();
        final Request.Builder requestBuilder = new Request.Builder().url(urlString);

        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-type", "application/json");
        requestBuilder.addHeader("timestamp", "" + timestamp_seconds);
        requestBuilder.addHeader("personAccessKey", accessKey);
        requestBuilder.addHeader("topicName", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());
        requestBuilder.addHeader("personId", profile.getRealmId());

        requestBuilder.get();

        final Response response = client.newCall(requestBuilder.build()).execute();
        ResponseBody body = response.body();
        JSONTokener tokener = AppUtils.readJsonTokener(HttpStreams.wrapStream(body.byteStream()));
        JSONObject json = new JSONObject(tokener);
        // As with matches, the status code is not checked; a missing array throws JSONException.
        JSONArray matchPersons = json.getJSONArray("matchPersons");

        Map<Person, List<String>> personMatchMap = new HashMap<Person, List<String>>();

        for (int i = 0; i < matchPersons.length(); i++) {
            JSONObject p = matchPersons.getJSONObject(i);
            personMatchMap.put(parsePerson(p), toStringList(p.optJSONArray("interests")));
        }
        body.close();

        return personMatchMap;
    }

    /**
     * Never returns null. A missing array yields an empty list, so callers can iterate the result
     * directly.
     */
    private static List<String> toStringList(final JSONArray jsonArray) throws JSONException {
        List<String> result = new LinkedList<String>();

        if (jsonArray != null) {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                result.add(jsonArray.getString(i));
            }
        }
        return result;
    }

    /**
     * Builds the PUT body from the profile and its Person, with location fixed to "fair". org.json
     * drops a key whose value is put as null, so a person without a picture sends no logoUrl at
     * all. Any exception is logged and null is returned.
     */
    private static JSONObject buildProfileJson(final UserProfile profile) {
        try {
            Person person = profile.getPerson();

            JSONObject json = new JSONObject();

            json.put("id", profile.getRealmId());
            json.put("displayName", person.getDisplayName());
            json.put("firstName", person.getFirstName());
            json.put("lastName", person.getLastName());
            json.put("matchActive", profile.isMatchActivated());
            json.put("location", "fair");
            json.put("email", person.getMail());
            json.put("phone", person.getPhone());
            json.put("company", person.getCompany());
            json.put("department", person.getDepartment());
            json.put("position", person.getFunction());
            json.put("logoUrl", person.getPictureUrl());
            // Interests are sent as category ids taken from the person's category bindings.
            List<String> interestNames = loadInterests(profile);
            JSONArray interests = new JSONArray(interestNames);
            json.put("interests", interests);
            return json;
        } catch (Exception e) {
            Log.e(LOG_TAG, "createJsonFromPerson failed", e);
        }
        return null;
    }

    /**
     * Runs synchronously: blockingGet waits for the Observable on the calling thread, which keeps
     * the Realm objects on the thread that opened them.
     */
    private static List<String> loadInterests(final UserProfile profile) {

        // The category ids of the person's entries become the "interests" array sent with the
        // profile.
        return (List) io.reactivex.Observable.fromIterable(profile.getPerson().getMatchCategoryBindings())
                .map((io.reactivex.functions.Function<CategoryBinding, String>) binding -> binding.getCategory().getCategoryId())
                .toList()
                .blockingGet();
    }

    /**
     * Maps one JSON person onto an unsaved Person. id, firstName and lastName fall back to an
     * empty string when missing; the other fields fall back to null.
     */
    private static Person parsePerson(final JSONObject jsonPerson) throws JSONException {
        if (jsonPerson == null) {
            return null;
        }
        Person person = new Person();
        person.setRealmId(optAttribute(jsonPerson, "id", false));
        person.setFirstName(optAttribute(jsonPerson, "firstName", false));
        person.setLastName(optAttribute(jsonPerson, "lastName", false));
        person.setCompany(optAttribute(jsonPerson, "company", true));
        person.setDepartment(optAttribute(jsonPerson, "department", true));
        person.setMail(optAttribute(jsonPerson, "email", true));
        person.setPhone(optAttribute(jsonPerson, "phone", true));
        person.setFunction(optAttribute(jsonPerson, "position", true));
        person.setPictureUrl(optAttribute(jsonPerson, "logoUrl", true));
        return person;
    }

    /**
     * @param json     info object
     * @param key      key
     * @param optional if <code>true</code> a missing or <code>null</code> value will lead to <code>null</code>
     *                 as a result, <code>false</code> will lead to an empty string in this case
     */
    private static String optAttribute(final JSONObject json, final String key, final boolean optional) {
        // optString yields an empty string for a missing key. Example: "  Anna " becomes "Anna"; a
        // missing "company" gives null; a missing "id" gives "" and logs a warning.
        String result = json.optString(key);
        if (AppUtils.isEmptyOrNull(result)) {
            if (optional) {
                result = null;
            } else {
                result = "";
                Log.w(LOG_TAG, String.format("forbidden null value found for attribute '%s', returning empty string", key));
            }
        } else {
            result = result.trim();
        }

        return result;
    }

    /**
     * Signed with the current topic's access key instead of a person secret and sends no personId
     * header. It serves registration and connection, which run before a secret exists.
     */
    private static Response postJson(final String urlString, final JSONObject jsonContent) throws IOException {

        final long timestamp_seconds = System.currentTimeMillis() / 1000;
        final String accessKey = AppUtils.sha256Hex(AppContext.getAppComponent().getTopicManager().getCurrentTopic().getAccessKey() + timestamp_seconds);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        final OkHttpClient client = builder.build();
        final Request.Builder requestBuilder = new Request.Builder().url(urlString);

        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-type", "application/json");
        requestBuilder.addHeader("timestamp", "" + timestamp_seconds);
        requestBuilder.addHeader("accessKey", accessKey);
        requestBuilder.addHeader("topicName", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());

        // The JSON travels as the request body; a person secret is never part of this payload.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonContent.toString());
        requestBuilder.post(body);

        return client.newCall(requestBuilder.build()).execute();
    }

    /**
     * Removes personSecret from the JSON, so it is hashed into the key and never sent in the body.
     * jsonContent is changed by this call, so the caller's object no longer holds the secret
     * afterwards.
     */
    private static Response postWithPersonSecret(final String urlString, final JSONObject jsonContent, final String personId) throws IOException {

        final long timestamp_seconds = System.currentTimeMillis() / 1000;
        final String accessKey = AppUtils.sha256Hex((String) jsonContent.remove("personSecret") + timestamp_seconds);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        // As a network interceptor it wraps only the actual network exchange. The empty
        // replacement response built below lets postMessage count such an exchange as success.
        builder.addNetworkInterceptor(chain -> {
            try {
                return chain.proceed(chain.request());

            } catch (ProtocolException e) {
                // a ProtocolException is answered with a 204 response
                return new Response.Builder()
                        .request(chain.request())
                        .code(204)
                        .message("")
                        .body(ResponseBody.create(null, ""))
                        .protocol(Protocol.HTTP_1_1)
                        .build();
            }
        });
        final OkHttpClient client = builder.build();
        final Request.Builder requestBuilder = new Request.Builder().url(urlString);

        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-type", "application/json");
        requestBuilder.addHeader("timestamp", "" + timestamp_seconds);
        requestBuilder.addHeader("personAccessKey", accessKey);
        requestBuilder.addHeader("topicName", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());
        // Unlike putJson, the person id comes from a parameter here, because the message JSON has
        // no id field.
        requestBuilder.addHeader("personId", personId);

        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonContent.toString());
        requestBuilder.post(body);

        return client.newCall(requestBuilder.build()).execute();
    }

    /**
     * Like postWithPersonSecret, it takes personSecret out of the JSON for the key, so the PUT
     * body carries the profile without the secret.
     */
    private static Response putJson(final String urlString, final JSONObject jsonContent) throws IOException {

        final long timestamp_seconds = System.currentTimeMillis() / 1000;
        final String accessKey = AppUtils.sha256Hex((String) jsonContent.remove("personSecret") + timestamp_seconds);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        final OkHttpClient client = builder.build();
        final Request.Builder requestBuilder = new Request.Builder().url(urlString);

        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-type", "application/json");
        requestBuilder.addHeader("timestamp", "" + timestamp_seconds);
        requestBuilder.addHeader("personAccessKey", accessKey);
        requestBuilder.addHeader("topicName", AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName());
        // The personId header is read from the "id" field that buildProfileJson filled with the
        // profile's id.
        requestBuilder.addHeader("personId", jsonContent.optString("id"));

        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonContent.toString());
        requestBuilder.put(body);

        return client.newCall(requestBuilder.build()).execute();
    }

    /**
     * Does nothing for a null view. Each action maps to a fixed callback: CREATE calls showInfo or
     * onPaused, and CONNECT calls onPersonMatched or onResumed. UPDATE calls showLoading for any
     * status. UPLOAD_LOGO passes logoUrl, which is null on failure. The persons and counts actions
     * report failures through onStateChanged.
     */
    private static void dispatchResult(final MatchView view, final MatchResult result, final MatchAction action) {
        if (view == null) {
            return;
        }
        switch (action) {
            case CREATE:
                if (result.status == ResultCode.OK) {
                    // result.person exists only for an OK create, which is why it is read on this
                    // branch alone.
                    view.showInfo(result.person.getRealmId(), result.person.getMail());
                } else {
                    view.onPaused(result.status);
                }
                break;
            case CONNECT:
                if (result.status == ResultCode.OK) {
                    view.onPersonMatched(result.person, result.interests);
                } else {
                    view.onResumed(result.status);
                }
                break;
            case UPDATE:
                view.showLoading();
                break;
            case DELETE:
                if (result.status == ResultCode.OK) {
                    view.hideLoading();
                } else {
                    view.onResumed(result.status);
                }
                break;
            case UPLOAD_LOGO:
                view.showMessage(result.logoUrl);
                break;
            case DELETE_LOGO:
                // The cast picks the String overload of showMessage for the null argument.
                view.showMessage((String) null);
                break;
            case GET_MATCHES:
            case GET_ALL_PERSONS:
                if (result.status == ResultCode.OK) {
                    view.onPersonsMatched(result.persons);
                } else {
                    view.onStateChanged(result.status);
                }
                break;
            case GET_CATEGORY_PERSON_COUNTS:
                if (result.status == ResultCode.OK) {
                    view.onCountsLoaded(result.categoryCounts);
                } else {
                    view.onStateChanged(result.status);
                }
                break;
            case GET_CATEGORY_PERSONS:
                if (result.status == ResultCode.OK) {
                    // Category results use matchPersons, while the match and all-persons results
                    // above use onPersonsMatched.
                    view.matchPersons(result.persons);
                } else {
                    view.onStateChanged(result.status);
                }
                break;
        }
    }

}
