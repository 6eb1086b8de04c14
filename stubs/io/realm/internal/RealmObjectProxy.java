/*
 * Stand-in for Realm (io.realm 5.x, in memory): compile-only part of Realm's internals, called only by the
 * generated io.realm proxies and list operators, which the in-memory stand-in does not use.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    default void realm$injectObjectContext() {
        throw new UnsupportedOperationException();
    }

    default ProxyState realmGet$proxyState() {
        throw new UnsupportedOperationException();
    }

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;
        public int a;
        public E b;

        public CacheData(int minDepth, E object) {
            throw new UnsupportedOperationException();
        }
    }

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

    default void n_() {
        throw new UnsupportedOperationException();
    }

    default ProxyState l_() {
        throw new UnsupportedOperationException();
    }
}
