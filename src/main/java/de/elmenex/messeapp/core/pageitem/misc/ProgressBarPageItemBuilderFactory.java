/*
 * Dagger factory for ProgressBarPageItemBuilder. It keeps one item provider, and each get or
 * createBuilder call makes a new builder bound to it. The static newBuilder and create allow the
 * same without an existing factory instance.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressBarPageItemBuilderFactory implements Factory<ProgressBarPageItemBuilder> {
  private final Provider<ProgressBarPageItem> provider;

  @Override
  public ProgressBarPageItemBuilder get() {
    return createBuilder();
  };

  public ProgressBarPageItemBuilderFactory(Provider<ProgressBarPageItem> provider) {
    this.provider = provider;
  }

  public ProgressBarPageItemBuilder createBuilder() {
    return newBuilder(provider);
  }

  public static ProgressBarPageItemBuilder newBuilder(Provider<ProgressBarPageItem> provider) {
    return new ProgressBarPageItemBuilder(provider);
  }

  public static ProgressBarPageItemBuilderFactory create(Provider<ProgressBarPageItem> provider) {
    return new ProgressBarPageItemBuilderFactory(provider);
  }
}
