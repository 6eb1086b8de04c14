/*
 * Keeps Person rows in the default Realm and hands out one EventEntry per person from the user
 * content Realm. Instances come only from the nested builder, which opens either Realm itself when
 * none is supplied and records that ownership so close() shuts only what it opened. Each person
 * carries a bit set of EntityFlag sources and a confirmed flag: saving adds the repository's
 * dataSource and confirms the row, while getUnconfirmed strips that source from unconfirmed rows
 * and deletes rows left with none. Every write joins a running transaction on its Realm or opens
 * its own.
 */
package de.elmenex.messeapp.core.realm.person;

import android.util.Log;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.KeyedRequestBuilder;
import de.elmenex.data.api.Labeled;
import de.elmenex.data.api.LabeledValue;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.Repository;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Contract;

public final class PersonRepository implements CloseableHandle, Repository {

    /**
     * build() sets ownsRealm and ownsSecondaryRealm only for Realms it opened itself, so close()
     * never closes one a caller passed in.
     */
    private boolean ownsRealm;
    private boolean ownsSecondaryRealm;

    /**
     * realm holds the Person rows; secondaryRealm holds the EventEntry references that
     * getOrCreateRef creates.
     */
    private Realm realm;
    private Realm secondaryRealm;
    /**
     * The source this repository writes for: it is added on save, removed from unconfirmed rows
     * and used to filter setConfirmedWhere. It may be null, but then getUnconfirmed throws and
     * saving needs flags already set on each entity.
     */
    private EntityFlag dataSource;

    @Override
    public LabeledValue fetch(Labeled entity) {
        // Casts to Person, so any other Labeled type fails with ClassCastException; the result is
        // the person's EventEntry, created if missing.
        return getOrCreateRef((Person) entity);
    }

    @Override
    public LabeledValue fetchByKey(String id) {
        return getOrCreateRef(id);
    }

    /**
     * Private so that instances come from builder(), whose build() fills in any Realm that was not
     * given.
     */
    private PersonRepository() {
    }

    public static PersonRepositoryBuilder builder() {
        return new PersonRepositoryBuilder();
    }

    @Override
    public void close() {
        // Only Realms opened by build() are closed; Realms passed to the builder stay open for
        // their owner.
        if (ownsRealm) {
            realm.close();
        }
        if (ownsSecondaryRealm) {
            secondaryRealm.close();
        }
    }

    private void addSource(final Person entity, final EntityFlag dataSource) {
        // A null entity or source leaves the flags untouched.
        if (entity == null || dataSource == null) {
            return;
        }
        final EnumSet<EntityFlag> flags = getSources(entity);
        flags.add(dataSource);
        // Writing back through setSources stores the changed set as bits, inside the current
        // transaction or a new one.
        setSources(entity, flags);
    }

