/*
 * Stateless Dagger factory for PdfPageItem. getInstance() returns the shared INSTANCE, and get()
 * and newItem() return a new item on every call.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class PdfPageItemSupplier implements Factory<PdfPageItem> {
  private static final PdfPageItemSupplier INSTANCE = new PdfPageItemSupplier();

  @Override
  public PdfPageItem get() {
    return newItem();
  }

  public static PdfPageItem newItem() {
    return new PdfPageItem();
  }

  public static PdfPageItemSupplier getInstance() {
    return INSTANCE;
  }
}
