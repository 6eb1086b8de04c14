/*
 * Supplies the ListEngine view of a page item: get() asks pageItemProvider for a PageItem,
 * PageItemCaster casts it, and the result is checked for null.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.pageitem.PageItem;

import de.elmenex.module.android.listengine.api.ListEngine;

import javax.inject.Provider;

public final class ListItemFactory implements dagger.internal.Factory<ListEngine<?>> {
  private final PageItemCaster listModule;

  private final Provider<PageItem> pageItemProvider;

  public ListItemFactory(PageItemCaster listModule, Provider<PageItem> pageItemProvider) {
    this.listModule = listModule;
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public ListEngine<?> get() {
    return createListItem();
  }

  public ListEngine<?> createListItem() {
    return createListItemFrom(listModule, pageItemProvider);
  }

  public static ListEngine<?> createListItemFrom(
      PageItemCaster listModule,
      Provider<PageItem> pageItemProvider) {
    return requireListItem(listModule, pageItemProvider.get());
  }

  /**
   * Static creation helper with the same effect as calling the constructor.
   */
  public static ListItemFactory newListItemFactory(
      PageItemCaster listModule,
      Provider<PageItem> pageItemProvider) {
    return new ListItemFactory(listModule, pageItemProvider);
  }

  /**
   * asListItem casts without a check, so a PageItem that is not a ListEngine fails with
   * ClassCastException before the null check is reached. The null check only fails when the
   * provider yields null, because casting null gives null.
   */
  public static ListEngine<?> requireListItem(PageItemCaster instance, PageItem pageItem) {
    return dagger.internal.Preconditions.checkNotNull(instance.asListItem(pageItem), "Cannot return null from a non-@Nullable @Provides method");
  }
}
