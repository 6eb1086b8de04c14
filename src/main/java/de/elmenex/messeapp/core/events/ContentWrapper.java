/*
 * Holds one EventEntry in a public field that can be reassigned, set by the constructor.
 */
package de.elmenex.messeapp.core.events;

import de.elmenex.messeapp.core.realm.u.EventEntry;

public class ContentWrapper {

  public EventEntry content;

  public ContentWrapper(EventEntry content) {
    this.content = content;
  }

}
