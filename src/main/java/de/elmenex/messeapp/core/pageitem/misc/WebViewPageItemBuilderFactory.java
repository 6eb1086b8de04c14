/*
 * Creates WebViewPageItem builders tied to a news item. newBuilder binds a NewsItem to a new inner
 * builder. build then copies that item's realm id and link, plus the share-button flag, into a
 * WebViewPageItem from the injected provider. Being an inner class, each builder also holds a
 * reference to this factory.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;
import de.elmenex.messeapp.core.realm.news.NewsItem;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public class WebViewPageItemBuilderFactory {
    private Provider<WebViewPageItem> pageItemProvider;

    @Inject
    WebViewPageItemBuilderFactory(Provider<WebViewPageItem> pageItemProvider) {
        this.pageItemProvider = pageItemProvider;
    }

    public WebViewPageItemBuilder newBuilder(NewsItem newsItem) {
        WebViewPageItemBuilder builder = new WebViewPageItemBuilder(pageItemProvider);
        // This is the only place newsItem is assigned. build dereferences it without a check, so a
        // null news item throws a NullPointerException at build time.
        builder.newsItem = newsItem;

        return builder;
    }

    public class WebViewPageItemBuilder extends PageItemBuilder<WebViewPageItemBuilder, WebViewPageItem> {

        private boolean showShareButton;
        private NewsItem newsItem;

        WebViewPageItemBuilder(@NotNull Provider<WebViewPageItem> pageItemProvider) {
            super(pageItemProvider);
        }

        /**
         * @see WebViewPageItem#setShowShareButton(boolean)
         */
        public WebViewPageItemBuilder setShowShareButton(boolean showShareButton) {
            this.showShareButton = showShareButton;
            return this;
        }

        @Override
        public WebViewPageItem build() {

            WebViewPageItem pageItem = super.build();
            // The item's id comes from the news id, and its URL is the news item's URL.
            pageItem.setRssNewsItemId(newsItem.getRealmId());
            pageItem.setUrl(newsItem.getLink());
            // showShareButton is false unless setShowShareButton was called with true.
            pageItem.setShowShareButton(showShareButton);

            return pageItem;
        }

    }
}
