/*
 * Creates LinksListPageItem instances for Dagger. Each get goes through newInstance, which calls
 * get on both providers and passes the results to the package-private constructor. Every call
 * therefore yields a new page item with whatever manager and banner provider the providers return
 * at that moment. create only stores the two providers.
 */
package de.elmenex.messeapp.core.pageitem.list.link;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinksListPageItemFactory implements Factory<LinksListPageItem> {
    private final Provider<PageItemManager> contextProvider;
    private final Provider<SponsorBannerProvider> appContextProvider;

    public LinksListPageItemFactory(Provider<PageItemManager> contextProvider, Provider<SponsorBannerProvider> appContextProvider) {
        this.contextProvider = contextProvider;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public LinksListPageItem get() {
        return newInstance(this.contextProvider, this.appContextProvider);
    }

    public static LinksListPageItem newInstance(Provider<PageItemManager> contextProvider, Provider<SponsorBannerProvider> appContextProvider) {
        return new LinksListPageItem(contextProvider.get(), appContextProvider.get());
    }

    public static LinksListPageItemFactory create(Provider<PageItemManager> contextProvider, Provider<SponsorBannerProvider> appContextProvider) {
        return new LinksListPageItemFactory(contextProvider, appContextProvider);
    }
}
