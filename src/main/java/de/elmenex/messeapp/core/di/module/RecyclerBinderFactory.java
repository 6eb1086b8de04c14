/*
 * Supplies the ItemEventListener view of the current page item: each get() pulls a PageItem from
 * pageItemProvider and passes it to PageItemCaster.asRecyclerBinder.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.pageitem.PageItem;

import de.elmenex.module.android.listengine.recycler.ItemEventListener;

import javax.inject.Provider;

public final class RecyclerBinderFactory implements dagger.internal.Factory<ItemEventListener<?>> {
  private final PageItemCaster listModule;

  private final Provider<PageItem> pageItemProvider;

  public RecyclerBinderFactory(PageItemCaster listModule, Provider<PageItem> pageItemProvider) {
    this.listModule = listModule;
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public ItemEventListener<?> get() {
    return createRecyclerBinder();
  }

  public ItemEventListener<?> createRecyclerBinder() {
    return createRecyclerBinderFrom(listModule, pageItemProvider);
  }

  /**
   * No null check, unlike ListItemFactory: when the page item does not implement
   * ItemEventListener, null reaches the caller, so injection sites must accept null.
   */
  public static ItemEventListener<?> castRecyclerBinder(PageItemCaster instance, PageItem pageItem) {
    return instance.asRecyclerBinder(pageItem);
  }

  public static ItemEventListener<?> createRecyclerBinderFrom(
      PageItemCaster listModule,
      Provider<PageItem> pageItemProvider) {
    return castRecyclerBinder(listModule, pageItemProvider.get());
  }

  /**
   * Static helper with the same effect as calling the constructor.
   */
  public static RecyclerBinderFactory newRecyclerBinderFactory(
      PageItemCaster listModule,
      Provider<PageItem> pageItemProvider) {
    return new RecyclerBinderFactory(listModule, pageItemProvider);
  }
}
