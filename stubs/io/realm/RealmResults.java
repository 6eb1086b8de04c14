/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the live result of a query (or a backlink), a List that
 * is evaluated again after the data changed. Change listeners are called on the Looper of the thread that added
 * them, after a commit that changed the results, and once when a findAllAsync result has loaded.
 */
package io.realm;

import android.os.Looper;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final Supplier<List<E>> evaluation;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> snapshot;
    private long evaluatedVersion = -1;
    private long delivered;
    private boolean loaded = true;
    Looper looper;

    RealmResults(RealmStore store, Class<E> clazz, Supplier<List<E>> evaluation) {
        this.store = store;
        this.clazz = clazz;
        this.evaluation = evaluation;
    }

    /** Proxies only; the stand-in computes backlinks itself. */
    static <T extends RealmModel> RealmResults<T> createBacklinkResults(BaseRealm realm, Row row, Class<T> srcTableType, String srcFieldName) {
        throw new UnsupportedOperationException();
    }

    private synchronized List<E> current() {
        long version = store.version();
        if (snapshot == null || version != evaluatedVersion) {
            snapshot = evaluation.get();
            evaluatedVersion = version;
        }
        return snapshot;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    /** Iterates over the results as they are now, so that deleting while iterating is safe. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new ArrayList<>(current()).listIterator(index);
    }

    public E first() {
        List<E> list = current();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, clazz, () -> new ArrayList<>(current()));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        List<E> list = new ArrayList<>(current());
        for (E object : list) {
            store.delete((RealmObject) object);
        }
        return !list.isEmpty();
    }

    // ---- change listeners

    private static Looper looper() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        return looper;
    }

    void loadAsync() {
        loaded = false;
        looper = looper();
        RealmStore.post(this, () -> {
            loaded = true;
            delivered = hash();
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this);
            }
        });
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        looper = looper();
        if (listeners.isEmpty() && loaded) {
            delivered = hash();
        }
        listeners.add(listener);
        synchronized (store.observed) {
            store.observed.add(this);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            synchronized (store.observed) {
                store.observed.remove(this);
            }
        }
    }

    /** After a commit: on the listeners' Looper, calls them if the results or their objects changed. */
    void notifyIfChanged() {
        RealmStore.post(this, () -> {
            long hash = hash();
            if (!loaded || listeners.isEmpty() || hash == delivered) {
                return;
            }
            delivered = hash;
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this);
            }
        });
    }

    private long hash() {
        long hash = 1;
        for (E object : current()) {
            hash = 31 * hash + RealmStore.hash(object);
        }
        return hash;
    }

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

    static <T extends RealmModel> RealmResults<T> a(BaseRealm realm, Row row, Class<T> srcTableType, String srcFieldName) {
        throw new UnsupportedOperationException();
    }
}
