/*
 * Applies the same lifecycle and rules as the person repository to Product: a builder supplies or
 * opens the default and user content Realms, saving merges each product with its stored row, adds
 * the repository's data source and confirms the product, and getUnconfirmed strips that source
 * from unconfirmed rows and deletes those left with none. getOrCreateRef keeps one EventEntry per
 * product in the user content Realm. Writes join a caller's transaction or open their own. This
 * repository also offers saveAllInTransaction and keeps only the stored logo hash when merging.
 */
package de.elmenex.messeapp.core.realm.product;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.KeyedRequestBuilder;
import de.elmenex.data.api.Labeled;
import de.elmenex.data.api.LabeledValue;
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
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Contract;

public final class ProductRepository implements CloseableHandle, de.elmenex.data.api.Repository {

    /**
     * build() sets these ownership flags only for Realms it opened, and close() checks them so
     * Realms passed in by a caller stay open.
     */
    private boolean ownsRealm;
    private boolean ownsSecondaryRealm;

    private Realm realm;
    /**
     * Holds the EventEntry references; product rows live in realm.
     */
    private Realm secondaryRealm;
    /**
     * Source added on save, removed by getUnconfirmed and used as a filter by setConfirmedWhere;
     * when null, getUnconfirmed throws and each saved product must already carry a source.
     */
    private EntityFlag dataSource;

    @Override
    public LabeledValue fetch(Labeled entity) {
        // The cast means any Labeled that is not a Product fails with ClassCastException.
        return getOrCreateRef((Product) entity);
    }

    @Override
    public LabeledValue fetchByKey(String id) {
        return getOrCreateRef(id);
    }

    private ProductRepository() {
    }

    public static ProductRepositoryBuilder builder() {
        return new ProductRepositoryBuilder();
    }

    @Override
    public void close() {
        // Only Realms this repository opened itself are closed.
        if (ownsRealm) {
            realm.close();
        }
        if (ownsSecondaryRealm) {
            secondaryRealm.close();
        }
    }

    private void addSource(final Product entity, final EntityFlag dataSource) {
        // Null input leaves the source bits unchanged.
        if (entity == null || dataSource == null) {
            return;
        }
        final EnumSet<EntityFlag> flags = getSources(entity);
        flags.add(dataSource);
        setSources(entity, flags);
    }

    public EnumSet<EntityFlag> getSources(final Product entity) {
        // getSize returns the raw source bits, which fromFlags turns into a set.
        return EntityFlag.fromFlags(entity.getSize());
    }

    public Realm getSecondaryRealm() {
        return secondaryRealm;
    }

    /**
     * Finds or inserts the user content entry keyed as PRODUCT, a slash and the id, so id p7 gives
     * PRODUCT/p7, and links it back to the product id.
     */
    public EventEntry getOrCreateRef(String productId) {
        // only manage the transaction if none is running yet
        boolean started = !secondaryRealm.isInTransaction();

        if (started) secondaryRealm.beginTransaction();
        try {
            String fullId = UserContentType.PRODUCT.name() + "/" + productId;
            EventEntry ref = secondaryRealm.where(EventEntry.class).equalTo("realmId", fullId).findFirst();
            if (ref == null) {
                ref = new EventEntry();
                ref.setRealmId(fullId);
                ref.setKind(UserContentType.PRODUCT);
                ref.setRelatedEntityRealmId(productId);
                ref = secondaryRealm.copyToRealm(ref);
            }
            // Commits only a transaction opened here; inside a caller's transaction the new entry
            // waits for the caller's commit.
            if (started) secondaryRealm.commitTransaction();
            return ref;
        } finally {
            // Reached with the transaction open only after an exception, and then the insert is
            // rolled back.
            if (started && secondaryRealm.isInTransaction()) {
                secondaryRealm.cancelTransaction();
            }
        }
    }

    public EventEntry getOrCreateRef(Product product) {
        return getOrCreateRef(product.getKey());
    }

    /**
     * Runs getUnconfirmed over all products, so it needs a dataSource, can delete rows and returns
     * just the deleted ones.
     */
    public List<Product> findAll() {
        return getUnconfirmed(realm.where(Product.class));
    }

