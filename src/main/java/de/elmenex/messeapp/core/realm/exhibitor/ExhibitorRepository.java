/*
 * Manages exhibitor records in a main Realm and per-exhibitor EventEntry rows in a secondary
 * Realm. The builder opens the default or user-content Realm for any Realm it was not given and
 * records that it owns it, and close shuts only the owned ones. The import methods form a cycle:
 * confirmAll(false) clears the flag on the rows of this data source, and saveAll adds the source
 * to each incoming record and confirms it. getAll then removes the source from every row still
 * unconfirmed and deletes rows left with no source, returning detached copies. Each write joins a
 * transaction that is already open or else runs in its own.
 */
package de.elmenex.messeapp.core.realm.exhibitor;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.KeyedRequestBuilder;
import de.elmenex.data.api.Labeled;
import de.elmenex.data.api.LabeledValue;
import de.elmenex.data.api.Repository;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class ExhibitorRepository implements CloseableHandle, Repository {
	
	/**
	 * Flag that saves add and findUnconfirmed removes. When it is null, saving works only for
	 * objects that already carry a source, findUnconfirmed throws, and setConfirmed touches every
	 * row.
	 */
	private EntityFlag dataSource;
	private Realm realm;
	/**
	 * True only when build opened the Realm itself; a Realm passed in is left open for its
	 * provider to close.
	 */
	private boolean ownsRealm;
	/**
	 * Holds the EventEntry rows; findOrCreate is the only method here that writes to it.
	 */
	private Realm secondaryRealm;
	private boolean ownsSecondaryRealm;
	
	private ExhibitorRepository() {
	
	}
	
	public static ExhibitorRepositoryBuilder builder() {
		return new ExhibitorRepositoryBuilder();
	}
	
	@Override
	public void close() {
		if (ownsRealm) {
			realm.close();
		}
		if (ownsSecondaryRealm) {
			secondaryRealm.close();
		}
	}
	
	/**
	 * Returns the set of all sources for the given exhibitor object.
	 *
	 * @param loc The exhibitor object to get the sources for, not <code>null</code>.
	 * @return The set of source indicators for the given exhibitor object.
	 */
	public EnumSet<EntityFlag> getSources(final ExhibitorRealmObject loc) {
		return EntityFlag.fromFlags(loc.getDataSources());
	}
	
	/**
	 * Adds an indicator to the exhibitor's sources.
	 *
	 * @param loc  The exhibitor the indicator should be added to.
	 * @param flag The indicator to add.
	 */
	private void addSource(final ExhibitorRealmObject loc, final EntityFlag flag) {
		if (loc == null || flag == null) {
			return;
		}
		
		final EnumSet<EntityFlag> sources = getSources(loc);
		sources.add(flag);
		setSources(loc, sources);
	}
	
	/**
	 * Looks up or creates the entry keyed "EXHIBITOR/" plus the id, so id "42" gives
	 * "EXHIBITOR/42". If the caller already has a transaction open, this joins it and leaves the
	 * commit to the caller; otherwise it opens one, commits it, or cancels it on failure and
	 * rethrows.
	 */
	public EventEntry findOrCreate(final String id) {
		boolean active = false;
		
		if (!secondaryRealm.isInTransaction()) {
			secondaryRealm.beginTransaction();
			active = true;
		}
		
		try {
			final String realmId = UserContentType.EXHIBITOR.name() + "/" + id;
			EventEntry item = secondaryRealm.where(EventEntry.class).equalTo("realmId", realmId).findFirst();
			if (item == null) {
				item = new EventEntry();
				item.setRealmId(realmId);
				item.setKind(UserContentType.EXHIBITOR);
				item.setRelatedEntityRealmId(id);
				// copyToRealm returns a managed copy; reassigning item means the caller gets the
				// managed row that lives in secondaryRealm, not the unmanaged template.
				item = secondaryRealm.copyToRealm(item);
			}
			
			if (active) {
				secondaryRealm.commitTransaction();
			}
			
			return item;
			
		} catch (final Throwable t) {
			// Only a transaction this call opened is cancelled; a caller's transaction stays open
			// for the caller to handle.
			if (active && secondaryRealm.isInTransaction()) {
				secondaryRealm.cancelTransaction();
			}
			
			throw t;
		}
	}
	
	public EventEntry findOrCreate(final ExhibitorRealmObject exhibitor) {
		return findOrCreate(exhibitor.getRealmId());
	}
	
	@Override
	public LabeledValue fetch(final Labeled object) {
		// An argument that is not an ExhibitorRealmObject ends in a ClassCastException.
		return findOrCreate((ExhibitorRealmObject) object);
	}
	
	@Override
	public LabeledValue fetchByKey(final String key) {
		return findOrCreate(key);
	}
	
	public List<ExhibitorRealmObject> getAll() {
		return findUnconfirmed(realm.where(ExhibitorRealmObject.class));
	}
	
	/**
	 * Example with dataSource A: an unconfirmed row with sources {A,B} drops to {B} and stays,
	 * while a row with only {A} drops to empty, is copied and deleted. RealmQuery.equalTo adds its
	 * condition to the given query itself, so a query reused afterwards still filters on confirmed
	 * == false.
	 */
	public List<ExhibitorRealmObject> findUnconfirmed(final RealmQuery<ExhibitorRealmObject> q) {
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		
		final List<ExhibitorRealmObject> items = new ArrayList<>();
		
		final Realm.Transaction transaction = new Realm.Transaction() {
			@Override
			public void execute(final Realm realm) {
				for (final ExhibitorRealmObject attr : q.equalTo("confirmed", false).findAll()) {
					removeSource(attr, dataSource);
					if (getSources(attr).isEmpty()) {
						// The copy must come before deleteFromRealm, because a deleted object can
						// no longer be read. Depth 0 copies only this object's own fields, not its
						// linked objects.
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
	
	@Contract("null -> null")
	public List<ExhibitorRealmObject> saveAll(final Collection<ExhibitorRealmObject> all) {
		if (all == null) {
			return null;
		}
		
		boolean active = false;
		if (!realm.isInTransaction()) {
			realm.beginTransaction();
			active = true;
		}
		
		try {
			// Must run before the copy: it reads the stored row by realmId to carry
			// storedPictureHash over, and once the copy runs that row already holds the incoming
			// value.
			prepareAttributes(all);
			// The cast selects the Iterable overload, which returns a List in the same order as
			// the input.
			final List<ExhibitorRealmObject> result = realm.copyToRealmOrUpdate((Iterable<ExhibitorRealmObject>) all);
			
			if (active) {
				realm.commitTransaction();
			}
			
			return result;
			
		} catch (final Throwable t) {
			if (active && realm.isInTransaction()) {
				realm.cancelTransaction();
			}
			
			throw t;
		}
	}
	
	@Contract("null -> null")
	public ExhibitorRealmObject save(final ExhibitorRealmObject location) {
		if (location == null) {
			return null;
		}
		// A single-element list whose first item is the managed copy; an empty result is mapped to
		// null.
		final List<ExhibitorRealmObject> result = saveAll(Collections.singleton(location));
		if (result == null || result.isEmpty()) {
			return null;
		} else {
			return result.get(0);
		}
	}
	
	/**
	 * Each incoming object must already have its realmId, since the stored row is found by that
	 * key. An object also needs the repository's data source or an existing source of its own, or
	 * the DataException stops the whole batch.
	 */
	private void prepareAttributes(final Collection<ExhibitorRealmObject> all) {
		for (final ExhibitorRealmObject in : all) {
			if (dataSource == null && getSources(in).isEmpty()) {
				throw new DataException("there is no data source specified for the given Exhibitor: " + in.getLabel3());
			}
			
			// Read the current locally stored model
			final ExhibitorRealmObject local = realm.where(ExhibitorRealmObject.class).equalTo("realmId", in.getRealmId()).findFirst();
			// Carry over values of the locally stored model
			copyAttributes(local, in);
			// Indicate that the model has been received from the given data source
			addSource(in, dataSource);
			// Mark the model as received
			in.setConfirmed(true);
		}
	}
	
	/**
	 * Finding a row also marks it confirmed, so a later findUnconfirmed keeps it. No row means
	 * null and no write.
	 */
	public ExhibitorRealmObject findById(final String id) {
		final ExhibitorRealmObject result = realm.where(ExhibitorRealmObject.class).equalTo("realmId", id).findFirst();
		if (result != null) {
			setConfirmed(result, true);
		}
		return result;
	}
	
	/**
	 * Removes an indicator from the exhibitor's sources.
	 *
	 * @param loc  The exhibitor the indicator should be removed from.
	 * @param flag The indicator to remove.
	 */
	private void removeSource(final ExhibitorRealmObject loc, final EntityFlag flag) {
		if (loc == null || flag == null) {
			return;
		}
		
		final EnumSet<EntityFlag> sources = getSources(loc);
		sources.remove(flag);
		setSources(loc, sources);
	}
	
	public void confirmAll(final boolean value) {
		setConfirmed(value, realm.where(ExhibitorRealmObject.class));
	}
	
	/**
	 * With a data source set, only rows that list that source change. For example,
	 * confirmAll(false) with source A leaves rows that come only from B confirmed.
	 */
	public void setConfirmed(final boolean value, final RealmQuery<ExhibitorRealmObject> q) {
		final Realm.Transaction transaction = new Realm.Transaction() {
			@Override
			public void execute(final Realm realm) {
				for (final ExhibitorRealmObject attr : q.findAll()) {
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
	
	private void setConfirmed(final ExhibitorRealmObject result, final boolean b) {
		final Realm.Transaction transaction = new Realm.Transaction() {
			@Override
			public void execute(final Realm realm) {
				result.setConfirmed(b);
			}
		};
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}
	
	/**
	 * Sets the set of all sources for the given exhibitor object.
	 *
	 * @param loc     The exhibitor object to set the sources for, not <code>null</code>.
	 * @param sources The set of source indicators for the given exhibitor object.
	 */
	public void setSources(final ExhibitorRealmObject loc, final EnumSet<EntityFlag> sources) {
		// Stores the set as an int via EntityFlag.toFlags. The set is decoded from that int, so
		// addSource and removeSource must call this to write their change back.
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
	
	public Realm getRealm() {
		return realm;
	}
	
	public Realm getSecondaryRealm() {
		return secondaryRealm;
	}
	
	/**
	 * Only storedPictureHash is carried over; every other field takes the incoming value. A null
	 * src means a new exhibitor, and the incoming hash is kept.
	 */
	private void copyAttributes(final ExhibitorRealmObject src, final ExhibitorRealmObject copy) {
		if (src == null || copy == null) {
			return;
		}
		
		copy.setStoredPictureHash(src.getStoredPictureHash());
	}
	
	/**
	 * One builder wraps one repository instance, so each call to build or open on it returns that
	 * same object.
	 */
	public static final class ExhibitorRepositoryBuilder implements KeyedRequestBuilder {
		
		private ExhibitorRepository repository = new ExhibitorRepository();
		
		private ExhibitorRepositoryBuilder() {
		
		}
		
		public ExhibitorRepositoryBuilder withRealm(final Realm realm) {
			repository.realm = realm;
			return this;
		}
		
		public ExhibitorRepositoryBuilder withSecondaryRealm(final Realm realm) {
			repository.secondaryRealm = realm;
			return this;
		}
		
		public ExhibitorRepositoryBuilder withDataSource(final EntityFlag dataSource) {
			repository.dataSource = dataSource;
			return this;
		}
		
		/**
		 * Opens and marks as owned only the Realms not given through withRealm or
		 * withSecondaryRealm.
		 */
		public ExhibitorRepository build() {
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
		public RequestBuilder configure(final Object object) {
			return withRealm((Realm) object);
		}
		
		@Override
		public RequestBuilder withOption(final Object option) {
			// The generic option is read as the secondary Realm; any other type ends in a
			// ClassCastException.
			return withSecondaryRealm((Realm) option);
		}
		
		@Override
		public CloseableHandle open() {
			return build();
		}
	}
}
