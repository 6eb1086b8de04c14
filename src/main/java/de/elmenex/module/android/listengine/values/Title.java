package de.elmenex.module.android.listengine.values;

/**
 * Posted with a list fragment's tag when its search view closed.
 */
public class Title {

    public final String value;

    public Title(String value) {
        this.value = value;
    }
}
