/*
 * Wraps a boolean fixed at construction and read back through isVisible.
 */
package de.elmenex.messeapp.core.events;

public class VisibilityFlag {

    private boolean visible;

    public VisibilityFlag(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
