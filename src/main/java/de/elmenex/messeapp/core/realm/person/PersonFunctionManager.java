/*
 * Keeps per-source bookkeeping for PersonFunction rows, as the binding manager does for bindings.
 * save confirms rows and adds the manager's source, and setConfirmed and setAllConfirmed set the
 * flag on rows of that source. findAll or handleUnconfirmed remove the source from unconfirmed
 * rows and delete those left with none. save assigns no key, so each PersonFunction must arrive
 * with its realmId set. Writes join an open transaction or open their own, and close releases the
 * Realm only when build opened it.
 */
package de.elmenex.messeapp.core.realm.person;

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

public final class PersonFunctionManager implements CloseableHandle {

	private Realm realm;
	private boolean ownsRealm;
	/**
	 * May be null. save then accepts only rows that already carry a source, and handleUnconfirmed
	 * throws.
	 */
	private EntityFlag dataSource;

	private PersonFunctionManager() {
	}

	public static PersonFunctionManagerBuilder builder() {
		return new PersonFunctionManagerBuilder();
	}

	@Override
	public void close() {
		if (ownsRealm) {
			realm.close();
		}
	}

	private void addDataSource(PersonFunction fc, EntityFlag dataSource) {
		// A null source makes this a no-op, so save without a manager source keeps a row's
		// existing flags unchanged.
		if (fc == null || dataSource == null) {
			return;
		}
		EnumSet<EntityFlag> dataSources = getDataSources(fc);
		dataSources.add(dataSource);
		setDataSources(fc, dataSources);
	}

	public EnumSet<EntityFlag> getDataSources(PersonFunction productService) {
		return EntityFlag.fromFlags(productService.getDataSources());
	}

	public List<PersonFunction> findAll() {
		// Returns only the rows deleted by the cleanup over the whole table, not every function.
		return handleUnconfirmed(realm.where(PersonFunction.class));
	}

	public List<PersonFunction> handleUnconfirmed(RealmQuery<PersonFunction> realmQuery) {
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		final List<PersonFunction> result = new ArrayList<>();
		// unconfirmed entries lose the current data source; entries left without any are
		// deleted and returned as detached copies
		Realm.Transaction runnable = typedRealm -> {
			RealmQuery<PersonFunction> query = realmQuery.equalTo("confirmed", Boolean.FALSE);
			for (PersonFunction fc : query.findAll()) {
				removeDataSource(fc, dataSource);
				if (getDataSources(fc).isEmpty()) {
					// PersonFunction has no links, so depth 0 still copies all its fields. The
					// copy is taken before deleteFromRealm invalidates the row.
					PersonFunction copy = typedRealm.copyFromRealm(fc, 0);
					result.add(copy);
					fc.deleteFromRealm();
				}
			}
		};
		// already inside a transaction: run directly, otherwise open one
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
		return result;
	}

	public void saveOne(final PersonFunction fc) {
		// A null argument is not caught: the singleton holds one null element and confirmAll
		// throws NullPointerException on it.
		save(Collections.singleton(fc));
	}

	public void save(final Collection<PersonFunction> fc) {
		if (fc == null) {
			return;
		}
		Realm.Transaction runnable = typedRealm -> {
			confirmAll(fc);
			// A stored row with the same realmId has all its fields replaced by the incoming
			// object's values.
			typedRealm.copyToRealmOrUpdate(fc);
		};
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
	}

	private void confirmAll(Collection<PersonFunction> fc) {
		for (PersonFunction personFunction : fc) {
			if (dataSource == null && getDataSources(personFunction).isEmpty()) {
				throw new DataException("there is no data source specified for the given PersonFunction: " + personFunction.getLabel3());
			}
			addDataSource(personFunction, dataSource);
			personFunction.setConfirmed(true);
		}
	}

	/**
	 * Besides looking up the row, sets it confirmed in a transaction, so a function read this way
	 * is skipped by a following handleUnconfirmed. Returns null when no row has this key.
	 */
	public PersonFunction findByRealmId(String realmId) {
		PersonFunction personFunction = realm.where(PersonFunction.class)
				.equalTo("realmId", realmId)
				.findFirst();
		if (personFunction != null) {
			setFunctionConfirmed(personFunction, true);
		}
		return personFunction;
	}

	private void removeDataSource(PersonFunction productService, EntityFlag dataSource) {
		if (productService == null || dataSource == null) {
			return;
		}

		EnumSet<EntityFlag> dataSources = getDataSources(productService);
		dataSources.remove(dataSource);
		setDataSources(productService, dataSources);
	}

	private void setFunctionConfirmed(final PersonFunction result, final boolean confirmed) {
		Realm.Transaction runnable = typedRealm -> result.setConfirmed(confirmed);
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
	}

	public void setAllConfirmed(boolean confirmed) {
		setConfirmed(confirmed, realm.where(PersonFunction.class));
	}

	public void setConfirmed(boolean confirmed, RealmQuery<PersonFunction> query) {
		Realm.Transaction runnable = typedRealm -> {
			for (PersonFunction productService : query.findAll()) {
				// Example with source A: rows {A} and {B} match, and only the first changes. With
				// no manager source both change.
				if (dataSource == null || getDataSources(productService).contains(dataSource)) {
					productService.setConfirmed(confirmed);
				}
			}
		};
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
	}

	public void setDataSources(final PersonFunction companyService, final EnumSet<EntityFlag> dataSources) {
		Realm.Transaction runnable = typedRealm -> companyService.setDataSources(EntityFlag.toFlags(dataSources));
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
	}

	public static final class PersonFunctionManagerBuilder implements RequestBuilder {
		/**
		 * build returns this single instance, so repeated build or open calls share it and its
		 * Realm.
		 */
		private PersonFunctionManager manager = new PersonFunctionManager();

		private PersonFunctionManagerBuilder() {
		}

		@Override
		public CloseableHandle open() {
			return build();
		}

		@Override
		public RequestBuilder configure(Object arg) {
			// Any non-Realm argument fails with ClassCastException. Null is accepted and makes
			// build open the default Realm.
			return withRealm((Realm) arg);
		}

		public PersonFunctionManagerBuilder withRealm(Realm realm) {
			manager.realm = realm;
			return this;
		}

		public PersonFunctionManagerBuilder withDataSource(EntityFlag dataSource) {
			manager.dataSource = dataSource;
			return this;
		}

		public PersonFunctionManager build() {
			if (manager.realm == null) {
				manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
				manager.ownsRealm = true;
			}
			return manager;
		}
	}

}
