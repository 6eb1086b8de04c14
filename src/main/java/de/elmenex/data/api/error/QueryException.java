/*
 * Unchecked like DataException, and unrelated to it in the type hierarchy.
 */
package de.elmenex.data.api.error;

public class QueryException extends RuntimeException {

    public QueryException(String message) {
        super(message);
    }

}
