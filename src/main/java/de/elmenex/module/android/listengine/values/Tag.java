package de.elmenex.module.android.listengine.values;

/**
 * Posted with a list fragment's tag when its list has been laid out after a load.
 */
public class Tag {

    public final String value;

    public Tag(String value) {
        this.value = value;
    }
}
