/*
 * Dagger factory that makes a new DynamicDetailPageBuilder on every get, passing in the stored
 * Provider of page items; create only wraps the provider, and newInstance builds without a
 * factory.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicDetailPageBuilderFactory
        implements Factory<DynamicDetailPageBuilder> {
  private final Provider<DynamicDetailPageItem> provider;

  public DynamicDetailPageBuilderFactory(Provider<DynamicDetailPageItem> provider) {

    this.provider = provider;
  }

  @Override
  public DynamicDetailPageBuilder get() {
    // A fresh builder per call keeps one caller's detail page id out of another caller's build.
    return newInstance(provider);
  }

  public static DynamicDetailPageBuilder newInstance(
      Provider<DynamicDetailPageItem> provider) {
    return new DynamicDetailPageBuilder(provider);
  }

  public static DynamicDetailPageBuilderFactory create(
      Provider<DynamicDetailPageItem> provider) {
    return new DynamicDetailPageBuilderFactory(provider);
  }
}
