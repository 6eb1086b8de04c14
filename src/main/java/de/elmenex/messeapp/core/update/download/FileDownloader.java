/*
 * Downloads one URL to a file path over OkHttp as a Callable, so an executor can run many at once
 * and return each DownloadResult through a Future. Callers set url, path and optionally id and
 * client before call. download refuses when the target folder has under 20 MB free, then streams
 * the body to disk. Outcomes go to the optional DownloadListener through wrappers that log and
 * swallow listener exceptions. A progress tracker is registered under the id for the request's
 * lifetime.
 */
package de.elmenex.messeapp.core.update.download;

import android.os.StatFs;
import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.OkHttpClient;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.exceptions.GenericException;
import de.elmenex.messeapp.core.network.ProgressInterceptor;
import de.elmenex.messeapp.core.network.ProgressListener;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class FileDownloader<ID> implements Callable<DownloadResult<ID>> {
	private static final String TAG = "b";

	private String url;

	private String path;

	private DownloadListener<ID> listener;
	private ProgressListener<ID> tracker;

	private ID id;

	private OkHttpClient client;

    @Override
    public DownloadResult<ID> call() throws Exception {
        return download();
    }

    /**
     * At most one of these fires per download call, on the thread that runs it.
     */
    public interface DownloadListener<ID> {
		void onFileDownloaded(DownloadResult<ID> result);

		void onFileDownloadError(DownloadResult<ID> result, Exception e);
        void onFileDownloadCancelled(DownloadResult<ID> result);
	}

	public FileDownloader() {
		// empty constructor
	}

    public FileDownloader(DownloadListener<ID> listener) {
		this.listener = listener;
	}

    public FileDownloader(DownloadListener<ID> listener, ProgressListener<ID> tracker) {
        this(listener);
        this.tracker = tracker;
	}

	public void setId(ID id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setClient(OkHttpClient client) {
		this.client = client;
	}

    public DownloadResult<ID> download() throws Exception {
        Response response = null;
        OutputStream output = null;

        DownloadResult<ID> result = new DownloadResult<>(id, url, path);

        // The free-space check reads the directory part of path, everything before the last slash,
        // so a path without a slash makes substring throw before any callback. When space is
        // short, the error callback fires and the GenericException is thrown before the try, so
        // there is no tracker or response to clean up.
        if (isStorageLow(path.substring(0, path.lastIndexOf("/")))) {
            GenericException ex = new GenericException();
            onFileDownloadError(result, ex);
            throw ex;
        }

        Call call = null;

		try {
			// Falls back to the app-wide client only when setClient was not called; the chosen
			// client stays on this instance for later calls.
			if (client == null) {
				client = AppContext.getAppComponent().getOkHttpClient();
			}

            Log.i(TAG, "downloading: " + this.url);

            // The tracker is stored under the same id that tags the request, and only when id is
            // set; finally removes it again.
            if (id != null) {
                ProgressInterceptor.registerListener(id, tracker);
            }

            call = client.newCall(new Request.Builder().get()
                    .tag(id)
                    .url(url)
                    .build());
            response = call.execute();

			result.statusCode = AppUtils.getErrorCode(response);
			// An HTTP failure is reported but not thrown: the result returns with success still
			// false and statusCode filled in.
			if (!response.isSuccessful()) {
				onFileDownloadError(result, new RuntimeException("unexpected status " + response.code()));
				return result;
			}
			ResponseBody body = response.body();

			if (body == null) {
				onFileDownloadError(result, new RuntimeException("body is null"));
                return result;
			}

            InputStream input = body.byteStream();
			if (input == null) {
				onFileDownloadError(result, new RuntimeException("body content is null"));
                return result;
			}

			BufferedInputStream in = new BufferedInputStream(input);
            output = new FileOutputStream(path);

			// Copies in 4096-byte chunks until read returns -1; a 10,000-byte body takes writes of
			// 4096, 4096 and 1808 bytes.
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
			output.flush();

			// success becomes true only if the downloaded callback did not throw; with no listener
			// it is always true here.
			result.success = onFileDownloaded(result);
            return result;

        } catch (Exception ex) {
            // When call.isCanceled() holds, the listener gets the cancelled callback instead of the error
            // callback. Either way the exception is rethrown.
            if (call != null && call.isCanceled()) {
                onFileDownloadCancelled(result);
            } else {
                onFileDownloadError(result, ex);
            }

            throw ex;

        } finally {
            if (id != null) {
                ProgressInterceptor.unregisterListener(id);
            }
            if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    body.close();
                }
            }
            if (output != null) {
                output.close();
            }
        }
    }

	/**
	 * Each of the three wrappers logs a listener exception and returns false, so it never reaches
	 * download; only this one's return value is used.
	 */
	private boolean onFileDownloaded(DownloadResult<ID> result) {
		if (listener != null) {
			try {
				listener.onFileDownloaded(result);
			} catch (Exception e) {
                Log.e(TAG, "error in onFileDownloaded", e);
                return false;
			}
		}

        return true;
	}

    private boolean onFileDownloadCancelled(DownloadResult<ID> result) {
        if (listener != null) {
            try {
                listener.onFileDownloadCancelled(result);
            } catch (Exception e) {
                Log.e(TAG, "error in onFileDownloadCancelled", e);
                return false;
            }
        }

        return true;
    }

	private boolean onFileDownloadError(DownloadResult<ID> result, Exception e) {
		if (listener != null) {
			try {
				listener.onFileDownloadError(result, e);
			} catch (Exception e1) {
                Log.e(TAG, "error in onFileDownloadError", e1);
                return false;
			}
		}

        return true;
	}

	/**
	 * Returns true if less than 20 MB are available at the given path.
	 */
	@SuppressWarnings("deprecation")
	private boolean isStorageLow(String path) {

		// Block size and count are widened to long before multiplying; 4096-byte blocks times 5000
		// free blocks give 20,480,000 bytes, about 19.5 MB, which counts as low.
		StatFs stat = new StatFs(path);
		long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
		float megAvailable = bytesAvailable / 1048576f;
		if (megAvailable < 20f) {
			return true;
		} else {
			return false;
		}
	}
}
