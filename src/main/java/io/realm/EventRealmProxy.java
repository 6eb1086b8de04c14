/*
 * Backs a managed Event with one row of the "Event" table: each accessor checks the realm, then
 * reads or writes a column found through the indices held in EventColumnInfo, and the four to-many
 * links are exposed as RealmList views that each proxy caches. The static side declares the
 * expected 19-property schema and moves objects between unmanaged and stored form. copyOrUpdate
 * chooses between update and copy by looking up the primary key, insert and insertOrUpdate write
 * straight into the table by row index, and createDetachedCopy builds unmanaged copies down to a
 * depth limit. Every recursive path threads one identity-keyed cache map, so an object reached
 * twice or through a cycle maps to a single target. Accessor names differ from column names, so
 * each comment below names the column a method touches.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every accessor dereferences both proxyState and columnInfo, so a proxy is usable only after n_
 * has set them from an object context.
 */
public class EventRealmProxy extends Event
        implements RealmObjectProxy, EventRealmProxyInterface {
  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every caller
   * shares this one instance.
   */
  private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();
  /**
   * Column indices for this proxy's table, set once in n_ from the object context and then passed
   * as the column argument of every read and write.
   */
  private EventColumnInfo columnInfo;
  /**
   * Stays null until n_ runs; n_ treats a non-null value as already initialised, and every other
   * member dereferences it without a check.
   */
  private ProxyState<Event> proxyState;
  /**
   * Lazily created view over the categoryBindings column that getSpeakers returns on every later
   * call; nothing resets it, so it stays bound to this proxy's row.
   */
  private RealmList<CategoryBinding> categoryBindingsRealmList;
  /**
   * Cached view over the eventDates column, created on the first getExhibitors call and reused
   * afterwards.
   */
  private RealmList<EventDate> eventDatesRealmList;
  /**
   * Cached view over the personBindings column, created on the first getDocuments call and reused
   * afterwards.
   */
  private RealmList<PersonBinding> personBindingsRealmList;
  /**
   * Cached view over the links column, created on the first getTags call and reused afterwards.
   */
  private RealmList<LinkRecord> linksRealmList;

  /**
   * Package-private and used by copyOrUpdate after it has filled the object context. The body
   * dereferences proxyState, which only n_ assigns in this class, so n_ must have run before this
   * body or the call throws NullPointerException.
   */
  EventRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Initialises the proxy from the current BaseRealm.RealmObjectContext: the column info comes
   * from c(), and the values from a(), b(), d() and e() are handed to a new ProxyState in that
   * order. The null check at the top makes every call after the first a no-op, so a proxy never
   * rebinds to a different context.
   */
  @Override
  @SuppressWarnings("cast")
  public void n_() {
    if (proxyState != null) {
      return;
    }

    // This is the context that copyOrUpdate fills through realmObjectContext.a(...) immediately
    // before it constructs an EventRealmProxy, so it carries the realm, row and column info meant
    // for this proxy.
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    // Unchecked cast: the context must hold an EventColumnInfo, which copyOrUpdate ensures by
    // passing realm.getSchema().c(Event.class).
    columnInfo = (EventColumnInfo) realmObjectContext.c();
    proxyState = new ProxyState<Event>(this);
    proxyState.a(realmObjectContext.a());
    proxyState.a(realmObjectContext.b());
    proxyState.a(realmObjectContext.d());
    proxyState.a(realmObjectContext.e());
  }

  /**
   * Reads the realmId column, the primary key. Each getter calls checkIfValid first, so a read
   * fails before any row access when the realm is no longer usable.
   */
  @Override
  public String getCode() {
    proxyState.a().checkIfValid();
    return proxyState.b().l(columnInfo.realmIdIndex);
  }

  /**
   * Guards the primary key realmId: during construction the call returns silently; afterwards it
   * validates the realm and then always throws RealmException. The key can therefore only be set
   * when the row is created, as copy does by passing getCode() to realm.a.
   */
  @Override
  public void setName(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    proxyState.a().checkIfValid();
    throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
  }

  /**
   * Reads the required INTEGER column dataSources and narrows the stored long to int, so a stored
   * 4294967297 comes back as 1.
   */
  @Override
  public int getRank() {
    proxyState.a().checkIfValid();
    return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
  }

  /**
   * Writes dataSources along one of two paths. Under construction the value is stored only when
   * proxyState.c() is true, through row.b() with the row's c() index and a trailing true flag;
   * otherwise the realm is checked and the value is written on the row directly. Every scalar
   * setter below follows this same shape.
   */
  @Override
  public void setRank(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.dataSourcesIndex, row.c(),
              (long) value, true);
      return;
    }

    proxyState.a().checkIfValid();
    proxyState.b().a(columnInfo.dataSourcesIndex, (long) value);
  }

  /**
   * Reads the required BOOLEAN column confirmed.
   */
  @Override
  public boolean isActive() {
    proxyState.a().checkIfValid();
    return proxyState.b().h(columnInfo.confirmedIndex);
  }

  /**
   * Writes confirmed through the same construction and normal paths as setRank; a primitive cannot
   * be null, so there is no null branch.
   */
  @Override
  public void setActive(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.confirmedIndex, row.c(),
              value, true);
      return;
    }

    proxyState.a().checkIfValid();
    proxyState.b().a(columnInfo.confirmedIndex, value);
  }

  /**
   * Reads the nullable alias column; the result is null when nothing has been stored there.
   */
  @Override
  public String getAddress() {
    proxyState.a().checkIfValid();
    return proxyState.b().l(columnInfo.aliasIndex);
  }

  /**
   * Writes alias. Because the column is nullable, null takes its own branch: the three-argument
   * call while under construction and proxyState.b().c(...) afterwards, in place of the string
   * write.
   */
  @Override
  public void setEmail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.aliasIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.aliasIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().c(columnInfo.aliasIndex);
      return;
    }
    proxyState.b().a(columnInfo.aliasIndex, value);
  }

  /**
   * Reads the required name column, the one setPhone writes.
   */
  @Override
  public String getFax() {
    proxyState.a().checkIfValid();
    return proxyState.b().l(columnInfo.nameIndex);
  }

  /**
   * Writes the required name column and rejects null with IllegalArgumentException on both paths,
   * in line with the required flag the schema gives name. Under construction the null check comes
   * after the c() gate, so a null is silently dropped when c() is false.
   */
  @Override
  public void setPhone(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      } else {
        row.b().a(columnInfo.nameIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
    }
    proxyState.b().a(columnInfo.nameIndex, value);
  }

  /**
   * Reads the required orderKey column, the one setWebsite writes.
   */
  @Override
  public String getCity() {
    proxyState.a().checkIfValid();
    return proxyState.b().l(columnInfo.orderKeyIndex);
  }

  /**
   * Writes orderKey with the same null rejection as setPhone, since the schema also marks orderKey
   * as required.
   */
  @Override
  public void setWebsite(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
      } else {
        row.b().a(columnInfo.orderKeyIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
    }
    proxyState.b().a(columnInfo.orderKeyIndex, value);
  }

  /**
   * Reads the nullable startDate column; when the row check on startDateIndex is true the method
   * returns null before reading, so the Date cast is reached only for a stored value.
   */
  @Override
  public java.util.Date getCreatedDate() {
    proxyState.a().checkIfValid();
    if (proxyState.b().b(columnInfo.startDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.b().k(columnInfo.startDateIndex);
  }

  /**
   * Writes startDate with the same null handling as setEmail: null takes the separate branch
   * instead of storing a Date.
   */
  @Override
  public void setCreatedDate(java.util.Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.startDateIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.startDateIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().c(columnInfo.startDateIndex);
      return;
    }
    proxyState.b().a(columnInfo.startDateIndex, value);
  }

  /**
   * Reads the nullable endDate column with the same null check as getCreatedDate.
   */
  @Override
  public java.util.Date getExpiryDate() {
    proxyState.a().checkIfValid();
    if (proxyState.b().b(columnInfo.endDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.b().k(columnInfo.endDateIndex);
  }

  /**
   * Writes endDate; null takes the separate branch, as in setCreatedDate.
   */
  @Override
  public void setExpiryDate(java.util.Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.endDateIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.endDateIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().c(columnInfo.endDateIndex);
      return;
    }
    proxyState.b().a(columnInfo.endDateIndex, value);
  }

  /**
   * Follows the location link: when the row check on locationIndex is true it returns null,
   * otherwise it asks the realm for the Attribute at the linked row index, with no excluded
   * fields.
   */
  @Override
  public Attribute getLocation() {
    proxyState.a().checkIfValid();
    if (proxyState.b().a(columnInfo.locationIndex)) {
      return null;
    }
    return proxyState.a().get(Attribute.class, proxyState.b().n(columnInfo.locationIndex), false, Collections.<String> emptyList());
  }

  /**
   * Sets the location link. Under construction the write is skipped when c() is false or when
   * "location" is among the field names from d(). In both paths checkValidObject runs before the
   * target's row index is taken, and null goes through o(...) instead of a link write.
   */
  @Override
  public void setLocation(Attribute value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("location")) {
        return;
      }
      // Only a non-null unmanaged value has to be copied into the realm first, because a link can
      // point only at an existing row; a managed value is linked as it is.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.a()).copyToRealm(value);
      }

      final Row row = proxyState.b();
      if (value == null) {
        row.o(columnInfo.locationIndex);
      } else {
        proxyState.checkValidObject(value);
          row.b().b(columnInfo.locationIndex, row.c(), ((RealmObjectProxy)value).l_().b().c(), true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().o(columnInfo.locationIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.b().b(columnInfo.locationIndex, ((RealmObjectProxy)value).l_().b().c());
  }

  /**
   * Reads the nullable infoText column, the one setAddress writes.
   */
  @Override
  public String getCountry() {
    proxyState.a().checkIfValid();
    return proxyState.b().l(columnInfo.infoTextIndex);
  }

  /**
   * Writes infoText; null takes the separate branch, as in setEmail.
   */
  @Override
  public void setAddress(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.infoTextIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.infoTextIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().c(columnInfo.infoTextIndex);
      return;
    }
    proxyState.b().a(columnInfo.infoTextIndex, value);
  }

  /**
   * Reads the nullable teaserText column, the one setFax writes.
   */
  @Override
  public String getZip() {
    proxyState.a().checkIfValid();
    return proxyState.b().l(columnInfo.teaserTextIndex);
  }

  /**
   * Writes teaserText; null takes the separate branch, as in setEmail.
   */
  @Override
  public void setFax(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.teaserTextIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.teaserTextIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().c(columnInfo.teaserTextIndex);
      return;
    }
    proxyState.b().a(columnInfo.teaserTextIndex, value);
  }

  /**
   * Reads the nullable logoUrl column, the one setCity writes.
   */
  @Override
  public String getPhone() {
    proxyState.a().checkIfValid();
    return proxyState.b().l(columnInfo.logoUrlIndex);
  }

  /**
   * Writes logoUrl; null takes the separate branch, as in setEmail.
   */
  @Override
  public void setCity(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.logoUrlIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.logoUrlIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().c(columnInfo.logoUrlIndex);
      return;
    }
    proxyState.b().a(columnInfo.logoUrlIndex, value);
  }

  /**
   * Reads the required INTEGER column logoVersion as a full long, without the int narrowing that
   * getRank applies.
   */
  @Override
  public long getTimestamp() {
    proxyState.a().checkIfValid();
    return (long) proxyState.b().g(columnInfo.logoVersionIndex);
  }

  /**
   * Writes logoVersion; the parameter is a primitive long, so there is no null branch.
   */
  @Override
  public void setTimestamp(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.logoVersionIndex, row.c(),
              value, true);
      return;
    }

    proxyState.a().checkIfValid();
    proxyState.b().a(columnInfo.logoVersionIndex, value);
  }

  /**
   * Reads the nullable webRepresentationUrl column, the one setCountry writes.
   */
  @Override
  public String getDescription() {
    proxyState.a().checkIfValid();
    return proxyState.b().l(columnInfo.webRepresentationUrlIndex);
  }

  /**
   * Writes webRepresentationUrl; null takes the separate branch, as in setEmail.
   */
  @Override
  public void setCountry(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.webRepresentationUrlIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.webRepresentationUrlIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().c(columnInfo.webRepresentationUrlIndex);
      return;
    }
    proxyState.b().a(columnInfo.webRepresentationUrlIndex, value);
  }

  /**
   * Reads the nullable lowerCaseSearchString column, the one setZip writes.
   */
  @Override
  public String getNotes() {
    proxyState.a().checkIfValid();
    return proxyState.b().l(columnInfo.lowerCaseSearchStringIndex);
  }

  /**
   * Stores the value in lowerCaseSearchString exactly as given, with no case change here; null
   * takes the separate branch, as in setEmail.
   */
  @Override
  public void setZip(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().c(columnInfo.lowerCaseSearchStringIndex);
      return;
    }
    proxyState.b().a(columnInfo.lowerCaseSearchStringIndex, value);
  }

  /**
   * Returns a RealmList over the categoryBindings column. The first call builds it from the row's
   * OsList and stores it in categoryBindingsRealmList, so later calls, including those made by
   * toString and copy, share one instance.
   */
  @Override
  public RealmList<CategoryBinding> getSpeakers() {
    proxyState.a().checkIfValid();
    // use the cached value if available
    if (categoryBindingsRealmList != null) {
      return categoryBindingsRealmList;
    } else {
      OsList osList = proxyState.b().d(columnInfo.categoryBindingsIndex);
      categoryBindingsRealmList = new RealmList<CategoryBinding>(CategoryBinding.class, osList, proxyState.a());
      return categoryBindingsRealmList;
    }
  }

  /**
   * Replaces the categoryBindings links. Under construction it returns early when c() is false or
   * when "categoryBindings" is an excluded field name. An unmanaged list is rebuilt as a new
   * RealmList that keeps null and managed items and replaces every other item with its copyToRealm
   * copy. Unlike the scalar setters this branch does not return, so construction falls through to
   * the same write code as a normal call.
   */
  @Override
  public void setSpeakers(RealmList<CategoryBinding> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("categoryBindings")) {
          return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.a();
        final RealmList<CategoryBinding> original = value;
        value = new RealmList<CategoryBinding>();
        for (CategoryBinding item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.a().checkIfValid();
    OsList osList = proxyState.b().d(columnInfo.categoryBindingsIndex);
    // Example: with 3 stored links and a 3-item value, each slot i is overwritten through the
    // two-argument b; a 2-item value or null takes the else branch. checkValidObject runs on each
    // item before its row index is read.
    if (value != null && value.size() == osList.c()) {
      // Same size: replace the entries in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).l_().b().c());
      }
    } else {
      // The no-argument b() runs before the null check, so a null value still reaches it and the
      // method then stops; for a non-null value every item is then added in source order.
      osList.b();
      if (value == null) {
          return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).l_().b().c());
      }
    }
  }

  /**
   * Same lazy, cached view as getSpeakers, here over the eventDates column.
   */
  @Override
  public RealmList<EventDate> getExhibitors() {
    proxyState.a().checkIfValid();
    // use the cached value if available
    if (eventDatesRealmList != null) {
      return eventDatesRealmList;
    } else {
      OsList osList = proxyState.b().d(columnInfo.eventDatesIndex);
      eventDatesRealmList = new RealmList<EventDate>(EventDate.class, osList, proxyState.a());
      return eventDatesRealmList;
    }
  }

  /**
   * Same construction gate, copying of unmanaged items and size-based write as setSpeakers,
   * applied to eventDates with "eventDates" as the excluded field name.
   */
  @Override
  public void setExhibitors(RealmList<EventDate> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("eventDates")) {
          return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.a();
        final RealmList<EventDate> original = value;
        value = new RealmList<EventDate>();
        for (EventDate item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.a().checkIfValid();
    OsList osList = proxyState.b().d(columnInfo.eventDatesIndex);
    if (value != null && value.size() == osList.c()) {
      // Same size: replace the entries in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        EventDate linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).l_().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
          return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        EventDate linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).l_().b().c());
      }
    }
  }

  /**
   * Same lazy, cached view as getSpeakers, here over the personBindings column.
   */
  @Override
  public RealmList<PersonBinding> getDocuments() {
    proxyState.a().checkIfValid();
    // use the cached value if available
    if (personBindingsRealmList != null) {
      return personBindingsRealmList;
    } else {
      OsList osList = proxyState.b().d(columnInfo.personBindingsIndex);
      personBindingsRealmList = new RealmList<PersonBinding>(PersonBinding.class, osList, proxyState.a());
      return personBindingsRealmList;
    }
  }

  /**
   * Same construction gate, copying and size-based write as setSpeakers, applied to personBindings
   * with "personBindings" as the excluded field name.
   */
  @Override
  public void setDocuments(RealmList<PersonBinding> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("personBindings")) {
          return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.a();
        final RealmList<PersonBinding> original = value;
        value = new RealmList<PersonBinding>();
        for (PersonBinding item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.a().checkIfValid();
    OsList osList = proxyState.b().d(columnInfo.personBindingsIndex);
    if (value != null && value.size() == osList.c()) {
      // Same size: replace the entries in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        PersonBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).l_().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
          return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        PersonBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).l_().b().c());
      }
    }
  }

  /**
   * Same lazy, cached view as getSpeakers, here over the links column.
   */
  @Override
  public RealmList<LinkRecord> getTags() {
    proxyState.a().checkIfValid();
    // use the cached value if available
    if (linksRealmList != null) {
      return linksRealmList;
    } else {
      OsList osList = proxyState.b().d(columnInfo.linksIndex);
      linksRealmList = new RealmList<LinkRecord>(LinkRecord.class, osList, proxyState.a());
      return linksRealmList;
    }
  }

  /**
   * Same construction gate, copying and size-based write as setSpeakers, applied to the links
   * column with "links" as the excluded field name.
   */
  @Override
  public void setTags(RealmList<LinkRecord> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("links")) {
          return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.a();
        final RealmList<LinkRecord> original = value;
        value = new RealmList<LinkRecord>();
        for (LinkRecord item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.a().checkIfValid();
    OsList osList = proxyState.b().d(columnInfo.linksIndex);
    if (value != null && value.size() == osList.c()) {
      // Same size: replace the entries in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        LinkRecord linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).l_().b().c());
      }
    } else {
      osList.b();
      if (value == null) {
          return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        LinkRecord linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).l_().b().c());
      }
    }
  }

  /**
   * Declares the Event schema in column order: 19 persisted properties and no computed ones. The
   * three booleans are primary key, indexed and required, so realmId is the indexed primary key
   * and dataSources, confirmed, name, orderKey and logoVersion are required; the other scalars are
   * nullable. Link targets use the schema names Location, CategoryBinding, EventDate,
   * PersonBinding and Link, which are not the Java class names used in the accessors.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
        "Event",
        19, 0);
    builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
    builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("alias", RealmFieldType.STRING, false, false, false);
    // Required, which is why setPhone and setWebsite reject null for name and orderKey.
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("orderKey", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("startDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("endDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedLinkProperty("location", RealmFieldType.OBJECT, "Location");
    builder.addPersistedProperty("infoText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("teaserText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("logoUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("logoVersion", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("webRepresentationUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
    builder.addPersistedLinkProperty("eventDates", RealmFieldType.LIST, "EventDate");
    builder.addPersistedLinkProperty("personBindings", RealmFieldType.LIST, "PersonBinding");
    builder.addPersistedLinkProperty("links", RealmFieldType.LIST, "Link");
    return builder.a();
  }

  /**
   * Returns the instance built when the class loaded, never a fresh one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return EXPECTED_OBJECT_SCHEMA_INFO;
  }

  /**
   * Each call builds a new EventColumnInfo that resolves the column indices against the given
   * schema.
   */
  public static EventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new EventColumnInfo(schemaInfo);
  }

  /**
   * Returns the managed counterpart of object in realm. An object already attached to this realm
   * is returned unchanged, one attached to a realm whose c differs throws, and a cache hit returns
   * the earlier result. With update true the primary key from getCode is looked up: a found row
   * gets a proxy bound to it and its fields overwritten by update; otherwise, or with update
   * false, copy creates a new row.
   */
  public static Event copyOrUpdate(Realm realm, Event object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.l_().a() != null) {
        BaseRealm otherRealm = objectProxy.l_().a();
        // Checked before the i() comparison, so an object whose realm has a different c throws
        // even when its i() matches.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // An equal i() string means the object already lives in this realm, so it is returned as
        // is and no copy is made.
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    // The cache maps each source object to its managed result, so an object reached twice in one
    // graph, or through a cycle, maps to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Event) cachedRealmObject;
    }

    Event realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.b(Event.class);
      EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().c(Event.class);
      long pkColumnIndex = columnInfo.realmIdIndex;
      // Example: with update true and getCode() returning "E1", a row whose realmId is "E1" is
      // reused; when table.a yields -1 there is no such row, so canUpdate drops to false and copy
      // creates one.
      long rowIndex = table.a(pkColumnIndex, ((EventRealmProxyInterface) object).getCode());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is filled with the found row and Event's column info before the proxy is
          // constructed, and f() is called in the finally block even when construction throws.
          realmObjectContext.a(realm, table.f(rowIndex), realm.getSchema().c(Event.class), false, Collections.<String> emptyList());
          realmObject = new EventRealmProxy();
          // Cached before update copies any links, so a link back to this object resolves to this
          // proxy instead of recursing again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          realmObjectContext.f();
        }
      }
    }

    // update receives the proxy already bound to the existing row, while copy receives the
    // original update flag so nested objects are themselves copied or updated accordingly.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new managed Event row keyed by the source's getCode and copies every other field
   * through the setter that writes the matching column. Nested objects are first looked up in the
   * cache and otherwise passed to their own proxy classes with the same update flag and cache.
   */
  public static Event copy(Realm realm, Event newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Event) cachedRealmObject;
    }

    EventRealmProxyInterface realmObjectSource = (EventRealmProxyInterface) newObject;
    List<String> excludeFields = Collections.emptyList();
    // The primary key is supplied at creation, which is why no setName call follows; the empty
    // list means no field is excluded.
    Event realmObject = (Event) realm.a(Event.class, realmObjectSource.getCode(), false, excludeFields);
    // Registered before any link is copied, so a nested object that points back at newObject finds
    // this row in the cache.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    EventRealmProxyInterface realmObjectCopy = (EventRealmProxyInterface) realmObject;

    // Each getter and setter in a pair uses the same column even though their names differ, e.g.
    // getAddress and setEmail both use alias, and getFax and setPhone both use name.
    realmObjectCopy.setRank(realmObjectSource.getRank());
    realmObjectCopy.setActive(realmObjectSource.isActive());
    realmObjectCopy.setEmail(realmObjectSource.getAddress());
    realmObjectCopy.setPhone(realmObjectSource.getFax());
    realmObjectCopy.setWebsite(realmObjectSource.getCity());
    realmObjectCopy.setCreatedDate(realmObjectSource.getCreatedDate());
    realmObjectCopy.setExpiryDate(realmObjectSource.getExpiryDate());

    // Null clears the link, a cached Attribute is reused, and any other value goes to
    // LocationRealmProxy.a with the same update flag.
    Attribute locationObj = realmObjectSource.getLocation();
    if (locationObj == null) {
      realmObjectCopy.setLocation(null);
    } else {
      Attribute cachelocation = (Attribute) cache.get(locationObj);
      if (cachelocation != null) {
        realmObjectCopy.setLocation(cachelocation);
      } else {
        realmObjectCopy.setLocation(LocationRealmProxy.a(realm, locationObj, update, cache));
      }
    }

    realmObjectCopy.setAddress(realmObjectSource.getCountry());
    realmObjectCopy.setFax(realmObjectSource.getZip());
    realmObjectCopy.setCity(realmObjectSource.getPhone());
    realmObjectCopy.setTimestamp(realmObjectSource.getTimestamp());
    realmObjectCopy.setCountry(realmObjectSource.getDescription());
    realmObjectCopy.setZip(realmObjectSource.getNotes());

    RealmList<CategoryBinding> speakersList = realmObjectSource.getSpeakers();
    // A null source list leaves the new object's list untouched; otherwise the target is cleared
    // and refilled in source order, each item taken from the cache or copied by
    // CategoryBindingRealmProxy.a.
    if (speakersList != null) {
      RealmList<CategoryBinding> speakersRealmList = realmObjectCopy.getSpeakers();
      speakersRealmList.clear();
      for (int i = 0; i < speakersList.size(); i++) {
        CategoryBinding speakersItem = speakersList.get(i);
        CategoryBinding cachespeakers = (CategoryBinding) cache.get(speakersItem);
        if (cachespeakers != null) {
          speakersRealmList.add(cachespeakers);
        } else {
          speakersRealmList.add(CategoryBindingRealmProxy.a(realm, speakersItem, update, cache));
        }
      }
    }

    // Same handling as the categoryBindings list, with EventDateRealmProxy.copyOrUpdate producing
    // each uncached item.
    RealmList<EventDate> exhibitorsList = realmObjectSource.getExhibitors();
    if (exhibitorsList != null) {
      RealmList<EventDate> exhibitorsRealmList = realmObjectCopy.getExhibitors();
      exhibitorsRealmList.clear();
      for (int i = 0; i < exhibitorsList.size(); i++) {
        EventDate exhibitorsItem = exhibitorsList.get(i);
        EventDate cacheexhibitors = (EventDate) cache.get(exhibitorsItem);
        if (cacheexhibitors != null) {
          exhibitorsRealmList.add(cacheexhibitors);
        } else {
          exhibitorsRealmList.add(EventDateRealmProxy.copyOrUpdate(realm, exhibitorsItem, update, cache));
        }
      }
    }

    // Same handling as the categoryBindings list, with PersonBindingRealmProxy.copyOrUpdate
    // producing each uncached item.
    RealmList<PersonBinding> documentsList = realmObjectSource.getDocuments();
    if (documentsList != null) {
      RealmList<PersonBinding> documentsRealmList = realmObjectCopy.getDocuments();
      documentsRealmList.clear();
      for (int i = 0; i < documentsList.size(); i++) {
        PersonBinding documentsItem = documentsList.get(i);
        PersonBinding cachedocuments = (PersonBinding) cache.get(documentsItem);
        if (cachedocuments != null) {
          documentsRealmList.add(cachedocuments);
        } else {
          documentsRealmList.add(PersonBindingRealmProxy.copyOrUpdate(realm, documentsItem, update, cache));
        }
      }
    }

    // Same handling as the categoryBindings list, with LinkRealmProxy.a producing each uncached
    // item.
    RealmList<LinkRecord> tagsList = realmObjectSource.getTags();
    if (tagsList != null) {
      RealmList<LinkRecord> tagsRealmList = realmObjectCopy.getTags();
      tagsRealmList.clear();
      for (int i = 0; i < tagsList.size(); i++) {
        LinkRecord tagsItem = tagsList.get(i);
        LinkRecord cachetags = (LinkRecord) cache.get(tagsItem);
        if (cachetags != null) {
          tagsRealmList.add(cachetags);
        } else {
          tagsRealmList.add(LinkRealmProxy.a(realm, tagsItem, update, cache));
        }
      }
    }

    return realmObject;
  }

  /**
   * Writes object into a table row without creating a proxy and returns the row index. An object
   * already managed by this realm just returns its own row index. The row is found by its realmId
   * string, or created with that key when none matches; null strings, dates and a null location
   * are skipped rather than written, and each non-null list has its items added one by one,
   * without the no-argument b() call that insertOrUpdate makes first.
   */
  public static long insert(Realm realm, Event object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.l_().a() != null && objectProxy.l_().a().i().equals(realm.i())) {
        return objectProxy.l_().b().c();
      }
    }
    Table table = realm.b(Event.class);
    long tableNativePtr = table.getNativePtr();
    EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().c(Event.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    EventRealmProxyInterface eventObject = (EventRealmProxyInterface) object;
    String primaryKeyValue = eventObject.getCode();
    long rowIndex = -1L;
    // A null key skips the search, so rowIndex stays -1 and a row is created with a null key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.a(primaryKeyValue);
    }
    // Cached before any link is written, so a nested object that refers back to this one reuses
    // rowIndex instead of inserting again.
    cache.put(object, rowIndex);
    // dataSources, confirmed and logoVersion are primitives and are always written; the nullable
    // columns below are written only when non-null.
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, eventObject.getRank(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, eventObject.isActive(), false);
    String realmGet$address = eventObject.getAddress();
    if (realmGet$address != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$address, false);
    }
    String realmGet$fax = eventObject.getFax();
    if (realmGet$fax != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$fax, false);
    }
    String realmGet$city = eventObject.getCity();
    if (realmGet$city != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$city, false);
    }
    java.util.Date realmGet$createdDate = eventObject.getCreatedDate();
    if (realmGet$createdDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$createdDate.getTime(), false);
    }
    java.util.Date realmGet$expiryDate = eventObject.getExpiryDate();
    if (realmGet$expiryDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$expiryDate.getTime(), false);
    }

    Attribute locationObj = eventObject.getLocation();
    if (locationObj != null) {
      // In this map the cache holds row indices keyed by object, so an Attribute already inserted
      // in the same call tree is linked rather than inserted a second time.
      Long cacheattribute = cache.get(locationObj);
      if (cacheattribute == null) {
        cacheattribute = LocationRealmProxy.a(realm, locationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheattribute, false);
    }
    String realmGet$country = eventObject.getCountry();
    if (realmGet$country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$country, false);
    }
    String realmGet$zip = eventObject.getZip();
    if (realmGet$zip != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$zip, false);
    }
    String realmGet$phone = eventObject.getPhone();
    if (realmGet$phone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$phone, false);
    }
    long realmGet$timestamp = eventObject.getTimestamp();
    Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, realmGet$timestamp, false);
    String realmGet$description = eventObject.getDescription();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$description, false);
    }
    String realmGet$notes = eventObject.getNotes();
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$notes, false);
    }

    RealmList<CategoryBinding> speakersList = eventObject.getSpeakers();
    if (speakersList != null) {
      // A new OsList over the row's categoryBindings column; items not yet cached are inserted by
      // CategoryBindingRealmProxy.a and linked by the row index it returns.
      OsList speakersOsList = new OsList(table.f(rowIndex), columnInfo.categoryBindingsIndex);
      for (CategoryBinding speakersItem : speakersList) {
        Long cacheItemIndexspeakers = cache.get(speakersItem);
        if (cacheItemIndexspeakers == null) {
          cacheItemIndexspeakers = CategoryBindingRealmProxy.a(realm, speakersItem, cache);
        }
        speakersOsList.b(cacheItemIndexspeakers);
      }
    }

    RealmList<EventDate> exhibitorsList = eventObject.getExhibitors();
    if (exhibitorsList != null) {
      // Same as the categoryBindings list, with uncached items inserted by
      // EventDateRealmProxy.insert.
      OsList exhibitorsOsList = new OsList(table.f(rowIndex), columnInfo.eventDatesIndex);
      for (EventDate exhibitorsItem : exhibitorsList) {
        Long cacheItemIndexexhibitors = cache.get(exhibitorsItem);
        if (cacheItemIndexexhibitors == null) {
          cacheItemIndexexhibitors = EventDateRealmProxy.insert(realm, exhibitorsItem, cache);
        }
        exhibitorsOsList.b(cacheItemIndexexhibitors);
      }
    }

    RealmList<PersonBinding> documentsList = eventObject.getDocuments();
    if (documentsList != null) {
      // Same as the categoryBindings list, with uncached items inserted by
      // PersonBindingRealmProxy.insert.
      OsList documentsOsList = new OsList(table.f(rowIndex), columnInfo.personBindingsIndex);
      for (PersonBinding documentsItem : documentsList) {
        Long cacheItemIndexdocuments = cache.get(documentsItem);
        if (cacheItemIndexdocuments == null) {
          cacheItemIndexdocuments = PersonBindingRealmProxy.insert(realm, documentsItem, cache);
        }
        documentsOsList.b(cacheItemIndexdocuments);
      }
    }

    RealmList<LinkRecord> tagsList = eventObject.getTags();
    if (tagsList != null) {
      // Same as the categoryBindings list, with uncached items inserted by LinkRealmProxy.a.
      OsList tagsOsList = new OsList(table.f(rowIndex), columnInfo.linksIndex);
      for (LinkRecord tagsItem : tagsList) {
        Long cacheItemIndextags = cache.get(tagsItem);
        if (cacheItemIndextags == null) {
          cacheItemIndextags = LinkRealmProxy.a(realm, tagsItem, cache);
        }
        tagsOsList.b(cacheItemIndextags);
      }
    }

    return rowIndex;
  }

  /**
   * Applies the insert logic to each Event the iterator yields, sharing one table, column info and
   * cache across the batch. Objects already in the cache are skipped, so an object listed twice,
   * or inserted earlier as a nested link, is written once. Objects already managed by this realm
   * are only recorded with their own row index.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.b(Event.class);
    long tableNativePtr = table.getNativePtr();
    EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().c(Event.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    Event object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException if the iterator yields anything that is not an Event.
      object = (Event) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          if (objectProxy.l_().a() != null && objectProxy.l_().a().i().equals(realm.i())) {
            cache.put(object, objectProxy.l_().b().c());
            continue;
          }
        }
        EventRealmProxyInterface eventObject = (EventRealmProxyInterface) object;
        String primaryKeyValue = eventObject.getCode();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          // Reached when a row with this primary key already exists; the key goes to Table.a and
          // the writes below then target that existing row.
          Table.a(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, eventObject.getRank(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, eventObject.isActive(), false);
        String realmGet$address = eventObject.getAddress();
        if (realmGet$address != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$fax = eventObject.getFax();
        if (realmGet$fax != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$fax, false);
        }
        String realmGet$city = eventObject.getCity();
        if (realmGet$city != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$city, false);
        }
        java.util.Date realmGet$createdDate = eventObject.getCreatedDate();
        if (realmGet$createdDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$createdDate.getTime(), false);
        }
        java.util.Date realmGet$expiryDate = eventObject.getExpiryDate();
        if (realmGet$expiryDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$expiryDate.getTime(), false);
        }

        Attribute locationObj = eventObject.getLocation();
        if (locationObj != null) {
          Long cacheattribute = cache.get(locationObj);
          if (cacheattribute == null) {
            cacheattribute = LocationRealmProxy.a(realm, locationObj, cache);
          }
          // Sets the location link through table.b, where insert uses Table.nativeSetLink.
          table.b(columnInfo.locationIndex, rowIndex, cacheattribute, false);
        }
        String realmGet$country = eventObject.getCountry();
        if (realmGet$country != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$country, false);
        }
        String realmGet$zip = eventObject.getZip();
        if (realmGet$zip != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$zip, false);
        }
        String realmGet$phone = eventObject.getPhone();
        if (realmGet$phone != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$phone, false);
        }
        long realmGet$timestamp = eventObject.getTimestamp();
          Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, realmGet$timestamp, false);
        String realmGet$description = eventObject.getDescription();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$notes = eventObject.getNotes();
        if (realmGet$notes != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$notes, false);
        }

        RealmList<CategoryBinding> speakersList = eventObject.getSpeakers();
        if (speakersList != null) {
          OsList speakersOsList = new OsList(table.f(rowIndex), columnInfo.categoryBindingsIndex);
          for (CategoryBinding speakersItem : speakersList) {
            Long cacheItemIndexspeakers = cache.get(speakersItem);
            if (cacheItemIndexspeakers == null) {
              cacheItemIndexspeakers = CategoryBindingRealmProxy.a(realm, speakersItem, cache);
            }
            speakersOsList.b(cacheItemIndexspeakers);
          }
        }

        RealmList<EventDate> exhibitorsList = eventObject.getExhibitors();
        if (exhibitorsList != null) {
          OsList exhibitorsOsList = new OsList(table.f(rowIndex), columnInfo.eventDatesIndex);
          for (EventDate exhibitorsItem : exhibitorsList) {
            Long cacheItemIndexexhibitors = cache.get(exhibitorsItem);
            if (cacheItemIndexexhibitors == null) {
              cacheItemIndexexhibitors = EventDateRealmProxy.insert(realm, exhibitorsItem, cache);
            }
            exhibitorsOsList.b(cacheItemIndexexhibitors);
          }
        }

        RealmList<PersonBinding> documentsList = eventObject.getDocuments();
        if (documentsList != null) {
          OsList documentsOsList = new OsList(table.f(rowIndex), columnInfo.personBindingsIndex);
          for (PersonBinding documentsItem : documentsList) {
            Long cacheItemIndexdocuments = cache.get(documentsItem);
            if (cacheItemIndexdocuments == null) {
              cacheItemIndexdocuments = PersonBindingRealmProxy.insert(realm, documentsItem, cache);
            }
            documentsOsList.b(cacheItemIndexdocuments);
          }
        }

        RealmList<LinkRecord> tagsList = eventObject.getTags();
        if (tagsList != null) {
          OsList tagsOsList = new OsList(table.f(rowIndex), columnInfo.linksIndex);
          for (LinkRecord tagsItem : tagsList) {
            Long cacheItemIndextags = cache.get(tagsItem);
            if (cacheItemIndextags == null) {
              cacheItemIndextags = LinkRealmProxy.a(realm, tagsItem, cache);
            }
            tagsOsList.b(cacheItemIndextags);
          }
        }

      }
    }
  }

  /**
   * Works like insert but overwrites an existing row completely: a null string, date or location
   * writes null or nullifies the link instead of being skipped, and each list is rewritten. Nested
   * objects go through the insertOrUpdate or b methods of their own proxy classes.
   */
  public static long insertOrUpdate(Realm realm, Event object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.l_().a() != null && objectProxy.l_().a().i().equals(realm.i())) {
        return objectProxy.l_().b().c();
      }
    }
    Table table = realm.b(Event.class);
    long tableNativePtr = table.getNativePtr();
    EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().c(Event.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    EventRealmProxyInterface eventObject = (EventRealmProxyInterface) object;
    String primaryKeyValue = eventObject.getCode();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
    }
    // An existing row is reused directly, with none of the Table.a handling that insert applies to
    // it.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, eventObject.getRank(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, eventObject.isActive(), false);
    String realmGet$address = eventObject.getAddress();
    if (realmGet$address != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$address, false);
    } else {
      // Writing null matters here because the row may still hold a value from an earlier write.
      Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
    }
    String realmGet$fax = eventObject.getFax();
    if (realmGet$fax != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$fax, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGet$city = eventObject.getCity();
    if (realmGet$city != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$city, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
    }
    java.util.Date realmGet$createdDate = eventObject.getCreatedDate();
    if (realmGet$createdDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$createdDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
    }
    java.util.Date realmGet$expiryDate = eventObject.getExpiryDate();
    if (realmGet$expiryDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$expiryDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
    }

    Attribute locationObj = eventObject.getLocation();
    if (locationObj != null) {
      Long cacheattribute = cache.get(locationObj);
      if (cacheattribute == null) {
        cacheattribute = LocationRealmProxy.b(realm, locationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheattribute, false);
    } else {
      // Removes a previously stored location when the source has none.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
    }
    String realmGet$country = eventObject.getCountry();
    if (realmGet$country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$country, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
    }
    String realmGet$zip = eventObject.getZip();
    if (realmGet$zip != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$zip, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, false);
    }
    String realmGet$phone = eventObject.getPhone();
    if (realmGet$phone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$phone, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
    }
    long realmGet$timestamp = eventObject.getTimestamp();
    Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, realmGet$timestamp, false);
    String realmGet$description = eventObject.getDescription();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, false);
    }
    String realmGet$notes = eventObject.getNotes();
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$notes, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
    }

    // Example: with 2 stored links and 2 source items, positions 0 and 1 are overwritten; with 3
    // source items, or a null list, the no-argument b() runs first and any items are then added in
    // order, so a null source list adds nothing.
    OsList speakersOsList = new OsList(table.f(rowIndex), columnInfo.categoryBindingsIndex);
    RealmList<CategoryBinding> speakersList = eventObject.getSpeakers();
    if (speakersList != null && speakersList.size() == speakersOsList.c()) {
      int objects = speakersList.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding speakersItem = speakersList.get(i);
        Long cacheItemIndexspeakers = cache.get(speakersItem);
        if (cacheItemIndexspeakers == null) {
          cacheItemIndexspeakers = CategoryBindingRealmProxy.b(realm, speakersItem, cache);
        }
        speakersOsList.b(i, cacheItemIndexspeakers);
      }
    } else {
      speakersOsList.b();
      if (speakersList != null) {
        for (CategoryBinding speakersItem : speakersList) {
          Long cacheItemIndexspeakers = cache.get(speakersItem);
          if (cacheItemIndexspeakers == null) {
            cacheItemIndexspeakers = CategoryBindingRealmProxy.b(realm, speakersItem, cache);
          }
          speakersOsList.b(cacheItemIndexspeakers);
        }
      }
    }

    // Same size-based rewrite as categoryBindings, with uncached items passed to
    // EventDateRealmProxy.insertOrUpdate.
    OsList exhibitorsOsList = new OsList(table.f(rowIndex), columnInfo.eventDatesIndex);
    RealmList<EventDate> exhibitorsList = eventObject.getExhibitors();
    if (exhibitorsList != null && exhibitorsList.size() == exhibitorsOsList.c()) {
      int objects = exhibitorsList.size();
      for (int i = 0; i < objects; i++) {
        EventDate exhibitorsItem = exhibitorsList.get(i);
        Long cacheItemIndexexhibitors = cache.get(exhibitorsItem);
        if (cacheItemIndexexhibitors == null) {
          cacheItemIndexexhibitors = EventDateRealmProxy.insertOrUpdate(realm, exhibitorsItem, cache);
        }
        exhibitorsOsList.b(i, cacheItemIndexexhibitors);
      }
    } else {
      exhibitorsOsList.b();
      if (exhibitorsList != null) {
        for (EventDate exhibitorsItem : exhibitorsList) {
          Long cacheItemIndexexhibitors = cache.get(exhibitorsItem);
          if (cacheItemIndexexhibitors == null) {
            cacheItemIndexexhibitors = EventDateRealmProxy.insertOrUpdate(realm, exhibitorsItem, cache);
          }
          exhibitorsOsList.b(cacheItemIndexexhibitors);
        }
      }
    }

    // Same size-based rewrite as categoryBindings, with uncached items passed to
    // PersonBindingRealmProxy.insertOrUpdate.
    OsList documentsOsList = new OsList(table.f(rowIndex), columnInfo.personBindingsIndex);
    RealmList<PersonBinding> documentsList = eventObject.getDocuments();
    if (documentsList != null && documentsList.size() == documentsOsList.c()) {
      int objects = documentsList.size();
      for (int i = 0; i < objects; i++) {
        PersonBinding documentsItem = documentsList.get(i);
        Long cacheItemIndexdocuments = cache.get(documentsItem);
        if (cacheItemIndexdocuments == null) {
          cacheItemIndexdocuments = PersonBindingRealmProxy.insertOrUpdate(realm, documentsItem, cache);
        }
        documentsOsList.b(i, cacheItemIndexdocuments);
      }
    } else {
      documentsOsList.b();
      if (documentsList != null) {
        for (PersonBinding documentsItem : documentsList) {
          Long cacheItemIndexdocuments = cache.get(documentsItem);
          if (cacheItemIndexdocuments == null) {
            cacheItemIndexdocuments = PersonBindingRealmProxy.insertOrUpdate(realm, documentsItem, cache);
          }
          documentsOsList.b(cacheItemIndexdocuments);
        }
      }
    }

    // Same size-based rewrite as categoryBindings, with uncached items passed to LinkRealmProxy.b.
    OsList tagsOsList = new OsList(table.f(rowIndex), columnInfo.linksIndex);
    RealmList<LinkRecord> tagsList = eventObject.getTags();
    if (tagsList != null && tagsList.size() == tagsOsList.c()) {
      int objects = tagsList.size();
      for (int i = 0; i < objects; i++) {
        LinkRecord tagsItem = tagsList.get(i);
        Long cacheItemIndextags = cache.get(tagsItem);
        if (cacheItemIndextags == null) {
          cacheItemIndextags = LinkRealmProxy.b(realm, tagsItem, cache);
        }
        tagsOsList.b(i, cacheItemIndextags);
      }
    } else {
      tagsOsList.b();
      if (tagsList != null) {
        for (LinkRecord tagsItem : tagsList) {
          Long cacheItemIndextags = cache.get(tagsItem);
          if (cacheItemIndextags == null) {
            cacheItemIndextags = LinkRealmProxy.b(realm, tagsItem, cache);
          }
          tagsOsList.b(cacheItemIndextags);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same cache-based skipping of already-seen and
   * already-managed objects as insertList.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.b(Event.class);
    long tableNativePtr = table.getNativePtr();
    EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().c(Event.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    Event object = null;
    while (objects.hasNext()) {
      object = (Event) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          if (objectProxy.l_().a() != null && objectProxy.l_().a().i().equals(realm.i())) {
            cache.put(object, objectProxy.l_().b().c());
            continue;
          }
        }
        EventRealmProxyInterface eventObject = (EventRealmProxyInterface) object;
        String primaryKeyValue = eventObject.getCode();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, eventObject.getRank(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, eventObject.isActive(), false);
        String realmGet$address = eventObject.getAddress();
        if (realmGet$address != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$address, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
        }
        String realmGet$fax = eventObject.getFax();
        if (realmGet$fax != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$fax, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$city = eventObject.getCity();
        if (realmGet$city != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$city, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        java.util.Date realmGet$createdDate = eventObject.getCreatedDate();
        if (realmGet$createdDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$createdDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$expiryDate = eventObject.getExpiryDate();
        if (realmGet$expiryDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$expiryDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }

        Attribute locationObj = eventObject.getLocation();
        if (locationObj != null) {
          Long cacheattribute = cache.get(locationObj);
          if (cacheattribute == null) {
            cacheattribute = LocationRealmProxy.b(realm, locationObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheattribute, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
        }
        String realmGet$country = eventObject.getCountry();
        if (realmGet$country != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$country, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
        }
        String realmGet$zip = eventObject.getZip();
        if (realmGet$zip != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$zip, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, false);
        }
        String realmGet$phone = eventObject.getPhone();
        if (realmGet$phone != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$phone, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
        }
          long realmGet$timestamp = eventObject.getTimestamp();
          Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, realmGet$timestamp, false);
        String realmGet$description = eventObject.getDescription();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$description, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, false);
        }
        String realmGet$notes = eventObject.getNotes();
        if (realmGet$notes != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$notes, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
        }

        // Same size-based rewrite of the four lists as in insertOrUpdate, repeated for each object
        // in the batch.
        OsList speakersOsList = new OsList(table.f(rowIndex), columnInfo.categoryBindingsIndex);
        RealmList<CategoryBinding> speakersList = eventObject.getSpeakers();
        if (speakersList != null && speakersList.size() == speakersOsList.c()) {
          int size = speakersList.size();
          for (int i = 0; i < size; i++) {
            CategoryBinding speakersItem = speakersList.get(i);
            Long cacheItemIndexspeakers = cache.get(speakersItem);
            if (cacheItemIndexspeakers == null) {
              cacheItemIndexspeakers = CategoryBindingRealmProxy.b(realm, speakersItem, cache);
            }
            speakersOsList.b(i, cacheItemIndexspeakers);
          }
        } else {
          speakersOsList.b();
          if (speakersList != null) {
            for (CategoryBinding speakersItem : speakersList) {
              Long cacheItemIndexspeakers = cache.get(speakersItem);
              if (cacheItemIndexspeakers == null) {
                cacheItemIndexspeakers = CategoryBindingRealmProxy.b(realm, speakersItem, cache);
              }
              speakersOsList.b(cacheItemIndexspeakers);
            }
          }
        }

        OsList exhibitorsOsList = new OsList(table.f(rowIndex), columnInfo.eventDatesIndex);
        RealmList<EventDate> exhibitorsList = eventObject.getExhibitors();
        if (exhibitorsList != null && exhibitorsList.size() == exhibitorsOsList.c()) {
          int size = exhibitorsList.size();
          for (int i = 0; i < size; i++) {
            EventDate exhibitorsItem = exhibitorsList.get(i);
            Long cacheItemIndexexhibitors = cache.get(exhibitorsItem);
            if (cacheItemIndexexhibitors == null) {
              cacheItemIndexexhibitors = EventDateRealmProxy.insertOrUpdate(realm, exhibitorsItem, cache);
            }
            exhibitorsOsList.b(i, cacheItemIndexexhibitors);
          }
        } else {
          exhibitorsOsList.b();
          if (exhibitorsList != null) {
            for (EventDate exhibitorsItem : exhibitorsList) {
              Long cacheItemIndexexhibitors = cache.get(exhibitorsItem);
              if (cacheItemIndexexhibitors == null) {
                cacheItemIndexexhibitors = EventDateRealmProxy.insertOrUpdate(realm, exhibitorsItem, cache);
              }
              exhibitorsOsList.b(cacheItemIndexexhibitors);
            }
          }
        }

        OsList documentsOsList = new OsList(table.f(rowIndex), columnInfo.personBindingsIndex);
        RealmList<PersonBinding> documentsList = eventObject.getDocuments();
        if (documentsList != null && documentsList.size() == documentsOsList.c()) {
          int size = documentsList.size();
          for (int i = 0; i < size; i++) {
            PersonBinding documentsItem = documentsList.get(i);
            Long cacheItemIndexdocuments = cache.get(documentsItem);
            if (cacheItemIndexdocuments == null) {
              cacheItemIndexdocuments = PersonBindingRealmProxy.insertOrUpdate(realm, documentsItem, cache);
            }
            documentsOsList.b(i, cacheItemIndexdocuments);
          }
        } else {
          documentsOsList.b();
          if (documentsList != null) {
            for (PersonBinding documentsItem : documentsList) {
              Long cacheItemIndexdocuments = cache.get(documentsItem);
              if (cacheItemIndexdocuments == null) {
                cacheItemIndexdocuments = PersonBindingRealmProxy.insertOrUpdate(realm, documentsItem, cache);
              }
              documentsOsList.b(cacheItemIndexdocuments);
            }
          }
        }

        OsList tagsOsList = new OsList(table.f(rowIndex), columnInfo.linksIndex);
        RealmList<LinkRecord> tagsList = eventObject.getTags();
        if (tagsList != null && tagsList.size() == tagsOsList.c()) {
          int size = tagsList.size();
          for (int i = 0; i < size; i++) {
            LinkRecord tagsItem = tagsList.get(i);
            Long cacheItemIndextags = cache.get(tagsItem);
            if (cacheItemIndextags == null) {
              cacheItemIndextags = LinkRealmProxy.b(realm, tagsItem, cache);
            }
            tagsOsList.b(i, cacheItemIndextags);
          }
        } else {
          tagsOsList.b();
          if (tagsList != null) {
            for (LinkRecord tagsItem : tagsList) {
              Long cacheItemIndextags = cache.get(tagsItem);
              if (cacheItemIndextags == null) {
                cacheItemIndextags = LinkRealmProxy.b(realm, tagsItem, cache);
              }
              tagsOsList.b(cacheItemIndextags);
            }
          }
        }

      }
    }
  }

  /**
   * Builds an unmanaged Event that holds the values of realmObject and follows links down to
   * maxDepth. The cache records each managed object with its copy and the depth it was made at. An
   * object reached twice therefore yields one copy, and it is filled again when reached at a
   * shallower depth so that its links go as deep as the limit allows.
   */
  public static Event createDetachedCopy(Event realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: with maxDepth 2, currentDepth 3 returns null, while currentDepth 2 still copies the
    // scalars but sets all four lists to null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Event unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Event();
      // Registered before its fields are filled, so a cycle back to realmObject returns this same
      // unfinished copy instead of recursing without end.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Event) cachedObject.b;
      } else {
        // The existing copy is refilled in place, so every earlier reference to it sees the deeper
        // values.
        unmanagedObject = (Event) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    EventRealmProxyInterface unmanagedCopy = (EventRealmProxyInterface) unmanagedObject;
    EventRealmProxyInterface realmSource = (EventRealmProxyInterface) realmObject;

    // Unlike copy and update, the primary key is copied here through setName, called on an
    // unmanaged Event rather than on a proxy.
    unmanagedCopy.setName(realmSource.getCode());
    unmanagedCopy.setRank(realmSource.getRank());
    unmanagedCopy.setActive(realmSource.isActive());
    unmanagedCopy.setEmail(realmSource.getAddress());
    unmanagedCopy.setPhone(realmSource.getFax());
    unmanagedCopy.setWebsite(realmSource.getCity());
    unmanagedCopy.setCreatedDate(realmSource.getCreatedDate());
    unmanagedCopy.setExpiryDate(realmSource.getExpiryDate());
    // Deep copy of location
    unmanagedCopy.setLocation(LocationRealmProxy.a(realmSource.getLocation(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.setAddress(realmSource.getCountry());
    unmanagedCopy.setFax(realmSource.getZip());
    unmanagedCopy.setCity(realmSource.getPhone());
    unmanagedCopy.setTimestamp(realmSource.getTimestamp());
    unmanagedCopy.setCountry(realmSource.getDescription());
    unmanagedCopy.setZip(realmSource.getNotes());

    // At the depth limit each list is set to null rather than to an empty list, so a list that was
    // cut off is distinguishable from one that has no items.
    if (currentDepth == maxDepth) {
      unmanagedCopy.setSpeakers(null);
    } else {
      RealmList<CategoryBinding> managedspeakersList = realmSource.getSpeakers();
      RealmList<CategoryBinding> unmanagedspeakersList = new RealmList<CategoryBinding>();
      // The empty list is attached before it is filled, and the items are then added to that same
      // instance.
      unmanagedCopy.setSpeakers(unmanagedspeakersList);
      int nextDepth = currentDepth + 1;
      int size = managedspeakersList.size();
      for (int i = 0; i < size; i++) {
        CategoryBinding item = CategoryBindingRealmProxy.a(managedspeakersList.get(i), nextDepth, maxDepth, cache);
        unmanagedspeakersList.add(item);
      }
    }

    // Same depth handling as categoryBindings, with items copied by
    // EventDateRealmProxy.createDetachedCopy at the next depth.
    if (currentDepth == maxDepth) {
      unmanagedCopy.setExhibitors(null);
    } else {
      RealmList<EventDate> managedexhibitorsList = realmSource.getExhibitors();
      RealmList<EventDate> unmanagedexhibitorsList = new RealmList<EventDate>();
      unmanagedCopy.setExhibitors(unmanagedexhibitorsList);
      int nextDepth = currentDepth + 1;
      int size = managedexhibitorsList.size();
      for (int i = 0; i < size; i++) {
        EventDate item = EventDateRealmProxy.createDetachedCopy(managedexhibitorsList.get(i), nextDepth, maxDepth, cache);
        unmanagedexhibitorsList.add(item);
      }
    }

    // Same depth handling as categoryBindings, with items copied by
    // PersonBindingRealmProxy.createDetachedCopy at the next depth.
    if (currentDepth == maxDepth) {
      unmanagedCopy.setDocuments(null);
    } else {
      RealmList<PersonBinding> manageddocumentsList = realmSource.getDocuments();
      RealmList<PersonBinding> unmanageddocumentsList = new RealmList<PersonBinding>();
      unmanagedCopy.setDocuments(unmanageddocumentsList);
      int nextDepth = currentDepth + 1;
      int size = manageddocumentsList.size();
      for (int i = 0; i < size; i++) {
        PersonBinding item = PersonBindingRealmProxy.createDetachedCopy(manageddocumentsList.get(i), nextDepth, maxDepth, cache);
        unmanageddocumentsList.add(item);
      }
    }

    // Same depth handling as categoryBindings, with items copied by LinkRealmProxy.a at the next
    // depth.
    if (currentDepth == maxDepth) {
      unmanagedCopy.setTags(null);
    } else {
      RealmList<LinkRecord> managedtagsList = realmSource.getTags();
      RealmList<LinkRecord> unmanagedtagsList = new RealmList<LinkRecord>();
      unmanagedCopy.setTags(unmanagedtagsList);
      int nextDepth = currentDepth + 1;
      int size = managedtagsList.size();
      for (int i = 0; i < size; i++) {
        LinkRecord item = LinkRealmProxy.a(managedtagsList.get(i), nextDepth, maxDepth, cache);
        unmanagedtagsList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Overwrites every non-key field of the managed realmObject with values from newObject and
   * returns realmObject. Nested objects come from the cache or are produced with update forced to
   * true. Each list follows the rule of the list setters: equal sizes overwrite by position with
   * set, otherwise the target is cleared and refilled, so a null source list leaves the target
   * empty, whereas copy leaves it alone.
   */
  static Event update(Realm realm, Event realmObject, Event newObject, Map<RealmModel, RealmObjectProxy> cache) {
    EventRealmProxyInterface realmObjectTarget = (EventRealmProxyInterface) realmObject;
    EventRealmProxyInterface realmObjectSource = (EventRealmProxyInterface) newObject;
    realmObjectTarget.setRank(realmObjectSource.getRank());
    realmObjectTarget.setActive(realmObjectSource.isActive());
    realmObjectTarget.setEmail(realmObjectSource.getAddress());
    realmObjectTarget.setPhone(realmObjectSource.getFax());
    realmObjectTarget.setWebsite(realmObjectSource.getCity());
    realmObjectTarget.setCreatedDate(realmObjectSource.getCreatedDate());
    realmObjectTarget.setExpiryDate(realmObjectSource.getExpiryDate());
    Attribute locationObj = realmObjectSource.getLocation();
    if (locationObj == null) {
      realmObjectTarget.setLocation(null);
    } else {
      Attribute cachelocation = (Attribute) cache.get(locationObj);
      if (cachelocation != null) {
        realmObjectTarget.setLocation(cachelocation);
      } else {
        realmObjectTarget.setLocation(LocationRealmProxy.a(realm, locationObj, true, cache));
      }
    }
    realmObjectTarget.setAddress(realmObjectSource.getCountry());
    realmObjectTarget.setFax(realmObjectSource.getZip());
    realmObjectTarget.setCity(realmObjectSource.getPhone());
    realmObjectTarget.setTimestamp(realmObjectSource.getTimestamp());
    realmObjectTarget.setCountry(realmObjectSource.getDescription());
    realmObjectTarget.setZip(realmObjectSource.getNotes());
    RealmList<CategoryBinding> speakersList = realmObjectSource.getSpeakers();
    RealmList<CategoryBinding> speakersRealmList = realmObjectTarget.getSpeakers();
    // The sizes are compared on the RealmList views. Example: a target holding 4 bindings and a
    // source of 4 gives four set calls, while a source of 5 gives a clear followed by 5 adds.
    if (speakersList != null && speakersList.size() == speakersRealmList.size()) {
      int objects = speakersList.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding speakersItem = speakersList.get(i);
        CategoryBinding cachespeakers = (CategoryBinding) cache.get(speakersItem);
        if (cachespeakers != null) {
          speakersRealmList.set(i, cachespeakers);
        } else {
          speakersRealmList.set(i, CategoryBindingRealmProxy.a(realm, speakersItem, true, cache));
        }
      }
    } else {
      speakersRealmList.clear();
      if (speakersList != null) {
        for (int i = 0; i < speakersList.size(); i++) {
          CategoryBinding speakersItem = speakersList.get(i);
          CategoryBinding cachespeakers = (CategoryBinding) cache.get(speakersItem);
          if (cachespeakers != null) {
            speakersRealmList.add(cachespeakers);
          } else {
            speakersRealmList.add(CategoryBindingRealmProxy.a(realm, speakersItem, true, cache));
          }
        }
      }
    }
    RealmList<EventDate> exhibitorsList = realmObjectSource.getExhibitors();
    RealmList<EventDate> exhibitorsRealmList = realmObjectTarget.getExhibitors();
    // Same by-position or clear-and-refill rule as categoryBindings, with
    // EventDateRealmProxy.copyOrUpdate producing uncached items.
    if (exhibitorsList != null && exhibitorsList.size() == exhibitorsRealmList.size()) {
      int objects = exhibitorsList.size();
      for (int i = 0; i < objects; i++) {
        EventDate exhibitorsItem = exhibitorsList.get(i);
        EventDate cacheexhibitors = (EventDate) cache.get(exhibitorsItem);
        if (cacheexhibitors != null) {
          exhibitorsRealmList.set(i, cacheexhibitors);
        } else {
          exhibitorsRealmList.set(i, EventDateRealmProxy.copyOrUpdate(realm, exhibitorsItem, true, cache));
        }
      }
    } else {
      exhibitorsRealmList.clear();
      if (exhibitorsList != null) {
        for (int i = 0; i < exhibitorsList.size(); i++) {
          EventDate exhibitorsItem = exhibitorsList.get(i);
          EventDate cacheexhibitors = (EventDate) cache.get(exhibitorsItem);
          if (cacheexhibitors != null) {
            exhibitorsRealmList.add(cacheexhibitors);
          } else {
            exhibitorsRealmList.add(EventDateRealmProxy.copyOrUpdate(realm, exhibitorsItem, true, cache));
          }
        }
      }
    }
    RealmList<PersonBinding> documentsList = realmObjectSource.getDocuments();
    RealmList<PersonBinding> documentsRealmList = realmObjectTarget.getDocuments();
    // Same by-position or clear-and-refill rule as categoryBindings, with
    // PersonBindingRealmProxy.copyOrUpdate producing uncached items.
    if (documentsList != null && documentsList.size() == documentsRealmList.size()) {
      int objects = documentsList.size();
      for (int i = 0; i < objects; i++) {
        PersonBinding documentsItem = documentsList.get(i);
        PersonBinding cachedocuments = (PersonBinding) cache.get(documentsItem);
        if (cachedocuments != null) {
          documentsRealmList.set(i, cachedocuments);
        } else {
          documentsRealmList.set(i, PersonBindingRealmProxy.copyOrUpdate(realm, documentsItem, true, cache));
        }
      }
    } else {
      documentsRealmList.clear();
      if (documentsList != null) {
        for (int i = 0; i < documentsList.size(); i++) {
          PersonBinding documentsItem = documentsList.get(i);
          PersonBinding cachedocuments = (PersonBinding) cache.get(documentsItem);
          if (cachedocuments != null) {
            documentsRealmList.add(cachedocuments);
          } else {
            documentsRealmList.add(PersonBindingRealmProxy.copyOrUpdate(realm, documentsItem, true, cache));
          }
        }
      }
    }
    RealmList<LinkRecord> tagsList = realmObjectSource.getTags();
    RealmList<LinkRecord> tagsRealmList = realmObjectTarget.getTags();
    // Same by-position or clear-and-refill rule as categoryBindings, with LinkRealmProxy.a
    // producing uncached items.
    if (tagsList != null && tagsList.size() == tagsRealmList.size()) {
      int objects = tagsList.size();
      for (int i = 0; i < objects; i++) {
        LinkRecord tagsItem = tagsList.get(i);
        LinkRecord cachetags = (LinkRecord) cache.get(tagsItem);
        if (cachetags != null) {
          tagsRealmList.set(i, cachetags);
        } else {
          tagsRealmList.set(i, LinkRealmProxy.a(realm, tagsItem, true, cache));
        }
      }
    } else {
      tagsRealmList.clear();
      if (tagsList != null) {
        for (int i = 0; i < tagsList.size(); i++) {
          LinkRecord tagsItem = tagsList.get(i);
          LinkRecord cachetags = (LinkRecord) cache.get(tagsItem);
          if (cachetags != null) {
            tagsRealmList.add(cachetags);
          } else {
            tagsRealmList.add(LinkRealmProxy.a(realm, tagsItem, true, cache));
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Builds a one-line summary keyed by schema column names, not getter names. Nullable values
   * print as "null", location prints only the word Location when set, and each list prints its
   * size, e.g. {eventDates:RealmList<EventDate>[3]}. An invalid object returns "Invalid object"
   * before any getter would run its checkIfValid.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Event = proxy[");
    stringBuilder.append("{realmId:");
    stringBuilder.append(getCode());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dataSources:");
    stringBuilder.append(getRank());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{confirmed:");
    stringBuilder.append(isActive());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{alias:");
    stringBuilder.append(getAddress() != null ? getAddress() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(getFax());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderKey:");
    stringBuilder.append(getCity());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startDate:");
    stringBuilder.append(getCreatedDate() != null ? getCreatedDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{endDate:");
    stringBuilder.append(getExpiryDate() != null ? getExpiryDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{location:");
    stringBuilder.append(getLocation() != null ? "Location" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{infoText:");
    stringBuilder.append(getCountry() != null ? getCountry() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teaserText:");
    stringBuilder.append(getZip() != null ? getZip() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{logoUrl:");
    stringBuilder.append(getPhone() != null ? getPhone() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{logoVersion:");
    stringBuilder.append(getTimestamp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{webRepresentationUrl:");
    stringBuilder.append(getDescription() != null ? getDescription() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lowerCaseSearchString:");
    stringBuilder.append(getNotes() != null ? getNotes() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{categoryBindings:");
    // Calling getSpeakers here also creates and caches the list view if it did not exist yet; the
    // same holds for the three list getters below.
    stringBuilder.append("RealmList<CategoryBinding>[").append(getSpeakers().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{eventDates:");
    stringBuilder.append("RealmList<EventDate>[").append(getExhibitors().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{personBindings:");
    stringBuilder.append("RealmList<PersonBinding>[").append(getDocuments().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{links:");
    stringBuilder.append("RealmList<Link>[").append(getTags().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the ProxyState; the static methods call l_() on a proxy to reach its realm and row
   * index.
   */
  @Override
  public ProxyState<?> l_() {
    return proxyState;
  }

  /**
   * Hashes the same three values that equals compares: the realm's i() string, the table name from
   * h(), and the row index, combined with 17 and 31. The index contributes rowIndex ^ (rowIndex
   * >>> 32), so row 5 gives 5 and row 4294967296 gives 1, because its upper half 1 XOR its lower
   * half 0 is 1.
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
   * Two proxies are equal when they have the same class and their realms' i() strings, table names
   * and row indices all match, so separate proxy instances for one row compare equal. A plain
   * unmanaged Event is never equal to a proxy because the classes differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    EventRealmProxy aEvent = (EventRealmProxy)o;

    String path = proxyState.a().i();
    String otherPath = aEvent.proxyState.a().i();
    // Null-safe: two null strings count as a match.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aEvent.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indices are compared as longs, with no truncation, unlike the int fold in hashCode.
    if (proxyState.b().c() != aEvent.proxyState.b().c()) return false;

    return true;
  }

  /**
   * Holds the column index of each of the 19 Event properties, resolved by name against a schema,
   * so the accessors do not depend on column order.
   */
  static final class EventColumnInfo extends ColumnInfo {
    long realmIdIndex;
    long dataSourcesIndex;
    long confirmedIndex;
    long aliasIndex;
    long nameIndex;
    long orderKeyIndex;
    long startDateIndex;
    long endDateIndex;
    long locationIndex;
    long infoTextIndex;
    long teaserTextIndex;
    long logoUrlIndex;
    long logoVersionIndex;
    long webRepresentationUrlIndex;
    long lowerCaseSearchStringIndex;
    long categoryBindingsIndex;
    long eventDatesIndex;
    long personBindingsIndex;
    long linksIndex;

    /**
     * super(19) matches the property count declared in createExpectedObjectSchemaInfo; each
     * addColumnDetails call records one property under the same Java and schema name and returns
     * its index.
     */
    EventColumnInfo(OsSchemaInfo schemaInfo) {
      super(19);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Event");
      this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
      this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
      this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
      this.aliasIndex = addColumnDetails("alias", "alias", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.orderKeyIndex = addColumnDetails("orderKey", "orderKey", objectSchemaInfo);
      this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
      this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
      this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
      this.infoTextIndex = addColumnDetails("infoText", "infoText", objectSchemaInfo);
      this.teaserTextIndex = addColumnDetails("teaserText", "teaserText", objectSchemaInfo);
      this.logoUrlIndex = addColumnDetails("logoUrl", "logoUrl", objectSchemaInfo);
      this.logoVersionIndex = addColumnDetails("logoVersion", "logoVersion", objectSchemaInfo);
      this.webRepresentationUrlIndex = addColumnDetails("webRepresentationUrl", "webRepresentationUrl", objectSchemaInfo);
      this.lowerCaseSearchStringIndex = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
      this.categoryBindingsIndex = addColumnDetails("categoryBindings", "categoryBindings", objectSchemaInfo);
      this.eventDatesIndex = addColumnDetails("eventDates", "eventDates", objectSchemaInfo);
      this.personBindingsIndex = addColumnDetails("personBindings", "personBindings", objectSchemaInfo);
      this.linksIndex = addColumnDetails("links", "links", objectSchemaInfo);
    }

    /**
     * Copies all 19 indices from src into dst; both must be EventColumnInfo instances or the casts
     * throw ClassCastException.
     */
    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final EventColumnInfo srcInfo = (EventColumnInfo) src;
      final EventColumnInfo dstInfo = (EventColumnInfo) dst;
      dstInfo.realmIdIndex = srcInfo.realmIdIndex;
      dstInfo.dataSourcesIndex = srcInfo.dataSourcesIndex;
      dstInfo.confirmedIndex = srcInfo.confirmedIndex;
      dstInfo.aliasIndex = srcInfo.aliasIndex;
      dstInfo.nameIndex = srcInfo.nameIndex;
      dstInfo.orderKeyIndex = srcInfo.orderKeyIndex;
      dstInfo.startDateIndex = srcInfo.startDateIndex;
      dstInfo.endDateIndex = srcInfo.endDateIndex;
      dstInfo.locationIndex = srcInfo.locationIndex;
      dstInfo.infoTextIndex = srcInfo.infoTextIndex;
      dstInfo.teaserTextIndex = srcInfo.teaserTextIndex;
      dstInfo.logoUrlIndex = srcInfo.logoUrlIndex;
      dstInfo.logoVersionIndex = srcInfo.logoVersionIndex;
      dstInfo.webRepresentationUrlIndex = srcInfo.webRepresentationUrlIndex;
      dstInfo.lowerCaseSearchStringIndex = srcInfo.lowerCaseSearchStringIndex;
      dstInfo.categoryBindingsIndex = srcInfo.categoryBindingsIndex;
      dstInfo.eventDatesIndex = srcInfo.eventDatesIndex;
      dstInfo.personBindingsIndex = srcInfo.personBindingsIndex;
      dstInfo.linksIndex = srcInfo.linksIndex;
    }
  }
}
