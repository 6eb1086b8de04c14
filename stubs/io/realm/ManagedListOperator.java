/*
 * Stand-in for Realm (io.realm 5.x, in memory): compile-only part of Realm's internals, called only by the
 * generated io.realm proxies and list operators, which the in-memory stand-in does not use.
 */
package io.realm;

import io.realm.internal.OsList;

abstract class ManagedListOperator<T> {

    final BaseRealm realm;
    final OsList osList;
    final Class<T> clazz;

    ManagedListOperator(BaseRealm realm, OsList osList, Class<T> clazz) {
        throw new UnsupportedOperationException();
    }

    public abstract boolean forRealmModel();

    public abstract T get(int index);

    protected abstract void checkValidValue(Object value);

    protected abstract void appendValue(Object value);

    protected abstract void insertValue(int index, Object value);

    protected abstract void setValue(int index, Object value);
}
