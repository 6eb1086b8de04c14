/*
 * Wraps a Labeled item fixed at construction and read back through getItem.
 */
package de.elmenex.messeapp.core.events;

import de.elmenex.data.api.Labeled;

public class ItemWrapper {

  private Labeled item;

  public ItemWrapper(Labeled item) {
    this.item = item;
  }

  public Labeled getItem() {
    return item;
  }
}
