/*
 * Stand-in for Realm (io.realm 5.x, in memory): compile-only part of Realm's internals, called only by the
 * generated io.realm proxies and list operators, which the in-memory stand-in does not use.
 */
package io.realm;

import io.realm.internal.OsList;

abstract class ManagedListOperator<T> {

    final BaseRealm realm;
    final OsList osList;
    final OsList b;
    final Class<T> clazz;

    ManagedListOperator(BaseRealm realm, OsList osList, Class<T> clazz) {
        throw new UnsupportedOperationException();
    }

    public boolean forRealmModel() {
        throw new UnsupportedOperationException();
    }

    public T get(int index) {
        throw new UnsupportedOperationException();
    }

    protected void checkValidValue(Object value) {
        throw new UnsupportedOperationException();
    }

    protected void appendValue(Object value) {
        throw new UnsupportedOperationException();
    }

    protected void insertValue(int index, Object value) {
        throw new UnsupportedOperationException();
    }

    protected void setValue(int index, Object value) {
        throw new UnsupportedOperationException();
    }

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

    public boolean a() {
        throw new UnsupportedOperationException();
    }

    public T b(int index) {
        throw new UnsupportedOperationException();
    }

    protected void a(Object value) {
        throw new UnsupportedOperationException();
    }

    protected void b(Object value) {
        throw new UnsupportedOperationException();
    }

    protected void a(int index, Object value) {
        throw new UnsupportedOperationException();
    }

    protected void b(int index, Object value) {
        throw new UnsupportedOperationException();
    }
}
