/*
 * Dagger factory for PdfPageItemBuilder. It holds the PdfPageItem provider from creation, and each
 * get() goes through newBuilder, which returns a new builder.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfPageItemBuilderFactory implements Factory<PdfPageItemBuilder> {
  private final Provider<PdfPageItem> provider;

  public PdfPageItemBuilderFactory(Provider<PdfPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public PdfPageItemBuilder get() {
    return newBuilder(provider);
  }

  public static PdfPageItemBuilder newBuilder(Provider<PdfPageItem> provider) {
    return new PdfPageItemBuilder(provider);
  }

  public static PdfPageItemBuilderFactory create(Provider<PdfPageItem> provider) {
    return new PdfPageItemBuilderFactory(provider);
  }
}
