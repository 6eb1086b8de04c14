/*
 * Pairs a mutable timestamp with a validity flag, both as public fields.
 */
package de.elmenex.data.api;

public class Timestamped {

    public long timestamp;
    public boolean valid;

    public Timestamped(long timestamp, boolean valid) {
        this.timestamp = timestamp;
        this.valid = valid;
    }
}
