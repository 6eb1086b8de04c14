/*
 * Opens PDFs in an external viewer, first copying them into the app's external cache directory
 * when they are not already there. downloadAndOpen derives the cache path from a sanitized form of
 * the URL. It opens a readable existing file directly; otherwise it shows a progress dialog and
 * starts PdfDownloadTask. The task copies from assets, from a /data/data/ file or over HTTP, then
 * dismisses the dialog and either opens the file or toasts the error. The singleton keeps the
 * dialog, activity and task in fields between these steps, so a new download replaces the previous
 * one's state.
 */
package de.elmenex.messeapp.core.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;
import android.util.Log;

import de.elmenex.messeapp.core.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfHelper
{

    private static PdfHelper instance = null;

    /**
     * Created lazily. Being synchronized, concurrent first calls still create a single instance.
     */
    public static synchronized PdfHelper getInstance()
    {
        if (instance == null)
        {
            instance = new PdfHelper();
        }

        return instance;
    }


    /**
     * Shared with the inner task: showProgressDialog sets the dialog and activity, downloadAndOpen
     * sets the task, and onPostExecute reads them.
     */
    ProgressDialog progressDialog;
    Activity activity;
    PdfDownloadTask downloadTask;


    private PdfHelper()
    {
    }

    private void showProgressDialog(Activity activity)
    {
        // Any earlier dialog is dismissed first so a second download does not leave the first one
        // on screen.
        dismissProgressDialog();
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(AppUtils.getResString(R.string.downloading_pdf));
        progressDialog.setIndeterminate(false);
        // The maximum of 100 matches the percentage that doInBackground publishes.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {

            @Override
            public void onCancel(DialogInterface dialog)
            {
                // cancel(true) interrupts the task, and doInBackground also checks isCancelled
                // between chunks. After cancelling, AsyncTask calls onCancelled instead of
                // onPostExecute.
                if (downloadTask != null)
                    downloadTask.cancel(true);
            }
        });
    }

    private void dismissProgressDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void openPdf(Activity activity, String pdfPath)
    {
        openPdfFile(activity, new File(pdfPath));
    }

    public void openPdfFile(Activity activity, File pdf)
    {
        if (!pdf.exists())
        {
            AppUtils.showShortToast(AppUtils.getResString(R.string.pdf_file_not_found) + pdf.getAbsolutePath());

            return;
        }

        // The authority joins the package name twice, so package "com.x" gives
        // "com.x.com.x.provider". It must match the FileProvider authority declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + "." + activity.getPackageName() + ".provider", pdf);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // The read grant lets the external viewer open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try
        {
            AppUtils.showExternalIntentDialog(intent);
        }
        catch (ActivityNotFoundException e)
        {
            AppUtils.showShortToast(AppUtils.getResString(R.string.no_pdf_viewer_installed));
        }
    }

    public void downloadAndOpen(Activity activity, String pdfUrl) throws IOException
    {
        // Trimming first keeps surrounding whitespace out of both the file name and the URL the
        // task reads.
        pdfUrl = pdfUrl.trim();
        String pdfFileName = AppUtils.sanitizeFileName(pdfUrl);

        // getExternalCacheDir returns null when external storage is unavailable, which becomes an
        // IOException for the caller.
        File baseDir = activity.getExternalCacheDir();

        if (baseDir == null)
        {
            throw new IOException(AppUtils.getResString(R.string.no_external_storage));
        }

        String pdfPath = baseDir.getAbsolutePath();

        if (!pdfPath.endsWith("/"))
        {
            pdfPath = pdfPath + "/";
        }

        pdfPath += pdfFileName;

        File oFile = new File(pdfPath);

        // A readable file already at that path is opened as it is, so a PDF copied once is reused
        // on later calls.
        if (oFile.canRead())
        {
            openPdf(activity, pdfPath);

            return;
        }

        // This must run before execute because onPreExecute calls show() on the dialog created
        // here.
        showProgressDialog(activity);

        downloadTask = new PdfDownloadTask();
        // The parameters are the source URL and then the destination path, as doInBackground reads
        // them.
        downloadTask.execute(pdfUrl, pdfPath);
    }

    /**
     * Returns null on success or an error message. filePath is cleared on HTTP failure so
     * onPostExecute knows not to open it.
     */
    private class PdfDownloadTask extends AsyncTask<String, Integer, String>
    {
        String filePath;

        @Override
        protected String doInBackground(String... params)
        {
            filePath = params[1];
            String fileUrl = params[0];

            if (fileUrl.startsWith("file:///android_asset/"))
            {
                try
                {
                    fileUrl = fileUrl.replace("file:///android_asset/", "");

                    AppUtils.copyAssetFile(fileUrl, filePath, AppUtils.getContext().getAssets(), new byte[1024]);
                }
                catch (IOException e)
                {
                    return e.getLocalizedMessage() + " :" + fileUrl + " -> " + filePath;
                }

                return null;
            }

            if (fileUrl.startsWith("file:///data/data/"))
            {
                try
                {
                    fileUrl = fileUrl.replace("file://", "");

                    AppUtils.copyFile(fileUrl, filePath, new byte[1024]);
                }
                catch (IOException e)
                {
                    return e.getLocalizedMessage() + " :" + fileUrl + " -> " + filePath;
                }

                return null;
            }

            HttpURLConnection connection = null;
            File oFile = null;

            try
            {
                URL url = new URL(fileUrl);
                connection = (HttpURLConnection) url.openConnection();

                connection.connect();

                int responseCode = connection.getResponseCode();

                // Codes below 100 and from 400 upward count as not found, so 2xx and 3xx responses
                // continue.
                if (responseCode < 100 || responseCode >= 400)
                    throw new Exception(AppUtils.getResString(R.string.pdf_file_not_found) + fileUrl + " Status:" + responseCode);


                // getContentLength returns -1 when the length is unknown, and only 0 is rejected
                // here.
                int fileLength = connection.getContentLength();

                if (fileLength == 0)
                    throw new Exception(AppUtils.getResString(R.string.pdf_file_not_found) + fileUrl);

                // url.openStream opens its own connection, separate from the one whose status was
                // checked above.
                InputStream input = new BufferedInputStream(url.openStream());

                oFile = new File(filePath);
                OutputStream output = new FileOutputStream(oFile);

                byte data[] = new byte[1024];
                long total = 0;

                int count;
                while ((count = input.read(data)) != -1)
                {
                    if (isCancelled())    //prüfen ob abgebrochen
                        throw new Exception(AppUtils.getResString(R.string.download_cancelled));

                    total += count;

                    // total is a long, so total * 100 cannot overflow int arithmetic. For example
                    // 51200 bytes of 102400 gives (51200 * 100) / 102400 = 50.
                    publishProgress((int) ((total * 100) / fileLength));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();

                input.close();
            }
            catch (Exception e)
            {
                // A partially written file is deleted so the next call does not find it readable
                // and open it.
                if (oFile != null)
                    oFile.delete();

                filePath = null;

                return e.getMessage();
            }
            finally
            {
                if (connection != null)
                    connection.disconnect();
            }

            return null;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // progressDialog is already set because downloadAndOpen calls showProgressDialog
            // before execute.
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values)
        {
            super.onProgressUpdate(values);

            // dismissProgressDialog nulls the field, and updates that arrive after that are
            // dropped.
            if (progressDialog == null)
                return;

            if (values == null)
                progressDialog.setProgress(0);
            else
                progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String errorMsg)
        {
            super.onPostExecute(errorMsg);

            dismissProgressDialog();

            // On success the file is opened with the stored activity. Otherwise the returned
            // message is shown.
            if (errorMsg == null && filePath != null)
                openPdf(activity, filePath);
            else if (errorMsg != null)
                AppUtils.showShortToast(errorMsg);

            // The activity reference is released once the task has finished.
            activity = null;
        }

    }

    /**
     * Downloads and opens a pdf-file asynchronously, logging any error
     *
     * @param activity Activity to show the dialog on
     * @param link     Link to the pdf
     */
    public static void openEmbeddedPdf(Activity activity, String link)
    {
        // Convenience wrapper that only logs the IOException instead of passing it on.
        try
        {
            getInstance().downloadAndOpen(activity, link);
        }
        catch (IOException e)
        {
            Log.e("PdfHelper", "Error downloading embedded PDF (" + link + "):" + e.getLocalizedMessage());
        }
    }
}
