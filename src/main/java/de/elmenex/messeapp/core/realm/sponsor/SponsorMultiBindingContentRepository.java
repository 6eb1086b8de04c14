/*
 * Stores SponsorMultiBindingContent records keyed by a digest of their place pattern and place
 * kind, and tracks which data sources delivered each one. Before writing, saveAll gives each entry
 * its generated key, adds the repository's source flag and marks it confirmed. setConfirmed
 * toggles entries of that source, and takeUnconfirmed removes the source from entries still
 * unconfirmed and deletes those left without any. Writes join a transaction the caller has open or
 * run in their own, and close releases the Realm only when the Builder opened it.
 */
package de.elmenex.messeapp.core.realm.sponsor;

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

public final class SponsorMultiBindingContentRepository implements CloseableHandle {

    private Realm realm;
    /**
     * Set only by build, when it opened the Realm itself.
     */
    private boolean ownsRealm;

    /**
     * Needed by takeUnconfirmed; for saving, null works only for entries that already hold a
     * source.
     */
    private EntityFlag dataSource;

    private SponsorMultiBindingContentRepository() {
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

    private void addSource(SponsorMultiBindingContent entity, EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(entity);

        flags.add(source);

        setSources(entity, flags);
    }

    // The id is derived from the place pattern and the place kind.
    public void assignGeneratedKey(SponsorMultiBindingContent entity) {
        // Java concatenation turns a null part into "null", e.g. pattern null and kind "x" give
        // "nullx"; any id already set is replaced.
        final String plainKey = entity.getSponsorPlacePattern() + entity.getSponsorPlaceKind();
        final String realmId = Digest.md5(plainKey);

        entity.setRealmId(realmId);
    }

    public EnumSet<EntityFlag> getSources(SponsorMultiBindingContent entity) {
        return EntityFlag.fromFlags(entity.getDataSources());
    }

    /**
     * Runs takeUnconfirmed over every record, so it changes and deletes data and returns only the
     * deleted records.
     */
    public List<SponsorMultiBindingContent> getAll() {
        RealmQuery<SponsorMultiBindingContent> query = realm.where(SponsorMultiBindingContent.class);

        return takeUnconfirmed(query);
    }

    // Removes the current data source from unconfirmed entries; entries left without
    // any source are deleted and returned as detached copies.
    public List<SponsorMultiBindingContent> takeUnconfirmed(RealmQuery<SponsorMultiBindingContent> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<SponsorMultiBindingContent> results = new ArrayList<>();

        final Realm.Transaction transaction = realm -> {
            // equalTo adds its condition to the query object that was passed in.
            final RealmResults<SponsorMultiBindingContent> entries = query.equalTo("confirmed", false).findAll();

            for (final SponsorMultiBindingContent entry : entries) {
                // With source A, flags {A, B} drop to {B} and the record stays; flags {A} drop to
                // none and it is removed.
                removeSource(entry, dataSource);

                if (getSources(entry).isEmpty()) {
                    // The depth-0 copy leaves out linked objects and must come before
                    // deleteFromRealm, which invalidates the managed record.
                    results.add(realm.copyFromRealm(entry, 0));
                    entry.deleteFromRealm();
                }
            }
        };

        // Realm transactions do not nest, so a caller's open transaction is joined instead of
        // starting another.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return results;
    }

    public void saveAll(Collection<SponsorMultiBindingContent> values) {
        if (values == null) {
            return;
        }

        final Realm.Transaction transaction = realm -> {
            // copyToRealmOrUpdate matches stored records by the generated key, so an entry whose
            // key already exists overwrites that record.
            prepareAll(values);

            realm.copyToRealmOrUpdate(values);
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    private void prepareAll(Collection<SponsorMultiBindingContent> values) {
        for (final SponsorMultiBindingContent entry : values) {
            // The key is set first, so the error message below already shows the generated id
            // through getLabel3.
            assignGeneratedKey(entry);

            if (dataSource == null && getSources(entry).isEmpty()) {
                throw new DataException("there is no data source specified for the given SponsorMultiBindingContent: " + entry.getLabel3());
            }

            addSource(entry, dataSource);

            entry.setConfirmed(true);
        }
    }

    private void removeSource(SponsorMultiBindingContent entity, EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(entity);

        flags.remove(source);

        setSources(entity, flags);
    }

    public void setAllConfirmed(boolean confirmed) {
        // Clearing confirmed on all records before a saveAll leaves takeUnconfirmed to act only on
        // records the new batch did not include.
        final RealmQuery<SponsorMultiBindingContent> query = realm.where(SponsorMultiBindingContent.class);

        setConfirmed(confirmed, query);
    }

    public void setConfirmed(boolean confirmed, RealmQuery<SponsorMultiBindingContent> query) {
        final Realm.Transaction transaction = realm -> {
            final RealmResults<SponsorMultiBindingContent> entries = query.findAll();

            for (final SponsorMultiBindingContent entry : entries) {
                // Without a data source every queried record changes; with one, a record whose
                // flags lack it keeps its value.
                if (dataSource == null || getSources(entry).contains(dataSource)) {
                    entry.setConfirmed(confirmed);
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(SponsorMultiBindingContent entity, EnumSet<EntityFlag> flags) {
        // Runs directly when called from takeUnconfirmed or saveAll, whose transactions are
        // already open.
        final Realm.Transaction transaction = realm -> entity.setDataSources(EntityFlag.toFlags(flags));

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public static final class Builder implements RequestBuilder {

        /**
         * One instance per builder: repeated build or open calls return it, and with calls made
         * afterwards still change it.
         */
        private SponsorMultiBindingContentRepository instance = new SponsorMultiBindingContentRepository();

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

        public SponsorMultiBindingContentRepository build() {
            // Opens the default Realm configuration when none was given; like any Realm it then
            // belongs to the current thread.
            if (instance.realm == null) {
                instance.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                instance.ownsRealm = true;
            }

            return instance;
        }
    }
}
