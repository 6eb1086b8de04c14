/*
 * Downloads a JSON object that maps favorite kinds to arrays of ids, replaces the stored favorite
 * entries with those ids in one Realm transaction, and reports the outcome in a dialog.
 * startImport runs an ImportTask. Its onPreExecute keeps the screen on and shows a non-cancelable
 * progress dialog. doInBackground switches the current topic, calls downloadFavoriteMap and then
 * importFavorites, and restores the previous topic. onPostExecute closes the progress dialog,
 * shows a result dialog whose OK button runs the caller's Runnable, and clears the keep-screen-on
 * flag.
 */
package de.elmenex.messeapp.core.favorites;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.WindowManager;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.HttpStreams;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesImporter {

  /**
   * Returns at once, and the caller learns the outcome only through the result dialog and
   * runOnResult. Like any AsyncTask.execute, this must be called on the main thread.
   */
  public static void startImport(Activity activity, String sourceUrl, String notificationFilterTopic, Runnable runOnResult) {
    new ImportTask(activity, sourceUrl, notificationFilterTopic, runOnResult).execute();
  }

  /**
   * @param runOnOk will be executed when user hits the "ok" button
   */
  private static void showResultDialog(Activity activity, String title, String message, Runnable runOnOk) {
    // The dialog ignores Back and touches outside it, so the neutral OK button is the only way to
    // close it, and closing it always runs runOnOk.
    AlertDialog dlg = new AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setNeutralButton(android.R.string.ok, (dialog, which) -> runOnOk.run())
        .setIconAttribute(android.R.attr.dialogIcon)
        .create();
    dlg.setCancelable(false);
    dlg.setCanceledOnTouchOutside(false);
    dlg.show();
  }

  /**
   * @param sourceUrl URL to be downloaded
   * @return map to be used for {@link #importFavorites(Realm, Map)}
   */
  private static Map<String, Set<String>> downloadFavoriteMap(String sourceUrl) throws IOException, JSONException {
    HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    // Accepts whatever the default verifier accepts. It also accepts a host ending in
    // ".s3-eu-west-1.amazonaws.com" when the certificate is valid for the bare regional host. For
    // example, "a.b.s3-eu-west-1.amazonaws.com" has two labels before the suffix, which a
    // one-label wildcard does not cover.
    HostnameVerifier hnv = (hostname, session) -> defaultVerifier.verify(hostname, session)
        || (hostname.endsWith(".s3-eu-west-1.amazonaws.com")
            && defaultVerifier.verify("s3-eu-west-1.amazonaws.com", session));

    // Every phase has a 20-second limit. A timeout surfaces as an IOException, which
    // doInBackground reports as CONNECTION_TIMEOUT.
    OkHttpClient httpService = new OkHttpClient.Builder()
        .connectTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .hostnameVerifier(hnv)
        .build();
    Request.Builder requestBuilder = new Request.Builder().url(sourceUrl);
    requestBuilder.get();
    // This is a blocking call, so it must run off the main thread. Here it runs on the AsyncTask
    // worker thread.
    ResponseBody response = httpService.newCall(requestBuilder.build()).execute()
        .body();

    // read response into a string
    StringBuilder builder = new StringBuilder();
    try {
      // noinspection ConstantConditions
      InputStream in = HttpStreams.wrapStream(response.byteStream());
      BufferedReader reader = new BufferedReader(new InputStreamReader(in));
      String line;
      // readLine drops line terminators, so lines are joined without newlines. JSON only uses
      // newlines as whitespace between tokens, so parsing is unaffected.
      while ( (line = reader.readLine()) != null )
        builder.append(line);
      in.close();
      reader.close();
    } finally {
      // Closing in finally releases the connection even when reading throws.
      response.close();
    }

    // create object from json string
    JSONObject json = new JSONObject(builder.toString());

    Map<String, Set<String>> result = new HashMap<>();
    // fill map from json object
    for (Iterator<String> keys = json.keys() ; keys.hasNext() ; ) {
      String key = keys.next();
      JSONArray value = json.getJSONArray(key);
      Set<String> target = result.get(key);
      if (target == null) {
        target = new HashSet<>();
        result.put(key, target);
      }
      for (int i = 0 ; i < value.length() ; i++) {
        Object o = value.get(i);
        // Each element is stored as its string form, so the number 7 becomes "7" and a JSON null
        // becomes "null".
        target.add(o.toString());
      }
    }

    return result;
  }

  /**
   * @param favoriteIdsByKind maps 'java plural class name' to set of ids
   * @return number of imported favorites
   */
  private static int importFavorites(Realm realm, Map<String, Set<String>> favoriteIdsByKind) {
    // Clearing first makes the import a replacement rather than a merge.
    clearExistingFavorites(realm);

    // add favorite kinds
    long ts = new Date().getTime();
    int nImported = 0;
    for (Map.Entry<String, Set<String>> entry : favoriteIdsByKind.entrySet()) {
      String favoritesKind = entry.getKey();
      Set<String> favoriteIds = entry.getValue();

      UserContentType type = toFavoriteKind(favoritesKind);
      // An unknown kind is logged and skipped, and the rest of the import continues.
      if (type == null) {
        Log.w("FavoritesImporter", "unknown favorite kind: " + favoritesKind);
        continue;
      }

      for (String id : favoriteIds) {
        // get or create related user content:

        // query for specific existing user content
        EventEntry uc = realm.where(EventEntry.class)
                .equalTo("typeString", type.name())
                .equalTo("relatedEntityRealmId", id)
                .findFirst();

        // add user content if not existing yet
        if (uc == null) {
          uc = RealmUtils.createUserContent(realm, type, id);
        }

        // Entries that already report active are left untouched and are not counted.
        if (uc.isActive())
          continue;

        uc.setTimeSlot(new Timestamped(ts, false));
        nImported += 1;
      }
    }

    return nImported;
  }

  /**
   * Deletes every EventEntry whose realmId contains no "/"; entries whose realmId contains "/"
   * survive.
   */
  private static void clearExistingFavorites(Realm realm) {
    realm.where(EventEntry.class)
            .not()
            .contains("realmId", "/")
            .findAll()
            .deleteAllFromRealm();
  }

  /**
   * Matching is exact and case-sensitive, so "Products" returns null and its ids are skipped.
   */
  private static UserContentType toFavoriteKind(String favoritesKind) {
    // map 'java plural class name' to UserContentType
    switch (favoritesKind) {
      case "organizations": return UserContentType.EXHIBITOR;
      case "trademarks": return UserContentType.TRADEMARK;
      case "products": return UserContentType.PRODUCT;
      case "events": return UserContentType.EVENT;
      case "eventdates": return UserContentType.EVENT_DATE;
      case "news": return UserContentType.NEWS_ITEM;
      case "persons": return UserContentType.PERSON;
      default: return null;
    }
  }

  /**
   * Set by doInBackground, and onPostExecute picks the dialog from it.
   */
  public enum ImportStatus {
    /** success */
    OK,

    /**  http request i/o timeout */
    CONNECTION_TIMEOUT,

    /** unexpected internal error */
    INTERNAL_ERROR,
  }

  /**
   * importedCount stays 0 unless the transaction completes.
   */
  private static class ImportResult {
    public ImportStatus status;
    int importedCount;
  }

  /**
   * Holds the activity only weakly, so a running download does not keep a closed activity alive.
   * The progress dialog is built in the constructor with that activity.
   */
  private static class ImportTask extends AsyncTask<Void, Integer, ImportResult> {
    final WeakReference<Activity> activityRef;
    final ProgressDialog progressDialog;
    private final String sourceUrl;
    private final String notificationFilterTopic;
    private final Runnable runOnResult;

    ImportTask(Activity activity, String sourceUrl, String notificationFilterTopic, Runnable runOnResult) {
      this.activityRef = new WeakReference<>(activity);
      this.progressDialog = new ProgressDialog(activity);
      this.sourceUrl = sourceUrl;
      this.notificationFilterTopic = notificationFilterTopic;
      this.runOnResult = runOnResult;
    }

    @Override
    protected void onPreExecute() {
      Activity activity = activityRef.get();
      // If the activity is already gone, neither the keep-screen-on flag nor the progress dialog
      // is set up.
      if (activity == null)
        return;

      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

      progressDialog.setMessage(AppUtils.getResString(R.string.import_favorites_dialog_import));
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.show();
    }

    @Override
    protected ImportResult doInBackground(Void... params) {
      ImportResult result = new ImportResult();

      // do nothing if source not set
      if (sourceUrl == null) {
        result.status = ImportStatus.INTERNAL_ERROR;
        return result;
      }

      // find notification topic
      TopicManager topicManager = AppContext.getAppComponent().getTopicManager();
      Topic topic = topicManager.findTopic(notificationFilterTopic, false);
      // If the topic is not found, the task reports OK with importedCount 0, so the user sees the
      // success dialog with a count of zero.
      if (topic == null) {
        // return if topic is null
        result.status = ImportStatus.OK;
        return result;
      }

      // set topic to current
      Topic oldTopic = topicManager.getCurrentTopic();
      topicManager.setCurrentTopic(topic, false);

      // Try-with-resources closes the Realm on this same worker thread, which Realm's per-thread
      // instances require.
      try (Realm realm = AppContext.getAppComponent().getUserContentRealm()) {
        // download json
        Map<String, Set<String>> favoriteIdsByKind = downloadFavoriteMap(sourceUrl);

        // import favorites to db
        realm.executeTransaction(typedRealm -> result.importedCount = FavoritesImporter.importFavorites(typedRealm, favoriteIdsByKind));

        result.status = ImportStatus.OK;
      }
      // download or json parsing exception
      catch (IOException e) {
        Log.e("FavoritesImporter", "favorite import failed", e);
        result.status = ImportStatus.CONNECTION_TIMEOUT;
      }
      catch (JSONException e) {
        Log.e("FavoritesImporter", "favorite import failed", e);
        result.status = ImportStatus.INTERNAL_ERROR;
      }
      finally {
        // restore notification topic
        topicManager.setCurrentTopic(oldTopic, false);
      }
      return result;
    }

    @Override
    protected void onPostExecute(ImportResult result) {
      // dismiss progress dialog
      if (progressDialog.isShowing())
        progressDialog.dismiss();

      Activity activity = activityRef.get();
      if (activity == null)
        return;

      // show detail dialog
      switch (result.status) {
        case OK:
          showResultDialog(activity,
              AppUtils.getResString(R.string.import_favorites_dialog_title),
              String.format(AppUtils.getResString(R.string.import_favorites_dialog_success),
                  result.importedCount), runOnResult);
          break;

        case CONNECTION_TIMEOUT:
          showResultDialog(activity, AppUtils.getResString(R.string.import_favorites_timeout_error_title),
              AppUtils.getResString(R.string.import_favorites_no_new_favorites), runOnResult);
          break;


        case INTERNAL_ERROR:
          showResultDialog(activity, AppUtils.getResString(R.string.import_favorites_internal_error_title),
              AppUtils.getResString(R.string.import_favorites_no_new_favorites), runOnResult);
          break;
      }

      // Undoes the flag set in onPreExecute.
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }
}
