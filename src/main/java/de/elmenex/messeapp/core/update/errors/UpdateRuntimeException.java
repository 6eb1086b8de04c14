package de.elmenex.messeapp.core.update.errors;

/**
 * Unchecked exception signalling that the update of entities cannot proceed.
 */

public class UpdateRuntimeException extends RuntimeException {
    /**
     * Keeps only the message; no cause is attached to this exception.
     */
    public UpdateRuntimeException(String message) {
        super(message);
    }

}
