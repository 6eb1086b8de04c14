/*
 * Maps Edge objects onto a seven-column Realm table. Getters and setters read and write the
 * current row through proxyState, using the column indices held in EdgeColumnInfo. Static helpers
 * copy, insert, update or detach whole Edge graphs. The source and target columns link to Node
 * rows, so every copy and insert path recurses into NodeRealmProxy and passes the same cache
 * along, which keeps one object from being processed twice. A lookup on the realmId primary key
 * decides whether an existing row is reused or a new one is created.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.Node;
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

@SuppressWarnings("all")
public class EdgeRealmProxy extends Edge
    implements RealmObjectProxy, EdgeRealmProxyInterface {

    /**
     * Holds the table column index of each of the seven Edge fields, resolved once by name against
     * the "Edge" object schema; every accessor and static helper below addresses columns only
     * through these indices.
     */
    static final class EdgeColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long sourceIndex;
        long targetIndex;
        long weightIndex;
        long typeStringIndex;

        EdgeColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of seven matches the seven addColumnDetails calls below and the seven
            // persisted properties declared in createExpectedObjectSchema; adding a field means
            // changing all three places.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Edge");
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.sourceIndex = addColumnDetails("source", "source", objectSchemaInfo);
            this.targetIndex = addColumnDetails("target", "target", objectSchemaInfo);
            this.weightIndex = addColumnDetails("weight", "weight", objectSchemaInfo);
            this.typeStringIndex = addColumnDetails("typeString", "typeString", objectSchemaInfo);
        }

        /**
         * Copies all seven indices from one column info to another of the same type; a field added
         * to this class but left out here would keep a stale index after a copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EdgeColumnInfo src = (EdgeColumnInfo) rawSrc;
            final EdgeColumnInfo dst = (EdgeColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.sourceIndex = src.sourceIndex;
            dst.targetIndex = src.targetIndex;
            dst.weightIndex = src.weightIndex;
            dst.typeStringIndex = src.typeStringIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a check, so an accessor called before injection fails with a
     * NullPointerException.
     */
    private EdgeColumnInfo columnInfo;
    private ProxyState<Edge> proxyState;

    EdgeRealmProxy() {
        proxyState.f();
    }

    /**
     * Runs once per proxy: the early return keeps a second call from replacing the existing state.
     * It pulls the column info and four values from the per-thread context in BaseRealm.f, which
     * copyOrUpdate fills through threadState.set just before it constructs a proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.f.get();
        columnInfo = (EdgeColumnInfo) threadState.getColumnInfo();
        proxyState = new ProxyState<Edge>(this);
        proxyState.a(threadState.a());
        proxyState.a(threadState.b());
        proxyState.a(threadState.d());
        proxyState.a(threadState.e());
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchema, so
     * every caller sees the same schema object.
     */
    @SuppressWarnings("unused")
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

    /**
     * Each getter calls proxyState.a().e() before touching the row, then reads the column at the
     * index held in columnInfo; the other getters follow the same pattern.
     */
    @Override
    public String realmGet$realmId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.realmIdIndex);
    }

    /**
     * No branch stores the value. When proxyState.e() is true the call returns without writing;
     * otherwise it throws. Because of this, copy passes realmId in when it creates the row instead
     * of setting it afterwards.
     */
    @Override
    public void realmSet$realmId(String value) {
        if (!proxyState.e()) {
            // Primary key fields can not be changed once the object is persisted
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$dataSources() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    /**
     * Setters take one of two paths chosen by proxyState.e(). In the first, nothing is written
     * while proxyState.c() is false, and otherwise the value goes through the row's table with the
     * row key c(). In the second, proxyState.a().e() runs first and the value is written straight
     * to the row. The other scalar setters repeat this shape.
     */
    @Override
    public void realmSet$dataSources(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        }
    }

    @Override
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
            final Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        }
    }

    /**
     * A null check on the link column comes first, so an unset link yields null rather than an
     * object for a nonexistent row; otherwise a Node proxy is built from the linked row key
     * without any excluded fields.
     */
    @Override
    public Node realmGet$source() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.sourceIndex)) {
            return null;
        }
        return proxyState.a().a(Node.class, proxyState.b().n(columnInfo.sourceIndex), false, Collections.<String>emptyList());
    }

    /**
     * A link can be stored only as the row key of a persisted Node. So this setter persists an
     * unmanaged value before linking it, clears the column for null, and otherwise stores the
     * value's row key. The setter for target is identical apart from the column and field name.
     */
    @Override
    public void realmSet$source(Node value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // Fields excluded during construction are not set here.
            if (proxyState.d().contains("source")) {
                return;
            }
            // An unmanaged Node has no row key to link to, so copyToRealm persists it first and
            // the returned copy replaces value for the rest of the method.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.b();
            // Null clears the link instead of failing; the return skips the proxyState.a(value)
            // check that follows, which needs an object.
            if (value == null) {
                row.o(columnInfo.sourceIndex);
                return;
            }
            // proxyState.a(value) runs before the value is cast to RealmObjectProxy and its row
            // key is read.
            proxyState.a(value);
            row.b().b(columnInfo.sourceIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.sourceIndex);
                return;
            }
            proxyState.a(value);
            proxyState.b().b(columnInfo.sourceIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
        }
    }

    @Override
    public Node realmGet$target() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.targetIndex)) {
            return null;
        }
        return proxyState.a().a(Node.class, proxyState.b().n(columnInfo.targetIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$source, but on the target column; the exclusion check looks for the
     * name "target".
     */
    @Override
    public void realmSet$target(Node value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // Fields excluded during construction are not set here.
            if (proxyState.d().contains("target")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.targetIndex);
                return;
            }
            proxyState.a(value);
            row.b().b(columnInfo.targetIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.targetIndex);
                return;
            }
            proxyState.a(value);
            proxyState.b().b(columnInfo.targetIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
        }
    }

    @Override
    public double realmGet$weight() {
        proxyState.a().e();
        return (double) proxyState.b().j(columnInfo.weightIndex);
    }

    @Override
    public void realmSet$weight(double value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.weightIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.weightIndex, value);
        }
    }

    @Override
    public String realmGet$typeString() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.typeStringIndex);
    }

    /**
     * Null is rejected on both paths before any write, matching the required flag declared for
     * typeString in createExpectedObjectSchema; an empty string is accepted.
     */
    @Override
    public void realmSet$typeString(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
            }
            row.b().a(columnInfo.typeStringIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
            }
            proxyState.b().a(columnInfo.typeStringIndex, value);
        }
    }

    /**
     * Declares the schema this proxy expects: seven persisted properties and no computed ones,
     * matching the 7 and 0 passed to the Builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Edge", 7, 0);
        // Per the Realm builder's argument order these flags are primary key, indexed and
        // required, so realmId is all three and each later scalar field is required but neither
        // key nor index.
        builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("source", RealmFieldType.OBJECT, "Node");
        builder.addPersistedLinkProperty("target", RealmFieldType.OBJECT, "Node");
        builder.addPersistedProperty("weight", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("typeString", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return schemaInfo;
    }

    public static EdgeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EdgeColumnInfo(schemaInfo);
    }

    /**
     * Returns an object bound to realm for the given Edge. A proxy already bound to this realm
     * comes back unchanged, and an object already handled in this call tree comes back from the
     * cache. With update set and a row already holding the same realmId, that row is overwritten
     * through update; in every other case the object is copied into a new row through copy.
     */
    public static Edge copyOrUpdate(Realm realm, Edge object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().a();
                // The c values of the two realms must match, or the copy is refused; the exception
                // text ties the check to objects from other threads.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal i() values mean the object already belongs to this same realm, so nothing
                // needs copying.
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.f.get();
        // The cache maps source objects to their managed counterparts, so a graph where one Edge
        // is reachable twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Edge) cachedRealmObject;
        }
        Edge realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and is lowered to false when no row has this
        // realmId, so the final choice between update and copy takes both conditions into account.
        if (canUpdate) {
            Table table = realm.b(Edge.class);
            final long pkColumnInfo = ((EdgeColumnInfo) realm.getSchema().getColumnInfo(Edge.class)).realmIdIndex;
            long rowIndex = table.a(pkColumnInfo, ((EdgeRealmProxyInterface) object).realmGet$realmId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The thread context is filled just before new EdgeRealmProxy() so the new proxy
                // picks up this row and column info when it is injected.
                try {
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Edge.class), false, Collections.<String> emptyList());
                    realmObject = new EdgeRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // threadState.f() runs in finally, so it happens even when constructing the
                    // proxy throws.
                    threadState.f();
                }
            }
        }
        // Example: update is true but the realmId lookup returns NO_MATCH, so canUpdate is false
        // and the object goes through copy, which creates the row.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's realmId, then copies every other field across,
     * recursing into NodeRealmProxy for links that are not already cached; the update flag is
     * passed down unchanged to those nested copies.
     */
    public static Edge copy(Realm realm, Edge newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (Edge) realmObject;
        }

        EdgeRealmProxyInterface realmSource = (EdgeRealmProxyInterface) newObject;

        // The primary key is given at creation because realmSet$realmId never stores a value,
        // which is why realmId is missing from the field copies below.
        Edge realmTarget = realm.a(Edge.class, realmSource.realmGet$realmId(), false, Collections.<String>emptyList());
        // The new row is cached before the links are copied, so a Node whose own links lead back
        // to this Edge finds this object instead of starting a second copy.
        cache.put(newObject, (RealmObjectProxy) realmTarget);

        EdgeRealmProxyInterface realmTargetRealmMapItem = (EdgeRealmProxyInterface) realmTarget;

        realmTargetRealmMapItem.realmSet$dataSources(realmSource.realmGet$dataSources());
        realmTargetRealmMapItem.realmSet$confirmed(realmSource.realmGet$confirmed());

        // A cached Node is reused as is; only uncached ones are copied, so a Node shared by source
        // and target is copied once.
        Node iconObj = realmSource.realmGet$source();
        if (iconObj == null) {
            realmTargetRealmMapItem.realmSet$source(null);
        } else {
            Node cachedicon = (Node) cache.get(iconObj);
            if (cachedicon != null) {
                realmTargetRealmMapItem.realmSet$source(cachedicon);
            } else {
                realmTargetRealmMapItem.realmSet$source(NodeRealmProxy.a(realm, iconObj, update, cache));
            }

        }

        Node thumbnailObj = realmSource.realmGet$target();
        if (thumbnailObj == null) {
            realmTargetRealmMapItem.realmSet$target(null);
        } else {
            Node cachedthumbnail = (Node) cache.get(thumbnailObj);
            if (cachedthumbnail != null) {
                realmTargetRealmMapItem.realmSet$target(cachedthumbnail);
            } else {
                realmTargetRealmMapItem.realmSet$target(NodeRealmProxy.a(realm, thumbnailObj, update, cache));
            }

        }
        // typeString is copied last and throws if the source holds null, after the earlier fields
        // and links have already been written.
        realmTargetRealmMapItem.realmSet$weight(realmSource.realmGet$weight());
        realmTargetRealmMapItem.realmSet$typeString(realmSource.realmGet$typeString());
        return realmTarget;
    }

    /**
     * Writes the object straight into the table through native calls, without building a proxy,
     * and returns the row key used. Unlike insertOrUpdate, null links and a null typeString are
     * left untouched rather than cleared.
     */
    public static long insert(Realm realm, Edge object, Map<RealmModel, Long> cache) {
        // An object already bound to this realm is not written again; its existing row key is
        // returned as is.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(Edge.class);
        long tableNativePtr = table.getNativePtr();
        EdgeColumnInfo columnInfo = (EdgeColumnInfo) realm.getSchema().getColumnInfo(Edge.class);
        long pkColumnInfo = columnInfo.realmIdIndex;
        EdgeRealmProxyInterface realmMapItemObject = (EdgeRealmProxyInterface) object;
        String primaryKeyValue = realmMapItemObject.realmGet$realmId();
        long rowIndex = Table.NO_MATCH;
        // A null primary key skips the lookup, leaving rowIndex at NO_MATCH, so a row is created
        // with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnInfo, primaryKeyValue);
        }
        // When no row has this key, createRowWithPrimaryKey makes one; when a row exists, the key
        // is handed to Table.a and the fields are then written to the found row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnInfo, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Caching the row key before the links are written lets a nested Node insert that reaches
        // this Edge again reuse the row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, realmMapItemObject.realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, realmMapItemObject.realmGet$confirmed(), false);

        // A Node already in the cache supplies its stored row key; otherwise NodeRealmProxy.a
        // inserts it and returns the key to link to.
        Node iconObj = realmMapItemObject.realmGet$source();
        if (iconObj != null) {
            Long cacheiconObj = cache.get(iconObj);
            if (cacheiconObj == null) {
                cacheiconObj = NodeRealmProxy.a(realm, iconObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceIndex, rowIndex, cacheiconObj, false);
        }

        Node thumbnailObj = realmMapItemObject.realmGet$target();
        if (thumbnailObj != null) {
            Long cachethumbnailObj = cache.get(thumbnailObj);
            if (cachethumbnailObj == null) {
                cachethumbnailObj = NodeRealmProxy.a(realm, thumbnailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.targetIndex, rowIndex, cachethumbnailObj, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.weightIndex, rowIndex, realmMapItemObject.realmGet$weight(), false);

        // A null typeString is skipped here, so a newly created row keeps whatever the table put
        // in that column when the row was made.
        String realmGetterResultTypeString = realmMapItemObject.realmGet$typeString();
        if (realmGetterResultTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGetterResultTypeString, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: it resolves the table, native pointer and column info once and reuses
     * them for every object. Objects already in the cache are skipped entirely.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Edge.class);
        long tableNativePtr = table.getNativePtr();
        EdgeColumnInfo columnInfo = (EdgeColumnInfo) realm.getSchema().getColumnInfo(Edge.class);
        long pkColumnInfo = columnInfo.realmIdIndex;
        Edge object = null;
        while (objects.hasNext()) {
            object = (Edge) objects.next();
            // The cache may already hold this object from an earlier nested insert in the same
            // batch, so the check comes before any row lookup.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already bound to this realm is only recorded with its row key; it is not
            // rewritten.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                continue;
            }

            EdgeRealmProxyInterface realmMapItemObject = (EdgeRealmProxyInterface) object;
            String primaryKeyValue = realmMapItemObject.realmGet$realmId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnInfo, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnInfo, primaryKeyValue);
            } else {
                Table.a((Object) primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, realmMapItemObject.realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, realmMapItemObject.realmGet$confirmed(), false);

            Node iconObj = realmMapItemObject.realmGet$source();
            if (iconObj != null) {
                Long cacheiconObj = cache.get(iconObj);
                if (cacheiconObj == null) {
                    cacheiconObj = NodeRealmProxy.a(realm, iconObj, cache);
                }
                table.b(columnInfo.sourceIndex, rowIndex, cacheiconObj, false);
            }

            Node thumbnailObj = realmMapItemObject.realmGet$target();
            if (thumbnailObj != null) {
                Long cachethumbnailObj = cache.get(thumbnailObj);
                if (cachethumbnailObj == null) {
                    cachethumbnailObj = NodeRealmProxy.a(realm, thumbnailObj, cache);
                }
                table.b(columnInfo.targetIndex, rowIndex, cachethumbnailObj, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.weightIndex, rowIndex, realmMapItemObject.realmGet$weight(), false);

            String realmGetterResultTypeString = realmMapItemObject.realmGet$typeString();
            if (realmGetterResultTypeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGetterResultTypeString, false);
            }
        }
    }

    /**
     * Like insert, but it always writes every column: an existing row with the same realmId is
     * reused silently, and null links or a null typeString are written as nulls. This way a reused
     * row keeps no values from before the call.
     */
    public static long insertOrUpdate(Realm realm, Edge object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(Edge.class);
        long tableNativePtr = table.getNativePtr();
        EdgeColumnInfo columnInfo = (EdgeColumnInfo) realm.getSchema().getColumnInfo(Edge.class);
        long pkColumnInfo = columnInfo.realmIdIndex;
        EdgeRealmProxyInterface realmMapItemObject = (EdgeRealmProxyInterface) object;
        String primaryKeyValue = realmMapItemObject.realmGet$realmId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnInfo, primaryKeyValue);
        }
        // A missing row is created; an existing one is simply reused, with no call to Table.a as
        // insert makes.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnInfo, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, realmMapItemObject.realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, realmMapItemObject.realmGet$confirmed(), false);

        Node iconObj = realmMapItemObject.realmGet$source();
        if (iconObj != null) {
            Long cacheiconObj = cache.get(iconObj);
            if (cacheiconObj == null) {
                cacheiconObj = NodeRealmProxy.b(realm, iconObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceIndex, rowIndex, cacheiconObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sourceIndex, rowIndex);
        }

        Node thumbnailObj = realmMapItemObject.realmGet$target();
        if (thumbnailObj != null) {
            Long cachethumbnailObj = cache.get(thumbnailObj);
            if (cachethumbnailObj == null) {
                cachethumbnailObj = NodeRealmProxy.b(realm, thumbnailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.targetIndex, rowIndex, cachethumbnailObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.targetIndex, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.weightIndex, rowIndex, realmMapItemObject.realmGet$weight(), false);

        String realmGetterResultTypeString = realmMapItemObject.realmGet$typeString();
        if (realmGetterResultTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGetterResultTypeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeStringIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skips as insertAll and the same full overwrite
     * of each column, including nulls, for every object it writes.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Edge.class);
        long tableNativePtr = table.getNativePtr();
        EdgeColumnInfo columnInfo = (EdgeColumnInfo) realm.getSchema().getColumnInfo(Edge.class);
        long pkColumnInfo = columnInfo.realmIdIndex;
        Edge object = null;
        while (objects.hasNext()) {
            object = (Edge) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                continue;
            }

            EdgeRealmProxyInterface realmMapItemObject = (EdgeRealmProxyInterface) object;
            String primaryKeyValue = realmMapItemObject.realmGet$realmId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnInfo, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnInfo, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, realmMapItemObject.realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, realmMapItemObject.realmGet$confirmed(), false);

            Node iconObj = realmMapItemObject.realmGet$source();
            if (iconObj != null) {
                Long cacheiconObj = cache.get(iconObj);
                if (cacheiconObj == null) {
                    cacheiconObj = NodeRealmProxy.b(realm, iconObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sourceIndex, rowIndex, cacheiconObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sourceIndex, rowIndex);
            }

            Node thumbnailObj = realmMapItemObject.realmGet$target();
            if (thumbnailObj != null) {
                Long cachethumbnailObj = cache.get(thumbnailObj);
                if (cachethumbnailObj == null) {
                    cachethumbnailObj = NodeRealmProxy.b(realm, thumbnailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.targetIndex, rowIndex, cachethumbnailObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.targetIndex, rowIndex);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.weightIndex, rowIndex, realmMapItemObject.realmGet$weight(), false);

            String realmGetterResultTypeString = realmMapItemObject.realmGet$typeString();
            if (realmGetterResultTypeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGetterResultTypeString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeStringIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Edge, following links down to maxDepth and returning
     * null beyond it. The cache pairs each copied object with the depth at which it was copied.
     * Example: with maxDepth 1, the Edge copied at depth 0 has its source and target copied at
     * depth 1, while their own links at depth 2 come back null.
     */
    public static Edge createDetachedCopy(Edge realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Edge standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Edge();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A revisit at the same or a deeper depth returns the copy already made. A revisit at
            // a shallower depth reuses the same object but records the smaller depth and copies
            // the fields again, so its links get more depth to work with.
            if (currentDepth >= cachedObject.a) {
                return (Edge) cachedObject.b;
            }
            standaloneObject = (Edge) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        EdgeRealmProxyInterface standaloneRealmMapItem = (EdgeRealmProxyInterface) standaloneObject;
        EdgeRealmProxyInterface realmSource = (EdgeRealmProxyInterface) realmObject;

        // This is the plain Edge created above, not a proxy, so the value is set directly instead
        // of being rejected.
        standaloneRealmMapItem.realmSet$realmId(realmSource.realmGet$realmId());

        standaloneRealmMapItem.realmSet$dataSources(realmSource.realmGet$dataSources());
        standaloneRealmMapItem.realmSet$confirmed(realmSource.realmGet$confirmed());

        // Links are copied one level deeper; at maxDepth the nested call returns null, so the
        // detached copy has no link there.
        standaloneRealmMapItem.realmSet$source(NodeRealmProxy.a(realmSource.realmGet$source(), currentDepth + 1, maxDepth, cache));
        standaloneRealmMapItem.realmSet$target(NodeRealmProxy.a(realmSource.realmGet$target(), currentDepth + 1, maxDepth, cache));
        standaloneRealmMapItem.realmSet$weight(realmSource.realmGet$weight());
        standaloneRealmMapItem.realmSet$typeString(realmSource.realmGet$typeString());
        return standaloneObject;
    }

    /**
     * Overwrites every field except realmId on an existing managed Edge with the values from
     * newObject. Links not yet in the cache go through NodeRealmProxy.a with update set to true,
     * so linked Nodes are updated as well.
     */
    static Edge update(Realm realm, Edge realmObject, Edge newObject, Map<RealmModel, RealmObjectProxy> cache) {
        EdgeRealmProxyInterface realmTargetRealmMapItem = (EdgeRealmProxyInterface)realmObject;

        EdgeRealmProxyInterface realmSource = (EdgeRealmProxyInterface)newObject;

        realmTargetRealmMapItem.realmSet$dataSources(realmSource.realmGet$dataSources());
        realmTargetRealmMapItem.realmSet$confirmed(realmSource.realmGet$confirmed());

        Node iconObj = realmSource.realmGet$source();
        if (iconObj == null) {
            realmTargetRealmMapItem.realmSet$source(null);
        } else {
            Node cachedicon = (Node) cache.get(iconObj);
            if (cachedicon != null) {
                realmTargetRealmMapItem.realmSet$source(cachedicon);
            } else {
                realmTargetRealmMapItem.realmSet$source(NodeRealmProxy.a(realm, iconObj, true, cache));
            }
        }

        Node thumbnailObj = realmSource.realmGet$target();
        if (thumbnailObj == null) {
            realmTargetRealmMapItem.realmSet$target(null);
        } else {
            Node cachedthumbnail = (Node) cache.get(thumbnailObj);
            if (cachedthumbnail != null) {
                realmTargetRealmMapItem.realmSet$target(cachedthumbnail);
            } else {
                realmTargetRealmMapItem.realmSet$target(NodeRealmProxy.a(realm, thumbnailObj, true, cache));
            }
        }
        realmTargetRealmMapItem.realmSet$weight(realmSource.realmGet$weight());
        realmTargetRealmMapItem.realmSet$typeString(realmSource.realmGet$typeString());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines three values read through proxyState with the 17 and 31 multipliers. Example: with
     * both strings null and row key 5, the result goes 17, then 527, then 16337, then 31 × 16337 +
     * 5 = 506452.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The shift and xor fold the high 32 bits into the low ones before the int cast. Example:
        // 2^32 + 3 xor 1 gives 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
