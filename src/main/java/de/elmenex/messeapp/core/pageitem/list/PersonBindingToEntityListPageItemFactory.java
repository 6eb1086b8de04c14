/*
 * Dagger factory for PersonBindingToEntityListPageItem. Each get() runs createInstance() and then
 * the static newInstance(), which resolves both providers and builds a fresh item from the
 * PageItemManager and SponsorBannerProvider they return. create() only wraps the two providers,
 * and nothing is resolved until get() is called.
 */
package de.elmenex.messeapp.core.pageitem.list;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class PersonBindingToEntityListPageItemFactory implements Factory<PersonBindingToEntityListPageItem> {
  private final Provider<PageItemManager> pageItemProvider;
  /**
   * Supplies the SponsorBannerProvider, the item's second constructor argument.
   */
  private final Provider<SponsorBannerProvider> contextProvider;

  public PersonBindingToEntityListPageItemFactory(Provider<PageItemManager> pageItemProvider, Provider<SponsorBannerProvider> contextProvider) {
      this.pageItemProvider = pageItemProvider;
      this.contextProvider = contextProvider;
  }

  @Override
  public PersonBindingToEntityListPageItem get() {
    return createInstance();
  }

  public PersonBindingToEntityListPageItem createInstance() {
      return newInstance(pageItemProvider, contextProvider);
  }

  public static PersonBindingToEntityListPageItem newInstance(Provider<PageItemManager> pageItemProvider, Provider<SponsorBannerProvider> contextProvider) {
      // Both providers are asked again on every call, manager first, then banner provider.
      return new PersonBindingToEntityListPageItem(pageItemProvider.get(), contextProvider.get());
  }

  public static PersonBindingToEntityListPageItemFactory create(Provider<PageItemManager> pageItemProvider, Provider<SponsorBannerProvider> contextProvider) {
      return new PersonBindingToEntityListPageItemFactory(pageItemProvider, contextProvider);
  }
}
