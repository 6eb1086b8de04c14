/*
 * Supplies the QueryListener view of the current page item: each get() pulls a PageItem from
 * pageItemProvider and passes it to PageItemCaster.asRecyclerItem.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.pageitem.PageItem;

import de.elmenex.module.android.listengine.recycler.QueryListener;

import javax.inject.Provider;

public final class RecyclerViewItemFactory implements dagger.internal.Factory<QueryListener> {
  private final PageItemCaster listModule;

  private final Provider<PageItem> pageItemProvider;

  public RecyclerViewItemFactory(PageItemCaster listModule, Provider<PageItem> pageItemProvider) {
    this.listModule = listModule;
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public QueryListener get() {
    return createRecyclerItem();
  }

  public QueryListener createRecyclerItem() {
    return createRecyclerItemFrom(listModule, pageItemProvider);
  }

  /**
   * Returns null when the page item does not implement QueryListener, since no null check follows
   * the cast here.
   */
  public static QueryListener castRecyclerItem(PageItemCaster instance, PageItem pageItem) {
    return instance.asRecyclerItem(pageItem);
  }

  public static QueryListener createRecyclerItemFrom(
      PageItemCaster listModule,
      Provider<PageItem> pageItemProvider) {
    return castRecyclerItem(listModule, pageItemProvider.get());
  }

  /**
   * Static helper with the same effect as calling the constructor.
   */
  public static RecyclerViewItemFactory newRecyclerItemFactory(
      PageItemCaster listModule,
      Provider<PageItem> pageItemProvider) {
    return new RecyclerViewItemFactory(listModule, pageItemProvider);
  }
}
