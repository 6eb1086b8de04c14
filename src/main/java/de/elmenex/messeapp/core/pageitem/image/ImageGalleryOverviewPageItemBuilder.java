/*
 * Fluent builder for the gallery overview item. Callers chain setImages and then build, which
 * checks that images were given, lets the base builder produce the item, and copies the list into
 * it. The item itself comes from the injected provider handed to the base class.
 */
package de.elmenex.messeapp.core.pageitem.image;

import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class ImageGalleryOverviewPageItemBuilder extends PageItemBuilder<ImageGalleryOverviewPageItemBuilder, ImageGalleryOverviewPageItem> {

    private ArrayList<GalleryImage> images;

    @Override
    public ImageGalleryOverviewPageItem build() {
        return buildImageGalleryOverviewPageItem();
    }

    @Inject
    ImageGalleryOverviewPageItemBuilder(Provider<ImageGalleryOverviewPageItem> provider) {
        super(provider);
    }

    public ImageGalleryOverviewPageItemBuilder setImages(ArrayList<GalleryImage> images) {
        this.images = images;

        return this;
    }

    public ImageGalleryOverviewPageItem buildImageGalleryOverviewPageItem() {
        // A null list fails fast here. An empty list passes and yields a gallery with no images.
        if (images == null) {
            throw new IllegalArgumentException("images must be set");
        }

        // The cast relies on the base build returning the item type supplied by the provider.
        ImageGalleryOverviewPageItem imageGalleryOverviewPageItem = (ImageGalleryOverviewPageItem) super.build();

        imageGalleryOverviewPageItem.setImages(images);

        return imageGalleryOverviewPageItem;
    }

}
