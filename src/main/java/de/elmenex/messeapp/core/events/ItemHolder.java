/*
 * Keeps a Labeled key in a private field, with no accessor for it.
 */
package de.elmenex.messeapp.core.events;

import de.elmenex.data.api.Labeled;

public class ItemHolder {

    private Labeled key;

    public ItemHolder(Labeled key) {
        this.key = key;
    }
}
