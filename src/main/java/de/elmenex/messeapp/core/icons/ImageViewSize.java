/*
 * Holds the pixel width and height that IconProvider passes to SVG rendering; equality and hashing
 * use both fields.
 */
package de.elmenex.messeapp.core.icons;

public final class ImageViewSize {

    private int width;
    private int height;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImageViewSize) {
                ImageViewSize other = (ImageViewSize) o;
                if (this.width == other.width && this.height == other.height) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: width 100 and height 50 hash to 100*31+50 = 3150, so equal sizes always hash
        // alike.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return "ImageViewSize(widthPx=" + this.width + ", heightPx=" + this.height + ")";
    }
}
