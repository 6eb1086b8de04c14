/*
 * Stores Badge rows in a Realm and tracks, for each row, which data sources supplied it and
 * whether the current pass confirmed it. Saving through save or saveAll hashes, tags and confirms
 * each badge. getAllBadges and handleUnconfirmedData then strip this manager's source from rows
 * whose confirmed flag is false and delete rows left with no source. setAllConfirmed(false) is
 * what makes existing rows eligible for that cleanup. Each write joins a transaction that is
 * already open or opens its own, and close releases the Realm only when build opened it.
 */
package de.elmenex.messeapp.core.realm.model;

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
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class BadgeManager implements CloseableHandle {

    /**
     * Fills a single manager instance in place, and each build call returns that same instance.
     */
    public static final class Builder implements RequestBuilder {
        private BadgeManager manager = new BadgeManager();

        private Builder() {}

        public Builder withRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public Builder withDataSource(EntityFlag flag) {
            manager.dataSource = flag;
            return this;
        }

        public BadgeManager build() {
            if (manager.realm == null) {
                // With no Realm supplied, opens one from the default configuration and records
                // ownership so close releases it; a Realm passed in by the caller is never closed
                // here.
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

    private BadgeManager() {}

    @Override
    public void close() {
        if(ownsRealm) {
            realm.close();
        }
    }

    /**
     * Reads the mask, adds the flag and writes it back through setSources. A null flag (no
     * configured source) leaves the mask as it was, so the entity keeps the sources it already
     * had.
     */
    private void addSource(Badge entity, EntityFlag flag) {
        if(entity == null || flag == null) {
            return;
        }

        // update existing flags
        EnumSet<EntityFlag> flags = getSources(entity);
        flags.add(flag);

        setSources(entity, flags);
    }

    /**
     * Derives the primary key as the MD5 of the concatenated string forms of the listed fields, so
     * changing any of them yields a different key and saving then inserts a new row instead of
     * updating the old one. Null strings contribute the text null.
     */
    public void updateHash(Badge entity) {
        entity.realmId = Digest.md5(
                entity.name+
                entity.primary+
                entity.colorText+
                entity.colorFill+
                entity.colorBorder+
                entity.colorBooth+
                entity.iconSmallUrl+
                entity.name+
                entity.iconLargeUrl);
    }

    /**
     * Decodes the stored int mask into an EnumSet; changes to that set reach the entity only when
     * written back through setSources.
     */
    public EnumSet<EntityFlag> getSources(Badge entity) {
        return EntityFlag.fromFlags(entity.dataSources);
    }

    /**
     * Runs the unconfirmed-data cleanup over all badges and returns the detached copies of the
     * deleted rows, not the badges that remain.
     */
    public List<Badge> getAllBadges() {
        RealmQuery<Badge> entityQuery = realm.where(Badge.class);
        return handleUnconfirmedData(entityQuery);
    }

    /**
     * Requires a data source. Each unconfirmed row loses this manager's source; rows left with no
     * source are copied out and deleted, while rows still claimed by another source stay
     * unconfirmed. Example: mask {A,B} with source A gives {B} and the row is kept; mask {A} is
     * deleted and returned. The equalTo call also adds its condition to the caller's query object.
     */
    public List<Badge> handleUnconfirmedData(RealmQuery<Badge> entityQuery) {
        if(dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<Badge> unconfirmed = new ArrayList<>();

        Realm.Transaction callback = new Realm.Transaction() {
            @Override
            public void execute(Realm realm1) {
                RealmResults<Badge> badges = entityQuery.equalTo("confirmed", false).findAll();
                for(Badge badge : badges) {
                    // removeSource writes through setSources, which finds the transaction open and
                    // runs inline.
                    removeSource(badge, dataSource);
                    if(getSources(badge).isEmpty()) {
                        // Copying must come before the delete because a deleted managed object can
                        // no longer be read; depth 0 leaves linked objects out of the copy.
                        unconfirmed.add(realm1.copyFromRealm(badge, 0));
                        badge.deleteFromRealm();
                    }
                }
            }
        };
        // Joins a transaction the caller already opened, because Realm rejects a nested
        // executeTransaction.
        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }

        return unconfirmed;
    }

    @Contract("null -> null")
    public List<Badge> saveAll(Collection<Badge> entities) {
        if(entities == null) {
            return null;
        }

        // Records who owns the transaction so this method commits or cancels only a transaction it
        // began itself.
        final boolean alreadyInTransaction = realm.isInTransaction();
        if(!alreadyInTransaction) {
            realm.beginTransaction();
        }
        try {
            // Runs inside the transaction so that the setSources calls made during preparation
            // join it instead of each opening their own.
            validateAndPrepare(entities);
            // Returns managed copies; an incoming badge whose hash matches an existing row
            // overwrites that row's fields.
            List<Badge> out = realm.copyToRealmOrUpdate((Iterable<Badge>) entities);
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
     * Wraps the entity in a one-element collection and returns the first managed copy from
     * saveAll.
     */
    @Contract("null -> null")
    public Badge save(Badge entity) {
        if(entity == null) {
            return null;
        }
        List<Badge> managedCollection = saveAll(Collections.singleton(entity));
        if(managedCollection != null && !managedCollection.isEmpty()) {
            return managedCollection.get(0);
        }
        return null;
    }

    /**
     * Keys each entity, rejects it when neither the manager nor the entity carries a source, adds
     * the manager's source and sets confirmed so the next cleanup keeps it. Entities before a
     * rejected one are already modified when the exception is thrown.
     */
    private void validateAndPrepare(Collection<Badge> entities) {
        for(Badge entity : entities) {
            updateHash(entity);
            if(dataSource == null && getSources(entity).isEmpty()) {
                throw new DataException("there is no data source specified for the given Badge: " +
                        entity.getLabel3());
            }
            addSource(entity, dataSource);
            entity.confirmed = true;
        }
    }

    private void removeSource(Badge entity, EntityFlag flag) {
        if(entity == null || flag == null) {
            return;
        }

        // remove existing flags
        EnumSet<EntityFlag> flags = getSources(entity);
        flags.remove(flag);

        setSources(entity, flags);
    }

    /**
     * Applies the flag to every badge that carries this manager's source, or to all badges when no
     * source is set.
     */
    public void setAllConfirmed(final boolean confirmed) {
        setConfirmed(confirmed, realm.where(Badge.class));
    }

    /**
     * With a data source set, only rows whose mask contains it are changed; with none, every row
     * the query matches is changed.
     */
    public void setConfirmed(final boolean confirmed, final RealmQuery<Badge> query) {
        Realm.Transaction callback = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(Badge entity : query.findAll()) {
                    if(dataSource != null && !getSources(entity).contains(dataSource)) {
                        // entity does not belong to our datasource
                        continue;
                    }
                    entity.confirmed = confirmed;
                }
            }
        };

        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }

    /**
     * Encodes the set into the int mask, joining an open transaction or opening one. For an
     * unmanaged entity the write is a plain field assignment, but a transaction is still opened.
     */
    public void setSources(Badge entity, EnumSet<EntityFlag> flags) {
        Realm.Transaction callback = typedRealm -> entity.dataSources = EntityFlag.toFlags(flags);

        if (realm.isInTransaction()) {
            callback.execute(realm);
        } else {
            realm.executeTransaction(callback);
        }
    }
}
