package io.realm;

import de.elmenex.messeapp.core.realm.hall.StandBinding;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Compile-only stand-in for Realm's generated proxy of StandBinding (model hall/StandBinding), missing from the first
 * commit. Holds only the static members that ExhibitorRealmProxy calls; the in-memory Realm stand-in never calls
 * proxies.
 */
public class StandBindingRealmProxy {

    public static StandBinding copyOrUpdate(Realm realm, StandBinding object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, StandBinding object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, StandBinding object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static StandBinding createDetachedCopy(StandBinding realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
