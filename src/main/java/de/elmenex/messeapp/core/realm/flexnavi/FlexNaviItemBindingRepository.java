package de.elmenex.messeapp.core.realm.flexnavi;

import android.util.Log;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.Digest;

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
 * Keeps one Realm per instance and tracks which data sources still reference each binding.
 * Unconfirmed bindings with no source left are removed by handleUnconfirmed.
 */
public final class FlexNaviItemBindingRepository implements CloseableHandle {

    private Realm realm;
    private boolean ownsRealm;
    private EntityFlag dataSource;

    private FlexNaviItemBindingRepository() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        // Only a Realm opened by build() is closed; one passed through withRealm stays open.
        if (ownsRealm) {
            realm.close();
        }
    }

    private void addFlag(final FlexNaviItemBinding toUpdate, final EntityFlag dataSource) {
        if (toUpdate == null || dataSource == null) {
            return;
        }

        // The set is a new one built from the stored bits, so it must be written back through
        // setFlagSet.
        final EnumSet<EntityFlag> source = getFlagSet(toUpdate);
        source.add(dataSource);
        setFlagSet(toUpdate, source);
    }

    public void deleteInvalid() {
        Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<FlexNaviItemBinding> query = realm.where(FlexNaviItemBinding.class);
                query.isNull("child");
                query.or().isNull("parent");
                RealmResults<FlexNaviItemBinding> queryResult = query.findAll();

                // Each matched binding is logged by bindingId before queryResult.b() runs on the
                // result.
                for (FlexNaviItemBinding invalid : queryResult) {
                    Log.w("FlexNaviItemBinding", "deleting invalid entry: " + invalid.getRealmId());
                }

                queryResult.deleteAllFromRealm();
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Despite its name, this sets bindingId, not flags. Child label "c1", parent label "p1" and
     * childCount 3 give md5 of "c1p13", so equal inputs always yield the same id. Child and parent
     * must not be null.
     */
    public void updateFlags(FlexNaviItemBinding binding) {
        binding.setRealmId(Digest.md5(binding.getChild().getLabel3()
            + binding.getParent().getLabel3()
            + binding.getMenuGroup()));
    }

    public EnumSet<EntityFlag> getFlagSet(FlexNaviItemBinding item) {
        return EntityFlag.fromFlags(item.getDataSources());
    }

    /**
     * Handles the unconfirmed entries among all stored FlexNaviItemBinding objects.
     *
     * @return detached copies of the entries that were deleted
     */
    public List<FlexNaviItemBinding> findAll() {
        return handleUnconfirmed(realm.where(FlexNaviItemBinding.class));
    }

    /**
     * Removes the data source from the unconfirmed entries of the given query and deletes
     * those that are left without any data source.
     *
     * @param query the query to filter
     * @return detached copies of the entries that were deleted
     */
    public List<FlexNaviItemBinding> handleUnconfirmed(final RealmQuery<FlexNaviItemBinding> query) {
        // Without a data source, removeFlag does nothing and no binding would be released, so the
        // call fails instead.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<FlexNaviItemBinding> result = new ArrayList<>();

        Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<FlexNaviItemBinding> unconfirmed = query.equalTo("confirmed", false);

                for (FlexNaviItemBinding settings : unconfirmed.findAll()) {
                    removeFlag(settings, dataSource);
                    // A binding is removed only after its last data source has stopped confirming
                    // it.
                    if (getFlagSet(settings).isEmpty()) {
                        // The copy for the returned list is taken before settings.T() runs on the
                        // stored binding.
                        result.add(realm.copyFromRealm(settings, 0));
                        settings.deleteFromRealm();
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

    public void saveOne(FlexNaviItemBinding dataEntity) {
        save(Collections.singleton(dataEntity));
    }

    public void save(final Collection<FlexNaviItemBinding> dataCollection) {
        // A null collection is ignored. Null elements are not filtered out.
        if (dataCollection == null) {
            return;
        }

        Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                // prepare must finish before realm.b writes the collection, so the id, the added
                // source and confirmed = true are already set.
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

    private void prepare(Collection<FlexNaviItemBinding> dataCollection) {
        for (FlexNaviItemBinding dataEntity : dataCollection) {
            // The id is computed first, before any check, so even a binding that then fails for
            // lack of a data source has had its bindingId overwritten.
            updateFlags(dataEntity);

            // The call fails only when neither the repository nor the binding itself names a data
            // source.
            if (dataSource == null && getFlagSet(dataEntity).isEmpty()) {
                throw new DataException("there is no data source specified for the given " +
                    "FlexNaviItemBinding: " + dataEntity.getLabel3());
            }

            addFlag(dataEntity, dataSource);
            // Saved bindings count as confirmed, so the next handleUnconfirmed keeps them.
            dataEntity.setConfirmed(true);
        }
    }

    private void removeFlag(FlexNaviItemBinding toUpdate, EntityFlag dataSource) {
        if (toUpdate == null || dataSource == null) {
            return;
        }

        final EnumSet<EntityFlag> source = getFlagSet(toUpdate);
        source.remove(dataSource);
        setFlagSet(toUpdate, source);
    }

    /**
     * Sets the confirmed status of all FlexNaviItemBinding objects that carry the data source
     * given to {@link Builder#withDataSource(EntityFlag)}, or of all of them if no data source
     * was given.
     *
     * @param isConfirmed the confirmed state
     */
    public void setConfirmed(boolean isConfirmed) {
        setConfirmed(isConfirmed, realm.where(FlexNaviItemBinding.class));
    }

    /**
     * Sets the confirmed status of all FlexNaviItemBinding objects that are filtered by the given
     * query and carry the data source given to {@link Builder#withDataSource(EntityFlag)}, or of
     * all of them if no data source was given.
     *
     * @param isConfirmed the confirmed state
     * @param query       the query to execute
     */
    public void setConfirmed(final boolean isConfirmed, final RealmQuery<FlexNaviItemBinding> query) {
        final Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                for (FlexNaviItemBinding settings : query.findAll()) {
                    // With a data source set, only bindings carrying it are changed. Without one,
                    // all queried bindings are.
                    if (dataSource != null && !getFlagSet(settings).contains(dataSource)) {
                        continue;
                    }

                    settings.setConfirmed(isConfirmed);
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setFlagSet(final FlexNaviItemBinding settings, final EnumSet<EntityFlag> flags) {
        final Transaction transaction = new Transaction() {
            @Override
            public void execute(Realm realm) {
                // Works inside or outside a running transaction, which addFlag and removeFlag rely
                // on.
                settings.setDataSources(EntityFlag.toFlags(flags));
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Each builder holds a single repository, returned by every build() or open().
     */
    public static final class Builder implements RequestBuilder {

        private FlexNaviItemBindingRepository repository;

        @Override
        public final CloseableHandle open() {
            return build();
        }

        @Override
        public final RequestBuilder configure(Object parameter) {
            // The parameter must be a Realm, otherwise a ClassCastException is thrown.
            return withRealm((Realm) parameter);
        }

        private Builder() {
            repository = new FlexNaviItemBindingRepository();
        }

        /**
         * Sets the Realm of the created FlexNaviItemBindingRepository.
         *
         * @param realm the Realm to use
         * @return the builder
         */
        public Builder withRealm(Realm realm) {
            repository.realm = realm;
            return this;
        }

        /**
         * Sets the DataSource the created FlexNaviItemBindingRepository will be used by.
         *
         * @param dataSource the EntityFlag DataSource
         * @return the builder
         */
        public Builder withDataSource(EntityFlag dataSource) {
            repository.dataSource = dataSource;
            return this;
        }

        public FlexNaviItemBindingRepository build() {
            if (repository.realm == null) {
                // Without withRealm, a Realm comes from Realm.c with the app configuration and is
                // marked as owned, so close() releases it.
                repository.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());

                repository.ownsRealm = true;
            }

            return repository;
        }
    }
}
