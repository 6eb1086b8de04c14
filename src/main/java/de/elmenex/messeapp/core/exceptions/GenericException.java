/*
 * Checked exception that carries neither a message nor a cause.
 */
package de.elmenex.messeapp.core.exceptions;

public class GenericException extends Exception {
    public GenericException() { }
}
