/*
 * Lists the possible outcomes of an update run, from success to offline.
 */
package de.elmenex.messeapp.core.update.sync;

public enum UpdateResult {
    SUCCESS,
    CANCELED,
    ERROR,
    FILE_ERROR,
    OFFLINE
}
