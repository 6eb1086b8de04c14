/*
 * Dagger-style factory that creates a new HallplanPageItem on each get(). The PageItemManager is
 * taken from its provider at that moment.
 */
package de.elmenex.messeapp.core.hallplan;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class HallplanPageItemFactory implements Factory<HallplanPageItem> {
  private final Provider<PageItemManager> pageProvider;

  public HallplanPageItemFactory(Provider<PageItemManager> pageProvider) {
    this.pageProvider = pageProvider;
  }

  @Override
  public HallplanPageItem get() {
    return provide();
  }

  public HallplanPageItem provide() {
    return provideInstance(pageProvider);
  }

  public static HallplanPageItem provideInstance(Provider<PageItemManager> pageProvider) {
    // Unlike HallplanPageFactory, the provider is resolved here, so each call asks it for a
    // PageItemManager once before constructing the item.
    return new HallplanPageItem(pageProvider.get());
  }

  public static HallplanPageItemFactory create(Provider<PageItemManager> pageProvider) {
    return new HallplanPageItemFactory(pageProvider);
  }
}
