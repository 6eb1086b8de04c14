package io.realm;

import de.elmenex.messeapp.core.realm.content.SectionPart;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Compile-only stand-in for Realm's generated proxy of SectionPart (model content/SectionPart), missing from the
 * first commit. Holds only the static members that SectionRealmProxy calls; the in-memory Realm stand-in never calls
 * proxies.
 */
public class SectionPartRealmProxy {

    public static SectionPart copyOrUpdate(Realm realm, SectionPart object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, SectionPart object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, SectionPart object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static SectionPart createDetachedCopy(SectionPart realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
