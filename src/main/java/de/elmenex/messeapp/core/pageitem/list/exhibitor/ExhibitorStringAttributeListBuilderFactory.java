/*
 * Dagger factory for ExhibitorStringAttributeListBuilder. It keeps the page item provider and
 * hands it to a new builder on every get(), so each builder creates its items through that same
 * provider.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorStringAttributeListBuilderFactory implements Factory<ExhibitorStringAttributeListBuilder> {
  private final Provider<ExhibitorStringAttributeListPageItem> provider;

  public ExhibitorStringAttributeListBuilderFactory(
      Provider<ExhibitorStringAttributeListPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public ExhibitorStringAttributeListBuilder get() {
    return createInstance(provider);
  }

  public static ExhibitorStringAttributeListBuilderFactory create(
      Provider<ExhibitorStringAttributeListPageItem> provider) {
    return new ExhibitorStringAttributeListBuilderFactory(provider);
  }

  public static ExhibitorStringAttributeListBuilder createInstance(
      Provider<ExhibitorStringAttributeListPageItem> provider) {
    // Can call the package-private constructor because this class shares its package, and being
    // public it lets code elsewhere create builders.
    return new ExhibitorStringAttributeListBuilder(provider);
  }
}
