/*
 * Stateless Dagger factory for WebViewPageItem. getInstance() returns the shared INSTANCE, and
 * each get() or newItem() call returns a new item.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class WebViewPageItemSupplier implements Factory<WebViewPageItem> {
  private static final WebViewPageItemSupplier INSTANCE = new WebViewPageItemSupplier();

  @Override
  public WebViewPageItem get() {
    return newItem();
  }

  public static WebViewPageItem newItem() {
    return new WebViewPageItem();
  }

  public static WebViewPageItemSupplier getInstance() {
    return INSTANCE;
  }
}
