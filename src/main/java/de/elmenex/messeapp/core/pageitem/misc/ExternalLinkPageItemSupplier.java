/*
 * Stateless Dagger factory for ExternalLinkPageItem. getInstance() always gives the shared
 * INSTANCE, and get() and newItem() return a new item on every call.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class ExternalLinkPageItemSupplier implements Factory<ExternalLinkPageItem> {
  private static final ExternalLinkPageItemSupplier INSTANCE = new ExternalLinkPageItemSupplier();

  @Override
  public ExternalLinkPageItem get() {
    return newItem();
  }

  public static ExternalLinkPageItem newItem() {
    return new ExternalLinkPageItem();
  }

  public static ExternalLinkPageItemSupplier getInstance() {
    return INSTANCE;
  }
}
