/*
 * Binds the persisted "Product" record to a Realm table row, so that reads and writes on a managed
 * Product go straight to the stored columns instead of Java fields. The nested column-info class
 * resolves each property's column index from the schema. The proxy's instance accessors use those
 * indices through the shared ProxyState, which holds the Realm, the row and the construction
 * flags. The static methods copy unmanaged objects into a Realm, insert them in bulk with or
 * without overwriting, and make detached copies. Each of these walks the four link lists
 * recursively through the sibling proxies and shares an identity cache, so an object reached twice
 * maps to one row.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class ProductRealmProxy extends Product
    implements RealmObjectProxy, cs {

    /**
     * Holds the column index of each of the fifteen persisted Product properties, looked up once
     * per schema. Field a is the primary key column, b to k are the scalar columns, and l to o are
     * the four link lists, in the same order the schema builder declares them. Every accessor and
     * static writer in this class addresses columns only through these fields.
     */
    static final class a_2 extends ColumnInfo {
        // column indices of the "Product" table, in schema order
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;

        /**
         * The capacity of 15 passed to the superclass equals the number of addColumnDetails calls
         * below. Each call returns the index that the named property has in this schema, so the
         * indices adapt if the stored column order differs from the declaration order.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Product");
            this.a = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.b = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.c = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.d = addColumnDetails("name", "name", objectSchemaInfo);
            this.e = addColumnDetails("logoUrl", "logoUrl", objectSchemaInfo);
            this.f = addColumnDetails("logoVersion", "logoVersion", objectSchemaInfo);
            this.g = addColumnDetails("storedLogoHash", "storedLogoHash", objectSchemaInfo);
            this.h = addColumnDetails("orderKey", "orderKey", objectSchemaInfo);
            this.i = addColumnDetails("descriptionTitle", "descriptionTitle", objectSchemaInfo);
            this.j = addColumnDetails("description", "description", objectSchemaInfo);
            this.k = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
            this.l = addColumnDetails("categoryBindings", "categoryBindings", objectSchemaInfo);
            this.m = addColumnDetails("images", "images", objectSchemaInfo);
            this.n = addColumnDetails("links", "links", objectSchemaInfo);
            this.o = addColumnDetails("tags", "tags", objectSchemaInfo);
            // The two backlinks are not stored columns and get no index field here. They are
            // registered against the "products" list of the Trademark and Exhibitor tables, which
            // the backlink queries in p() and o() rely on.
            addBacklinkDetails(schemaInfo, "trademarks", "Trademark", "products");
            addBacklinkDetails(schemaInfo, "exhibitors", "Exhibitor", "products");
        }

        /**
         * Overwrites every index in dst with the one in src, so an existing column-info instance
         * can take new indices without being replaced. Both arguments must be a_2 instances, or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.a = src1.a;
            dst1.b = src1.b;
            dst1.c = src1.c;
            dst1.d = src1.d;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
            dst1.l = src1.l;
            dst1.m = src1.m;
            dst1.n = src1.n;
            dst1.o = src1.o;
        }
    }

    /**
     * Column indices for this object's table, taken from the object context when the proxy is
     * injected. It stays null until realm$injectObjectContext has run, so no accessor may be
     * called before then.
     */
    private ProductRealmProxy.a_2 s;
    /**
     * Shared per-object state: owning Realm, bound row, under-construction flag, default-value
     * flag and excluded fields. It is created lazily, and a null value is what tells
     * realm$injectObjectContext that injection has not yet happened.
     */
    private ProxyState<Product> t;
    /**
     * Lazily built wrappers over the four stored link lists, created on first access by m(), n(),
     * q() and r() and then reused. Each wraps the live native list, so caching it does not freeze
     * its contents.
     */
    private RealmList<CategoryBinding> u;
    private RealmList<ImageEntity> v;
    private RealmList<LinkRecord> w;
    private RealmList<Tag> x;
    /**
     * Lazily built live query results over the objects that link to this product. p() and o()
     * create them once per proxy.
     */
    private RealmResults<Trademark> y;
    private RealmResults<ExhibitorRealmObject> z;

    /**
     * Calls setConstructionFinished on the proxy state, which therefore has to exist already when
     * this body runs. After this call, setters no longer take the under-construction path and
     * write through to the row normally.
     */
    ProductRealmProxy() {
        t.setConstructionFinished();
    }

    /**
     * Fills s and t from the thread-local object context that the caller set up just before
     * constructing the proxy. The early return makes repeated calls harmless and keeps the first
     * binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (t != null) {
            return;
        }
        // The context is thread-local and is filled by context.set right before `new
        // ProductRealmProxy()`, as in the update path of the copy method below. Reading it at any
        // other time would bind the proxy to whatever that thread's context last held.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        s = (ProductRealmProxy.a_2) context.getColumnInfo();
        t = new ProxyState<Product>(this);
        t.setRealm$realm(context.getRealm());
        t.setRow$realm(context.getRow());
        t.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        t.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the realmId primary key string from column a. checkIfValid first makes sure the
     * Realm is still open and is being used on its own thread.
     */
    @Override
    public String b() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getString(s.a);
    }

    /**
     * The primary key can be set only while the object is being built, and then only as a no-op.
     * The key's real value is already given to createObjectInternal or to the row lookup before
     * the proxy exists.
     */
    @Override
    public void a(String key) {
        if (t.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Any later attempt to change the key is rejected, even with the same value. Changing it
        // would break the lookup by key that the update and insert paths rely on.
        t.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * Stored as a 64-bit integer and narrowed to int here. A stored value outside the int range
     * would come back truncated, for example 4294967297 would read as 1.
     */
    @Override
    public int c() {
        t.getRealm$realm().checkIfValid();
        return (int) t.getRow$realm().getLong(s.b);
    }

    /**
     * Setters share one pattern. During construction they write only if default values are
     * accepted, and they pass true as the last argument to mark the write as a default. After
     * construction they check validity and write through the row.
     */
    @Override
    public void a(int count) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            // Writes through the table with the row index, not through the row, because the proxy
            // is still under construction. The trailing true flags this as a default value.
            row.getTable().setLong(s.b, row.getIndex(), (long) count, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        t.getRow$realm().setLong(s.b, (long) count);
    }

    /**
     * Reads the boolean stored in the "confirmed" column c.
     */
    @Override
    public boolean d() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getBoolean(s.c);
    }

    /**
     * Same construction and default-value handling as the integer setter, applied to the boolean
     * column c.
     */
    @Override
    public void a(boolean visible) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            row.getTable().setBoolean(s.c, row.getIndex(), visible, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        t.getRow$realm().setBoolean(s.c, visible);
    }

    /**
     * Reads "name" from column d. The schema declares this column required.
     */
    @Override
    public String e() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getString(s.d);
    }

    /**
     * Writes the required "name" column. null is rejected with IllegalArgumentException on both
     * the construction path and the normal path, before anything is written.
     */
    @Override
    public void b(String title) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            // This check runs only after the default-value flag allows the write. A null passed
            // while defaults are ignored therefore returns silently instead of throwing.
            if (title == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(s.d, row.getIndex(), title, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        if (title == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        t.getRow$realm().setString(s.d, title);
    }

    /**
     * Reads the optional "logoUrl" column e, which may return null.
     */
    @Override
    public String f() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getString(s.e);
    }

    /**
     * logoUrl is nullable, so null is stored as an explicit null instead of being rejected.
     * setNull also takes the default flag during construction.
     */
    @Override
    public void c(String label) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            if (label == null) {
                row.getTable().setNull(s.e, row.getIndex(), true);
                return;
            }
            row.getTable().setString(s.e, row.getIndex(), label, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        if (label == null) {
            t.getRow$realm().setNull(s.e);
            return;
        }
        t.getRow$realm().setString(s.e, label);
    }

    /**
     * Reads the 64-bit "logoVersion" column f without narrowing.
     */
    @Override
    public long g() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getLong(s.f);
    }

    /**
     * Same pattern as the int setter, but the value is stored as-is with no widening cast.
     */
    @Override
    public void a(long version) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            row.getTable().setLong(s.f, row.getIndex(), version, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        t.getRow$realm().setLong(s.f, version);
    }

    /**
     * Reads the 64-bit "storedLogoHash" column g.
     */
    @Override
    public long h() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getLong(s.g);
    }

    /**
     * Writes column g, using the same under-construction rules as the other scalar setters.
     */
    @Override
    public void b(long timestamp) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            row.getTable().setLong(s.g, row.getIndex(), timestamp, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        t.getRow$realm().setLong(s.g, timestamp);
    }

    /**
     * Reads the required "orderKey" string column h.
     */
    @Override
    public String i() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getString(s.h);
    }

    /**
     * orderKey is required like name, so null throws IllegalArgumentException once the
     * default-value check has passed.
     */
    @Override
    public void d(String icon) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            if (icon == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.getTable().setString(s.h, row.getIndex(), icon, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        if (icon == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
        }
        t.getRow$realm().setString(s.h, icon);
    }

    /**
     * Reads the optional "descriptionTitle" column i, which may return null.
     */
    @Override
    public String j() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getString(s.i);
    }

    /**
     * Nullable string setter for column i. null becomes setNull, anything else setString, with the
     * default flag during construction.
     */
    @Override
    public void e(String title) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            if (title == null) {
                row.getTable().setNull(s.i, row.getIndex(), true);
                return;
            }
            row.getTable().setString(s.i, row.getIndex(), title, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        if (title == null) {
            t.getRow$realm().setNull(s.i);
            return;
        }
        t.getRow$realm().setString(s.i, title);
    }

    /**
     * Reads the optional "description" column j.
     */
    @Override
    public String k() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getString(s.j);
    }

    /**
     * Nullable string setter for column j, using the same branches as the other optional strings.
     */
    @Override
    public void f(String url) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            if (url == null) {
                row.getTable().setNull(s.j, row.getIndex(), true);
                return;
            }
            row.getTable().setString(s.j, row.getIndex(), url, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        if (url == null) {
            t.getRow$realm().setNull(s.j);
            return;
        }
        t.getRow$realm().setString(s.j, url);
    }

    /**
     * Reads the optional "lowerCaseSearchString" column k.
     */
    @Override
    public String l() {
        t.getRealm$realm().checkIfValid();
        return t.getRow$realm().getString(s.k);
    }

    /**
     * Nullable string setter for column k. The value is stored exactly as given, with no case
     * conversion in this code.
     */
    @Override
    public void g(String kind) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = t.getRow$realm();
            if (kind == null) {
                row.getTable().setNull(s.k, row.getIndex(), true);
                return;
            }
            row.getTable().setString(s.k, row.getIndex(), kind, true);
            return;
        }

        t.getRealm$realm().checkIfValid();
        if (kind == null) {
            t.getRow$realm().setNull(s.k);
            return;
        }
        t.getRow$realm().setString(s.k, kind);
    }

    /**
     * Returns the cached wrapper if there is one. Otherwise it wraps the row's native list for
     * column l and caches it. Later calls return the same RealmList instance, which reflects live
     * changes to the stored list.
     */
    @Override
    public RealmList<CategoryBinding> m() {
        t.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (u != null) {
            return u;
        } else {
            OsList osList = t.getRow$realm().d(s.l);
            u = new RealmList<CategoryBinding>(CategoryBinding.class, osList, t.getRealm$realm());
            return u;
        }
    }

    /**
     * Replaces the stored categoryBindings links with the given list. While the proxy is still
     * being constructed, the write is skipped if defaults are not accepted or the field is
     * excluded. An unmanaged list is first rebuilt with managed elements.
     */
    @Override
    public void a(RealmList<CategoryBinding> items) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded-fields list comes from the object context. Skipping here stops the
            // constructor-time value from overwriting links the caller intends to fill in itself.
            if (t.getExcludeFields$realm().contains("categoryBindings")) {
                return;
            }
            // Unmanaged elements are copied into the Realm with copyToRealm. Elements that are
            // null or already managed are kept as they are. The rebuilt list replaces the
            // argument, so the code below sees only managed objects.
            if (items != null && !items.isManaged()) {
                final Realm realm = (Realm) t.getRealm$realm();
                final RealmList<CategoryBinding> oldItems = items;
                items = new RealmList<CategoryBinding>();
                for (final CategoryBinding item : oldItems) {
                    if (item == null || RealmObject.isManaged(item)) {
                        items.add(item);
                    } else {
                        items.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path (unless it returned early) and the normal path end up here to
        // write the native list.
        t.getRealm$realm().checkIfValid();
        OsList osList = t.getRow$realm().d(s.l);
        // For lists of equal lengths, set each element directly.
        if (items != null && items.size() == osList.size()) {
            int objects = items.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = items.get(i);
                // checkValidObject rejects objects that are not managed by this proxy's Realm
                // before their row index is used. Without it, an index from another table or file
                // could be linked.
                t.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null argument leaves the list empty: it has just been cleared, and nothing is
            // appended.
            if (items == null) {
                return;
            }
            int objects = items.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = items.get(i);
                t.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps and caches the native images list of column m. It works like m() for category
     * bindings.
     */
    @Override
    public RealmList<ImageEntity> n() {
        t.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (v != null) {
            return v;
        } else {
            OsList osList = t.getRow$realm().d(s.m);
            v = new RealmList<ImageEntity>(ImageEntity.class, osList, t.getRealm$realm());
            return v;
        }
    }

    /**
     * Replaces the stored image links. The construction checks, conversion of unmanaged elements
     * and equal-length in-place update are the same as for category bindings, using column m and
     * the "images" exclusion name.
     */
    @Override
    public void b(RealmList<ImageEntity> subItems) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            if (t.getExcludeFields$realm().contains("images")) {
                return;
            }
            if (subItems != null && !subItems.isManaged()) {
                final Realm realm = (Realm) t.getRealm$realm();
                final RealmList<ImageEntity> oldItems = subItems;
                subItems = new RealmList<ImageEntity>();
                for (final ImageEntity item : oldItems) {
                    if (item == null || RealmObject.isManaged(item)) {
                        subItems.add(item);
                    } else {
                        subItems.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        t.getRealm$realm().checkIfValid();
        OsList osList = t.getRow$realm().d(s.m);
        // For lists of equal lengths, set each element directly.
        if (subItems != null && subItems.size() == osList.size()) {
            int objects = subItems.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = subItems.get(i);
                t.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (subItems == null) {
                return;
            }
            int objects = subItems.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = subItems.get(i);
                t.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps and caches the native links list of column n.
     */
    @Override
    public RealmList<LinkRecord> q() {
        t.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (w != null) {
            return w;
        } else {
            OsList osList = t.getRow$realm().d(s.n);
            w = new RealmList<LinkRecord>(LinkRecord.class, osList, t.getRealm$realm());
            return w;
        }
    }

    /**
     * Replaces the stored link records in column n. It follows the same rules as the other list
     * setters, and "links" is the name checked against the excluded fields.
     */
    @Override
    public void c(RealmList<LinkRecord> extras) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            if (t.getExcludeFields$realm().contains("links")) {
                return;
            }
            if (extras != null && !extras.isManaged()) {
                final Realm realm = (Realm) t.getRealm$realm();
                final RealmList<LinkRecord> oldItems = extras;
                extras = new RealmList<LinkRecord>();
                for (final LinkRecord item : oldItems) {
                    if (item == null || RealmObject.isManaged(item)) {
                        extras.add(item);
                    } else {
                        extras.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        t.getRealm$realm().checkIfValid();
        OsList osList = t.getRow$realm().d(s.n);
        // For lists of equal lengths, set each element directly.
        if (extras != null && extras.size() == osList.size()) {
            int objects = extras.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = extras.get(i);
                t.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (extras == null) {
                return;
            }
            int objects = extras.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = extras.get(i);
                t.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps and caches the native tags list of column o.
     */
    @Override
    public RealmList<Tag> r() {
        t.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (x != null) {
            return x;
        } else {
            OsList osList = t.getRow$realm().d(s.o);
            x = new RealmList<Tag>(Tag.class, osList, t.getRealm$realm());
            return x;
        }
    }

    /**
     * Replaces the stored tags in column o. It follows the same construction, conversion and
     * in-place or rebuild logic as the other three list setters.
     */
    @Override
    public void d(RealmList<Tag> tags) {
        if (t.isUnderConstruction()) {
            if (!t.getAcceptDefaultValue$realm()) {
                return;
            }
            if (t.getExcludeFields$realm().contains("tags")) {
                return;
            }
            if (tags != null && !tags.isManaged()) {
                final Realm realm = (Realm) t.getRealm$realm();
                final RealmList<Tag> oldItems = tags;
                tags = new RealmList<Tag>();
                for (final Tag item : oldItems) {
                    if (item == null || RealmObject.isManaged(item)) {
                        tags.add(item);
                    } else {
                        tags.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        t.getRealm$realm().checkIfValid();
        OsList osList = t.getRow$realm().d(s.o);
        // For lists of equal lengths, set each element directly.
        if (tags != null && tags.size() == osList.size()) {
            int objects = tags.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = tags.get(i);
                t.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (tags == null) {
                return;
            }
            int objects = tags.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = tags.get(i);
                t.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns every Trademark whose "products" list contains this row. The result is built once
     * and cached, and it is a live query result rather than a snapshot.
     */
    @Override
    public RealmResults<Trademark> p() {
        final BaseRealm realm = t.getRealm$realm();
        realm.checkIfValid();
        // Backlinks need a row that still exists, so a deleted or detached row fails here before
        // the query is created.
        t.getRow$realm().checkIfAttached();
        if (y == null) {
            y = RealmResults.createBacklinkResults(realm, t.getRow$realm(), Trademark.class, "products");
        }
        return y;
    }

    /**
     * Returns every Exhibitor whose "products" list links to this row, cached the same way as the
     * trademark backlinks.
     */
    @Override
    public RealmResults<ExhibitorRealmObject> o() {
        final BaseRealm realm = t.getRealm$realm();
        realm.checkIfValid();
        t.getRow$realm().checkIfAttached();
        if (z == null) {
            z = RealmResults.createBacklinkResults(realm, t.getRow$realm(), ExhibitorRealmObject.class, "products");
        }
        return z;
    }

    /**
     * Exposes the per-object state to the other proxies and the copy helpers. They read the Realm
     * and row from it, for example to get a linked object's row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return t;
    }

    /**
     * Returns the schema description built once when the class is initialised.
     */
    public static OsObjectSchemaInfo s() {
        return r;
    }

    /**
     * Declares 15 persisted and 2 computed properties, matching the counts passed to the builder.
     * In each persisted entry the three flags mark primary key, indexed and required, so only
     * realmId is a key, and logoUrl and the three description strings are the only optional
     * scalars.
     */
    private static OsObjectSchemaInfo t() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product", 15, 2);
        builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("logoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("logoVersion", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("storedLogoHash", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("orderKey", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("descriptionTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
        // The link target names given here are "Image" and "Link", not the Java class names. They
        // must match the names the target schemas declare.
        builder.addPersistedLinkProperty("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "Image");
        builder.addPersistedLinkProperty("links", RealmFieldType.LIST, "Link");
        builder.addPersistedLinkProperty("tags", RealmFieldType.LIST, "Tag");
        // Computed properties have no column. They are resolved from the "products" list in the
        // named tables and back the results of p() and o().
        builder.addComputedLinkProperty("trademarks", "Trademark", "products");
        builder.addComputedLinkProperty("exhibitors", "Exhibitor", "products");

        return builder.build();
    }

    /**
     * Built during class initialisation so that s() always has a schema to return. The builder
     * runs only once per class load.
     */
    private static final OsObjectSchemaInfo r = t();

    /**
     * Creates a fresh column-index set for the given schema. Nothing is cached here, so each call
     * resolves the indices again.
     */
    public static ProductRealmProxy.a_2 a(OsSchemaInfo schemaInfo) {
        return new ProductRealmProxy.a_2(schemaInfo);
    }

    /**
     * Copies an unmanaged Product into the Realm, or updates the row that has the same key when
     * update is true. It returns the managed object. Objects already managed by a Realm at the
     * same path are returned unchanged, and objects met earlier in this copy come from the cache.
     */
    public static Product a(Realm realm, Product object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object cannot be copied across threads. The check comes before the
                // path comparison, so even an object from the same file on another thread is
                // rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here, so it is
                // returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart. Looking it up before doing
        // anything else keeps cyclic or repeated references from producing two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }

        Product realmObject = null;
        boolean canUpdate = update;
        // The update path only applies when a row with this realmId exists. findFirstString
        // returns -1 when none does, and the method then falls back to creating a new object.
        if (canUpdate) {
            Table table = realm.getTable(Product.class);
            ProductRealmProxy.a_2 columnInfo = (ProductRealmProxy.a_2) realm.getSchema().getColumnInfo(Product.class);
            long pkColumnIndex = columnInfo.a;
            long rowIndex = table.findFirstString(pkColumnIndex, ((cs) object).b());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Sets up the thread-local context so the new proxy binds to the existing row
                    // during construction. false for default values means writes made while
                    // constructing are dropped and do not overwrite stored data. The finally block
                    // clears the context even if construction throws.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Product.class), false, Collections.<String> emptyList());
                    realmObject = new ProductRealmProxy();
                    // The proxy is cached before its fields are updated, so references back to
                    // this object found while updating the lists resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        // For example, update true and the key found leads to field-by-field overwriting of the
        // existing row. Update true and the key missing, or update false, leads to b(), which
        // creates a new row.
        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's realmId, then copies every scalar field and rebuilds
     * each list. No lookup happens here, so a key that already exists is left to
     * createObjectInternal to reject.
     */
    public static Product b(Realm realm, Product newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }

        Product realmObject = realm.createObjectInternal(Product.class, ((cs) newObject).b(), false, Collections.<String>emptyList());
        // Caching before the field copies matters. A list element that leads back to this product
        // finds the new managed object instead of recursing endlessly.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((cs) realmObject).a(((cs) newObject).c());
        ((cs) realmObject).a(((cs) newObject).d());
        ((cs) realmObject).b(((cs) newObject).e());
        ((cs) realmObject).c(((cs) newObject).f());
        ((cs) realmObject).a(((cs) newObject).g());
        ((cs) realmObject).b(((cs) newObject).h());
        ((cs) realmObject).d(((cs) newObject).i());
        ((cs) realmObject).e(((cs) newObject).j());
        ((cs) realmObject).f(((cs) newObject).k());
        ((cs) realmObject).g(((cs) newObject).l());

        // A null source list leaves the new object's list untouched. Otherwise each element is
        // taken from the cache or copied recursively through the category binding proxy, and the
        // same update flag is passed on.
        RealmList<CategoryBinding> categoryBindingsList = ((cs) newObject).m();
        if (categoryBindingsList != null) {
            RealmList<CategoryBinding> categoryBindingsRealmList = ((cs) realmObject).m();
            categoryBindingsRealmList.clear();
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                CategoryBinding cacheCategoryBinding = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cacheCategoryBinding != null) {
                    categoryBindingsRealmList.add(cacheCategoryBinding);
                } else {
                    categoryBindingsRealmList.add(CategoryBindingRealmProxy.a(realm, categoryBindingsItem, update, cache));
                }
            }
        }

        // Copies the images list the same way, delegating uncached elements to the image proxy.
        RealmList<ImageEntity> imagesList = ((cs) newObject).n();
        if (imagesList != null) {
            RealmList<ImageEntity> imagesRealmList = ((cs) realmObject).n();
            imagesRealmList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                ImageEntity imagesItem = imagesList.get(i);
                ImageEntity cacheImageEntity = (ImageEntity) cache.get(imagesItem);
                if (cacheImageEntity != null) {
                    imagesRealmList.add(cacheImageEntity);
                } else {
                    imagesRealmList.add(ImageRealmProxy.a(realm, imagesItem, update, cache));
                }
            }
        }

        // Copies the link records, delegating uncached elements to the link proxy.
        RealmList<LinkRecord> linksList = ((cs) newObject).q();
        if (linksList != null) {
            RealmList<LinkRecord> linksRealmList = ((cs) realmObject).q();
            linksRealmList.clear();
            for (int i = 0; i < linksList.size(); i++) {
                LinkRecord linksItem = linksList.get(i);
                LinkRecord cacheLinkRecord = (LinkRecord) cache.get(linksItem);
                if (cacheLinkRecord != null) {
                    linksRealmList.add(cacheLinkRecord);
                } else {
                    linksRealmList.add(LinkRealmProxy.a(realm, linksItem, update, cache));
                }
            }
        }

        // Copies the tags, delegating uncached elements to the tag proxy.
        RealmList<Tag> tagsList = ((cs) newObject).r();
        if (tagsList != null) {
            RealmList<Tag> tagsRealmList = ((cs) realmObject).r();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cacheTag = (Tag) cache.get(tagsItem);
                if (cacheTag != null) {
                    tagsRealmList.add(cacheTag);
                } else {
                    tagsRealmList.add(TagRealmProxy.a(realm, tagsItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Inserts one object without creating proxies and returns its row index. The index is cached
     * under the object so that linked items can refer to it. An existing row with the same key
     * makes the insert fail.
     */
    public static long a(Realm realm, Product object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at this path is not inserted again. Its current row
        // index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductRealmProxy.a_2 columnInfo = (ProductRealmProxy.a_2) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnIndex = columnInfo.a;
        Object primaryKeyValue = ((cs) object).b();
        long rowIndex = -1L;
        // The key lookup runs only for a non-null key. A null key keeps rowIndex at -1 and goes
        // straight to row creation with that null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // For example, inserting key "p1" into an empty table creates a row. Inserting "p1" a
        // second time finds it and throws the duplicate key exception.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are written, so a cycle back to this object reuses the row
        // instead of inserting it twice.
        cache.put(object, rowIndex);
        // The trailing false marks each native write as an explicit value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cs) object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cs) object).d(), false);
        String name = ((cs) object).e();
        // Null strings are skipped rather than written, so those columns keep whatever value the
        // newly created row started with.
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, name, false);
        }
        String logoUrl = ((cs) object).f();
        if (logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, logoUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((cs) object).g(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((cs) object).h(), false);
        String orderKey = ((cs) object).i();
        if (orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, orderKey, false);
        }
        String descriptionTitle = ((cs) object).j();
        if (descriptionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, descriptionTitle, false);
        }
        String description = ((cs) object).k();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, description, false);
        }
        String lowerCaseSearchString = ((cs) object).l();
        if (lowerCaseSearchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, lowerCaseSearchString, false);
        }

        // Links are appended to a list that starts empty on a new row. Each element's row index
        // comes from the cache or from a recursive insert through the category binding proxy,
        // which may create rows in that table.
        RealmList<CategoryBinding> categoryBindingsList = ((cs) object).m();
        if (categoryBindingsList != null) {
            OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.l);
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndexCategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexCategoryBindings == null) {
                    cacheItemIndexCategoryBindings = CategoryBindingRealmProxy.a(realm, categoryBindingsItem, cache);
                }
                categoryBindingsOsList.addRow(cacheItemIndexCategoryBindings);
            }
        }

        // Appends image rows, inserting uncached images through the image proxy.
        RealmList<ImageEntity> imagesList = ((cs) object).n();
        if (imagesList != null) {
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.m);
            for (ImageEntity imagesItem : imagesList) {
                Long cacheItemIndexImages = cache.get(imagesItem);
                if (cacheItemIndexImages == null) {
                    cacheItemIndexImages = ImageRealmProxy.a(realm, imagesItem, cache);
                }
                imagesOsList.addRow(cacheItemIndexImages);
            }
        }

        // Appends link record rows, inserting uncached ones through the link proxy.
        RealmList<LinkRecord> linksList = ((cs) object).q();
        if (linksList != null) {
            OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.n);
            for (LinkRecord linksItem : linksList) {
                Long cacheItemIndexLinks = cache.get(linksItem);
                if (cacheItemIndexLinks == null) {
                    cacheItemIndexLinks = LinkRealmProxy.a(realm, linksItem, cache);
                }
                linksOsList.addRow(cacheItemIndexLinks);
            }
        }

        // Appends tag rows, inserting uncached tags through the tag proxy.
        RealmList<Tag> tagsList = ((cs) object).r();
        if (tagsList != null) {
            OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.o);
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndexTags = cache.get(tagsItem);
                if (cacheItemIndexTags == null) {
                    cacheItemIndexTags = TagRealmProxy.a(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cacheItemIndexTags);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of the single insert above. It resolves the table, native pointer and column
     * indices once and then applies the same per-object steps to each element. A duplicate key
     * throws partway through, leaving earlier elements already written.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductRealmProxy.a_2 columnInfo = (ProductRealmProxy.a_2) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnIndex = columnInfo.a;
        Product object;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator, or already reached through a link, is inserted only once.
            if (!cache.containsKey(object)) {
                // Already-managed objects from this file are only recorded with their row index,
                // and nothing is written to them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((cs) object).b();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, a key that already exists is treated as an error
                    // and not overwritten.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cs) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cs) object).d(), false);
                String name = ((cs) object).e();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, name, false);
                }
                String logoUrl = ((cs) object).f();
                if (logoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, logoUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((cs) object).g(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((cs) object).h(), false);
                String orderKey = ((cs) object).i();
                if (orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, orderKey, false);
                }
                String descriptionTitle = ((cs) object).j();
                if (descriptionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, descriptionTitle, false);
                }
                String description = ((cs) object).k();
                if (description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, description, false);
                }
                String lowerCaseSearchString = ((cs) object).l();
                if (lowerCaseSearchString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, lowerCaseSearchString, false);
                }

                // The list handling matches the single insert: append to the fresh row's list,
                // inserting uncached elements recursively.
                RealmList<CategoryBinding> categoryBindingsList = ((cs) object).m();
                if (categoryBindingsList != null) {
                    OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.l);
                    for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                        Long cacheItemIndexCategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexCategoryBindings == null) {
                            cacheItemIndexCategoryBindings = CategoryBindingRealmProxy.a(realm, categoryBindingsItem, cache);
                        }
                        categoryBindingsOsList.addRow(cacheItemIndexCategoryBindings);
                    }
                }

                RealmList<ImageEntity> imagesList = ((cs) object).n();
                if (imagesList != null) {
                    OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.m);
                    for (ImageEntity imagesItem : imagesList) {
                        Long cacheItemIndexImages = cache.get(imagesItem);
                        if (cacheItemIndexImages == null) {
                            cacheItemIndexImages = ImageRealmProxy.a(realm, imagesItem, cache);
                        }
                        imagesOsList.addRow(cacheItemIndexImages);
                    }
                }

                RealmList<LinkRecord> linksList = ((cs) object).q();
                if (linksList != null) {
                    OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.n);
                    for (LinkRecord linksItem : linksList) {
                        Long cacheItemIndexLinks = cache.get(linksItem);
                        if (cacheItemIndexLinks == null) {
                            cacheItemIndexLinks = LinkRealmProxy.a(realm, linksItem, cache);
                        }
                        linksOsList.addRow(cacheItemIndexLinks);
                    }
                }

                RealmList<Tag> tagsList = ((cs) object).r();
                if (tagsList != null) {
                    OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.o);
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndexTags = cache.get(tagsItem);
                        if (cacheItemIndexTags == null) {
                            cacheItemIndexTags = TagRealmProxy.a(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemIndexTags);
                    }
                }

            }
        }
    }

    /**
     * Inserts or overwrites one object by key and returns its row index. Unlike the plain insert,
     * an existing key is not an error: that row is reused and every column is rewritten from the
     * object.
     */
    public static long b(Realm realm, Product object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductRealmProxy.a_2 columnInfo = (ProductRealmProxy.a_2) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnIndex = columnInfo.a;
        Object primaryKeyValue = ((cs) object).b();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // No else branch here. A found row is simply overwritten, which is the difference from the
        // plain insert.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cs) object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cs) object).d(), false);
        String name = ((cs) object).e();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, name, false);
        } else {
            // Null strings are written as explicit nulls, so an overwritten row does not keep
            // values from its previous version.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String logoUrl = ((cs) object).f();
        if (logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, logoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((cs) object).g(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((cs) object).h(), false);
        String orderKey = ((cs) object).i();
        if (orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, orderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String descriptionTitle = ((cs) object).j();
        if (descriptionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, descriptionTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String description = ((cs) object).k();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String lowerCaseSearchString = ((cs) object).l();
        if (lowerCaseSearchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, lowerCaseSearchString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }

        // The native list is opened before the object's list is read, because the decision needs
        // its current size.
        OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.l);
        RealmList<CategoryBinding> categoryBindingsList = ((cs) object).m();
        // Equal sizes overwrite positions in place. Different sizes or a null source empty the
        // list first. For example, 2 stored and 2 given gives two setRow calls, while 2 stored and
        // null gives an empty list.
        if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsOsList.size()) {
            int objectCount = categoryBindingsList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                Long cacheItemIndexCategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexCategoryBindings == null) {
                    // Recursion uses the insert-or-update variant of the linked proxy, so linked
                    // rows with existing keys are overwritten too.
                    cacheItemIndexCategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                }
                categoryBindingsOsList.setRow(i, cacheItemIndexCategoryBindings);
            }
        } else {
            categoryBindingsOsList.removeAll();
            if (categoryBindingsList != null) {
                for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                    Long cacheItemIndexCategoryBindings = cache.get(categoryBindingsItem);
                    if (cacheItemIndexCategoryBindings == null) {
                        cacheItemIndexCategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                    }
                    categoryBindingsOsList.addRow(cacheItemIndexCategoryBindings);
                }
            }
        }

        // Same in-place or rebuild choice for images, with recursion through the image proxy's
        // insert-or-update.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.m);
        RealmList<ImageEntity> imagesList = ((cs) object).n();
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
            int objectCount = imagesList.size();
            for (int i = 0; i < objectCount; i++) {
                ImageEntity imagesItem = imagesList.get(i);
                Long cacheItemIndexImages = cache.get(imagesItem);
                if (cacheItemIndexImages == null) {
                    cacheItemIndexImages = ImageRealmProxy.b(realm, imagesItem, cache);
                }
                imagesOsList.setRow(i, cacheItemIndexImages);
            }
        } else {
            imagesOsList.removeAll();
            if (imagesList != null) {
                for (ImageEntity imagesItem : imagesList) {
                    Long cacheItemIndexImages = cache.get(imagesItem);
                    if (cacheItemIndexImages == null) {
                        cacheItemIndexImages = ImageRealmProxy.b(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndexImages);
                }
            }
        }

        // Same handling for link records, delegating uncached elements to the link proxy's
        // insert-or-update.
        OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.n);
        RealmList<LinkRecord> linksList = ((cs) object).q();
        if (linksList != null && linksList.size() == linksOsList.size()) {
            int objectCount = linksList.size();
            for (int i = 0; i < objectCount; i++) {
                LinkRecord linksItem = linksList.get(i);
                Long cacheItemIndexLinks = cache.get(linksItem);
                if (cacheItemIndexLinks == null) {
                    cacheItemIndexLinks = LinkRealmProxy.b(realm, linksItem, cache);
                }
                linksOsList.setRow(i, cacheItemIndexLinks);
            }
        } else {
            linksOsList.removeAll();
            if (linksList != null) {
                for (LinkRecord linksItem : linksList) {
                    Long cacheItemIndexLinks = cache.get(linksItem);
                    if (cacheItemIndexLinks == null) {
                        cacheItemIndexLinks = LinkRealmProxy.b(realm, linksItem, cache);
                    }
                    linksOsList.addRow(cacheItemIndexLinks);
                }
            }
        }

        // Same handling for tags, delegating uncached elements to the tag proxy's
        // insert-or-update.
        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.o);
        RealmList<Tag> tagsList = ((cs) object).r();
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            int objectCount = tagsList.size();
            for (int i = 0; i < objectCount; i++) {
                Tag tagsItem = tagsList.get(i);
                Long cacheItemIndexTags = cache.get(tagsItem);
                if (cacheItemIndexTags == null) {
                    cacheItemIndexTags = TagRealmProxy.b(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cacheItemIndexTags);
            }
        } else {
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (Tag tagsItem : tagsList) {
                    Long cacheItemIndexTags = cache.get(tagsItem);
                    if (cacheItemIndexTags == null) {
                        cacheItemIndexTags = TagRealmProxy.b(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemIndexTags);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk insert-or-update. It applies the single-object steps to each iterator element not
     * already in the cache. Repeated keys in the input overwrite the same row, and the last
     * element wins.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductRealmProxy.a_2 columnInfo = (ProductRealmProxy.a_2) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnIndex = columnInfo.a;
        Product object;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((cs) object).b();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                // Only missing keys create rows. Found rows are reused and overwritten.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cs) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cs) object).d(), false);
                String name = ((cs) object).e();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String logoUrl = ((cs) object).f();
                if (logoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, logoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((cs) object).g(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((cs) object).h(), false);
                String orderKey = ((cs) object).i();
                if (orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, orderKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String descriptionTitle = ((cs) object).j();
                if (descriptionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, descriptionTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String description = ((cs) object).k();
                if (description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String lowerCaseSearchString = ((cs) object).l();
                if (lowerCaseSearchString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, lowerCaseSearchString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }

                // For each object, every list is rewritten with the same equal-size or rebuild
                // rule as the single-object form.
                OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.l);
                RealmList<CategoryBinding> categoryBindingsList = ((cs) object).m();
                if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsOsList.size()) {
                    int objectCount = categoryBindingsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                        Long cacheItemIndexCategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexCategoryBindings == null) {
                            cacheItemIndexCategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                        }
                        categoryBindingsOsList.setRow(i, cacheItemIndexCategoryBindings);
                    }
                } else {
                    categoryBindingsOsList.removeAll();
                    if (categoryBindingsList != null) {
                        for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                            Long cacheItemIndexCategoryBindings = cache.get(categoryBindingsItem);
                            if (cacheItemIndexCategoryBindings == null) {
                                cacheItemIndexCategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                            }
                            categoryBindingsOsList.addRow(cacheItemIndexCategoryBindings);
                        }
                    }
                }

                OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.m);
                RealmList<ImageEntity> imagesList = ((cs) object).n();
                if (imagesList != null && imagesList.size() == imagesOsList.size()) {
                    int objectCount = imagesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ImageEntity imagesItem = imagesList.get(i);
                        Long cacheItemIndexImages = cache.get(imagesItem);
                        if (cacheItemIndexImages == null) {
                            cacheItemIndexImages = ImageRealmProxy.b(realm, imagesItem, cache);
                        }
                        imagesOsList.setRow(i, cacheItemIndexImages);
                    }
                } else {
                    imagesOsList.removeAll();
                    if (imagesList != null) {
                        for (ImageEntity imagesItem : imagesList) {
                            Long cacheItemIndexImages = cache.get(imagesItem);
                            if (cacheItemIndexImages == null) {
                                cacheItemIndexImages = ImageRealmProxy.b(realm, imagesItem, cache);
                            }
                            imagesOsList.addRow(cacheItemIndexImages);
                        }
                    }
                }

                OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.n);
                RealmList<LinkRecord> linksList = ((cs) object).q();
                if (linksList != null && linksList.size() == linksOsList.size()) {
                    int objectCount = linksList.size();
                    for (int i = 0; i < objectCount; i++) {
                        LinkRecord linksItem = linksList.get(i);
                        Long cacheItemIndexLinks = cache.get(linksItem);
                        if (cacheItemIndexLinks == null) {
                            cacheItemIndexLinks = LinkRealmProxy.b(realm, linksItem, cache);
                        }
                        linksOsList.setRow(i, cacheItemIndexLinks);
                    }
                } else {
                    linksOsList.removeAll();
                    if (linksList != null) {
                        for (LinkRecord linksItem : linksList) {
                            Long cacheItemIndexLinks = cache.get(linksItem);
                            if (cacheItemIndexLinks == null) {
                                cacheItemIndexLinks = LinkRealmProxy.b(realm, linksItem, cache);
                            }
                            linksOsList.addRow(cacheItemIndexLinks);
                        }
                    }
                }

                OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.o);
                RealmList<Tag> tagsList = ((cs) object).r();
                if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                    int objectCount = tagsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Tag tagsItem = tagsList.get(i);
                        Long cacheItemIndexTags = cache.get(tagsItem);
                        if (cacheItemIndexTags == null) {
                            cacheItemIndexTags = TagRealmProxy.b(realm, tagsItem, cache);
                        }
                        tagsOsList.setRow(i, cacheItemIndexTags);
                    }
                } else {
                    tagsOsList.removeAll();
                    if (tagsList != null) {
                        for (Tag tagsItem : tagsList) {
                            Long cacheItemIndexTags = cache.get(tagsItem);
                            if (cacheItemIndexTags == null) {
                                cacheItemIndexTags = TagRealmProxy.b(realm, tagsItem, cache);
                            }
                            tagsOsList.addRow(cacheItemIndexTags);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Product, following links down to maxDepth. Returns
     * null when the depth is exceeded or the input is null. The cache maps each managed object to
     * its copy and the shallowest depth it was copied at.
     */
    public static Product a(Product realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 the product itself is copied but its lists are set to null.
        // A linked object reached at depth 1 would return null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Product unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Product();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already reaches at least as far, so it
            // is reused. A shallower visit falls through and refills that copy so its links go
            // deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (Product) cachedObject.object;
            }
            unmanagedObject = (Product) cachedObject.object;
            // Recording the new, smaller depth stops later visits at this depth from filling the
            // same copy yet again.
            cachedObject.minDepth = currentDepth;
        }
        ((cs) unmanagedObject).a(((cs) realmObject).b());
        ((cs) unmanagedObject).a(((cs) realmObject).c());
        ((cs) unmanagedObject).a(((cs) realmObject).d());
        ((cs) unmanagedObject).b(((cs) realmObject).e());
        ((cs) unmanagedObject).c(((cs) realmObject).f());
        ((cs) unmanagedObject).a(((cs) realmObject).g());
        ((cs) unmanagedObject).b(((cs) realmObject).h());
        ((cs) unmanagedObject).d(((cs) realmObject).i());
        ((cs) unmanagedObject).e(((cs) realmObject).j());
        ((cs) unmanagedObject).f(((cs) realmObject).k());
        ((cs) unmanagedObject).g(((cs) realmObject).l());
        // Deep copy of categoryBindings
        if (currentDepth == maxDepth) {
            ((cs) unmanagedObject).a((RealmList<CategoryBinding>) null);
        } else {
            // Each element is copied one level deeper. The list is attached to the copy before it
            // is filled, so elements that come back to this product find the cached copy.
            RealmList<CategoryBinding> managedCategoryBindingsList = ((cs) realmObject).m();
            RealmList<CategoryBinding> unmanagedCategoryBindingsList = new RealmList<CategoryBinding>();
            ((cs) unmanagedObject).a(unmanagedCategoryBindingsList);
            // For example, with currentDepth 0 and maxDepth 2, the bindings are copied at depth 1.
            // Their own links are copied at depth 2, and below that they are set to null.
            int nextDepth = currentDepth + 1;
            int size = managedCategoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding item = CategoryBindingRealmProxy.a(managedCategoryBindingsList.get(i), nextDepth, maxDepth, cache);
                unmanagedCategoryBindingsList.add(item);
            }
        }

        // Deep copy of images
        if (currentDepth == maxDepth) {
            ((cs) unmanagedObject).b((RealmList<ImageEntity>) null);
        } else {
            // Deep-copies the images through the image proxy, following the same depth rules.
            RealmList<ImageEntity> managedImagesList = ((cs) realmObject).n();
            RealmList<ImageEntity> unmanagedImagesList = new RealmList<ImageEntity>();
            ((cs) unmanagedObject).b(unmanagedImagesList);
            int nextDepth = currentDepth + 1;
            int size = managedImagesList.size();
            for (int i = 0; i < size; i++) {
                ImageEntity item = ImageRealmProxy.a(managedImagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedImagesList.add(item);
            }
        }

        // Deep copy of links
        if (currentDepth == maxDepth) {
            ((cs) unmanagedObject).c((RealmList<LinkRecord>) null);
        } else {
            // Deep-copies the link records through the link proxy.
            RealmList<LinkRecord> managedLinksList = ((cs) realmObject).q();
            RealmList<LinkRecord> unmanagedLinksList = new RealmList<LinkRecord>();
            ((cs) unmanagedObject).c(unmanagedLinksList);
            int nextDepth = currentDepth + 1;
            int size = managedLinksList.size();
            for (int i = 0; i < size; i++) {
                LinkRecord item = LinkRealmProxy.a(managedLinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedLinksList.add(item);
            }
        }

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            ((cs) unmanagedObject).d((RealmList<Tag>) null);
        } else {
            // Deep-copies the tags through the tag proxy.
            RealmList<Tag> managedTagsList = ((cs) realmObject).r();
            RealmList<Tag> unmanagedTagsList = new RealmList<Tag>();
            ((cs) unmanagedObject).d(unmanagedTagsList);
            int nextDepth = currentDepth + 1;
            int size = managedTagsList.size();
            for (int i = 0; i < size; i++) {
                Tag item = TagRealmProxy.a(managedTagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedTagsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed product with the values from newObject. The key is left alone
     * because it is what matched the two. Each list is reconciled in place when the sizes match
     * and rebuilt otherwise. Linked items are copied with update forced to true.
     */
    static Product a(Realm realm, Product realmObject, Product newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((cs) realmObject).a(((cs) newObject).c());
        ((cs) realmObject).a(((cs) newObject).d());
        ((cs) realmObject).b(((cs) newObject).e());
        ((cs) realmObject).c(((cs) newObject).f());
        ((cs) realmObject).a(((cs) newObject).g());
        ((cs) realmObject).b(((cs) newObject).h());
        ((cs) realmObject).d(((cs) newObject).i());
        ((cs) realmObject).e(((cs) newObject).j());
        ((cs) realmObject).f(((cs) newObject).k());
        ((cs) realmObject).g(((cs) newObject).l());
        RealmList<CategoryBinding> categoryBindingsList = ((cs) newObject).m();
        RealmList<CategoryBinding> categoryBindingsManagedCopy = ((cs) realmObject).m();
        // A null source list also takes the rebuild branch, so it leaves the managed list empty
        // rather than unchanged.
        if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsManagedCopy.size()) {
            // For lists of equal size, update the existing objects in the list.
            for (int i = 0, size = categoryBindingsList.size(); i < size; i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                CategoryBinding cacheCategoryBindingsItem = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cacheCategoryBindingsItem != null) {
                    categoryBindingsManagedCopy.set(i, cacheCategoryBindingsItem);
                } else {
                    // Update is forced to true here, so linked objects whose keys already exist
                    // are overwritten rather than duplicated.
                    categoryBindingsManagedCopy.set(i, CategoryBindingRealmProxy.a(realm, categoryBindingsItem, true, cache));
                }
            }
        } else {
            // Otherwise remove all existing objects and add the new ones.
            categoryBindingsManagedCopy.clear();
            if (categoryBindingsList != null) {
                for (int i = 0; i < categoryBindingsList.size(); i++) {
                    CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                    CategoryBinding cacheCategoryBindingsItem = (CategoryBinding) cache.get(categoryBindingsItem);
                    if (cacheCategoryBindingsItem != null) {
                        categoryBindingsManagedCopy.add(cacheCategoryBindingsItem);
                    } else {
                        categoryBindingsManagedCopy.add(CategoryBindingRealmProxy.a(realm, categoryBindingsItem, true, cache));
                    }
                }
            }
        }

        // Same reconciliation for images, delegating uncached items to the image proxy.
        RealmList<ImageEntity> imagesList = ((cs) newObject).n();
        RealmList<ImageEntity> imagesManagedCopy = ((cs) realmObject).n();
        if (imagesList != null && imagesList.size() == imagesManagedCopy.size()) {
            // For lists of equal size, update the existing objects in the list.
            for (int i = 0, size = imagesList.size(); i < size; i++) {
                ImageEntity imagesItem = imagesList.get(i);
                ImageEntity cacheImagesItem = (ImageEntity) cache.get(imagesItem);
                if (cacheImagesItem != null) {
                    imagesManagedCopy.set(i, cacheImagesItem);
                } else {
                    imagesManagedCopy.set(i, ImageRealmProxy.a(realm, imagesItem, true, cache));
                }
            }
        } else {
            // Otherwise remove all existing objects and add the new ones.
            imagesManagedCopy.clear();
            if (imagesList != null) {
                for (int i = 0; i < imagesList.size(); i++) {
                    ImageEntity imagesItem = imagesList.get(i);
                    ImageEntity cacheImagesItem = (ImageEntity) cache.get(imagesItem);
                    if (cacheImagesItem != null) {
                        imagesManagedCopy.add(cacheImagesItem);
                    } else {
                        imagesManagedCopy.add(ImageRealmProxy.a(realm, imagesItem, true, cache));
                    }
                }
            }
        }

        // Same reconciliation for link records, delegating uncached items to the link proxy.
        RealmList<LinkRecord> linksList = ((cs) newObject).q();
        RealmList<LinkRecord> linksManagedCopy = ((cs) realmObject).q();
        if (linksList != null && linksList.size() == linksManagedCopy.size()) {
            // For lists of equal size, update the existing objects in the list.
            for (int i = 0, size = linksList.size(); i < size; i++) {
                LinkRecord linksItem = linksList.get(i);
                LinkRecord cacheLinksItem = (LinkRecord) cache.get(linksItem);
                if (cacheLinksItem != null) {
                    linksManagedCopy.set(i, cacheLinksItem);
                } else {
                    linksManagedCopy.set(i, LinkRealmProxy.a(realm, linksItem, true, cache));
                }
            }
        } else {
            // Otherwise remove all existing objects and add the new ones.
            linksManagedCopy.clear();
            if (linksList != null) {
                for (int i = 0; i < linksList.size(); i++) {
                    LinkRecord linksItem = linksList.get(i);
                    LinkRecord cacheLinksItem = (LinkRecord) cache.get(linksItem);
                    if (cacheLinksItem != null) {
                        linksManagedCopy.add(cacheLinksItem);
                    } else {
                        linksManagedCopy.add(LinkRealmProxy.a(realm, linksItem, true, cache));
                    }
                }
            }
        }

        // Same reconciliation for tags, delegating uncached items to the tag proxy.
        RealmList<Tag> tagsList = ((cs) newObject).r();
        RealmList<Tag> tagsManagedCopy = ((cs) realmObject).r();
        if (tagsList != null && tagsList.size() == tagsManagedCopy.size()) {
            // For lists of equal size, update the existing objects in the list.
            for (int i = 0, size = tagsList.size(); i < size; i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cacheTagsItem = (Tag) cache.get(tagsItem);
                if (cacheTagsItem != null) {
                    tagsManagedCopy.set(i, cacheTagsItem);
                } else {
                    tagsManagedCopy.set(i, TagRealmProxy.a(realm, tagsItem, true, cache));
                }
            }
        } else {
            // Otherwise remove all existing objects and add the new ones.
            tagsManagedCopy.clear();
            if (tagsList != null) {
                for (int i = 0; i < tagsList.size(); i++) {
                    Tag tagsItem = tagsList.get(i);
                    Tag cacheTagsItem = (Tag) cache.get(tagsItem);
                    if (cacheTagsItem != null) {
                        tagsManagedCopy.add(cacheTagsItem);
                    } else {
                        tagsManagedCopy.add(TagRealmProxy.a(realm, tagsItem, true, cache));
                    }
                }
            }
        }
        // Returns the same managed instance it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Describes the object as "Product = proxy[{name:value},…]" built from the live getters. An
     * invalid or deleted object prints "Invalid object" instead, because reading its columns would
     * fail.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Product = proxy[");
        stringBuilder.append("{").append("realmId").append(":");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("dataSources").append(":");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("confirmed").append(":");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("name").append(":");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("logoUrl").append(":");
        // Optional strings print as "null". Required ones such as name and orderKey are appended
        // directly.
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("logoVersion").append(":");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("storedLogoHash").append(":");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("orderKey").append(":");
        stringBuilder.append(i());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("descriptionTitle").append(":");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("description").append(":");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("lowerCaseSearchString").append(":");
        stringBuilder.append(l() != null ? l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("categoryBindings").append(":");
        // Lists print only their current size, for example RealmList<CategoryBinding>[3], and
        // never their elements. The labels say Image and Link, the schema names.
        stringBuilder.append("RealmList<CategoryBinding>[").append(m().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("images").append(":");
        stringBuilder.append("RealmList<Image>[").append(n().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("links").append(":");
        stringBuilder.append("RealmList<Link>[").append(q().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("tags").append(":");
        stringBuilder.append("RealmList<Tag>[").append(r().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes on identity in storage (file path, table name and row index), not on field values, so
     * it matches equals below. It changes if the row index of the object changes.
     */
    @Override
    public int hashCode() {
        String realmName = t.getRealm$realm().getPath();
        String tableName = t.getRow$realm().getTable().getName();
        long rowIndex = t.getRow$realm().getIndex();

        // The usual 17 and 31 scheme. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // index 5 contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point to the same row of the same
     * table in the same file. Field values are not compared, so two proxies for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductRealmProxy aProduct = (ProductRealmProxy) o;

        String path = t.getRealm$realm().getPath();
        String otherPath = aProduct.t.getRealm$realm().getPath();
        // A null path equals only another null path. This is the same null handling as for the
        // table name below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = t.getRow$realm().getTable().getName();
        String otherTableName = aProduct.t.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last. Comparing it is meaningful only once the file and table are
        // known to match.
        if (t.getRow$realm().getIndex() != aProduct.t.getRow$realm().getIndex()) return false;

        return true;
    }

}
