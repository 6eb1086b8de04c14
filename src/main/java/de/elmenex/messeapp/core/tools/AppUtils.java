/*
 * Static helper with app-wide state that init sets up once: the application context, default
 * preferences, version info, device id, date formats, display metrics, a Handler and the files
 * directory for the current topic. Most other methods read that shared state, so init must run
 * before them, and updateFilesPath must run again whenever the current topic changes. Dialogs,
 * fragments and external intents go through the current activity that AppContext reports, while
 * toasts use the stored application context. Version strings combine the package version, the
 * appcore resource integer and the environment preference. The rest are stateless helpers for
 * strings, files, images, menus, animations and OkHttp calls.
 */
package de.elmenex.messeapp.core.tools;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.OkHttpClient;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.activities.DialogActivity;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONTokener;

public class AppUtils {

    /**
     * The body runs only on the first call, because initialized is set at its end. context is
     * assigned first, since loadVersionInfo, the ANDROID_ID lookup and updateFilesPath all read
     * it. updateFilesPath also reads AppContext's topic manager, so that manager must be ready
     * before init is called.
     */
    public static void init(Application application) {

        if (!initialized) {
            context = application.getApplicationContext();
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            loadVersionInfo(context);

            // A null id, or a model exactly equal to google_sdk, is replaced by "Emulator". The
            // "AN_" prefix is always added afterwards, e.g. id abc gives "AN_abc" and null gives
            // "AN_Emulator".
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            if (deviceId == null || Build.MODEL.equals("google_sdk"))
                deviceId = "Emulator";
            deviceId = "AN_" + deviceId;

            // This check uses contains, not equals, so a model name that merely contains one of
            // these words sets isEmulator without replacing the device id.
            if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator"))
                isEmulator = true;

            mediumDateFormat = android.text.format.DateFormat.getMediumDateFormat(context);
            packageName = application.getPackageName();

            // The patterns use a fixed US locale, so digits and separators don't follow the device
            // locale, while the time zone does follow the device. With lenient parsing,
            // out-of-range fields roll over instead of failing, e.g. "2020-13-01" parses as
            // January of the following year.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormat.setLenient(true);
            dateFormat.setTimeZone(TimeZone.getDefault());
            dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            dateTimeFormat.setLenient(true);
            dateTimeFormat.setTimeZone(TimeZone.getDefault());
            timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
            timeFormat.setLenient(true);
            timeFormat.setTimeZone(TimeZone.getDefault());

            updateFilesPath();

            displayMetrics = application.getResources().getDisplayMetrics();
            // A Handler built with no arguments binds to the Looper of the thread that calls init,
            // so work posted through getHandler runs on that thread.
            handler = new Handler();
            initialized = true;
        }
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Builds a directory under the internal files dir, named by the current topic's directory
     * name, and creates it if it is missing. A single mkdir is enough because the files dir is its
     * parent. The cached paths don't follow later topic changes on their own, so call this again
     * after switching topics.
     */
    public static void updateFilesPath() {
        File dir = new File(context.getFilesDir(), AppContext.getAppComponent().getTopicManager().getCurrentTopic().getDirectoryName());
        if (!dir.exists())
            dir.mkdir();
        // The trailing slash lets callers append a bare name, e.g. filesPath + "a.png", and the
        // file URL prefix is derived from the same path.
        filesPath = dir.getAbsolutePath() + "/";
        fileUrlPrefix = "file://" + filesPath;
    }

    // nullsafe checks, conversions

    public static boolean isEmpty(String string) {
        // Whitespace-only text counts as empty, e.g. "  " gives true.
        return string == null || string.trim().equals("");
    }

    public static boolean isEmptyOrNull(String string) {
        // The literal text "null", in any case, also counts as empty. isEmpty runs first, so
        // string is non-null when equalsIgnoreCase is reached.
        return isEmpty(string) || string.equalsIgnoreCase("null");
    }

    public static String toNonEmptyString(CharSequence string) {
        // Blank or whitespace-only input gives null rather than an empty string. Other input is
        // returned untrimmed.
        return (string == null || isEmpty(string.toString())) ? null : string.toString();
    }

    public static boolean safeEquals(Object object1, Object object2) {
        // Two nulls are equal. A null first argument with a non-null second gives false. Otherwise
        // the result comes from object1.equals.
        return object1 == null && object2 == null || object1 != null && object1.equals(object2);
    }

    public static int parseColorOr(String colorCode, int colorDefault) {
        // Any exception from Color.parseColor, whether from a malformed code, an unknown color
        // name or a null, gives the default instead.
        try {
            return Color.parseColor(colorCode);
        } catch (Exception e) {
            return colorDefault;
        }
    }

    /**
     * Writes two lowercase characters per byte, high nibble first. Masking with 0xFF keeps bytes
     * above 127 from giving negative indices, e.g. byte -1 becomes 255, which is "ff", and 0x0A
     * becomes "0a".
     */
    public static String toHex(byte[] bytes) {
        char[] hexChars = "0123456789abcdef".toCharArray();
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            int octet = bytes[i] & 0xFF;
            hex[2 * i] = hexChars[octet >>> 4];
            hex[2 * i + 1] = hexChars[octet & 0xF];
        }
        return new String(hex);
    }

