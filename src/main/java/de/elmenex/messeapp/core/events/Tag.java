/*
 * Holds a single string in a public value field set by the constructor.
 */
package de.elmenex.messeapp.core.events;

public class Tag {

  public String value;

  public Tag(String value) {
    this.value = value;
  }

}
