package de.elmenex.module.android.listengine.values;

/**
 * Posted with a list fragment's tag when its selection changed; position is the selected count.
 */
public class NamedPosition {

    public final String value;
    public final int position;

    public NamedPosition(String value, int position) {
        this.value = value;
        this.position = position;
    }
}
