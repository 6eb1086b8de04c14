package de.elmenex.module.android.listengine.recycler;

import java.io.Serializable;

/**
 * Told of the scroll steps of a list; a fragment argument, so it is Serializable.
 */
public interface RangeListener extends Serializable {

    void onRangeChanged(int dx, int dy);
}
