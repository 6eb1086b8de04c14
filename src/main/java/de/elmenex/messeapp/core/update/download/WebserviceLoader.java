/*
 * Fetches the app's webservice XML feeds in the background and tells a WebserviceLoadListener
 * which of them are usable. load stores the update mode and listener and starts the task.
 * buildWebserviceMap picks three feeds always and the rest only for a FULL update, and one
 * FileDownloader per feed runs on a pool of five threads. Results are read in order: a 403 drops
 * the feed, any other failure aborts with an error, and the finished map reaches the listener
 * through onPostExecute.
 */
package de.elmenex.messeapp.core.update.download;

import android.os.AsyncTask;
import android.util.Log;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class WebserviceLoader extends AsyncTask<Void, Void, WebserviceLoader.LoadResult> {
	private static final String TAG = "DownloadFiles";

	public interface WebserviceLoadListener {
		void onLoaded(Map<WebserviceType, WebserviceUrl> webserviceList);

		void onLoadError();

		void onLoadCancelled();
	}

	private UpdateManager.UpdateType mode;

	private WebserviceLoadListener listener;

	@Inject
	WebserviceLoader() {
		// empty constructor
	}

	/**
	 * Works once per instance, since AsyncTask.execute rejects a second call; listener must be
	 * non-null because every outcome goes to it.
	 */
	public void load(UpdateManager.UpdateType mode, WebserviceLoadListener listener) {
		this.mode = mode;
		this.listener = listener;
		execute();
	}

	private void createCacheDirectory() {
		// Runs on the UI thread before any download; mkdir creates only the last folder level.
		File cacheDirectory = new File(AppUtils.getFilesPath() + "webservices");
		if (!cacheDirectory.exists()) {
			cacheDirectory.mkdir();
		}
	}

	@Override
	protected void onPreExecute() {
		createCacheDirectory();
	}

	@Override
	protected LoadResult doInBackground(Void... params) {
		ExecutorService service = Executors.newFixedThreadPool(5);
		LoadResult result = new LoadResult();
		try {
			List<FileDownloader<WebserviceType>> loaders = new ArrayList<>();
			Map<WebserviceType, WebserviceUrl> webserviceList = buildWebserviceMap();

			// getFiles
			for (WebserviceType type : webserviceList.keySet()) {
				// On cancel the empty result is returned, and onCancelled rather than
				// onPostExecute receives it.
				if (isCancelled()) {
					return result;
				}
				WebserviceUrl s = webserviceList.get(type);
				// With no listener, a completed download always counts as success; the type serves
				// as id for progress tracking and for matching the result.
				FileDownloader<WebserviceType> loader = new FileDownloader<>();
				loader.setId(type);
				loader.setUrl(s.path);
				loader.setPath(s.url);
				loaders.add(loader);
			}
			// invokeAll waits for all downloads and returns futures in loader order, which index
			// relies on.
			List<Future<DownloadResult<WebserviceType>>> syncResults = service.invokeAll(loaders);

			int index = 0;
			for (Future<DownloadResult<WebserviceType>> syncResult : syncResults) {
				if (isCancelled()) {
					service.shutdownNow();
					return result;
				}
				String url = loaders.get(index).getUrl();
				try {
					DownloadResult<WebserviceType> async = syncResult.get();
					// 403 is checked before success, so an unavailable feed is removed instead of
					// failing the load; index still advances to stay in step with loaders.
					if (async.statusCode == 403) {
						webserviceList.remove(async.id); // service is not
															// available on
															// server
                        Log.w(TAG, "webservice not available: " + async.url);
						index++;
						continue;
					}
					// Any other unsuccessful download fails the whole load and leaves webservices
					// null.
					if (!async.success) {
						result.error = "cannot load " + "webservice " + url;
						return result;
					}

					WebserviceUrl s = webserviceList.get(async.id);
					// enabled becomes true only for a 304 status and false for every other status
					// that gets here.
					s.enabled = async.statusCode == 304;
					index++;

				} catch (Exception e) { // fangen wir nun nach außen
					// Covers ExecutionException, for example a wrapped low-storage
					// GenericException or network failure; the exception is kept for logging.
					result.error = "cannot load " + "webservice " + url;
					result.exception = e;
					return result;
				}
			}

			// Reached only when every feed either succeeded or was dropped for 403.
			result.webservices = webserviceList;
			return result;

		} catch (InterruptedException e) {
			// der Thread wurde unterbrochen, wir wollen abbrechen
			result.error = "cannot load webservice";
			result.exception = e;
			return result;

		} finally {
			service.shutdown();
		}
	}

	@Override
	protected void onCancelled(LoadResult result) {
		listener.onLoadCancelled();
	}

	@Override
	protected void onPostExecute(LoadResult result) {
		// A non-null error alone decides failure; the exception may be null and is only logged.
		if (result.error != null) {
            Log.e(TAG, result.error, result.exception);
			listener.onLoadError();
		} else {
			listener.onLoaded(result.webservices);
		}
	}

	private Map<WebserviceType, WebserviceUrl> buildWebserviceMap() {
		// Wir bauen die Liste aller aktuell/downloadfaehigen Webservices auf
		Map<WebserviceType, WebserviceUrl> webserviceList = new HashMap<>();
		webserviceList.put(WebserviceType.NEWS_CATEGORIES, new WebserviceUrl(R.string.url_news_category, "newsCategories.xml"));
		webserviceList.put(WebserviceType.PERSONS, new WebserviceUrl(R.string.url_person_webservice, "persons.xml"));
		webserviceList.put(WebserviceType.PERSON_FUNCTIONS, new WebserviceUrl(R.string.url_person_function_webservice, "personFunctions.xml"));

		// FULL adds the remaining feeds; any other mode loads only news categories, persons and
		// person functions.
		if (mode == UpdateManager.UpdateType.FULL) {
			webserviceList.put(WebserviceType.SPONSORS, new WebserviceUrl(R.string.url_sponsor_webservice, "sponsors.xml"));
			webserviceList.put(WebserviceType.EXHIBITORS, new WebserviceUrl(R.string.url_exhibitor_webservice, "exhibitors.xml"));
			webserviceList.put(WebserviceType.CATEGORIES, new WebserviceUrl(R.string.url_category_webservice, "categories.xml"));
			webserviceList.put(WebserviceType.STAND_BINDING_CATEGORIES, new WebserviceUrl(R.string.url_standregistration_category_webservice, "standBindingCategories.xml"));

			webserviceList.put(WebserviceType.EVENTS, new WebserviceUrl(R.string.url_events_webservice, "events.xml"));
			webserviceList.put(WebserviceType.EVENT_CATEGORIES, new WebserviceUrl(R.string.url_event_category_webservice, "eventCategories.xml"));
			webserviceList.put(WebserviceType.EVENTDATE_CATEGORIES, new WebserviceUrl(R.string.url_date_category_webservice, "eventDateCategories.xml"));

			webserviceList.put(WebserviceType.CUSTOM_ENTITIES, new WebserviceUrl(R.string.url_special_fair_items, "sfi.xml"));
			webserviceList.put(WebserviceType.CUSTOM_ENTITY_CATEGORIES, new WebserviceUrl(R.string.url_special_fair_categories, "sfiCategories.xml"));

			webserviceList.put(WebserviceType.HALLS, new WebserviceUrl(R.string.url_halls_webservice, "halls.xml"));

			webserviceList.put(WebserviceType.MATCH_CATEGORIES, new WebserviceUrl(R.string.url_match_category_webservice, "matchCategories.xml"));

			webserviceList.put(WebserviceType.PRODUCTS, new WebserviceUrl(R.string.url_product_webservice, "products.xml"));
			webserviceList.put(WebserviceType.PRODUCT_CATEGORIES, new WebserviceUrl(R.string.url_product_category_webservice, "productCategories.xml"));
			webserviceList.put(WebserviceType.TRADEMARKS, new WebserviceUrl(R.string.url_trademark_webservice, "trademarks.xml"));
			webserviceList.put(WebserviceType.TRADEMARK_CATEGORIES, new WebserviceUrl(R.string.url_trademark_category_webservice, "trademarkCategories.xml"));
		}

		return webserviceList;
	}

	/**
	 * error stays null on success and on a cancelled run; webservices is set only after every
	 * result was read.
	 */
	static class LoadResult {
		public Map<WebserviceType, WebserviceUrl> webservices;
		public String error;
		public Exception exception;
	}
}
