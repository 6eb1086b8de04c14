/*
 * Dagger factory for RoutingDestinationListPageItemBuilder. get and the static newBuilder each
 * create a new builder around the stored page item provider, and createFactory wraps a provider in
 * a new factory.
 */
package de.elmenex.messeapp.core.pageitem.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingDestinationListPageItemBuilderFactory implements Factory<RoutingDestinationListPageItemBuilder> {
  /**
   * Passed unchanged to every builder this factory creates.
   */
  private final Provider<RoutingDestinationListPageItem> provider;

  public RoutingDestinationListPageItemBuilderFactory(Provider<RoutingDestinationListPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public RoutingDestinationListPageItemBuilder get() {
    return newBuilder(provider);
  }

  public static RoutingDestinationListPageItemBuilder newBuilder(Provider<RoutingDestinationListPageItem> provider) {
    return new RoutingDestinationListPageItemBuilder(provider);
  }

  public static RoutingDestinationListPageItemBuilderFactory createFactory(Provider<RoutingDestinationListPageItem> provider) {
    return new RoutingDestinationListPageItemBuilderFactory(provider);
  }
}
