/*
 * Dagger factory for ArticleListPageItem: each get asks both providers for their current values
 * and passes them to the package-private injected constructor, so every call yields a new item.
 * create wraps the two providers in a factory, and provideInstance performs a single construction
 * directly.
 */
package de.elmenex.messeapp.core.magazine.list.article;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class ArticleListPageItemFactory implements dagger.internal.Factory<ArticleListPageItem> {
    private final Provider<PageItemManager> contextProvider;
    private final Provider<SponsorBannerProvider> settingsProvider;

    public ArticleListPageItemFactory(Provider<PageItemManager> contextProvider, Provider<SponsorBannerProvider> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ArticleListPageItem get() {
        return provideInstance(contextProvider, settingsProvider);
    }

    public static ArticleListPageItem provideInstance(Provider<PageItemManager> contextProvider, Provider<SponsorBannerProvider> settingsProvider) {
        // The providers are resolved at each construction rather than when the factory is created,
        // so whether an instance is shared is up to the providers.
        return new ArticleListPageItem(contextProvider.get(), settingsProvider.get());
    }

    public static ArticleListPageItemFactory create(Provider<PageItemManager> contextProvider, Provider<SponsorBannerProvider> settingsProvider) {
        return new ArticleListPageItemFactory(contextProvider, settingsProvider);
    }
}
