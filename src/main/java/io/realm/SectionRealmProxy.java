/*
 * Maps the Section model onto a Realm table: the nested a_2 holds the column index of each of its
 * seven fields, and each getter or setter reads or writes the current row at that index. A proxy
 * starts with no state; n_() fills columnInfo and proxyState from the per-thread context in
 * BaseRealm.f, which copyOrUpdate sets around its new SectionRealmProxy(). copyOrUpdate does one
 * of three things: it returns the object itself or a cached proxy, it overwrites an existing row
 * through a(Realm, Section, Section, Map), or it creates a row through b(Realm, Section, boolean,
 * Map). insert and insertOrUpdate write fields straight through the native table instead, keyed by
 * the same realmId. createDetachedCopy goes the other way, into plain Section objects, down to a
 * depth limit.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.content.Section;
import de.elmenex.messeapp.core.realm.content.SectionPart;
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

/**
 * Stands in for a managed Section: each accessor override reads or writes the row held in
 * proxyState rather than inherited fields, so an instance works only after n_() has set columnInfo
 * and proxyState.
 */
public class SectionRealmProxy extends Section implements RealmObjectProxy, be {

    /**
     * Column indexes for the seven Section fields, keyed by the same names createSchemaInfo
     * registers; every accessor and every insert method passes these values to the row or the
     * native table, so they must match the live schema.
     */
    static final class a_2 extends ColumnInfo {

        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long titleIndex;
        long parentDetailPageIndex;
        long positionIndex;
        long sectionPartsIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The count of 7 matches the seven index fields assigned below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Section");
            this.realmIdIndex = a("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = a("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = a("confirmed", "confirmed", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.parentDetailPageIndex = a("parentDetailPage", "parentDetailPage", objectSchemaInfo);
            this.positionIndex = a("position", "position", objectSchemaInfo);
            this.sectionPartsIndex = a("sectionParts", "sectionParts", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.titleIndex = src.titleIndex;
            dst.parentDetailPageIndex = src.parentDetailPageIndex;
            dst.positionIndex = src.positionIndex;
            dst.sectionPartsIndex = src.sectionPartsIndex;
        }
    }

    /**
     * Built once when the class loads and returned by i(), so every caller shares this one
     * instance.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();

    /**
     * Null until n_() runs; the accessors dereference it without checks.
     */
    private a_2 columnInfo;
    /**
     * Set only by n_(); once it is set, later n_() calls leave it unchanged.
     */
    private ProxyState<Section> proxyState;
    /**
     * Created lazily by h() and then returned on every later call, so all callers share one
     * RealmList over the same OsList.
     */
    private RealmList<SectionPart> sectionPartsRealmList;

    SectionRealmProxy() {
        // proxyState is dereferenced here, so it must already be non-null when this body runs;
        // otherwise the constructor throws NullPointerException.
        proxyState.f();
    }

    @Override
    public void n_() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.f.get();
        this.columnInfo = (a_2) realmThreadState.c();
        this.proxyState = new ProxyState<Section>(this);
        proxyState.a(realmThreadState.a());
        proxyState.a(realmThreadState.b());
        proxyState.a(realmThreadState.d());
        proxyState.a(realmThreadState.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.realmIdIndex);
    }

    @Override
    public void a(String value) {
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int c() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    @Override
    public void a(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, (long) value);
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
            final Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, (boolean) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String e() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.titleIndex);
    }