    /**
     * Deletes every Person whose displayName or orderKey is null, logging each realmId under the
     * tag Person before the rows are removed.
     */
    public void deleteInvalidEntries() {
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<Person> query = realm.where(Person.class);

                query.isNull("displayName");
                // or() makes the query match a row with either field null, not only rows with both
                // null.
                query.or().isNull("orderKey");

                RealmResults<Person> persons = query.findAll();
                for (Person invalid : persons) {
                    Log.w("Person", "deleting invalid entry: " + invalid.getRealmId());
                }
                // Deletion comes after the logging loop because deleted objects can no longer be
                // read.
                persons.deleteAllFromRealm();
            }
        };

        // Runs inline when the caller already holds a transaction, since Realm does not nest them;
        // otherwise executeTransaction commits, or cancels if the body throws.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public EnumSet<EntityFlag> getSources(final Person entity) {
        return EntityFlag.fromFlags(entity.getDataSources());
    }

    /**
     * Looks up, or inserts, the user content entry for a person, keyed as the enum name, a slash
     * and the id: id 42 gives PERSON/42.
     */
    public EventEntry getOrCreateRef(String personId) {
        // only manage the transaction if none is running yet
        boolean started = !secondaryRealm.isInTransaction();

        if (started) secondaryRealm.beginTransaction();
        try {
            String fullId = UserContentType.PERSON.name() + "/" + personId;
            EventEntry ref = secondaryRealm.where(EventEntry.class).equalTo("realmId", fullId).findFirst();
            if (ref == null) {
                ref = new EventEntry();
                ref.setRealmId(fullId);
                ref.setKind(UserContentType.PERSON);
                ref.setRelatedEntityRealmId(personId);
                ref = secondaryRealm.copyToRealm(ref);
            }
            // When joining a caller's transaction nothing is committed here; a new entry becomes
            // durable only when the caller commits.
            if (started) secondaryRealm.commitTransaction();
            return ref;
        } finally {
            // The transaction is still open here only if something threw before the commit, and
            // then its changes are rolled back.
            if (started && secondaryRealm.isInTransaction()) {
                secondaryRealm.cancelTransaction();
            }
        }
    }

    public EventEntry getOrCreateRef(Person person) {
        return getOrCreateRef(person.getRealmId());
    }

    public Realm getSecondaryRealm() {
        return secondaryRealm;
    }

    /**
     * Runs getUnconfirmed over every person, so it needs a dataSource, may delete rows and returns
     * only the removed ones rather than all stored persons.
     */
    public List<Person> findAll() {
        return getUnconfirmed(realm.where(Person.class));
    }

    /**
     * Removes this repository's dataSource from each unconfirmed row the query matches and deletes
     * rows left with no source, returning detached copies of them. With dataSource MATCH, a row
     * whose only source was MATCH is deleted and returned; a row that also had another flag keeps
     * that flag and stays.
     */
    public List<Person> getUnconfirmed(final RealmQuery<Person> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<Person> removed = new ArrayList<>();

        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                // equalTo adds the filter to the caller's query object itself.
                RealmQuery<Person> realmQuery = query.equalTo("confirmed", false);
                final RealmResults<Person> unconfirmed = realmQuery.findAll();

                for (Person entity : unconfirmed) {
                    // removeSource goes through setSources, which sees the open transaction and
                    // writes inline.
                    removeSource(entity, dataSource);
                    Set<EntityFlag> sources = getSources(entity);
                    if (sources.isEmpty()) {
                        // The copy is taken before deleteFromRealm, since a deleted object can no
                        // longer be read; depth 0 copies only the person's own fields, not linked
                        // objects.
                        removed.add(transactionRealm.copyFromRealm(entity, 0));
                        entity.deleteFromRealm();
                    }
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return removed;
    }

    @Contract("null -> null")
    public List<Person> saveAll(Collection<Person> persons) {
        // A null collection returns null without touching the Realm.
        if (persons == null) {
            return null;
        }

        boolean started = !realm.isInTransaction();
        if (started) realm.beginTransaction();
        try {
            // Merging has to precede copyToRealmOrUpdate so the carried-over values and the added
            // source get written; a DataException thrown here passes through the finally block,
            // which rolls back.
            prepareForSave(persons);
            // Rows are matched on the realmId primary key: existing rows are overwritten, new ones
            // inserted, and the returned list holds the managed objects.
            List<Person> saved = realm.copyToRealmOrUpdate(persons);
            if (started) realm.commitTransaction();
            return saved;
        } finally {
            if (started && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    @Contract("null -> null")
    public Person save(Person person) {
        if (person == null) return null;
        // Goes through saveAll with a one-element set, so the same transaction and merge rules
        // apply.
        List<Person> saved = saveAll(Collections.singleton(person));
        if (saved != null && !saved.isEmpty()) {
            return saved.get(0);
        }
        return null;
    }

    /**
     * Throws when neither the repository nor the entity names a source. Otherwise copies fields
     * from the stored row with the same realmId, adds dataSource and marks the person confirmed,
     * so a later getUnconfirmed leaves it alone.
     */
    private void prepareForSave(Collection<Person> persons) {
        for (Person p : persons) {
            if (dataSource == null && getSources(p).isEmpty()) {
                throw new DataException("there is no data source specified for the given Person: " + p.getLabel3());
            }
            Person orig = realm.where(Person.class).equalTo("realmId", p.getRealmId()).findFirst();
            copyFields(orig, p);
            addSource(p, dataSource);

            p.setConfirmed(true);
        }
    }

    /**
     * Marks the found person confirmed, which writes to the Realm; when no row has the id, null is
     * returned and nothing is written.
     */
    public Person findById(String id) {
        final Person entity = realm.where(Person.class).equalTo("realmId", id).findFirst();
        if (entity != null) {
            setConfirmed(entity, true);
        }
        return entity;
    }

    private void removeSource(final Person entity, final EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }
        final EnumSet<EntityFlag> flags = getSources(entity);
        flags.remove(source);
        setSources(entity, flags);
    }

    /**
     * Carries values from the stored row onto the incoming person, overwriting what it holds: the
     * picture hash every time, and salutation, title, fax, web and info text only when this
     * repository's dataSource is MATCH.
     */
    private void copyFields(final Person source, final Person target) {
        if (source == null || target == null) {
            return;
        }

        target.setStoredPictureHash(source.getStoredPictureHash());
        if (dataSource == EntityFlag.MATCH) {
            target.setSalutation(source.getSalutation());
            target.setTitle(source.getTitle());
            target.setFax(source.getFax());
            target.setWeb(source.getWeb());
            target.setInfoText(source.getInfoText());
        }
    }

    private void setConfirmed(final Person entity, final boolean confirmed) {
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                entity.setConfirmed(confirmed);
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setAllConfirmed(final boolean confirmed) {
        setConfirmedWhere(confirmed, realm.where(Person.class));
    }

    /**
     * With no dataSource every matched row is updated; otherwise rows whose sources lack
     * dataSource are skipped.
     */
    public void setConfirmedWhere(final boolean confirmed, final RealmQuery<Person> query) {
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                RealmResults<Person> results = query.findAll();
                for (Person e : results) {
                    if (dataSource != null) {
                        final Set<EntityFlag> sources = getSources(e);
                        if (!sources.contains(dataSource)) {
                            continue;
                        }
                    }
                    e.setConfirmed(confirmed);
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
     * Converts the set to its bit form with EntityFlag.toFlags; the entity may be a managed row
     * or, when called from prepareForSave, a plain object not yet stored.
     */
    public void setSources(final Person entity, final EnumSet<EntityFlag> value) {
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                entity.setDataSources(EntityFlag.toFlags(value));
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Collects the Realms and the dataSource on one PersonRepository created up front, so each
     * call to build() returns that same instance.
     */
    public static final class PersonRepositoryBuilder implements KeyedRequestBuilder {

        private PersonRepository repository;

        private PersonRepositoryBuilder() {
            repository = new PersonRepository();
        }

        public PersonRepositoryBuilder setRealm(Realm realm) {
            repository.realm = realm;
            return this;
        }

        public PersonRepositoryBuilder setSecondaryRealm(Realm realm) {
            repository.secondaryRealm = realm;
            return this;
        }

        public PersonRepositoryBuilder setDataSource(EntityFlag dataSource) {
            repository.dataSource = dataSource;
            return this;
        }

        /**
         * Missing Realms are opened from the app component's default and user content
         * configurations and marked as owned, so close() releases them.
         */
        public PersonRepository build() {
            if (repository.realm == null) {
                repository.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                repository.ownsRealm = true;
            }
            if (repository.secondaryRealm == null) {
                repository.secondaryRealm = Realm.getInstance(AppContext.getAppComponent().getUserContentRealmConfiguration());
                repository.ownsSecondaryRealm = true;
            }
            return repository;
        }

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object realm) {
            return setRealm((Realm) realm);
        }

        @Override
        public RequestBuilder withOption(Object realm) {
            return setSecondaryRealm((Realm) realm);
        }
    }
}
