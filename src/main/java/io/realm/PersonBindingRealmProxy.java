/*
 * Maps PersonBinding objects onto rows of a Realm table with five stored columns (realmId,
 * dataSources, confirmed, person, personFunction) and four backlink views. The static methods
 * build the table's schema and copy unmanaged object graphs into a Realm through copyOrUpdate,
 * copy and update. They also write objects straight to native table cells through insert,
 * insertOrUpdate and their list forms, and build unmanaged snapshots through createDetachedCopy.
 * Each of these follows the person and personFunction links into PersonRealmProxy and
 * PersonFunctionRealmProxy, passing one identity cache map along so that an object reached twice
 * is handled once. Instance accessors read and write the bound row through proxyState, using
 * column indexes held in columnInfo, which n_ fills from the context returned by
 * BaseRealm.f.get().
 */
package io.realm;

import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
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
 * Subclasses PersonBinding so that the ScheduleRealmInterface accessors read and write the bound
 * row instead of Java fields. getSubtitle maps to realmId, getSortIndex to dataSources, isActive
 * to confirmed, getVenue to person and getRoom to personFunction. The four RealmResults getters
 * return the backlinks.
 */
public class PersonBindingRealmProxy extends PersonBinding
    implements RealmObjectProxy, ScheduleRealmInterface {

    /**
     * Holds the index of each stored column in the PersonBinding table, looked up by name from the
     * schema, so accessors address cells by index; super(5) sizes it for the five stored columns
     * added in the constructor.
     */
    static final class PersonBindingColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        /**
         * person and personFunction are link columns whose cells point at rows of the Person and
         * PersonFunction tables.
         */
        long personIndex;
        long personFunctionIndex;

        PersonBindingColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PersonBinding");
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.personIndex = addColumnDetails("person", "person", objectSchemaInfo);
            this.personFunctionIndex = addColumnDetails("personFunction", "personFunction", objectSchemaInfo);
            // Backlinks are not stored columns: each one names a class whose personBindings field
            // points here, so the Event, NewsItem, EventDate and Exhibitor objects that list this
            // binding can be reached from it.
            addBacklinkDetails(schemaInfo, "events", "Event", "personBindings");
            addBacklinkDetails(schemaInfo, "newsItems", "NewsItem", "personBindings");
            addBacklinkDetails(schemaInfo, "eventDates", "EventDate", "personBindings");
            addBacklinkDetails(schemaInfo, "exhibitors", "Exhibitor", "personBindings");
        }

        /**
         * Copies the five indexes from src to dst; both arguments must be PersonBindingColumnInfo
         * instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final PersonBindingColumnInfo rawSrc = (PersonBindingColumnInfo) src;
            final PersonBindingColumnInfo rawDst = (PersonBindingColumnInfo) dst;
            rawDst.realmIdIndex = rawSrc.realmIdIndex;
            rawDst.dataSourcesIndex = rawSrc.dataSourcesIndex;
            rawDst.confirmedIndex = rawSrc.confirmedIndex;
            rawDst.personIndex = rawSrc.personIndex;
            rawDst.personFunctionIndex = rawSrc.personFunctionIndex;
        }
    }

    /**
     * columnInfo and proxyState stay null until n_ runs, and every accessor below dereferences
     * proxyState.
     */
    private PersonBindingColumnInfo columnInfo;
    private ProxyState<PersonBinding> proxyState;
    /**
     * Each backlink result is created by its getter on the first call and then returned unchanged
     * on later calls.
     */
    private RealmResults<Event> events;
    private RealmResults<NewsItem> newsItems;
    private RealmResults<EventDate> eventDates;
    private RealmResults<ExhibitorRealmObject> exhibitors;

    PersonBindingRealmProxy() {
        proxyState.f();
    }

    /**
     * The null check on proxyState makes every call after the first a no-op. The column info and
     * the four values handed to the new ProxyState are whatever the BaseRealm.f context holds at
     * the moment of the call, which is why copyOrUpdate sets that context just before building a
     * proxy.
     */
    @Override
    public void n_() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (PersonBindingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PersonBinding>(this);
        proxyState.a( context.a() );
        proxyState.a( context.b() );
        proxyState.a( context.d() );
        proxyState.a( context.e() );
    }

    /**
     * Returns the realmId primary-key string of the bound row; copyOrUpdate, copy and the insert
     * methods use it as the lookup key.
     */
    @Override
    public String getSubtitle() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.realmIdIndex);
    }

    /**
     * realmId is the primary key, so this setter never writes: outside the proxyState.e() branch
     * it always throws RealmException, and the value argument is ignored on both paths.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.e()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.a().e();
        // Primary Key
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * Reads the dataSources INTEGER column; the (int) cast keeps only the low 32 bits, so a stored
     * 4294967297 (2^32 + 1) is returned as 1.
     */
    @Override
    public int getSortIndex() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    /**
     * There are two write paths. When proxyState.e() holds, nothing is written if proxyState.c()
     * is false; otherwise the value goes through the row's table together with row.c() and a true
     * flag. In every other case it is written on the row directly. setActive follows the same
     * pattern for the confirmed column.
     */
    @Override
    public void setSortIndex(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.dataSourcesIndex, value);
    }

    @Override
    public boolean isActive() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.confirmedIndex);
    }

    @Override
    public void setActive(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.confirmedIndex, value);
    }

    /**
     * Returns null when the row's a() check on the person column holds; otherwise it builds a
     * Person from that cell's n() value through proxyState.a().a.
     */
    @Override
    public Person getVenue() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.personIndex)) {
            return null;
        }
        return proxyState.a().a(Person.class, proxyState.b().n(columnInfo.personIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the proxyState.e() branch the setter does nothing when proxyState.c() is false or
     * proxyState.d() contains "person". Otherwise an unmanaged value is first copied into this
     * Realm with copyToRealm, so the link only ever targets a managed row. A non-null value is
     * linked by its row number read through l_().b().c(), the same call hashCode uses; null goes
     * through row.o instead.
     */
    @Override
    public void setVenue(Person value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            if (!proxyState.d().contains("person")) {
                // Only validate object graph if the value is not going to be overwritten inside the setter.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.b();
                if (value == null) {
                    row.o(columnInfo.personIndex);
                } else {
                    proxyState.a((RealmModel) value);
                    row.b().b(columnInfo.personIndex, row.c(), ((RealmObjectProxy) value).l_().b().c(), true);
                }
            }
            return;
        }

        // On this path no copyToRealm is done: the value is passed to proxyState.a and then cast
        // to RealmObjectProxy, so it must already be a proxy object.
        proxyState.a().e();
        if (value == null) {
            proxyState.b().o(columnInfo.personIndex);
            return;
        }
        proxyState.a((RealmModel) value);
        proxyState.b().b(columnInfo.personIndex, ((RealmObjectProxy) value).l_().b().c());
    }

    @Override
    public PersonFunction getRoom() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.personFunctionIndex)) {
            return null;
        }
        return proxyState.a().a(PersonFunction.class, proxyState.b().n(columnInfo.personFunctionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same rules as setVenue, applied to the personFunction column and to the
     * "personFunction" entry of proxyState.d().
     */
    @Override
    public void setRoom(PersonFunction value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            if (!proxyState.d().contains("personFunction")) {
                // Only validate object graph if the value is not going to be overwritten inside the setter.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.b();
                if (value == null) {
                    row.o(columnInfo.personFunctionIndex);
                } else {
                    proxyState.a((RealmModel) value);
                    row.b().b(columnInfo.personFunctionIndex, row.c(), ((RealmObjectProxy) value).l_().b().c(), true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().o(columnInfo.personFunctionIndex);
            return;
        }
        proxyState.a((RealmModel) value);
        proxyState.b().b(columnInfo.personFunctionIndex, ((RealmObjectProxy) value).l_().b().c());
    }

    /**
     * Returns the Event objects whose personBindings field links to this row. The result is built
     * through RealmResults.a on the first call, cached in events, and that same instance is
     * returned on later calls.
     */
    @Override
    public RealmResults<Event> getMeetings() {
        proxyState.a().e();
        proxyState.b().e();
        if (events == null) {
            events = RealmResults.a(proxyState.a(), proxyState.b(), Event.class, "personBindings");
        }
        return events;
    }

    /**
     * Follows the same lazy pattern as getMeetings over NewsItem.personBindings, cached in
     * newsItems.
     */
    @Override
    public RealmResults<NewsItem> getTickets() {
        proxyState.a().e();
        proxyState.b().e();
        if (newsItems == null) {
            newsItems = RealmResults.a(proxyState.a(), proxyState.b(), NewsItem.class, "personBindings");
        }
        return newsItems;
    }

    /**
     * Follows the same lazy pattern over EventDate.personBindings, cached in eventDates.
     */
    @Override
    public RealmResults<EventDate> getProducts() {
        proxyState.a().e();
        proxyState.b().e();
        if (eventDates == null) {
            eventDates = RealmResults.a(proxyState.a(), proxyState.b(), EventDate.class, "personBindings");
        }
        return eventDates;
    }

    /**
     * Follows the same lazy pattern over the personBindings field of ExhibitorRealmObject, cached
     * in exhibitors.
     */
    @Override
    public RealmResults<ExhibitorRealmObject> getStands() {
        proxyState.a().e();
        proxyState.b().e();
        if (exhibitors == null) {
            exhibitors = RealmResults.a(proxyState.a(), proxyState.b(), ExhibitorRealmObject.class, "personBindings");
        }
        return exhibitors;
    }

    /**
     * The builder is sized for 5 stored properties and 4 computed ones, matching the five property
     * calls and the four backlink calls below. realmId is a STRING, dataSources an INTEGER,
     * confirmed a BOOLEAN, and person and personFunction are OBJECT links to Person and
     * PersonFunction.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PersonBinding", 5, 4);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("person", RealmFieldType.OBJECT, "Person");
        builder.a("personFunction", RealmFieldType.OBJECT, "PersonFunction");
        builder.a("events", "Event", "personBindings");
        builder.a("newsItems", "NewsItem", "personBindings");
        builder.a("eventDates", "EventDate", "personBindings");
        builder.a("exhibitors", "Exhibitor", "personBindings");
        return builder.a();
    }

    /**
     * Built once when the class loads and then shared by every caller of getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static PersonBindingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PersonBindingColumnInfo(schemaInfo);
    }

    /**
     * A proxy whose realm has the same i() as this realm is returned as is; one whose realm's c
     * differs is rejected with IllegalArgumentException. Otherwise the cache is checked first.
     * With update set, the table is then searched for the object's realmId: a hit builds a proxy
     * on that row and hands it to update, while a miss, or update being false, sends the object to
     * copy.
     */
    public static PersonBinding copyOrUpdate(Realm realm, PersonBinding object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.l_().a() != null) {
                BaseRealm otherRealm = cachedRealmObject.l_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadState = BaseRealm.f.get();
        // The cache maps source objects to the managed proxies already made in this operation, so
        // shared or cyclic references end up as a single row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (PersonBinding) cachedProxy;
        }

        PersonBinding realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(PersonBinding.class);
            long pkColumnIndex = ((PersonBindingColumnInfo) realm.getSchema().getColumnInfo(PersonBinding.class)).realmIdIndex;
            long rowIndex = table.a(pkColumnIndex, ((ScheduleRealmInterface) object).getSubtitle());
            // -1 means no row has this key, so the update path is dropped and copy creates a new
            // row instead.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The row, column info and flags are set on threadState so that the proxy built
                // next can read them from the same context that n_ reads. The finally block runs
                // threadState.f() even when construction throws.
                try {
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PersonBinding.class), false, Collections.<String>emptyList());
                    realmObject = new PersonBindingRealmProxy();
                    // Caching the proxy before update runs lets any link that leads back to object
                    // reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadState.f();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's realmId through realm.a, then copies the two plain
     * fields and both links onto it. A link already in the cache is reused. Otherwise person goes
     * to PersonRealmProxy.a and personFunction to PersonFunctionRealmProxy.copyOrUpdate, each with
     * the same update flag and cache. A null link is written as null.
     */
    public static PersonBinding copy(Realm realm, PersonBinding newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PersonBinding) cachedRealmObject;
        }

        PersonBinding realmObject = realm.a(PersonBinding.class, ((ScheduleRealmInterface) newObject).getSubtitle(), false, Collections.<String>emptyList());
        // Registered before the links are followed, so a graph that cycles back to newObject gets
        // this object instead of a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ScheduleRealmInterface) realmObject).setSortIndex(((ScheduleRealmInterface) newObject).getSortIndex());
        ((ScheduleRealmInterface) realmObject).setActive(((ScheduleRealmInterface) newObject).isActive());

        Person venueObj = ((ScheduleRealmInterface) newObject).getVenue();
        if (venueObj == null) {
            ((ScheduleRealmInterface) realmObject).setVenue(null);
        } else {
            Person cachevenue = (Person) cache.get(venueObj);
            if (cachevenue != null) {
                ((ScheduleRealmInterface) realmObject).setVenue(cachevenue);
            } else {
                ((ScheduleRealmInterface) realmObject).setVenue(PersonRealmProxy.a(realm, venueObj, update, cache));
            }
        }

        PersonFunction roomObj = ((ScheduleRealmInterface) newObject).getRoom();
        if (roomObj == null) {
            ((ScheduleRealmInterface) realmObject).setRoom(null);
        } else {
            PersonFunction cacheroom = (PersonFunction) cache.get(roomObj);
            if (cacheroom != null) {
                ((ScheduleRealmInterface) realmObject).setRoom(cacheroom);
            } else {
                ((ScheduleRealmInterface) realmObject).setRoom(PersonFunctionRealmProxy.copyOrUpdate(realm, roomObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes object into the table without building proxies and returns its row index; a proxy
     * already in this realm just returns its own row. A null realmId skips the search, so rowIndex
     * stays -1 and a row is created with a null key. When the key is found, Table.a is called with
     * it before the fields are written. A null link leaves the link cell as it was.
     */
    public static long insert(Realm realm, PersonBinding object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.l_().a() != null && cachedRealmObject.l_().a().i().equals(realm.i())) {
                return cachedRealmObject.l_().b().c();
            }
        }
        Table table = realm.b(PersonBinding.class);
        long tableNativePtr = table.getNativePtr();
        PersonBindingColumnInfo columnInfo = (PersonBindingColumnInfo) realm.getSchema().getColumnInfo(PersonBinding.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((ScheduleRealmInterface) object).getSubtitle();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the links are written, so a link chain back to object
        // resolves to this row instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ScheduleRealmInterface) object).getSortIndex(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ScheduleRealmInterface) object).isActive(), false);

        // The linked Person is looked up in the cache first; one not seen yet is inserted through
        // PersonRealmProxy.a, and the row index it returns is stored in the link cell.
        Person venueObj = ((ScheduleRealmInterface) object).getVenue();
        if (venueObj != null) {
            Long cacheveneue = cache.get(venueObj);
            if (cacheveneue == null) {
                cacheveneue = PersonRealmProxy.a(realm, venueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cacheveneue, false);
        }

        PersonFunction roomObj = ((ScheduleRealmInterface) object).getRoom();
        if (roomObj != null) {
            Long cacheroom = cache.get(roomObj);
            if (cacheroom == null) {
                cacheroom = PersonFunctionRealmProxy.insert(realm, roomObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personFunctionIndex, rowIndex, cacheroom, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as insert over a sequence. Objects already in the cache are
     * skipped, so a duplicate in the iterator is written once. Proxies of this realm only have
     * their row index recorded.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column indexes are looked up once, before the loop, and
        // reused for every object.
        Table table = realm.b(PersonBinding.class);
        long tableNativePtr = table.getNativePtr();
        PersonBindingColumnInfo columnInfo = (PersonBindingColumnInfo) realm.getSchema().getColumnInfo(PersonBinding.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        PersonBinding object = null;
        while (objects.hasNext()) {
            object = (PersonBinding) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.l_().a() != null && cachedRealmObject.l_().a().i().equals(realm.i())) {
                        cache.put(object, cachedRealmObject.l_().b().c());
                        continue;
                    }
                }
                String primaryKeyValue = ((ScheduleRealmInterface) object).getSubtitle();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ScheduleRealmInterface) object).getSortIndex(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ScheduleRealmInterface) object).isActive(), false);

                Person venueObj = ((ScheduleRealmInterface) object).getVenue();
                if (venueObj != null) {
                    Long cacheveneue = cache.get(venueObj);
                    if (cacheveneue == null) {
                        cacheveneue = PersonRealmProxy.a(realm, venueObj, cache);
                    }
                    table.b(columnInfo.personIndex, rowIndex, cacheveneue, false);
                }

                PersonFunction roomObj = ((ScheduleRealmInterface) object).getRoom();
                if (roomObj != null) {
                    Long cacheroom = cache.get(roomObj);
                    if (cacheroom == null) {
                        cacheroom = PersonFunctionRealmProxy.insert(realm, roomObj, cache);
                    }
                    table.b(columnInfo.personFunctionIndex, rowIndex, cacheroom, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same realmId is reused and overwritten, and a null
     * person or personFunction clears the link cell with nativeNullifyLink, so the row ends up
     * matching object. Nested objects go through PersonRealmProxy.b and
     * PersonFunctionRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PersonBinding object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.l_().a() != null && cachedRealmObject.l_().a().i().equals(realm.i())) {
                return cachedRealmObject.l_().b().c();
            }
        }
        Table table = realm.b(PersonBinding.class);
        long tableNativePtr = table.getNativePtr();
        PersonBindingColumnInfo columnInfo = (PersonBindingColumnInfo) realm.getSchema().getColumnInfo(PersonBinding.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((ScheduleRealmInterface) object).getSubtitle();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a row that is found is kept and its fields are
        // overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ScheduleRealmInterface) object).getSortIndex(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ScheduleRealmInterface) object).isActive(), false);

        Person venueObj = ((ScheduleRealmInterface) object).getVenue();
        if (venueObj != null) {
            Long cacheveneue = cache.get(venueObj);
            if (cacheveneue == null) {
                cacheveneue = PersonRealmProxy.b(realm, venueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cacheveneue, false);
        } else {
            // Clearing the cell lets a null link on object overwrite whatever link the existing
            // row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.personIndex, rowIndex);
        }

        PersonFunction roomObj = ((ScheduleRealmInterface) object).getRoom();
        if (roomObj != null) {
            Long cacheroom = cache.get(roomObj);
            if (cacheroom == null) {
                cacheroom = PersonFunctionRealmProxy.insertOrUpdate(realm, roomObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personFunctionIndex, rowIndex, cacheroom, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.personFunctionIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate, with the same skip rules as insertList: objects already in the
     * cache are ignored, and proxies of this realm only record their row index.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(PersonBinding.class);
        long tableNativePtr = table.getNativePtr();
        PersonBindingColumnInfo columnInfo = (PersonBindingColumnInfo) realm.getSchema().getColumnInfo(PersonBinding.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        PersonBinding object = null;
        while (objects.hasNext()) {
            object = (PersonBinding) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.l_().a() != null && cachedRealmObject.l_().a().i().equals(realm.i())) {
                        cache.put(object, cachedRealmObject.l_().b().c());
                        continue;
                    }
                }
                String primaryKeyValue = ((ScheduleRealmInterface) object).getSubtitle();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ScheduleRealmInterface) object).getSortIndex(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ScheduleRealmInterface) object).isActive(), false);

                Person venueObj = ((ScheduleRealmInterface) object).getVenue();
                if (venueObj != null) {
                    Long cacheveneue = cache.get(venueObj);
                    if (cacheveneue == null) {
                        cacheveneue = PersonRealmProxy.b(realm, venueObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cacheveneue, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.personIndex, rowIndex);
                }

                PersonFunction roomObj = ((ScheduleRealmInterface) object).getRoom();
                if (roomObj != null) {
                    Long cacheroom = cache.get(roomObj);
                    if (cacheroom == null) {
                        cacheroom = PersonFunctionRealmProxy.insertOrUpdate(realm, roomObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.personFunctionIndex, rowIndex, cacheroom, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.personFunctionIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged PersonBinding with the same field values, following links down to
     * maxDepth. A null object, or a depth past maxDepth, yields null. With maxDepth 0, for
     * example, the root is copied at depth 0, and both links, requested at depth 1, come back
     * null.
     */
    public static PersonBinding createDetachedCopy(PersonBinding realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PersonBinding unmanagedObject;
        // The cache entry records the depth at which the copy was made, so the same object reached
        // again at a shallower depth gets its copy refilled and its deeper links included.
        if (cachedObject == null) {
            // The copy is a plain PersonBinding, not this proxy, so the setTitle called on it
            // below is not the throwing override in this class.
            unmanagedObject = new PersonBinding();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Check if the unmanaged object in the cache is up to date
            // If yes, return it
            // Else update it.
            if (currentDepth >= cachedObject.a) {
                // For example, a copy cached at depth 2 and reached again at depth 3 is returned
                // as is, since 3 >= 2; reached at depth 1, 1 < 2 falls through, the copy is
                // refilled and depth 1 is stored.
                return (PersonBinding) cachedObject.b;
            }
            unmanagedObject = (PersonBinding) cachedObject.b;
            cachedObject.a = currentDepth; // update the cached depth
        }
        ((ScheduleRealmInterface) unmanagedObject).setTitle(((ScheduleRealmInterface) realmObject).getSubtitle());
        ((ScheduleRealmInterface) unmanagedObject).setSortIndex(((ScheduleRealmInterface) realmObject).getSortIndex());
        ((ScheduleRealmInterface) unmanagedObject).setActive(((ScheduleRealmInterface) realmObject).isActive());

        // Deep copy of person
        ((ScheduleRealmInterface) unmanagedObject).setVenue(PersonRealmProxy.a(((ScheduleRealmInterface) realmObject).getVenue(), currentDepth + 1, maxDepth, cache));

        // Deep copy of personFunction
        ((ScheduleRealmInterface) unmanagedObject).setRoom(PersonFunctionRealmProxy.createDetachedCopy(((ScheduleRealmInterface) realmObject).getRoom(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values: sortIndex, active and both
     * links, with nested objects copied or updated with update forced to true. The primary key is
     * not written, since copyOrUpdate only calls this for a row whose realmId already matches.
     */
    static PersonBinding update(Realm realm, PersonBinding realmObject, PersonBinding newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ScheduleRealmInterface) realmObject).setSortIndex(((ScheduleRealmInterface) newObject).getSortIndex());
        ((ScheduleRealmInterface) realmObject).setActive(((ScheduleRealmInterface) newObject).isActive());

        Person venueObj = ((ScheduleRealmInterface) newObject).getVenue();
        if (venueObj == null) {
            ((ScheduleRealmInterface) realmObject).setVenue(null);
        } else {
            Person cachevenue = (Person) cache.get(venueObj);
            if (cachevenue != null) {
                ((ScheduleRealmInterface) realmObject).setVenue(cachevenue);
            } else {
                ((ScheduleRealmInterface) realmObject).setVenue(PersonRealmProxy.a(realm, venueObj, true, cache));
            }
        }

        PersonFunction roomObj = ((ScheduleRealmInterface) newObject).getRoom();
        if (roomObj == null) {
            ((ScheduleRealmInterface) realmObject).setRoom(null);
        } else {
            PersonFunction cacheroom = (PersonFunction) cache.get(roomObj);
            if (cacheroom != null) {
                ((ScheduleRealmInterface) realmObject).setRoom(cacheroom);
            } else {
                ((ScheduleRealmInterface) realmObject).setRoom(PersonFunctionRealmProxy.copyOrUpdate(realm, roomObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * An invalid object prints as "Invalid object". Otherwise all five stored fields are listed,
     * with each link shown only as its type name or null, for example PersonBinding =
     * proxy[{realmId:a},{dataSources:3},{confirmed:true},{person:null},{personFunction:PersonFunction}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PersonBinding = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(getSubtitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(getSortIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{person:");
        stringBuilder.append(getVenue() != null ? "Person" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personFunction:");
        stringBuilder.append(getRoom() != null ? "PersonFunction" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state; copyOrUpdate and the insert methods read another proxy's realm and
     * row through it.
     */
    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    /**
     * Hashes realmName, tableName and rowIndex, the same three values equals compares, so equal
     * proxies hash alike. With both names null and row 5, the result goes 17, then 31*17 = 527,
     * then 31*527 = 16337, then 31*16337 + 5 = 506452. rowIndex is folded by an xor with its upper
     * half, so row 2^32 + 3 contributes 3 ^ 1 = 2.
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
     * Two proxies are equal only when they have the same class and match on realm name, table name
     * (both null or equal) and row index, so two distinct proxy instances bound to one row compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersonBindingRealmProxy aPersonBinding = (PersonBindingRealmProxy)o;

        String realmName = proxyState.a().i();
        String otherRealmName = aPersonBinding.proxyState.a().i();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aPersonBinding.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aPersonBinding.proxyState.b().c()) return false;

        return true;
    }

}
