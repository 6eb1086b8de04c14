/*
 * Binds edition grid cells and turns taps on them into a download, a cancel or opening the
 * edition. A static, synchronized set of edition ids records downloads in progress and is shared
 * by every adapter instance. onClick adds an id when it starts a download and removes it when the
 * same edition is tapped again; EditionDownloadListener removes it when the download finishes, is
 * cancelled or fails. bindView fills the titles, loads the preview with Picasso, shows the cached
 * or download state, sets text weight by viewed status and shows read progress. Download progress
 * is posted to the current activity's UI thread as one of nine circle icons.
 */
package de.elmenex.messeapp.core.magazine.list.edition;

import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.magazine.webloader.EditionLoader;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.article.Edition;
import de.elmenex.messeapp.core.realm.article.RealmContentStore;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.Units;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EditionListAdapter {

    private static final String TAG = "a";
    /**
     * Static, so a download started from one adapter still counts as pending after the list builds
     * a new adapter. It is wrapped as synchronized so it can be changed from more than one thread.
     */
    private static Set<String> pendingDownloads = Collections.synchronizedSet(new HashSet<>());
    private RealmContentStore statusLoader;
    private PageItemManager host;
    private String baseUrl;

    /**
     * @param host         get a {@link de.elmenex.messeapp.core.pageitem.PageItemManager#getMagazineDPage()} from
     *                     it to open an edition
     * @param statusLoader get read progress from
     */
    public EditionListAdapter(PageItemManager host, RealmContentStore statusLoader, String baseUrl) {
        this.host = host;
        this.statusLoader = statusLoader;
        this.baseUrl = baseUrl;
    }

    public void onClick(View convertView, Edition edition) {

        EditionLoader editionLoader = AppContext.getAppComponent().getEditionLoader();
        // Tapping an edition that is pending deletes its cache and drops its id, so a second tap
        // acts as a cancel.
        if (pendingDownloads.contains(edition.getRealmId())) {
            editionLoader.deleteCache(edition.getRealmId());
            pendingDownloads.remove(edition.getRealmId());
        } else {
            ImageView preview = convertView.findViewById(R.id.preview_icon);
            // An uncached edition starts a download whose listener updates this cell, and its id
            // is marked pending.
            if (!editionLoader.isEditionCached(edition)) {
                editionLoader.downloadEdition(edition, new EditionDownloadListener(convertView));
                pendingDownloads.add(edition.getRealmId());
            } else if (pendingDownloads.isEmpty()) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(AppContext.getAppComponent().getCurrentActivity(), preview, "previewImage");
                AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, "openEdition", edition.getRealmId());
                host.getEditionDetailPage()
                        .withEditionId(edition.getRealmId())
                        .withFragment(options)
                        .build()
                        .showOnBackStack();
            }
        }
    }


    public void bindView(View convertView, Edition item) {

        // For an invisible edition, the cell is left exactly as it was; nothing below runs.
        if (!item.isVisible()) {
            return;
        }

        TextView title = convertView.findViewById(R.id.title);
        TextView subtitle = convertView.findViewById(R.id.subtitle);
        TextView shortTitle = convertView.findViewById(R.id.shorttitle);

        setTextOrHide(title, item.getTitle());
        setTextOrHide(subtitle, item.getSubtitle());
        setTextOrHide(shortTitle, item.getShortTitle());

        ImageView preview = ((ImageView) convertView.findViewById(R.id.preview_icon));

        // The preview path is baseUrl + "pdfs/" + preview image, so baseUrl must end with a separator:
        // "x/" with "e1.png" gives "x/pdfs/e1.png".
        Picasso.with(AppContext.getAppComponent().getContext())
                .load(baseUrl + "pdfs/" + item.getPreviewImageUrl())
                .into(preview);

        // The download views are reset from the cache state on every bind.
        bindDownloadState(convertView, item);

        applyTransition(preview);

        // Titles stay bold until the edition's entry is marked viewed.
        EventEntry status = statusLoader.findOrCreateFor(item);
        if (status.isViewed()) {
            setTextStyle(title, Typeface.NORMAL);
            setTextStyle(subtitle, Typeface.NORMAL);
            setTextStyle(shortTitle, Typeface.NORMAL);
        } else {
            setTextStyle(title, Typeface.BOLD);
            setTextStyle(subtitle, Typeface.BOLD);
            setTextStyle(shortTitle, Typeface.BOLD);
        }

        ProgressBar progressBar = convertView.findViewById(R.id.edition_read_progress);
        bindProgress(progressBar, item);
    }

    /**
     * Sets the text only when the layout contains the view, and skips a missing one; it does not
     * change visibility.
     */
    private void setTextOrHide(TextView textView, String content) {
        if (textView == null) {
            return;
        }

        textView.setText(content);
    }

    private void setTextStyle(TextView textView, int style) {
        if (textView == null) {
            return;
        }

        // The typeface is chosen to match the style, so BOLD uses DEFAULT_BOLD and any other style
        // uses DEFAULT.
        textView.setTypeface(style == Typeface.BOLD ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT, style);
    }

    private void bindProgress(ProgressBar bar, Edition edition) {
        EventEntry status = statusLoader.findOrCreateFor(edition);
        // Unviewed editions keep the bar INVISIBLE, which still reserves its space in the layout.
        if (!status.isViewed()) {
            bar.setVisibility(View.INVISIBLE);
            return;
        }

        bar.setVisibility(View.VISIBLE);
        // The maximum is fixed at 100, so the value is a percentage, e.g. 40 fills 40% of the bar.
        bar.setMax(100);
        bar.setProgress(status.getViewProgressPercent());
    }

    private void applyTransition(ImageView preview) {
        // Transition names need API 21 (Lollipop); older devices skip this, and the scene
        // transition then has no named view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        preview.setTransitionName("previewImage");
    }

    private void bindDownloadState(View convertView, Edition edition) {
        ImageView status = convertView.findViewById(R.id.download_status);
        ImageView circle = convertView.findViewById(R.id.download_circle);
        TextView sizeTextView = convertView.findViewById(R.id.download_size);
        View previewOverlay = convertView.findViewById(R.id.preview_icon_overlay);

        // hide overlay if already downloaded
        EditionLoader loader = AppContext.getAppComponent().getEditionLoader();
        // A cached edition hides the status icon, the circle, the size text and the overlay. An
        // uncached one shows the download icon, the overlay and the size text, and hides the
        // circle and the download progress bar.
        if (loader.isEditionCached(edition)) {
            status.setVisibility(View.INVISIBLE);

            setVisibilityFlag(circle, true);
            setVisibilityFlag(sizeTextView, true);
            setVisibilityFlag(previewOverlay, true);
        } else { // show download state
            status.setVisibility(View.VISIBLE);
            status.setImageResource(R.drawable.magazine_icon_download);
            setVisibilityFlag(previewOverlay, false);
            setVisibilityFlag(sizeTextView, false);
            setVisibilityFlag(circle, true);
            setVisibilityFlag(convertView.findViewById(R.id.download_progress), true);
            // The size text is always refreshed, formatted by Units.formatSize with its flag set
            // to true.
            setTextOrHide(sizeTextView, Units.formatSize(edition.getZipPackageSize(), true));
        }
    }

    private void setVisibilityFlag(View view, boolean hidden) {
        if (view == null) {
            return;
        }

        // true means GONE and false means VISIBLE; a null view, i.e. one missing from the layout,
        // is skipped.
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the views of the cell that started the download, found once in the constructor, and
     * updates them across the download's life.
     */
    private class EditionDownloadListener implements EditionLoader.DownloadCallback {

        private ProgressBar progressBar;
        private ImageView downloadStatus;
        private ImageView downloadCircle;
        private TextView downloadSize;
        private ImageView previewOverlay;

        EditionDownloadListener(View convertView) {
            progressBar = convertView.findViewById(R.id.download_progress);
            downloadStatus = convertView.findViewById(R.id.download_status);
            downloadCircle = convertView.findViewById(R.id.download_circle);
            downloadSize = convertView.findViewById(R.id.download_size);
            previewOverlay = convertView.findViewById(R.id.preview_icon_overlay);

            // Creating the listener switches the cell into its loading state at once, before the
            // first progress callback.
            setVisibilityFlag(downloadSize, true);
            showDownloading();
        }

        private void showDownloading() {
            // show placeholder
            downloadStatus.setImageResource(R.drawable.magazine_icon_download_load);

            // hide download status
            downloadStatus.setVisibility(View.INVISIBLE);
            // Until the first progress update arrives, the spinner is visible and both the status
            // icon and the circle are hidden.
            setVisibilityFlag(downloadCircle, true);

            // show progress until first call has been made - turns to circle on UI thread
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgress(String edition, long downloaded, long total) {
            // Fraction from 0 to 1, e.g. 3 MB of 4 MB gives 0.75.
            final double percent = (double) downloaded / total;

            BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();
            // With no current activity the update is dropped; later progress calls can still
            // update the cell.
            if (activity == null) return;
            activity.runOnUiThread(() -> updateCircle(percent));
        }

        @Override
        public void onDownloaded(Edition edition) {

            // Removing the id lets taps open cached editions again.
            pendingDownloads.remove(edition.getRealmId());

            // hide progress and download state
            downloadStatus.setVisibility(View.INVISIBLE);
            downloadCircle.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            setVisibilityFlag(previewOverlay, true);

        }

        @Override
        public void onCancelled(Edition edition) {

            pendingDownloads.remove(edition.getRealmId());

            // Cancel and failure both restore the download icon, the size text and the overlay,
            // and hide the circle and the spinner.
            downloadStatus.setImageResource(R.drawable.magazine_icon_download);
            downloadCircle.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            downloadStatus.setVisibility(View.VISIBLE);
            setVisibilityFlag(downloadSize, false);
            setVisibilityFlag(previewOverlay, false);
        }

        @Override
        public void onDownloadFailed(Edition edition, Exception e) {

            pendingDownloads.remove(edition.getRealmId());

            downloadStatus.setImageResource(R.drawable.magazine_icon_download);
            downloadCircle.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            downloadStatus.setVisibility(View.VISIBLE);
            setVisibilityFlag(downloadSize, false);
            setVisibilityFlag(previewOverlay, false);

            // Only failure also shows a long toast.
            Toast.makeText(
                    AppUtils.getContext(),
                    R.string.magazine_toast_loading_edition_failed,
                    Toast.LENGTH_LONG
            ).show();
        }

        /**
         * Hides the spinner and shows the circle, then picks one of nine icons in steps of one
         * eighth. The thresholds are strict, so exactly 0.75 falls to the 0625 image, 0.8 gives
         * 0750, and only values above 0.99 give the full circle.
         */
        private void updateCircle(double percent) {

            progressBar.setVisibility(View.GONE);
            downloadStatus.setVisibility(View.VISIBLE);
            setVisibilityFlag(downloadCircle, false);

            if (percent > 0.99) {
                downloadCircle.setImageResource(R.drawable.magazine_icon_download_circle1000);
            } else if (percent > 0.875) {
                downloadCircle.setImageResource(R.drawable.magazine_icon_download_circle0875);
            } else if (percent > 0.75) {
                downloadCircle.setImageResource(R.drawable.magazine_icon_download_circle0750);
            } else if (percent > 0.625) {
                downloadCircle.setImageResource(R.drawable.magazine_icon_download_circle0625);
            } else if (percent > 0.50) {
                downloadCircle.setImageResource(R.drawable.magazine_icon_download_circle0500);
            } else if (percent > 0.375) {
                downloadCircle.setImageResource(R.drawable.magazine_icon_download_circle0375);
            } else if (percent > 0.25) {
                downloadCircle.setImageResource(R.drawable.magazine_icon_download_circle0250);
            } else if (percent > 0.125) {
                downloadCircle.setImageResource(R.drawable.magazine_icon_download_circle0125);
            } else {
                downloadCircle.setImageResource(R.drawable.magazine_icon_download_circle0000);
            }
        }

        private void setVisibilityFlag(View view, boolean hidden) {
            if (view == null) {
                return;
            }

            // Same mapping as the outer helper: true means GONE, false means VISIBLE, null is
            // skipped.
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
