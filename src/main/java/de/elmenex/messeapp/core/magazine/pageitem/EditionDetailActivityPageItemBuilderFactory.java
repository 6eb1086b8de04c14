/*
 * Dagger factory that makes a new EditionDetailActivityPageItemBuilder on each get from its stored
 * item provider. create wraps a provider in a factory, and newInstance builds a builder directly
 * without a factory instance.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionDetailActivityPageItemBuilderFactory implements Factory<EditionDetailActivityPageItemBuilder> {
  /**
   * Handed unchanged to each builder, so all builders from this factory share it as their item
   * source.
   */
  private final Provider<EditionDetailActivityPageItem> itemProvider;

  @Override
  public EditionDetailActivityPageItemBuilder get() {
    return this.provideBuilder();
  }

  public EditionDetailActivityPageItemBuilderFactory(Provider<EditionDetailActivityPageItem> itemProvider) {
    this.itemProvider = itemProvider;
  }

  public EditionDetailActivityPageItemBuilder provideBuilder() {
    return newInstance(itemProvider);
  }

  public static EditionDetailActivityPageItemBuilder newInstance(
      Provider<EditionDetailActivityPageItem> itemProvider) {
    return new EditionDetailActivityPageItemBuilder(itemProvider);
  }

  public static EditionDetailActivityPageItemBuilderFactory create(
      Provider<EditionDetailActivityPageItem> itemProvider) {
    return new EditionDetailActivityPageItemBuilderFactory(itemProvider);
  }
}
