/*
 * Holds a set of sync UpdateResult states in a public field, storing the very EnumSet passed in.
 */
package de.elmenex.messeapp.core.events.update;

import de.elmenex.messeapp.core.update.sync.UpdateResult;

import java.util.EnumSet;

public class UpdateStateSet {
    public EnumSet<UpdateResult> states;

    public UpdateStateSet(EnumSet<UpdateResult> states) {
        this.states = states;
    }
}
