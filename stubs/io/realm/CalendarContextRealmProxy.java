package io.realm;

import de.elmenex.messeapp.core.realm.context.CalendarContext;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Compile-only stand-in for Realm's generated proxy of CalendarContext (model context/CalendarContext), missing from
 * the first commit. Holds only the static members that CustomEntityRealmProxy calls; the in-memory Realm stand-in
 * never calls proxies.
 */
public class CalendarContextRealmProxy {

    public static CalendarContext copyOrUpdate(Realm realm, CalendarContext object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, CalendarContext object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, CalendarContext object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static CalendarContext createDetachedCopy(CalendarContext realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
