/*
 * Supplies a new CustomEntitiesListPageItemBuilder on each get call as a Dagger Factory. It passes
 * the stored provider of CustomEntitiesListPageItem to the builder's constructor.
 */
package de.elmenex.messeapp.core.pageitem.list.customentity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomEntitiesListPageItemBuilderFactory implements  Factory<CustomEntitiesListPageItemBuilder> {
  private final Provider<CustomEntitiesListPageItem> builderProvider;

  public CustomEntitiesListPageItemBuilderFactory(
      Provider<CustomEntitiesListPageItem> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public CustomEntitiesListPageItemBuilder createInstance() {
    return newInstance(builderProvider);
  }

  public static CustomEntitiesListPageItemBuilder newInstance(
      Provider<CustomEntitiesListPageItem> builderProvider) {
    // The provider is passed without calling get, so creating a builder creates no page item.
    return new CustomEntitiesListPageItemBuilder(builderProvider);
  }

  public static CustomEntitiesListPageItemBuilderFactory create(
      Provider<CustomEntitiesListPageItem> builderProvider) {
    // Only stores the provider; nothing is resolved until get runs.
    return new CustomEntitiesListPageItemBuilderFactory(builderProvider);
  }

  @Override
  public CustomEntitiesListPageItemBuilder get() {
    return createInstance();
  }
}
