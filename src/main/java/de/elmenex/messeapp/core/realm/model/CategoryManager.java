/*
 * Stores Category rows in a Realm and records, for each row, the data sources that supplied it and
 * whether the current pass confirmed it. save and saveAll hash, tag and confirm categories, and
 * findByCategoryId confirms the single match it returns. handleUnconfirmedData strips this
 * manager's source from unconfirmed rows and deletes rows left with no source, while
 * setAllConfirmed(false) makes existing rows eligible for that step. Each write joins a
 * transaction that is already open or opens its own, and close releases the Realm only when build
 * opened it.
 */
package de.elmenex.messeapp.core.realm.model;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.data.api.error.QueryException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.Digest;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class CategoryManager implements CloseableHandle {

    /**
     * Configures a single manager in place; build returns that instance and opens a Realm only if
     * none was given.
     */
    public static final class Builder implements RequestBuilder {
        private CategoryManager manager = new CategoryManager();

        private Builder() {}

        public Builder withRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public Builder withDataSource(EntityFlag flag) {
            manager.dataSource = flag;
            return this;
        }

        public CategoryManager build() {
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                // Records ownership so close releases only a Realm that build opened itself.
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

    private CategoryManager() {}

    @Override
    public void close() {
        if(ownsRealm) {
            realm.close();
        }
    }

    /**
     * Adds the flag to the decoded mask and writes it back; a null flag leaves the entity's
     * existing sources as they were.
     */
    private void addSource(Category entity, EntityFlag flag) {
        if(entity == null || flag == null) {
            return;
        }

        // update existing flags
        EnumSet<EntityFlag> flags = getSources(entity);
        flags.add(flag);

        setSources(entity, flags);
    }

    /**
     * Key is the MD5 of categoryId followed by the type name; for example categoryId 12 with type
     * EXHIBITOR hashes the string 12EXHIBITOR. Rows of different types may therefore share a
     * categoryId, and a null categoryId or type contributes the text null.
     */
    public void updateHash(Category entity) {
        entity.realmId = Digest.md5(
                entity.categoryId+
                entity.categoryTypeName);
    }

    /**
     * Decodes the int mask into an EnumSet; changes to the set persist only through setSources.
     */
    public EnumSet<EntityFlag> getSources(Category entity) {
        return EntityFlag.fromFlags(entity.dataSources);
    }

    /**
     * Runs the cleanup over all categories and returns the detached copies of the deleted rows,
     * not the remaining ones.
     */
    public List<Category> getAllCategories() {
        RealmQuery<Category> entityQuery = realm.where(Category.class);
        return handleUnconfirmedData(entityQuery);
    }

    /**
     * Requires a data source. Each unconfirmed row loses this source, and a row left with no
     * source is copied out and deleted. Example: {A,B} with source A keeps the row as {B}, while
     * {A} deletes it. The equalTo condition is also added to the caller's query object.
     */
    public List<Category> handleUnconfirmedData(RealmQuery<Category> entityQuery) {
        if(dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<Category> unconfirmed = new ArrayList<>();

        Realm.Transaction callback = new Realm.Transaction() {
            @Override
            public void execute(Realm realm1) {
                RealmResults<Category> categories = entityQuery.equalTo("confirmed", false).findAll();
                for(Category category : categories) {
                    removeSource(category, dataSource);
                    if(getSources(category).isEmpty()) {
                        // The copy is taken before deletion because a deleted managed object can
                        // no longer be read; depth 0 leaves out parent, badge and other links.
                        unconfirmed.add(realm1.copyFromRealm(category, 0));
                        category.deleteFromRealm();
                    }
                }
            }
        };
        // Runs inline when a transaction is already open, because Realm refuses to nest
        // transactions.
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }

        return unconfirmed;
    }

    @Contract("null -> null")
    public List<Category> saveAll(Collection<Category> entities) {
        if(entities == null) {
            return null;
        }

        // Commits or cancels only a transaction that this call began itself.
        final boolean alreadyInTransaction = realm.isInTransaction();
        if(!alreadyInTransaction) {
            realm.beginTransaction();
        }
        try {
            // Preparation runs inside the transaction so its setSources calls join it instead of
            // opening their own.
            validateAndPrepare(entities);
            // Returns managed copies; a row whose hash already exists is overwritten with the
            // incoming values.
            List<Category> out = realm.copyToRealmOrUpdate((Iterable<Category>) entities);
            if(!alreadyInTransaction) {
                realm.commitTransaction();
            }
            return out;
        } catch (Throwable t) {
            if (!alreadyInTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw t;
        }
    }

    /**
     * Saves a one-element collection and returns its single managed copy.
     */
    @Contract("null -> null")
    public Category save(Category entity) {
        if(entity == null) {
            return null;
        }
        List<Category> managedCollection = saveAll(Collections.singleton(entity));
        if(managedCollection != null && !managedCollection.isEmpty()) {
            return managedCollection.get(0);
        }
        return null;
    }

    /**
     * Keys each category, throws when neither the manager nor the entity supplies a source, adds
     * this source and marks the category confirmed. Entities before a failing one are already
     * modified.
     */
    private void validateAndPrepare(Collection<Category> entities) {
        for(Category entity : entities) {
            updateHash(entity);
            if(dataSource == null && getSources(entity).isEmpty()) {
                throw new DataException("there is no data source specified for the given Category: " +
                        entity.getLabel3());
            }
            addSource(entity, dataSource);
            entity.confirmed = true;
        }
    }

    /**
     * Because the key includes the type, rows of different types can share a categoryId, and the
     * predicate has to pick one of them. No match returns null, two or more throw QueryException
     * with the count, and a single match is marked confirmed before it is returned.
     */
    public Category findByCategoryId(String categoryId, Predicate<Category> predicate) {
        RealmResults<Category> results = realm.where(Category.class).equalTo("categoryId", categoryId).findAll();
        // Filters the query results synchronously on the calling thread; blockingGet waits for the
        // collected list.
        List<Category> rows = (List<Category>) Observable.fromIterable(results).filter(predicate).toList().blockingGet();
        if(rows.isEmpty()) {
            return null;
        }
        if(rows.size() > 1) {
            throw new QueryException("the provided filter was too unspecific, " +
                    rows.size() + " results found in realm");
        }
        Category entity = rows.get(0);
        setConfirmed(entity, true);
        return entity;
    }

    private void removeSource(Category entity, EntityFlag flag) {
        if(entity == null || flag == null) {
            return;
        }

        // remove existing flags
        EnumSet<EntityFlag> flags = getSources(entity);
        flags.remove(flag);

        setSources(entity, flags);
    }

    /**
     * Sets the flag on one entity, joining an open transaction or opening one.
     */
    private void setConfirmed(Category entity, boolean confirmed) {
        Realm.Transaction callback = typedRealm -> entity.confirmed = confirmed;
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    /**
     * Applies the flag to every category carrying this manager's source, or to all categories when
     * no source is set.
     */
    public void setAllConfirmed(final boolean confirmed) {
        setConfirmed(confirmed, realm.where(Category.class));
    }

    /**
     * With a data source set, only rows whose mask contains it change; otherwise every row the
     * query matches changes.
     */
    public void setConfirmed(final boolean confirmed, final RealmQuery<Category> query) {
        Realm.Transaction callback = typedRealm -> {
            for(Category entity : query.findAll()) {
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
     * Encodes the set into the int mask, joining an open transaction or opening its own.
     */
    public void setSources(Category entity, EnumSet<EntityFlag> flags) {
        Realm.Transaction callback = typedRealm -> entity.dataSources = EntityFlag.toFlags(flags);

        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }
}
