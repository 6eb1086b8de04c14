/*
 * A page item that shows an image gallery overview. It stores the gallery images in its arguments
 * under a fixed key and creates the overview fragment that displays them.
 */
package de.elmenex.messeapp.core.pageitem.image;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.ImageGalleryOverviewFragment;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.pageitem.PageItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class ImageGalleryOverviewPageItem extends PageItem {

    @Inject
    ImageGalleryOverviewPageItem() {}

    /**
     * Called by the builder after the item is constructed. The list is stored as parcelables, and
     * whatever reads it back must use this same key.
     */
    void setImages(ArrayList<GalleryImage> images) {
        getArguments().putParcelableArrayList("ImageGalleryOverviewPageItem.images", images);
    }

    @Override
    protected Fragment createFragment() {
        return new ImageGalleryOverviewFragment();
    }

    @Override
    protected String getTrackingName() {
        // No tracking name is supplied for this page.
        return null;
    }
}
