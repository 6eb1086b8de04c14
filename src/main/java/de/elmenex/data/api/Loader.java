/*
 * Supplies a value on demand, as CachedItem.load uses it.
 */
package de.elmenex.data.api;

public interface Loader<T> {

    T produce();

}
