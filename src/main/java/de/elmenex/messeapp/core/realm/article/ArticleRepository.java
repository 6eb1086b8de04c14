/*
 * Stores article records in one Realm and per-article EventEntry containers in a second content
 * Realm, both either supplied through ArticleRepositoryBuilder or opened by build with the default
 * configuration. Every writer joins a transaction already running on the Realm or opens its own,
 * because Realm does not allow nested transactions. Saving marks records confirmed and adds this
 * repository's data source flag. takeUnconfirmed later removes that flag from records that were
 * not confirmed again and deletes those left with no flag.
 */
package de.elmenex.messeapp.core.realm.article;

import android.util.Log;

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
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * This class persists data from articles into Realm.
 */
@SuppressWarnings("unchecked")
public final class ArticleRepository implements CloseableHandle, Repository {

    /**
     * ownsRealm and ownsContentRealm are set only by build when it opened the instance, so close
     * never closes a Realm the caller passed in.
     */
    private Realm realm;
    private boolean ownsRealm;

    private Realm contentRealm;
    private boolean ownsContentRealm;

    /**
     * Flag added on save and removed in takeUnconfirmed; when null, setConfirmedWhere acts on
     * every match and takeUnconfirmed throws.
     */
    private EntityFlag dataSource;

    /**
     * The key must be an ArticleRecord; any other Labeled fails the cast with a
     * ClassCastException.
     */
    @Override
    public LabeledValue fetch(final Labeled key) {
	    return findOrCreateFor((ArticleRecord) key);
    }

    @Override
    public LabeledValue fetchByKey(String key) {
	    return findOrCreateByKey(key);
    }

    private ArticleRepository() {}

