/*
 * Injection factory that makes a FlexibleNavigationPageItemBuilder from a stored
 * FlexibleNavigationPageItem provider. get goes through provideBuilder to the static newBuilder,
 * which passes the provider to the builder's constructor. create wraps a provider in a new
 * factory, and newBuilder serves callers that have no factory.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import javax.inject.Provider;

public final class FlexibleNavigationPageItemBuilderFactory implements dagger.internal.Factory<FlexibleNavigationPageItemBuilder> {
  private final Provider<FlexibleNavigationPageItem> pageItemProvider;

  public FlexibleNavigationPageItemBuilderFactory(Provider<FlexibleNavigationPageItem> pageItemProvider) {
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public FlexibleNavigationPageItemBuilder get() {
    return provideBuilder();
  }

  public FlexibleNavigationPageItemBuilder provideBuilder() {
    return newBuilder(pageItemProvider);
  }

  public static FlexibleNavigationPageItemBuilder newBuilder(Provider<FlexibleNavigationPageItem> pageItemProvider) {
    return new FlexibleNavigationPageItemBuilder(pageItemProvider);
  }

  @SuppressWarnings("unchecked")
  public static FlexibleNavigationPageItemBuilderFactory create(Provider<FlexibleNavigationPageItem> pageItemProvider) {
    return new FlexibleNavigationPageItemBuilderFactory(pageItemProvider);
  }
}
