/*
 * Fluent builder for info page items. A file path is set, and build checks that both a title and
 * the path are present. Only then does the base builder produce the item, and the path is stored
 * as its URL.
 */
package de.elmenex.messeapp.core.pageitem.info;

import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class InfoPageItemBuilder extends PageItemBuilder<InfoPageItemBuilder, InfoPageItem> {

    private String filePath;

    @Override
    public InfoPageItem build() {
        return buildInfoPageItem();
    }

    @Inject
    InfoPageItemBuilder(Provider<InfoPageItem> provider) {
        super(provider);
    }

    public InfoPageItemBuilder setFilePath(String filePath) {
        this.filePath = filePath;

        return this;
    }

    public InfoPageItem buildInfoPageItem() {
        // title is inherited from the base builder. The check runs before super.build, so an
        // incomplete builder never yields an item.
        if (title == null || filePath == null) {
            throw new IllegalArgumentException("title and file path must be set");
        }

        InfoPageItem infoPageItem = (InfoPageItem) super.build();

        infoPageItem.setUrl(filePath);

        return infoPageItem;
    }

}