    /**
     * For each unconfirmed product the query matches, removes dataSource from its sources and
     * deletes it once none remain, returning detached copies. With dataSource MATCH, a row whose
     * only source was MATCH is deleted and returned, while a row that also has another flag
     * survives with that flag.
     */
    public List<Product> getUnconfirmed(final RealmQuery<Product> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<Product> removed = new ArrayList<>();

        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                // The confirmed filter is added to the caller's query object itself.
                RealmQuery<Product> realmQuery = query.equalTo("confirmed", false);
                final RealmResults<Product> unconfirmed = realmQuery.findAll();

                for (Product entity : unconfirmed) {
                    removeSource(entity, dataSource);
                    Set<EntityFlag> sources = getSources(entity);
                    if (sources.isEmpty()) {
                        // The detached copy is taken before the delete, since a deleted object
                        // cannot be read; depth 0 leaves out linked objects.
                        removed.add(transactionRealm.copyFromRealm(entity, 0));
                        entity.deleteFromRealm();
                    }
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return removed;
    }

    /**
     * Saves without returning the managed copies; when executeTransaction starts the transaction,
     * a DataException from prepareForSave cancels the whole batch.
     */
    public void saveAllInTransaction(final Collection<Product> products) {
        if (products == null) {
            return;
        }

        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                prepareForSave(products);
                // Rows are inserted or overwritten by realmId; the managed copies are discarded.
                realm.copyToRealmOrUpdate(products);
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    @Contract("null -> null")
    public List<Product> saveAll(Collection<Product> products) {
        if (products == null) {
            return null;
        }

        // A transaction is opened only when none is running, and only that one is committed or
        // rolled back here.
        boolean started = !realm.isInTransaction();
        if (started) realm.beginTransaction();
        try {
            // Runs before the copy so the carried-over logo hash, the added source and the
            // confirmed flag are what get written; a DataException here is rolled back by the
            // finally block.
            prepareForSave(products);
            // Matches rows on the realmId primary key, overwriting existing ones and inserting new
            // ones, and returns the managed objects.
            List<Product> saved = realm.copyToRealmOrUpdate(products);
            if (started) realm.commitTransaction();
            return saved;
        } finally {
            if (started && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    @Contract("null -> null")
    public Product save(Product product) {
        if (product == null) {
            return null;
        }
        // Reuses saveAll with a one-element set, so the same transaction handling and merging
        // apply.
        List<Product> saved = saveAll(Collections.singleton(product));
        if (saved != null && !saved.isEmpty()) {
            return saved.get(0);
        }
        return null;
    }

    /**
     * Throws a DataException when neither the repository nor a product names a source. Otherwise
     * merges the stored row with the same key into the product, adds dataSource and marks it
     * confirmed.
     */
    private void prepareForSave(Collection<Product> products) {
        for (Product p : products) {
            if (dataSource == null && getSources(p).isEmpty()) {
                throw new DataException("there is no data source specified for the given Product: " + p.getLabel3());
            }
            Product orig = realm.where(Product.class).equalTo("realmId", p.getKey()).findFirst();
            copyFields(orig, p);
            addSource(p, dataSource);

            // setVisible writes confirmed, so a saved product is confirmed and a later
            // getUnconfirmed skips it.
            p.setVisible(true);
        }
    }

    /**
     * Finding a product also marks it confirmed, which is a write; no match returns null and
     * writes nothing.
     */
    public Product findById(String id) {
        final Product entity = realm.where(Product.class).equalTo("realmId", id).findFirst();
        if (entity != null) {
            setConfirmed(entity, true);
        }
        return entity;
    }

    private void removeSource(final Product entity, final EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }
        final EnumSet<EntityFlag> flags = getSources(entity);
        flags.remove(source);
        setSources(entity, flags);
    }

    /**
     * Only the stored logo hash, read with getEnd and written with setTimestamp, is carried from
     * the stored row; every other field comes from the incoming product.
     */
    private void copyFields(final Product source, final Product target) {
        if (source == null || target == null) {
            return;
        }

        target.setTimestamp(source.getEnd());
    }

    private void setConfirmed(final Product entity, final boolean confirmed) {
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                entity.setVisible(confirmed);
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setAllConfirmed(final boolean confirmed) {
        setConfirmedWhere(confirmed, realm.where(Product.class));
    }

    /**
     * Without a dataSource every matched product gets the flag; with one, products whose sources
     * lack it are skipped.
     */
    public void setConfirmedWhere(final boolean confirmed, final RealmQuery<Product> query) {
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                RealmResults<Product> results = query.findAll();
                for (Product e : results) {
                    if (dataSource != null) {
                        final Set<EntityFlag> sources = getSources(e);
                        if (!sources.contains(dataSource)) {
                            continue;
                        }
                    }
                    e.setVisible(confirmed);
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(final Product entity, final EnumSet<EntityFlag> value) {
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // setCount stores the bit form of the set in the product's source field.
                entity.setCount(EntityFlag.toFlags(value));
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Gathers the Realms and dataSource on a single ProductRepository made up front, so repeated
     * build() calls return the same instance.
     */
    public static final class ProductRepositoryBuilder implements KeyedRequestBuilder {

        private ProductRepository repository;

        private ProductRepositoryBuilder() {
            repository = new ProductRepository();
        }

        public ProductRepositoryBuilder setRealm(Realm realm) {
            repository.realm = realm;
            return this;
        }

        public ProductRepositoryBuilder setSecondaryRealm(Realm realm) {
            repository.secondaryRealm = realm;
            return this;
        }

        public ProductRepositoryBuilder setDataSource(EntityFlag dataSource) {
            repository.dataSource = dataSource;
            return this;
        }

        /**
         * Any Realm not supplied is opened from the app component's default or user content
         * configuration and marked owned for close().
         */
        public ProductRepository build() {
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
        public CloseableHandle open() {
            return build();
        }

        /**
         * configure sets the main Realm and withOption the secondary one; both cast their
         * argument, so any object that is not a Realm fails with ClassCastException.
         */
        @Override
        public RequestBuilder configure(Object realm) {
            return setRealm((Realm) realm);
        }

        @Override
        public RequestBuilder withOption(Object realm) {
            return setSecondaryRealm((Realm) realm);
        }
    }
}
