/*
 * Stores and prunes ImageEntity records in a Realm, each tagged with an int-packed set of
 * EntityFlag data sources and a confirmed flag. The builder supplies the Realm and this
 * repository's own data source, and opens the default Realm if none is given. Saving derives each
 * image's realm id from its name and URL, carries over the stored localVersion for that id, adds
 * the data source and marks the image confirmed. handleUnconfirmed later strips the source from
 * unconfirmed images and deletes those left with none. Each write runs in the caller's open
 * transaction or in one of its own.
 */
package de.elmenex.messeapp.core.realm.image;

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
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Repository class to access the realm-based data storage for {@link ImageEntity} data.
 */
public final class ImageRepository implements CloseableHandle {

	private ImageRepository() {
	}

	public static ImageRepositoryBuilder newBuilder() {
		return new ImageRepositoryBuilder();
	}

	public static final class ImageRepositoryBuilder implements RequestBuilder {

		private ImageRepository repository = new ImageRepository();

		private ImageRepositoryBuilder() {
		}

		public ImageRepositoryBuilder withRealm(Realm realm) {
			repository.realm = realm;
			return this;
		}

		public ImageRepositoryBuilder withDataSource(EntityFlag dataSource) {
			repository.dataSource = dataSource;
			return this;
		}

		/**
		 * Without withRealm or configure, this opens the default Realm and marks it owned so
		 * close() releases it; a supplied Realm is left for the caller to close.
		 */
		public ImageRepository build() {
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

		@Override
		public RequestBuilder configure(Object value) {
			return withRealm((Realm) value);
		}
	}

	private Realm realm;

	private boolean ownsRealm;

	private EntityFlag dataSource;

	@Override
	public void close() {
		if (ownsRealm) {
			realm.close();
		}
	}

	private void addDataSource(final ImageEntity image, final EntityFlag dataSource) {
		if (image == null || dataSource == null) {
			return;
		}
		final EnumSet<EntityFlag> dataSources = getDataSources(image);
		dataSources.add(dataSource);
		setDataSources(image, dataSources);
	}

	public void deleteInvalidEntries() {
		final Realm.Transaction transaction = realm -> {
			RealmQuery<ImageEntity> query = realm.where(ImageEntity.class);
			query.isNull("imageUrl");
			RealmResults<ImageEntity> result = query.findAll();
			for (ImageEntity entry : result) {
				Log.w("Image", "deleting invalid entry: " + entry.getRealmId());
			}
			// Logging runs first because the objects are invalid once deleted.
			result.deleteAllFromRealm();
		};
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	/**
	 * Sets the realm id to the MD5 of imageName followed directly by imageUrl: for example, name
	 * "logo" and URL "/img/logo" hash the string "logo/img/logo", and a null part adds the text
	 * "null".
	 */
	public void updateHash(ImageEntity image) {
		// the realm id is a digest of imageUrl and localPath
		image.setRealmId(Digest.md5(image.getImageName() + image.getImageUrl()));
	}
	
	public EnumSet<EntityFlag> getDataSources(ImageEntity image) {
		return EntityFlag.fromFlags(image.getDataSources());
	}

	/**
	 * The returned list holds only the unconfirmed images deleted for having no source left,
	 * because handleUnconfirmed returns just those.
	 */
	public List<ImageEntity> getAllImages() {
		final RealmQuery<ImageEntity> query = realm.where(ImageEntity.class);
		return handleUnconfirmed(query);
	}

	public List<ImageEntity> handleUnconfirmed(final RealmQuery<ImageEntity> query) {
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		final List<ImageEntity> result = new ArrayList<>();
		final Realm.Transaction transaction = realm -> {
			// The condition is added to the caller's query object itself.
			query.equalTo("confirmed", false);
			final RealmResults<ImageEntity> images = query.findAll();
			for (ImageEntity image : images) {
				// With source A, an unconfirmed image tagged {A, B} keeps B and stays, while one
				// tagged only {A} ends empty and is copied out and deleted.
				removeDataSource(image, dataSource);
				if (getDataSources(image).isEmpty()) {
					// keep an unmanaged copy, then delete the entry
					result.add(realm.copyFromRealm(image, 0));
					image.deleteFromRealm();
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

	public void saveImages(final Collection<ImageEntity> images) {
		if (images == null) {
			return;
		}
		final Realm.Transaction transaction = realm -> {
			prepareImages(images);
			realm.copyToRealmOrUpdate(images);
		};
		// Realm cannot begin a nested transaction, so inside an open one the body runs directly;
		// otherwise executeTransaction cancels the write if preparing or copying throws.
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	public void saveImage(final ImageEntity image) {
		saveImages(Collections.singleton(image));
	}

	private void prepareImages(final Collection<ImageEntity> images) {
		for (ImageEntity image : images) {
			// The id must be set before the lookup below, which finds the stored entry by it.
			updateHash(image);

			// Without a repository source, each image must already carry its own, because
			// addDataSource then does nothing.
			if (dataSource == null) {
				if (getDataSources(image).isEmpty()) {
					throw new DataException("there is no data source specified for the given Image: " + image.getLabel3());
				}
			}

			// keep the hash of an already stored entry with the same realm id
			final ImageEntity currentImage = realm.where(ImageEntity.class).equalTo("realmId", image.getRealmId()).findFirst();
			// When an entry with this id is already stored, its localVersion replaces the incoming
			// one; a new id keeps the incoming value.
			copyHash(currentImage, image);

			addDataSource(image, dataSource);
			image.setConfirmed(true);
		}
	}

	private void removeDataSource(final ImageEntity image, final EntityFlag dataSource) {
		if (image == null || dataSource == null) {
			return;
		}
		EnumSet<EntityFlag> dataSources = getDataSources(image);
		dataSources.remove(dataSource);
		setDataSources(image, dataSources);
	}
	
	private void copyHash(final ImageEntity from, final ImageEntity to) {
		if (from == null || to == null) {
			return;
		}
		to.setLocalVersion(from.getLocalVersion());
	}

	public void setAllConfirmed(final boolean confirmed) {
        setConfirmedFor(confirmed, realm.where(ImageEntity.class));
	}

	public void setConfirmedFor(final boolean confirmed, final RealmQuery<ImageEntity> query) {
        final Realm.Transaction transaction = realm -> {
            for (ImageEntity image : query.findAll()) {
                // With no repository source every matched image changes; otherwise only images
                // tagged with that source.
                if (dataSource == null || getDataSources(image).contains(dataSource)) {
                    image.setConfirmed(confirmed);
                }
            }
        };
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	public void setDataSources(final ImageEntity image, final EnumSet<EntityFlag> dataSources) {
		final Realm.Transaction transaction = realm -> image.setDataSources(EntityFlag.toFlags(dataSources));
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}
}
