/*
 * Dagger factory for OptionsPageItemBuilder. It holds the OptionsPageItem provider from creation,
 * and get() calls newBuilder, which returns a new builder on every call.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionsPageItemBuilderFactory implements Factory<OptionsPageItemBuilder> {
  private final Provider<OptionsPageItem> provider;

  public OptionsPageItemBuilderFactory(Provider<OptionsPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public OptionsPageItemBuilder get() {
    return newBuilder(provider);
  }

  public static OptionsPageItemBuilder newBuilder(Provider<OptionsPageItem> provider) {
    return new OptionsPageItemBuilder(provider);
  }

  public static OptionsPageItemBuilderFactory create(Provider<OptionsPageItem> provider) {
    return new OptionsPageItemBuilderFactory(provider);
  }
}
