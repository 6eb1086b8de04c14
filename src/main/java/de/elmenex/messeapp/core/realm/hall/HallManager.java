/*
 * Keeps Hall rows in a Realm in step with one data source, using each hall's EntityFlag bitmask
 * and confirmed bit. saveAll adds the source flag to each hall, confirms it and returns the
 * managed copies; handleUnconfirmed strips the flag from halls still unconfirmed and deletes those
 * with no flag left, returning detached copies. saveAll manages its transaction by hand, while the
 * other writing methods join the caller's open transaction or run their own, since Realm does not
 * allow nesting. The Builder supplies the Realm and the data source.
 */
package de.elmenex.messeapp.core.realm.hall;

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

import org.jetbrains.annotations.Contract;

public final class HallManager implements CloseableHandle {

    private Realm realm;
    private boolean ownsRealm;
    private EntityFlag dataSource;

    private HallManager() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        // Only a Realm opened by Builder.build() is closed; one set through setRealm stays with
        // its caller.
        if (ownsRealm)
            realm.close();
    }

    /**
     * A null hall or flag is a no-op, which lets validateAll run without a data source.
     */
    private void addFlag(Hall hall, EntityFlag flag) {
        if (hall == null || flag == null) {
            return;
        }
        EnumSet<EntityFlag> flags = getFlags(hall);
        flags.add(flag);
        setFlags(hall, flags);
    }

    public EnumSet<EntityFlag> getFlags(Hall hall) {
        return EntityFlag.fromFlags(hall.getDataSources());
    }

    public List<Hall> getAll() {
        final RealmQuery<Hall> query = realm.where(Hall.class);
        // Returns detached copies of the deleted halls, not the stored ones.
        return handleUnconfirmed(query);
    }

    /**
     * Example with source A: an unconfirmed hall flagged {A, B} keeps {B} and stays; one flagged
     * {A} is left with none, copied and deleted. A null data source throws before any change.
     */
    public List<Hall> handleUnconfirmed(RealmQuery<Hall> query) {
        if (dataSource == null)
            throw new DataException("handleUnconfirmedData needs a data source");

        final List<Hall> toDelete = new ArrayList<>();
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {
            RealmResults<Hall> halls = query
                .equalTo("confirmed", false)
                .findAll();
            for (Hall hall : halls) {
                removeFlag(hall, dataSource);
                if (getFlags(hall).isEmpty()) {
                    // Copied at depth 0 before deleteFromRealm, because the managed object cannot
                    // be read once deleted.
                    toDelete.add(realm1.copyFromRealm(hall, 0));
                    hall.deleteFromRealm();
                }
            }
        };

        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
        return toDelete;
    }

    @Contract("null -> null")
    public List<Hall> saveAll(final Collection<Hall> halls) {
        if (halls == null) {
            return null;
        }
        // Tracks whether this call opened the transaction, so it commits or cancels only its own
        // and leaves a caller's open.
        boolean mustCommit = false;
        if (!realm.isInTransaction()) {
            mustCommit = true;
            realm.beginTransaction();
        }
        try {
            validateAll(halls);
            // Returns managed copies in the collection's order, which save relies on to take its
            // single result.
            List<Hall> result = realm.copyToRealmOrUpdate(halls);
            if (mustCommit) {
                realm.commitTransaction();
            }
            return result;
        } catch (Throwable t) {
            // roll back only a transaction that was started here
            if (mustCommit && realm.isInTransaction())
                realm.cancelTransaction();
            // Rethrown unchanged; the catch exists only to cancel.
            throw t;
        }
    }

    @Contract("null -> null")
    public Hall save(final Hall hall) {
        if (hall == null) {
            return null;
        }
        List<Hall> halls = saveAll(Collections.singleton(hall));
        // A non-null hall always yields a one-element list, so index 0 is the stored copy.
        return halls == null || halls.isEmpty() ? null : halls.get(0);
    }

    private void validateAll(Collection<Hall> halls) {
        for (Hall hall : halls) {
            // A hall passes if the manager has a data source or the hall already carries a flag;
            // the passed objects themselves receive the flag and the confirmed bit.
            if (dataSource == null && getFlags(hall).isEmpty())
                throw new DataException("there is no data source specified for the given Hall: " + hall.getLabel3());

            addFlag(hall, dataSource);
            hall.setConfirmed(true);
        }
    }

    public Hall findByRealmId(String realmId) {
        // A hit is also marked confirmed, so a looked-up hall survives the next handleUnconfirmed.
        Hall hall = realm.where(Hall.class).equalTo("realmId", realmId).findFirst();
        if (hall != null)
            setItemConfirmed(hall, true);
        return hall;
    }

    private void removeFlag(Hall hall, EntityFlag flag) {
        if (hall == null || flag == null) {
            return;
        }
        EnumSet<EntityFlag> flags = getFlags(hall);
        flags.remove(flag);
        setFlags(hall, flags);
    }

    private void setItemConfirmed(Hall hall, boolean confirmed) {
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> hall.setConfirmed(confirmed);
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }

    public void setAllConfirmed(final boolean confirmed) {
        RealmQuery<Hall> query = realm.where(Hall.class);
        setConfirmedIn(confirmed, query);
    }

    public void setConfirmedIn(final boolean confirmed, final RealmQuery<Hall> query) {
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {
            RealmResults<Hall> halls = query.findAll();
            for (Hall hall : halls) {
                // With a data source set, only halls carrying its flag change; otherwise every
                // matched hall does.
                if (dataSource != null && !getFlags(hall).contains(dataSource)) {
                    continue;
                }
                hall.setConfirmed(confirmed);
            }
        };
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }

    public void setFlags(Hall hall, EnumSet<EntityFlag> flags) {
        final Realm realm = this.realm;
        // Encodes the set back into the int bitmask.
        Realm.Transaction t = realm1 -> hall.setDataSources(EntityFlag.toFlags(flags));
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }


    public static final class Builder implements RequestBuilder {

        /**
         * build returns this same instance on every call, so setters used afterwards change
         * managers already built.
         */
        private HallManager manager = new HallManager();

        public HallManager build() {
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
         * Sets the Realm the {@link HallManager} works on. The caller stays responsible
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
