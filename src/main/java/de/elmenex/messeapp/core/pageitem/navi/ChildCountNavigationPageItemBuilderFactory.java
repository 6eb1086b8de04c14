/*
 * Injection factory that makes a ChildCountNavigationPageItemBuilder from a stored
 * ChildCountNavigationPageItem provider. get goes through provideBuilder to the static newBuilder,
 * which passes that provider to the builder's constructor. create wraps a provider in a new
 * factory, and newBuilder can be called directly without one.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import javax.inject.Provider;

public final class ChildCountNavigationPageItemBuilderFactory implements dagger.internal.Factory<ChildCountNavigationPageItemBuilder> {
  private final Provider<ChildCountNavigationPageItem> pageItemProvider;

  public ChildCountNavigationPageItemBuilderFactory(Provider<ChildCountNavigationPageItem> pageItemProvider) {
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public ChildCountNavigationPageItemBuilder get() {
    return provideBuilder();
  }

  public ChildCountNavigationPageItemBuilder provideBuilder() {
    return newBuilder(pageItemProvider);
  }

  public static ChildCountNavigationPageItemBuilder newBuilder(Provider<ChildCountNavigationPageItem> pageItemProvider) {
    return new ChildCountNavigationPageItemBuilder(pageItemProvider);
  }

  @SuppressWarnings("unchecked")
  public static ChildCountNavigationPageItemBuilderFactory create(Provider<ChildCountNavigationPageItem> pageItemProvider) {
    return new ChildCountNavigationPageItemBuilderFactory(pageItemProvider);
  }
}
