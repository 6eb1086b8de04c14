/*
 * A page item for a single image. It records a drawable resource id, an image URL and a background
 * color in its arguments and creates the image fragment. URLs that AppUtils does not accept as
 * valid are treated as relative paths and prefixed with the app's files path. The tracking name is
 * built from the stored URL.
 */
package de.elmenex.messeapp.core.pageitem.image;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.ImageFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class ImagePageItem extends PageItem {

    @Inject
    ImagePageItem() {}

    void setImageResId(int imageResId) {
        getArguments().putInt("imageResId", imageResId);
    }

    void setImageUrl(String imageUrl) {
        // A bare name such as logo.png fails the check and is stored as the files path followed by
        // logo.png.
        if (AppUtils.isValidUrl(imageUrl)) {
            getArguments().putString("imageUrl", imageUrl);
        } else {
            getArguments().putString("imageUrl", AppUtils.getFilesPath() + imageUrl);
        }
    }

    void setBackgroundColor(int backgroundColor) {
        getArguments().putInt("backgroundColor", backgroundColor);
    }

    @Override
    protected Fragment createFragment() {
        return new ImageFragment();
    }

    @Override
    protected String getTrackingName() {
        // Reads back the already resolved URL, so for local images the tracked name includes the
        // files path prefix before sanitizing.
        String sanitizedFileName = AppUtils.sanitizeFileName(getArguments().getString("imageUrl"));
        return AnalyticsTracker.TrackedPage.IMAGE + sanitizedFileName;
    }

}
