/*
 * Empty class with no state; only its type tells instances apart.
 */
package de.elmenex.messeapp.core.events;

public class Row {
}
