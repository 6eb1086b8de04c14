/*
 * Checked exception whose only content is the message passed to its constructor.
 */
package de.elmenex.messeapp.core.exceptions;

public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
