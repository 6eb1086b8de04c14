package de.elmenex.module.android.listengine.values;

/**
 * Posted with a list fragment's tag when its list loaded empty.
 */
public class Key {

    public final String value;

    public Key(String value) {
        this.value = value;
    }
}
