/*
 * Creates notes list page items for Dagger. get() resolves both providers on every call and passes
 * their values to the injected constructor, so each call yields a new NotesListPageItem.
 * newFactory and createInstance offer the same wiring as static entry points.
 */
package de.elmenex.messeapp.core.pageitem.list.note;

import dagger.internal.Factory;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class NotesListPageItemCreator implements Factory<NotesListPageItem> {
  private final Provider<PageItemManager> pageItemProvider;

  private final Provider<SponsorBannerProvider> appProvider;

  public NotesListPageItemCreator(Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> appProvider) {
    this.pageItemProvider = pageItemProvider;
    this.appProvider = appProvider;
  }

  @Override
  public NotesListPageItem get() {
    return createInstance(pageItemProvider, appProvider);
  }

  public static NotesListPageItemCreator newFactory(Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> appProvider) {
    return new NotesListPageItemCreator(pageItemProvider, appProvider);
  }

  /**
   * Works without a factory instance and calls get() once on each provider.
   */
  public static NotesListPageItem createInstance(Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> appProvider) {
    return new NotesListPageItem(pageItemProvider.get(), appProvider.get());
  }
}
