/*
 * Supplies the ItemClickListener view of the current page item: each get() pulls a PageItem from
 * pageItemProvider and passes it to PageItemCaster.asRecyclerCell.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.pageitem.PageItem;

import de.elmenex.module.android.listengine.recycler.ItemClickListener;

import javax.inject.Provider;

public final class RecyclerCellFactory implements dagger.internal.Factory<ItemClickListener<?>> {
  private final PageItemCaster listModule;

  private final Provider<PageItem> pageItemProvider;

  public RecyclerCellFactory(PageItemCaster listModule, Provider<PageItem> pageItemProvider) {
    this.listModule = listModule;
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public ItemClickListener<?> get() {
    return createRecyclerCell();
  }

  public ItemClickListener<?> createRecyclerCell() {
    return createRecyclerCellFrom(listModule, pageItemProvider);
  }

  /**
   * The result is not checked for null: a page item that does not implement ItemClickListener
   * yields null, and the caller must handle that.
   */
  public static ItemClickListener<?> castRecyclerCell(PageItemCaster instance, PageItem pageItem) {
    return instance.asRecyclerCell(pageItem);
  }

  public static ItemClickListener<?> createRecyclerCellFrom(
      PageItemCaster listModule,
      Provider<PageItem> pageItemProvider) {
    return castRecyclerCell(listModule, pageItemProvider.get());
  }

  /**
   * Static helper with the same effect as calling the constructor.
   */
  public static RecyclerCellFactory newRecyclerCellFactory(
      PageItemCaster listModule,
      Provider<PageItem> pageItemProvider) {
    return new RecyclerCellFactory(listModule, pageItemProvider);
  }
}
