/*
 * Carries one string in a public value field set by the constructor.
 */
package de.elmenex.messeapp.core.events;

public class Label {

  public String value;

  public Label(String value) {
    this.value = value;
  }

}