    public static ArticleRepositoryBuilder newBuilder() {
        return new ArticleRepositoryBuilder();
    }

    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
        if (ownsContentRealm) {
            contentRealm.close();
        }
    }

	/**
	 * Does nothing when either argument is null, so validateArticles can pass a null data source.
	 */
	private void addFlag(final ArticleRecord article, final EntityFlag flag) {
	    if (article != null && flag != null) {
	        final EnumSet<EntityFlag> flags = flagsOf(article);
            flags.add(flag);
            storeFlags(article, flags);
        }
    }

	/**
	 * Logs each key before the bulk delete, since deleted objects can no longer be read.
	 */
	public void deleteInvalidArticles() {
		final Realm.Transaction transaction = realm -> {
			final RealmQuery<ArticleRecord> headlessRoot = realm.where(ArticleRecord.class);
			headlessRoot.isNull("edition");
			final RealmResults<ArticleRecord> headless = headlessRoot.findAll();
			for (final ArticleRecord item : headless) {
				Log.w("Article", "deleting invalid entry: "+item.getTopic());
			}
			headless.deleteAllFromRealm();
		};
		// Joins the caller's transaction if one is running; the same check recurs in each writer
		// below.
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

    /**
     * Returns the flags of the given article.
     *
     * @param article the article
     * @return flags
     */
    public EnumSet<EntityFlag> flagsOf(final ArticleRecord article) {
        // Editing the returned set changes nothing stored until it is passed to storeFlags.
        return EntityFlag.fromFlags(article.getPosition());
    }


	/**
	 * The entry is keyed by the enum name, a slash and the key: key "42" gives "ARTICLE/42".
	 */
	public EventEntry findOrCreateByKey(final String key) {
		final String realmId = UserContentType.ARTICLE.name()+"/"+key;
		boolean closeTransaction = false;

		// Only a transaction opened here is committed or cancelled here. Inside a caller's
		// transaction, a new entry stays uncommitted until the caller commits.
		if (!contentRealm.isInTransaction()) {
			contentRealm.beginTransaction();
			closeTransaction = true;
		}
		try {
			EventEntry result = contentRealm.where(EventEntry.class)
					.equalTo("realmId", realmId).findFirst();
			if (result == null) {
				result = new EventEntry();
				// realmId holds the prefixed id, while relatedEntityRealmId keeps the bare key.
				result.setRealmId(realmId);
				result.setKind(UserContentType.ARTICLE);
				result.setRelatedEntityRealmId(key);
				result = contentRealm.copyToRealm(result);
			}
			if (closeTransaction) {
				contentRealm.commitTransaction();
			}
			return result;
		} catch (final Throwable throwable) {
			if (closeTransaction && contentRealm.isInTransaction()) {
				contentRealm.cancelTransaction();
			}
			throw throwable;
		}
	}

	/**
	 * Returns the matching {@link EventEntry} container for the given article.<br>
	 * It is important to modify this element only within the contentRealm.
	 *
	 * @param article the article
	 * @return the matching entry
	 */
	public EventEntry findOrCreateFor(final ArticleRecord article) {
		return findOrCreateByKey(article.getTopic());
	}

	/**
	 * Runs {@link #takeUnconfirmed(RealmQuery)} on all stored article records.
	 *
	 * @return articles
	 */
	public List<ArticleRecord> getAllArticles() {
		// This is not a plain read. It strips the data source from every unconfirmed article and
		// returns only the ones it deletes.
		return takeUnconfirmed(realm.where(ArticleRecord.class));
	}

	/**
	 * Removes the data source from all unconfirmed article records of the given query.
	 * Article records left without any data source are deleted from the underlying storage
	 * and returned as unmanaged copies.
	 *
	 * @param root A preprepared query
	 * @return articles
	 */
	public List<ArticleRecord> takeUnconfirmed(final RealmQuery<ArticleRecord> root) {
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		final List<ArticleRecord> result = new ArrayList<>();
		final Realm.Transaction transaction = realm -> {
			// equalTo appends the confirmed condition to the caller's query object.
			for (final ArticleRecord article : root.equalTo("confirmed", false).findAll()) {
				removeFlag(article, dataSource);
				// Example: flags {A, B} with data source A become {B} and the record stays. Flags
				// {A} become empty, so the record is deleted.
				if (flagsOf(article).isEmpty()) {
					// The copy is taken before deleteFromRealm because a deleted object cannot be
					// read; depth 0 leaves out its edition and tags.
					result.add(realm.copyFromRealm(article, 0));
					article.deleteFromRealm();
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
     * Takes and saves a bunch of articles records in the underlying storage.<br>
	 * <b>Warning</b>: the returned elements are managed, modify them only within a transaction
     *
     * @param inputs data to save
     */
    @Contract("null -> null")
    public List<ArticleRecord> saveArticles(final Collection<ArticleRecord> inputs) {
        if (inputs == null) { return null; }

        boolean createdTransaction = false;

        if (!realm.isInTransaction()) {
            realm.beginTransaction();
            createdTransaction = true;
        }
        try {
            final List<ArticleRecord> toSave = new LinkedList<>();
            final List<ArticleRecord> result = new LinkedList<>();

	        // A stored record with the same realmId is reused: none of the input's field values
	        // are written to it, and it is only marked confirmed.
	        for (final ArticleRecord article : inputs) {
				final ArticleRecord managedAlready = (article.isManaged() ?
						article
						:
						findArticleByKey(article.getTopic()));
		        if (managedAlready == null) {
					toSave.add(article);
			    } else  {
					// now it doesn't need to be saved anymore but must be in the result
				    managedAlready.setFavorite(true);
			        result.add(managedAlready);
		        }
	        }
            // Reused records come first and new ones after, so inputs [new X, stored Y] return [Y,
            // X].
            if (!toSave.isEmpty()) {
                // Runs before copyToRealm so the flag and confirmed state are copied. Two
                // unmanaged inputs sharing a realmId both reach copyToRealm, which rejects the
                // duplicate primary key.
                validateArticles(toSave);
                result.addAll(realm.copyToRealm(toSave));
            }
            if (createdTransaction) {
	            realm.commitTransaction();
            }

            return result;
        } catch (final Throwable throwable) {
	        if (createdTransaction && realm.isInTransaction()) {
		        realm.cancelTransaction();
	        }
            throw throwable;
        }
    }

	@Contract("null -> null")
	public ArticleRecord saveArticle(final ArticleRecord input) {
		final List<ArticleRecord> list = saveArticles(Collections.singleton(input));
		return (list == null || list.isEmpty() ? null : list.get(0));
	}

	/*
	 * will also add the data source
	 * and set confirmed
	 */
	private void validateArticles(final Collection<ArticleRecord> inputs) {
		for (final ArticleRecord article : inputs) {
			// An article that already carries a flag may be saved without a data source; addFlag
			// then adds nothing.
			if (dataSource == null && flagsOf(article).isEmpty()) {
				throw new DataException("there is no data source specified for the given Article: "+article.getLabel3());
			}
			addFlag(article, dataSource);
			article.setFavorite(true);
		}
	}

    /**
     * This lookup also writes: a hit is marked confirmed, in a new transaction if none is running.
     */
    public ArticleRecord findArticleByKey(final String key) {
		final ArticleRecord result = realm.where(ArticleRecord.class)
		                                   .equalTo("realmId", key)
		                                   .findFirst();
	    if (result != null) {
		    setConfirmed(result, true);
	    }
	    return result;
    }

    private void removeFlag(final ArticleRecord article, final EntityFlag flag) {
        if (article != null && flag != null) {
	        final EnumSet<EntityFlag> flags = flagsOf(article);
            flags.remove(flag);
            storeFlags(article, flags);
        }
    }

    private void setConfirmed(final ArticleRecord link, final boolean confirmed) {
        final Realm.Transaction transaction = realm -> link.setFavorite(confirmed);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

	/**
	 * With a data source set, only matches carrying that flag change.
	 */
	public void setConfirmedWhere(final boolean confirmed, final RealmQuery<ArticleRecord> root) {
		final Realm.Transaction transaction = realm -> {
			for (final ArticleRecord article : root.findAll()) {
				if (dataSource == null || flagsOf(article).contains(dataSource)) {
					article.setFavorite(confirmed);
				}
			}
		};
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	public void storeFlags(final ArticleRecord article, final EnumSet<EntityFlag> flags) {
		final Realm.Transaction transaction = realm -> article.setPosition(EntityFlag.toFlags(flags));
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}



    /**
     * Builds one repository field by field; build fills in missing Realms and returns that same
     * instance on every call.
     */
    public static final class ArticleRepositoryBuilder implements KeyedRequestBuilder {

        private ArticleRepository repository;

	    {
	        repository = new ArticleRepository();
        }

	    @Override
        public CloseableHandle open() {
            return build();
        }

	    /**
	     * configure sets the article Realm and withOption sets the content Realm; both cast their
	     * argument, so an object that is not a Realm throws a ClassCastException.
	     */
	    @Override
	    public RequestBuilder configure(final Object object) {
		    return withRealm((Realm) object);
	    }

	    @Override
	    public RequestBuilder withOption(final Object object) {
		    return withContentRealm((Realm) object);
	    }

	    private ArticleRepositoryBuilder() {}

        public ArticleRepositoryBuilder withRealm(final Realm realm) {
            this.repository.realm = realm;
            return this;
        }

	    public ArticleRepositoryBuilder withContentRealm(final Realm realm) {
		    this.repository.contentRealm = realm;
		    return this;
	    }

        public ArticleRepositoryBuilder withDataSource(final EntityFlag dataSource) {
            this.repository.dataSource = dataSource;
            return this;
        }

        public ArticleRepository build() {
            if (repository.realm == null) {
                repository.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                repository.ownsRealm = true;
            }
	        if (repository.contentRealm == null) {
		        repository.contentRealm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
		        repository.ownsContentRealm = true;
	        }
            return repository;
        }
    }
}
