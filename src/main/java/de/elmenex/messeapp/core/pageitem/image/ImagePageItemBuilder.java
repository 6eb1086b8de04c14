/*
 * Fluent builder for image page items. Callers set a resource id, a URL or both, plus an optional
 * background color, then build. build validates the values and copies all three onto the item made
 * by the base builder. Unset int fields stay 0.
 */
package de.elmenex.messeapp.core.pageitem.image;

import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class ImagePageItemBuilder extends PageItemBuilder<ImagePageItemBuilder, ImagePageItem> {

    private int imageResId;
    private String imageUrl;
    private int backgroundColor;

    @Override
    public ImagePageItem build() {
        return buildImagePageItem();
    }

    @Inject
    ImagePageItemBuilder(Provider<ImagePageItem> provider) {
        super(provider);
    }

    public ImagePageItemBuilder setImageResId(int imageResId) {
        this.imageResId = imageResId;

        return this;
    }

    public ImagePageItemBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;

        return this;
    }

    public ImagePageItemBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;

        return this;
    }

    public ImagePageItem buildImagePageItem() {
        // Zero counts as no resource id, so a builder with neither a nonzero id nor a URL is
        // rejected.
        if (imageResId == 0 && imageUrl == null) {
            throw new IllegalArgumentException("image res id or image url must be set");
        }

        ImagePageItem imagePageItem = (ImagePageItem) super.build();

        // All three setters run even for values that were never set. The arguments therefore
        // always hold an id and a color, 0 when not given, and the URL goes through the item's
        // resolution even when only a resource id was set.
        imagePageItem.setImageResId(imageResId);
        imagePageItem.setImageUrl(imageUrl);
        imagePageItem.setBackgroundColor(backgroundColor);

        return imagePageItem;
    }

}
