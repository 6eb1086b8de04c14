/*
 * Writes CalendarContext objects into a Realm, adding the repo's data source flag to each one and
 * marking it confirmed. The Builder collects the Realm and an optional source. build() opens the
 * default Realm when none was given, and only in that case does close() close it. Each write runs
 * directly when the Realm is already in a transaction and otherwise in its own executeTransaction,
 * because Realm cannot begin a nested transaction.
 */
package de.elmenex.messeapp.core.realm.context;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;

import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

public final class CalendarContextRepo implements CloseableHandle {
	
	private Realm 		realm;
	private boolean 	ownsRealm;
	/**
	 * May stay null; saving then requires every entity to already carry at least one flag.
	 */
	private EntityFlag 	dataSource;
	
	public static Builder builder() { 
		return new Builder(); 
	}	
	
	private CalendarContextRepo() {}

	@Override
	public void close() {
		if (ownsRealm) realm.close();
	}
	
	/** Adds the given data source flag to the entity. An entity may carry the flags of several data sources. */
	private void addFlag(CalendarContext e, EntityFlag f) {
		if (e == null || f == null) return;
		EnumSet<EntityFlag> flags = flagsOf(e);
		flags.add(f);
		setFlags(e, flags);
	}

	/** Return all flags associated with CalendarContext. */
	public EnumSet<EntityFlag> flagsOf(CalendarContext t) {
		return EntityFlag.fromFlags(t.getDataSources());
	}

	public void save(CalendarContext e) {
		saveAll(Collections.singleton(e));
	}

	public void saveAll(Collection<CalendarContext> entities) {
		if (entities == null) return;
		// One lambda serves both branches, so the steps are the same whether or not the caller
		// already holds a transaction.
		Realm.Transaction tx = txRealm -> {
            prepareAll(entities);
            txRealm.copyToRealmOrUpdate(entities);
		};
		if (realm.isInTransaction()) {
            tx.execute(realm); 
		} else { 
				realm.executeTransaction(tx); 
		}
	}

	/** Performs necessary changes before an object can be saved to the realm
	 * (the executing transaction thread)*/
	private void prepareAll(Collection<CalendarContext> entities) {
		for (CalendarContext e : entities) {
			// With no repo source and a flag value of 0, the batch fails; inside
			// executeTransaction the exception cancels the transaction, so none of the batch is
			// stored.
			if (dataSource == null && flagsOf(e).isEmpty()) { throw new DataException(
					"there is no data source specified for the given CalendarContext: " + e.getLabel3()); }
			
			addFlag(e, dataSource);

			e.setConfirmed(true);
		}
	}

	/** Only updates the value directly, does not check anything. */
	public void setFlags(CalendarContext e, EnumSet<EntityFlag> flags) {
		Realm.Transaction tx = txRealm -> e.setDataSources(EntityFlag.toFlags(flags));
		if (realm.isInTransaction()) tx.execute(realm); 
			else realm.executeTransaction(tx);
	}

	public static final class Builder implements RequestBuilder {
		/**
		 * build() hands out this one instance, so a Builder yields the same repo each time it is
		 * called.
		 */
		private CalendarContextRepo repo = new CalendarContextRepo();

		private Builder() {}
		
		@Override
		public CloseableHandle open() {
			return build();
		}

		@Override
		public RequestBuilder configure(Object options) {
			return withRealm((Realm) options);
		}

		public Builder withRealm(Realm realm) {
			repo.realm = realm;
			return this;
		}

		public Builder withDataSource(EntityFlag dataSource) {
			repo.dataSource = dataSource;
			return this;
		}

		public CalendarContextRepo build() {
			if (repo.realm == null) {
				repo.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
				repo.ownsRealm = true;
			}
			return repo;
		}
	}
}
