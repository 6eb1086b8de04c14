/*
 * Dagger factory for TrademarksListPageItem. On every get it resolves a PageItemManager and a
 * SponsorBannerProvider from its providers and passes them to the package-private constructor.
 * create wraps the two providers, and newInstance resolves them and constructs the item in one
 * static step.
 */
package de.elmenex.messeapp.core.pageitem.list.trademark;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class TrademarksListPageItemFactory implements Factory<TrademarksListPageItem> {
    private final Provider<PageItemManager> pageManagerProvider;
    /**
     * Holds the provider for the SponsorBannerProvider passed as the page item's second
     * constructor argument.
     */
    private final Provider<SponsorBannerProvider> optionsProvider;

    @Override
    public TrademarksListPageItem get() {
        return createInstance();
    }

    public TrademarksListPageItemFactory(Provider<PageItemManager> paramProvider, Provider<SponsorBannerProvider> paramProvider1) {
        this.pageManagerProvider = paramProvider;
        this.optionsProvider = paramProvider1;
    }

    public TrademarksListPageItem createInstance() {
        return newInstance(this.pageManagerProvider, this.optionsProvider);
    }

    public static TrademarksListPageItem newInstance(Provider<PageItemManager> paramProvider, Provider<SponsorBannerProvider> paramProvider1) {
        // Both providers are queried again for every item, so whether items share these
        // dependencies depends on how the providers are bound.
        return new TrademarksListPageItem(paramProvider.get(), paramProvider1.get());
    }

    public static TrademarksListPageItemFactory create(Provider<PageItemManager> paramProvider, Provider<SponsorBannerProvider> paramProvider1) {
        return new TrademarksListPageItemFactory(paramProvider, paramProvider1);
    }

}
