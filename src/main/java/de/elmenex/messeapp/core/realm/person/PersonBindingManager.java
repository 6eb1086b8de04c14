/*
 * Keeps per-source bookkeeping for PersonBinding rows in one Realm: each row stores a set of
 * EntityFlag sources packed into an int, plus a confirmed flag. setAllConfirmed(false) marks rows
 * unconfirmed, and save stores incoming rows confirmed with the manager's source added. findAll or
 * handleUnconfirmed then strip that source from rows still unconfirmed and delete those left with
 * none. Each write joins the caller's open transaction or opens its own.
 */
package de.elmenex.messeapp.core.realm.person;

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

public final class PersonBindingManager implements CloseableHandle {

	private Realm realm;
	/**
	 * Set only by build when it opened the Realm itself, so close never closes a caller-supplied
	 * Realm.
	 */
	private boolean ownsRealm;
	/**
	 * May be null. save then needs rows that already carry a source, setConfirmed touches every
	 * matched row, and handleUnconfirmed throws.
	 */
	private EntityFlag dataSource;

	private PersonBindingManager() {
	}

	public static PersonBindingManagerBuilder builder() {
		return new PersonBindingManagerBuilder();
	}

	@Override
	public void close() {
		if (ownsRealm) {
			realm.close();
		}
	}

	private void addDataSource(PersonBinding binding, EntityFlag dataSource) {
		if (binding == null || dataSource == null) {
			return;
		}
		EnumSet<EntityFlag> dataSources = getDataSources(binding);
		dataSources.add(dataSource);
		setDataSources(binding, dataSources);
	}

	public void deleteInvalidBindings() {
		Realm.Transaction runnable = typedRealm -> {
			RealmQuery<PersonBinding> query = typedRealm.where(PersonBinding.class);
			query = query.isNull("person");
			// or() makes the test person == null OR personFunction == null; without it Realm would
			// AND the two conditions.
			query = query.or().isNull("personFunction");
			final RealmResults<PersonBinding> bindings = query.findAll();
			for (PersonBinding binding : bindings) {
				Log.w("PersonBinding", "deleting invalid entry: " + binding.getSubtitle());
			}
			bindings.deleteAllFromRealm();
		};
		// already inside a transaction: run directly, otherwise open one
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
	}

	public void updateBindingId(PersonBinding binding) {
		// Hashes the person's realmId followed by the function's realmId, so the same pair always
		// yields the same key and copyToRealmOrUpdate in save replaces rather than duplicates.
		// Both links must be set, otherwise getVenue or getRoom returns null and this throws
		// NullPointerException.
		final String id = Digest.md5(binding.getVenue().getLabel3() + binding.getRoom().getLabel3());
		binding.setTitle(id);
	}

	public EnumSet<EntityFlag> getDataSources(PersonBinding binding) {
		return EntityFlag.fromFlags(binding.getSortIndex());
	}

	public List<PersonBinding> findAll() {
		// Runs the unconfirmed cleanup over the whole table and returns only the rows it deleted,
		// as detached copies, not every binding.
		return handleUnconfirmed(realm.where(PersonBinding.class));
	}

	public List<PersonBinding> handleUnconfirmed(RealmQuery<PersonBinding> realmQuery) {
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		final List<PersonBinding> result = new ArrayList<>();
		// unconfirmed entries lose the current data source; entries left without any are
		// deleted and returned as detached copies
		Realm.Transaction runnable = typedRealm -> {
			RealmQuery<PersonBinding> query = realmQuery.equalTo("confirmed", Boolean.FALSE);
			// Example with manager source A: an unconfirmed row holding {A, B} keeps {B} and
			// stays. A row holding only {A} ends empty, is copied and is deleted.
			for (PersonBinding personBinding : query.findAll()) {
				removeDataSource(personBinding, dataSource);
				if (getDataSources(personBinding).isEmpty()) {
					// Depth 0 copies the row's own fields only, so person and personFunction are
					// null on the copy. The copy must come before deleteFromRealm, after which the
					// managed object is invalid.
					PersonBinding copy = typedRealm.copyFromRealm(personBinding, 0);
					result.add(copy);
					personBinding.deleteFromRealm();
				}
			}
		};
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
		return result;
	}

	public void save(final Collection<PersonBinding> personBinding) {
		if (personBinding == null) {
			return;
		}
		Realm.Transaction runnable = typedRealm -> {
			confirmAll(personBinding);
			// A stored row with the same id has every field replaced by the incoming object's
			// values, including its confirmed flag and packed sources.
			typedRealm.copyToRealmOrUpdate(personBinding);
		};
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
	}

	private void confirmAll(Collection<PersonBinding> personBinding) {
		for (PersonBinding binding : personBinding) {
			// The id is set before the source check so the exception message, which prints
			// getLabel3, shows it.
			updateBindingId(binding);
			if (dataSource == null && getDataSources(binding).isEmpty()) {
				throw new DataException("there is no data source specified for the given PersonBinding: " + binding.getLabel3());
			}
			addDataSource(binding, dataSource);
			binding.setActive(true);
		}
	}

	private void removeDataSource(PersonBinding binding, EntityFlag dataSource) {
		if (binding == null || dataSource == null) {
			return;
		}

		EnumSet<EntityFlag> dataSources = getDataSources(binding);
		dataSources.remove(dataSource);
		setDataSources(binding, dataSources);
	}

	public void setAllConfirmed(boolean confirmed) {
		setConfirmed(confirmed, realm.where(PersonBinding.class));
	}

	public void setConfirmed(boolean confirmed, RealmQuery<PersonBinding> query) {
		Realm.Transaction runnable = typedRealm -> {
			for (PersonBinding porpusePartner : query.findAll()) {
				if (dataSource != null && ! getDataSources(porpusePartner).contains(dataSource)) {
					continue;
				}
				porpusePartner.setActive(confirmed);
			}
		};
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
	}

	public void setDataSources(final PersonBinding binding, EnumSet<EntityFlag> dataSources) {
		Realm.Transaction runnable = typedRealm -> binding.setSortIndex(EntityFlag.toFlags(dataSources));
		if (realm.isInTransaction()) {
			runnable.execute(realm);
		} else {
			realm.executeTransaction(runnable);
		}
	}

	public static final class PersonBindingManagerBuilder implements RequestBuilder {
		/**
		 * build returns this one instance, so repeated build or open calls share it and its Realm.
		 */
		private PersonBindingManager manager = new PersonBindingManager();

		private PersonBindingManagerBuilder() {
		}

		@Override
		public CloseableHandle open() {
			return build();
		}

		@Override
		public RequestBuilder configure(Object arg) {
			return withRealm((Realm) arg);
		}

		public PersonBindingManagerBuilder withRealm(Realm realm) {
			manager.realm = realm;
			return this;
		}

		public PersonBindingManagerBuilder withDataSource(EntityFlag dataSource) {
			manager.dataSource = dataSource;
			return this;
		}

		public PersonBindingManager build() {
			if (manager.realm == null) {
				manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
				manager.ownsRealm = true;
			}
			return manager;
		}
	}

}
