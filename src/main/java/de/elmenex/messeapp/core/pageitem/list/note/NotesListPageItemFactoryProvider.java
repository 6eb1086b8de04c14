/*
 * Supplies NotesListPageItemFactory to Dagger. Each get() builds a new factory around the stored
 * page item provider, and the static newFactory and createInstance give the same wiring without an
 * instance.
 */
package de.elmenex.messeapp.core.pageitem.list.note;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesListPageItemFactoryProvider implements Factory<NotesListPageItemFactory> {
  /**
   * Handed on as it is and not resolved here.
   */
  private final Provider<NotesListPageItem> provider;

  public NotesListPageItemFactoryProvider(Provider<NotesListPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public NotesListPageItemFactory get() {
    return createInstance(provider);
  }

  public static NotesListPageItemFactoryProvider newFactory(
      Provider<NotesListPageItem> provider) {
    return new NotesListPageItemFactoryProvider(provider);
  }

  public static NotesListPageItemFactory createInstance(
      Provider<NotesListPageItem> provider) {
    return new NotesListPageItemFactory(provider);
  }
}
