/*
 * Keeps StandBinding rows in a Realm in step with one data source, using each binding's EntityFlag
 * bitmask and confirmed bit. saveAll first gives each binding an id derived from its exhibitor and
 * stand, then adds the source flag and confirms it; handleUnconfirmed strips the flag from
 * bindings still unconfirmed and deletes those with no flag left, returning detached copies.
 * removeInvalidEntries deletes bindings without an exhibitor or stand. Writing methods join the
 * caller's open transaction or run their own, since Realm does not allow nesting, and the Builder
 * supplies the Realm and data source.
 */
package de.elmenex.messeapp.core.realm.hall;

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

public final class StandBindingManager implements CloseableHandle {

    private Realm realm;
    private boolean ownsRealm;
    /**
     * Added on save and stripped from unconfirmed bindings; null makes handleUnconfirmed throw.
     */
    private EntityFlag dataSource;

    private StandBindingManager() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        // Only a Realm opened by build() is closed; one passed to setRealm stays with its caller.
        if (ownsRealm)
            realm.close();
    }

    /**
     * A null binding or flag is a no-op, so validateAll can run without a data source.
     */
    private void addFlag(StandBinding standBinding, EntityFlag flag) {
        if (standBinding == null || flag == null) {
            return;
        }
        EnumSet<EntityFlag> flags = getFlags(standBinding);
        flags.add(flag);
        setFlags(standBinding, flags);
    }

    // deletes bindings that miss their exhibitor or their stand
    public void removeInvalidEntries() {
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {
            RealmQuery<StandBinding> query = realm1.where(StandBinding.class);
            query.isNull("exhibitor");
            query.or().isNull("stand");

            RealmResults<StandBinding> results = query.findAll();
            for (StandBinding standBinding : results) {
                // Logged before deletion, since deleted objects can no longer be read.
                Log.w("StandBinding", "deleting invalid entry: " + standBinding.getRealmId());
            }
            results.deleteAllFromRealm();
        };

        // Joins an open transaction; otherwise executeTransaction commits, or cancels if the
        // lambda throws.
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }

    public EnumSet<EntityFlag> getFlags(StandBinding standBinding) {
        // Decodes the stored int; changes to the set take effect only through setFlags.
        return EntityFlag.fromFlags(standBinding.getDataSources());
    }

    public List<StandBinding> getAll() {
        final RealmQuery<StandBinding> query = realm.where(StandBinding.class);
        // Returns detached copies of the bindings handleUnconfirmed deleted, not the stored
        // bindings.
        return handleUnconfirmed(query);
    }

    /**
     * Example with source A: an unconfirmed binding flagged {A, B} keeps {B} and stays; one
     * flagged {A} is left empty, copied and deleted.
     */
    public List<StandBinding> handleUnconfirmed(RealmQuery<StandBinding> query) {
        if (dataSource == null)
            throw new DataException("handleUnconfirmedData needs a data source");

        final List<StandBinding> toDelete = new ArrayList<>();
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {
            RealmResults<StandBinding> results = query
                .equalTo("confirmed", false)
                .findAll();
            for (StandBinding standBinding : results) {
                removeFlag(standBinding, dataSource);
                if (getFlags(standBinding).isEmpty()) {
                    // Copied at depth 0 before deleteFromRealm, because the managed object is
                    // invalid afterwards.
                    toDelete.add(realm1.copyFromRealm(standBinding, 0));
                    standBinding.deleteFromRealm();
                }
            }
        };

        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
        return toDelete;
    }

    /**
     * A null collection does nothing; a DataException from validation cancels a transaction opened
     * here or propagates into the caller's.
     */
    public void saveAll(Collection<StandBinding> standBindings) {
        if (standBindings == null) {
            return;
        }
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {
            validateAll(standBindings);
            // Because ids come from generateRealmId, saving the same exhibitor and stand again
            // replaces the stored binding rather than adding one.
            realm1.copyToRealmOrUpdate(standBindings);
        };
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }

    // the id is derived from the exhibitor and the stand
    public void generateRealmId(final StandBinding binding) {
        // The id is the digest of the exhibitor's realmId followed by the stand's label, which is
        // its realmId; both links must be non-null. The same pair always gives the same id.
        binding.setRealmId(Digest.md5(binding.getExhibitor().getRealmId() + binding.getStand().getLabel3()));
    }

    private void validateAll(Collection<StandBinding> standBindings) {
        for (StandBinding standBinding : standBindings) {
            // Runs before the flag check, so any id the caller set is replaced.
            generateRealmId(standBinding);

            // A binding passes if the manager has a data source or the binding already carries a
            // flag; the caller's objects get the flag and the confirmed bit.
            if (dataSource == null && getFlags(standBinding).isEmpty())
                throw new DataException("there is no data source specified for the given StandBinding: " + standBinding.getLabel3());

            addFlag(standBinding, dataSource);
            standBinding.setConfirmed(true);
        }
    }

    private void removeFlag(StandBinding standBinding, EntityFlag flag) {
        if (standBinding == null || flag == null) {
            return;
        }
        EnumSet<EntityFlag> flags = getFlags(standBinding);
        flags.remove(flag);
        setFlags(standBinding, flags);
    }

    public void setAllConfirmed(final boolean confirmed) {
        RealmQuery<StandBinding> query = realm.where(StandBinding.class);
        setConfirmedIn(confirmed, query);
    }

    public void setConfirmedIn(final boolean confirmed, final RealmQuery<StandBinding> query) {
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {
            RealmResults<StandBinding> results = query.findAll();
            for (StandBinding standBinding : results) {
                // With a data source set, only bindings carrying its flag change; otherwise every
                // matched binding does.
                if (dataSource != null && !getFlags(standBinding).contains(dataSource)) {
                    continue;
                }
                standBinding.setConfirmed(confirmed);
            }
        };
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }

    public void setFlags(StandBinding standBinding, EnumSet<EntityFlag> flags) {
        final Realm realm = this.realm;
        // Encodes the set back into the int bitmask.
        Realm.Transaction t = realm1 -> standBinding.setDataSources(EntityFlag.toFlags(flags));
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }


    public static final class Builder implements RequestBuilder {

        /**
         * build returns this same instance on each call, so later setter calls change it too.
         */
        private StandBindingManager manager = new StandBindingManager();

        public StandBindingManager build() {
            if (manager.realm == null) {
                // No Realm was set, so the default one is opened and owned, making close() close
                // it.
                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }
            return manager;
        }

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object configuration) {
            // Any object that is not a Realm fails with ClassCastException.
            return setRealm((Realm) configuration);
        }

        private Builder() { }

        /**
         * Sets the Realm the {@link StandBindingManager} works on. The caller stays responsible
         * for closing a Realm set here.
         */
        public Builder setRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public Builder setDataSource(EntityFlag dataSource) {
            manager.dataSource = dataSource;
            return this;
        }
    }
}