    /**
     * Turns the two-character sequence backslash-n into a real newline and decodes only the &amp;
     * entity, then trims.
     */
    public static String unescapeText(String text) {
        return text.replace("\\n", "\n").replace("&amp;", "&").trim();
    }

    // trivial toasts

    public static void showShortToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showShortToastRes(@StringRes int resId) {
        showShortToast(getResString(resId));
    }

    public static void showToastRes(int resId, int length) {
        showToast(getResString(resId), length);
    }

    /**
     * Relies on the application context stored by init, so toasts can be shown without an
     * activity, but only once init has run.
     */
    public static void showToast(String message, int length) {
        Toast.makeText(context, message, length).show();
    }

    public static final String lineSeparator = System.getProperty("line.separator");
    public static final String fileSeparator = System.getProperty("file.separator");

    private static int versionCode;
    /**
     * These placeholders stay in effect if init never runs or the package lookup fails.
     */
    private static String versionName = "0.0.0.0";
    private static void loadVersionInfo(Context context) {

        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();

        try {
            // Flag 0 asks only for basic package info, which already holds both version fields. If
            // the lookup fails, the defaults above are kept.
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
        }
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    // resources

    public static String getResString(@StringRes int resId) {
        // Before init, context is null, so this logs under packageName and falls through to the
        // "???" placeholder instead of throwing.
        if (context != null) {
            return context.getString(resId);
        } else Log.e(packageName, "resString(" + resId + ") failed.");
        return "???";
    }

    public static String getResQuantityString(@PluralsRes int resId, int quantity) {
        if (context != null) {
            // quantity is passed twice: once to pick the plural form and once as the format
            // argument, so a form like "%d items" gets the number, e.g. quantity 3 gives "3
            // items".
            return context.getResources().getQuantityString(resId, quantity, quantity);
        } else {
            Log.e(packageName, "resQuantityString(" + resId + ") failed.");
            return "???";
        }
    }

    @ColorInt
    public static int getResColor(@ColorRes int resId) {
        if (context != null)
            return context.getResources().getColor(resId);
        else // safest fallback is to return a hardcoded black color
            return 0xff000000;
    }

    @ColorInt
    public static int adjustAlpha(@ColorInt int originalColor, float factor) {
        // Only alpha is scaled, with rounding, and RGB stays as it is. For example, alpha 255 with
        // factor 0.5 gives 127.5, which rounds to 128.
        int alpha = Math.round(Color.alpha(originalColor) * factor);
        int red = Color.red(originalColor);
        int green = Color.green(originalColor);
        int blue = Color.blue(originalColor);
        return Color.argb(alpha, red, green, blue);
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    /**
     * These initial values apply only until init calls updateFilesPath, which replaces both. Both
     * fields are initialized in textual order, so the prefix uses this path.
     */
    private static String filesPath = "/data/data/com.company.appname/files/";
    private static String fileUrlPrefix = "file://" + filesPath;
    /**
     * Public and mutable. init fills it with the medium date format from the device's locale
     * settings.
     */
    public static DateFormat mediumDateFormat;

    public static String getFilesPath() {
        return filesPath;
    }

    public static String getFileUrlPrefix() {
        return fileUrlPrefix;
    }

    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat timeFormat;
    private static SimpleDateFormat dateTimeFormat;
    private static NumberFormat numberFormat;
    private static boolean isEmulator;

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public static SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    /**
     * Returns the ISO language code of the default locale, the same value as getSystemLanguage.
     */
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns the configured environment, or the build's default environment if not configured
     *
     * @return configured environment
     */
    public static String getEnvironment() {
        // A stored preference always wins over the build-type default, so a debug build with
        // environment set to "live" reports live.
        String environmentDefault = AppContext.getInstance().isDebugBuild() ? "integration" : "live";
        return getPreferences().getString("environment", environmentDefault);
    }


    private static Handler handler;
    /**
     * Serves as the log tag. It keeps this default until init replaces it with the real package
     * name, and deviceId likewise keeps "???" until then.
     */
    public static String packageName = "CORUS";
    public static String deviceId = "???";

    /**
     * A null view is ignored, and a null encoding keeps the WebView's default text encoding. The
     * other settings are applied unconditionally.
     */
    public static void configureWebView(WebView webView, String encoding) {
        if (webView == null)
            return;
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        if (encoding != null)
            settings.setDefaultTextEncodingName(encoding);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setBackgroundColor(Color.WHITE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    public static void openUrl(Activity activity, String url) {
        if (!(url.startsWith("http://") || url.startsWith("https://")))
            url = "http://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        showExternalIntentDialog(intent);
    }

    /**
     * shows dialog to open external app with given Intent
     */
    public static void showExternalIntentDialog(final Intent intent)
    {
        // The dialog is built on the activity that AppContext currently reports, not on one passed
        // in. runOnUiThread lets callers invoke this from background threads.
        final BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new AlertDialog.Builder(activity).setMessage(getResString(R.string.dialog_external_content))
                        .setPositiveButton(getResString(R.string.dialog_continue), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // Picks the message from the intent's MIME type, so a type
                                    // such as "application/pdf" gets the PDF-reader text and every
                                    // other type gets the generic one.
                                    if(intent.getType() != null && intent.getType().toLowerCase().contains("pdf")) {
                                        Toast.makeText(activity, R.string.intent_no_pdf_reader_found, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(activity, R.string.intent_no_app_found, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }).setNegativeButton(getResString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {

                            // AlertDialog buttons dismiss the dialog themselves, so cancel needs
                            // no action of its own.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
            }
        });
    }

    public static boolean isNetworkAvailable() {
        // A network that is still connecting counts as available. No active network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static boolean hasTrackingId() {
        // Reads the tracker's "&tid" field. A missing or whitespace-only value counts as having no
        // tracking id.
        String trackingId = AppContext.getAppComponent().getTracker().get("&tid");
        return !isEmpty(trackingId);
    }

    /**
     * The caller supplies the buffer, so a loop copying many files can reuse one. Its length sets
     * the chunk size, and a zero-length buffer copies nothing because read then returns 0 and the
     * loop stops. The target file is created or overwritten.
     */
    public static void copyAssetFile(String assetFileName, String targetPath,
            AssetManager assetManager, byte[] buffer) throws IOException {

        InputStream input = null;
        OutputStream output = null;

        try {
            input = assetManager.open(assetFileName);
            output = new FileOutputStream(targetPath);

            int bytesRead;
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
            // Streams are closed here and again in finally, so they are still released when open,
            // read or write throws. The catch rethrows the exception unchanged.
            input.close();
            output.close();
            Log.d(packageName, "copyAssetFile " + assetFileName
                    + " copied to "
                    + targetPath);

        } catch (IOException e) {
            throw e;
        } finally {
            if (input != null)
                input.close();
            if (output != null)
                output.close();
        }
    }

    @Deprecated
    public static void copyFile(String filename, String targetPath,
            byte[] buffer) throws IOException {

        File sourceFile = getContext().getFilesDir();
        String sourcePath = sourceFile.getAbsolutePath() + File.separator + filename;
        InputStream input = null;
        OutputStream output = null;

        try {
            // The source is opened by the filename exactly as given. The output side uses the same
            // buffered loop as copyAssetFile.
            input = new FileInputStream(filename);
            output = new FileOutputStream(targetPath);

            int bytesRead;
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
            input.close();
            output.close();
            Log.d(packageName, "copyAssetFile " + filename
                    + " copied to "
                    + targetPath);

        } catch (IOException e) {
            throw e;
        } finally {
            if (input != null)
                input.close();
            if (output != null)
                output.close();
        }
    }

    public static void copyFileChannel(File srcFile, File destFile)
            throws IOException {
        // Any existing destination is deleted first. The channels belong to the two streams and
        // close with them when the try-with-resources block ends.
        if (destFile.exists()) {
            destFile.delete();
        }

        try (FileInputStream in = new FileInputStream(srcFile);
             FileOutputStream out = new FileOutputStream(destFile)) {

            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();

            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    /**
     * Only '/' counts as a separator, so backslashes stay part of the name. Empty input or a
     * trailing slash gives "x": for "", lastIndexOf returns -1 and -1 >= 0 - 1 holds.
     * "dir/sub/.hidden" keeps ".hidden", which the regex turns into "xhidden".
     */
    public static String sanitizeFileName(String filename) {

        int filenameLength = filename.length();
        int lastSlashIndex = filename.lastIndexOf('/');

        if (lastSlashIndex >= filenameLength - 1) {
            return "x"; // empty filenames are not allowed
        } else if (lastSlashIndex >= 0) { // strip away everything except the
                                          // filename itself
            lastSlashIndex++; // skip over the slash
            filename = filename.substring(lastSlashIndex, filenameLength);
        }

        // replace a leading dot and leading special characters
        // (\ / : * ? " < > |) with x - no other special restrictions
        filename = filename.replaceAll("^[.\\\\/:*?\"<>|][\\\\/:*?\"<>|]*",
                "x");

        return filename;
    }

    /**
     * Try to open the calling phone application pre-loaded with the number.
     *
     * @param callingActivity
     *            - The activity that starts the phone dialer.
     * @param phoneNumber
     *            - The phone number to display.
     */
    public static void dial(Activity callingActivity, String phoneNumber) {
        startDialerOrSms(callingActivity, phoneNumber, false);
    }

    /**
     * Null activity or number does nothing. After trimming, a "telprompt:" prefix is swapped for
     * "tel:" and bare numbers get "tel:", e.g. " telprompt:0123 " becomes "tel:0123". dial passes
     * false, so it takes the ACTION_DIAL branch, which opens the dialer without placing a call.
     * The SMS branch builds its URI from phoneNumber as passed, not from the normalized number.
     */
    private static void startDialerOrSms(Activity callingActivity, String phoneNumber, boolean startSmsApp) {

        if (callingActivity == null || phoneNumber == null) {
            return;
        }

        String number = phoneNumber.trim();
        if (number.startsWith("telprompt:")) {
            final int subStr = "telprompt:".length();
            number = number.substring(subStr);
        }

        if (!number.startsWith("tel:")) {
            number = "tel:" + number;
        }

        final Intent intent;
        if (startSmsApp) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
        } else {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
        }

        callingActivity.startActivity(intent);
    }

    /**
     * Wraps the input stream inside a {@link DecodingInputStream} and applies the
     * detected encoding unless it is {@link DecodingInputStream.Encoding#NONE}.
     *
     * @param stream
     * @return the wrapped stream
     * @throws IOException
     */
    public static InputStream wrapInputStream(InputStream stream) throws IOException {
        // The stream is wrapped even when no encoding is detected; in that case only applyEncoding
        // is skipped.
        DecodingInputStream dis = new DecodingInputStream(stream);
        if (dis.getEncoding() != DecodingInputStream.Encoding.NONE)
            dis.applyEncoding();
        return dis;
    }

    public static void sendEmail(String subject, String text, String recipient, Activity activity) {
        // EXTRA_EMAIL takes a String array, so a single recipient goes into a one-element array. A
        // null recipient leaves the address for the user to fill in. The intent is shown through
        // the same confirmation dialog as openUrl.
        final Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);
        sendEmailIntent.setType("plain/text");
        sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendEmailIntent.putExtra(Intent.EXTRA_TEXT, text);
        if (recipient != null) {
            String[] receipts = new String[1];
            receipts[0] = recipient;
            sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, receipts);
        }
        showExternalIntentDialog(sendEmailIntent);
    }

    public static String getScreenSizeName() {
        // The mask keeps only the size bits of screenLayout. Undefined or unlisted values fall
        // through to "AndroidNormal".
        int screenSize = getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            return "AndroidXlarge";
        else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
            return "AndroidLarge";
        else if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL)
            return "AndroidNormal";
        else if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL)
            return "AndroidSmall";

        // undefined
        return "AndroidNormal";
    }

    public static String getDensityName() {
        // Reads the metrics that init captured, so it needs init to have run. In-between densities
        // are bucketed: 260 to 300 count as xhdpi and 340 to 420 as xxhdpi. Any value not listed
        // logs a warning and gives mdpi.
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return "ldpi";
            case DisplayMetrics.DENSITY_MEDIUM:
                return "mdpi";
            case DisplayMetrics.DENSITY_HIGH:
                return "hdpi";
            case DisplayMetrics.DENSITY_XHIGH:
            case 260:
            case 280:
            case 300:
                return "xhdpi";
            case 340:
            case DisplayMetrics.DENSITY_XXHIGH:
            case 360:
            case 400:
            case 420:
                return "xxhdpi";
            case DisplayMetrics.DENSITY_XXXHIGH:
                return "xxxhdpi";
            default:
                Log.w("utils", "unrecognized display densitiy "+displayMetrics.densityDpi+", defaulting to mdpi");
                return "mdpi";
        }
    }

    /**
     * Fields are declared here but, being static, they are ready before any method runs.
     * initialized alone guards against running init twice.
     */
    private static boolean initialized;
    private static Context context;
    private static SharedPreferences preferences;
    private static DisplayMetrics displayMetrics;

    /**
     * @return the {@link LayoutInflater} for the given Context
     */
    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * Inflate the given Menu resource while preserving menu items previously added.
     */
    public static void inflateMenuPreserving(Menu menu, MenuInflater inf, int menuResId) {
        // Existing items are snapshotted before clear and re-added after inflating. Only group,
        // id, order, title and visibility are copied, so icons and action settings of the
        // preserved items are not restored.
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
        }
        menu.clear();
        inf.inflate(menuResId, menu);

        for (MenuItem item : items) {
            menu.add(item.getGroupId(), item.getItemId(), item.getOrder(), item.getTitle());
            menu.findItem(item.getItemId()).setVisible(item.isVisible());
        }
    }

