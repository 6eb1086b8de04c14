package de.elmenex.module.android.listengine.values;

/**
 * Posted with a list fragment's tag when its list entered selection mode; index is the selected count.
 */
public class NamedIndex {

    public final String value;
    public final int index;

    public NamedIndex(String value, int index) {
        this.value = value;
        this.index = index;
    }
}
