/*
 * Carries one string in a public value field set at construction.
 */
package de.elmenex.messeapp.core.events;

public class Subtitle {

  public String value;

  public Subtitle(String value) {
    this.value = value;
  }

}