    public static void expand(final View v) {
        // The height is measured first, and the layout height is then set to 1 pixel before the
        // view becomes visible, so the animation grows it from nearly nothing.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the final frame the height switches to WRAP_CONTENT instead of the measured
                // pixels, so the view can still resize if its content changes later.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        collapse(v, null);
    }

    public static void collapse(final View v, final Runnable onEnd) {
        // Starts from the current measured height and shrinks linearly, e.g. 200 px at
        // interpolated time 0.25 gives 150. The final frame hides the view with GONE instead of
        // setting a height, then runs onEnd if one is given. expand resets the height, so a
        // collapsed view can be expanded again.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    if (onEnd != null)
                        onEnd.run();
                } else {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void showFragment(Fragment fragment, Bundle arguments) {
        // The fragment is added on top of the current activity's content root, not replacing it.
        // The back-stack entry lets Back remove it again. Arguments are set before the transaction
        // adds the fragment.
        FragmentManager fragmentManager = AppContext.getAppComponent().getCurrentActivity().getSupportFragmentManager();

        fragment.setArguments(arguments);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 4099: fade transition
        transaction.setTransition(4099);
        transaction.add(android.R.id.content, fragment).addToBackStack((String) null).commit();
    }

    public static void setTextOrHide(String text, TextView tv) {
        // Blank text and the literal "null" both hide the view. Otherwise the view is made visible
        // again before the text is set.
        if (isEmptyOrNull(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    public static <T> String join(String separator, String... objects) {
        // Wraps the varargs in a list view and delegates to the collection form.
        return join(separator, Arrays.asList(objects));
    }

    public static String join(String separator, Collection<?> objects) {
        // Null elements are skipped without adding a separator, because first stays true until
        // something is appended. For example, ["a", null, "b"] with ", " gives "a, b", and an
        // empty or all-null input gives "".
        StringBuilder b = new StringBuilder();
        boolean first = true;
        for (Object obj : objects) {
            if (obj != null) {
                if (!first)
                    b.append(separator);
                b.append(obj);
                first = false;
            }
        }
        return b.toString();
    }

    /**
     * Displays a dialog with a single "OK" button
     */
    public static void showNeutralDialog(final Activity activity,
            final String title,
            final String message,
            final int iconId,
            final DialogInterface.OnClickListener onClickListener) {

        // Runs on the UI thread, so callers on other threads can use it. iconId goes to
        // setIconAttribute, so it must be a theme attribute such as
        // android.R.attr.alertDialogIcon, not a drawable id.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, onClickListener)
                        .setIconAttribute(iconId)
                        .show();
            }
        });
    }

    public static String formatRange(String f, String t, @StringRes int patternResId) {
        return formatRangeWithPattern(f, t, getResString(patternResId));
    }

    public static String formatRangeWithPattern(String f, String t, String pattern) {
        // Missing means blank or "null". Only a start gives the "from" resource text plus the
        // start, and only an end gives the "to" text plus the end. Equal values collapse to one.
        // Otherwise the pattern gets both values, e.g. "%s - %s" with "10:00" and "12:00" gives
        // "10:00 - 12:00".
        if (isEmptyOrNull(f) && isEmptyOrNull(t))
            return "";
        if (isEmptyOrNull(t))
            return String.format("%s %s", getResString(R.string.from), f);
        if (isEmptyOrNull(f))
            return String.format("%s %s", getResString(R.string.to), t);

        if (f != null && f.equals(t))
            return f;
        return String.format(pattern, f, t);
    }

    /**
     * @param text any string
     * @return hex representation of SHA-256 of the given string's UTF-8 representation
     */
    public static String sha256Hex(String text) {
        // The result is 64 lowercase hex characters. A null text also throws inside the try, so it
        // gives "" like the other failures.
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] textUtf8 = text.getBytes("UTF-8");
            byte[] hashed = digest.digest(textUtf8);
            return toHex(hashed);
        } catch (Exception ex) { /* ignore impossible case */ }
        return "";
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input gives false. Otherwise the whole string must match Android's
        // built-in email pattern, not just a part of it.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidUrl(String url) {
        try {
            new URL(url);
            return true;
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public static Bitmap loadBitmap(String filename, int maxSize, boolean rotate) {
        // filename is parsed as a Uri and opened through the content resolver. A first pass
        // decodes only the bounds, and a second pass decodes the pixels with the chosen sample
        // size.
        try {
            Bitmap bm = null;
            Uri targetUri = Uri.parse(filename);

            BitmapFactory.Options bmpOpts = new BitmapFactory.Options();
            bmpOpts.inJustDecodeBounds = true;
            InputStream i = AppUtils.context.getContentResolver().openInputStream(targetUri);
            BitmapFactory.decodeStream(i, null, bmpOpts);
            i.close();

            // Reduce size until the image is acceptable:
            int f = 1;
            // Picks the smallest whole factor f with width * height / f² <= maxSize, so maxSize is
            // a pixel count. For example, 4000 x 3000 with maxSize 1,000,000 gives 3,000,000 for f
            // = 2, 1,333,333 for f = 3 and 750,000 for f = 4, so f = 4. The decoder may round a
            // factor that is not a power of two down.
            while (bmpOpts.outWidth * bmpOpts.outHeight * (1 / Math.pow(f, 2)) > maxSize) {
                f++;
            }
            bmpOpts.inJustDecodeBounds = false;
            bmpOpts.inSampleSize = f;
            i = AppUtils.context.getContentResolver().openInputStream(targetUri);
            try {
                bm = BitmapFactory.decodeStream(i, null, bmpOpts);
                if (rotate)
                    bm = rotateByExif(bm, targetUri);
            } finally {
                i.close();
            }

            return bm;
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The orientation is in degrees. Only positive values rotate, so 0 and the -1 from a failed
     * lookup return the bitmap unchanged. createBitmap returns a new bitmap and leaves the
     * original as it was.
     */
    private static Bitmap rotateByExif(Bitmap bitmap, Uri uri) {
        int angle = getExifOrientation(uri);
        if (angle <= 0)
            return bitmap;

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int getExifOrientation(Uri uri) {
        if (uri == null) {
            return -1;
        }
        // Returns -1 when the URI is null, the query gives no cursor or there is no row. The
        // cursor is closed on both paths.
        Cursor cursor = context.getContentResolver().query(uri, new String[] {
                MediaStore.Images.ImageColumns.ORIENTATION
        }, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int orientation = cursor.getInt(0);
            cursor.close();
            cursor = null;
            return orientation;
        }
        if (cursor != null)
            cursor.close();

        return -1;
    }

    public static JSONTokener readJsonTokener(final InputStream is) throws UnsupportedEncodingException, IOException {
        // Decodes the bytes as UTF-8 and buffers the whole stream in memory. readLine drops line
        // endings and "\n" is re-added, so CRLF input becomes LF. The stream is not closed here.
        return readAllToJson(new BufferedReader(new InputStreamReader(is, "UTF-8")));
    }

    /**
     * Read all the data from the given stream into a JSONTokener.
     *
     * @param br
     *            is the stream to read
     * @return data from the given stream
     * @throws IOException
     */
    private static JSONTokener readAllToJson(final BufferedReader br) throws UnsupportedEncodingException, IOException {
        final StringBuilder result = new StringBuilder();
        String line = null;

        while ((line = br.readLine()) != null) {
            result.append(line);
            result.append("\n");
        }

        return new JSONTokener(result.toString());
    }

    public static int getAppcoreVersion() {
        return context.getResources().getInteger(R.integer.appcore_version);
    }

    /**
     * Five digits give a one-digit major and six digits a two-digit major. One leading zero is
     * stripped from minor and bugfix. For example, 10203 gives "1.2.3" and 110405 gives "11.4.5".
     * Fewer than five digits, or exactly four, make substring throw, and digits past the sixth are
     * ignored.
     */
    public static String getAppcoreVersionString() {
        String buildCode = String.valueOf(getAppcoreVersion());
        String major, minor, bugfix;
        if (buildCode.length() == 5) {
            major = buildCode.substring(0, 1);
            minor = buildCode.substring(1, 3);
            bugfix = buildCode.substring(3, 5);
        } else {
            major = buildCode.substring(0, 2);
            minor = buildCode.substring(2, 4);
            bugfix = buildCode.substring(4, 6);
        }
        minor = minor.startsWith("0") ? minor.substring(1) : minor;
        bugfix = bugfix.startsWith("0") ? bugfix.substring(1) : bugfix;
        return String.format(Locale.US, "%s.%s.%s", major, minor, bugfix);
    }

    /**
     * Appends the last two digits of the version code and, outside live, the appcore version. For
     * example, integration, name 2.1, code 2103 and appcore 10203 give "integration - v2.1.b03 /
     * 1.2.3", while live gives "v2.1.b03". A one-digit code, such as the default 0, makes
     * substring throw.
     */
    public static String getFullVersionString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getVersionPrefix());
        builder.append(".b");
        String buildCode = String.valueOf(getVersionCode());
        builder.append(buildCode.substring(buildCode.length()-2));
        if (!getEnvironment().equals("live")) {
            builder.append(" / ").append(getAppcoreVersionString());
        }
        return builder.toString();
    }

    public static String getVersionPrefix() {
        StringBuilder builder = new StringBuilder();
        // The environment preference is read separately for the check and for the text, so both
        // reads go through getEnvironment.
        if (!getEnvironment().equals("live")) {
            builder.append(getEnvironment()).append(" - ");
        }
        builder.append("v").append(getVersionName());
        return builder.toString();
    }

    public static AbstractMap.SimpleEntry<AppConfig.LinkType, String> parseTrackingEntry(String entry) {
        // Expects "type##value", and the type is matched case-insensitively against LinkType
        // names. The -1 limit keeps trailing empty parts, so "type##" gives an empty value instead
        // of a missing index. Parts after a second "##" are ignored. A missing separator or an
        // unknown type gives null.
        if (!entry.contains("##")) {
            return null;
        }
        String[] parts = entry.split("##", -1);
        try {
            AppConfig.LinkType type = AppConfig.LinkType.valueOf(parts[0].toUpperCase(Locale.US));
            return new AbstractMap.SimpleEntry<>(type, parts[1]);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    private static AtomicInteger counter = new AtomicInteger(1);

    /**
     * Returns the value held before incrementing, so ids run 1 to 16,777,215 and then start again
     * at 1. If another thread changes the counter between get and compareAndSet, the loop retries
     * with the new value. For example, a stored 0xFFFFFF is returned and 1 is stored.
     */
    public static int nextId() {
        int newId;
        for (;;) {
            int oldId = counter.get();
            newId = oldId + 1;
            // wrap around after 24 bits, skipping 0
            if (newId > 0x00FFFFFF) {
                newId = 1;
            }
            if (counter.compareAndSet(oldId, newId)) {
                return oldId;
            }
        }
    }

    public static void setTranslucentStatusBar(BaseActivity activity, boolean translucent) {
        // FLAG_TRANSLUCENT_STATUS first exists in KitKat, so older versions return without
        // touching the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static String readRequestBody(Request request) {
        String bodyContent = "";
        try {
            // newBuilder().build() gives a new Request with the same body. That body is written
            // into an in-memory okio Buffer and read back as UTF-8. A request without a body, such
            // as a GET, fails inside the try and gives the placeholder text.
            final Request copy = request.newBuilder().build();
            final okio.Buffer buffer = new okio.Buffer();
            copy.body().writeTo(buffer);
            bodyContent = buffer.readUtf8();
        } catch (final Exception ex) {
            bodyContent = "could not read body";
        }
        return bodyContent;
    }

    /**
     * Configures keep screen on in current activity; does nothing if there is no current activity.
     * @param keep if true prevent screen lock when in current app context
     */
    public static void setKeepScreenOn(boolean keep) {
        // The flag applies only to the current activity's window, so other activities keep their
        // own setting.
        BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if(keep) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] nonNullArray(Class<T> type, T[] array) {
        if (array == null) return null;

        List<T> list = new ArrayList<>();
        for (T item : array) {
            if (item != null) {
                list.add(item);
            }
        }

        return list.toArray((T[]) Array.newInstance(type, list.size()));
    }

    /**
     * A null list gives null. Otherwise a new list without the nulls is returned, widened to the
     * supertype, e.g. List<Integer> to List<Number>. Inside this method the type parameter R
     * shadows the imported resource class R.
     */
    public static <T extends R, R> List<R> nonNullList(List<T> list) {
        if (list == null) return null;

        List<R> result = new ArrayList<>();
        for (T item : list) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Get the system's language code, e.g. "de" or "en"
     * @return the language of the default locale
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Get the app's language for the active locale
     * @return the language that {@link AppConfig} resolves for {@link #getSystemLanguage()}
     */
    public static String getLocalizedLanguage() {
        return AppConfig.getInstance().resolveLanguage(getSystemLanguage());
    }

    /**
     * Prefers the code of the nested response when one is present.
     *
     * @return nested code if available, the outer code otherwise
     */
    public static int getErrorCode(Response jsonError) {
        // networkResponse is null when a response came entirely from the cache; the outer code is
        // used then.
        Response innerErrorMessage = jsonError.networkResponse();
        return innerErrorMessage != null ? innerErrorMessage.code() : jsonError.code();
    }


    /**
     * @param arbgColor an ARGB color ({@link Color})
     * @return a RRGGBB hex code, ignoring the alpha channel
     */
    public static String toHexColor(final int arbgColor) {
        // Masking drops the alpha byte, and the format pads to six uppercase digits, e.g.
        // 0xFF00A0FF gives "#00A0FF" and 0x80000010 gives "#000010".
        String hexColor = String.format("#%06X", (0xFFFFFF & arbgColor));
        return hexColor;
    }

    /**
     * Calls {@code cancel()} on all queued and running entries that have a tag equal to {@code matchTag}
     *
     * @param client whose queued and running entries are checked
     * @param matchTag the tag to match
     */
    public static void disposeMatching(final OkHttpClient client, String matchTag) {
        if (matchTag == null) { return; }

        // A null tag returns early. Otherwise the tag is compared with equals against each call's
        // request tag. forEach subscribes at once and no scheduler is involved, so all matching
        // calls are cancelled before this method returns, queued ones before running ones.
        final io.reactivex.functions.Predicate<Call> matchesFullTag = (subscriberEntry) -> matchTag.equals(subscriberEntry.request().tag());
        io.reactivex.Observable.fromIterable(client.dispatcher().queuedCalls()).filter(matchesFullTag).forEach(Call::cancel);
        io.reactivex.Observable.fromIterable(client.dispatcher().runningCalls()).filter(matchesFullTag).forEach(Call::cancel);
    }

    public static String buildContactText(
            final String initialLine, final String topicLine, final String cpTitle, final String cpForename, final String cpLastname) {

        // Title and forename share one line, joined by a space, and the last name gets its own
        // line. Blank or "null" parts are skipped. For example, "Hello", null, "Dr.", "A." and
        // "B." give "Hello\nDr. A.\nB.".
        List<String> contactPersonNameParts = new ArrayList<>();
        if (cpTitle      != null) { contactPersonNameParts.add(cpTitle);     }
        if (cpForename   != null) { contactPersonNameParts.add(cpForename);  }
        final String ContactPersonName = AppUtils.join(" ", contactPersonNameParts);

        List<String> lines = new ArrayList<>();
        if (!isEmptyOrNull(initialLine     )) { lines.add(initialLine      ); }
        if (!isEmptyOrNull(topicLine       )) { lines.add(topicLine        ); }
        if (!isEmptyOrNull(ContactPersonName)) { lines.add(ContactPersonName); }
        if (!isEmptyOrNull(cpLastname      )) { lines.add(cpLastname       ); }

        return AppUtils.join("\n", lines);
    }

    /**
     * Start the dialog activity with the given arguments.
     */
    public static void startDialogActivity(Bundle args) {
        // The application instance serves as the Context, so the activity is started without going
        // through the current activity.
        Context c = AppContext.getInstance();
        Intent intent = new Intent(c, DialogActivity.class);
        // Started from the application, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(args);
        c.startActivity(intent);
    }

    /**
     * Decode an image, rotate it as described in the image EXIF information, scale it down,
     * keeping the aspect ratio as described by {@code maxWidth} and {@code maxHeight},
     * and write it as JPEG to a temporary file in the cache directory.
     *
     * @param fileName to the image to load
     * @param maxWidth of the target image
     * @param maxHeight of the target image
     * @return the temporary file
     */
    public static File scaleImageToTempFile(String fileName, int maxWidth, int maxHeight) throws IOException {
        // Decodes the full image first, then applies the EXIF rotation or flip, then scales. The
        // JPEG is written at quality 75 to a new temp file in the cache dir, and that file stays
        // until the caller deletes it.
        Bitmap image = rotateByExifPath(BitmapFactory.decodeFile(fileName), fileName);
        Bitmap scaledImage = AppUtils.scaleBitmap(image, maxWidth, maxHeight);

        File cacheFile = File.createTempFile("scaledMatchImage_", ".jpg", AppContext.getInstance().getApplicationContext().getCacheDir());
        try (OutputStream out = new FileOutputStream(cacheFile)) {
            scaledImage.compress(Bitmap.CompressFormat.JPEG, 75, out);
        }

        return cacheFile;
    }

    private static Bitmap rotateByExifPath(Bitmap rotatable, String path) throws IOException {
        // Reads the orientation tag straight from the file, unlike getExifOrientation, which asks
        // MediaStore. Normal and unlisted orientations, such as transpose, return the bitmap
        // unchanged.
        ExifInterface exif = new ExifInterface(path);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotate(rotatable, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotate(rotatable, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotate(rotatable, 270);
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return mirror(rotatable, false, true);
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return mirror(rotatable, true, false);
        }
        return rotatable;
    }

    private static Bitmap rotate(Bitmap rotatable, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(rotatable, 0, 0, rotatable.getWidth(), rotatable.getHeight(), matrix, true);
    }

    private static Bitmap mirror(Bitmap mirrorable, boolean mirrorX, boolean mirrorY) {
        Matrix m = new Matrix();
        // A scale of -1 mirrors the pixels along that axis, and a scale of 1 leaves that axis as
        // it is.
        m.preScale(mirrorX?-1:1, mirrorY?-1:1);
        return Bitmap.createBitmap(mirrorable, 0, 0, mirrorable.getWidth(), mirrorable.getHeight(), m, true);
    }

    /**
     * Scale a bitmap down, keeping the aspect ratio, to fit into maxWidth and maxHeight.
     * If no scaling is possible, the original icon is returned.
     *
     * @param icon to scale
     * @param maxWidth of the target image
     * @param maxHeight of the target image
     * @return the original icon, or a scaled copy
     */
    public static Bitmap scaleBitmap(Bitmap icon, int maxWidth, int maxHeight) {
        final int originalWidth = icon.getWidth();
        final int originalHeight = icon.getHeight();
        // Non-positive bounds, or an image that already fits both of them, return the same bitmap
        // and make no copy.
        if (maxHeight <= 0 || maxWidth <= 0 || originalWidth <= maxWidth && originalHeight <= maxHeight) {
            return icon;
        }

        final float ratio = (float) originalWidth/originalHeight;
        // Keeps the aspect ratio by shrinking whichever bound is looser. For example, 4000 x 3000
        // into 1000 x 1000 has ratio 1.33, so the height becomes 750. 3000 x 4000 has ratio 0.75,
        // so the width becomes 750. Casting truncates the fractions.
        if ((float) maxWidth/maxHeight > ratio) {
            maxWidth = (int) (maxHeight*ratio);
        } else {
            maxHeight = (int) (maxWidth/ratio);
        }
        return Bitmap.createScaledBitmap(icon, maxWidth, maxHeight, true);
    }

}
