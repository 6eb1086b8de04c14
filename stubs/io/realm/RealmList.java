/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the list field of a model. Unmanaged it is a plain list;
 * managed (the list of a stored object) it is changed only inside a transaction, and an unmanaged object added to
 * it is copied into the Realm first (copyToRealmOrUpdate).
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps elements in a plain Java list even when managed, unlike Realm's native managed lists.
 */
public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    final RealmStore store;

    public RealmList() {
        this.store = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this.store = null;
        items.addAll(Arrays.asList(objects));
    }

    /** Proxies only; the stand-in does not use them. */
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        // Always throws here; in Realm this constructor builds a managed list over the native one.
        throw new UnsupportedOperationException();
    }

    RealmList(RealmStore store) {
        this.store = store;
    }

    public boolean isManaged() {
        return store != null;
    }

    private E managed(E object) {
        if (store == null) {
            return object;
        }
        store.checkInTransaction();
        return object instanceof RealmObject ? store.copyToStore(object, true, new java.util.IdentityHashMap<>()) : object;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, managed(object));
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, managed(object));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        return items.remove(location);
    }

    public RealmQuery<E> where() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) (items.isEmpty() ? RealmModel.class : items.get(0).getClass());
        return new RealmQuery<>(store, clazz, () -> new ArrayList<>(items));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return where().sort(fieldName1, sortOrder1, fieldName2, sortOrder2).findAll();
    }

    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        List<E> list = new ArrayList<>(items);
        for (E object : list) {
            store.delete((RealmObject) object);
        }
        items.clear();
        return !list.isEmpty();
    }
}
