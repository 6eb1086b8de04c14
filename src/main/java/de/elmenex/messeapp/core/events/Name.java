/*
 * Holds a single string in a public value field set at construction.
 */
package de.elmenex.messeapp.core.events;

public class Name {

  public String value;

  public Name(String value) {
    this.value = value;
  }


}
