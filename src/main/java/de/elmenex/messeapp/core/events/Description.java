/*
 * Carries one string in a public value field set at construction.
 */
package de.elmenex.messeapp.core.events;

public class Description {

  public String value;

  public Description(String value) {
    this.value = value;
  }

}
