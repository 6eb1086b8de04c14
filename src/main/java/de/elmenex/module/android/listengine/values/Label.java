package de.elmenex.module.android.listengine.values;

/**
 * Posted with a list fragment's tag to make that list load its items again.
 */
public class Label {

    public final String value;

    public Label(String value) {
        this.value = value;
    }
}
