/*
 * Maps the Badge model onto a twelve-column Realm table named "Badge". BadgeColumnInfo resolves
 * each column's index by name, and the instance accessors read and write the row held by
 * proxyState through those indices. The static methods move unmanaged Badge objects into the
 * table, either through managed proxies (copyOrUpdate, copy, update) or by native cell writes
 * keyed on the realmId string (insert, insertOrUpdate); createDetachedCopy goes the other way,
 * into a fresh Badge. Accessor names differ from column names, so getCount holds colorText and
 * getLabel2 holds name, while the schema builder, column info and toString use the column names.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.model.Badge;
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
 * Managed subclass of Badge: every overridden accessor goes to the bound row instead of Badge's
 * own fields, so a proxy only works after proxyState and columnInfo are filled by n_().
 */
public class BadgeRealmProxy extends Badge
    implements RealmObjectProxy, BadgeRealmInterface {

    /**
     * Holds one column index per Badge column, looked up by column name. The column list here, the
     * twelve in createExpectedObjectSchemaInfo, the count passed to super and the copy in a(src,
     * dst) must all change together when a column is added or removed.
     */
    static final class BadgeColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long primaryIndex;
        long colorTextIndex;
        long colorFillIndex;
        long colorBorderIndex;
        long colorBoothIndex;
        long iconSmallUrlIndex;
        long iconMediumUrlIndex;
        long iconLargeUrlIndex;

        /**
         * Each index is resolved from the "Badge" entry of the given schema, with the same string
         * passed as both name arguments, so the field and column names always match here.
         */
        BadgeColumnInfo(OsSchemaInfo schemaInfo) {
            // Twelve, one per index field below.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Badge");
            this.realmIdIndex = a("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = a("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = a("confirmed", "confirmed", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.primaryIndex = a("primary", "primary", objectSchemaInfo);
            this.colorTextIndex = a("colorText", "colorText", objectSchemaInfo);
            this.colorFillIndex = a("colorFill", "colorFill", objectSchemaInfo);
            this.colorBorderIndex = a("colorBorder", "colorBorder", objectSchemaInfo);
            this.colorBoothIndex = a("colorBooth", "colorBooth", objectSchemaInfo);
            this.iconSmallUrlIndex = a("iconSmallUrl", "iconSmallUrl", objectSchemaInfo);
            this.iconMediumUrlIndex = a("iconMediumUrl", "iconMediumUrl", objectSchemaInfo);
            this.iconLargeUrlIndex = a("iconLargeUrl", "iconLargeUrl", objectSchemaInfo);
        }

        /**
         * Copies all twelve indices from src to dst field by field; both arguments are cast to
         * BadgeColumnInfo, so passing column info of another model throws ClassCastException.
         */
        @Override protected final void a(ColumnInfo src, ColumnInfo dst) {
            final BadgeColumnInfo srcInfo = (BadgeColumnInfo) src;
            final BadgeColumnInfo dstInfo = (BadgeColumnInfo) dst;
            dstInfo.realmIdIndex = srcInfo.realmIdIndex;
            dstInfo.dataSourcesIndex = srcInfo.dataSourcesIndex;
            dstInfo.confirmedIndex = srcInfo.confirmedIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.primaryIndex = srcInfo.primaryIndex;
            dstInfo.colorTextIndex = srcInfo.colorTextIndex;
            dstInfo.colorFillIndex = srcInfo.colorFillIndex;
            dstInfo.colorBorderIndex = srcInfo.colorBorderIndex;
            dstInfo.colorBoothIndex = srcInfo.colorBoothIndex;
            dstInfo.iconSmallUrlIndex = srcInfo.iconSmallUrlIndex;
            dstInfo.iconMediumUrlIndex = srcInfo.iconMediumUrlIndex;
            dstInfo.iconLargeUrlIndex = srcInfo.iconLargeUrlIndex;
        }
    }

    /**
     * Set only in n_(), from the shared object context; every accessor dereferences it, so
     * accessors called before n_() fail with NullPointerException.
     */
    private BadgeColumnInfo columnInfo;
    /**
     * Stays null until n_() runs; n_() uses that null as its "not yet initialised" test.
     */
    private ProxyState<Badge> proxyState;

    BadgeRealmProxy() {
        proxyState.f();
    }

    /**
     * Binds this proxy to whatever BaseRealm.objectContext currently holds: the context's c()
     * becomes columnInfo, and a(), b(), d(), e() are handed in order to the new ProxyState. The
     * context must therefore be filled before this runs, as copyOrUpdate does around new
     * BadgeRealmProxy().
     */
    @SuppressWarnings("cast")
    @Override
    public void n_() {
        // A second call returns here, so the first binding is kept even if the context has since
        // changed.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with BadgeColumnInfo, as copyOrUpdate does with
        // realm.getSchema().getColumnInfo(Badge.class).
        this.columnInfo = (BadgeColumnInfo) realmObjectContext.c();
        this.proxyState = new ProxyState<Badge>(this);
        proxyState.a(realmObjectContext.a());
        proxyState.a(realmObjectContext.b());
        proxyState.a(realmObjectContext.d());
        proxyState.a(realmObjectContext.e());
    }

    /**
     * Returns the realmId string, the value copyOrUpdate, copy and insert use to find or create
     * the row.
     */
    @Override
    public String readHash() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.realmIdIndex);
    }

    /**
     * Never writes: in the proxyState.e() branch it returns quietly, otherwise it throws
     * RealmException. Copy therefore hands the key to realm.a when the row is made instead of
     * calling this setter.
     */
    @Override
    public void setHash(String value) {
        if (proxyState.e()) {
            // The primary key is already set while the object is being created
            return;
        } else {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the dataSources column as a long and narrows it to int; a stored value outside the int
     * range wraps, so 4294967303 (2^32 + 7) would come back as 7.
     */
    @Override
    public int getSourceFlags() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    /**
     * Every non-key setter follows this shape: in the proxyState.e() branch nothing is written
     * unless proxyState.c() is true, and the value goes through the row's table b() at the row's
     * c() with a trailing true; otherwise proxyState.a().e() runs first and the row's own setter
     * takes the value.
     */
    @Override
    public void setSourceFlags(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            // The int is widened to long for the integer column, so the getter's int cast gives
            // back the exact value written here.
            proxyState.b().a(columnInfo.dataSourcesIndex, (long) value);
        }
    }

    /**
     * Reads the boolean confirmed column.
     */
    @Override
    public boolean isConfirmed() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        }
    }

    /**
     * Reads the nullable name column, so null comes back when no label is stored.
     */
    @Override
    public String getLabel2() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.nameIndex);
    }

    /**
     * Writes the name column; null is sent through the separate null-setting calls instead of the
     * string setter.
     */
    @Override
    public void setLabel(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                // The three-argument form, without a value, is used only for null.
                row.b().a(columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                // Non-e() path for null: row.c on the column instead of a string write.
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Reads the boolean column named "primary"; this is not the key column, which copyOrUpdate
     * takes from realmIdIndex.
     */
    @Override
    public boolean isCheckedIn() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.primaryIndex);
    }

    /**
     * Writes the "primary" boolean column; same two-branch shape as the other setters.
     */
    @Override
    public void setCheckedIn(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            row.b().a(columnInfo.primaryIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.primaryIndex, value);
        }
    }

    /**
     * Reads the colorText integer column, narrowed to int.
     */
    @Override
    public int getCount() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.colorTextIndex);
    }

    /**
     * Writes colorText as a long; no null case because the integer columns are built with their
     * last builder flag true, unlike the string columns.
     */
    @Override
    public void setCount(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            row.b().a(columnInfo.colorTextIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.colorTextIndex, (long) value);
        }
    }

    /**
     * Reads the colorFill integer column, narrowed to int.
     */
    @Override
    public int getPosition() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.colorFillIndex);
    }

    /**
     * Writes colorFill.
     */
    @Override
    public void setPosition(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            row.b().a(columnInfo.colorFillIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.colorFillIndex, (long) value);
        }
    }

    /**
     * Reads the colorBorder integer column, narrowed to int.
     */
    @Override
    public int getRank() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.colorBorderIndex);
    }

    /**
     * Writes colorBorder.
     */
    @Override
    public void setRank(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            row.b().a(columnInfo.colorBorderIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.colorBorderIndex, (long) value);
        }
    }

    /**
     * Reads the colorBooth integer column, narrowed to int.
     */
    @Override
    public int getIndex() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.colorBoothIndex);
    }

    /**
     * Writes colorBooth.
     */
    @Override
    public void setIndex(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            row.b().a(columnInfo.colorBoothIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.colorBoothIndex, (long) value);
        }
    }

    /**
     * Reads the nullable iconSmallUrl string column.
     */
    @Override
    public String getCode() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.iconSmallUrlIndex);
    }

    /**
     * Writes iconSmallUrl, with null routed to the null-setting calls as in setLabel.
     */
    @Override
    public void setCode(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.iconSmallUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.iconSmallUrlIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.iconSmallUrlIndex);
            } else {
                proxyState.b().a(columnInfo.iconSmallUrlIndex, value);
            }
        }
    }

    /**
     * Reads the nullable iconMediumUrl string column.
     */
    @Override
    public String getName() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.iconMediumUrlIndex);
    }

    /**
     * Writes iconMediumUrl, null handled as in setLabel.
     */
    @Override
    public void setName(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.iconMediumUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.iconMediumUrlIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.iconMediumUrlIndex);
            } else {
                proxyState.b().a(columnInfo.iconMediumUrlIndex, value);
            }
        }
    }

    /**
     * Reads the nullable iconLargeUrl string column.
     */
    @Override
    public String getDescription() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.iconLargeUrlIndex);
    }

    /**
     * Writes iconLargeUrl, null handled as in setLabel.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.iconLargeUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.iconLargeUrlIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.iconLargeUrlIndex);
            } else {
                proxyState.b().a(columnInfo.iconLargeUrlIndex, value);
            }
        }
    }

    /**
     * Describes the table this proxy expects: twelve columns in the same order as BadgeColumnInfo,
     * with 12 and 0 passed to the builder.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Badge", 12, 0);
        // realmId is the only column built with all three flags true; it is the column every
        // static path searches by key.
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        // The four string columns besides realmId (name and the three icon URLs) carry a false
        // last flag, and their setters are the ones with null branches.
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("primary", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("colorText", RealmFieldType.INTEGER, false, false, true);
        builder.a("colorFill", RealmFieldType.INTEGER, false, false, true);
        builder.a("colorBorder", RealmFieldType.INTEGER, false, false, true);
        builder.a("colorBooth", RealmFieldType.INTEGER, false, false, true);
        builder.a("iconSmallUrl", RealmFieldType.STRING, false, false, false);
        builder.a("iconMediumUrl", RealmFieldType.STRING, false, false, false);
        builder.a("iconLargeUrl", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the one instance built when the class is initialised, so callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh BadgeColumnInfo each call by resolving all twelve names against the given
     * schema.
     */
    public static BadgeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BadgeColumnInfo(schemaInfo);
    }

    /**
     * Built once during static initialisation from createExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns a managed Badge for object. A proxy already belonging to a realm whose i() equals
     * this realm's is returned unchanged; a cached result is reused; with update set and a row
     * already holding the same realmId, that row is wrapped and overwritten by update; otherwise
     * copy creates a new row.
     */
    public static Badge copyOrUpdate(Realm realm, Badge object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l_().a() != null) {
                final BaseRealm otherRealm = proxy.l_().a();
                // Proxies whose realm has a different c than this realm are refused with
                // IllegalArgumentException before any row is touched.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked after the realm checks, so a same-realm proxy is returned without
        // ever being cached.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Badge) cachedRealmObject;
        }

        Badge realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row matches the key,
        // which routes the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(Badge.class);
            long pkColumnIndex = ((BadgeColumnInfo)realm.getSchema().getColumnInfo(Badge.class)).realmIdIndex;
            // Searches the key column for the object's realmId; -1 means no row matched.
            long rowIndex = table.a(pkColumnIndex, ((BadgeRealmInterface) object).readHash());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context must hold the found row and Badge column info while the proxy is
                    // made, so that binding through n_() lands on that row; the proxy is cached
                    // before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Badge.class), false, Collections.<String> emptyList());
                    realmObject = new BadgeRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Runs even when constructing the proxy throws.
                    objectContext.f();
                }
            }
        }

        // copy still receives the original update flag even though no matching row was found.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by newObject's realmId and copies the eleven other columns
     * into it through the proxy setters; a cached result for newObject is returned first if
     * present.
     */
    public static Badge copy(Realm realm, Badge newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Badge) cachedRealmObject;
        }

        BadgeRealmInterface realmObjectSource = (BadgeRealmInterface) newObject;
        // The key is supplied when the row is made, because setHash on the resulting proxy would
        // throw outside the e() branch.
        Badge realmObject = (Badge) realm.a(Badge.class, realmObjectSource.readHash(), false, Collections.<String> emptyList());
        // Cached before the fields are written, so the map already points at the new object while
        // its setters run.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        BadgeRealmInterface realmObjectCopy = (BadgeRealmInterface) realmObject;

        // Each setter's name follows the accessor, not the column: setCount fills colorText,
        // setLabel fills name, and so on as listed in the getters.
        realmObjectCopy.setSourceFlags(realmObjectSource.getSourceFlags());
        realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectCopy.setLabel(realmObjectSource.getLabel2());
        realmObjectCopy.setCheckedIn(realmObjectSource.isCheckedIn());
        realmObjectCopy.setCount(realmObjectSource.getCount());
        realmObjectCopy.setPosition(realmObjectSource.getPosition());
        realmObjectCopy.setRank(realmObjectSource.getRank());
        realmObjectCopy.setIndex(realmObjectSource.getIndex());
        realmObjectCopy.setCode(realmObjectSource.getCode());
        realmObjectCopy.setName(realmObjectSource.getName());
        realmObjectCopy.setDescription(realmObjectSource.getDescription());
        return realmObject;
    }

    /**
     * Writes one Badge straight into table cells and returns its row index. An object already
     * managed by a realm whose i() matches this one is not written; its proxyState.b().c() is
     * returned as is. Unlike insertOrUpdate, null strings leave their cells unwritten.
     */
    public static long insert(Realm realm, Badge object, Map<RealmModel, Long> cache) {
        // This early return also skips the cache, so such objects are not recorded by this
        // overload.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(Badge.class);
        long tableNativePtr = table.getNativePtr();
        BadgeColumnInfo columnInfo = (BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((BadgeRealmInterface) object).readHash();
        // A null realmId skips the search, so rowIndex stays -1 and a new row is created with a
        // null key.
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // -1 from nativeFindFirstString means no row holds this key, so a row is created with it.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // For a key already in the table, insert hands the key to Table.a here, where
            // insertOrUpdate instead writes into the found row.
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the cells are written, mapping the source object to its row index.
        cache.put(object, rowIndex);
        BadgeRealmInterface objectProxy = (BadgeRealmInterface) object;
        // The int is widened into the long cell; the trailing false is passed to every native
        // setter in this class's static paths.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, objectProxy.getSourceFlags(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, objectProxy.isConfirmed(), false);
        // Null strings are skipped rather than written, so the cell keeps whatever it held before.
        String label = objectProxy.getLabel2();
        if (label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, label, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.primaryIndex, rowIndex, objectProxy.isCheckedIn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.colorTextIndex, rowIndex, objectProxy.getCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.colorFillIndex, rowIndex, objectProxy.getPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.colorBorderIndex, rowIndex, objectProxy.getRank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.colorBoothIndex, rowIndex, objectProxy.getIndex(), false);
        String code = objectProxy.getCode();
        if (code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconSmallUrlIndex, rowIndex, code, false);
        }
        String name = objectProxy.getName();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconMediumUrlIndex, rowIndex, name, false);
        }
        String description = objectProxy.getDescription();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconLargeUrlIndex, rowIndex, description, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column info are fetched once for the whole iterator,
     * and objects already in the cache are skipped, so a repeated object is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Badge.class);
        long tableNativePtr = table.getNativePtr();
        BadgeColumnInfo columnInfo = (BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Badge object = null;
        while (objects.hasNext()) {
            object = (Badge) objects.next();
            if(!cache.containsKey(object)) {
                // Same-realm managed objects are only recorded with their existing row index and
                // not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                String primaryKeyValue = ((BadgeRealmInterface) object).readHash();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                BadgeRealmInterface objectProxy = (BadgeRealmInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, objectProxy.getSourceFlags(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, objectProxy.isConfirmed(), false);
                String label = objectProxy.getLabel2();
                if (label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, label, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.primaryIndex, rowIndex, objectProxy.isCheckedIn(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.colorTextIndex, rowIndex, objectProxy.getCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.colorFillIndex, rowIndex, objectProxy.getPosition(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.colorBorderIndex, rowIndex, objectProxy.getRank(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.colorBoothIndex, rowIndex, objectProxy.getIndex(), false);
                String code = objectProxy.getCode();
                if (code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconSmallUrlIndex, rowIndex, code, false);
                }
                String name = objectProxy.getName();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconMediumUrlIndex, rowIndex, name, false);
                }
                String description = objectProxy.getDescription();
                if (description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconLargeUrlIndex, rowIndex, description, false);
                }
            }
        }
    }

    /**
     * Same as insert, except that a found row is reused and overwritten, and null strings are
     * written as nulls, so a re-insert with label null clears the old name cell.
     */
    public static long insertOrUpdate(Realm realm, Badge object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(Badge.class);
        long tableNativePtr = table.getNativePtr();
        BadgeColumnInfo columnInfo = (BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((BadgeRealmInterface) object).readHash();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Only when no row holds the key is a new one created; otherwise rowIndex already points
        // at the row to overwrite.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        BadgeRealmInterface objectProxy = (BadgeRealmInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, objectProxy.getSourceFlags(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, objectProxy.isConfirmed(), false);
        String label = objectProxy.getLabel2();
        if (label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.primaryIndex, rowIndex, objectProxy.isCheckedIn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.colorTextIndex, rowIndex, objectProxy.getCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.colorFillIndex, rowIndex, objectProxy.getPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.colorBorderIndex, rowIndex, objectProxy.getRank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.colorBoothIndex, rowIndex, objectProxy.getIndex(), false);
        String code = objectProxy.getCode();
        if (code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconSmallUrlIndex, rowIndex, code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconSmallUrlIndex, rowIndex, false);
        }
        String name = objectProxy.getName();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconMediumUrlIndex, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconMediumUrlIndex, rowIndex, false);
        }
        String description = objectProxy.getDescription();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconLargeUrlIndex, rowIndex, description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconLargeUrlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache skip as the bulk insert, so an object
     * repeated in the iterator is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Badge.class);
        long tableNativePtr = table.getNativePtr();
        BadgeColumnInfo columnInfo = (BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Badge object = null;
        while (objects.hasNext()) {
            object = (Badge) objects.next();
            // Objects already mapped in the cache, by this call or an earlier one sharing the map,
            // are not rewritten.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                String primaryKeyValue = ((BadgeRealmInterface) object).readHash();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                BadgeRealmInterface objectProxy = (BadgeRealmInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, objectProxy.getSourceFlags(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, objectProxy.isConfirmed(), false);
                String label = objectProxy.getLabel2();
                if (label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.primaryIndex, rowIndex, objectProxy.isCheckedIn(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.colorTextIndex, rowIndex, objectProxy.getCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.colorFillIndex, rowIndex, objectProxy.getPosition(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.colorBorderIndex, rowIndex, objectProxy.getRank(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.colorBoothIndex, rowIndex, objectProxy.getIndex(), false);
                String code = objectProxy.getCode();
                if (code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconSmallUrlIndex, rowIndex, code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconSmallUrlIndex, rowIndex, false);
                }
                String name = objectProxy.getName();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconMediumUrlIndex, rowIndex, name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconMediumUrlIndex, rowIndex, false);
                }
                String description = objectProxy.getDescription();
                if (description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconLargeUrlIndex, rowIndex, description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconLargeUrlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Badge holding realmObject's twelve values. Returns null for a null
     * object or when currentDepth is past maxDepth, e.g. currentDepth 3 with maxDepth 2.
     */
    public static Badge createDetachedCopy(Badge realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // An object copied earlier in the same walk is reused instead of duplicated.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Badge standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Badge();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // currentDepth is compared with cachedObject.a: cached at 2 and reached again at 3,
            // cachedObject.b is returned as is; reached at 1, the same object is refilled below
            // and a is lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (Badge) cachedObject.b;
            } else {
                standaloneObject = (Badge) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The detached object is a plain new Badge, so these setter calls go to Badge's own
        // accessors, not to this proxy's; that is why setHash here stores the key instead of
        // throwing.
        BadgeRealmInterface standaloneObjectProxy = (BadgeRealmInterface) standaloneObject;
        BadgeRealmInterface realmObjectProxy = (BadgeRealmInterface) realmObject;
        standaloneObjectProxy.setHash(realmObjectProxy.readHash());
        standaloneObjectProxy.setSourceFlags(realmObjectProxy.getSourceFlags());
        standaloneObjectProxy.setConfirmed(realmObjectProxy.isConfirmed());
        standaloneObjectProxy.setLabel(realmObjectProxy.getLabel2());
        standaloneObjectProxy.setCheckedIn(realmObjectProxy.isCheckedIn());
        standaloneObjectProxy.setCount(realmObjectProxy.getCount());
        standaloneObjectProxy.setPosition(realmObjectProxy.getPosition());
        standaloneObjectProxy.setRank(realmObjectProxy.getRank());
        standaloneObjectProxy.setIndex(realmObjectProxy.getIndex());
        standaloneObjectProxy.setCode(realmObjectProxy.getCode());
        standaloneObjectProxy.setName(realmObjectProxy.getName());
        standaloneObjectProxy.setDescription(realmObjectProxy.getDescription());
        return standaloneObject;
    }

    /**
     * Overwrites the eleven non-key columns of the managed realmObject with newObject's values and
     * returns realmObject; the key is left alone because the row was found by it.
     */
    static Badge update(Realm realm, Badge realmObject, Badge newObject, Map<RealmModel, RealmObjectProxy> cache) {
        BadgeRealmInterface realmObjectTarget = (BadgeRealmInterface) realmObject;
        BadgeRealmInterface realmObjectSource = (BadgeRealmInterface) newObject;
        // Setter and getter names pair by accessor, so each column is copied into itself.
        realmObjectTarget.setSourceFlags(realmObjectSource.getSourceFlags());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setLabel(realmObjectSource.getLabel2());
        realmObjectTarget.setCheckedIn(realmObjectSource.isCheckedIn());
        realmObjectTarget.setCount(realmObjectSource.getCount());
        realmObjectTarget.setPosition(realmObjectSource.getPosition());
        realmObjectTarget.setRank(realmObjectSource.getRank());
        realmObjectTarget.setIndex(realmObjectSource.getIndex());
        realmObjectTarget.setCode(realmObjectSource.getCode());
        realmObjectTarget.setName(realmObjectSource.getName());
        realmObjectTarget.setDescription(realmObjectSource.getDescription());
        return realmObject;
    }

    /**
     * Renders every column under its schema name with its current value, e.g. "Badge =
     * proxy[{realmId:abc},{dataSources:3},...]"; an object failing RealmObject.isValid gives
     * "Invalid object" without touching the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Badge = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("realmId");
        stringBuilder.append(":");
        stringBuilder.append(readHash());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataSources");
        stringBuilder.append(":");
        stringBuilder.append(getSourceFlags());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("confirmed");
        stringBuilder.append(":");
        stringBuilder.append(isConfirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name");
        stringBuilder.append(":");
        // Nullable string columns print the text null when empty; the getter is called twice for
        // each of them.
        stringBuilder.append(getLabel2() != null ? getLabel2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("primary");
        stringBuilder.append(":");
        stringBuilder.append(isCheckedIn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("colorText");
        stringBuilder.append(":");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("colorFill");
        stringBuilder.append(":");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("colorBorder");
        stringBuilder.append(":");
        stringBuilder.append(getRank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("colorBooth");
        stringBuilder.append(":");
        stringBuilder.append(getIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("iconSmallUrl");
        stringBuilder.append(":");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("iconMediumUrl");
        stringBuilder.append(":");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("iconLargeUrl");
        stringBuilder.append(":");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the same ProxyState the accessors use; the static paths read its a() and b() to tell
     * whether an object already belongs to a realm.
     */
    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    /**
     * Mixes proxyState.a().i(), the table's h() and the row's c(), the same three values equals
     * compares, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        // Starts at 17 and multiplies by 31 before each term; a null string contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its halves: 5 gives 5, while 4294967297
        // (2^32 + 1) gives 1 XOR 4294967297 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and match on the realm string, the
     * table name and the row index; the field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() comparison means a plain Badge never equals a proxy, even with identical
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        BadgeRealmProxy aBadge = (BadgeRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aBadge.proxyState.a().i();
        // Null-safe comparison: two null values count as equal, one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aBadge.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after both string comparisons have passed.
        if (proxyState.b().c() != aBadge.proxyState.b().c()) return false;

        return true;
    }
}
