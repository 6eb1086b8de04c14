/*
 * Stores and prunes Stand records in a Realm, with each record tagged by an int-packed set of
 * EntityFlag data sources and a confirmed flag. A builder sets the Realm and the repository's own
 * data source, and opens the default Realm when none is given. Saving marks stands confirmed and
 * adds the data source. handleUnconfirmed then strips that source from every stand still
 * unconfirmed and deletes those left with no source. Every write checks isInTransaction first, so
 * the methods work both inside a caller's transaction and on their own.
 */
package de.elmenex.messeapp.core.realm.hall;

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

import org.jetbrains.annotations.Contract;

/**
 * Repository class to access the realm-based data storage for {@link Stand} data.
 */
public final class StandRepository implements CloseableHandle {

	private StandRepository() {
	}

	public static StandRepositoryBuilder newBuilder() {
		return new StandRepositoryBuilder();
	}

	/**
	 * Fills one StandRepository instance in place, so repeated build() or open() calls on the same
	 * builder return that same object.
	 */
	public static final class StandRepositoryBuilder implements RequestBuilder {

		private StandRepository repository = new StandRepository();

		private StandRepositoryBuilder() {
		}

		public StandRepositoryBuilder withRealm(final Realm realm) {
			repository.realm = realm;
			return this;
		}

		public StandRepositoryBuilder withDataSource(final EntityFlag dataSource) {
			repository.dataSource = dataSource;
			return this;
		}

		public StandRepository build() {
			// A Realm passed in through withRealm or configure stays the caller's to close; only
			// the default instance opened here is marked as owned.
			if (repository.realm == null) {
				repository.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
				repository.ownsRealm = true;	// opened here, so close() closes it again
			}
			return repository;
		}

		@Override
		public CloseableHandle open() {
			return build();
		}

		/**
		 * Casts the value to Realm, so any other type fails with a ClassCastException.
		 */
		@Override
		public RequestBuilder configure(final Object value) {
			return withRealm((Realm) value);
		}
	}

	private Realm realm;

	private boolean ownsRealm;

	/**
	 * The source that saving adds, handleUnconfirmed strips and setConfirmedFor filters by; it may
	 * be null, which handleUnconfirmed rejects.
	 */
	private EntityFlag dataSource;

	@Override
	public void close() {
		if (ownsRealm) {
			realm.close();
		}
	}

	private void addDataSource(final Stand stand, final EntityFlag dataSource) {
		if (stand == null || dataSource == null) {
			return;
		}
		final EnumSet<EntityFlag> dataSources = getDataSources(stand);
		dataSources.add(dataSource);
		setDataSources(stand, dataSources);
	}

	public void deleteInvalidEntries() {
		final Realm.Transaction transaction = realm -> {
			RealmQuery<Stand> query = realm.where(Stand.class);
			query.isNull("hall");
			RealmResults<Stand> result = query.findAll();
			for (Stand entry : result) {
				Log.w("Stand", "deleting invalid entry: " + entry.getRealmId());
			}
			// Deletion comes after the logging loop because the deleted objects can no longer be
			// read.
			result.deleteAllFromRealm();
		};
		// Realm refuses to begin a transaction while one is open, so inside a caller's transaction
		// the body runs directly and commits with it.
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	public EnumSet<EntityFlag> getDataSources(final Stand stand) {
		return EntityFlag.fromFlags(stand.getDataSources());
	}

	public Realm getRealm() {
		return realm;
	}

	/**
	 * handleUnconfirmed returns only the entries it deleted, so this list holds the unconfirmed
	 * stands removed for having no source left.
	 */
	public List<Stand> getAllStands() {
		final RealmQuery<Stand> query = realm.where(Stand.class);
		return handleUnconfirmed(query);
	}

	public List<Stand> handleUnconfirmed(final RealmQuery<Stand> query) {
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		final List<Stand> result = new ArrayList<>();
		final Realm.Transaction transaction = realm -> {
			// The condition is added to the caller's query object itself, so that query stays
			// narrowed afterwards.
			query.equalTo("confirmed", false);
			final RealmResults<Stand> stands = query.findAll();
			for (Stand stand : stands) {
				// Example: with this repository's source A, an unconfirmed stand tagged {A, B}
				// keeps B and stays, while one tagged only {A} ends empty and is copied out and
				// deleted.
				removeDataSource(stand, dataSource);
				if (getDataSources(stand).isEmpty()) {
					// keep an unmanaged copy, then delete the entry
					result.add(realm.copyFromRealm(stand, 0));
					stand.deleteFromRealm();
				}
			}
		};
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
		return result;
	}

    @Contract("null -> null")
    public List<Stand> saveStands(final Collection<Stand> stands) {
		if (stands == null) {
			return null;
		}
		List<Stand> result;
		final boolean transactionRequired = !realm.isInTransaction();
		if (transactionRequired) {
			realm.beginTransaction();
		}
		try {
			prepareStands(stands);
			result = realm.copyToRealmOrUpdate(stands);
			if (transactionRequired) {
				realm.commitTransaction();
			}
		} catch (Throwable e) {
			// Only a transaction begun here is rolled back, before the exception is rethrown, so
			// no half-saved stands remain; an outer transaction is left to its owner.
			if (transactionRequired && realm.isInTransaction()) {
				realm.cancelTransaction();
			}
			throw e;
		}
		return result;
	}

	private void prepareStands(final Collection<Stand> stands) {
		for (Stand stand : stands) {
			// Without a repository source, each stand must already carry its own, because
			// addDataSource then does nothing.
			if (dataSource == null) {
				if (getDataSources(stand).isEmpty()) {
					throw new DataException("there is no data source specified for the given Stand: " + stand.getLabel3());
				}
			}
			addDataSource(stand, dataSource);
			stand.setConfirmed(true);
		}
	}

	/**
	 * Finding a stand also marks it confirmed, and that write opens its own transaction when none
	 * is active.
	 */
	public Stand findByRealmId(final String id) {
		Stand stand = realm.where(Stand.class).equalTo("realmId", id).findFirst();
		if (stand != null) {
			setConfirmed(stand, true);
		}
		return stand;
	}

	private void removeDataSource(final Stand stand, final EntityFlag dataSource) {
		if (stand == null || dataSource == null) {
			return;
		}
		EnumSet<EntityFlag> dataSources = getDataSources(stand);
		dataSources.remove(dataSource);
		setDataSources(stand, dataSources);
	}

	private void setConfirmed(final Stand stand, final boolean confirmed) {
        final Realm.Transaction transaction = realm -> {
			stand.setConfirmed(confirmed);
		};
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	public void setAllConfirmed(final boolean confirmed) {
        setConfirmedFor(confirmed, realm.where(Stand.class));
	}

	public void setConfirmedFor(final boolean confirmed, final RealmQuery<Stand> query) {
        final Realm.Transaction transaction = realm -> {
            for (Stand stand : query.findAll()) {
                // With no repository source every matched stand is changed; otherwise only stands
                // tagged with that source.
                if (dataSource == null || getDataSources(stand).contains(dataSource)) {
                    stand.setConfirmed(confirmed);
                }
            }
        };
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	public void setDataSources(final Stand stand, final EnumSet<EntityFlag> dataSources) {
		final Realm.Transaction transaction = realm -> stand.setDataSources(EntityFlag.toFlags(dataSources));
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}
}
