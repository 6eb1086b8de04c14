/*
 * Dagger factory for MatchInterestsPageItemBuilder. It keeps the MatchInterestsPageItem provider
 * given at creation, and each get() goes through newBuilder, so each caller gets a new builder
 * with its own argument Bundle.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchInterestsPageItemBuilderFactory implements Factory<MatchInterestsPageItemBuilder> {
  private final Provider<MatchInterestsPageItem> provider;

  public MatchInterestsPageItemBuilderFactory(Provider<MatchInterestsPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public MatchInterestsPageItemBuilder get() {
    return newBuilder(provider);
  }

  public static MatchInterestsPageItemBuilder newBuilder(Provider<MatchInterestsPageItem> provider) {
    return new MatchInterestsPageItemBuilder(provider);
  }

  public static MatchInterestsPageItemBuilderFactory create(Provider<MatchInterestsPageItem> provider) {
    return new MatchInterestsPageItemBuilderFactory(provider);
  }
}
