/*
 * Dagger factory that makes ActivityPageItemBuilder objects, each bound to the ActivityPageItem
 * provider given at creation. Both get() and the static newBuilder construct a new builder on
 * every call, so builders are never shared between callers.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityPageItemBuilderFactory implements Factory<ActivityPageItemBuilder> {
  private final Provider<ActivityPageItem> provider;

  public ActivityPageItemBuilderFactory(Provider<ActivityPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public ActivityPageItemBuilder get() {
    return newBuilder(provider);
  }

  /**
   * Static path used by get(); it lets callers build without a factory object while still passing
   * in the provider.
   */
  public static ActivityPageItemBuilder newBuilder(Provider<ActivityPageItem> provider) {
    return new ActivityPageItemBuilder(provider);
  }

  public static ActivityPageItemBuilderFactory create(Provider<ActivityPageItem> provider) {
    return new ActivityPageItemBuilderFactory(provider);
  }
}
