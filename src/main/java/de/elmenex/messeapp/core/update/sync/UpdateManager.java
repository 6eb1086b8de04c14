/*
 * Drives the app's data update from start to finish. A start either launches DataUpdateService or
 * runs directly: WebserviceLoader fetches the webservice URL map, and an UpdateTask then runs as
 * an asynchronous Realm transaction with this manager as its callback. Progress and result events
 * arrive on the main thread through EventBus. There they update the progress dialog, record
 * failures in preferences and allow one retry. The pending reasons, persisted in shared
 * preferences, decide whether an update is needed and whether the task runs forced over all
 * entries. Per-run fields are cleared by resetState once finishUpdate has posted an
 * UpdateStateSet.
 */
package de.elmenex.messeapp.core.update.sync;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.datamigration.DataMigrationManager;
import de.elmenex.messeapp.core.datamigration.DataMigrationTask;
import de.elmenex.messeapp.core.events.update.UpdateInfo;
import de.elmenex.messeapp.core.events.update.UpdateStateSet;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.EnvironmentSwitchListener;
import de.elmenex.messeapp.core.update.DataUpdateService;
import de.elmenex.messeapp.core.update.download.UpdateDownloadTask;
import de.elmenex.messeapp.core.update.download.WebserviceLoader;
import de.elmenex.messeapp.core.update.download.WebserviceType;
import de.elmenex.messeapp.core.update.download.WebserviceUrl;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Coordinates data updates. Completion needs two signals: the UpdateCallback methods set status,
 * and the UpdateResult event sets result. finishUpdate runs once both have arrived, from
 * whichever comes second.
 */
