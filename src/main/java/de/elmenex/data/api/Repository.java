/*
 * Looks up a value either from an entity or from a string key, and must be closed.
 */
package de.elmenex.data.api;

import java.io.Closeable;

public interface Repository<E extends Labeled, U extends LabeledValue> extends Closeable {

    U fetch(E entity);

    U fetchByKey(String key);

}
