package de.elmenex.messeapp.core.update.errors;

/**
 * Signals that the update of entities failed.
 */

public class UpdateException extends Exception {
}
