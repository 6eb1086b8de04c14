/*
 * Stateless Dagger factory: get returns a new PersonDetailsPageItem each time, and create always
 * returns the one shared factory instance.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

public final class PersonDetailsPageItemFactory
        implements Factory<PersonDetailsPageItem> {
  @Override
  public PersonDetailsPageItem get() {
    return newInstance();
  }

  public static PersonDetailsPageItem newInstance() {
    return new PersonDetailsPageItem();
  }

  public static PersonDetailsPageItemFactory create() {
    return INSTANCE;
  }

  /**
   * Created once, when the class is initialized.
   */
  private static final PersonDetailsPageItemFactory INSTANCE =
      new PersonDetailsPageItemFactory();
}
