/*
 * Writes one value under an enum key, with no checked failure.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

public interface FieldSetter<E extends Enum<E>, V> {
    void setValue(E key, V value);
}
