/*
 * Reads one value for an enum key, failing with PresenterException.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

public interface FieldGetter<E extends Enum<E>, V> {
    V getValue(E key) throws PresenterException;
}
