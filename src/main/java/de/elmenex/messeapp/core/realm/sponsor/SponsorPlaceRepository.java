/*
 * Keeps stored SponsorPlace records tied to the data sources that delivered them. Source flags
 * live in the int behind getWeight/setWeight, and confirmation in the field behind setActive,
 * which queries address as "confirmed". saveAll adds the repository's source and marks entries
 * active, and setConfirmed toggles entries of that source. takeUnconfirmed strips the source from
 * entries still unconfirmed and deletes those with none left. Writes join a caller's open Realm
 * transaction or run in their own, and the Builder decides whether close releases the Realm.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class SponsorPlaceRepository implements CloseableHandle {

    private Realm realm;
    /**
     * Set only when build opened the Realm; a Realm given through withRealm or configure is not
     * closed here.
     */
    private boolean ownsRealm;

    /**
     * Null is allowed for saving entries that already carry sources, but takeUnconfirmed then
     * throws.
     */
    private EntityFlag dataSource;

    private SponsorPlaceRepository() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
    }

    /**
     * The updated set goes back through setSources, which runs inside any transaction already
     * open.
     */
    private void addSource(SponsorPlace entity, EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(entity);

        flags.add(source);

        setSources(entity, flags);
    }

    public EnumSet<EntityFlag> getSources(SponsorPlace entity) {
        return EntityFlag.fromFlags(entity.getWeight());
    }

    /**
     * Applies takeUnconfirmed to every SponsorPlace: it needs a data source, changes and deletes
     * stored records, and returns only the deleted ones.
     */
    public List<SponsorPlace> getAll() {
        RealmQuery<SponsorPlace> query = realm.where(SponsorPlace.class);

        return takeUnconfirmed(query);
    }

    // Removes the current data source from unconfirmed entries; entries left without
    // any source are deleted and returned as detached copies.
    public List<SponsorPlace> takeUnconfirmed(RealmQuery<SponsorPlace> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<SponsorPlace> results = new ArrayList<>();

        final Realm.Transaction transaction = realm -> {
            // The confirmed == false condition is added to the query that was passed in.
            final RealmResults<SponsorPlace> entries = query.equalTo("confirmed", false).findAll();

            for (final SponsorPlace entry : entries) {
                removeSource(entry, dataSource);

                if (getSources(entry).isEmpty()) {
                    // Copied with depth 0 before deleteFromRealm, since the managed object cannot
                    // be read once deleted; with source A, flags {A} end here, while {A, B} keep B
                    // and stay.
                    results.add(realm.copyFromRealm(entry, 0));
                    entry.deleteFromRealm();
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return results;
    }

    public void confirm(SponsorPlace entry) {
        saveAll(Collections.singleton(entry));
    }

    public void saveAll(Collection<SponsorPlace> values) {
        if (values == null) {
            return;
        }

        final Realm.Transaction transaction = realm -> {
            // A DataException from prepareAll is thrown before copyToRealmOrUpdate, so no entry of
            // the batch is written and a transaction begun here is cancelled.
            prepareAll(values);

            realm.copyToRealmOrUpdate(values);
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    // Looks up a place by id and marks it as confirmed if found.
    public SponsorPlace findById(String value) {
        SponsorPlace result;

        result = realm.where(SponsorPlace.class).equalTo("realmId", value).findFirst();

        if (result != null) {
            // Sets the same field takeUnconfirmed filters on, so a place found here is skipped by
            // the next takeUnconfirmed unless it is cleared again.
            setConfirmedValue(result, true);
        }

        return result;
    }

    private void prepareAll(Collection<SponsorPlace> values) {
        for (final SponsorPlace entry : values) {
            if (dataSource == null && getSources(entry).isEmpty()) {
                throw new DataException("there is no data source specified for the given SponsorPlace: " + entry.getLabel3());
            }

            addSource(entry, dataSource);

            entry.setActive(true);
        }
    }

    private void removeSource(SponsorPlace entity, EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(entity);

        flags.remove(source);

        setSources(entity, flags);
    }

    private void setConfirmedValue(SponsorPlace entity, boolean confirmed) {
        // The found object is managed and may only change inside a transaction, so an open one is
        // joined or a new one started.
        final Realm.Transaction transaction = realm -> entity.setActive(confirmed);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Clearing all here before saveAll on a new batch means a following takeUnconfirmed reaches
     * only places missing from that batch.
     */
    public void setAllConfirmed(boolean confirmed) {
        final RealmQuery<SponsorPlace> query = realm.where(SponsorPlace.class);

        setConfirmed(confirmed, query);
    }

    public void setConfirmed(boolean confirmed, RealmQuery<SponsorPlace> query) {
        final Realm.Transaction transaction = realm -> {
            final RealmResults<SponsorPlace> entries = query.findAll();

            for (final SponsorPlace entry : entries) {
                // With no data source every queried place changes; with source A, a place holding
                // only {B} is skipped.
                if (dataSource == null || getSources(entry).contains(dataSource)) {
                    entry.setActive(confirmed);
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(SponsorPlace entity, EnumSet<EntityFlag> flags) {
        final Realm.Transaction transaction = realm -> entity.setWeight(EntityFlag.toFlags(flags));

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public static final class Builder implements RequestBuilder {

        private SponsorPlaceRepository instance = new SponsorPlaceRepository();

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object value) {
            return withRealm((Realm) value);
        }

        private Builder() {
        }

        public Builder withRealm(Realm value) {
            instance.realm = value;

            return this;
        }

        public Builder withDataSource(EntityFlag value) {
            instance.dataSource = value;

            return this;
        }

        /**
         * Opens the default Realm only when none was supplied and returns the one shared instance
         * on every call; the Realm, and so the repository, stays bound to the opening thread.
         */
        public SponsorPlaceRepository build() {
            if (instance.realm == null) {
                instance.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                instance.ownsRealm = true;
            }

            return instance;
        }
    }
}
