/*
 * Unchecked, so it can be thrown without being declared.
 */
package de.elmenex.data.api.error;

public class DataException extends RuntimeException {

    public DataException(String message) {
        super(message);
    }

}
