package de.elmenex.messeapp.core.tools;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images from a URL into image views, through Picasso.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Without fade the image appears at once when it has been loaded.
     */
    public void displayImage(String url, ImageView view, boolean fade) {
        RequestCreator request = Picasso.with(view.getContext()).load(url);
        if (!fade) {
            request.noFade();
        }
        request.into(view);
    }
}
