package de.elmenex.module.android.listengine.values;

/**
 * Posted with a list fragment's tag before the fragment asks the registry for its list engine.
 */
public class Value {

    public final String value;

    public Value(String value) {
        this.value = value;
    }
}
