/*
 * Stateless Dagger factory for PageNotAvailablePageItem. getInstance() always returns the one
 * INSTANCE, and each get() delegates to newItem(), which returns a new item.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class PageNotAvailablePageItemSupplier implements Factory<PageNotAvailablePageItem> {
  private static final PageNotAvailablePageItemSupplier INSTANCE = new PageNotAvailablePageItemSupplier();

  @Override
  public PageNotAvailablePageItem get() {
    return newItem();
  }

  public static PageNotAvailablePageItem newItem() {
    return new PageNotAvailablePageItem();
  }

  public static PageNotAvailablePageItemSupplier getInstance() {
    return INSTANCE;
  }
}