    @Override
    public void b(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.titleIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.titleIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.titleIndex);
                return;
            }
            proxyState.b().a(columnInfo.titleIndex, value);
        }
    }

    @Override
    public DetailPage f() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.parentDetailPageIndex)) {
            return null;
        }
        return proxyState.a().a(DetailPage.class, proxyState.b().n(columnInfo.parentDetailPageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void a(DetailPage value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("parentDetailPage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.parentDetailPageIndex);
                return;
            }
            proxyState.a(value);

            // The link stores the target's row index, read from the target's own proxy state as
            // l_().b().c().
            row.b().b(columnInfo.parentDetailPageIndex, row.c(), ((RealmObjectProxy) value).l_().b().c(), true);
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.parentDetailPageIndex);
                return;
            }
            proxyState.a(value);
            proxyState.b().b(columnInfo.parentDetailPageIndex, ((RealmObjectProxy) value).l_().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int g() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.positionIndex);
    }

    @Override
    public void b(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.positionIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.positionIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<SectionPart> h() {
        proxyState.a().e();
        // use the cached value if available
        if (sectionPartsRealmList != null) {
            return sectionPartsRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.sectionPartsIndex);
            sectionPartsRealmList = new RealmList<SectionPart>(SectionPart.class, osList, proxyState.a());
            return sectionPartsRealmList;
        }
    }

    @Override
    public void a(RealmList<SectionPart> value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("sectionParts")) {
                return;
            }
            // A list that is already managed is used as given.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.a();
                RealmList<SectionPart> original = value;
                value = new RealmList<SectionPart>();
                for (SectionPart item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Here proxyState.a().e() runs on both paths before the list is touched.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.sectionPartsIndex);
        // Example: if the row holds 3 parts and value has 3, positions 0 to 2 are overwritten. If
        // value has 2, or is null, the list is cleared first, and a null value then leaves it
        // empty.
        if (value != null && value.size() == osList.c()) {
            // Same length: replace the elements in place instead of clearing the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SectionPart linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).l_().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SectionPart linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).l_().b().c());
            }
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // Registers the seven Section properties in the order a_2 reads them, under the same
        // names. realmId is the only one with true in its first two flags, and the two link
        // properties name their target tables, DetailPage and SectionPart.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Section", 7, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("parentDetailPage", RealmFieldType.OBJECT, "DetailPage");
        builder.a("position", RealmFieldType.INTEGER, false, false, true);
        builder.a("sectionParts", RealmFieldType.LIST, "SectionPart");
        return builder.a();
    }

    public static OsObjectSchemaInfo i() {
        return SCHEMA_INFO;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        // Builds fresh column info from the given schema on each call; nothing is cached.
        return new a_2(schemaInfo);
    }

    /**
     * Returns a managed Section for object. A proxy whose realm has a different c is rejected, and
     * one whose realm's i() equals this realm's is returned unchanged. Next the cache is checked,
     * and with update true the realmId is looked up. A hit wraps that row in a new proxy and
     * a(Realm, Section, Section, Map) overwrites its fields; a miss, or update false, goes to
     * b(Realm, Section, boolean, Map). Example: with update true and no row for the key, the
     * lookup gives -1, canUpdate turns false, and b creates the row.
     */
    public static Section copyOrUpdate(Realm realm, Section object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.l_().a() != null) {
                BaseRealm otherRealm = realmObjectProxy.l_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        // The context is fetched up front but used only when an existing row is found.
        final BaseRealm.RealmObjectContext threadState = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Section) cachedRealmObject;
        }

        Section realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(Section.class);
            long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(Section.class)).realmIdIndex;
            // Looks up the row by the String realmId of object; the code treats -1 as no match.
            long rowIndex = table.a(pkColumnIndex, ((be) object).b());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Fills the context that new SectionRealmProxy() reads. The finally block clears it even when
                    // construction throws, so no row or column info lingers for a later proxy.
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Section.class), false, Collections.<String>emptyList());
                    realmObject = new SectionRealmProxy();
                    // Cached before a() copies the fields, so any later copyOrUpdate of object
                    // with this cache returns this proxy instead of building another.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadState.f();
                }
            }
        }

        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's realmId and copies every other field onto its proxy.
     * A copy already cached for newObject is returned at once. Each link is resolved through the
     * cache first, so an object met twice in one copy maps to one managed object. Targets not in
     * the cache go to DetailPageRealmProxy or SectionPartRealmProxy copyOrUpdate with the same
     * update flag.
     */
    public static Section b(Realm realm, Section newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Section) realmObject;
        }

        Section realmObjectSource = (Section) newObject;

        Section realmObjectCopy = realm.a(Section.class, ((be) realmObjectSource).b(), false, Collections.<String>emptyList());
        // The copy is cached before its links are followed, so a nested call that reaches
        // newObject again through this cache finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        be realmObjectSourceProxy = (be) realmObjectSource;
        be realmObjectCopyProxy = (be) realmObjectCopy;

        realmObjectCopyProxy.a(realmObjectSourceProxy.c());
        realmObjectCopyProxy.a(realmObjectSourceProxy.d());
        realmObjectCopyProxy.b(realmObjectSourceProxy.e());

        DetailPage parentDetailPageObj = realmObjectSourceProxy.f();
        if (parentDetailPageObj == null) {
            realmObjectCopyProxy.a((DetailPage) null);
        } else {
            DetailPage cachedparentDetailPage = (DetailPage) cache.get(parentDetailPageObj);
            if (cachedparentDetailPage != null) {
                realmObjectCopyProxy.a(cachedparentDetailPage);
            } else {
                realmObjectCopyProxy.a(DetailPageRealmProxy.copyOrUpdate(realm, parentDetailPageObj, update, cache));
            }
        }

        realmObjectCopyProxy.b(realmObjectSourceProxy.g());

        // When the source list is null, the copy's list is left untouched. Otherwise it is cleared
        // and refilled in source order, repeats included.
        RealmList<SectionPart> speakersList = realmObjectSourceProxy.h();
        if (speakersList != null) {
            RealmList<SectionPart> speakersRealmList = realmObjectCopyProxy.h();
            speakersRealmList.clear();
            for (int i = 0; i < speakersList.size(); i++) {
                SectionPart item = speakersList.get(i);
                SectionPart cacheitem = (SectionPart) cache.get(item);
                if (cacheitem != null) {
                    speakersRealmList.add(cacheitem);
                } else {
                    speakersRealmList.add(SectionPartRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight through the native table and returns its row index. A proxy whose
     * realm's i() equals this realm's is not written; its own row index is returned. The row is
     * found by realmId, or created when the key is null or not found.
     */
    public static long insert(Realm realm, Section object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(Section.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Section.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        be sectionObject = (be) object;
        long rowIndex = -1L;
        Object primaryKeyValue = sectionObject.b();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Only a -1 result creates a row. A found row is kept after Table.a(primaryKeyValue) is
        // called, a call that insertOrUpdate does not make.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // Recorded before the links below are written, so a nested insert that meets object again
        // through this cache gets this row index instead of inserting it twice.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, sectionObject.c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, sectionObject.d(), false);
        String realmGet$title = sectionObject.e();
        // A null title or null parentDetailPage is not written, and sectionParts items are only
        // appended. insertOrUpdate(Realm, Section, Map) writes nulls and replaces the list instead.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }

        DetailPage parentDetailPageObj = sectionObject.f();
        if (parentDetailPageObj != null) {
            // A DetailPage already in the cache is linked by its recorded row index and is not
            // inserted again.
            Long cacheparentDetailPage = cache.get(parentDetailPageObj);
            if (cacheparentDetailPage == null) {
                cacheparentDetailPage = DetailPageRealmProxy.insert(realm, parentDetailPageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex, cacheparentDetailPage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, sectionObject.g(), false);

        RealmList<SectionPart> speakersList = sectionObject.h();
        if (speakersList != null) {
            // Each item is linked by its cached row index or by the index
            // SectionPartRealmProxy.insert returns, so an item repeated in the list becomes
            // repeated links to one row.
            OsList speakersOsList = new OsList(table.f(rowIndex), columnInfo.sectionPartsIndex);
            for (SectionPart speakersItem : speakersList) {
                Long cacheItemIndexspeakers = cache.get(speakersItem);
                if (cacheItemIndexspeakers == null) {
                    cacheItemIndexspeakers = SectionPartRealmProxy.insert(realm, speakersItem, cache);
                }
                speakersOsList.b(cacheItemIndexspeakers);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert(Realm, Section, Map). Objects already in the cache are skipped, so duplicates
     * in the iterator are written once. Proxies of a realm with the same i() only record their own
     * row index.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column info are read once for the whole batch. Every
        // element is cast to Section, so any other model type fails with ClassCastException.
        Table table = realm.b(Section.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Section.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Section object = null;
        while (objects.hasNext()) {
            object = (Section) objects.next();
            // An object already in the cache is skipped entirely, including one recorded by a
            // nested insert while an earlier element was written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                be sectionObject = (be) object;
                long rowIndex = -1L;
                Object primaryKeyValue = sectionObject.b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, sectionObject.c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, sectionObject.d(), false);
                String realmGet$title = sectionObject.e();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }

                DetailPage parentDetailPageObj = sectionObject.f();
                if (parentDetailPageObj != null) {
                    Long cacheparentDetailPage = cache.get(parentDetailPageObj);
                    if (cacheparentDetailPage == null) {
                        cacheparentDetailPage = DetailPageRealmProxy.insert(realm, parentDetailPageObj, cache);
                    }
                    // The link is written with table.b(...) here, where insert(Realm, Section,
                    // Map) uses Table.nativeSetLink.
                    table.b(columnInfo.parentDetailPageIndex, rowIndex, cacheparentDetailPage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, sectionObject.g(), false);

                RealmList<SectionPart> speakersList = sectionObject.h();
                if (speakersList != null) {
                    OsList speakersOsList = new OsList(table.f(rowIndex), columnInfo.sectionPartsIndex);
                    for (SectionPart speakersItem : speakersList) {
                        Long cacheItemIndexspeakers = cache.get(speakersItem);
                        if (cacheItemIndexspeakers == null) {
                            cacheItemIndexspeakers = SectionPartRealmProxy.insert(realm, speakersItem, cache);
                        }
                        speakersOsList.b(cacheItemIndexspeakers);
                    }
                }
            }
        }
    }

    /**
     * Works like insert(Realm, Section, Map), except that an existing row with the same realmId is
     * reused without the Table.a call and every column is overwritten. A null title is stored as
     * null, a null parentDetailPage nullifies the link, and sectionParts is replaced rather than
     * appended to.
     */
    public static long insertOrUpdate(Realm realm, Section object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(Section.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Section.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        be sectionObject = (be) object;
        long rowIndex = -1L;
        Object primaryKeyValue = sectionObject.b();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // A found row is updated in place; only -1 creates a row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, sectionObject.c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, sectionObject.d(), false);
        String realmGet$title = sectionObject.e();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }

        DetailPage parentDetailPageObj = sectionObject.f();
        if (parentDetailPageObj != null) {
            Long cacheparentDetailPage = cache.get(parentDetailPageObj);
            if (cacheparentDetailPage == null) {
                // Nested targets go through insertOrUpdate too, so a linked DetailPage with an
                // existing key is overwritten rather than inserted.
                cacheparentDetailPage = DetailPageRealmProxy.insertOrUpdate(realm, parentDetailPageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex, cacheparentDetailPage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, sectionObject.g(), false);

        // Example: if the stored list has 3 parts and object has 3, each position is reset to the
        // new row index. With 2 parts, or a null list, the stored list is cleared, then refilled
        // with the 2 or left empty.
        OsList speakersOsList = new OsList(table.f(rowIndex), columnInfo.sectionPartsIndex);
        RealmList<SectionPart> speakersList = sectionObject.h();
        if (speakersList != null && speakersList.size() == speakersOsList.c()) {
            // Same length: replace the elements in place instead of clearing the list.
            int objectCount = speakersList.size();
            for (int i = 0; i < objectCount; i++) {
                SectionPart speakersItem = speakersList.get(i);
                Long cacheItemIndexspeakers = cache.get(speakersItem);
                if (cacheItemIndexspeakers == null) {
                    cacheItemIndexspeakers = SectionPartRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                }
                speakersOsList.b(i, cacheItemIndexspeakers);
            }
        } else {
            speakersOsList.b();
            if (speakersList != null) {
                for (SectionPart speakersItem : speakersList) {
                    Long cacheItemIndexspeakers = cache.get(speakersItem);
                    if (cacheItemIndexspeakers == null) {
                        cacheItemIndexspeakers = SectionPartRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                    }
                    speakersOsList.b(cacheItemIndexspeakers);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate(Realm, Section, Map), with the same skipping of cached objects and same-realm
     * proxies as a(Realm, Iterator, Map).
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Handles each element by the rules of insertOrUpdate(Realm, Section, Map). The table
        // lookups are done once, and every element is cast to Section.
        Table table = realm.b(Section.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Section.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Section object = null;
        while (objects.hasNext()) {
            object = (Section) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                be sectionObject = (be) object;
                long rowIndex = -1L;
                Object primaryKeyValue = sectionObject.b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, sectionObject.c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, sectionObject.d(), false);
                String realmGet$title = sectionObject.e();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }

                DetailPage parentDetailPageObj = sectionObject.f();
                if (parentDetailPageObj != null) {
                    Long cacheparentDetailPage = cache.get(parentDetailPageObj);
                    if (cacheparentDetailPage == null) {
                        cacheparentDetailPage = DetailPageRealmProxy.insertOrUpdate(realm, parentDetailPageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex, cacheparentDetailPage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, sectionObject.g(), false);

                OsList speakersOsList = new OsList(table.f(rowIndex), columnInfo.sectionPartsIndex);
                RealmList<SectionPart> speakersList = sectionObject.h();
                if (speakersList != null && speakersList.size() == speakersOsList.c()) {
                    // Same length: replace the elements in place instead of clearing the list.
                    int objectCount = speakersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SectionPart speakersItem = speakersList.get(i);
                        Long cacheItemIndexspeakers = cache.get(speakersItem);
                        if (cacheItemIndexspeakers == null) {
                            cacheItemIndexspeakers = SectionPartRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                        }
                        speakersOsList.b(i, cacheItemIndexspeakers);
                    }
                } else {
                    speakersOsList.b();
                    if (speakersList != null) {
                        for (SectionPart speakersItem : speakersList) {
                            Long cacheItemIndexspeakers = cache.get(speakersItem);
                            if (cacheItemIndexspeakers == null) {
                                cacheItemIndexspeakers = SectionPartRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                            }
                            speakersOsList.b(cacheItemIndexspeakers);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Section from a managed one, following links up to maxDepth. Depth grows
     * by one per link, and a null input or a currentDepth above maxDepth gives null. The cache
     * maps each source object to its copy and the depth it was made at, so an object reached by
     * several paths yields one copy.
     */
    public static Section createDetachedCopy(Section realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Section unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Section();
            // The entry is stored before any field is copied, so a cycle that leads back to
            // realmObject gets this unfinished copy instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Section) cachedObject.b;
            } else {
                unmanagedObject = (Section) cachedObject.b;
                // Example: an object first copied at depth 2 and met again at depth 1 gives 1 < 2,
                // so the same object is refilled from depth 1 and its links can go one level
                // deeper than before.
                cachedObject.a = currentDepth;
            }
        }
        be unmanagedCopy = (be) unmanagedObject;
        be realmSource = (be) realmObject;
        // The copy is a new Section, not a SectionRealmProxy, and realmId is copied like every other field.
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());

        // Deep copy of title
        unmanagedCopy.b(realmSource.e());

        // Deep copy of parentDetailPage
        unmanagedCopy.a(DetailPageRealmProxy.createDetachedCopy(realmSource.f(), currentDepth + 1, maxDepth, cache));

        // Deep copy of position
        unmanagedCopy.b(realmSource.g());

        // Deep copy of sectionParts
        if (currentDepth == maxDepth) {
            // At maxDepth the list is passed as null rather than as an empty list.
            unmanagedCopy.a((RealmList<SectionPart>) null);
        } else {
            RealmList<SectionPart> managedlistValue = realmSource.h();
            RealmList<SectionPart> unmanagedlistValue = new RealmList<SectionPart>();
            unmanagedCopy.a(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            // The new list keeps the source order, and each item is copied one level deeper with
            // the shared cache.
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                SectionPart item = SectionPartRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed Section with newObject's fields, except realmId, which the
     * row already holds, and returns realmObject itself. Links are copied with update true
     * whatever flag copyOrUpdate received.
     */
    static Section a(Realm realm, Section realmObject, Section newObject, Map<RealmModel, RealmObjectProxy> cache) {
        be realmObjectTarget = (be) realmObject;
        be realmObjectSource = (be) newObject;
        realmObjectTarget.a(realmObjectSource.c());
        realmObjectTarget.a(realmObjectSource.d());
        realmObjectTarget.b(realmObjectSource.e());

        DetailPage parentDetailPageObj = realmObjectSource.f();
        if (parentDetailPageObj == null) {
            realmObjectTarget.a((DetailPage) null);
        } else {
            DetailPage cachedparentDetailPage = (DetailPage) cache.get(parentDetailPageObj);
            if (cachedparentDetailPage != null) {
                realmObjectTarget.a(cachedparentDetailPage);
            } else {
                realmObjectTarget.a(DetailPageRealmProxy.copyOrUpdate(realm, parentDetailPageObj, true, cache));
            }
        }
        realmObjectTarget.b(realmObjectSource.g());

        RealmList<SectionPart> speakersList = realmObjectSource.h();
        RealmList<SectionPart> speakersRealmList = realmObjectTarget.h();
        // Example: 3 stored parts and 3 new ones are set by position, while 3 stored and 4 new
        // clears the list and adds all 4. A null source list clears the stored list and leaves it
        // empty.
        if (speakersList != null && speakersList.size() == speakersRealmList.size()) {
            int objectCount = speakersList.size();
            for (int i = 0; i < objectCount; i++) {
                SectionPart speakersItem = speakersList.get(i);
                SectionPart cachespeakers = (SectionPart) cache.get(speakersItem);
                if (cachespeakers != null) {
                    speakersRealmList.set(i, cachespeakers);
                } else {
                    speakersRealmList.set(i, SectionPartRealmProxy.copyOrUpdate(realm, speakersItem, true, cache));
                }
            }
        } else {
            speakersRealmList.clear();
            if (speakersList != null) {
                for (int i = 0; i < speakersList.size(); i++) {
                    SectionPart speakersItem = speakersList.get(i);
                    SectionPart cachespeakers = (SectionPart) cache.get(speakersItem);
                    if (cachespeakers != null) {
                        speakersRealmList.add(cachespeakers);
                    } else {
                        speakersRealmList.add(SectionPartRealmProxy.copyOrUpdate(realm, speakersItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Section = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentDetailPage:");
        stringBuilder.append(f() != null ? "DetailPage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionParts:");
        stringBuilder.append("RealmList<SectionPart>[").append(h().size()).append("]");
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
        // The exact-class check means a plain Section never equals a SectionRealmProxy, even with the same field
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        SectionRealmProxy aSection = (SectionRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aSection.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aSection.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aSection.proxyState.b().c()) return false;

        return true;
    }

}
