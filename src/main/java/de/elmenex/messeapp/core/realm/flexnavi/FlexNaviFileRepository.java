package de.elmenex.messeapp.core.realm.flexnavi;

import android.util.Log;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.Realm.Transaction;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Keeps one Realm per instance and tracks, per file, which data sources still reference it.
 * Entries that are unconfirmed and have no source left are removed by handleUnconfirmed.
 */
public final class FlexNaviFileRepository implements CloseableHandle {

    private Realm realm;
    private boolean ownsRealm;
    private EntityFlag dataSource;

    private FlexNaviFileRepository() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        // Only a Realm opened by build() is closed here. One passed through withRealm stays open
        // for its owner.
        if (ownsRealm) {
            realm.close();
        }
    }

    private void addSource(final FlexNaviFile file, final EntityFlag dataSource) {
        if (file == null || dataSource == null) {
            return;
        }

        // getSources builds a new set from the stored bits, so the change only takes effect once
        // it is written back through setSources.
        final EnumSet<EntityFlag> source = getSources(file);
        source.add(dataSource);
        setSources(file, source);
    }

    public void deleteInvalid() {
        Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<FlexNaviFile> query = realm.where(FlexNaviFile.class);
                query.isNull("name");
                query.or().isNull("url");
                RealmResults<FlexNaviFile> queryResult = query.findAll();

                // Every matched entry is logged with its realmId before queryResult.b() runs on
                // the whole result.
                for (FlexNaviFile invalid : queryResult) {
                    Log.w("FlexNaviFile", "deleting invalid entry: " + invalid.getRealmId());
                }

                queryResult.deleteAllFromRealm();
            }
        };

        // This branch pattern recurs in every write below. When realm.a() returns true the
        // transaction body runs directly on this Realm; otherwise it is handed to
        // realm.a(transaction).
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public EnumSet<EntityFlag> getSources(final FlexNaviFile file) {
        return EntityFlag.fromFlags(file.getDataSources());
    }

    /**
     * Handles the unconfirmed entries among all stored FlexNaviFile objects.
     *
     * @return detached copies of the entries that were deleted
     */
    public List<FlexNaviFile> findAll() {
        return handleUnconfirmed(realm.where(FlexNaviFile.class));
    }

    /**
     * Removes the data source from the unconfirmed entries of the given query and deletes
     * those that are left without any data source.
     *
     * @param query the query to filter
     * @return detached copies of the entries that were deleted
     */
    public List<FlexNaviFile> handleUnconfirmed(final RealmQuery<FlexNaviFile> query) {
        // Without a data source, removeSource does nothing, so nothing would ever be released. The
        // call fails instead.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<FlexNaviFile> result = new ArrayList<>();

        Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<FlexNaviFile> unconfirmed = query.equalTo("confirmed", false);

                for (FlexNaviFile item : unconfirmed.findAll()) {
                    removeSource(item, dataSource);
                    // Entries are removed only once no data source is left. A file shared by two
                    // sources survives until neither confirms it.
                    if (getSources(item).isEmpty()) {
                        // The copy for the returned list is taken before item.T() runs on the
                        // stored entry.
                        result.add(realm.copyFromRealm(item, 0));
                        item.deleteFromRealm();
                    }
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return result;
    }

    public void save(FlexNaviFile file) {
        save(Collections.singleton(file));
    }

    public void save(final Collection<FlexNaviFile> dataCollection) {
        // A null collection is ignored. Null elements are not filtered out.
        if (dataCollection == null) {
            return;
        }

        Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                // prepare must finish before realm.b writes the collection, so the stored local
                // version, the added source and confirmed = true are already on each object.
                prepare(dataCollection);

                realm.copyToRealmOrUpdate(dataCollection);
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    private void prepare(Collection<FlexNaviFile> dataCollection) {
        for (FlexNaviFile file : dataCollection) {
            // The call fails only when neither the repository nor the file itself names a source.
            // A file with existing flags may be saved by a repository without a data source.
            if (dataSource == null && getSources(file).isEmpty()) {
                throw new DataException("there is no data source specified for the given " +
                    "FlexNaviFile: " + file.getLabel3());
            }

            FlexNaviFile existingData = realm.where(FlexNaviFile.class)
                .equalTo("realmId", file.getRealmId())
                .findFirst();

            // Keeps the stored local version (the sync timestamp of the last download). The
            // incoming server version stays, so a newer one differs and is downloaded. A file with
            // no stored entry keeps its own value.
            copyVersion(existingData, file);
            // With no repository data source this returns early and the file's own flags stay as
            // they are.
            addSource(file, dataSource);
            // Saved entries count as confirmed, so the next handleUnconfirmed leaves them alone.
            file.setConfirmed(true);
        }
    }

    public FlexNaviFile findByRealmId(String realmId) {
        FlexNaviFile file = realm.where(FlexNaviFile.class)
            .equalTo("realmId", realmId)
            .findFirst();

        if (file != null) {
            // A lookup is a side effect: the found entry is marked confirmed, which protects it
            // from the next cleanup. The method returns null when no entry matches.
            setConfirmed(file, true);
        }

        return file;
    }

    private void removeSource(FlexNaviFile file, EntityFlag dataSource) {
        if (file == null || dataSource == null) {
            return;
        }

        final EnumSet<EntityFlag> source = getSources(file);
        source.remove(dataSource);
        setSources(file, source);
    }

    private void copyVersion(FlexNaviFile from, FlexNaviFile to) {
        if (from == null || to == null) {
            return;
        }

        to.setLocalVersion(from.getLocalVersion());
    }

    private void setConfirmed(final FlexNaviFile file, final boolean isConfirmed) {
        final Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                file.setConfirmed(isConfirmed);
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Sets the confirmed status of all FlexNaviFile objects that carry the data source given to
     * {@link FlexNaviFileRepository.Builder#withDataSource(EntityFlag)}, or of all of them if
     * no data source was given.
     *
     * @param isConfirmed the confirmed state
     */
    public void setConfirmed(boolean isConfirmed) {
        setConfirmed(isConfirmed, realm.where(FlexNaviFile.class));
    }

    /**
     * Sets the confirmed status of all FlexNaviFile objects that are filtered by the given
     * query and carry the data source given to
     * {@link FlexNaviFileRepository.Builder#withDataSource(EntityFlag)}, or of all of them if
     * no data source was given.
     *
     * @param isConfirmed the confirmed state
     * @param query       the query to execute
     */
    public void setConfirmed(final boolean isConfirmed, final RealmQuery<FlexNaviFile> query) {
        final Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                for (FlexNaviFile item : query.findAll()) {
                    // With a data source set, only entries carrying that source are touched.
                    // Without one, every queried entry is.
                    if (dataSource != null && !getSources(item).contains(dataSource)) {
                        continue;
                    }

                    item.setConfirmed(isConfirmed);
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(final FlexNaviFile file, final EnumSet<EntityFlag> sources) {
        final Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                // Works inside or outside a running transaction, so callers such as addSource and
                // removeSource need not open one.
                file.setDataSources(EntityFlag.toFlags(sources));
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Each builder holds a single repository. Every build() or open() returns that same instance.
     */
    public static final class Builder implements RequestBuilder {

        private FlexNaviFileRepository repository;

        @Override
        public final CloseableHandle open() {
            return build();
        }

        @Override
        public final RequestBuilder configure(Object parameter) {
            // The parameter must be a Realm; anything else fails with a ClassCastException.
            return withRealm((Realm) parameter);
        }

        private Builder() {
            repository = new FlexNaviFileRepository();
        }

        /**
         * Sets the Realm of the created FlexNaviFileRepository.
         *
         * @param realm the Realm to use
         * @return the builder
         */
        public Builder withRealm(Realm realm) {
            repository.realm = realm;
            return this;
        }

        /**
         * Sets the DataSource the created FlexNaviFileRepository will be used by.
         *
         * @param dataSource the EntityFlag DataSource
         * @return the builder
         */
        public Builder withDataSource(EntityFlag dataSource) {
            repository.dataSource = dataSource;
            return this;
        }

        public FlexNaviFileRepository build() {
            if (repository.realm == null) {
                // Without withRealm, a Realm is obtained through Realm.c with the app
                // configuration and marked as owned, so close() releases it.
                repository.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());

                repository.ownsRealm = true;
            }

            return repository;
        }
    }
}
