/*
 * Injection factory for ChildCountNavigationPageItem that keeps a PageItemManager provider. get
 * and provideItem both end in newItem, which calls the provider once per item and hands the
 * manager to the item's constructor; create wraps a provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class ChildCountNavigationPageItemFactory implements dagger.internal.Factory<ChildCountNavigationPageItem> {
  private final Provider<PageItemManager> lookupProvider;

  public ChildCountNavigationPageItemFactory(Provider<PageItemManager> lookupProvider) {
    this.lookupProvider = lookupProvider;
  }

  @Override
  public ChildCountNavigationPageItem get() {
    return provideItem();
  }

  public ChildCountNavigationPageItem provideItem() {
    return newItem(lookupProvider);
  }

  public static ChildCountNavigationPageItem newItem(Provider<PageItemManager> lookup) {
    return new ChildCountNavigationPageItem(lookup.get());
  }

  @SuppressWarnings("unchecked")
  public static ChildCountNavigationPageItemFactory create(Provider<PageItemManager> lookupProvider) {
    return new ChildCountNavigationPageItemFactory(lookupProvider);
  }
}
