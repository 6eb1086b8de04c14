/*
 * Stores CustomEntity objects in a main Realm and keeps one EventEntry per entity in a separate
 * cache Realm, handing those entries out through the Repository fetch methods. Saving adds the
 * repo's data source flag and marks entities confirmed. confirmPending later strips that flag from
 * unconfirmed entities and deletes those left with none, so a round of setAllConfirmed(false),
 * then saves, then findAll removes entities this source no longer delivered. Writes join a
 * transaction the caller already holds and otherwise open and finish their own. The Builder opens
 * the default and user-content Realms when none are given, and close() closes only the Realms it
 * opened.
 */
package de.elmenex.messeapp.core.realm.custom;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.KeyedRequestBuilder;
import de.elmenex.data.api.Labeled;
import de.elmenex.data.api.LabeledValue;
import de.elmenex.data.api.Repository;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class CustomEntityRepo implements CloseableHandle, Repository {

    private Realm realm;
    private boolean ownsRealm;
    /**
     * Holds the EventEntry cache records; it is separate from realm, which stores the CustomEntity
     * objects themselves.
     */
    private Realm cacheRealm;
    private boolean ownsCacheRealm;
    private EntityFlag dataSource;

    @Override public LabeledValue fetch(Labeled e) {
        // Only CustomEntity arguments work here; any other Labeled type fails the cast.
        return findOrCreateFor((CustomEntity) e);
    }

    @Override public LabeledValue fetchByKey(String key) {
        return findOrCreate(key);
    }

    private CustomEntityRepo() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public void close() {
        if (ownsRealm) realm.close();
        if (ownsCacheRealm) cacheRealm.close();
    }

    /** Adds the given data source flag to the entity. An entity may carry the flags of several data sources. */
    private void addFlag(CustomEntity e, EntityFlag f) {
        if (e == null || f == null) return;
        EnumSet<EntityFlag> flags = flagsOf(e);
        flags.add(f);
        setFlags(e, flags);
    }

    /** Return all flags associated with CustomEntity. */
    public EnumSet<EntityFlag> flagsOf(CustomEntity t) {
        return EntityFlag.fromFlags(t.getDataSources());
    }

    /** Removes the given data source flag from the entity. */
    private void removeFlag(CustomEntity t, EntityFlag f) {
        if (t == null || f == null) return;
        EnumSet<EntityFlag> flags = flagsOf(t);
        flags.remove(f);
        setFlags(t, flags);
    }

    /** Looks up the cache entry of the given custom entity id, creating it if missing. */
    public EventEntry findOrCreate(String realmId) {
        // Tracks whether this call opened the transaction, so that only then does it commit or
        // cancel; a transaction the caller opened is left for the caller to end.
        boolean committing = !cacheRealm.isInTransaction();
        if (committing) cacheRealm.beginTransaction();
        try {
            // The entry key prefixes the entity id with the content type name: id "abc" gives
            // "CUSTOM_ENTITY/abc", while relatedEntityRealmId keeps the bare id.
            String key = UserContentType.CUSTOM_ENTITY.name() + "/" + realmId;
            EventEntry item = cacheRealm.where(EventEntry.class).equalTo("realmId", key).findFirst();
            if (item == null) {
                item = new EventEntry();
                item.setRealmId(key);
                item.setKind(UserContentType.CUSTOM_ENTITY);
                item.setRelatedEntityRealmId(realmId);
                // copyToRealm returns the managed object, and that object, not the unmanaged
                // draft, is what the caller receives.
                item = cacheRealm.copyToRealm(item);
            }

            if (committing) cacheRealm.commitTransaction();
            return item;
        } finally {
            // A transaction is still open here only when something threw before the commit, and
            // the new entry is then discarded.
            if (committing && cacheRealm.isInTransaction()) cacheRealm.cancelTransaction();
        }
    }

    public EventEntry findOrCreateFor(CustomEntity e) {
        return findOrCreate(e.getRealmId());
    }

    public Realm realm() {
        return cacheRealm;
    }

    public List<CustomEntity> findAll() {
        // Runs the unconfirmed-entity cleanup over the whole CustomEntity table and returns its
        // result.
        return confirmPending(realm.where(CustomEntity.class));
    }

    /** Removes the data source flag from all unconfirmed entities of the query and deletes those
     * left without flags; returns detached copies of the deleted entities. */
    public List<CustomEntity> confirmPending(RealmQuery<CustomEntity> query) {
        if (dataSource == null) {
            // Thrown before any transaction starts, so nothing is changed.
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        final List<CustomEntity> deleted = new ArrayList<>(); // we need a copy of the undelivered data beforehand
        final Realm.Transaction tx = txRealm -> {
            for (CustomEntity e : query.equalTo("confirmed", false).findAll()) {
                // removeFlag goes through setFlags, which sees the open transaction and runs
                // inline.
                removeFlag(e, dataSource);
                if (flagsOf(e).isEmpty()) {
                    // The copy must be made before deleteFromRealm, after which the managed object
                    // is no longer valid; depth 0 copies only the entity's own fields. Example:
                    // with source A, an unconfirmed entity flagged {A,B} keeps {B} and stays,
                    // while one flagged {A} is copied and deleted.
                    deleted.add(txRealm.copyFromRealm(e, 0));
                    e.deleteFromRealm();
                }
            }
        };
        if (realm.isInTransaction()) tx.execute(realm);
        else realm.executeTransaction(tx);
        return deleted;
    }

    @Contract("null -> null") public List<CustomEntity> saveAll(Collection<CustomEntity> entities) {
        if (entities == null) return null;

        // Manual begin and commit, instead of executeTransaction, lets the method return the
        // managed list produced inside the transaction.
        boolean committing = !realm.isInTransaction();
        if (committing) realm.beginTransaction();
        try {
            prepareAll(entities);
            // Rows are matched by realmId, so existing entities are overwritten and new ones
            // inserted.
            List<CustomEntity> saved = realm.copyToRealmOrUpdate(entities);
            if (committing) realm.commitTransaction();
            return saved;
        } finally {
            // A DataException from prepareAll ends up here and, when this call opened the
            // transaction, discards the whole batch.
            if (committing && realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    @Contract("null -> null") public CustomEntity save(CustomEntity event) {
        if (event == null) return null;
        List<CustomEntity> saved = saveAll(Collections.singleton(event));
        // Returns the managed copy of the single saved entity.
        return saved == null || saved.isEmpty() ? null : saved.get(0);
    }

    /** Performs necessary changes before an object can be saved to the realm
     * (the executing transaction thread)*/
    private void prepareAll(Collection<CustomEntity> entities) {
        for (CustomEntity e : entities) {
            if (dataSource == null && flagsOf(e).isEmpty()) { throw new DataException(
                    "there is no data source specified for the given CustomEntity: " + e.getLabel3()); }

            addFlag(e, dataSource);

            e.setConfirmed(true);
        }
    }

    public CustomEntity findById(String realmId) {
        CustomEntity e = realm.where(CustomEntity.class).equalTo("realmId", realmId).findFirst();
        // Looking an entity up marks it confirmed, so a later confirmPending keeps it.
        if (e != null) setConfirmed(e, true);
        return e;
    }

    /** Only updates the value directly, does not check anything. */
    public void setFlags(CustomEntity e, EnumSet<EntityFlag> flags) {
        Realm.Transaction tx = txRealm -> e.setDataSources(EntityFlag.toFlags(flags));
        if (realm.isInTransaction()) tx.execute(realm);
        else realm.executeTransaction(tx);
    }

    private void setConfirmed(CustomEntity e, boolean confirmed) {
        Realm.Transaction tx = txRealm -> e.setConfirmed(confirmed);
        if (realm.isInTransaction()) tx.execute(realm);
        else realm.executeTransaction(tx);
    }

    public void setAllConfirmed(boolean confirmed) {
        setConfirmed(confirmed, realm.where(CustomEntity.class));
    }

    public void setConfirmed(boolean confirmed, RealmQuery<CustomEntity> query) {
        Realm.Transaction tx = txRealm -> {
            for (CustomEntity e : query.findAll()) {
                // update all entities if no source is given, otherwise only the ones who are flagged with this source
                if (dataSource == null || flagsOf(e).contains(dataSource)) e.setConfirmed(confirmed);
            }
        };
        if (realm.isInTransaction()) tx.execute(realm);
        else realm.executeTransaction(tx);
    }

    public static final class Builder implements KeyedRequestBuilder {
        private CustomEntityRepo repo = new CustomEntityRepo();

        private Builder() {
        }

        @Override public CloseableHandle open() {
            return build();
        }

        /**
         * configure and withOption both cast their argument to Realm; configure sets the main
         * Realm and withOption sets the cache Realm.
         */
        @Override public RequestBuilder configure(Object realm) {
            return withRealm((Realm) realm);
        }

        @Override public RequestBuilder withOption(Object option) {
            return withCacheRealm((Realm) option);
        }

        public Builder withRealm(Realm realm) {
            this.repo.realm = realm;
            return this;
        }

        public Builder withCacheRealm(Realm realm) {
            this.repo.cacheRealm = realm;
            return this;
        }

        public Builder withDataSource(EntityFlag dataSource) {
            this.repo.dataSource = dataSource;
            return this;
        }

        public CustomEntityRepo build() {
            if (this.repo.realm == null) {
                this.repo.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                this.repo.ownsRealm = true;
            }

            if (this.repo.cacheRealm == null) {
                // The cache Realm uses the user-content configuration rather than the default one,
                // and ownsCacheRealm makes close() release it.
                this.repo.cacheRealm = Realm.getInstance(AppContext.getAppComponent().getUserContentRealmConfiguration());
                this.repo.ownsCacheRealm = true;
            }

            return this.repo;
        }
    }


}
