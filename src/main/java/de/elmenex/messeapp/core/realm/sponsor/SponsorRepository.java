/*
 * Tracks which data sources delivered each stored Sponsor and removes sponsors that no source
 * still supplies. Flags are kept in the int behind getOrder/setOrder, and confirmation in the
 * field behind setVisible, queried as "confirmed". saveAll adds the current source and marks
 * entries visible, and setConfirmed changes entries of that source. takeUnconfirmed removes the
 * source from unconfirmed entries and deletes those left empty, while deleteInvalidEntries drops
 * sponsors without an image. Each write joins the caller's open transaction or runs in its own.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import android.util.Log;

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
import java.util.EnumSet;
import java.util.List;

public final class SponsorRepository implements CloseableHandle {

    private Realm realm;
    /**
     * True only for a Realm opened by build, which close then releases.
     */
    private boolean ownsRealm;

    private EntityFlag dataSource;

    private SponsorRepository() {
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
     * Does nothing for a null entity or source; otherwise the changed set goes back through
     * setSources.
     */
    private void addSource(Sponsor entity, EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(entity);

        flags.add(source);

        setSources(entity, flags);
    }

    public void deleteInvalidEntries() {
        final Realm.Transaction transaction = realm -> {
            final RealmQuery<Sponsor> query = realm.where(Sponsor.class);

            // Only the image is checked; a sponsor with an image is kept whatever its other fields
            // hold.
            query.isNull("image");

            final RealmResults<Sponsor> result = query.findAll();

            for (final Sponsor sponsor : result) {
                // Titles are read before deleteAllFromRealm, after which the objects are invalid.
                Log.w("Sponsor", "deleting invalid entry: " + sponsor.getTitle());
            }

            result.deleteAllFromRealm();
        };

        // Realm cannot begin a second transaction while one is open, so the block runs directly
        // inside a caller's transaction and commits with it.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public EnumSet<EntityFlag> getSources(Sponsor entity) {
        return EntityFlag.fromFlags(entity.getOrder());
    }

    /**
     * Calls takeUnconfirmed on all sponsors, so it throws without a data source and returns only
     * the sponsors it deleted.
     */
    public List<Sponsor> getAll() {
        RealmQuery<Sponsor> query = realm.where(Sponsor.class);

        return takeUnconfirmed(query);
    }

    // Removes the current data source from unconfirmed entries; entries left without
    // any source are deleted and returned as detached copies.
    public List<Sponsor> takeUnconfirmed(RealmQuery<Sponsor> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<Sponsor> results = new ArrayList<>();

        final Realm.Transaction transaction = realm -> {
            final RealmResults<Sponsor> entries = query.equalTo("confirmed", false).findAll();

            for (final Sponsor entry : entries) {
                removeSource(entry, dataSource);

                if (getSources(entry).isEmpty()) {
                    // With source A, flags {A} become empty, so the sponsor is copied at depth 0
                    // without linked objects and then deleted; flags {A, B} keep B.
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

    public void saveAll(Collection<Sponsor> values) {
        if (values == null) {
            return;
        }

        final Realm.Transaction transaction = realm -> {
            // Validation and flag changes happen before copyToRealmOrUpdate, so one entry lacking
            // any source aborts the whole batch.
            prepareAll(values);

            realm.copyToRealmOrUpdate(values);
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    private void prepareAll(Collection<Sponsor> values) {
        for (final Sponsor entry : values) {
            // An entry passes without a repository source only if it already holds at least one
            // flag of its own.
            if (dataSource == null && getSources(entry).isEmpty()) {
                throw new DataException("there is no data source specified for the given Sponsor: " + entry.getLabel3());
            }

            addSource(entry, dataSource);

            entry.setVisible(true);
        }
    }

    private void removeSource(Sponsor entity, EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(entity);

        flags.remove(source);

        setSources(entity, flags);
    }

    public void setAllConfirmed(boolean confirmed) {
        final RealmQuery<Sponsor> query = realm.where(Sponsor.class);

        setConfirmed(confirmed, query);
    }

    public void setConfirmed(boolean confirmed, RealmQuery<Sponsor> query) {
        final Realm.Transaction transaction = realm -> {
            final RealmResults<Sponsor> entries = query.findAll();

            for (final Sponsor entry : entries) {
                // A null data source updates every queried sponsor; otherwise only those whose
                // flags include it change.
                if (dataSource == null || getSources(entry).contains(dataSource)) {
                    entry.setVisible(confirmed);
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Also used inside the takeUnconfirmed and saveAll transactions, where the check below runs
     * the change directly.
     */
    public void setSources(Sponsor entity, EnumSet<EntityFlag> flags) {
        final Realm.Transaction transaction = realm -> entity.setOrder(EntityFlag.toFlags(flags));

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public static final class Builder implements RequestBuilder {

        /**
         * Created with the builder, so repeated build or open calls hand out this same object.
         */
        private SponsorRepository instance = new SponsorRepository();

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object value) {
            // A non-Realm value fails with ClassCastException.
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

        public SponsorRepository build() {
            // Falls back to the app's default Realm configuration and records ownership for close.
            if (instance.realm == null) {
                instance.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                instance.ownsRealm = true;
            }

            return instance;
        }
    }
}
