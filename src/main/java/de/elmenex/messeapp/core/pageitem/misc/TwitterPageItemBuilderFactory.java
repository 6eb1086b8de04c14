/*
 * Dagger factory holding the TwitterPageItem provider. get and createBuilder wrap it in a new
 * TwitterPageItemBuilder on each call, and the static create and newBuilder do the same without an
 * instance.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwitterPageItemBuilderFactory implements Factory<TwitterPageItemBuilder> {
  private final Provider<TwitterPageItem> provider;

  @Override
  public TwitterPageItemBuilder get() {
    return createBuilder();
  };

  public TwitterPageItemBuilderFactory(Provider<TwitterPageItem> provider) {
    this.provider = provider;
  }

  public TwitterPageItemBuilder createBuilder() {
    return newBuilder(provider);
  }

  public static TwitterPageItemBuilder newBuilder(Provider<TwitterPageItem> provider) {
    return new TwitterPageItemBuilder(provider);
  }

  public static TwitterPageItemBuilderFactory create(Provider<TwitterPageItem> provider) {
    return new TwitterPageItemBuilderFactory(provider);
  }
}
