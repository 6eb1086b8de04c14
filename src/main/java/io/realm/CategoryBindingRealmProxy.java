/*
 * Maps the CategoryBinding model onto a Realm table row. Instance getters and setters read and
 * write six columns through the shared ProxyState, using column positions from the nested a_2
 * class built against the CategoryBinding schema. Among the static methods, a(Realm, object,
 * boolean, Map) sends each object either to a field-by-field copy into a new managed object,
 * b(...), or to an overwrite of the row holding the same realmId. The insert pairs a/b with a long
 * or an Iterator write straight into the native table and return or cache row indices. Another
 * a(...) builds unmanaged copies down to a depth limit. Each of these fills a cache map before
 * following the Category link, so shared or cyclic links are resolved once.
 */
package io.realm;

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

/**
 * Implementing aq lets the static methods read a source object and write a managed copy through
 * the same accessor calls, whether the object is a plain model or a proxy.
 */
public class CategoryBindingRealmProxy extends de.elmenex.messeapp.core.realm.model.CategoryBinding
    implements RealmObjectProxy, aq {

    /**
     * Holds the column index of each of the six CategoryBinding fields, looked up by name in the
     * schema. Every accessor and native write in this class uses these indices rather than field
     * names.
     */
    static final class a_2 extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long categoryIndex;
        long entityRealmIdIndex;
        long topOfTheListRankIndex;

        /**
         * The 6 passed to super matches the six lookups below; each lookup passes the field name
         * twice and stores the returned index in the matching field.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CategoryBinding");
            this.realmIdIndex = a("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = a("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = a("confirmed", "confirmed", objectSchemaInfo);
            this.categoryIndex = a("category", "category", objectSchemaInfo);
            this.entityRealmIdIndex = a("entityRealmId", "entityRealmId", objectSchemaInfo);
            this.topOfTheListRankIndex = a("topOfTheListRank", "topOfTheListRank", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.entityRealmIdIndex = src.entityRealmIdIndex;
            dst.topOfTheListRankIndex = src.topOfTheListRankIndex;
        }
    }

    /**
     * Set by n_() from the context's c(), not by the constructor, so it is null until n_() has
     * run.
     */
    private a_2 columnInfo;
    /**
     * Created once in n_(); every instance accessor dereferences it, and so do equals, hashCode
     * and, through l_(), the static methods.
     */
    private ProxyState<de.elmenex.messeapp.core.realm.model.CategoryBinding> proxyState;
    /**
     * Built once at class load and returned by h().
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    CategoryBindingRealmProxy() {
        proxyState.f();
    }

    @Override
    public void n_() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (a_2) realmObjectContext.c();
        this.proxyState = new ProxyState<de.elmenex.messeapp.core.realm.model.CategoryBinding>(this);
        proxyState.a(realmObjectContext.a());
        proxyState.a(realmObjectContext.b());
        proxyState.a(realmObjectContext.d());
        proxyState.a(realmObjectContext.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.realmIdIndex);
    }

    @Override
    public void a(String value) {
        if (proxyState.e()) {
            // Primary key
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int m_() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    @Override
    public void a(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            proxyState.b().b().a(columnInfo.dataSourcesIndex, proxyState.b().c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean d() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.confirmedIndex);
    }

    @Override
    public void a(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            proxyState.b().b().a(columnInfo.confirmedIndex, proxyState.b().c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        }
    }

    @Override
    public de.elmenex.messeapp.core.realm.model.Category e() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.categoryIndex)) {
            return null;
        }
        return proxyState.a().a(de.elmenex.messeapp.core.realm.model.Category.class, proxyState.b().n(columnInfo.categoryIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void a(de.elmenex.messeapp.core.realm.model.Category value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("category")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.categoryIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.categoryIndex, row.c(), ((RealmObjectProxy) value).l_().b().c(), true);
            }

        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.categoryIndex);
                return;
            }
            proxyState.a(value);
            proxyState.b().b(columnInfo.categoryIndex, ((RealmObjectProxy) value).l_().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String f() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.entityRealmIdIndex);
    }

    @Override
    public void b(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'entityRealmId' to null.");
            }
            row.b().a(columnInfo.entityRealmIdIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'entityRealmId' to null.");
            }
            proxyState.b().a(columnInfo.entityRealmIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer g() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.topOfTheListRankIndex)) {
            return null;
        }
        return (int) proxyState.b().g(columnInfo.topOfTheListRankIndex);
    }

    @Override
    public void a(Integer value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.topOfTheListRankIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.topOfTheListRankIndex, row.c(), value.intValue(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.topOfTheListRankIndex);
            } else {
                proxyState.b().a(columnInfo.topOfTheListRankIndex, value.intValue());
            }
        }
    }

    /**
     * Describes the six fields with the same names and types the accessors use, and the 6 matches
     * that count. Only realmId sets all three flags. Its last flag is true, like those of
     * dataSources, confirmed and entityRealmId, whose setters never store null, while
     * topOfTheListRank, whose getter can return null, passes false. category is declared as a link
     * to Category.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CategoryBinding", 6, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("category", RealmFieldType.OBJECT, "Category");
        builder.a("entityRealmId", RealmFieldType.STRING, false, false, true);
        builder.a("topOfTheListRank", RealmFieldType.INTEGER, false, false, false);
        return builder.a();
    }

    /**
     * Returns the schema built at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo h() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Builds a fresh a_2 against the given schema, which must contain a CategoryBinding class
     * because the constructor looks it up by that name.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns object unchanged when it is a proxy of a realm whose i() equals the target's; a
     * proxy whose realm has a different c value throws instead. Next, a copy already in cache is
     * reused. With update set, the row holding the same realmId is looked up; a -1L result turns
     * update off for this object. Otherwise a proxy is bound to that row and overwritten by the
     * four-argument a(...). Without an existing row, b(...) still receives the caller's original
     * update flag for the linked Category.
     */
    public static de.elmenex.messeapp.core.realm.model.CategoryBinding a(Realm realm, de.elmenex.messeapp.core.realm.model.CategoryBinding object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.l_().a() != null) {
                final BaseRealm realm$realm = cachedRealmObject.l_().a();
                if (realm$realm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        Object realmModel = cache.get(object);
        if (realmModel != null) {
            return (de.elmenex.messeapp.core.realm.model.CategoryBinding) realmModel;
        }

        de.elmenex.messeapp.core.realm.model.CategoryBinding realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(de.elmenex.messeapp.core.realm.model.CategoryBinding.class);
            long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.model.CategoryBinding.class)).realmIdIndex;
            long rowIndex = table.a(pkColumnIndex, ((aq) object).b());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context taken from BaseRealm.f is the one n_() reads, so set(...) must
                    // come before the proxy is constructed. f() runs in finally even if
                    // construction throws.
                    realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.model.CategoryBinding.class), false, Collections.<String> emptyList());
                    realmObject = new CategoryBindingRealmProxy();
                    // Cached before its fields are overwritten, so a later lookup of object during
                    // the same copy reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmObjectContext.f();
                }
            }
        }

        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    public static de.elmenex.messeapp.core.realm.model.CategoryBinding b(Realm realm, de.elmenex.messeapp.core.realm.model.CategoryBinding newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Creates the managed object with realmId already set by realm.a(...). It caches the
        // object before copying the other five fields through the aq setters, so any later lookup
        // of newObject in this copy finds it. A Category already in cache is linked directly;
        // otherwise ar.copyOrUpdate gets the same update flag and cache.
        Object realmModel = cache.get(newObject);
        if (realmModel != null) {
            return (de.elmenex.messeapp.core.realm.model.CategoryBinding) realmModel;
        }

        de.elmenex.messeapp.core.realm.model.CategoryBinding realmObject = realm.a(de.elmenex.messeapp.core.realm.model.CategoryBinding.class, ((aq) newObject).b(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        aq realmObjectSource = (aq) newObject;
        aq realmObjectCopy = (aq) realmObject;

        realmObjectCopy.a(realmObjectSource.m_());
        realmObjectCopy.a(realmObjectSource.d());

        de.elmenex.messeapp.core.realm.model.Category categoryObj = realmObjectSource.e();
        if (categoryObj == null) {
            realmObjectCopy.a((de.elmenex.messeapp.core.realm.model.Category) null);
        } else {
            de.elmenex.messeapp.core.realm.model.Category cachecategory = (de.elmenex.messeapp.core.realm.model.Category) cache.get(categoryObj);
            if (cachecategory != null) {
                realmObjectCopy.a(cachecategory);
            } else {
                realmObjectCopy.a(ar.copyOrUpdate(realm, categoryObj, update, cache));
            }
        }

        realmObjectCopy.b(realmObjectSource.f());
        realmObjectCopy.a(realmObjectSource.g());
        return realmObject;
    }

    /**
     * Writes one object straight into the native table without building a proxy and returns its
     * row index. An object already managed by a realm whose i() equals this one's returns its own
     * row index and nothing is written. The row is found by realmId or created with it, and when
     * found, Table.a(primaryKeyValue) is called instead. Null category, entityRealmId and
     * topOfTheListRank are skipped, leaving the row's current values.
     */
    public static long a(Realm realm, de.elmenex.messeapp.core.realm.model.CategoryBinding object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.model.CategoryBinding.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.model.CategoryBinding.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        aq realmObjectSource = (aq) object;
        Object primaryKeyValue = realmObjectSource.b();
        long rowIndex = -1L;
        // A null key skips the lookup, so rowIndex stays -1L and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (java.lang.String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // Cached before the Category link is followed, so a cycle back to this object reuses the
        // row index instead of inserting again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, realmObjectSource.m_(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, realmObjectSource.d(), false);

        de.elmenex.messeapp.core.realm.model.Category categoryObj = realmObjectSource.e();
        if (categoryObj != null) {
            Long cachecategory = cache.get(categoryObj);
            if (cachecategory == null) {
                cachecategory = ar.insert(realm, categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.categoryIndex, rowIndex, cachecategory, false);
        }

        java.lang.String entityRealmIdObj = realmObjectSource.f();
        if (entityRealmIdObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, entityRealmIdObj, false);
        }

        Number topOfTheListRankObj = realmObjectSource.g();
        if (topOfTheListRankObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, topOfTheListRankObj.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Fetches the table, native pointer and column info once, then applies the single insert steps
     * to each object; an empty iterator writes nothing. Objects already in cache are skipped, and
     * managed ones from this realm only have their row index cached. Here the link is set with
     * table.b(...) rather than nativeSetLink.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.model.CategoryBinding.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.model.CategoryBinding.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        de.elmenex.messeapp.core.realm.model.CategoryBinding object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.model.CategoryBinding) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            aq realmObjectSource = (aq) object;
            Object primaryKeyValue = realmObjectSource.b();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (java.lang.String)primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.a(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, realmObjectSource.m_(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, realmObjectSource.d(), false);

            de.elmenex.messeapp.core.realm.model.Category categoryObj = realmObjectSource.e();
            if (categoryObj != null) {
                Long cachecategory = cache.get(categoryObj);
                if (cachecategory == null) {
                    cachecategory = ar.insert(realm, categoryObj, cache);
                }
                table.b(columnInfo.categoryIndex, rowIndex, cachecategory.longValue(), false);
            }

            java.lang.String entityRealmIdObj = realmObjectSource.f();
            if (entityRealmIdObj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, entityRealmIdObj, false);
            }

            Number topOfTheListRankObj = realmObjectSource.g();
            if (topOfTheListRankObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, topOfTheListRankObj.longValue(), false);
            }
        }
    }

    /**
     * Like the single insert, but an existing row with the same realmId is reused without the
     * Table.a call, and the Category goes to ar.insertOrUpdate. Null sources clear their columns:
     * nativeNullifyLink for category, nativeSetNull for entityRealmId and topOfTheListRank. For
     * example, a source whose realmId matches row 4 and has no category returns 4, and row 4's
     * link is cleared.
     */
    public static long b(Realm realm, de.elmenex.messeapp.core.realm.model.CategoryBinding object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.model.CategoryBinding.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.model.CategoryBinding.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        aq realmObjectSource = (aq) object;
        Object primaryKeyValue = realmObjectSource.b();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (java.lang.String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, realmObjectSource.m_(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, realmObjectSource.d(), false);

        de.elmenex.messeapp.core.realm.model.Category categoryObj = realmObjectSource.e();
        if (categoryObj != null) {
            Long cachecategory = cache.get(categoryObj);
            if (cachecategory == null) {
                cachecategory = ar.insertOrUpdate(realm, categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.categoryIndex, rowIndex, cachecategory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.categoryIndex, rowIndex);
        }

        java.lang.String entityRealmIdObj = realmObjectSource.f();
        if (entityRealmIdObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, entityRealmIdObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, false);
        }

        Number topOfTheListRankObj = realmObjectSource.g();
        if (topOfTheListRankObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, topOfTheListRankObj.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Per-object loop of the single insertOrUpdate steps sharing one table lookup. It skips
     * objects already in cache and caches managed ones from this realm by their row index without
     * writing.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.model.CategoryBinding.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.model.CategoryBinding.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        de.elmenex.messeapp.core.realm.model.CategoryBinding object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.model.CategoryBinding) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            aq realmObjectSource = (aq) object;
            Object primaryKeyValue = realmObjectSource.b();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (java.lang.String)primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, realmObjectSource.m_(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, realmObjectSource.d(), false);

            de.elmenex.messeapp.core.realm.model.Category categoryObj = realmObjectSource.e();
            if (categoryObj != null) {
                Long cachecategory = cache.get(categoryObj);
                if (cachecategory == null) {
                    cachecategory = ar.insertOrUpdate(realm, categoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.categoryIndex, rowIndex, cachecategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.categoryIndex, rowIndex);
            }

            java.lang.String entityRealmIdObj = realmObjectSource.f();
            if (entityRealmIdObj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, entityRealmIdObj, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, false);
            }

            Number topOfTheListRankObj = realmObjectSource.g();
            if (topOfTheListRankObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, topOfTheListRankObj.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or for a null object. A new unmanaged model
     * is cached with its depth before its fields are filled, so a link back to realmObject reuses
     * it.
     */
    public static de.elmenex.messeapp.core.realm.model.CategoryBinding a(de.elmenex.messeapp.core.realm.model.CategoryBinding realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.elmenex.messeapp.core.realm.model.CategoryBinding unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new de.elmenex.messeapp.core.realm.model.CategoryBinding();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at this depth or shallower is returned as is; one made deeper is
            // refilled and its depth lowered. Example with maxDepth 2: reached first at depth 2,
            // then at depth 1. Since 1 >= 2 fails, it is refilled and its category is requested at
            // depth 2 instead of 3.
            if (currentDepth >= cachedObject.a) {
                return (de.elmenex.messeapp.core.realm.model.CategoryBinding) cachedObject.b;
            }
            unmanagedObject = (de.elmenex.messeapp.core.realm.model.CategoryBinding) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        aq unmanagedCopy = (aq) unmanagedObject;
        aq realmSource = (aq) realmObject;
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.a(realmSource.m_());
        unmanagedCopy.a(realmSource.d());

        // Sets whatever ar.createDetachedCopy returns for the next depth, including null.
        unmanagedCopy.a(ar.createDetachedCopy(realmSource.e(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.b(realmSource.f());
        unmanagedCopy.a(realmSource.g());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except realmId on the managed realmObject from newObject and returns
     * realmObject. The linked Category is reused from cache or passed to ar.copyOrUpdate with
     * update forced to true.
     */
    static de.elmenex.messeapp.core.realm.model.CategoryBinding a(Realm realm, de.elmenex.messeapp.core.realm.model.CategoryBinding realmObject, de.elmenex.messeapp.core.realm.model.CategoryBinding newObject, Map<RealmModel, RealmObjectProxy> cache) {
        aq realmObjectTarget = (aq) realmObject;
        aq realmObjectSource = (aq) newObject;
        realmObjectTarget.a(realmObjectSource.m_());
        realmObjectTarget.a(realmObjectSource.d());

        de.elmenex.messeapp.core.realm.model.Category categoryObj = realmObjectSource.e();
        if (categoryObj == null) {
            realmObjectTarget.a((de.elmenex.messeapp.core.realm.model.Category) null);
        } else {
            de.elmenex.messeapp.core.realm.model.Category cachecategory = (de.elmenex.messeapp.core.realm.model.Category) cache.get(categoryObj);
            if (cachecategory != null) {
                realmObjectTarget.a(cachecategory);
            } else {
                realmObjectTarget.a(ar.copyOrUpdate(realm, categoryObj, true, cache));
            }
        }

        realmObjectTarget.b(realmObjectSource.f());
        realmObjectTarget.a(realmObjectSource.g());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CategoryBinding = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(m_());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(e() != null ? "Category" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityRealmId:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topOfTheListRank:");
        stringBuilder.append(g() != null ? (Object) g() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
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
        if (o == null || getClass() != o.getClass()) return false;

        CategoryBindingRealmProxy aCategoryBinding = (CategoryBindingRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aCategoryBinding.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aCategoryBinding.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aCategoryBinding.proxyState.b().c()) return false;

        return true;
    }
}
