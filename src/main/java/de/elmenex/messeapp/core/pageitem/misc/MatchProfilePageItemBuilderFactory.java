/*
 * Dagger factory that makes MatchProfilePageItemBuilder objects bound to the MatchProfilePageItem
 * provider given at creation. get() uses the static newBuilder, so a new builder is constructed on
 * each call and none is cached.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchProfilePageItemBuilderFactory implements Factory<MatchProfilePageItemBuilder> {
  private final Provider<MatchProfilePageItem> provider;

  public MatchProfilePageItemBuilderFactory(Provider<MatchProfilePageItem> provider) {
    this.provider = provider;
  }

  @Override
  public MatchProfilePageItemBuilder get() {
    return newBuilder(provider);
  }

  public static MatchProfilePageItemBuilder newBuilder(Provider<MatchProfilePageItem> provider) {
    return new MatchProfilePageItemBuilder(provider);
  }

  public static MatchProfilePageItemBuilderFactory create(Provider<MatchProfilePageItem> provider) {
    return new MatchProfilePageItemBuilderFactory(provider);
  }
}
