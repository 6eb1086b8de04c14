/*
 * Dagger factory that makes PageNotAvailablePageItemBuilder objects from the
 * PageNotAvailablePageItem provider stored at creation. get() and the static newBuilder both
 * return a new builder per call, so callers never share builder state.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageNotAvailablePageItemBuilderFactory implements Factory<PageNotAvailablePageItemBuilder> {
  private final Provider<PageNotAvailablePageItem> provider;

  public PageNotAvailablePageItemBuilderFactory(Provider<PageNotAvailablePageItem> provider) {
    this.provider = provider;
  }

  @Override
  public PageNotAvailablePageItemBuilder get() {
    return newBuilder(provider);
  }

  public static PageNotAvailablePageItemBuilder newBuilder(Provider<PageNotAvailablePageItem> provider) {
    return new PageNotAvailablePageItemBuilder(provider);
  }

  public static PageNotAvailablePageItemBuilderFactory create(Provider<PageNotAvailablePageItem> provider) {
    return new PageNotAvailablePageItemBuilderFactory(provider);
  }
}
