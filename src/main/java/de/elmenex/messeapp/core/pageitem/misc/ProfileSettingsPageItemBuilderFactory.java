/*
 * Dagger factory that makes ProfileSettingsPageItemBuilder objects from the
 * ProfileSettingsPageItem provider given at creation. get() calls the static newBuilder, so a new
 * builder is constructed on each request and none is cached.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSettingsPageItemBuilderFactory implements Factory<ProfileSettingsPageItemBuilder> {
  private final Provider<ProfileSettingsPageItem> provider;

  public ProfileSettingsPageItemBuilderFactory(Provider<ProfileSettingsPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public ProfileSettingsPageItemBuilder get() {
    return newBuilder(provider);
  }

  public static ProfileSettingsPageItemBuilder newBuilder(Provider<ProfileSettingsPageItem> provider) {
    return new ProfileSettingsPageItemBuilder(provider);
  }

  /**
   * Static creation point that wraps the provider in a new factory.
   */
  public static ProfileSettingsPageItemBuilderFactory create(
      Provider<ProfileSettingsPageItem> provider) {
    return new ProfileSettingsPageItemBuilderFactory(provider);
  }
}
