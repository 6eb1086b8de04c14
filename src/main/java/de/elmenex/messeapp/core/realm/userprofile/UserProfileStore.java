/*
 * Writes user profiles to Realm through a handle made by its Builder, which takes an optional
 * Realm and an optional default EntityFlag source. Saving stamps each profile with the configured
 * source and marks it confirmed before copyToRealmOrUpdate, and deleteInvalidProfiles removes
 * records that have no person. Each write runs inside the caller's open transaction when there is
 * one and opens its own otherwise, because Realm does not allow nested transactions. A Realm
 * opened by build() belongs to the handle and is closed by close().
 */
package de.elmenex.messeapp.core.realm.userprofile;

import android.util.Log;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

public final class UserProfileStore implements CloseableHandle {

    /**
     * Added to each saved profile; when null, each profile must already carry at least one source.
     */
    private EntityFlag source;
    private Realm realm;
    private boolean ownsRealm;

    public static Builder builder() {
        return new Builder();
    }

    private UserProfileStore() {
    }

    @Override
    public void close() {
        // A Realm passed in through withRealm stays open, because its lifetime belongs to the
        // caller.
        if (ownsRealm) {
            realm.close();
        }
    }

    /**
     * Read-modify-write of the flag set: a profile holding one flag gets the configured one added,
     * and setSources writes the union back.
     */
    private void addSource(UserProfile entry, EntityFlag source) {
        if (entry == null || source == null) {
            // wh00ps!
            return;
        }

        EnumSet<EntityFlag> entities = getSources(entry);
        entities.add(source);
        setSources(entry, entities);
    }

    public void deleteInvalidProfiles() {
        Realm.Transaction transactionProvider = transactionRealm -> {

            RealmQuery query = transactionRealm.where(UserProfile.class);
            query.isNull("person");

            RealmResults<UserProfile> invalidEntities = query.findAll();
            for (UserProfile invalidEntity : invalidEntities) {
                Log.w("UserProfile", "deleting invalid entry: " + invalidEntity.getRealmId());
            }

            invalidEntities.deleteAllFromRealm();
        };

        if (realm.isInTransaction()) {
            transactionProvider.execute(realm);
        }
        else {
            realm.executeTransaction(transactionProvider);
        }
    }

    public EnumSet<EntityFlag> getSources(UserProfile entry) {
        return EntityFlag.fromFlags(entry.getDataSources());
    }

    public void saveProfile(UserProfile profile) {
        saveProfiles(Collections.singleton(profile));
    }

    /**
     * A null collection is ignored; the source check runs inside the transaction, so a
     * DataException stops the batch before copyToRealmOrUpdate copies any profile.
     */
    public void saveProfiles(Collection<UserProfile> userProfiles) {
        if (userProfiles == null) {
            return;
        }

        Realm.Transaction transactionProvider = transactionRealm -> {
            attachSources(userProfiles);
            transactionRealm.copyToRealmOrUpdate(userProfiles);
        };

        if (realm.isInTransaction()) {
            transactionProvider.execute(realm);
        }
        else {
            realm.executeTransaction(transactionProvider);
        }
    }

    private void attachSources(Collection<UserProfile> userProfiles) {
        for (UserProfile userProfile : userProfiles) {
            // With no configured source, a profile that already has flags passes and keeps them,
            // because addSource returns early on a null source; a profile with none fails the
            // whole batch.
            if (source == null && getSources(userProfile).isEmpty()) {
                throw new DataException("there is no data source specified for the given UserProfile: " + userProfile.getRealmId());
            }

            addSource(userProfile, source);
            userProfile.setConfirmed(true);
        }
    }

    /**
     * The flag write is wrapped in a transaction because entry may already be a managed Realm
     * object, which can only be changed inside one.
     */
    public void setSources(UserProfile entry, EnumSet<EntityFlag> sources) {
        Realm.Transaction transactionProvider = transactionRealm -> entry.setDataSources(EntityFlag.toFlags(sources));

        if (realm.isInTransaction()) {
            transactionProvider.execute(realm);
        }
        else {
            realm.executeTransaction(transactionProvider);
        }
    }

    public static final class Builder implements RequestBuilder {

        /**
         * Each builder fills a single store instance, so repeated build() calls return the same
         * object.
         */
        private UserProfileStore store = new UserProfileStore();

        private Builder() {
        }

        public UserProfileStore build() {
            if (store.realm == null) {
                // no realm was passed in: open our own one, which close() closes again
                store.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                store.ownsRealm = true;
            }
            return store;
        }

        public Builder withRealm(Realm realm) {
            store.realm = realm;
            return this;
        }

        @Override
        public RequestBuilder configure(Object instance) {
            // The instance must be a Realm; anything else fails the cast with a
            // ClassCastException.
            return withRealm((Realm) instance);
        }

        public Builder withSource(EntityFlag source) {
            store.source = source;
            return this;
        }

        @Override
        public CloseableHandle open() {
            return build();
        }
    }
}
