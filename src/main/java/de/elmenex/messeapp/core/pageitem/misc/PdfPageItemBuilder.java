/*
 * Builder for PdfPageItem that requires both the inherited title and a file path. build() checks
 * both, runs the base build, then sets the path on the item.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class PdfPageItemBuilder extends PageItemBuilder<PdfPageItemBuilder, PdfPageItem> {
    private String filePath;

    @Inject
    PdfPageItemBuilder(Provider<PdfPageItem> provider) {
        super(provider);
    }

    public PdfPageItemBuilder setFilePath(final String filePath) {
        this.filePath = filePath;
        return this;
    }

    @Override
    public PdfPageItem build() {
        // This checks the inherited title field itself, so a title must have been set on this
        // builder. The check runs before the base build, and a missing value throws
        // IllegalArgumentException.
        if(title == null || filePath == null) {
            throw new IllegalArgumentException("title and filePath must be set");
        }

        PdfPageItem item = super.build();
        item.setPath(filePath);
        return item;
    }
}
