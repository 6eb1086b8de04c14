/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): a Realm file's data, kept in memory for the life of the
 * process, one store per configuration (file path). getInstance returns one reference-counted instance per thread
 * and file; writes happen inside a transaction; objects are copied in and out by their primary key realmId.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.internal.Table;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Unlike Realm, nothing here reaches disk, and migrateRealm only checks its argument instead of
 * migrating a file. getInstance hands out one reference-counted instance per thread and path. The
 * validity check tests only that the instance is open, unlike Realm, which also throws when an
 * instance is used from a thread other than the one that opened it. Async transactions run on
 * daemon pool threads, each with its own instance, and post callbacks to the caller's Looper.
 * getSchema, getTable, createObjectInternal and the one-letter members throw
 * UnsupportedOperationException, unlike Realm, whose getSchema returns the schema.
 */
public class Realm extends BaseRealm {

    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsyncTransaction");
        thread.setDaemon(true);
        return thread;
    });

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        RealmStore store = RealmStore.forPath(configuration.getPath());
        Realm realm = store.local.get();
        if (realm == null) {
            realm = new Realm(configuration);
            store.local.set(realm);
        }
        realm.referenceCount++;
        return realm;
    }

    /** In memory there is no older Realm file, so there is nothing to migrate. */
    public static void migrateRealm(RealmConfiguration configuration) throws FileNotFoundException {
        if (configuration == null) {
            throw new IllegalArgumentException("RealmConfiguration must be provided");
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(store, clazz, () -> store.all(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    /**
     * Runs the transaction on a background thread with that thread's instance of this Realm; the callbacks run
     * on this thread's Looper. Cancelling interrupts the thread; the transaction is then not committed.
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async transaction with callback is not possible.");
        }
        Handler handler = looper == null ? null : new Handler(looper);
        Future<?> future = ASYNC.submit(() -> {
            Realm realm = getInstance(configuration);
            Throwable error = null;
            boolean committed = false;
            try {
                realm.beginTransaction();
                transaction.execute(realm);
                if (!Thread.currentThread().isInterrupted()) {
                    realm.commitTransaction();
                    committed = true;
                }
            } catch (Throwable e) {
                error = e;
            } finally {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                realm.close();
            }
            Throwable failure = error;
            if (failure != null) {
                if (onError != null) {
                    handler.post(() -> onError.onError(failure));
                } else {
                    Log.e("Realm", "Async transaction failed", failure);
                }
            } else if (committed && onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        });
        return () -> future.cancel(true);
    }

    // ---- copying in and out

    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return store.copyToStore(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return store.copyToStore(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        checkIfValid();
        List<E> managed = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            managed.add(store.copyToStore(object, update, done));
        }
        return managed;
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    /** A detached deep copy; links deeper than maxDepth are null. */
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkValid(realmObject, maxDepth);
        return RealmStore.copyFromStore(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object[]> done = new IdentityHashMap<>();
        for (E realmObject : realmObjects) {
            checkValid(realmObject, maxDepth);
            copies.add(RealmStore.copyFromStore(realmObject, 0, maxDepth, done));
        }
        return copies;
    }

    private void checkValid(RealmModel object, int maxDepth) {
        checkIfValid();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public void deleteAll() {
        checkIfValid();
        store.deleteAll();
    }

    // ---- proxies only

    @Override
    public RealmSchema getSchema() {
        throw new UnsupportedOperationException();
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

    Table b(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E a(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }
}
