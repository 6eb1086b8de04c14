/*
 * Collects the settings for a news list page (sort mode, source, category and exhibitor filters,
 * favorites-only) and copies them onto a new NewsItemsListPageItem in buildNewsItemsListPageItem.
 * Both abstract build methods go through that method, so any build call applies the same settings.
 */
package de.elmenex.messeapp.core.pageitem.list.news;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builder for news list page items.
 */
public class NewsItemsListPageItemBuilder extends ListPageItemBuilder {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Abstract Methods
    @Override
    public ListPageItem buildListPageItem() { return buildNewsItemsListPageItem(); }

    @Override
    public PageItem build() { return buildNewsItemsListPageItem(); }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    private SortMode sortMode = AppConfig.getInstance().defaultNewsSortOrder;
    /**
     * These stay null unless the matching with-method is called, which leaves the item with no
     * filter on that property.
     */
    private String[] sources;
    private String[] categories;
    private String[] exhibitors;
    private boolean favoritesOnly;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    @Inject
    NewsItemsListPageItemBuilder(final Provider<NewsItemsListPageItem> provider) {
        super(provider);
    }

    public NewsItemsListPageItemBuilder withSortMode(SortMode sortMode) {
        // A null sort mode keeps the one already set, which starts as the configured default.
        if(sortMode == null) return this;

        this.sortMode = sortMode;
        return this;
    }

    public NewsItemsListPageItemBuilder withSources(String... sources) {
        this.sources = AppUtils.nonNullArray(String.class, sources);
        return this;
    }

    public NewsItemsListPageItemBuilder withCategories(String... categories) {
        this.categories = AppUtils.nonNullArray(String.class, categories);
        // Sorting makes the tracking name and banner keys the same however the caller orders the
        // categories.
        Arrays.sort(this.categories);
        return this;
    }

    public NewsItemsListPageItemBuilder withExhibitors(String... exhibitors) {
        this.exhibitors = AppUtils.nonNullArray(String.class, exhibitors);
        return this;
    }

    public NewsItemsListPageItemBuilder withFavoritesOnly() {
        this.favoritesOnly = true;
        return this;
    }

    public NewsItemsListPageItem buildNewsItemsListPageItem() {
        // The parent builds the instance; the cast holds only because this builder was constructed
        // with a provider of NewsItemsListPageItem.
        final NewsItemsListPageItem item = (NewsItemsListPageItem) super.buildListPageItem();
        item.setSortMode(this.sortMode);
        item.setSources(this.sources);
        item.setCategories(this.categories);
        item.setExhibitors(this.exhibitors);
        // Set last, because it also changes the item's section indexing.
        item.setFavoritesOnly(this.favoritesOnly);
        return item;
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.btn_news);
    }
}
