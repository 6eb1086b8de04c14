/*
 * Dagger factory that makes ExternalLinkPageItemBuilder objects with the ExternalLinkPageItem
 * provider stored at creation. get() and newBuilder both construct a new builder on each call, so
 * each builder keeps its own url.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalLinkPageItemBuilderFactory implements Factory<ExternalLinkPageItemBuilder> {
  private final Provider<ExternalLinkPageItem> provider;

  public ExternalLinkPageItemBuilderFactory(Provider<ExternalLinkPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public ExternalLinkPageItemBuilder get() {
    return newBuilder(provider);
  }

  public static ExternalLinkPageItemBuilder newBuilder(Provider<ExternalLinkPageItem> provider) {
    return new ExternalLinkPageItemBuilder(provider);
  }

  public static ExternalLinkPageItemBuilderFactory create(Provider<ExternalLinkPageItem> provider) {
    return new ExternalLinkPageItemBuilderFactory(provider);
  }
}
