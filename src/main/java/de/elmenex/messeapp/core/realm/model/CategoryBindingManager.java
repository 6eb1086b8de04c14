/*
 * Stores CategoryBinding rows in a Realm using the same source-mask and confirmation bookkeeping
 * as BadgeManager. Saving hashes, tags and confirms each binding, and looking a binding up by key
 * confirms it. handleUnconfirmedData strips this manager's source from unconfirmed rows and
 * deletes rows left with no source, while removeInvalidEntries deletes bindings whose category
 * link is null. Each write joins a transaction that is already open or opens its own, and close
 * releases the Realm only when build opened it.
 */
package de.elmenex.messeapp.core.realm.model;

import android.util.Log;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.Digest;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public final class CategoryBindingManager implements CloseableHandle {

    /**
     * Configures a single manager instance in place, and each build call hands back that same
     * instance.
     */
    public static final class Builder implements RequestBuilder {
        private CategoryBindingManager manager = new CategoryBindingManager();

        private Builder() {}

        public Builder withRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public Builder withDataSource(EntityFlag flag) {
            manager.dataSource = flag;
            return this;
        }

        public CategoryBindingManager build() {
            if (manager.realm == null) {
                // Opens the default Realm only when none was supplied and marks it owned, so close
                // releases it.
                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }
            return manager;
        }

        @Override
        public CloseableHandle open() { return build(); }

        @Override
        public RequestBuilder configure(Object realm) { return withRealm((Realm)realm); }
    }

    public static Builder builder() {
        return new Builder();
    }

    private boolean ownsRealm;
    private Realm realm;
    private EntityFlag dataSource;
    private static final String TAG = "CategoryBinding";

    private CategoryBindingManager() {}

    @Override
    public void close() {
        if(ownsRealm) {
            realm.close();
        }
    }

    /**
     * Adds the flag to the decoded mask and stores it again; a null flag leaves the existing
     * sources untouched.
     */
    private void addSource(CategoryBinding entity, EntityFlag flag) {
        if(entity == null || flag == null) {
            return;
        }

        // update existing flags
        EnumSet<EntityFlag> flags = getSources(entity);
        flags.add(flag);

        setSources(entity, flags);
    }

    public void removeInvalidEntries() {
        // Selects bindings whose category link is null, for instance after their Category row was
        // deleted, logs each key, and then deletes them all in one call. Such rows cannot be keyed
        // again, because updateHash dereferences the category.
        Realm.Transaction callback = typedRealm -> {
            final RealmQuery<CategoryBinding> query = typedRealm.where(CategoryBinding.class);
            query.isNull("category");
            final RealmResults<CategoryBinding> toDelete = query.findAll();
            for(CategoryBinding binding : toDelete) {
                Log.w(TAG, "deleting invalid entry: " + binding.realmId);
            }
            toDelete.deleteAllFromRealm();
        };
        if(realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    /**
     * The key is the MD5 of the category's realmId followed by entityRealmId, so the category must
     * already be keyed before its bindings are saved. A null category throws NullPointerException,
     * and a null realmId contributes the text null.
     */
    public void updateHash(CategoryBinding entity) {
        entity.realmId = Digest.md5(
                entity.category.getLabel3()+
                        entity.entityRealmId);
    }

    /**
     * Decodes the int mask; callers write changes back through setSources.
     */
    public EnumSet<EntityFlag> getSources(CategoryBinding entity) {
        return EntityFlag.fromFlags(entity.dataSources);
    }

    /**
     * Returns only the detached copies of the bindings that the cleanup deleted.
     */
    public List<CategoryBinding> getAllCategoryBindings() {
        RealmQuery<CategoryBinding> entityQuery = realm.where(CategoryBinding.class);
        return handleUnconfirmedData(entityQuery);
    }

    /**
     * Requires a data source. Each unconfirmed row loses this source; a row whose mask becomes
     * empty is copied out and deleted. Example: {A,B} with source A keeps the row as {B}. The
     * caller's query object also gains the confirmed condition.
     */
    public List<CategoryBinding> handleUnconfirmedData(RealmQuery<CategoryBinding> entityQuery) {
        if(dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<CategoryBinding> unconfirmed = new ArrayList<>();

        Realm.Transaction callback = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<CategoryBinding> bindings = entityQuery.equalTo("confirmed", false).findAll();
                for(CategoryBinding binding : bindings) {
                    removeSource(binding, dataSource);
                    if(getSources(binding).isEmpty()) {
                        // The copy must come first, because a deleted managed object cannot be
                        // read.
                        unconfirmed.add(realm.copyFromRealm(binding, 0));
                        binding.deleteFromRealm();
                    }
                }
            }
        };
        // Runs inline inside an open transaction, since Realm rejects nested transactions.
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }

        return unconfirmed;
    }

    /**
     * Returns nothing and writes through executeTransaction, which cancels and rethrows on
     * failure. Inside a caller's transaction, a failure leaves any partial changes for the caller
     * to handle.
     */
    public void saveAll(Collection<CategoryBinding> entities) {
        if(entities == null) {
            return;
        }

        Realm.Transaction callback = typedRealm -> {
            // Preparation runs inside the transaction so its setSources calls join it.
            validateAndPrepare(entities);
            typedRealm.copyToRealmOrUpdate(entities);
        };

        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    /**
     * Keys each binding, throws when no source is available from either the manager or the
     * binding, adds this source and marks the binding confirmed. Bindings before a failing one are
     * already modified.
     */
    private void validateAndPrepare(Collection<CategoryBinding> entities) {
        for(CategoryBinding entity : entities) {
            updateHash(entity);
            if(dataSource == null && getSources(entity).isEmpty()) {
                throw new DataException("there is no data source specified for the given CategoryBinding: " +
                        entity.getLabel3());
            }
            addSource(entity, dataSource);
            entity.confirmed = true;
        }
    }

    /**
     * Returns the managed row with this key, or null. A found row is also marked confirmed, which
     * is a write, so the next cleanup keeps it.
     */
    public CategoryBinding findByRealmId(String realmId) {
        CategoryBinding entity = realm.where(CategoryBinding.class).equalTo("realmId", realmId).findFirst();
        if(entity != null) {
            setConfirmed(entity, true);
        }
        return entity;
    }

    private void removeSource(CategoryBinding entity, EntityFlag flag) {
        if(entity == null || flag == null) {
            return;
        }

        // remove existing flags
        EnumSet<EntityFlag> flags = getSources(entity);
        flags.remove(flag);

        setSources(entity, flags);
    }

    /**
     * Sets the flag on a single entity, joining an open transaction or opening one.
     */
    private void setConfirmed(CategoryBinding entity, boolean confirmed) {
        Realm.Transaction callback = typedRealm -> entity.confirmed = confirmed;
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    public void setAllConfirmed(final boolean confirmed) {
        setConfirmed(confirmed, realm.where(CategoryBinding.class));
    }

    /**
     * With a data source set, only rows whose mask contains it change; without one, every matched
     * row changes.
     */
    public void setConfirmed(final boolean confirmed, final RealmQuery<CategoryBinding> query) {
        Realm.Transaction callback = typedRealm -> {
            for(CategoryBinding entity : query.findAll()) {
                if(dataSource != null && !getSources(entity).contains(dataSource)) {
                    // entity does not belong to our datasource
                    continue;
                }
                entity.confirmed = confirmed;
            }
        };

        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    /**
     * Stores the set as an int mask, joining an open transaction or opening one.
     */
    public void setSources(CategoryBinding entity, EnumSet<EntityFlag> flags) {
        Realm.Transaction callback = typedRealm -> entity.dataSources = EntityFlag.toFlags(flags);

        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }
}
