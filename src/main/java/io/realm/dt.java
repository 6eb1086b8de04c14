/*
 * Maps ReminderEntry onto an eight-column table named "TopicDay". dt is a proxy whose getters and
 * setters work on the row held by its ProxyState, using column indexes from TopicDayColumnInfo.
 * n_() fills columnInfo and proxyState from the context read through BaseRealm.f.get(), which
 * copyOrUpdate sets just before it constructs a dt. copyOrUpdate, copy and update move an
 * unmanaged object's values in through those setters, while the insert methods write native
 * columns directly and record row indexes in a cache. createDetachedCopy reads values back into a
 * plain ReminderEntry, and equals and hashCode compare realm i(), table name and row.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class dt
    extends ReminderEntry
    implements RealmObjectProxy, du {

    /**
     * Holds the column index of each of the eight TopicDay fields; every accessor and every insert
     * method in dt takes its column index from one of these fields.
     */
    static final class TopicDayColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long dateIndex;
        long subtitleIndex;
        long selectedEntryIdIndex;
        long selectedExitIdIndex;
        long isLastViewedIndex;

        /**
         * The 8 passed to super matches the eight a(...) calls below, and each index field takes
         * what a(...) returns for its name inside the "TopicDay" schema entry, with the Java name
         * and the stored name given as the same string; adding a column needs a new field, a call
         * here, a line in the copy method below and a larger count.
         */
        TopicDayColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TopicDay");
            this.realmIdIndex = a("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = a("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = a("confirmed", "confirmed", objectSchemaInfo);
            this.dateIndex = a("date", "date", objectSchemaInfo);
            this.subtitleIndex = a("subtitle", "subtitle", objectSchemaInfo);
            this.selectedEntryIdIndex = a("selectedEntryId", "selectedEntryId", objectSchemaInfo);
            this.selectedExitIdIndex = a("selectedExitId", "selectedExitId", objectSchemaInfo);
            this.isLastViewedIndex = a("isLastViewed", "isLastViewed", objectSchemaInfo);
        }

        /**
         * Copies all eight indexes from src to dst; both arguments must be TopicDayColumnInfo or
         * the casts throw ClassCastException, and any index left out here would keep its old value
         * in dst.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TopicDayColumnInfo src = (TopicDayColumnInfo) rawSrc;
            final TopicDayColumnInfo dst = (TopicDayColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.dateIndex = src.dateIndex;
            dst.subtitleIndex = src.subtitleIndex;
            dst.selectedEntryIdIndex = src.selectedEntryIdIndex;
            dst.selectedExitIdIndex = src.selectedExitIdIndex;
            dst.isLastViewedIndex = src.isLastViewedIndex;
        }
    }

    /**
     * Built once when the class is initialized, so every getSchemaInfo() call returns this same
     * instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

    /**
     * Both stay null until n_() assigns them, and every accessor, equals and hashCode dereferences
     * them, so n_() has to run before any of those.
     */
    private TopicDayColumnInfo columnInfo;
    private ProxyState<ReminderEntry> proxyState;


    dt() {
        proxyState.f();
    }

    /**
     * A non-null proxyState makes the call return at once, so only the first call takes effect and
     * a later one cannot replace the state or column info.
     */
    @Override
    public void n_() {
        if (this.proxyState != null) {
            return;
        }
        // The context's c() supplies the column info, and its a(), b(), d() and e() are handed to
        // the new ProxyState below, so the context has to be filled before n_() runs; copyOrUpdate
        // sets it before new dt().
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        TopicDayColumnInfo columnInfo = (TopicDayColumnInfo) context.c();


        this.columnInfo = columnInfo;
        // we need to use a local variable here to keep the type information
        // as ProxyState<T> (instead of ProxyState<? extends ReminderEntry>)
        ProxyState<ReminderEntry> proxyState = new ProxyState<ReminderEntry>(this);
        // set the proxy state only after all members have been initialized
        this.proxyState = proxyState;
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }



    /**
     * Every getter in this class has the same two steps: proxyState.a().e(), then a read of the
     * column at its index from the Row that proxyState.b() returns.
     */
    @Override
    public String getRealmId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.realmIdIndex);
    }

    /**
     * The value is never written: with proxyState.e() false the call throws RealmException after
     * proxyState.a().e(), and with it true the method returns without touching the row, so realmId
     * only gets its value when the row is created with it, as in copy, insert and insertOrUpdate.
     */
    @Override
    public void setRealmId(String value) {
        // This is primary key and should not be changed
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    /**
     * g(...) yields a long that is narrowed to int; values written by this class start as int, so
     * they come back unchanged, e.g. 7 stored as 7L returns 7.
     */
    @Override
    public int getDataSources() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    /**
     * Setters take one of two paths chosen by proxyState.e(): when true they return without
     * writing unless proxyState.c() holds, and then write through the row's b() with the row's c()
     * and a final true; when false they call proxyState.a().e() and write through the Row
     * directly. The int is widened to long, so 7 goes in as 7L.
     */
    @Override
    public void setDataSources(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), (long) value, true);
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.dataSourcesIndex, (long) value);
    }

    @Override
    public boolean isConfirmed() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.confirmedIndex);
    }

    /**
     * Same two paths as setDataSources, with the boolean passed as is.
     */
    @Override
    public void setConfirmed(boolean value) {
        if (proxyState.e()) {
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

    /**
     * Reads the date column through k(...) on the Row, after the same proxyState.a().e() step as
     * the other getters.
     */
    @Override
    public Date getDate() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.dateIndex);
    }

    /**
     * Date is the one object field that rejects null: both paths throw IllegalArgumentException on
     * it, but on the path where proxyState.e() is true the check comes only after proxyState.c()
     * passes, so with c() false a null returns quietly.
     */
    @Override
    public void setDate(Date value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                row.b().a(columnInfo.dateIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.b().a(columnInfo.dateIndex, value);
    }

    /**
     * Same read pattern as getRealmId, through l(...) at subtitleIndex.
     */
    @Override
    public String getSubtitle() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.subtitleIndex);
    }

    /**
     * Null takes its own call instead of the string write: on the first path the three-argument
     * row.b().a(...) overload, on the second Row c(...); selectedEntryId and selectedExitId repeat
     * this pattern exactly.
     */
    @Override
    public void setSubtitle(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.subtitleIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.subtitleIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.subtitleIndex);
            return;
        }
        proxyState.b().a(columnInfo.subtitleIndex, value);
    }

    /**
     * Same string read as getSubtitle, at selectedEntryIdIndex.
     */
    @Override
    public String getSelectedEntryId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.selectedEntryIdIndex);
    }

    /**
     * Accepts null like setSubtitle and follows the same two paths, writing at
     * selectedEntryIdIndex.
     */
    @Override
    public void setSelectedEntryId(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.selectedEntryIdIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.selectedEntryIdIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.selectedEntryIdIndex);
            return;
        }
        proxyState.b().a(columnInfo.selectedEntryIdIndex, value);
    }

    /**
     * Same string read as getSubtitle, at selectedExitIdIndex.
     */
    @Override
    public String getSelectedExitId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.selectedExitIdIndex);
    }

    /**
     * Accepts null like setSubtitle and follows the same two paths, writing at
     * selectedExitIdIndex.
     */
    @Override
    public void setSelectedExitId(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.selectedExitIdIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.selectedExitIdIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.selectedExitIdIndex);
            return;
        }
        proxyState.b().a(columnInfo.selectedExitIdIndex, value);
    }

    /**
     * Boolean read through h(...), as in isConfirmed.
     */
    @Override
    public boolean isLastViewed() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.isLastViewedIndex);
    }

    /**
     * Same two paths as setConfirmed, writing at isLastViewedIndex.
     */
    @Override
    public void setLastViewed(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.isLastViewedIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.isLastViewedIndex, value);
    }


    /**
     * Declares the eight columns in the same order as TopicDayColumnInfo, with 8 matching the
     * number of builder.a calls; realmId alone has its first two flags set, and the last flag is
     * false for exactly the three strings whose setters take null and true for the rest, including
     * date, whose setter rejects null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TopicDay", 8, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("date", RealmFieldType.DATE, false, false, true);
        builder.a("subtitle", RealmFieldType.STRING, false, false, false);
        builder.a("selectedEntryId", RealmFieldType.STRING, false, false, false);
        builder.a("selectedExitId", RealmFieldType.STRING, false, false, false);
        builder.a("isLastViewed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * Returns the shared instance built at class initialization.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a new TopicDayColumnInfo on each call, reading the TopicDay indexes from the given
     * schemaInfo.
     */
    public static TopicDayColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TopicDayColumnInfo(schemaInfo);
    }

    /**
     * Returns the object itself when it already belongs to a realm whose i() equals the target's,
     * and a cached result when the same source object was handled earlier with this cache.
     * Otherwise, with update set, it looks for a row with a matching realmId and overwrites that
     * row's other fields, else it creates a row through copy. Example: update true and realmId
     * "r1" absent, so table.a returns -1, canUpdate turns false and copy creates the row.
     */
    public static ReminderEntry copyOrUpdate(Realm realm, ReminderEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l_().a() != null) {
                BaseRealm otherRealm = proxy.l_().a();
                // A managed object whose realm has a different c is rejected before any cache
                // lookup or write; the message ties this case to other threads.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check because the update branch sets it just before
        // constructing the proxy.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReminderEntry) cachedRealmObject;
        }

        ReminderEntry realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(ReminderEntry.class);
            long pkColumnIndex = ((TopicDayColumnInfo) realm.getSchema().getColumnInfo(ReminderEntry.class)).realmIdIndex;
            // The key comes through du, so a null realmId is passed to the lookup as is; -1 means
            // no row holds that key.
            long rowIndex = table.a(pkColumnIndex, ((du) object).getRealmId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context gets the realm, the found row and the column info before new dt()
                // runs, and objectContext.f() sits in finally so it is called whether or not
                // construction or caching throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ReminderEntry.class), false, Collections.<String> emptyList());
                    realmObject = new dt();
                    // Cached under the source object, so a second appearance of it with the same
                    // cache reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        // canUpdate is true only when update was asked for and a matching row was found.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row through createObjectInternal with the source's realmId, so the key is fixed
     * at creation, then copies the other seven fields through the new proxy's setters and returns
     * that proxy.
     */
    public static ReminderEntry copy(Realm realm, ReminderEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReminderEntry) cachedRealmObject;
        }

        // The source is read through du, so newObject has to implement it or the cast throws
        // ClassCastException.
        ReminderEntry realmObject = (ReminderEntry) realm.createObjectInternal(ReminderEntry.class, ((du) newObject).getRealmId(), false, Collections.<String>emptyList());
        // Registered before the setters run, so a lookup of newObject in the cache during the copy
        // finds this object; a null date in newObject makes setDate throw after the row already
        // exists and is cached.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((du) realmObject).setDataSources(((du) newObject).getDataSources());
        ((du) realmObject).setConfirmed(((du) newObject).isConfirmed());
        ((du) realmObject).setDate(((du) newObject).getDate());
        ((du) realmObject).setSubtitle(((du) newObject).getSubtitle());
        ((du) realmObject).setSelectedEntryId(((du) newObject).getSelectedEntryId());
        ((du) realmObject).setSelectedExitId(((du) newObject).getSelectedExitId());
        ((du) realmObject).setLastViewed(((du) newObject).isLastViewed());
        return realmObject;
    }

    /**
     * Writes the object straight into native columns and returns its row index; an object already
     * managed by a realm with equal i() is not written, and its current row index from
     * l_().b().c() is returned instead.
     */
    public static long insert(Realm realm, ReminderEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy)object).l_().b().c();
        }
        // Table, native pointer and column info are looked up on every call here, whereas
        // insertList fetches them once for all its objects.
        Table table = realm.b(ReminderEntry.class);
        long tableNativePtr = table.getNativePtr();
        TopicDayColumnInfo columnInfo = (TopicDayColumnInfo) realm.getSchema().getColumnInfo(ReminderEntry.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((du) object).getRealmId();
        long rowIndex = -1L;
        // A null realmId skips the lookup, so rowIndex stays -1 and a row is created with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // a plain insert must not meet an existing primary key
            Table.a((Object) primaryKeyValue);
        }
        // Cached before the field writes, linking the source object to its row in the caller's
        // map.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((du) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((du) object).isConfirmed(), false);
        // A null date, subtitle, selectedEntryId or selectedExitId is skipped rather than written,
        // so that column keeps whatever the row held after createRowWithPrimaryKey.
        Date realmGet$date = ((du) object).getDate();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        String realmGet$subtitle = ((du) object).getSubtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
        }
        String realmGet$selectedEntryId = ((du) object).getSelectedEntryId();
        if (realmGet$selectedEntryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedEntryIdIndex, rowIndex, realmGet$selectedEntryId, false);
        }
        String realmGet$selectedExitId = ((du) object).getSelectedExitId();
        if (realmGet$selectedExitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedExitIdIndex, rowIndex, realmGet$selectedExitId, false);
        }
        // The last write is the boolean isLastViewed, which has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastViewedIndex, rowIndex, ((du) object).isLastViewed(), false);
        return rowIndex;
    }

    /**
     * Runs insert's per-object steps over an iterator, with the table, pointer and column info
     * fetched once before the loop; nothing is returned, so the cache is the only record of which
     * row each object went to.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ReminderEntry.class);
        long tableNativePtr = table.getNativePtr();
        TopicDayColumnInfo columnInfo = (TopicDayColumnInfo) realm.getSchema().getColumnInfo(ReminderEntry.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        ReminderEntry object = null;
        while (objects.hasNext()) {
            // Each element is cast to ReminderEntry, so any other RealmModel type in the iterator
            // throws ClassCastException.
            object = (ReminderEntry) objects.next();
            // Objects already in the cache, from earlier in this iterator or put there by the
            // caller, are skipped entirely, so a duplicate is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
                    // Managed objects of this realm are only recorded with their current row
                    // index, not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).l_().b().c());
                    continue;
                }
                String primaryKeyValue = ((du) object).getRealmId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // A null or unseen key gets a new row, as in insert.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((du) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((du) object).isConfirmed(), false);
                Date realmGet$date = ((du) object).getDate();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                }
                String realmGet$subtitle = ((du) object).getSubtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
                }
                String realmGet$selectedEntryId = ((du) object).getSelectedEntryId();
                if (realmGet$selectedEntryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectedEntryIdIndex, rowIndex, realmGet$selectedEntryId, false);
                }
                String realmGet$selectedExitId = ((du) object).getSelectedExitId();
                if (realmGet$selectedExitId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectedExitIdIndex, rowIndex, realmGet$selectedExitId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastViewedIndex, rowIndex, ((du) object).isLastViewed(), false);
            }
        }
    }

    /**
     * Differs from insert in two ways: a row with the same realmId is reused and overwritten, and
     * a null value is written as null through nativeSetNull instead of being skipped, so every
     * non-key column ends up matching the object. Example: a stored subtitle "a" with an incoming
     * null subtitle becomes null here, while insert would refuse the existing key.
     */
    public static long insertOrUpdate(Realm realm, ReminderEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy)object).l_().b().c();
        }
        Table table = realm.b(ReminderEntry.class);
        long tableNativePtr = table.getNativePtr();
        TopicDayColumnInfo columnInfo = (TopicDayColumnInfo) realm.getSchema().getColumnInfo(ReminderEntry.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((du) object).getRealmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // The found row index is reused with no existing-key call, so repeating this call with the
        // same object overwrites the same row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((du) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((du) object).isConfirmed(), false);
        // Each of the four nullable reads below has an else branch that clears the column, which
        // is what lets an update remove an old value.
        Date realmGet$date = ((du) object).getDate();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        String realmGet$subtitle = ((du) object).getSubtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
        }
        String realmGet$selectedEntryId = ((du) object).getSelectedEntryId();
        if (realmGet$selectedEntryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedEntryIdIndex, rowIndex, realmGet$selectedEntryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedEntryIdIndex, rowIndex, false);
        }
        String realmGet$selectedExitId = ((du) object).getSelectedExitId();
        if (realmGet$selectedExitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedExitIdIndex, rowIndex, realmGet$selectedExitId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedExitIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastViewedIndex, rowIndex, ((du) object).isLastViewed(), false);
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate's per-object steps to every element, with the same one-time lookups,
     * cache skipping, managed-object shortcut and casting rule as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ReminderEntry.class);
        long tableNativePtr = table.getNativePtr();
        TopicDayColumnInfo columnInfo = (TopicDayColumnInfo) realm.getSchema().getColumnInfo(ReminderEntry.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        ReminderEntry object = null;
        while (objects.hasNext()) {
            object = (ReminderEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy)object).l_().b().c());
                    continue;
                }
                String primaryKeyValue = ((du) object).getRealmId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // Only a missing key creates a row; a found one is overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((du) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((du) object).isConfirmed(), false);
                Date realmGet$date = ((du) object).getDate();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                String realmGet$subtitle = ((du) object).getSubtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
                }
                String realmGet$selectedEntryId = ((du) object).getSelectedEntryId();
                if (realmGet$selectedEntryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectedEntryIdIndex, rowIndex, realmGet$selectedEntryId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.selectedEntryIdIndex, rowIndex, false);
                }
                String realmGet$selectedExitId = ((du) object).getSelectedExitId();
                if (realmGet$selectedExitId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectedExitIdIndex, rowIndex, realmGet$selectedExitId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.selectedExitIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastViewedIndex, rowIndex, ((du) object).isLastViewed(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ReminderEntry from the stored values, sharing one copy per source object
     * through the cache, whose CacheData keeps the depth at which the copy was made in a and the
     * copy in b.
     */
    public static ReminderEntry createDetachedCopy(ReminderEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Any depth beyond maxDepth, or a null object, gives null; e.g. maxDepth 0 allows only
        // currentDepth 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ReminderEntry unmanagedObject;
        if (cachedObject == null) {
            // A plain ReminderEntry is created, not a dt, so the setters below are ReminderEntry's
            // own and setRealmId does not reach the proxy's primary-key check.
            unmanagedObject = new ReminderEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first made at the same or a smaller depth is returned as is; one made deeper
            // is refilled and its depth lowered, e.g. cached at 2 and reached again at 1, it is
            // refilled and stored as 1.
            if (currentDepth >= cachedObject.a) {
                return (ReminderEntry)cachedObject.b;
            }
            unmanagedObject = (ReminderEntry)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ((du) unmanagedObject).setRealmId(((du) realmObject).getRealmId());
        ((du) unmanagedObject).setDataSources(((du) realmObject).getDataSources());
        ((du) unmanagedObject).setConfirmed(((du) realmObject).isConfirmed());
        ((du) unmanagedObject).setDate(((du) realmObject).getDate());
        ((du) unmanagedObject).setSubtitle(((du) realmObject).getSubtitle());
        ((du) unmanagedObject).setSelectedEntryId(((du) realmObject).getSelectedEntryId());
        ((du) unmanagedObject).setSelectedExitId(((du) realmObject).getSelectedExitId());
        ((du) unmanagedObject).setLastViewed(((du) realmObject).isLastViewed());
        return unmanagedObject;
    }

    /**
     * Overwrites the seven non-key fields of realmObject with newObject's values through the proxy
     * setters, leaving realmId as found, and returns realmObject itself; a null date in newObject
     * makes setDate throw partway through.
     */
    static ReminderEntry update(Realm realm, ReminderEntry realmObject, ReminderEntry newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((du) realmObject).setDataSources(((du) newObject).getDataSources());
        ((du) realmObject).setConfirmed(((du) newObject).isConfirmed());
        ((du) realmObject).setDate(((du) newObject).getDate());
        ((du) realmObject).setSubtitle(((du) newObject).getSubtitle());
        ((du) realmObject).setSelectedEntryId(((du) newObject).getSelectedEntryId());
        ((du) realmObject).setSelectedExitId(((du) newObject).getSelectedExitId());
        ((du) realmObject).setLastViewed(((du) newObject).isLastViewed());
        return realmObject;
    }

    /**
     * An invalid object gives only "Invalid object" and no getter is called; a valid one gives
     * e.g. TopicDay =
     * proxy[{realmId:r1},{dataSources:2},{confirmed:true},{date:...},{subtitle:null},...,{isLastViewed:false}],
     * with null strings shown as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TopicDay = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(getRealmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(getDataSources());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(isConfirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedEntryId:");
        stringBuilder.append(getSelectedEntryId() != null ? getSelectedEntryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedExitId:");
        stringBuilder.append(getSelectedExitId() != null ? getSelectedExitId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLastViewed:");
        stringBuilder.append(isLastViewed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null before n_() has assigned proxyState.
     */
    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    /**
     * Mixes realm i(), table name h() and row c() with the 17 and 31 scheme; with both names null
     * and row 5 the result is 31*(31*(31*17))+5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XOR of its halves, e.g. row 4294967299 gives
        // 4294967299 ^ 1 = 4294967298, whose low 32 bits are 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both are exactly dt and agree on realm i(), table name h() and
     * row c(), the same three values hashCode mixes, so equal proxies hash alike; a plain
     * ReminderEntry never equals a dt because of the getClass check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        dt aReminderEntry = (dt)o;

        String path = proxyState.a().i();
        String otherPath = aReminderEntry.proxyState.a().i();
        // Null-aware check: two null paths match, while a null and a non-null path do not; the
        // table name below is compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aReminderEntry.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared as long values, so the same row in the same table and realm is
        // required.
        if (proxyState.b().c() != aReminderEntry.proxyState.b().c()) return false;

        return true;
    }

}
