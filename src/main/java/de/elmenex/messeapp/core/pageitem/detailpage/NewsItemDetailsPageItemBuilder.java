/*
 * Builds a NewsItemDetailsPageItem for one news item: the caller sets the id, then build takes an
 * item from the parent builder, casts it and loads that news item into it.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class NewsItemDetailsPageItemBuilder extends PageItemBuilder {

    private String newsItemId;

    @Inject
    NewsItemDetailsPageItemBuilder(Provider provider) {
        super(provider);
    }

    public NewsItemDetailsPageItemBuilder setNewsItemId(String newsItemId) {
        this.newsItemId = newsItemId;
        return this;
    }

    @Override
    public NewsItemDetailsPageItem build() {
        // A missing id stops the build here with an IllegalArgumentException, before any item is
        // obtained.
        if (newsItemId == null) {
            throw new IllegalArgumentException("news item id must be set");
        }
        NewsItemDetailsPageItem item = (NewsItemDetailsPageItem) super.build();
        item.loadNews(newsItemId);
        return item;
    }
}
