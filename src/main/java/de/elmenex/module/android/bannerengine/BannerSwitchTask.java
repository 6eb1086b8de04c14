/*
 * A TimerTask that, on each run, takes the next banner of a fixed list in round-robin order and
 * posts work to the activity's UI thread to load its bitmap into the image view. A loaded banner
 * is shown, made clickable to open through the manager, and reported to the sponsor callback. When
 * the bitmap cannot be loaded, the view takes the visibility given at construction. The counter is
 * read and advanced only in run, on the timer's thread.
 */
package de.elmenex.module.android.bannerengine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import de.elmenex.module.android.bannerengine.handler.SponsorCallback;
import de.elmenex.module.android.util.BitmapLoader;

import java.util.List;
import java.util.TimerTask;

/**
 * Shows the banners of a switching place one after the other in one view, one banner a run, on
 * the UI thread.
 */
class BannerSwitchTask extends TimerTask {

    private final Activity activity;
    private final ImageView imageView;
    private final BannerManager manager;
    private final SponsorCallback handler;
    private final List<Banner> banners;
    private final int visibility;

    private int index;

    BannerSwitchTask(Activity activity, ImageView imageView, BannerManager manager, SponsorCallback handler,
                     List<Banner> banners, int visibility) {
        this.activity = activity;
        this.imageView = imageView;
        this.manager = manager;
        this.handler = handler;
        this.banners = banners;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        if (activity == null || banners.isEmpty()) {
            return;
        }
        // The modulo cycles through the list; with three banners successive runs show indices 0,
        // 1, 2, 0, 1, and so on.
        final Banner banner = banners.get(index % banners.size());
        index++;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap b = BitmapLoader.loadBitmap(activity, banner.getImagePath(), false);
                if (b == null) {
                    // A failed load sets the caller's fallback visibility, the same value every
                    // run, and leaves the previous image and click listener in place.
                    imageView.setVisibility(visibility);
                    return;
                }
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(b);
                // The listener is replaced on every successful run, so a click always opens the
                // banner that is currently shown.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manager.showBanner(banner);
                    }
                });
                // The callback fires only after the banner is actually displayed; failed loads are
                // not reported.
                handler.onSponsorShown(banner);
            }
        });
    }
}
