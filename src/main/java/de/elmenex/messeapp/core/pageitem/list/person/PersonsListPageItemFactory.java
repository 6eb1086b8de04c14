/*
 * Builds PersonsListPageItem instances for Dagger from a PageItemManager provider and a
 * SponsorBannerProvider provider. get, provide and provideInstance form one chain that resolves
 * both providers and passes the results to the item's constructor.
 */
package de.elmenex.messeapp.core.pageitem.list.person;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class PersonsListPageItemFactory implements dagger.internal.Factory<PersonsListPageItem> {
  /**
   * Supplies the PageItemManager that becomes the item's first constructor argument.
   */
  private final Provider<PageItemManager> contextProvider;

  private final Provider<SponsorBannerProvider> servicesProvider;

  @Override
  public PersonsListPageItem get() {
    return provide();
  }

  public PersonsListPageItemFactory(
      Provider<PageItemManager> contextProvider,
      Provider<SponsorBannerProvider> servicesProvider) {
    this.contextProvider = contextProvider;
    this.servicesProvider = servicesProvider;
  }

  /**
   * Each call creates a new item and resolves both providers again at that moment.
   */
  public PersonsListPageItem provide() {
    return provideInstance(contextProvider, servicesProvider);
  }

  public static PersonsListPageItem provideInstance(
      Provider<PageItemManager> contextProvider,
      Provider<SponsorBannerProvider> servicesProvider) {
    return new PersonsListPageItem(contextProvider.get(), servicesProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get or provide is called.
   */
  public static PersonsListPageItemFactory create(
      Provider<PageItemManager> contextProvider,
      Provider<SponsorBannerProvider> servicesProvider) {
    return new PersonsListPageItemFactory(contextProvider, servicesProvider);
  }
}
