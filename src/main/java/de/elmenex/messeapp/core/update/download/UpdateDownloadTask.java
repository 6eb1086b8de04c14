/*
 * Runs a file update as an AsyncTask. In the background it opens one Realm transaction, downloads
 * every FlexNaviFile and sponsor location image whose updated and created timestamps differ, marks
 * each successful record as synced, and commits. Downloads run eight at a time through
 * FileDownloader with this task as listener, and failed records get one more pass. The progress
 * dialog appears only after an UpdateResult event arrives over EventBus, and the outcome goes to
 * UpdateCallback on the UI thread. Start it through start, since onPreExecute and the finish hooks
 * use the callback stored there.
 */
package de.elmenex.messeapp.core.update.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ContextThemeWrapper;

import okhttp3.OkHttpClient;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.events.update.UpdateResult;
import de.elmenex.messeapp.core.exceptions.GenericException;
import de.elmenex.messeapp.core.realm.RealmRecord;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.errors.UpdateException;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDownloadTask extends AsyncTask<Void, Void, Boolean> implements DialogInterface.OnCancelListener, FileDownloader.DownloadListener<Void> {
	private static final String TAG = "DownloadFiles";

	public interface UpdateCallback {
		void onUpdateStarted();

		void onUpdateCancelled();

		void onUpdateFailed(boolean insufficientStorage);

		void onUpdateSucceeded();
	}

	private Provider<Realm> realmProvider;

	private ProgressDialog progressDialog;

	private UpdateCallback callback;

	/**
	 * Records still to download, keyed by request URL: filled on submission and cleared per
	 * success, so an empty map after a pass means every file arrived. Records with the same URL
	 * share one entry, and the later one wins.
	 */
	private Map<String, RealmRecord> pendingItems;

	private boolean hideProgress;

	/**
	 * Set by the first UpdateResult event; until then finished downloads are counted but not
	 * written to the dialog.
	 */
	private boolean realmUpdated;

	/**
	 * completedFiles feeds the dialog text and is reset before the retry pass; totalFiles is the
	 * size of the current pass.
	 */
	private int completedFiles;
	private int totalFiles;

	// http client
	private OkHttpClient client;

	/**
	 * Set when a download failed for lack of free space, and passed on to onUpdateFailed.
	 */
	private boolean insufficientStorage;

	@Inject
	UpdateDownloadTask(Context context, Provider<Realm> realmProvider, OkHttpClient client) {
		this.realmProvider = realmProvider;

		this.client = client;

		this.pendingItems = new HashMap<>();

		// Back or a touch outside cancels the dialog, and onCancel then cancels this task with
		// interruption.
		progressDialog = new ProgressDialog(new ContextThemeWrapper(context, R.style.ProgressDialog));
		progressDialog.setTitle(R.string.progress_start_update);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.setOnCancelListener(this);
	}

	public void setHideProgress(boolean hideProgress) {
		this.hideProgress = hideProgress;
	}

	public void start(UpdateCallback callback) {
		this.callback = callback;
		this.execute();
	}

	@Override
	protected void onPreExecute() {
		callback.onUpdateStarted();
		EventBus.getDefault().register(this);

		// Assets kopieren
		try {
			AppUtils.copyAssetFile("nativeMethods.js", AppUtils.getFilesPath() + "/nativeMethods.js", AppUtils.getContext().getAssets(), new byte[1024]);
		} catch (IOException e) {
			Log.w(TAG, "could not copy nativeMethods.js", e);
		}
	}

	@Override
	protected Boolean doInBackground(Void... arg) {
		// A task cancelled before it started does no work and opens no Realm.
		if (isCancelled()) {
			return false;
		}

		boolean result = false;
		Realm backend = realmProvider.get();
		backend.beginTransaction();
		try {
			result = downloadFiles(backend);
			// The retry pass takes only the records left in pendingItems. The transaction is
			// committed even when files are still pending, so records that did arrive keep their
			// sync timestamp.
			if (!result) {
				// try again
				Log.w(TAG, pendingItems.size() + " downloads failed, try again");
				completedFiles = 0;
				result = downloadFiles(backend);
			}

			backend.commitTransaction();
			return result;

		} catch (UpdateException | InterruptedException | GenericException e) {
			if (backend.isInTransaction()) {
				backend.cancelTransaction();
			}
			return false;

		} catch (Throwable e) {
			if (backend.isInTransaction()) {
				backend.cancelTransaction();
			}
			throw e;

		} finally {
			backend.close();
		}
	}

	private boolean downloadFiles(Realm backend) throws UpdateException, InterruptedException, GenericException {
		ExecutorService service = Executors.newFixedThreadPool(8);

		try {
			List<RealmRecord> itemsToSync = new ArrayList<>();
			// First pass: every FlexNaviFile plus each sponsor's location image. Retry pass: the
			// records still pending.
			if (pendingItems.isEmpty()) {
				RealmResults<FlexNaviFile> flexNaviFiles = backend.where(FlexNaviFile.class).findAll();
				List<ImageEntity> sponsorImages = Observable.fromIterable(backend.where(Sponsor.class).findAll())
						.map((Sponsor e) -> e.getLocation())
						.toList().blockingGet();
				itemsToSync.addAll(flexNaviFiles);
				itemsToSync.addAll(sponsorImages);

			} else {
				itemsToSync = new ArrayList<>(pendingItems.values());
			}

			Observable<RealmRecord> query = Observable.fromIterable(itemsToSync);
			// A record created and updated at the same timestamp, say both 100, is skipped; with
			// updated 250 it is downloaded.
			itemsToSync = query.filter((RealmRecord r) -> (r.getUpdatedTimestamp() != r.getCreatedTimestamp()))
					.toList().blockingGet();
			totalFiles = itemsToSync.size();

			List<Future<DownloadResult<Void>>> results = submitDownloads(itemsToSync, service);

			// Futures come back in submission order, so index pairs each one with the record it
			// was built from.
			int index = 0;
			progressDialog.setMax(totalFiles);
			for (Future<DownloadResult<Void>> syncResult : results) {
				awaitDownload(syncResult, itemsToSync.get(index));
				index++;
			}

			return pendingItems.isEmpty();

		} finally {
			service.shutdown();
		}
	}

	private List<Future<DownloadResult<Void>>> submitDownloads(List<RealmRecord> itemsToSync, ExecutorService service) throws UpdateException, InterruptedException {
		List<FileDownloader<Void>> downloaders = new ArrayList<>();
		for (RealmRecord item : itemsToSync) {
			// Checked before each submission; UpdateException unwinds to doInBackground, which
			// rolls back.
			if (isCancelled()) {
				throw new UpdateException();
			}

			FileDownloader<Void> downloader = new FileDownloader<>(this);
			// A literal '#' would start a URL fragment, so it is percent-encoded to stay part of
			// the path.
			String url = item.getName2().replace("#", "%23");
			downloader.setUrl(url);
			// Each file is saved under the files path plus the record id, so later runs overwrite
			// the same file.
			downloader.setPath(AppUtils.getFilesPath() + item.getId());
			downloader.setClient(client);

			downloaders.add(downloader);
			pendingItems.put(downloader.getUrl(), item);
		}

		// invokeAll returns only after every downloader has finished, with futures in list order.
		return service.invokeAll(downloaders);
	}

	private void awaitDownload(Future<DownloadResult<Void>> syncResult, RealmRecord item) throws UpdateException, GenericException {
		if (isCancelled()) {
			throw new UpdateException();
		}

		try {
			DownloadResult<Void> result = syncResult.get(); // blocks!!!
			// A failed download, including one whose listener threw, leaves the record in
			// pendingItems for the retry pass.
			if (!result.success) {
                Log.e(TAG, "failed to download file " + item.getName2());
				// wir versuchen es nochmal
			} else {
				// The result URL matches the key that submitDownloads stored; the sync timestamp
				// write joins the open transaction.
				pendingItems.remove(result.url);
				item.setSyncTimestamp(item.getCreatedTimestamp());
			}

		} catch (ExecutionException e) {
			// A GenericException, which FileDownloader raises when storage is low, aborts the
			// whole update; any other cause is dropped, and the record stays pending.
			if (e.getCause() instanceof GenericException) {
				insufficientStorage = true;
				throw (GenericException) e.getCause();
			}

		} catch (Exception e) {
            Log.e(TAG, "failed to download file " + item.getName2(), e);
			// wir versuchen es nochmal
		}
	}

	@Override
	protected void onCancelled(Boolean result) {
		// dismissProgress also unregisters from EventBus, as on normal completion, so each run
		// registers and unregisters once.
		dismissProgress();
		callback.onUpdateCancelled();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		dismissProgress();
		if (result) {
			callback.onUpdateSucceeded();
		} else {
			callback.onUpdateFailed(insufficientStorage);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.cancel(true);
	}

	private void dismissProgress() {
		EventBus.getDefault().unregister(this);
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
            Log.e(TAG, "dismiss failed", e);
		}
	}

	@Override
	public void onFileDownloaded(DownloadResult<Void> result) {
		// Called on executor threads. The counter is bumped on the UI thread via the current
		// activity, so with no activity the file is not counted. Once realmUpdated is set, the
		// text reads like "label 3/10".
		BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();
		if (activity == null) {
			return;
		}

		activity.runOnUiThread(() -> {
			completedFiles++;

			if (!realmUpdated) {
				return;
			}

			if (progressDialog == null) {
				return;
			}

			String text = StringUtils2.format("%s %d/%d", AppUtils.getResString(R.string.progress_update_load_flex_navi_files), completedFiles, totalFiles);
			progressDialog.setMessage(text);
		});
	}

    /**
     * Nothing to do here: awaitDownload works from each result's success flag instead.
     */
    @Override
    public void onFileDownloadError(DownloadResult<Void> result, Exception e) {
    }

    @Override
    public void onFileDownloadCancelled(DownloadResult<Void> result) {
    }

    /**
     * Any UpdateResult marks the Realm update as done. SUCCESS shows the dialog unless
     * hideProgress is set, and CANCELED cancels this task with interruption.
     */
    @SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRealmUpdateFinishedEvent(UpdateResult result) {
		realmUpdated = true;

		switch (result.state) {
		case SUCCESS:
			if (hideProgress) {
				break;
			}

			if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
			break;

		case CANCELED:
			cancel(true);
			break;
        default:
            break;
		}
	}
}
