/*
 * Binds a Category to one row of the Category table, reading and writing each property through
 * column indexes resolved once from the schema. CategoryColumnInfo looks those indexes up by
 * property name, and n_ fills columnInfo and proxyState from the context that BaseRealm.f.get()
 * returns. Every getter and setter then goes through the row held by proxyState. The static
 * methods move plain Category objects into a Realm, either as managed proxies (copyOrUpdate, copy,
 * update) or by writing native table cells directly (insert, insertOrUpdate), and
 * createDetachedCopy goes the other way. Each of them shares a cache map of objects already
 * handled, so parentCategory chains that loop back end instead of recursing forever.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.model.Badge;
import de.elmenex.messeapp.core.realm.model.Category;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class ar extends Category
    implements RealmObjectProxy, as {

    /**
     * Holds the column index of each of the 13 stored Category properties, looked up by name in
     * the Category object schema. The 13 passed to super matches the number of index fields
     * assigned in the constructor, and the names match those declared in
     * createExpectedObjectSchemaInfo.
     */
    static final class CategoryColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long categoryIdIndex;
        long categoryTypeNameIndex;
        long nameIndex;
        long orderKeyIndex;
        long codeIndex;
        long aliasIndex;
        long parentCategoryIndex;
        long syntheticIndex;
        long badgeIndex;
        long lowerCaseSearchStringIndex;

        CategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            // Every lookup below reads from this one Category object schema, passing the property
            // name twice and storing the returned index in the field of the same name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Category");
            this.realmIdIndex = a("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = a("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = a("confirmed", "confirmed", objectSchemaInfo);
            this.categoryIdIndex = a("categoryId", "categoryId", objectSchemaInfo);
            this.categoryTypeNameIndex = a("categoryTypeName", "categoryTypeName", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.orderKeyIndex = a("orderKey", "orderKey", objectSchemaInfo);
            this.codeIndex = a("code", "code", objectSchemaInfo);
            this.aliasIndex = a("alias", "alias", objectSchemaInfo);
            this.parentCategoryIndex = a("parentCategory", "parentCategory", objectSchemaInfo);
            this.syntheticIndex = a("synthetic", "synthetic", objectSchemaInfo);
            this.badgeIndex = a("badge", "badge", objectSchemaInfo);
            this.lowerCaseSearchStringIndex = a("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
            // Backlink properties
            a(schemaInfo, "categoryBindings", "CategoryBinding", "category");
            // Registers the children backlink, made of Category rows whose parentCategory field
            // points at this row; q() builds its results from the same origin field.
            a(schemaInfo, "children", "Category", "parentCategory");
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CategoryColumnInfo src = (CategoryColumnInfo) rawSrc;
            final CategoryColumnInfo dst = (CategoryColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.categoryIdIndex = src.categoryIdIndex;
            dst.categoryTypeNameIndex = src.categoryTypeNameIndex;
            dst.nameIndex = src.nameIndex;
            dst.orderKeyIndex = src.orderKeyIndex;
            dst.codeIndex = src.codeIndex;
            dst.aliasIndex = src.aliasIndex;
            dst.parentCategoryIndex = src.parentCategoryIndex;
            dst.syntheticIndex = src.syntheticIndex;
            dst.badgeIndex = src.badgeIndex;
            dst.lowerCaseSearchStringIndex = src.lowerCaseSearchStringIndex;
        }
    }

    /**
     * Column indexes this proxy reads and writes through. n_() sets it by casting the context's
     * column info to CategoryColumnInfo, so that context has to carry Category column info.
     */
    private CategoryColumnInfo columnInfo;
    /**
     * Null until n_() runs. n_() uses that null to detect its first call, and all accessors
     * dereference this field, so they rely on n_() having run.
     */
    private ProxyState<Category> proxyState;
    /**
     * Cache for q(): created on the first call and returned unchanged on every later one.
     */
    private RealmResults<Category> childrenBacklinks;

    ar() {
        proxyState.f();
    }

    @Override
    public void n_() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.f.get();
        this.columnInfo = (CategoryColumnInfo) realmThreadState.c();
        this.proxyState = new ProxyState<Category>(this);
        proxyState.a(realmThreadState.a());
        proxyState.a(realmThreadState.b());
        proxyState.a(realmThreadState.d());
        proxyState.a(realmThreadState.e());
    }

    @Override
    public String d() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.realmIdIndex);
    }

    @Override
    public void a(String value) {
        if (proxyState.e()) {
            // default value of the primary key is ignored
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    public int e() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    @Override
    public void a(int value) {
        if (proxyState.e()) {
            // default value of the field 'dataSources'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.dataSourcesIndex, value);
    }

    @Override
    public boolean f() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.confirmedIndex);
    }

    @Override
    public void a(boolean value) {
        if (proxyState.e()) {
            // default value of the field 'confirmed'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.confirmedIndex, value);
    }

    @Override
    public String g() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.categoryIdIndex);
    }

    @Override
    public void b(String value) {
        if (proxyState.e()) {
            // default value of the field 'categoryId'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
            }
            row.b().a(columnInfo.categoryIdIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
        }
        proxyState.b().a(columnInfo.categoryIdIndex, value);
    }

    @Override
    public String h() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.categoryTypeNameIndex);
    }

    @Override
    public void c(String value) {
        if (proxyState.e()) {
            // default value of the field 'categoryTypeName'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryTypeName' to null.");
            }
            row.b().a(columnInfo.categoryTypeNameIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'categoryTypeName' to null.");
        }
        proxyState.b().a(columnInfo.categoryTypeNameIndex, value);
    }

    @Override
    public String i() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.nameIndex);
    }

    @Override
    public void d(String value) {
        if (proxyState.e()) {
            // default value of the field 'name'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.b().a(columnInfo.nameIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.b().a(columnInfo.nameIndex, value);
    }

    @Override
    public String j() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.orderKeyIndex);
    }

    @Override
    public void e(String value) {
        if (proxyState.e()) {
            // default value of the field 'orderKey'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.b().a(columnInfo.orderKeyIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
        }
        proxyState.b().a(columnInfo.orderKeyIndex, value);
    }

    @Override
    public String k() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.codeIndex);
    }

    @Override
    public void f(String value) {
        if (proxyState.e()) {
            // default value of the field 'code'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.codeIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.codeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.codeIndex);
            return;
        }
        proxyState.b().a(columnInfo.codeIndex, value);
    }

    @Override
    public String l() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.aliasIndex);
    }

    @Override
    public void g(String value) {
        if (proxyState.e()) {
            // default value of the field 'alias'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.aliasIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.aliasIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.aliasIndex);
            return;
        }
        proxyState.b().a(columnInfo.aliasIndex, value);
    }

    @Override
    public Category m() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.parentCategoryIndex)) {
            return null;
        }
        return proxyState.a().a(Category.class, proxyState.b().n(columnInfo.parentCategoryIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void a(Category value) {
        if (proxyState.e()) {
            // default value of the field 'parentCategory'
            if (!proxyState.c()) {
                return;
            }
            // In this branch, a field named in proxyState.d() is left untouched.
            if (proxyState.d().contains("parentCategory")) {
                return;
            }
            // A link has to point at a row, so an unmanaged target is first made managed with
            // copyToRealm, which also copies the objects it references. The local then refers to
            // the managed copy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.b();
            if (value == null) {
                // Null clears the link with o(...) on the row instead of writing a value.
                row.o(columnInfo.parentCategoryIndex);
                return;
            }
            proxyState.a(value);
            row.b().b(columnInfo.parentCategoryIndex, row.c(), ((RealmObjectProxy)value).l_().b().c(), true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().o(columnInfo.parentCategoryIndex);
            return;
        }
        proxyState.a(value);
        // Stores the target proxy's row value, read through l_().b().c(), as the link.
        proxyState.b().b(columnInfo.parentCategoryIndex, ((RealmObjectProxy)value).l_().b().c());
    }

    @Override
    public boolean n() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.syntheticIndex);
    }

    @Override
    public void b(boolean value) {
        // Same scalar setter pattern as dataSources, writing a boolean.
        if (proxyState.e()) {
            // default value of the field 'synthetic'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.syntheticIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.syntheticIndex, value);
    }

    @Override
    public Badge o() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.badgeIndex)) {
            return null;
        }
        return proxyState.a().a(Badge.class, proxyState.b().n(columnInfo.badgeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void a(Badge value) {
        if (proxyState.e()) {
            // default value of the field 'badge'
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("badge")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.badgeIndex);
                return;
            }
            proxyState.a(value);
            row.b().b(columnInfo.badgeIndex, row.c(), ((RealmObjectProxy)value).l_().b().c(), true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().o(columnInfo.badgeIndex);
            return;
        }
        proxyState.a(value);
        proxyState.b().b(columnInfo.badgeIndex, ((RealmObjectProxy)value).l_().b().c());
    }

    @Override
    public String p() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.lowerCaseSearchStringIndex);
    }

    @Override
    public void h(String value) {
        if (proxyState.e()) {
            // default value of the field 'lowerCaseSearchString'
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.lowerCaseSearchStringIndex);
            return;
        }
        proxyState.b().a(columnInfo.lowerCaseSearchStringIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmResults<Category> q() {
        final BaseRealm realm = proxyState.a();
        realm.e();
        proxyState.b().e();
        // use the cached value if available
        if (childrenBacklinks == null) {
            // Built only on the first call. As a RealmResults it is a live view of matching rows,
            // so the cached instance keeps reflecting later parentCategory changes.
            childrenBacklinks = RealmResults.a(realm, proxyState.b(), Category.class, "parentCategory");
        }
        return childrenBacklinks;
    }

    /**
     * Declares the Category schema with 13 stored properties and 2 backlinks, matching the (13, 2)
     * counts passed to the builder. The stored properties whose last flag is true are exactly
     * those whose setters reject null. Those with false (code, alias, lowerCaseSearchString)
     * accept null. realmId is the only property with true in its second and third flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Category", 13, 2);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("categoryId", RealmFieldType.STRING, false, false, true);
        builder.a("categoryTypeName", RealmFieldType.STRING, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        builder.a("code", RealmFieldType.STRING, false, false, false);
        builder.a("alias", RealmFieldType.STRING, false, false, false);
        // parentCategory links back into Category itself, which is why copy, update, insert,
        // insertOrUpdate and createDetachedCopy recurse into ar's own static methods for it.
        builder.a("parentCategory", RealmFieldType.OBJECT, "Category");
        builder.a("synthetic", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("badge", RealmFieldType.OBJECT, "Badge");
        builder.a("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
        // Backlinks store no data of their own. categoryBindings gathers CategoryBinding rows
        // whose category field points here, and children gathers Category rows whose
        // parentCategory does.
        builder.a("categoryBindings", "CategoryBinding", "category");
        builder.a("children", "Category", "parentCategory");
        return builder.a();
    }

    /**
     * Built once when the class initializes; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a CategoryColumnInfo from the given schema; its constructor resolves each index
        // by property name.
        return new CategoryColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Category copyOrUpdate(Realm realm, Category object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Proxies already bound to a realm are checked first. A realm whose c value differs from
        // this one is rejected with the exception below. One whose i() string equals this realm's
        // is returned as it is, since it already has a row here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).l_().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.i().equals(realm.i())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.f.get();
        // Returns the managed object already produced for this source during the same call tree.
        // This is what stops a loop of parentCategory links from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        Category realmObject = null;
        boolean canUpdate = update;
        // With update requested, object's realmId is looked up in the table, and -1 means no row
        // has that key. Example: update true with no matching row sets canUpdate to false, so copy
        // creates a fresh row. A matching row instead yields a proxy bound to it, whose fields
        // update then overwrites.
        if (canUpdate) {
            Table table = realm.b(Category.class);
            long pkColumnIndex = ((CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class)).realmIdIndex;
            long rowIndex = table.a(pkColumnIndex, ((as) object).d());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with this realm, the found row and Category column
                    // info just before new ar(), the same context n_() reads. The finally block
                    // calls f() on it whether or not construction succeeds.
                    realmThreadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Category.class), false, Collections.<String> emptyList());
                    realmObject = new ar();
                    // The proxy is cached before update runs, so a link chain that leads back to
                    // object resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmThreadState.f();
                }
            }
        }
        // A false update flag or a missing row both take the copy path, and copy receives the
        // caller's original update flag.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the source's realmId and copies every other property into
     * it through the proxy's setters.
     */
    public static Category copy(Realm realm, Category newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        Category realmObject = realm.a(Category.class, ((as) newObject).d(), false, Collections.<String>emptyList());
        // Registered in the cache before any link is followed. Without this, a parent chain that
        // returns to newObject would call copy for it a second time.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        as realmObjectSource = (as) newObject;
        as realmObjectCopy = (as) realmObject;

        realmObjectCopy.a(realmObjectSource.e());
        realmObjectCopy.a(realmObjectSource.f());
        realmObjectCopy.b(realmObjectSource.g());
        realmObjectCopy.c(realmObjectSource.h());
        realmObjectCopy.d(realmObjectSource.i());
        realmObjectCopy.e(realmObjectSource.j());
        realmObjectCopy.f(realmObjectSource.k());
        realmObjectCopy.g(realmObjectSource.l());

        // parentCategory is taken from the cache if present, otherwise from copyOrUpdate with the
        // same update flag. With update true, an existing parent row with the same realmId is
        // reused and overwritten rather than duplicated.
        Category categoryObj = realmObjectSource.m();
        if (categoryObj == null) {
            realmObjectCopy.a((Category) null);
        } else {
            Category cachecategory = (Category) cache.get(categoryObj);
            if (cachecategory != null) {
                realmObjectCopy.a(cachecategory);
            } else {
                realmObjectCopy.a(ar.copyOrUpdate(realm, categoryObj, update, cache));
            }
        }

        realmObjectCopy.b(realmObjectSource.n());
        // badge is resolved the same way through BadgeRealmProxy; the local named locationObj
        // holds the badge.
        Badge locationObj = realmObjectSource.o();
        if (locationObj == null) {
            realmObjectCopy.a((Badge) null);
        } else {
            Badge cachebadge = (Badge) cache.get(locationObj);
            if (cachebadge != null) {
                realmObjectCopy.a(cachebadge);
            } else {
                realmObjectCopy.a(BadgeRealmProxy.copyOrUpdate(realm, locationObj, update, cache));
            }
        }

        realmObjectCopy.h(realmObjectSource.p());
        return realmObject;
    }

    /**
     * Writes object straight into native table cells without building a proxy, and returns its row
     * value. Nested parent and badge objects are inserted first and then linked.
     */
    public static long insert(Realm realm, Category object, Map<RealmModel, Long> cache) {
        // An object already managed by this same realm, compared by the i() string, is not written
        // again; its row's c() value is returned as the result.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy)object).l_().b().c();
        }
        Table table = realm.b(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        long rowIndex;
        Object primaryKeyValue = ((as) object).d();
        // A null realmId skips the lookup and leads directly to creating a row with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        } else {
            rowIndex = -1;
        }
        // -1 means no row has the key, so one is created with it. When a row exists, Table.a is
        // called with the key instead, a step that insertOrUpdate does not take.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // The row is cached before any links are written. A parentCategory chain that returns to
        // this object then finds it and stops instead of inserting it again.
        cache.put(object, rowIndex);
        long rowIndexClone = rowIndex;

        // Primitive columns are written unconditionally. The string columns below are written only
        // when non-null, so a null leaves that cell as the row was created.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndexClone, ((as) object).e(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndexClone, ((as) object).f(), false);

        String realmGetT = ((as)object).g();
        if (realmGetT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIdIndex, rowIndexClone, realmGetT, false);
        }

        String realmGetT1 = ((as)object).h();
        if (realmGetT1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndexClone, realmGetT1, false);
        }

        String realmGetT2 = ((as)object).i();
        if (realmGetT2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndexClone, realmGetT2, false);
        }

        String realmGetT3 = ((as)object).j();
        if (realmGetT3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndexClone, realmGetT3, false);
        }

        String realmGetT4 = ((as)object).k();
        if (realmGetT4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndexClone, realmGetT4, false);
        }

        String realmGetT5 = ((as)object).l();
        if (realmGetT5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndexClone, realmGetT5, false);
        }

        // The parent is inserted recursively unless the cache already maps it to a row, and the
        // link stores that row value. A null parent writes nothing, unlike insertOrUpdate, which
        // nullifies the link.
        Category categoryObj = ((as)object).m();
        if (categoryObj != null) {
            Long cachedate = cache.get(categoryObj);
            if (cachedate == null) {
                cachedate = ar.insert(realm, categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndexClone, cachedate, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.syntheticIndex, rowIndexClone, ((as) object).n(), false);

        // The badge follows the same rule through BadgeRealmProxy.insert; a null badge leaves the
        // link as it was.
        Badge badgeObj = ((as)object).o();
        if (badgeObj != null) {
            Long cachedate = cache.get(badgeObj);
            if (cachedate == null) {
                cachedate = BadgeRealmProxy.insert(realm, badgeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.badgeIndex, rowIndexClone, cachedate, false);
        }

        String realmGetT6 = ((as)object).p();
        if (realmGetT6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndexClone, realmGetT6, false);
        }
        return rowIndex;
    }

    /**
     * Does for each Category in objects what the single-object insert does, but resolves the
     * table, native pointer and column info once before the loop. Objects already in the cache are
     * skipped. An object that appears twice in the iterator, or was already reached as an earlier
     * object's parent, is therefore written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Category object = null;
        while (objects.hasNext()) {
            object = (Category) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy managed by this realm is only recorded under its row value, and the loop
                // moves on without writing.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy)object).l_().b().c());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((as) object).d();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                } else {
                    rowIndex = -1;
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Despite its name, this local holds the dataSources column index;
                // columnInfoDescriptionIndex below holds confirmedIndex.
                long columnInfoOrderKeyIndex = columnInfo.dataSourcesIndex;
                as categoryRealmProxyInterface = (as) object;
                Table.nativeSetLong(tableNativePtr, columnInfoOrderKeyIndex, rowIndex, categoryRealmProxyInterface.e(), false);
                long columnInfoDescriptionIndex = columnInfo.confirmedIndex;
                Table.nativeSetBoolean(tableNativePtr, columnInfoDescriptionIndex, rowIndex, categoryRealmProxyInterface.f(), false);
                String realmGetT = ((as)object).g();
                if (realmGetT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, realmGetT, false);
                }
                String realmGetT1 = ((as)object).h();
                if (realmGetT1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndex, realmGetT1, false);
                }
                String realmGetT2 = ((as)object).i();
                if (realmGetT2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetT2, false);
                }
                String realmGetT3 = ((as)object).j();
                if (realmGetT3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetT3, false);
                }
                String realmGetT4 = ((as)object).k();
                if (realmGetT4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetT4, false);
                }
                String realmGetT5 = ((as)object).l();
                if (realmGetT5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGetT5, false);
                }
                Category categoryObj = ((as)object).m();
                if (categoryObj != null) {
                    Long cachedate = cache.get(categoryObj);
                    if (cachedate == null) {
                        cachedate = ar.insert(realm, categoryObj, cache);
                    }
                    // In this loop the link is set through b(...) on the Table object, whereas the
                    // single insert calls Table.nativeSetLink with the same column, row and target
                    // values.
                    table.b(columnInfo.parentCategoryIndex, rowIndex, cachedate, false);
                }
                // This local holds syntheticIndex, despite its name.
                long columnInfoIsAnonymousIndex = columnInfo.syntheticIndex;
                Table.nativeSetBoolean(tableNativePtr, columnInfoIsAnonymousIndex, rowIndex, categoryRealmProxyInterface.n(), false);
                Badge badgeObj = ((as)object).o();
                if (badgeObj != null) {
                    Long cachedate = cache.get(badgeObj);
                    if (cachedate == null) {
                        cachedate = BadgeRealmProxy.insert(realm, badgeObj, cache);
                    }
                    table.b(columnInfo.badgeIndex, rowIndex, cachedate, false);
                }
                String realmGetT6 = ((as)object).p();
                if (realmGetT6 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetT6, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a row found by realmId is reused and overwritten without the Table.a
     * call, and every column is written. A null string becomes nativeSetNull and a null link is
     * nullified, so values left from an earlier write are cleared. Example: a stored row has an
     * alias and the incoming object's alias is null; insert keeps the old alias, while this method
     * clears it.
     */
    public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy)object).l_().b().c();
        }
        Table table = realm.b(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        long rowIndex;
        Object primaryKeyValue = ((as) object).d();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        } else {
            rowIndex = -1;
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are followed, for the same cycle-ending reason as in insert.
        cache.put(object, rowIndex);
        long rowIndexClone = rowIndex;

        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndexClone, ((as) object).e(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndexClone, ((as) object).f(), false);

        String realmGetT = ((as)object).g();
        if (realmGetT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIdIndex, rowIndexClone, realmGetT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdIndex, rowIndexClone, false);
        }

        String realmGetT1 = ((as)object).h();
        if (realmGetT1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndexClone, realmGetT1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndexClone, false);
        }

        String realmGetT2 = ((as)object).i();
        if (realmGetT2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndexClone, realmGetT2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndexClone, false);
        }

        String realmGetT3 = ((as)object).j();
        if (realmGetT3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndexClone, realmGetT3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndexClone, false);
        }

        String realmGetT4 = ((as)object).k();
        if (realmGetT4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndexClone, realmGetT4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndexClone, false);
        }

        String realmGetT5 = ((as)object).l();
        if (realmGetT5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndexClone, realmGetT5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndexClone, false);
        }

        Category categoryObj = ((as)object).m();
        if (categoryObj != null) {
            Long cachedate = cache.get(categoryObj);
            if (cachedate == null) {
                // Recursion uses insertOrUpdate, so an existing parent row is overwritten too, not
                // only linked.
                cachedate = ar.insertOrUpdate(realm, categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndexClone, cachedate, false);
        } else {
            // Without a parent, the stored link is cleared rather than left pointing at an earlier
            // target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndexClone);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.syntheticIndex, rowIndexClone, ((as) object).n(), false);

        Badge badgeObj = ((as)object).o();
        if (badgeObj != null) {
            Long cachedate = cache.get(badgeObj);
            if (cachedate == null) {
                cachedate = BadgeRealmProxy.insertOrUpdate(realm, badgeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.badgeIndex, rowIndexClone, cachedate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.badgeIndex, rowIndexClone);
        }

        String realmGetT6 = ((as)object).p();
        if (realmGetT6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndexClone, realmGetT6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndexClone, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same loop and cache skipping as the batch insert,
     * but reuses found rows and writes nulls and cleared links for absent values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Category object = null;
        while (objects.hasNext()) {
            object = (Category) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy)object).l_().b().c());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((as) object).d();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                } else {
                    rowIndex = -1;
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // This local holds the dataSources column index, and columnInfoDescriptionIndex
                // below holds confirmedIndex, whatever their names suggest.
                long columnInfoOrderKeyIndex = columnInfo.dataSourcesIndex;
                as categoryRealmProxyInterface = (as) object;
                Table.nativeSetLong(tableNativePtr, columnInfoOrderKeyIndex, rowIndex, categoryRealmProxyInterface.e(), false);
                long columnInfoDescriptionIndex = columnInfo.confirmedIndex;
                Table.nativeSetBoolean(tableNativePtr, columnInfoDescriptionIndex, rowIndex, categoryRealmProxyInterface.f(), false);
                String realmGetT = ((as)object).g();
                if (realmGetT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, realmGetT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, false);
                }
                String realmGetT1 = ((as)object).h();
                if (realmGetT1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndex, realmGetT1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndex, false);
                }
                String realmGetT2 = ((as)object).i();
                if (realmGetT2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetT2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGetT3 = ((as)object).j();
                if (realmGetT3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetT3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
                }
                String realmGetT4 = ((as)object).k();
                if (realmGetT4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetT4, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                String realmGetT5 = ((as)object).l();
                if (realmGetT5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGetT5, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
                }
                Category categoryObj = ((as)object).m();
                if (categoryObj != null) {
                    Long cachedate = cache.get(categoryObj);
                    if (cachedate == null) {
                        cachedate = ar.insertOrUpdate(realm, categoryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, cachedate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex);
                }
                long columnInfoIsAnonymousIndex = columnInfo.syntheticIndex;
                Table.nativeSetBoolean(tableNativePtr, columnInfoIsAnonymousIndex, rowIndex, categoryRealmProxyInterface.n(), false);
                Badge badgeObj = ((as)object).o();
                if (badgeObj != null) {
                    Long cachedate = cache.get(badgeObj);
                    if (cachedate == null) {
                        cachedate = BadgeRealmProxy.insertOrUpdate(realm, badgeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.badgeIndex, rowIndex, cachedate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.badgeIndex, rowIndex);
                }
                String realmGetT6 = ((as)object).p();
                if (realmGetT6 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetT6, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged Category from a managed one, following parentCategory and badge
     * links down to maxDepth. The cache maps each managed source to its copy and the depth at
     * which that copy was filled.
     */
    public static Category createDetachedCopy(Category realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The root is copied at currentDepth and each link is followed at currentDepth + 1, so
        // anything past maxDepth becomes null. Example: with currentDepth 0 and maxDepth 1, the
        // category and its parent are copied. The grandparent at depth 2 is returned as null,
        // leaving the parent copy's parentCategory empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Category unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Category();
            // The new copy is cached with its depth before its fields are filled, so a parent
            // chain that loops back returns this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned as it is. If it was
            // filled deeper than now, it is filled again and its a field lowered to currentDepth,
            // so links cut off by the earlier, deeper visit are copied this time. Example: first
            // reached at depth 1, then at depth 0, gives 0 >= 1 false and a refill at depth 0.
            if (currentDepth >= cachedObject.a) {
                return (Category) cachedObject.b;
            }
            unmanagedObject = (Category) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        as unmanagedCopy = (as) unmanagedObject;
        as realmSource = (as) realmObject;

        // Unlike copy and update, this method copies realmId too, since the target is a new plain
        // Category rather than a row already created with its key.
        unmanagedCopy.a(realmSource.d());

        unmanagedCopy.a(realmSource.e());

        unmanagedCopy.a(realmSource.f());

        unmanagedCopy.b(realmSource.g());

        unmanagedCopy.c(realmSource.h());

        unmanagedCopy.d(realmSource.i());

        unmanagedCopy.e(realmSource.j());

        unmanagedCopy.f(realmSource.k());

        unmanagedCopy.g(realmSource.l());

        // The recursive call returns null once the next depth passes maxDepth, so the copy's
        // parent is cleared at the depth limit.
        unmanagedCopy.a(ar.createDetachedCopy(realmSource.m(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.b(realmSource.n());

        // Badge copies come from BadgeRealmProxy.createDetachedCopy with the same depth and shared
        // cache.
        unmanagedCopy.a(BadgeRealmProxy.createDetachedCopy(realmSource.o(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.h(realmSource.p());
        return unmanagedObject;
    }

    /**
     * Overwrites every property except realmId on the managed realmObject with the values of
     * newObject. The key already matched, and its setter would throw. Links come from the cache or
     * from copyOrUpdate with update true, so linked rows that already exist are overwritten as
     * well.
     */
    static Category update(Realm realm, Category realmObject, Category newObject, Map<RealmModel, RealmObjectProxy> cache) {
        as realmObjectTarget = (as) realmObject;
        as realmObjectSource = (as) newObject;
        realmObjectTarget.a(realmObjectSource.e());
        realmObjectTarget.a(realmObjectSource.f());
        realmObjectTarget.b(realmObjectSource.g());
        realmObjectTarget.c(realmObjectSource.h());
        realmObjectTarget.d(realmObjectSource.i());
        realmObjectTarget.e(realmObjectSource.j());
        realmObjectTarget.f(realmObjectSource.k());
        realmObjectTarget.g(realmObjectSource.l());
        Category categoryObj = realmObjectSource.m();
        if (categoryObj == null) {
            realmObjectTarget.a((Category) null);
        } else {
            Category cachecategory = (Category) cache.get(categoryObj);
            if (cachecategory != null) {
                realmObjectTarget.a(cachecategory);
            } else {
                realmObjectTarget.a(ar.copyOrUpdate(realm, categoryObj, true, cache));
            }
        }
        realmObjectTarget.b(realmObjectSource.n());
        Badge locationObj = realmObjectSource.o();
        if (locationObj == null) {
            realmObjectTarget.a((Badge) null);
        } else {
            Badge cachebadge = (Badge) cache.get(locationObj);
            if (cachebadge != null) {
                realmObjectTarget.a(cachebadge);
            } else {
                realmObjectTarget.a(BadgeRealmProxy.copyOrUpdate(realm, locationObj, true, cache));
            }
        }
        realmObjectTarget.h(realmObjectSource.p());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "Category = proxy[" +
                "{realmId:" +
                d() +
                "}" +
                "," +
                "{dataSources:" +
                e() +
                "}" +
                "," +
                "{confirmed:" +
                f() +
                "}" +
                "," +
                "{categoryId:" +
                g() +
                "}" +
                "," +
                "{categoryTypeName:" +
                h() +
                "}" +
                "," +
                "{name:" +
                i() +
                "}" +
                "," +
                "{orderKey:" +
                j() +
                "}" +
                "," +
                "{code:" +
                (k() != null ? k() : "null") +
                "}" +
                "," +
                "{alias:" +
                (l() != null ? l() : "null") +
                "}" +
                "," +
                "{parentCategory:" +
                (m() != null ? "Category" : "null") +
                "}" +
                "," +
                "{synthetic:" +
                n() +
                "}" +
                "," +
                "{badge:" +
                (o() != null ? "Badge" : "null") +
                "}" +
                "," +
                "{lowerCaseSearchString:" +
                (p() != null ? p() : "null") +
                "}" +
                "]";
    }

    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an unmanaged Category or any other subclass never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ar aCategory = (ar) o;

        String path = proxyState.a().i();
        String otherPath = aCategory.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aCategory.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aCategory.proxyState.b().c()) return false;

        return true;
    }
}
