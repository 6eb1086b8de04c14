package io.realm;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Compile-only stand-in for Realm's generated proxy of FlexNaviItem (model flexnavi/FlexNaviItem), missing from the
 * first commit. Holds only the static members that bp (FlexNaviItemBinding's proxy) calls; the in-memory Realm
 * stand-in never calls proxies.
 */
public class FlexNaviItemRealmProxy {

    public static FlexNaviItem copyOrUpdate(Realm realm, FlexNaviItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, FlexNaviItem object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, FlexNaviItem object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static FlexNaviItem createDetachedCopy(FlexNaviItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
