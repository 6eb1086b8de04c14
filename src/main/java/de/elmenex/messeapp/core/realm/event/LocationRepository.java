package de.elmenex.messeapp.core.realm.event;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.Digest;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Writes location Attribute records into a Realm and tracks two things per record: which data
 * sources delivered it, and whether the current pass confirmed it. Instances come only from
 * builder().
 */
public final class LocationRepository implements CloseableHandle {
	
	private EntityFlag dataSource;
	private Realm realm;
	private boolean ownsRealm;
	
	private LocationRepository() {
	
	}
	
	public static LocationRepositoryBuilder builder() {
		return new LocationRepositoryBuilder();
	}
	
	/**
	 * A null collection is ignored. Each element gets its key, the data source flag and
	 * confirmed=true before realm.b stores it. If no data source is set and an element carries no
	 * source, the whole call aborts with DataException.
	 */
	public void saveAll(final Collection<Attribute> all) {
		
		if (all == null) {
			return;
		}
		
		final Realm.Transaction transaction = new Realm.Transaction() {
			
			@Override
			public void execute(final Realm realm) {
				prepareAttributes(all);
				realm.copyToRealmOrUpdate(all);
			}
		};
		// Every write here uses the same branch. setSources also runs from inside the transactions
		// of findUnconfirmed and saveAll, so both paths have to stay.
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}
	
	/**
	 * location must not be null. The singleton set is itself non-null, so saveAll's check lets it
	 * through and assignKey dereferences it.
	 */
	public void save(final Attribute location) {
		saveAll(Collections.singleton(location));
	}
	
	public void confirmAll(final boolean value) {
		setConfirmed(value, realm.where(Attribute.class));
	}
	
	/**
	 * With a data source set, only records carrying it are touched, so one source cannot confirm
	 * or unconfirm another's records. With none set, every record from q is changed.
	 */
	public void setConfirmed(final boolean value, final RealmQuery<Attribute> q) {
		final Realm.Transaction transaction = new Realm.Transaction() {
			@Override
			public void execute(final Realm realm) {
				for (final Attribute attr : q.findAll()) {
					if (dataSource != null && !getSources(attr).contains(dataSource)) {
						continue;
					}
					attr.setConfirmed(value);
				}
				
			}
		};
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}
	
	@Override
	public void close() {
		// Only a realm opened by build() is closed here. A realm passed through withRealm stays
		// open for whoever passed it.
		if (ownsRealm) {
			realm.close();
		}
	}
	
	/**
	 * Assigns a unique key to the given location object.
	 *
	 * @param loc The loc to add the key to.
	 */
	public void assignKey(final Attribute loc) {
		// A null key part is concatenated as the text "null".
		loc.setRealmId(Digest.md5(loc.getName() + loc.getActionTypeName() + loc.getActionParams()));
	}
	
	/**
	 * Handles all unconfirmed locations and returns detached copies of those that have been deleted.
	 *
	 * @return A list of locations that have been deleted.
	 */
	public List<Attribute> getLocations() {
		return findUnconfirmed(realm.where(Attribute.class));
	}
	
	public List<Attribute> findUnconfirmed(final RealmQuery<Attribute> q) {
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		
		final List<Attribute> items = new ArrayList<>();
		
		final Realm.Transaction transaction = new Realm.Transaction() {
			@Override
			public void execute(final Realm realm) {
				// The field name "confirmed" is matched as a string, so renaming that field breaks
				// this query.
				for (final Attribute attr : q.equalTo("confirmed", false).findAll()) {
					// A record is dropped only when no source is left. For example, flags {A, B}
					// swept for A leave {B}, and the record stays.
					removeSource(attr, dataSource);
					if (getSources(attr).isEmpty()) {
						// The result entry is taken from attr before attr.T() is called on it;
						// keep this order.
						items.add(realm.copyFromRealm(attr, 0));
						attr.deleteFromRealm();
					}
				}
				
			}
		};
		
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
		
		return items;
	}
	
	/**
	 * Returns the set of all sources for the given location object.
	 *
	 * @param loc The loc object to get the sources for, not <code>null</code>.
	 * @return The set of source indicators for the given loc object.
	 */
	@SuppressWarnings("WeakerAccess")
	public EnumSet<EntityFlag> getSources(final Attribute loc) {
		return EntityFlag.fromFlags(loc.getDataSources());
	}
	
	/**
	 * Sets the set of all sources for the given location object.
	 *
	 * @param loc     The loc object to set the sources for, not <code>null</code>.
	 * @param sources The set of source indicators for the given loc object.
	 */
	public void setSources(final Attribute loc, final EnumSet<EntityFlag> sources) {
		final Realm.Transaction transaction = new Realm.Transaction() {
			@Override
			public void execute(final Realm realm) {
				loc.setDataSources(EntityFlag.toFlags(sources));
			}
		};
		
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
		
	}
	
	/**
	 * Adds an indicator to the location's sources.
	 *
	 * @param loc  The location the indicator should be added to.
	 * @param flag The indicator to add.
	 */
	private void addSource(final Attribute loc, final EntityFlag flag) {
		if (loc == null || flag == null) {
			return;
		}
		
		// fromFlags builds the set from an int, so it cannot alias the stored flags. The change
		// only reaches the object through setSources.
		final EnumSet<EntityFlag> sources = getSources(loc);
		sources.add(flag);
		setSources(loc, sources);
	}
	
	/**
	 * Removes an indicator from the location's sources.
	 *
	 * @param loc  The location the indicator should be removed from.
	 * @param flag The indicator to remove.
	 */
	private void removeSource(final Attribute loc, final EntityFlag flag) {
		if (loc == null || flag == null) {
			return;
		}
		
		final EnumSet<EntityFlag> sources = getSources(loc);
		sources.remove(flag);
		setSources(loc, sources);
	}
	
	private void prepareAttributes(final Collection<Attribute> all) {
		for (final Attribute in : all) {
			assignKey(in);
			// With dataSource null, addSource returns early and an item keeps the sources it
			// already has. That is why only items with no source at all are rejected.
			if (dataSource == null && getSources(in).isEmpty()) {
				throw new DataException("there is no data source specified for the given Location: " + in.getName());
			}
			// Indicate that the location has been received from the given data source
			addSource(in, dataSource);
			// Mark the loc as received
			in.setConfirmed(true);
		}
	}
	
	public static final class LocationRepositoryBuilder implements RequestBuilder {
		
		/**
		 * There is one repository per builder. build() returns the same instance each time, and
		 * with-calls made after build() change it.
		 */
		private LocationRepository repository = new LocationRepository();
		
		private LocationRepositoryBuilder() {
		
		}
		
		public LocationRepositoryBuilder withRealm(final Realm realm) {
			repository.realm = realm;
			return this;
		}
		
		public LocationRepositoryBuilder withDataSource(final EntityFlag dataSource) {
			repository.dataSource = dataSource;
			return this;
		}
		
		public LocationRepository build() {
			if (repository.realm == null) {
				// A realm opened here is marked as owned, so close() releases it.
				repository.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
				repository.ownsRealm = true;
			}
			
			return repository;
		}
		
		@Override
		public RequestBuilder configure(final Object object) {
			// object must be a Realm; anything else throws ClassCastException.
			return withRealm((Realm) object);
		}
		
		@Override
		public CloseableHandle open() {
			return build();
		}
	}
	
}
