/*
 * Dagger factory that hands out AppSettingsPageItemBuilder objects bound to the
 * AppSettingsPageItem provider it was created with. get() calls the static newBuilder, so each
 * request gets a new builder.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsPageItemBuilderFactory implements Factory<AppSettingsPageItemBuilder> {
  private final Provider<AppSettingsPageItem> provider;

  public AppSettingsPageItemBuilderFactory(Provider<AppSettingsPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public AppSettingsPageItemBuilder get() {
    return newBuilder(provider);
  }

  public static AppSettingsPageItemBuilder newBuilder(Provider<AppSettingsPageItem> provider) {
    return new AppSettingsPageItemBuilder(provider);
  }

  /**
   * Static creation point that wraps a provider in a new factory, with no caching of earlier
   * factories.
   */
  public static AppSettingsPageItemBuilderFactory create(Provider<AppSettingsPageItem> provider) {
    return new AppSettingsPageItemBuilderFactory(provider);
  }
}
