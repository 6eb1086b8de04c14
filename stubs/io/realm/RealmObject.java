/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the base class of the models. A stored object is
 * managed by the store that holds it; after deleteFromRealm it is no longer valid.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient RealmStore store;
    transient boolean removed;

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmObject realmObject = (RealmObject) object;
        if (realmObject.store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmObject.store.delete(realmObject);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !((RealmObject) object).removed;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return ((RealmObject) object).store != null;
    }
}
