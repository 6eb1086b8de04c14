/*
 * Injection factory that makes a NaviPageItemBuilder from a stored NaviPageItem provider. get,
 * provideBuilder and the static newBuilder all lead to the builder's constructor with that
 * provider, and create wraps a provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import javax.inject.Provider;

public final class NaviPageItemBuilderFactory implements dagger.internal.Factory<NaviPageItemBuilder> {
  private final Provider<NaviPageItem> pageItemProvider;

  public NaviPageItemBuilderFactory(Provider<NaviPageItem> pageItemProvider) {
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public NaviPageItemBuilder get() {
    return provideBuilder();
  }

  public NaviPageItemBuilder provideBuilder() {
    return newBuilder(pageItemProvider);
  }

  public static NaviPageItemBuilder newBuilder(Provider<NaviPageItem> pageItemProvider) {
    return new NaviPageItemBuilder(pageItemProvider);
  }

  @SuppressWarnings("unchecked")
  public static NaviPageItemBuilderFactory create(Provider<NaviPageItem> pageItemProvider) {
    return new NaviPageItemBuilderFactory(pageItemProvider);
  }
}
