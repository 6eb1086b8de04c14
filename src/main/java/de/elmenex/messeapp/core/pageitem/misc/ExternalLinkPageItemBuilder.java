/*
 * Builder for ExternalLinkPageItem that requires a url. The url is kept in a field until build(),
 * which checks it, runs the base build and then copies the url onto the item.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExternalLinkPageItemBuilder extends PageItemBuilder<ExternalLinkPageItemBuilder, ExternalLinkPageItem> {
    /**
     * Stays null until setUrl is called; build() rejects null.
     */
    private String url;

    @Inject
    ExternalLinkPageItemBuilder(Provider<ExternalLinkPageItem> provider) {
        super(provider);
    }

    public ExternalLinkPageItemBuilder setUrl(final String url) {
        this.url = url;
        return this;
    }

    @Override
    public ExternalLinkPageItem build() {
        // Checked before the base build runs, so a missing url throws IllegalArgumentException; an
        // empty string is not null and passes.
        if(url == null) {
            throw new IllegalArgumentException("url must be set");
        }

        ExternalLinkPageItem item = super.build();
        item.setUrl(url);
        return item;
    }
}
