/*
 * Backs managed SponsorMultiBindingContent objects with a table row and moves plain objects into
 * and out of that table. A nested column-info type holds the column index of each of the five
 * fields, and the accessors use those indexes to read and write the row held in proxyState, which
 * n_ must fill from the shared context before any accessor runs. The static copy, insert and
 * detach methods share identity maps passed in by the caller, so an object met twice is handled
 * once. Rows are keyed by the realmId string: copyOrUpdate and the insert methods find their
 * target row through it.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent;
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

public class SponsorMultiBindingContentRealmProxy extends SponsorMultiBindingContent
    implements RealmObjectProxy, SponsorMultiBindingContentRealmProxyInterface {

    /**
     * Column indexes of the five persisted fields, filled once per schema from the entry named
     * SponsorMultiBindingContent; the 5 passed to super matches the number of index fields, so a
     * new field means raising it, assigning its index here and copying it in the override below.
     */
    static final class SponsorMultiBindingContentColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long sponsorPlacePatternIndex;
        long sponsorPlaceKindIndex;

        SponsorMultiBindingContentColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SponsorMultiBindingContent");
            this.realmIdIndex = a("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = a("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = a("confirmed", "confirmed", objectSchemaInfo);
            this.sponsorPlacePatternIndex = a("sponsorPlacePattern", "sponsorPlacePattern", objectSchemaInfo);
            this.sponsorPlaceKindIndex = a("sponsorPlaceKind", "sponsorPlaceKind", objectSchemaInfo);
        }

        /**
         * Copies every index from src into dst; both must be this column-info type or the casts
         * throw ClassCastException, and a field left out here keeps a stale index in dst.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final SponsorMultiBindingContentColumnInfo srcInfo = (SponsorMultiBindingContentColumnInfo) src;
            final SponsorMultiBindingContentColumnInfo dstInfo = (SponsorMultiBindingContentColumnInfo) dst;
            dstInfo.realmIdIndex = srcInfo.realmIdIndex;
            dstInfo.dataSourcesIndex = srcInfo.dataSourcesIndex;
            dstInfo.confirmedIndex = srcInfo.confirmedIndex;
            dstInfo.sponsorPlacePatternIndex = srcInfo.sponsorPlacePatternIndex;
            dstInfo.sponsorPlaceKindIndex = srcInfo.sponsorPlaceKindIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Both fields stay null until n_ runs; every accessor as well as equals and hashCode
     * dereference proxyState, so they need n_ to have run first.
     */
    private SponsorMultiBindingContentColumnInfo columnInfo;
    private ProxyState<SponsorMultiBindingContent> proxyState;

    SponsorMultiBindingContentRealmProxy() {
        proxyState.f();
    }

    /**
     * Returns at once if proxyState is already set, so a second call keeps the first row and
     * column info. Otherwise it takes the column info and four further values from the current
     * context object and hands them to a new ProxyState bound to this proxy.
     */
    @Override
    public void n_() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (SponsorMultiBindingContentColumnInfo) context.c();
        this.proxyState = new ProxyState<SponsorMultiBindingContent>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$realmId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.realmIdIndex);
    }

    /**
     * Never stores anything: when proxyState.e() is true it returns silently, otherwise it throws
     * RealmException after proxyState.a().e(), so realmId can only be given when the row is
     * obtained, as copy and the insert methods do.
     */
    @Override
    public void realmSet$realmId(String value) {
        if (proxyState.e()) {
            // Primary Key
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$dataSources() {
        proxyState.a().e();
        // The row returns the column as a long and the cast keeps its low 32 bits, so a stored
        // value outside the int range would come back altered; values written by the setter always
        // fit.
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    /**
     * Two write paths: when proxyState.e() is true the write happens only if proxyState.c() is
     * also true and goes through the row's table with the row index and a final true flag;
     * otherwise it goes straight through the row. The other non-key setters follow the same
     * pattern.
     */
    @Override
    public void realmSet$dataSources(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.dataSourcesIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$confirmed() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.confirmedIndex);
    }

    @Override
    public void realmSet$confirmed(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.confirmedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sponsorPlacePattern() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.sponsorPlacePatternIndex);
    }

    @Override
    public void realmSet$sponsorPlacePattern(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // This check sits after the proxyState.c() test, so in this path a null is silently
            // ignored when c() is false and rejected otherwise.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sponsorPlacePattern' to null.");
            }
            row.b().a(columnInfo.sponsorPlacePatternIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        // Here the null check runs after proxyState.a().e(); in either path a null never reaches
        // the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sponsorPlacePattern' to null.");
        }
        proxyState.b().a(columnInfo.sponsorPlacePatternIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sponsorPlaceKind() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.sponsorPlaceKindIndex);
    }

    /**
     * Same two paths and the same null rules as realmSet$sponsorPlacePattern, applied to the
     * sponsorPlaceKind column.
     */
    @Override
    public void realmSet$sponsorPlaceKind(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sponsorPlaceKind' to null.");
            }
            row.b().a(columnInfo.sponsorPlaceKindIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sponsorPlaceKind' to null.");
        }
        proxyState.b().a(columnInfo.sponsorPlaceKindIndex, value);
    }

    /**
     * Describes the table with five fields; realmId is the only one with all three flags true and
     * is the column copyOrUpdate and the insert methods search by key, while the other four share
     * false, false, true.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SponsorMultiBindingContent", 5, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("sponsorPlacePattern", RealmFieldType.STRING, false, false, true);
        builder.a("sponsorPlaceKind", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return expectedObjectSchemaInfo;
    }

    public static SponsorMultiBindingContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SponsorMultiBindingContentColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed object for object in realm: the same instance if it already lives there, a
     * cached result if this call chain already handled it, an existing row updated in place when
     * update is true and a row with the same realmId exists, and otherwise a new row from copy.
     * For example, update true with a realmId not yet in the table leaves rowIndex at -1, so copy
     * creates the row.
     */
    public static SponsorMultiBindingContent copyOrUpdate(Realm realm, SponsorMultiBindingContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        boolean canCopyFromDifferentRealm = update;
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy target = (RealmObjectProxy) object;
            if (target.l_().a() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).l_().a();
                // Checked before the i() comparison, so a mismatch here throws even if the two
                // realms share the same i() string.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Equal i() strings return the object itself, with no cache entry and no field
                // writes.
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cache maps source objects to the proxies made for them earlier in this call chain,
        // so an object reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SponsorMultiBindingContent) cachedRealmObject;
        }
        SponsorMultiBindingContent realmObject = null;

        if (update) {
            Table table = realm.b(SponsorMultiBindingContent.class);
            SponsorMultiBindingContentColumnInfo columnInfo = (SponsorMultiBindingContentColumnInfo) realm.getSchema().getColumnInfo(SponsorMultiBindingContent.class);
            long pkColumnIndex = columnInfo.realmIdIndex;
            // Looks up the row whose realmId equals the source's key; -1 means no such row.
            long rowIndex = table.a(pkColumnIndex, ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$realmId());
            if (rowIndex == -1L) {
                canCopyFromDifferentRealm = false;
            } else {
                // The proxy constructor runs while the context holds the found row and column
                // info; context.f() sits in finally so it runs even if construction throws.
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SponsorMultiBindingContent.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.SponsorMultiBindingContentRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.f();
                }
            }
        }

        // canCopyFromDifferentRealm is true only when update was requested and a row was found;
        // then that row gets the source's non-key fields, otherwise copy builds a new one.
        return (canCopyFromDifferentRealm) ? copyFieldValues(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Obtains the managed counterpart through realm.a with the source's realmId, registers it in
     * the cache before copying, then writes the four non-key fields through the proxy setters. A
     * null sponsorPlacePattern or sponsorPlaceKind in the source makes the setter throw
     * IllegalArgumentException after realm.a has returned.
     */
    public static SponsorMultiBindingContent copy(Realm realm, SponsorMultiBindingContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SponsorMultiBindingContent) cachedRealmObject;
        }

        SponsorMultiBindingContentRealmProxyInterface realmObjectSource = (SponsorMultiBindingContentRealmProxyInterface) newObject;

        SponsorMultiBindingContent realmObject = realm.a(
            SponsorMultiBindingContent.class,
            realmObjectSource.realmGet$realmId(),
            false,
            Collections.<String>emptyList()
        );
        cache.put(newObject, (RealmObjectProxy) realmObject);

        SponsorMultiBindingContentRealmProxyInterface realmObjectCopy = (SponsorMultiBindingContentRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
        realmObjectCopy.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
        realmObjectCopy.realmSet$sponsorPlacePattern(realmObjectSource.realmGet$sponsorPlacePattern());
        realmObjectCopy.realmSet$sponsorPlaceKind(realmObjectSource.realmGet$sponsorPlaceKind());
        return realmObject;
    }

    /**
     * Writes object's fields straight into the table and returns its row index, bypassing the
     * proxy setters. An object already attached to a realm with the same i() string is not written
     * and its current row index is returned. The cache records source object to row index for the
     * caller.
     */
    public static long insert(Realm realm, SponsorMultiBindingContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(SponsorMultiBindingContent.class);
        long tableNativePtr = table.getNativePtr();
        SponsorMultiBindingContentColumnInfo columnInfo = (SponsorMultiBindingContentColumnInfo) realm.getSchema().getColumnInfo(SponsorMultiBindingContent.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        long rowIndex = -1L;
        String primaryKeyValue = ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$realmId();
        // A null key skips the search, so rowIndex stays -1 and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Unlike insertOrUpdate, a key that already has a row is passed to Table.a before the
            // row is written.
            Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$confirmed(), false);
        String realmGet$sponsorPlacePattern = ((SponsorMultiBindingContentRealmProxyInterface)object).realmGet$sponsorPlacePattern();
        // Null strings are skipped here, so the column keeps whatever the row already holds;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$sponsorPlacePattern != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlacePatternIndex, rowIndex, realmGet$sponsorPlacePattern, false);
        }
        String realmGet$sponsorPlaceKind = ((SponsorMultiBindingContentRealmProxyInterface)object).realmGet$sponsorPlaceKind();
        if (realmGet$sponsorPlaceKind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as insert, but the table, its pointer and the column info are fetched
     * once for the whole iterator. Objects already in the cache are skipped, so one repeated in
     * the iterator is written once; nothing is returned and row indexes are only recorded in the
     * cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(SponsorMultiBindingContent.class);
        long tableNativePtr = table.getNativePtr();
        SponsorMultiBindingContentColumnInfo columnInfo = (SponsorMultiBindingContentColumnInfo) realm.getSchema().getColumnInfo(SponsorMultiBindingContent.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        SponsorMultiBindingContent object = null;
        while (objects.hasNext()) {
            object = (SponsorMultiBindingContent) objects.next();
            if(!cache.containsKey(object)) {
                // An object already attached to a realm with the same i() string only records its
                // row index and is not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$realmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$dataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$confirmed(), false);
                String realmGet$sponsorPlacePattern = ((SponsorMultiBindingContentRealmProxyInterface)object).realmGet$sponsorPlacePattern();
                if (realmGet$sponsorPlacePattern != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlacePatternIndex, rowIndex, realmGet$sponsorPlacePattern, false);
                }
                String realmGet$sponsorPlaceKind = ((SponsorMultiBindingContentRealmProxyInterface)object).realmGet$sponsorPlaceKind();
                if (realmGet$sponsorPlaceKind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same realmId is reused and overwritten, and null
     * strings are written as null. For example, a source with realmId x found at row 7 gets all
     * four non-key columns set on row 7, and 7 is returned.
     */
    public static long insertOrUpdate(Realm realm, SponsorMultiBindingContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(SponsorMultiBindingContent.class);
        long tableNativePtr = table.getNativePtr();
        SponsorMultiBindingContentColumnInfo columnInfo = (SponsorMultiBindingContentColumnInfo) realm.getSchema().getColumnInfo(SponsorMultiBindingContent.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        long rowIndex = -1L;
        String primaryKeyValue = ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$realmId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row falls through and is overwritten, with no
        // call to Table.a.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$confirmed(), false);
        String realmGet$sponsorPlacePattern = ((SponsorMultiBindingContentRealmProxyInterface)object).realmGet$sponsorPlacePattern();
        if (realmGet$sponsorPlacePattern != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlacePatternIndex, rowIndex, realmGet$sponsorPlacePattern, false);
        } else {
            // Writing null clears a value left by an earlier write, which insert would keep.
            Table.nativeSetNull(tableNativePtr, columnInfo.sponsorPlacePatternIndex, rowIndex, false);
        }
        String realmGet$sponsorPlaceKind = ((SponsorMultiBindingContentRealmProxyInterface)object).realmGet$sponsorPlaceKind();
        if (realmGet$sponsorPlaceKind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate with the same cache skip as insertList: cached objects are left
     * untouched, and each new one either reuses the row found by realmId or gets a fresh row
     * before all four non-key columns are written.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(SponsorMultiBindingContent.class);
        long tableNativePtr = table.getNativePtr();
        SponsorMultiBindingContentColumnInfo columnInfo = (SponsorMultiBindingContentColumnInfo) realm.getSchema().getColumnInfo(SponsorMultiBindingContent.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        SponsorMultiBindingContent object = null;
        while (objects.hasNext()) {
            object = (SponsorMultiBindingContent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$realmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$dataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorMultiBindingContentRealmProxyInterface) object).realmGet$confirmed(), false);
                String realmGet$sponsorPlacePattern = ((SponsorMultiBindingContentRealmProxyInterface)object).realmGet$sponsorPlacePattern();
                if (realmGet$sponsorPlacePattern != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlacePatternIndex, rowIndex, realmGet$sponsorPlacePattern, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sponsorPlacePatternIndex, rowIndex, false);
                }
                String realmGet$sponsorPlaceKind = ((SponsorMultiBindingContentRealmProxyInterface)object).realmGet$sponsorPlaceKind();
                if (realmGet$sponsorPlaceKind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain SponsorMultiBindingContent holding this object's field values, returning null
     * past maxDepth or on null input. The cache keeps each copy with the shallowest depth it was
     * reached at: a later visit at the same or a deeper depth returns the cached copy unchanged,
     * while a shallower visit refills that copy and records the new depth. For example, a copy
     * cached at depth 2 and met again at depth 1 is filled again and stored with depth 1.
     */
    public static SponsorMultiBindingContent createDetachedCopy(SponsorMultiBindingContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        SponsorMultiBindingContent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SponsorMultiBindingContent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (SponsorMultiBindingContent) cachedObject.b;
            } else {
                unmanagedObject = (SponsorMultiBindingContent) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        SponsorMultiBindingContentRealmProxyInterface unmanagedCopy = (SponsorMultiBindingContentRealmProxyInterface) unmanagedObject;
        SponsorMultiBindingContentRealmProxyInterface realmSource = (SponsorMultiBindingContentRealmProxyInterface) realmObject;
        // realmId is copied here, unlike in copy and copyFieldValues, because the target is a new
        // plain object rather than an existing row.
        unmanagedCopy.realmSet$realmId(realmSource.realmGet$realmId());
        unmanagedCopy.realmSet$dataSources(realmSource.realmGet$dataSources());
        unmanagedCopy.realmSet$confirmed(realmSource.realmGet$confirmed());
        unmanagedCopy.realmSet$sponsorPlacePattern(realmSource.realmGet$sponsorPlacePattern());
        unmanagedCopy.realmSet$sponsorPlaceKind(realmSource.realmGet$sponsorPlaceKind());

        return unmanagedObject;
    }

    /**
     * Overwrites the four non-key fields of the managed realmObject with those of newObject and
     * returns realmObject; realmId is not copied since its setter never stores a value, and the
     * realm and cache arguments are not used.
     */
    static SponsorMultiBindingContent copyFieldValues(Realm realm, SponsorMultiBindingContent realmObject, SponsorMultiBindingContent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        SponsorMultiBindingContentRealmProxyInterface realmObjectCopy = (SponsorMultiBindingContentRealmProxyInterface) realmObject;
        SponsorMultiBindingContentRealmProxyInterface realmObjectSource = (SponsorMultiBindingContentRealmProxyInterface) newObject;
        realmObjectCopy.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
        realmObjectCopy.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
        realmObjectCopy.realmSet$sponsorPlacePattern(realmObjectSource.realmGet$sponsorPlacePattern());
        realmObjectCopy.realmSet$sponsorPlaceKind(realmObjectSource.realmGet$sponsorPlaceKind());
        return realmObject;
    }

    /**
     * Returns Invalid object when RealmObject.isValid is false, so no getter runs; otherwise lists
     * every field in order, for example SponsorMultiBindingContent =
     * proxy[{realmId:k1},{dataSources:3},{confirmed:true},{sponsorPlacePattern:p},{sponsorPlaceKind:q}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SponsorMultiBindingContent = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(realmGet$realmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(realmGet$dataSources());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(realmGet$confirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sponsorPlacePattern:");
        stringBuilder.append(realmGet$sponsorPlacePattern());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sponsorPlaceKind:");
        stringBuilder.append(realmGet$sponsorPlaceKind());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState so copyOrUpdate and the insert methods can reach another proxy's realm
     * and row index.
     */
    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    /**
     * Hashes the same three values equals compares, the realm's i() string, the table's h() string
     * and the row index, so two proxies on one row hash alike whatever their field values. The row
     * index is folded by xor of its high and low 32 bits; for example index 5 contributes 5.
     */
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

    /**
     * Requires the exact same proxy class, then compares the i() strings and the table h() strings
     * null-safely and finally the row indexes; field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SponsorMultiBindingContentRealmProxy aSponsorMultiBindingContent = (SponsorMultiBindingContentRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aSponsorMultiBindingContent.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;


        String tableName = proxyState.b().b().h();
        String otherTableName = aSponsorMultiBindingContent.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aSponsorMultiBindingContent.proxyState.b().c()) return false;

        return true;
    }
}
