/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): what Realm and DynamicRealm share: the configuration,
 * the reference count of the instance (one instance per thread and Realm file), and the write transaction, one at
 * a time per Realm file. The members marked "proxies only" are called by the generated io.realm proxies alone;
 * the stand-in does not use the proxies, so they only compile.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {

    static volatile Context applicationContext;

    /** Proxies only. */
    public static final ThreadLocalRealmObjectContext objectContext = new ThreadLocalRealmObjectContext();

    final long threadId;
    final RealmConfiguration configuration;
    final RealmStore store;
    int referenceCount;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forPath(configuration.getPath());
        this.threadId = Thread.currentThread().getId();
    }

    public boolean isInTransaction() {
        return referenceCount > 0 && store.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    public String getPath() {
        return configuration.getPath();
    }

    public abstract RealmSchema getSchema();

    public boolean isClosed() {
        return referenceCount <= 0;
    }

    /** Closes this reference; the last one closes the instance and cancels an open transaction. */
    @Override
    public void close() {
        if (referenceCount <= 0) {
            return;
        }
        if (--referenceCount == 0) {
            if (store.isInTransaction()) {
                store.cancel();
            }
            if (store.local.get() == this) {
                store.local.remove();
            }
        }
    }

    protected void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Proxies only. */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    /** Proxies only. */
    public static final class RealmObjectContext {
        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            throw new UnsupportedOperationException();
        }

        public BaseRealm getRealm() {
            throw new UnsupportedOperationException();
        }

        public Row getRow() {
            throw new UnsupportedOperationException();
        }

        public ColumnInfo getColumnInfo() {
            throw new UnsupportedOperationException();
        }

        public boolean getAcceptDefaultValue() {
            throw new UnsupportedOperationException();
        }

        public List<String> getExcludeFields() {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            throw new UnsupportedOperationException();
        }

        // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

        public void a(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            throw new UnsupportedOperationException();
        }

        public BaseRealm a() {
            throw new UnsupportedOperationException();
        }

        public Row b() {
            throw new UnsupportedOperationException();
        }

        public ColumnInfo c() {
            throw new UnsupportedOperationException();
        }

        public boolean d() {
            throw new UnsupportedOperationException();
        }

        public List<String> e() {
            throw new UnsupportedOperationException();
        }

        public void f() {
            throw new UnsupportedOperationException();
        }
    }

    /** Proxies only. */
    static final class ThreadLocalRealmObjectContext extends ThreadLocal<RealmObjectContext> {
    }

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)
    public static final ThreadLocalRealmObjectContext f = objectContext;

    long c;

    protected void e() {
        throw new UnsupportedOperationException();
    }

    public String i() {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E a(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }
}
