package de.elmenex.module.android.listengine.values;

/**
 * Posted with a list fragment's tag when its search view opened.
 */
public class Text {

    public final String value;

    public Text(String value) {
        this.value = value;
    }
}
