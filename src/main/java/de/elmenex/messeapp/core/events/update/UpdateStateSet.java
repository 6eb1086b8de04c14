package de.elmenex.messeapp.core.events.update;

import de.elmenex.messeapp.core.update.model.UpdateState;

import java.util.EnumSet;

public class UpdateStateSet {
    public EnumSet<UpdateState> states;

    /**
     * Stores the passed set reference directly, so later changes to that set show here.
     */
    public UpdateStateSet(EnumSet<UpdateState> states) {
        this.states = states;
    }
}
