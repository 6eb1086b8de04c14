/*
 * Pairs a sync-package UpdateResult state with a Throwable; the state type is fully qualified
 * because it shares this class's simple name.
 */
package de.elmenex.messeapp.core.events.update;

public class UpdateResult {
    public de.elmenex.messeapp.core.update.sync.UpdateResult state;
    public Throwable error;
}
