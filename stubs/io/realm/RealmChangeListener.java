/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the listener of RealmResults changes.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
