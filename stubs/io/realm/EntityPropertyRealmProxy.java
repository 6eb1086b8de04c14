package io.realm;

import de.elmenex.messeapp.core.realm.pending.PendingItem;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Compile-only stand-in for Realm's generated proxy of EntityProperty (model pending/PendingItem), missing from the
 * first commit. Holds only the static members that CustomEntityRealmProxy and SponsorPlaceRealmProxy call; the
 * in-memory Realm stand-in never calls proxies.
 */
public class EntityPropertyRealmProxy {

    public static PendingItem copyOrUpdate(Realm realm, PendingItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, PendingItem object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, PendingItem object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static PendingItem createDetachedCopy(PendingItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
