package de.elmenex.messeapp.core.events.update;

import de.elmenex.messeapp.core.update.model.UpdateState;

/**
 * error stays null unless it is assigned, and nothing ties it to state.
 */
public class UpdateResult {
    public UpdateState     state;
    public Throwable error;
}