public class UpdateManager implements DialogInterface.OnCancelListener, UpdateDownloadTask.UpdateCallback,
    WebserviceLoader.WebserviceLoadListener {

  private static final String TAG = "b";
  private Provider<Context> contextProvider;
  /**
   * updateRunning guards startUpdate, while startDataUpdateService refuses if either this or
   * serviceRunning is set; both stay set until resetState.
   */
  private boolean updateRunning;
  private boolean serviceRunning;
  private ProgressDialog progressDialog;
  private ProgressDialog cancellingDialog;
  private String progressMessage;
  private AlertDialog alertDialog;
  private Realm realm;
  private RealmAsyncTask updateSubscription;
  private TopicManager appSession;
  /**
   * Volatile because CancelWatchdog polls it from its own thread; null means no result event has
   * been accepted for the current run.
   */
  private volatile UpdateResult result;
  private UpdateStatus status;
  /**
   * Set by the first retry after a load or update error, so a second error is reported instead of
   * retried; cleared only when a result event is accepted.
   */
  private boolean retried;
  private boolean silentMode;
  private boolean showNotification;
  private UpdateType updateType;

  private Provider<Realm> realmProvider;
  /**
   * Volatile for the same reason as result: CancelWatchdog reads it off the main thread.
   */
  private volatile UpdateTask updateJob;
  private WebserviceLoader webServiceTask;
  private Provider<WebserviceLoader> webServiceTaskProvider;
  private Provider<UpdateTask> updateJobProvider;

  /**
   * Non-empty means the next update must run forced over all entries and shouldUpdate returns
   * true.
   */
  private EnumSet<PendingReason> pendingReasons;

  @Inject
  UpdateManager(Provider<Context> contextProvider,
                Provider<Realm> realmProvider,
                TopicManager appSession,
                Provider<WebserviceLoader> webServiceLoader,
                Provider<UpdateTask> updateJob) {
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
    this.appSession = appSession;
    this.webServiceTaskProvider = webServiceLoader;
    this.updateJobProvider = updateJob;
    // pendingReasons is still null here, so this call reads preferences, or seeds NO_DATA when
    // nothing is stored yet.
    this.pendingReasons = loadPendingReasons();
    // Registration lets onProgressUpdateEvent and onRealmUpdateFinishedEvent receive posts from
    // the default bus.
    EventBus.getDefault().register(this);
  }

  /**
   * The dialog is built in a runnable posted to the main looper, so progressDialog is only
   * assigned after this method returns, and progress events arriving before that are ignored. In
   * silent mode the dialog is created but never shown, yet it still receives messages.
   */
  private void showProgressDialog(Context context, boolean silentMode) {
    new Handler(Looper.getMainLooper()).post(() -> {
      progressMessage = AppUtils.getResString(R.string.progress_start_update);

      progressDialog = new ProgressDialog(new ContextThemeWrapper(context, R.style.ProgressDialog));
      progressDialog.setTitle(R.string.progress_start_update);
      progressDialog.setMessage(progressMessage);
      progressDialog.setIndeterminate(true);
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(true);
      // Cancelling by back press or outside touch routes to onCancel.
      progressDialog.setOnCancelListener(this);

      if (!silentMode) {
        progressDialog.show();
      }
    });
  }

  /**
   * Each change is written straight to preferences so the reasons survive a restart.
   */
  public void addPendingReason(PendingReason pendingReason) {
    this.pendingReasons.add(pendingReason);
    savePendingReasons();
  }
  /**
   * Replaces the whole set with this single reason.
   */
  public void setPendingReason(PendingReason pendingReason) {
    this.pendingReasons.clear();
    addPendingReason(pendingReason);
  }

  public void clearPendingReasons() {
    this.pendingReasons.clear();
    savePendingReasons();
  }

  /**
   * Lazy: only the first call reads preferences, and later calls return the same set. When the key
   * is absent, the set becomes NO_DATA and is saved at once.
   */
  public EnumSet<PendingReason> loadPendingReasons() {
    if (this.pendingReasons == null) {
      this.pendingReasons = EnumSet.noneOf(PendingReason.class);
      SharedPreferences prefs = AppUtils.getPreferences();
      if (!prefs.contains("pendingUpdateStatus")) {
        setPendingReason(PendingReason.NO_DATA);
      } else {
        Set<String> pendingReasonsStr = prefs.getStringSet("pendingUpdateStatus", new HashSet<>());
        io.reactivex.Observable.fromIterable(pendingReasonsStr).forEach(name -> { this.pendingReasons.add(PendingReason.valueOf(name)); });
      }
    }
    return this.pendingReasons;
  }

  /**
   * SharedPreferences stores only string sets, so the enum values go in by name; apply writes
   * asynchronously.
   */
  private void savePendingReasons() {
    Set<String> pendingReasons = new HashSet<>();
    io.reactivex.Observable.fromIterable(this.pendingReasons).forEach(pendingReason -> { pendingReasons.add(pendingReason.name()); });

    SharedPreferences prefs = AppUtils.getPreferences();
    prefs.edit().putStringSet("pendingUpdateStatus", pendingReasons).apply();
  }

  public boolean isPendingReasonsEmpty() {
    return this.pendingReasons.isEmpty();
  }

  /**
   * Returns true when any pending reason exists, including one just added by checkDeviceLanguage.
   * Otherwise it returns true unless the current topic is loaded and the stored version code has
   * reached the branding threshold. Example: no reasons, a loaded topic, stored code 40 and
   * threshold 42 give true.
   */
  public boolean shouldUpdate() {
    SharedPreferences prefs = AppUtils.getPreferences();

    // observe device language
    checkDeviceLanguage(prefs);

    if (!isPendingReasonsEmpty()) {
      return true;
    }
    // A missing key reads as 0, so any positive threshold forces an update.
    int lastVersionCode = prefs.getInt("appVersionCode", 0);
    return !(AppContext.getAppComponent().getTopicManager().getCurrentTopic().isLoaded()
        && lastVersionCode >= AppConfig.getInstance().forceUpdateBrandingVersionThreshold);
  }

  /**
   * When no language is stored yet, or the stored one differs ignoring case, the new language is
   * saved and LANGUAGE_INVALID is added.
   */
  private void checkDeviceLanguage(SharedPreferences prefs) {
    String lastLanguage = prefs.getString("lastDeviceLanguage", null);
    String language = AppUtils.getLanguage2();
    // check if language has changed -> add pending reason
    if (lastLanguage == null || !lastLanguage.equalsIgnoreCase(language)) {
      prefs.edit().putString("lastDeviceLanguage", language).apply();
      addPendingReason(PendingReason.LANGUAGE_INVALID);
    }
  }

  public void showUpdateDialog() {
    showInvalidDataDialog(false);
  }

  /**
   * Returns early while an earlier dialog is still showing. With allowUnknownError true the dialog
   * cannot be cancelled and has no cancel button; otherwise AppConfig decides.
   */
  public void showInvalidDataDialog(boolean allowUnknownError) {
    if ((alertDialog != null) && alertDialog.isShowing()) {
      return;
    }
    Context context = contextProvider.get();
    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    boolean canCancel = (!allowUnknownError && AppConfig.getInstance().updateDialogCancelable);
    builder.setCancelable(canCancel);

    LayoutInflater inflater = LayoutInflater.from(context);
    View layout = inflater.inflate(R.layout.dialog_data_update, null);

    builder.setView(layout);

    int titleID = R.string.alert_invalid_data_title;
    // The title is set only when its string resource is non-empty.
    if (!AppUtils.isEmpty(AppUtils.getResString(titleID))) {
      builder.setTitle(titleID);
    }

    TextView tv = (TextView) layout.findViewById(R.id.message);
    tv.setText(R.string.alert_invalid_data);
    tv.setOnClickListener(new EnvironmentSwitchListener(false));

    // The OK button goes through the service path, so it is refused while any update is running.
    builder.setPositiveButton(AppUtils.getResString(R.string.btn_update_ok), (dialog, which) -> {
      dialog.cancel();
      startFullUpdate();
    });

    final Spinner topicSpinner = (Spinner) layout.findViewById(R.id.topicSpinner);
    topicSpinner.setVisibility(View.GONE);

    if (canCancel) {
      builder.setNegativeButton(AppUtils.getResString(R.string.btn_update_cancel), (dialog, which)
          -> dialog.cancel());
    }

    alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(canCancel);
    alertDialog.show();
  }

  /**
   * Full and news starts here go through DataUpdateService rather than calling startUpdate
   * directly.
   */
  public boolean startFullUpdate() {
    Context context = contextProvider.get();
    return startDataUpdateService(context, UpdateType.FULL, false);
  }

  public boolean startNewsUpdate() {
    Context context = contextProvider.get();
    return startDataUpdateService(context, UpdateType.NEWS, false);
  }

  public boolean startNewsUpdateIfAllowed(boolean silentMode) {
    Context context = contextProvider.get();
    return startDataUpdateService(context, UpdateType.NEWS, silentMode);
  }

  /**
   * Returns true once the intent is sent, not when the update ends. Only news versus full is
   * passed, as a boolean extra.
   */
  private boolean startDataUpdateService(Context context, UpdateType updateType,
                                         boolean silentMode) {
    if (serviceRunning || updateRunning) {
      return false;
    }

    serviceRunning = true;
    AppUtils.setKeepScreenOn(true);

    Intent intent = new Intent(context, DataUpdateService.class);
    intent.putExtra("newsUpdate", (updateType == UpdateType.NEWS));
    intent.putExtra("silentMode", silentMode);
    intent.putExtra("showNotification", showNotification);

    context.startService(intent);
    return true;
  }

  /**
   * Runs the update directly, bypassing the service.
   */
  public boolean startFullUpdateNow() {
    Context context = contextProvider.get();
    return startUpdate(context, UpdateType.FULL, false);
  }

  /**
   * clearDataFiles only acts when a language or environment reason is pending.
   */
  public boolean resetAndStartFullUpdate(boolean silentMode) {
    // delete files and realm, if language or environment have changed
    clearDataFiles();
    Context context = contextProvider.get();
    return startUpdate(context, UpdateType.FULL, silentMode);
  }

  private void clearDataFiles() {
    // Names kept from deletion: the realm, lock and management files of both databases, plus the
    // temp name. Matching is by file name alone, at any depth.
    Set<String> filterList = new HashSet<>(Arrays.asList("default.realm", "default.realm.lock", "default.realm" +
        ".management", "user_content.realm", "user_content.realm.lock", "user_content.realm.management", ".realm" +
        ".temp"));

    if (pendingReasons.contains(PendingReason.LANGUAGE_INVALID) || pendingReasons.contains(PendingReason
        .ENVIRONMENT_INVALID)) {
      // The default Realm is emptied in a transaction, then everything under the parent of the
      // files directory is deleted except the filtered names; try-with-resources closes the Realm.
      try (Realm realm = realmProvider.get()) {
        realm.executeTransaction(r -> r.deleteAll());

        // delete the contents of the parent of the files dir, except the realm files
        File fileDir = new File(AppUtils.getFilesPath()).getParentFile();
        File[] files = fileDir.listFiles();
        for (File file : files) {
          deleteRecursively(file, filterList);
        }
        AppUtils.updateFilesPath();
      }

      try {
        // The default Realm file itself is then deleted; IO failures are ignored.
        java.nio.file.Files.deleteIfExists(new File(AppContext.getAppComponent().getDefaultRealmConfiguration().getPath()).toPath());
      } catch (IOException e) {
        // ignore exception
      }

      // User content is wiped only for an environment change, so a language change keeps it.
      if (pendingReasons.contains(PendingReason.ENVIRONMENT_INVALID)) {
        try (Realm realm = AppContext.getAppComponent().getUserContentRealm()) {
          realm.executeTransaction(r -> r.deleteAll());
        }
      }

      // Both reasons are replaced by NO_DATA, which makes the following startUpdateTask run
      // forced.
      setPendingReason(PendingReason.NO_DATA);
    }
  }

  /**
   * Depth-first, so a directory's children go before the directory itself. A directory that still
   * holds a filtered name fails to delete and is only logged.
   */
  private void deleteRecursively(File file, Set<String> filterList) {
    if (filterList.contains(file.getName())) {
      return;
    }
    if (file.isDirectory()) {
      for (File child: file.listFiles()) {
        deleteRecursively(child, filterList);
      }
    }
    if (!file.delete()) {
      Log.w(TAG, "File konnte nicht gelöscht werden: " + file.getName());
    }
  }

  public boolean startNewsUpdateSilently(boolean silentMode) {
    Context context = contextProvider.get();
    return startUpdate(context, UpdateType.NEWS, silentMode);
  }

  private boolean startUpdate(Context context, UpdateType updateType,
                              boolean silentMode) {
    if (updateRunning) {
      return false;
    }
    // When offline, an OFFLINE event is posted and true is returned without setting updateRunning;
    // the result handler still runs finishUpdate through notifyResult's status default.
    if (!AppUtils.isNetworkAvailable()) {
      notifyResult(UpdateResult.OFFLINE);
      return true;
    }

    updateRunning = true;
    this.silentMode = silentMode;
    this.updateType = updateType;

    // A service start has already turned keep-screen-on on.
    if (!serviceRunning) {
      AppUtils.setKeepScreenOn(true);
    }

    showProgressDialog(context, silentMode);

    // A fresh loader for each start reports back through onLoaded, onLoadError or onLoadCancelled.
    webServiceTask = webServiceTaskProvider.get();
    webServiceTask.load(updateType, this);

    return true;
  }

  @Override
  public void onLoaded(Map<WebserviceType, WebserviceUrl> map) {
    // This Realm stays open until onRealmUpdateFinishedEvent closes it after the final result.
    realm = realmProvider.get();
    startUpdateTask(map);
  }

  /**
   * With no pending reasons and no failed last update, only the entries passed by filterModified
   * are used; otherwise FORCE_UPDATE is added and every entry is used. The job acts as the
   * transaction and as both its success and error callbacks. The returned task is kept so onCancel
   * can cancel it.
   */
  private void startUpdateTask(Map<WebserviceType, WebserviceUrl> map) {
    updateJob = updateJobProvider.get();
    updateJob.startWithFlag(updateType);

    if (this.isPendingReasonsEmpty() && !AppUtils.getPreferences().getBoolean("lastUpdateFailed", false)) {
      updateJob.setEntries(filterModified(map));
    } else {
      updateJob.addFlag(UpdateType.FORCE_UPDATE);
      updateJob.setEntries(map);
    }
    updateJob.setDirty(silentMode);

    updateSubscription = realm.executeTransactionAsync(updateJob, updateJob, updateJob);
  }

  /**
   * The first failure marks lastUpdateFailed and clears updateRunning so the nested startUpdate
   * passes its guard; a second failure posts ERROR.
   */
  @Override
  public void onLoadError() {
    // retry once
    if (retried) {
      notifyResult(UpdateResult.ERROR);
    } else {
      retried = true;
      dismissDialogs();
      updateRunning = false;
      AppUtils.getPreferences().edit().putBoolean("lastUpdateFailed", true).apply();
      Log.i(TAG, "webservice loading error, retry");
      startUpdate(contextProvider.get(), updateType, silentMode);
    }
  }

  @Override
  public void onLoadCancelled() {
    notifyResult(UpdateResult.CANCELED);
  }

  /**
   * Cancels whichever stage exists; only when the Realm transaction exists are the cancelling
   * dialog and the watchdog started.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    if (webServiceTask != null) {
      webServiceTask.cancel(true);
    }
    if (updateSubscription != null) {
      updateSubscription.cancel();
      showCancellingDialog();
    }
  }

  @Override
  public void onUpdateStarted() {
    status = UpdateStatus.STARTED;
  }

  @Override
  public void onUpdateSucceeded() {
    // The run finishes here only if the result event came first; otherwise the event handler
    // finishes it once status is no longer STARTED.
    status = UpdateStatus.SUCCESS;
    // check if realm update finish event already received
    if (result != null) {
      finishUpdate();
    }
  }

  @Override
  public void onUpdateFailed(boolean noSpaceLeftOnDevice) {
    if (noSpaceLeftOnDevice) {
      Toast.makeText(contextProvider.get(), R.string.alert_update_no_space, Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(contextProvider.get(), R.string.file_load_timeout_message, Toast.LENGTH_LONG).show();
    }
    status = UpdateStatus.ERROR;
    // check if realm update finish event already received
    if (result != null) {
      finishUpdate();
    }
  }

  @Override
  public void onUpdateCancelled() {
    status = UpdateStatus.CANCELED;
    // check if realm update finish event already received
    if (result != null) {
      finishUpdate();
    }
  }

  /**
   * Posts the same event type as a finished Realm update, so these results also pass through
   * onRealmUpdateFinishedEvent. A null status becomes CANCELED so that handler calls finishUpdate
   * at once.
   */
  private void notifyResult(UpdateResult result) {
    de.elmenex.messeapp.core.events.update.UpdateResult finishedEvent = new de.elmenex.messeapp.core.events.update.UpdateResult();
    finishedEvent.state = result;
    if (status == null) {
      status = UpdateStatus.CANCELED;
    }
    EventBus.getDefault().post(finishedEvent);
  }

  private void showCancellingDialog() {
    if ((progressDialog != null) && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    cancellingDialog = new ProgressDialog(new ContextThemeWrapper(contextProvider.get(), R.style
        .ProgressDialog));
    cancellingDialog.setMessage(AppUtils.getResString(R.string.progress_update_cancelling));
    cancellingDialog.setIndeterminate(true);
    cancellingDialog.setCancelable(false);
    cancellingDialog.setCanceledOnTouchOutside(false);
    cancellingDialog.show();

    new CancelWatchdog().start();
  }

  /**
   * A positive version is used as a string resource id. A required message is appended to the
   * current base without replacing it; any other message becomes the new base. Example: base
   * "Loading" plus " 3/10" shows "Loading 3/10", and a later " 4/10" replaces only the suffix.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onProgressUpdateEvent(UpdateInfo progress) {
    if (progressDialog == null) {
      return;
    }

    String message;
    if (progress.version > 0) {
      message = AppUtils.getResString(progress.version);
    } else {
      message = progress.message;
    }

    if (progress.required) {
      progressDialog.setMessage(progressMessage + message);
    } else {
      progressMessage = message;
      progressDialog.setMessage(progressMessage);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRealmUpdateFinishedEvent(de.elmenex.messeapp.core.events.update.UpdateResult updateResult) {
    dismissDialogs();

    // Any result other than SUCCESS sets lastUpdateFailed, which makes the next run forced.
    AppUtils.getPreferences().edit().putBoolean("lastUpdateFailed", !(updateResult.state == UpdateResult.SUCCESS))
        .apply();
    // retry once
    if (!retried && updateResult.state == UpdateResult.ERROR) {
      retried = true;
      Log.i(TAG, "update error, retry");

      showProgressDialog(contextProvider.get(), silentMode);

      startUpdateTask(updateJob.getEntries());

      return;
    }

    // Realm is null when no transaction was started, as on the offline and loader-error paths.
    if (realm != null) {
      realm.close();
    }

    Context context = contextProvider.get();
    // Once result is set, a later UpdateCallback call finishes the run.
    result = updateResult.state;
    retried = false;

    switch (updateResult.state) {
      case SUCCESS:
        if (updateType == UpdateType.NEWS) {
          runPostUpdateTasks();
        } else if (updateType == UpdateType.FULL) {
          // trigger tasks that are executed after full update
          DataMigrationManager.getInstance().executeTasks(DataMigrationTask.MigrationMode.AFTER_FULL_UPDATE);
        }
        retried = false;
        break;
      case OFFLINE:
        Toast.makeText(context, R.string.alert_update_no_network, Toast.LENGTH_LONG).show();
        break;
      case CANCELED:
        Toast.makeText(context, R.string.alert_update_canceled, Toast.LENGTH_LONG).show();
        break;
      case ERROR:
        Log.e(TAG, "update error", updateResult.error);
        Toast.makeText(context, R.string.alert_update_timeout, Toast.LENGTH_LONG).show();
        break;
      default:
        break;
    }

    // finish unless the download task is still running
    if (status != UpdateStatus.STARTED) {
      finishUpdate();
    }
  }

  private void dismissDialogs() {
    if ((progressDialog != null) && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    if ((cancellingDialog != null) && cancellingDialog.isShowing()) {
      cancellingDialog.dismiss();
    }
  }

  /**
   * Builds a new map: entries whose enabled flag is true are logged and skipped, and all others
   * pass. An empty input gives an empty map.
   */
  private Map<WebserviceType, WebserviceUrl> filterModified(Map<WebserviceType, WebserviceUrl> entries) {
    Map<WebserviceType, WebserviceUrl> filteredEntries = new HashMap<>();
    // only pass through entries that have been modified
    for (WebserviceType key : entries.keySet()) {
      WebserviceUrl entry = entries.get(key);
      if (entry.enabled) {
        Log.i(TAG, "skip unmodified webservice: " + entry.path);
      } else {
        filteredEntries.put(key, entry);
      }
    }
    return filteredEntries;
  }

  private void runPostUpdateTasks() {
    // trigger tasks that are executed after news update
    DataMigrationManager.getInstance().executeTasks(DataMigrationTask.MigrationMode.AFTER_YOUTUBE_UPDATE);
    DataMigrationManager.getInstance().executeTasks(DataMigrationTask.MigrationMode.AFTER_RSS_NEWS_UPDATE);
  }

  /**
   * Waits for the cancelled update job and reports a cancelled result if no result arrives in time.
   */
  private class CancelWatchdog extends Thread {

    /**
     * Polls once a second until the job snapshot reports done, then waits up to 5 more seconds for
     * a result. If none arrives while a job is still set, it posts CANCELED itself. Example: job
     * done at 0 s, no event, so checks run at 1 to 5 s and then CANCELED is posted. An interrupt
     * ends the thread silently.
     */
    @Override
    public void run() {
      try {
        UpdateTask job = updateJob;
        while ((job != null) && !job.isDone()) {
          Thread.sleep(1000);
        }
        long startTime = System.currentTimeMillis();
        while ((updateJob != null) && (result == null) && ((System.currentTimeMillis() - startTime) < 5000)) {
          Thread.sleep(1000);
        }
        if ((updateJob != null) && (result == null)) {
          notifyResult(UpdateResult.CANCELED);
        }
      } catch (InterruptedException e) {
      }
    }
  }

  private void finishUpdate() {
    AppUtils.setKeepScreenOn(false);

    // The posted set always holds the accepted result.
    EnumSet<UpdateResult> resultSet = EnumSet.of(result);
    // Pending reasons are cleared and the topic marked updated only when both the task and the
    // result succeeded.
    if (status == UpdateStatus.SUCCESS && result == UpdateResult.SUCCESS) {
      clearPendingReasons();
      appSession.getCurrentTopic().setUpdated(true); // database has been updated
    }
    // a failed file download is added to the result explicitly
    if (status == UpdateStatus.ERROR) {
      resultSet.add(UpdateResult.FILE_ERROR);
    }
    // State is reset before the post, so a subscriber starting a new update passes the running
    // guards.
    resetState();
    EventBus.getDefault().post(new UpdateStateSet(resultSet));
  }

  /**
   * Clears per-run fields only; pendingReasons, retried and alertDialog keep their values.
   */
  private void resetState() {
    updateRunning = false;
    serviceRunning = false;
    result = null;
    updateType = null;
    status = null;
    progressDialog = null;
    updateSubscription = null;
    realm = null;
    silentMode = false;
    showNotification = false;
    updateJob = null;
    webServiceTask = null;
  }

  public enum PendingReason {
    ENVIRONMENT_INVALID, LANGUAGE_INVALID, NO_DATA
  }

  public enum UpdateType {
    /**
     * FORCE_UPDATE is only ever added as an extra flag on the task, never passed as a start type.
     */
    FULL, NEWS, FORCE_UPDATE
  }

  /**
   * Set by the task callbacks; STARTED means the transaction is still running and keeps
   * finishUpdate waiting.
   */
  private enum UpdateStatus {
    STARTED, SUCCESS, ERROR, CANCELED
  }
}
