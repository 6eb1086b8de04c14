/*
 * Stand-in for Realm (io.realm 5.x, in memory): compile-only part of Realm's internals, called only by the
 * generated io.realm proxies and list operators, which the in-memory stand-in does not use.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * Every member, the one-letter ones included, throws UnsupportedOperationException, unlike Realm's
 * ProxyState, which holds a managed object's Realm, row, default-value flag and excluded fields
 * and tracks its construction; nothing here can back a managed object.
 */
public final class ProxyState<E extends RealmModel> {

    public ProxyState(E model) {
        throw new UnsupportedOperationException();
    }

    public BaseRealm getRealm$realm() {
        throw new UnsupportedOperationException();
    }

    public void setRealm$realm(BaseRealm realm) {
        throw new UnsupportedOperationException();
    }

    public Row getRow$realm() {
        throw new UnsupportedOperationException();
    }

    public void setRow$realm(Row row) {
        throw new UnsupportedOperationException();
    }

    public boolean getAcceptDefaultValue$realm() {
        throw new UnsupportedOperationException();
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        throw new UnsupportedOperationException();
    }

    public List<String> getExcludeFields$realm() {
        throw new UnsupportedOperationException();
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    public boolean isUnderConstruction() {
        throw new UnsupportedOperationException();
    }

    public void setConstructionFinished() {
        throw new UnsupportedOperationException();
    }

    public void checkValidObject(RealmModel value) {
        throw new UnsupportedOperationException();
    }

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

    public BaseRealm a() {
        throw new UnsupportedOperationException();
    }

    public Row b() {
        throw new UnsupportedOperationException();
    }

    public boolean c() {
        throw new UnsupportedOperationException();
    }

    public List<String> d() {
        throw new UnsupportedOperationException();
    }

    public boolean e() {
        throw new UnsupportedOperationException();
    }

    public void f() {
        throw new UnsupportedOperationException();
    }

    public void a(BaseRealm realm) {
        throw new UnsupportedOperationException();
    }

    public void a(Row row) {
        throw new UnsupportedOperationException();
    }

    public void a(boolean acceptDefaultValue) {
        throw new UnsupportedOperationException();
    }

    public void a(List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    public void a(RealmModel value) {
        throw new UnsupportedOperationException();
    }
}
