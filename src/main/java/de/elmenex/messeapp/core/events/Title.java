/*
 * Carries one string in a public value field set at construction.
 */
package de.elmenex.messeapp.core.events;

public class Title {

  public String value;

  public Title(String value) {
    this.value = value;
  }

}
