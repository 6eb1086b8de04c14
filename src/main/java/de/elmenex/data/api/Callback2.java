/*
 * Receives a single value of type T, as CachedItem.deliver does.
 */
package de.elmenex.data.api;

public interface Callback2<T> {
    void accept(T value);
}
