/*
 * Wraps a boolean fixed at construction and read back through isEnabled.
 */
package de.elmenex.messeapp.core.events;

public class EnabledFlag {

    private boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
