/*
 * Stores LinkRecord rows in one Realm, keyed by a digest of their content so that saving the same
 * link again updates the stored row instead of adding a new one. Saving adds this repository's
 * data source flag and marks links confirmed. takeUnconfirmed later strips that flag from
 * unconfirmed links and deletes those left without any. Every writer joins a running transaction
 * or opens its own, because Realm does not allow nested transactions.
 */
package de.elmenex.messeapp.core.realm.link;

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
import java.util.EnumSet;
import java.util.List;

/**
 * A Repository for storing Link records.
 */
@SuppressWarnings("WeakerAccess")
public final class LinkRepository implements CloseableHandle {

	public static LinkRepositoryBuilder newBuilder() {
		return new LinkRepositoryBuilder();
	}

	/**
	 * ownsRealm is set only by build when it opened the Realm, so close leaves a caller's instance
	 * open.
	 */
	private Realm realm;
	private boolean ownsRealm;

	private EntityFlag dataSource;

	private LinkRepository() {}

	@Override
	public void close() {
		if (ownsRealm) {
			realm.close();
		}
	}

	private void addFlag(final LinkRecord link, final EntityFlag flag) {
		if (link != null && flag != null) {
			final EnumSet<EntityFlag> flags = flagsOf(link);
			flags.add(flag);
			storeFlags(link, flags);
		}
	}

	/**
	 * The fields are joined without a separator, so ("ab", "c", "d") and ("a", "bc", "d") both
	 * hash "abcd" and share a key. A null field contributes the text "null".
	 */
	public void updateKey(final LinkRecord link) {
		final String key = Digest.md5(
				link.getLinkText()+
				link.getType()+
				link.getParam()
		);
		link.setRealmId(key);
	}


	/**
	 * Returns the flags of the given Link.
	 *
	 * @param link the link
	 * @return flags
	 */
	public EnumSet<EntityFlag> flagsOf(final LinkRecord link) {
		return EntityFlag.fromFlags(link.getDataSources());
	}

	/**
	 * Runs {@link #takeUnconfirmed(RealmQuery)} on all stored links.
	 *
	 * @return links
	 */
	public List<LinkRecord> getAllLinks() {
		return takeUnconfirmed(realm.where(LinkRecord.class));
	}

	/**
	 * Removes the data source from all unconfirmed links of the given query.
	 * Links left without any data source are deleted from the underlying storage
	 * and returned as unmanaged copies.
	 *
	 * @param root A preprepared query
	 * @return links
	 */
	public List<LinkRecord> takeUnconfirmed(final RealmQuery<LinkRecord> root) {
		// Checked before any write, so a missing data source changes nothing.
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		final List<LinkRecord> result = new ArrayList<>();
		final Realm.Transaction transaction = realm -> {
			for (final LinkRecord link : root.equalTo("confirmed", false).findAll()) {
				removeFlag(link, dataSource);
				// Example: flags {A, B} with data source A leave {B} and the link stays. Flags {A}
				// leave nothing, so the link is copied before deletion and returned.
				if (flagsOf(link).isEmpty()) {
					result.add(realm.copyFromRealm(link, 0));
					link.deleteFromRealm();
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


	/**
	 * Takes and saves a bunch of Links in the underlying storage.
	 *
	 * @param inputs data to save
	 */
	public void saveLinks(final Collection<LinkRecord> inputs) {
		if (inputs == null) { return; }
		// validateLinks runs inside the transaction so its storeFlags calls join it rather than
		// each opening one.
		final Realm.Transaction transaction = realm -> {
			validateLinks(inputs);
			// copyToRealmOrUpdate replaces a stored row with the same key, so its flags become the
			// input's flags plus the data source, not a merge with the stored ones.
			realm.copyToRealmOrUpdate(inputs);
		};
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	/*
	 * will also update the key, add the data source
	 * and set confirmed
	 */
	private void validateLinks(final Collection<LinkRecord> inputs) {
		for (final LinkRecord link : inputs) {
			// The key is computed first because copyToRealmOrUpdate matches stored rows on it.
			updateKey(link); //always
			// A link that already carries a flag may be saved without a data source; addFlag then
			// adds nothing.
			if (dataSource == null && flagsOf(link).isEmpty()) {
				throw new DataException("there is no data source specified for the given Link: "+link.getLabel3());
			}
			addFlag(link, dataSource);
			link.setConfirmed(true);
		}
	}

	private void removeFlag(final LinkRecord link, final EntityFlag flag) {
		if (link != null && flag != null) {
			final EnumSet<EntityFlag> flags = flagsOf(link);
			flags.remove(flag);
			storeFlags(link, flags);
		}
	}


	public void setAllConfirmed(final boolean confirmed) {
		setConfirmedWhere(confirmed, realm.where(LinkRecord.class));
	}

	public void setConfirmedWhere(final boolean confirmed, final RealmQuery<LinkRecord> root) {
		final Realm.Transaction transaction = realm -> {
			for (final LinkRecord link : root.findAll()) {
				// Without a data source every match changes; with one, only links carrying that
				// flag change.
				if (dataSource == null || flagsOf(link).contains(dataSource)) {
					link.setConfirmed(confirmed);
				}
			}
		};
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}


	public void storeFlags(final LinkRecord link, final EnumSet<EntityFlag> flags) {
		final Realm.Transaction transaction = realm -> link.setDataSources(EntityFlag.toFlags(flags));
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	public static final class LinkRepositoryBuilder implements RequestBuilder {

		private LinkRepository repository = new LinkRepository();

		@Override
		public CloseableHandle open() {
			return build();
		}

		@Override
		public RequestBuilder configure(final Object object) {
			return withRealm((Realm) object);
		}

		private LinkRepositoryBuilder() {}

		public LinkRepositoryBuilder withRealm(final Realm realm) {
			repository.realm = realm;
			return this;
		}

		public LinkRepositoryBuilder withDataSource(final EntityFlag dataSource) {
			repository.dataSource = dataSource;
			return this;
		}

		/**
		 * Opens a default-configuration Realm only when none was given, and returns the same
		 * repository instance on every call.
		 */
		public LinkRepository build() {
			if (repository.realm == null) {
				repository.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
				repository.ownsRealm = true;
			}
			return repository;
		}
	}
}
