package de.elmenex.messeapp.core.realm.context;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;

import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Stores ShareContext objects and removes entries that a data source no longer delivers. The Realm
 * is closed on close() only if build() opened it.
 */
public final class ShareContextRepo implements CloseableHandle {
	
	private Realm 		realm;
	private boolean 	ownsRealm;
	private EntityFlag 	dataSource;
	
	public static Builder builder() { 
		return new Builder(); 
	}	
	
	private ShareContextRepo() {}

	@Override
	public void close() {
		if (ownsRealm) realm.close();
	}
	
	/** Adds the given data source flag to the entity. An entity may carry the flags of several data sources. */
	private void addFlag(ShareContext e, EntityFlag f) {
		if (e == null || f == null) return;
		EnumSet<EntityFlag> flags = flagsOf(e);
		flags.add(f);
		setFlags(e, flags);
	}

	/** Return all flags associated with ShareContext. */
	public EnumSet<EntityFlag> flagsOf(ShareContext t) {
		return EntityFlag.fromFlags(t.getDataSources());
	}
	
	/** Removes the given data source flag from the entity. */
	private void removeFlag(ShareContext t, EntityFlag f) {
		if (t == null || f == null) return;
		EnumSet<EntityFlag> flags = flagsOf(t);
		flags.remove(f);
		setFlags(t, flags);
	}
	
	/**
	 * Returns the detached copies that confirmPending deleted, not the remaining rows. Throws
	 * DataException when no data source is set.
	 */
	public List<ShareContext> findAll() {
		return confirmPending(realm.where(ShareContext.class));
	}
	
	public void save(ShareContext e) {
		saveAll(Collections.singleton(e));
	}
	
	/**
	 * Marking the found entity confirmed keeps a later confirmPending from deleting it. Returns
	 * null when no row matches.
	 */
	public ShareContext findById(String realmId) {
		ShareContext e = realm.where(ShareContext.class).equalTo("realmId", realmId).findFirst();
		if (e != null) setConfirmed(e, true);
		return e;
	}

	/** Removes the data source flag from all unconfirmed entities of the query and deletes those
	 * left without flags; returns detached copies of the deleted entities. */
	public List<ShareContext> confirmPending(RealmQuery<ShareContext> query) {
		if (dataSource == null) throw new DataException("handleUnconfirmedData needs a data source");
		// Copies are taken before deleteFromRealm, because a deleted managed object can no longer
		// be read. Depth 0 copies only the object's own fields.
		final List<ShareContext> deleted = new ArrayList<>(); // we need a copy of the undelivered data beforehand
		final Realm.Transaction tx = txRealm -> {
            // Only unconfirmed rows are visited. A row flagged {A, B} that is cleaned with source
            // A keeps {B} and survives; a row flagged only {A} is deleted.
            for (ShareContext e : query.equalTo("confirmed", false).findAll()) {
                // removeFlag goes through setFlags, which joins this transaction because one is
                // already open.
                removeFlag(e, dataSource);	
                if (flagsOf(e).isEmpty()) {
                    deleted.add(txRealm.copyFromRealm(e, 0));
                    e.deleteFromRealm();	
                }
            }
		};
		// The same join-or-start rule applies as in saveAll.
		if (realm.isInTransaction()) tx.execute(realm); 
		else realm.executeTransaction(tx);
		return deleted;
	}	
	
	public void saveAll(Collection<ShareContext> entities) {
		if (entities == null) return;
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
	private void prepareAll(Collection<ShareContext> entities) {
		// A DataException for any entity cancels the surrounding transaction, so no entity of the
		// batch is saved.
		for (ShareContext e : entities) {
			if (dataSource == null && flagsOf(e).isEmpty()) { throw new DataException(
					"there is no data source specified for the given ShareContext: " + e.getLabel3()); }
			
			addFlag(e, dataSource);

			// Saving counts as delivery, so the entity survives the next confirmPending.
			e.setConfirmed(true);
		}
	}

	/** Only updates the value directly, does not check anything. */
	public void setFlags(ShareContext e, EnumSet<EntityFlag> flags) {
		Realm.Transaction tx = txRealm -> e.setDataSources(EntityFlag.toFlags(flags));
		if (realm.isInTransaction()) tx.execute(realm); 
			else realm.executeTransaction(tx);
	}

	private void setConfirmed(ShareContext e, boolean confirmed) {
		Realm.Transaction tx = txRealm -> e.setConfirmed(confirmed);
		if (realm.isInTransaction()) tx.execute(realm);
			else realm.executeTransaction(tx);
	}

	/**
	 * Calling this with false and then saving the delivered entities leaves only the undelivered
	 * ones unconfirmed for confirmPending.
	 */
	public void setAllConfirmed(boolean confirmed) {
		setConfirmed(confirmed, realm.where(ShareContext.class));
	}

	public void setConfirmed(boolean confirmed, RealmQuery<ShareContext> query) {
		Realm.Transaction tx = txRealm -> {
            for (ShareContext e : query.findAll()) {
                // update all entities if no source is given, otherwise only the ones who are flagged with this source
                if (dataSource == null || flagsOf(e).contains(dataSource)) e.setConfirmed(confirmed);
            }
        };
		if (realm.isInTransaction()) tx.execute(realm); 
			else realm.executeTransaction(tx);
	}

	public static final class Builder implements RequestBuilder {
		private ShareContextRepo repo = new ShareContextRepo();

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

		/**
		 * With no Realm given, opens one from the app configuration and takes ownership, so
		 * close() releases it.
		 */
		public ShareContextRepo build() {
			if (repo.realm == null) {
				repo.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
				repo.ownsRealm = true;
			}
			return repo;
		}
	}
}
