/*
 * Maps the EventDate model onto one row of a Realm table: each accessor reads or writes a single
 * column through the shared ProxyState, using column indices that EventDateColumnInfo resolves by
 * name from the schema. Static helpers bring whole objects in. copyOrUpdate either finds an
 * existing row by the realmId primary key and hands it to update, or creates a new row through
 * copy. insert and insertOrUpdate, with their List forms, write columns directly through native
 * Table calls and return row indices, while createDetachedCopy goes the other way and builds
 * unmanaged EventDate graphs down to a depth limit. The copy, insert and detach paths all take a
 * cache map of objects already handled, so shared or cyclic references resolve to one row or one
 * copy, and realm$injectObjectContext must fill proxyState before any accessor runs.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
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
import java.util.Map;

/**
 * Each instance stands for one EventDate row in an open Realm; getters read the current column
 * value from that row and setters write straight through to it. Accessor names do not follow
 * column names: getSubtitle reads realmId, getImageUrl and setDescription share alias, and getLink
 * and setPlace share company, so new code has to pair getters and setters by column, not by name.
 */
public class EventDateRealmProxy extends EventDate implements EventDateRealmProxyInterface, RealmObjectProxy {
  /**
   * Holds the position of each EventDate column in the table as found in the schema at runtime;
   * accessors index rows only through these fields, so the order of fields here never has to match
   * the order of columns in the stored table.
   */
  static final class EventDateColumnInfo extends ColumnInfo {
    long realmIdIndex;
    long dataSourcesIndex;
    long confirmedIndex;
    long aliasIndex;
    long nameIndex;
    long orderKeyIndex;
    long dateIndex;
    long startTimeIndex;
    long endTimeIndex;
    long isFulltimeIndex;
    long locationIndex;
    long companyIndex;
    long infoTextIndex;
    long teaserTextIndex;
    long logoUrlIndex;
    long webRepresentationUrlIndex;
    long lowerCaseSearchStringIndex;
    long eventIndex;
    long isSerialIndex;
    long categoryBindingsIndex;
    long personBindingsIndex;
    long linksIndex;

    /**
     * Each addColumnDetails call looks a property up by name in the EventDate object schema and
     * returns its column index; the name is passed twice, as the Java-side field name and as the
     * stored column name, and the two are identical for every column here.
     */
    EventDateColumnInfo(OsSchemaInfo schemaInfo) {
      // 22 is the number of columns registered below and has to grow with each column added to
      // this constructor.
      super(22);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventDate");
      this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
      this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
      this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
      this.aliasIndex = addColumnDetails("alias", "alias", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.orderKeyIndex = addColumnDetails("orderKey", "orderKey", objectSchemaInfo);
      this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
      this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
      this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
      this.isFulltimeIndex = addColumnDetails("isFulltime", "isFulltime", objectSchemaInfo);
      this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
      this.companyIndex = addColumnDetails("company", "company", objectSchemaInfo);
      this.infoTextIndex = addColumnDetails("infoText", "infoText", objectSchemaInfo);
      this.teaserTextIndex = addColumnDetails("teaserText", "teaserText", objectSchemaInfo);
      this.logoUrlIndex = addColumnDetails("logoUrl", "logoUrl", objectSchemaInfo);
      this.webRepresentationUrlIndex = addColumnDetails("webRepresentationUrl", "webRepresentationUrl", objectSchemaInfo);
      this.lowerCaseSearchStringIndex = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
      this.eventIndex = addColumnDetails("event", "event", objectSchemaInfo);
      this.isSerialIndex = addColumnDetails("isSerial", "isSerial", objectSchemaInfo);
      this.categoryBindingsIndex = addColumnDetails("categoryBindings", "categoryBindings", objectSchemaInfo);
      this.personBindingsIndex = addColumnDetails("personBindings", "personBindings", objectSchemaInfo);
      this.linksIndex = addColumnDetails("links", "links", objectSchemaInfo);
    }

    /**
     * Transfers every index from one column-info instance to another; the casts assume both
     * arguments are EventDateColumnInfo, and a column added above without a matching line here
     * would keep its old index in dst after a copy.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final EventDateColumnInfo src_ = (EventDateColumnInfo) src;
      final EventDateColumnInfo dst_ = (EventDateColumnInfo) dst;
      dst_.realmIdIndex = src_.realmIdIndex;
      dst_.dataSourcesIndex = src_.dataSourcesIndex;
      dst_.confirmedIndex = src_.confirmedIndex;
      dst_.aliasIndex = src_.aliasIndex;
      dst_.nameIndex = src_.nameIndex;
      dst_.orderKeyIndex = src_.orderKeyIndex;
      dst_.dateIndex = src_.dateIndex;
      dst_.startTimeIndex = src_.startTimeIndex;
      dst_.endTimeIndex = src_.endTimeIndex;
      dst_.isFulltimeIndex = src_.isFulltimeIndex;
      dst_.locationIndex = src_.locationIndex;
      dst_.companyIndex = src_.companyIndex;
      dst_.infoTextIndex = src_.infoTextIndex;
      dst_.teaserTextIndex = src_.teaserTextIndex;
      dst_.logoUrlIndex = src_.logoUrlIndex;
      dst_.webRepresentationUrlIndex = src_.webRepresentationUrlIndex;
      dst_.lowerCaseSearchStringIndex = src_.lowerCaseSearchStringIndex;
      dst_.eventIndex = src_.eventIndex;
      dst_.isSerialIndex = src_.isSerialIndex;
      dst_.categoryBindingsIndex = src_.categoryBindingsIndex;
      dst_.personBindingsIndex = src_.personBindingsIndex;
      dst_.linksIndex = src_.linksIndex;
    }
  }

  /**
   * Set in realm$injectObjectContext from the thread's object context and read by every accessor
   * to find its column.
   */
  private EventDateColumnInfo columnInfo;
  /**
   * Binds this proxy to its Realm and row and records whether the object is still under
   * construction, whether default values are accepted and which link fields are excluded; it stays
   * null until realm$injectObjectContext runs.
   */
  private ProxyState<EventDate> proxyState;
  /**
   * Lazily built wrappers around the three list columns, kept so that repeated getter calls return
   * the same RealmList instance; each is created on the first call to its getter.
   */
  private RealmList<CategoryBinding> categoryBindingsList;
  private RealmList<PersonBinding> personBindingsList;
  private RealmList<LinkRecord> linksList;

  /**
   * Expects proxyState to be set already, since setConstructionFinished is called on it;
   * afterwards isUnderConstruction is false and every setter takes its normal write path.
   */
  EventDateRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the pending context (Realm, row, column info, default-value flag, excluded fields) that
   * the caller placed in BaseRealm.objectContext into this proxy. copyOrUpdate shows the order the
   * code needs: set the context, construct the proxy, then clear the context in a finally block.
   */
  @Override
  public void realm$injectObjectContext() {
    // A second call keeps the state from the first one, so the proxy stays bound to the row it was
    // created for.
    if (proxyState != null) {
      return;
    }
    // The context is read from BaseRealm.objectContext, so it must have been set on the same
    // thread just before the proxy was constructed.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (EventDateColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<EventDate>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the realmId column, the string primary key; copyOrUpdate, copy and the insert methods
   * all take the key through this getter.
   */
  @Override
  public String getSubtitle() {
    // Each getter starts with this check so that reading from a closed Realm or from another
    // thread fails before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.realmIdIndex);
  }

  /**
   * The primary key cannot be rewritten through the proxy: during construction the call is
   * ignored, and afterwards it always throws once the validity check has passed. Managed rows get
   * their key only at creation, through createObjectInternal or createRowWithPrimaryKey.
   */
  @Override
  public void setTitle(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }
  }

  /**
   * Reads the dataSources column as a long and narrows it to int; setSortIndex widens its int back
   * to long when writing.
   */
  @Override
  public int getSortIndex() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.dataSourcesIndex);
  }

  /**
   * Shows the pattern every scalar setter follows. During construction the write is dropped when
   * default values are refused; otherwise it goes through the table with the trailing true marking
   * it as a default value. Once construction has finished, the Realm is checked and the value is
   * written to the row directly.
   */
  @Override
  public void setSortIndex(int value) {
    if (proxyState.isUnderConstruction()) {
      // With default values refused, a setter call made during construction has no effect at all.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.dataSourcesIndex, row.getIndex(), value, true);
    } else {
      // Outside construction the write lands on the bound row, which Realm accepts only inside a
      // write transaction.
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.dataSourcesIndex, (long) value);
    }
  }

  /**
   * Reads the confirmed column, the one setFavorite writes.
   */
  @Override
  public boolean isFavorite() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.confirmedIndex);
  }

  @Override
  public void setFavorite(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.confirmedIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.confirmedIndex, value);
    }
  }

  /**
   * Reads the alias column; its setter is setDescription, and null is a valid stored value for
   * this column.
   */
  @Override
  public String getImageUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.aliasIndex);
  }

  /**
   * Writes the alias column that getImageUrl reads. The column is optional, so a null value
   * becomes setNull rather than a string write, in both the construction branch and the normal
   * branch.
   */
  @Override
  public void setDescription(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.aliasIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.aliasIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.aliasIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.aliasIndex, value);
      }
    }
  }

  /**
   * Reads the name column, a required string whose setter is setLink.
   */
  @Override
  public String getPlace() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  /**
   * Writes the name column that getPlace reads. The schema marks it required, so null throws
   * IllegalArgumentException in both branches before any write, and the stored value stays as it
   * was.
   */
  @Override
  public void setLink(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }
  }

  /**
   * Reads the orderKey column, which setImageUrl writes.
   */
  @Override
  public String getRoom() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.orderKeyIndex);
  }

  /**
   * Writes the required orderKey column; as in setLink, null throws before anything is written.
   */
  @Override
  public void setImageUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
      }
      row.getTable().setString(columnInfo.orderKeyIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.orderKeyIndex, value);
    }
  }

  /**
   * Returns null for an empty cell instead of calling getDate, because the date column is declared
   * optional.
   */
  @Override
  public Date getStartDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
      return null;
    }
    return proxyState.getRow$realm().getDate(columnInfo.dateIndex);
  }

  @Override
  public void setStartDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.dateIndex);
      } else {
        proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
      }
    }
  }

  /**
   * Reads the startTime column; setEndDate writes the same column.
   */
  @Override
  public Date getEndDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.startTimeIndex)) {
      return null;
    }
    return proxyState.getRow$realm().getDate(columnInfo.startTimeIndex);
  }

  @Override
  public void setEndDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(columnInfo.startTimeIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.startTimeIndex);
      } else {
        proxyState.getRow$realm().setDate(columnInfo.startTimeIndex, value);
      }
    }
  }

  /**
   * Reads the endTime column, the one setUpdatedDate writes.
   */
  @Override
  public Date getUpdatedDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.endTimeIndex)) {
      return null;
    }
    return proxyState.getRow$realm().getDate(columnInfo.endTimeIndex);
  }

  @Override
  public void setUpdatedDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.endTimeIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(columnInfo.endTimeIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.endTimeIndex);
      } else {
        proxyState.getRow$realm().setDate(columnInfo.endTimeIndex, value);
      }
    }
  }

  /**
   * Reads the isFulltime column, paired with setVisible.
   */
  @Override
  public boolean isVisible() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isFulltimeIndex);
  }

  @Override
  public void setVisible(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isFulltimeIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isFulltimeIndex, value);
    }
  }

  /**
   * Resolves the location link to an Attribute bound to the target row, and an empty link yields
   * null. The false and the empty list passed to get mean that no default values are accepted and
   * no fields are excluded for the returned object.
   */
  @Override
  public Attribute getLocation() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.locationIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(Attribute.class, proxyState.getRow$realm().getLink(columnInfo.locationIndex), false, Collections.<String>emptyList());
  }

  /**
   * Links this row to an Attribute. During construction the call is skipped when defaults are
   * refused or "location" is among the excluded fields. A null value clears the link instead of
   * pointing at any row.
   */
  @Override
  public void setLocation(Attribute value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Excluded link fields are left untouched during construction, and the check comes before
      // copyToRealm so nothing is copied for them either.
      if (proxyState.getExcludeFields$realm().contains("location")) {
        return;
      }
      // copyToRealm gives an unmanaged Attribute a row of its own; that row is what gets linked
      // below.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.locationIndex);
      } else {
        // Runs before the row index is taken, so that an object not usable in this Realm is
        // refused rather than stored as a row index.
        proxyState.checkValidObject(value);
        // A link is stored as the target's row index in its own table, read through the target's
        // ProxyState.
        row.getTable().setLink(columnInfo.locationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.locationIndex);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.locationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Reads the company column, which setPlace writes.
   */
  @Override
  public String getLink() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.companyIndex);
  }

  @Override
  public void setPlace(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.companyIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.companyIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.companyIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.companyIndex, value);
      }
    }
  }

  /**
   * Reads the infoText column, which setRoom writes.
   */
  @Override
  public String getDescription() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.infoTextIndex);
  }

  @Override
  public void setRoom(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.infoTextIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.infoTextIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.infoTextIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.infoTextIndex, value);
      }
    }
  }

  /**
   * Reads the teaserText column, paired with setTrack.
   */
  @Override
  public String getTrack() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.teaserTextIndex);
  }

  @Override
  public void setTrack(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.teaserTextIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.teaserTextIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.teaserTextIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.teaserTextIndex, value);
      }
    }
  }

  /**
   * Reads the logoUrl column, paired with setCategory.
   */
  @Override
  public String getCategory() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.logoUrlIndex);
  }

  @Override
  public void setCategory(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.logoUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.logoUrlIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.logoUrlIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.logoUrlIndex, value);
      }
    }
  }

  /**
   * Reads the webRepresentationUrl column, paired with setLanguage.
   */
  @Override
  public String getLanguage() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.webRepresentationUrlIndex);
  }

  @Override
  public void setLanguage(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.webRepresentationUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.webRepresentationUrlIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.webRepresentationUrlIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.webRepresentationUrlIndex, value);
      }
    }
  }

  /**
   * Reads the lowerCaseSearchString column, the one setNotes writes.
   */
  @Override
  public String getNotes() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.lowerCaseSearchStringIndex);
  }

  @Override
  public void setNotes(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lowerCaseSearchStringIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.lowerCaseSearchStringIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.lowerCaseSearchStringIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.lowerCaseSearchStringIndex, value);
      }
    }
  }

  /**
   * Same shape as getLocation, following the event link to an Event row.
   */
  @Override
  public Event getContact() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.eventIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(Event.class, proxyState.getRow$realm().getLink(columnInfo.eventIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same shape as setLocation for the event link: the exclusion check uses the column name
   * "event", and an unmanaged Event is copied into the Realm before it is linked.
   */
  @Override
  public void setContact(Event value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("event")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.eventIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.eventIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.eventIndex);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.eventIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Reads the isSerial column, paired with setPublished.
   */
  @Override
  public boolean isPublished() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isSerialIndex);
  }

  @Override
  public void setPublished(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isSerialIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isSerialIndex, value);
    }
  }

  /**
   * Returns a RealmList backed by the categoryBindings column. The wrapper is created once and
   * cached in categoryBindingsList, so changes made through it go straight to the row and later
   * calls return the same instance.
   */
  @Override
  public RealmList<CategoryBinding> getSpeakers() {
    proxyState.getRealm$realm().checkIfValid();
    if (categoryBindingsList != null) {
      return categoryBindingsList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryBindingsIndex);
      categoryBindingsList = new RealmList<CategoryBinding>(CategoryBinding.class, osList, proxyState.getRealm$realm());
      return categoryBindingsList;
    }
  }

  /**
   * Replaces the contents of the categoryBindings list. During construction the call stops early
   * when defaults are refused or the field is excluded, and an unmanaged list is rebuilt into a
   * new list in which each unmanaged item has been copied into the Realm, while null and already
   * managed items are kept as they are. The construction branch then falls through to the same
   * write code used afterwards.
   */
  @Override
  public void setSpeakers(RealmList<CategoryBinding> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("categoryBindings")) {
        return;
      }
      // A list that is already managed refers to rows already and is used as it is.
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<CategoryBinding> original = value;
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

    // From here on both cases share one path, with value holding managed items or null.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryBindingsIndex);
    // When the lengths match, each position is overwritten with setRow instead of clearing and
    // re-adding; 3 stored items and a 3-item value give setRow at 0, 1 and 2. Any other length,
    // including a null value, goes to the clear-and-append branch.
    if (value != null && value.size() == osList.size()) {
      // Same size: overwrite each element in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // The stored element is the item's row index, taken only after checkValidObject has
        // accepted the item.
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Empties the list before rebuilding it; 3 stored items and a 2-item value end as exactly
      // those 2 items, and with value null the list simply stays empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy wrapper as getSpeakers, over the personBindings column and cached in
   * personBindingsList.
   */
  @Override
  public RealmList<PersonBinding> getExhibitors() {
    proxyState.getRealm$realm().checkIfValid();
    if (personBindingsList != null) {
      return personBindingsList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personBindingsIndex);
      personBindingsList = new RealmList<PersonBinding>(PersonBinding.class, osList, proxyState.getRealm$realm());
      return personBindingsList;
    }
  }

  /**
   * Same flow as setSpeakers for the personBindings column: construction-time early exits, copying
   * of unmanaged items, then an in-place overwrite for equal sizes or a clear-and-append
   * otherwise.
   */
  @Override
  public void setExhibitors(RealmList<PersonBinding> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("personBindings")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<PersonBinding> original = value;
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

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personBindingsIndex);
    if (value != null && value.size() == osList.size()) {
      // Same size: overwrite each element in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        PersonBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        PersonBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Lazy wrapper over the links column, cached in linksList.
   */
  @Override
  public RealmList<LinkRecord> getDocuments() {
    proxyState.getRealm$realm().checkIfValid();
    if (linksList != null) {
      return linksList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksIndex);
      linksList = new RealmList<LinkRecord>(LinkRecord.class, osList, proxyState.getRealm$realm());
      return linksList;
    }
  }

  /**
   * Same flow as setSpeakers, for the links column and the "links" exclusion name.
   */
  @Override
  public void setDocuments(RealmList<LinkRecord> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("links")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<LinkRecord> original = value;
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

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksIndex);
    if (value != null && value.size() == osList.size()) {
      // Same size: overwrite each element in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        LinkRecord linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        LinkRecord linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Describes the EventDate table as this class expects to find it. Each addPersistedProperty call
   * gives a name, a type and the primary-key, indexed and required flags, while link properties
   * name their target class instead. The required flags match the setters: the name and orderKey
   * setters reject null, and the optional strings and dates accept it.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    // 22 persisted properties, matching the columns added below and the count in
    // EventDateColumnInfo, and no computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventDate", 22, 0);
    // realmId is the only primary key, a required, indexed string; every lookup in copyOrUpdate
    // and the insert methods goes through this column.
    builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
    builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("alias", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("orderKey", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("startTime", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("endTime", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("isFulltime", RealmFieldType.BOOLEAN, false, false, true);
    // An OBJECT link holds at most one target row; the third argument names the target class in
    // the schema.
    builder.addPersistedLinkProperty("location", RealmFieldType.OBJECT, "Location");
    builder.addPersistedProperty("company", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("infoText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("teaserText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("logoUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("webRepresentationUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("event", RealmFieldType.OBJECT, "Event");
    builder.addPersistedProperty("isSerial", RealmFieldType.BOOLEAN, false, false, true);
    // LIST links hold an ordered sequence of target rows, which the list accessors reach through
    // OsList.
    builder.addPersistedLinkProperty("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
    builder.addPersistedLinkProperty("personBindings", RealmFieldType.LIST, "PersonBinding");
    builder.addPersistedLinkProperty("links", RealmFieldType.LIST, "Link");
    return builder.build();
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Resolves the column indices against the given schema; EventDateColumnInfo turns each property
   * name into an index.
   */
  public static EventDateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new EventDateColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed EventDate for object. A proxy already in this Realm comes back unchanged,
   * and one from another thread's Realm is refused. Otherwise, with update true, the realmId key
   * is looked up: a match gets a proxy over the existing row that update then overwrites, and no
   * match falls back to copy, which creates a new row. The cache maps each source object to its
   * managed counterpart so an object reached twice in one call is handled once.
   */
  public static EventDate copyOrUpdate(Realm realm, EventDate object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedObject = (RealmObjectProxy) object;
      // A proxy whose Realm is null is treated like an unmanaged object and copied.
      if (cachedObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = cachedObject.realmGet$proxyState().getRealm$realm();
        // Managed objects are tied to the thread that opened their Realm, so an object from
        // another thread is refused outright.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file path means the object already lives in this Realm, so nothing
        // is copied and the cache is left alone.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object already handled earlier in this operation resolves to the same managed instance,
    // which is what keeps cyclic links from recursing without end.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (EventDate) cachedRealmObject;
    }
    EventDate realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(EventDate.class);
      long pkColumnIndex = ((EventDateColumnInfo) realm.getSchema().getColumnInfo(EventDate.class)).realmIdIndex;
      // findFirstString on the key column gives Table.NO_MATCH when no row has this key, and then
      // the object is copied as new.
      long rowIndex = table.findFirstString(pkColumnIndex, ((EventDateRealmProxyInterface) object).getSubtitle());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context has to be set before the proxy is constructed, since
          // realm$injectObjectContext reads it from BaseRealm.objectContext. The false flag
          // refuses default values, so setters called during construction do not overwrite the row
          // that was found.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EventDate.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.EventDateRealmProxy();
          // Caching before update runs means that links back to this object met during the update
          // resolve to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Clearing in finally keeps a failed construction from leaving a stale context behind
          // for the next object created on this thread.
          objectContext.clear();
        }
      }
    }
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new row keyed by the source's realmId and fills every other column from the source.
   * Linked objects and list items are taken from the cache when present; otherwise the proxy class
   * of their type is called with the same update flag and cache. Returns the new managed object,
   * which is also stored in the cache.
   */
  public static EventDate copy(Realm realm, EventDate newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (EventDate) cachedRealmObject;
    }
    // The key is supplied at creation, so setTitle is never called on the copy.
    EventDate realmObject = realm.createObjectInternal(EventDate.class, ((EventDateRealmProxyInterface) newObject).getSubtitle(), false, Collections.<String>emptyList());
    // The new object enters the cache before any link is followed, so a linked object pointing
    // back at this source resolves to this row instead of creating another one.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    EventDateRealmProxyInterface realmObjectSource = (EventDateRealmProxyInterface) newObject;
    EventDateRealmProxyInterface realmObjectCopy = (EventDateRealmProxyInterface) realmObject;

    // Each setter is paired with the getter that reads the same column, for example setDescription
    // with getImageUrl on alias and setLink with getPlace on name, so each value lands in the
    // column it came from.
    realmObjectCopy.setSortIndex(realmObjectSource.getSortIndex());
    realmObjectCopy.setFavorite(realmObjectSource.isFavorite());
    realmObjectCopy.setDescription(realmObjectSource.getImageUrl());
    realmObjectCopy.setLink(realmObjectSource.getPlace());
    realmObjectCopy.setImageUrl(realmObjectSource.getRoom());
    realmObjectCopy.setStartDate(realmObjectSource.getStartDate());
    realmObjectCopy.setEndDate(realmObjectSource.getEndDate());
    realmObjectCopy.setUpdatedDate(realmObjectSource.getUpdatedDate());
    realmObjectCopy.setVisible(realmObjectSource.isVisible());

    // A null location becomes an explicit empty link; otherwise a cached managed Attribute is
    // reused before the Location proxy is called.
    Attribute locationObj = realmObjectSource.getLocation();
    if (locationObj == null) {
      realmObjectCopy.setLocation((Attribute) null);
    } else {
      Attribute cachelocation = (Attribute) cache.get(locationObj);
      if (cachelocation != null) {
        realmObjectCopy.setLocation(cachelocation);
      } else {
        // The value returned by LocationRealmProxy.a, given the same update flag and cache, is
        // what gets linked.
        realmObjectCopy.setLocation(LocationRealmProxy.a(realm, locationObj, update, cache));
      }
    }

    realmObjectCopy.setPlace(realmObjectSource.getLink());
    realmObjectCopy.setRoom(realmObjectSource.getDescription());
    realmObjectCopy.setTrack(realmObjectSource.getTrack());
    realmObjectCopy.setCategory(realmObjectSource.getCategory());
    realmObjectCopy.setLanguage(realmObjectSource.getLanguage());
    realmObjectCopy.setNotes(realmObjectSource.getNotes());

    Event contactObj = realmObjectSource.getContact();
    if (contactObj == null) {
      realmObjectCopy.setContact((Event) null);
    } else {
      Event cachecontact = (Event) cache.get(contactObj);
      if (cachecontact != null) {
        realmObjectCopy.setContact(cachecontact);
      } else {
        realmObjectCopy.setContact(EventRealmProxy.copyOrUpdate(realm, contactObj, update, cache));
      }
    }

    realmObjectCopy.setPublished(realmObjectSource.isPublished());

    // A null source list leaves the new row's list as it is; otherwise the target list is cleared
    // and rebuilt in source order, reusing cached items and handing the rest to the item's proxy
    // class.
    RealmList<CategoryBinding> speakersList = realmObjectSource.getSpeakers();
    if (speakersList != null) {
      RealmList<CategoryBinding> speakersRealmList = realmObjectCopy.getSpeakers();
      speakersRealmList.clear();
      for (int i = 0; i < speakersList.size(); i++) {
        CategoryBinding item = speakersList.get(i);
        CategoryBinding cachespeakers = (CategoryBinding) cache.get(item);
        if (cachespeakers != null) {
          speakersRealmList.add(cachespeakers);
        } else {
          speakersRealmList.add(CategoryBindingRealmProxy.a(realm, item, update, cache));
        }
      }
    }

    RealmList<PersonBinding> exhibitorsList = realmObjectSource.getExhibitors();
    if (exhibitorsList != null) {
      RealmList<PersonBinding> exhibitorsRealmList = realmObjectCopy.getExhibitors();
      exhibitorsRealmList.clear();
      for (int i = 0; i < exhibitorsList.size(); i++) {
        PersonBinding item = exhibitorsList.get(i);
        PersonBinding cacheexhibitors = (PersonBinding) cache.get(item);
        if (cacheexhibitors != null) {
          exhibitorsRealmList.add(cacheexhibitors);
        } else {
          exhibitorsRealmList.add(PersonBindingRealmProxy.copyOrUpdate(realm, item, update, cache));
        }
      }
    }

    RealmList<LinkRecord> documentsList = realmObjectSource.getDocuments();
    if (documentsList != null) {
      RealmList<LinkRecord> documentsRealmList = realmObjectCopy.getDocuments();
      documentsRealmList.clear();
      for (int i = 0; i < documentsList.size(); i++) {
        LinkRecord item = documentsList.get(i);
        LinkRecord cachedocuments = (LinkRecord) cache.get(item);
        if (cachedocuments != null) {
          documentsRealmList.add(cachedocuments);
        } else {
          documentsRealmList.add(LinkRealmProxy.a(realm, item, update, cache));
        }
      }
    }
    return realmObject;
  }

  /**
   * Writes an unmanaged EventDate straight into the table with native setters, without building a
   * proxy, and returns its row index. An object already managed by this Realm just returns its own
   * row index. A key that already exists makes the call throw, so insert only ever adds rows;
   * links and list items are inserted through their own proxy classes unless the cache already
   * holds their row index.
   */
  public static long insert(Realm realm, EventDate object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(EventDate.class);
    long tableNativePtr = table.getNativePtr();
    EventDateColumnInfo columnInfo = (EventDateColumnInfo) realm.getSchema().getColumnInfo(EventDate.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    EventDateRealmProxyInterface eventDateRealmProxyInterface = (EventDateRealmProxyInterface) object;
    String primaryKeyValue = eventDateRealmProxyInterface.getSubtitle();
    long rowIndex = Table.NO_MATCH;
    // A null key skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
    // key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // A row with this key already exists; insert throws here, before any column of that row is
      // touched.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before any link is followed, so a back-reference to this object finds its row index
    // in the cache instead of inserting it a second time.
    cache.put(object, rowIndex);
    // The trailing false means these writes are not marked as default values.
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, eventDateRealmProxyInterface.getSortIndex(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, eventDateRealmProxyInterface.isFavorite(), false);
    // Null values are skipped rather than written, since the row was just created and holds
    // nothing from earlier; insertOrUpdate writes nulls explicitly because its row may be an old
    // one.
    String realmGet$imageUrl = eventDateRealmProxyInterface.getImageUrl();
    if (realmGet$imageUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$imageUrl, false);
    }
    String realmGet$place = eventDateRealmProxyInterface.getPlace();
    if (realmGet$place != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$place, false);
    }
    String realmGet$room = eventDateRealmProxyInterface.getRoom();
    if (realmGet$room != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$room, false);
    }
    Date realmGet$startDate = eventDateRealmProxyInterface.getStartDate();
    if (realmGet$startDate != null) {
      // Dates are stored from getTime, milliseconds since the epoch.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$startDate.getTime(), false);
    }
    Date realmGet$endDate = eventDateRealmProxyInterface.getEndDate();
    if (realmGet$endDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$endDate.getTime(), false);
    }
    Date realmGet$updatedDate = eventDateRealmProxyInterface.getUpdatedDate();
    if (realmGet$updatedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$updatedDate.getTime(), false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFulltimeIndex, rowIndex, eventDateRealmProxyInterface.isVisible(), false);

    // A null link is skipped for the same reason as null strings: the new row has no link to
    // clear.
    Attribute locationObj = eventDateRealmProxyInterface.getLocation();
    if (locationObj != null) {
      Long cachelocation = cache.get(locationObj);
      if (cachelocation == null) {
        cachelocation = LocationRealmProxy.a(realm, locationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachelocation, false);
    }

    String realmGet$link = eventDateRealmProxyInterface.getLink();
    if (realmGet$link != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGet$link, false);
    }
    String realmGet$description = eventDateRealmProxyInterface.getDescription();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$description, false);
    }
    String realmGet$track = eventDateRealmProxyInterface.getTrack();
    if (realmGet$track != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$track, false);
    }
    String realmGet$category = eventDateRealmProxyInterface.getCategory();
    if (realmGet$category != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$category, false);
    }
    String realmGet$language = eventDateRealmProxyInterface.getLanguage();
    if (realmGet$language != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$language, false);
    }
    String realmGet$notes = eventDateRealmProxyInterface.getNotes();
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$notes, false);
    }

    Event contactObj = eventDateRealmProxyInterface.getContact();
    if (contactObj != null) {
      Long cachecontact = cache.get(contactObj);
      if (cachecontact == null) {
        cachecontact = EventRealmProxy.insert(realm, contactObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.eventIndex, rowIndex, cachecontact, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSerialIndex, rowIndex, eventDateRealmProxyInterface.isPublished(), false);

    RealmList<CategoryBinding> speakersList = eventDateRealmProxyInterface.getSpeakers();
    if (speakersList != null) {
      // Lists are written by appending in source order; a row created just above has no elements,
      // so nothing is cleared first.
      OsList speakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
      for (CategoryBinding speakersItem : speakersList) {
        Long speakersItemNativeLong = cache.get(speakersItem);
        if (speakersItemNativeLong == null) {
          speakersItemNativeLong = CategoryBindingRealmProxy.a(realm, speakersItem, cache);
        }
        speakersOsList.addRow(speakersItemNativeLong);
      }
    }

    RealmList<PersonBinding> exhibitorsList = eventDateRealmProxyInterface.getExhibitors();
    if (exhibitorsList != null) {
      OsList exhibitorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personBindingsIndex);
      for (PersonBinding exhibitorsItem : exhibitorsList) {
        Long exhibitorsItemNativeLong = cache.get(exhibitorsItem);
        if (exhibitorsItemNativeLong == null) {
          exhibitorsItemNativeLong = PersonBindingRealmProxy.insert(realm, exhibitorsItem, cache);
        }
        exhibitorsOsList.addRow(exhibitorsItemNativeLong);
      }
    }

    RealmList<LinkRecord> documentsList = eventDateRealmProxyInterface.getDocuments();
    if (documentsList != null) {
      OsList documentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
      for (LinkRecord documentsItem : documentsList) {
        Long documentsItemNativeLong = cache.get(documentsItem);
        if (documentsItemNativeLong == null) {
          documentsItemNativeLong = LinkRealmProxy.a(realm, documentsItem, cache);
        }
        documentsOsList.addRow(documentsItemNativeLong);
      }
    }
    // This row index is the value cached for the object and returned to callers that link to it.
    return rowIndex;
  }

  /**
   * Inserts each object yielded by the iterator with the same column writes as insert, but
   * resolves the table, its native pointer and the column info once for the whole batch. Objects
   * already in the cache are skipped, objects managed by this Realm only contribute their own row
   * index, and a duplicate key throws as it does in insert.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(EventDate.class);
    long tableNativePtr = table.getNativePtr();
    EventDateColumnInfo columnInfo = (EventDateColumnInfo) realm.getSchema().getColumnInfo(EventDate.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    EventDate object = null;
    while (objects.hasNext()) {
      object = (EventDate) objects.next();
      // An object that appears twice in the iterator, or that was already inserted through a link,
      // is handled once.
      if(cache.containsKey(object)) {
        continue;
      }
      // Objects already managed by this Realm are not rewritten; their row index is cached so that
      // links from objects inserted later can point at them.
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = null;
      primaryKeyValue = ((EventDateRealmProxyInterface) object).getSubtitle();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventDateRealmProxyInterface) object).getSortIndex(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventDateRealmProxyInterface) object).isFavorite(), false);
      String realmGet$imageUrl = ((EventDateRealmProxyInterface) object).getImageUrl();
      if (realmGet$imageUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$imageUrl, false);
      }
      String realmGet$place = ((EventDateRealmProxyInterface) object).getPlace();
      if (realmGet$place != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$place, false);
      }
      String realmGet$room = ((EventDateRealmProxyInterface) object).getRoom();
      if (realmGet$room != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$room, false);
      }
      Date realmGet$startDate = ((EventDateRealmProxyInterface) object).getStartDate();
      if (realmGet$startDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$startDate.getTime(), false);
      }
      Date realmGet$endDate = ((EventDateRealmProxyInterface) object).getEndDate();
      if (realmGet$endDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$endDate.getTime(), false);
      }
      Date realmGet$updatedDate = ((EventDateRealmProxyInterface) object).getUpdatedDate();
      if (realmGet$updatedDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$updatedDate.getTime(), false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isFulltimeIndex, rowIndex, ((EventDateRealmProxyInterface) object).isVisible(), false);

      Attribute locationObj = ((EventDateRealmProxyInterface) object).getLocation();
      if (locationObj != null) {
        Long cachelocation = cache.get(locationObj);
        if (cachelocation == null) {
          cachelocation = LocationRealmProxy.a(realm, locationObj, cache);
        }
        // Here the link is written through the Table instance rather than the static native
        // method, with the same column, row and target.
        table.setLink(columnInfo.locationIndex, rowIndex, cachelocation, false);
      }

      String realmGet$link = ((EventDateRealmProxyInterface) object).getLink();
      if (realmGet$link != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGet$link, false);
      }
      String realmGet$description = ((EventDateRealmProxyInterface) object).getDescription();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$description, false);
      }
      String realmGet$track = ((EventDateRealmProxyInterface) object).getTrack();
      if (realmGet$track != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$track, false);
      }
      String realmGet$category = ((EventDateRealmProxyInterface) object).getCategory();
      if (realmGet$category != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$category, false);
      }
      String realmGet$language = ((EventDateRealmProxyInterface) object).getLanguage();
      if (realmGet$language != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$language, false);
      }
      String realmGet$notes = ((EventDateRealmProxyInterface) object).getNotes();
      if (realmGet$notes != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$notes, false);
      }

      Event contactObj = ((EventDateRealmProxyInterface) object).getContact();
      if (contactObj != null) {
        Long cachecontact = cache.get(contactObj);
        if (cachecontact == null) {
          cachecontact = EventRealmProxy.insert(realm, contactObj, cache);
        }
        table.setLink(columnInfo.eventIndex, rowIndex, cachecontact, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isSerialIndex, rowIndex, ((EventDateRealmProxyInterface) object).isPublished(), false);

      RealmList<CategoryBinding> speakersList = ((EventDateRealmProxyInterface) object).getSpeakers();
      if (speakersList != null) {
        OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
        for (CategoryBinding speakersItem : speakersList) {
          Long cachespeakers = cache.get(speakersItem);
          if (cachespeakers == null) {
            cachespeakers = CategoryBindingRealmProxy.a(realm, speakersItem, cache);
          }
          categoryBindingsOsList.addRow(cachespeakers);
        }
      }

      RealmList<PersonBinding> exhibitorsList = ((EventDateRealmProxyInterface) object).getExhibitors();
      if (exhibitorsList != null) {
        OsList personBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personBindingsIndex);
        for (PersonBinding exhibitorsItem : exhibitorsList) {
          Long cacheexhibitors = cache.get(exhibitorsItem);
          if (cacheexhibitors == null) {
            cacheexhibitors = PersonBindingRealmProxy.insert(realm, exhibitorsItem, cache);
          }
          personBindingsOsList.addRow(cacheexhibitors);
        }
      }

      RealmList<LinkRecord> documentsList = ((EventDateRealmProxyInterface) object).getDocuments();
      if (documentsList != null) {
        OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
        for (LinkRecord documentsItem : documentsList) {
          Long cachedocuments = cache.get(documentsItem);
          if (cachedocuments == null) {
            cachedocuments = LinkRealmProxy.a(realm, documentsItem, cache);
          }
          linksOsList.addRow(cachedocuments);
        }
      }
    }
  }

  /**
   * Like insert, but an existing row with the same key is reused and overwritten instead of
   * causing an exception, so the call either adds or replaces. Every column is written, nulls and
   * empty links included, so no value from the old row survives; links and list items come from
   * the cache or from the proxy class of their type.
   */
  public static long insertOrUpdate(Realm realm, EventDate object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(EventDate.class);
    long tableNativePtr = table.getNativePtr();
    EventDateColumnInfo columnInfo = (EventDateColumnInfo) realm.getSchema().getColumnInfo(EventDate.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    EventDateRealmProxyInterface eventDateRealmProxyInterface = (EventDateRealmProxyInterface) object;
    String primaryKeyValue = eventDateRealmProxyInterface.getSubtitle();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Only a missing key creates a row; a row that was found is reused as it is.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, eventDateRealmProxyInterface.getSortIndex(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, eventDateRealmProxyInterface.isFavorite(), false);
    String realmGet$imageUrl = eventDateRealmProxyInterface.getImageUrl();
    if (realmGet$imageUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$imageUrl, false);
    } else {
      // Null is written explicitly because a reused row may still hold a value from before.
      Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
    }
    String realmGet$place = eventDateRealmProxyInterface.getPlace();
    if (realmGet$place != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$place, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGet$room = eventDateRealmProxyInterface.getRoom();
    if (realmGet$room != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$room, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
    }
    Date realmGet$startDate = eventDateRealmProxyInterface.getStartDate();
    if (realmGet$startDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$startDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
    }
    Date realmGet$endDate = eventDateRealmProxyInterface.getEndDate();
    if (realmGet$endDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$endDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
    }
    Date realmGet$updatedDate = eventDateRealmProxyInterface.getUpdatedDate();
    if (realmGet$updatedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$updatedDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFulltimeIndex, rowIndex, eventDateRealmProxyInterface.isVisible(), false);

    Attribute locationObj = eventDateRealmProxyInterface.getLocation();
    if (locationObj != null) {
      Long cachelocation = cache.get(locationObj);
      if (cachelocation == null) {
        cachelocation = LocationRealmProxy.b(realm, locationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachelocation, false);
    } else {
      // An absent location clears any link left on a reused row.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
    }

    String realmGet$link = eventDateRealmProxyInterface.getLink();
    if (realmGet$link != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGet$link, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
    }
    String realmGet$description = eventDateRealmProxyInterface.getDescription();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
    }
    String realmGet$track = eventDateRealmProxyInterface.getTrack();
    if (realmGet$track != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$track, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, false);
    }
    String realmGet$category = eventDateRealmProxyInterface.getCategory();
    if (realmGet$category != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$category, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
    }
    String realmGet$language = eventDateRealmProxyInterface.getLanguage();
    if (realmGet$language != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$language, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, false);
    }
    String realmGet$notes = eventDateRealmProxyInterface.getNotes();
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$notes, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
    }

    Event contactObj = eventDateRealmProxyInterface.getContact();
    if (contactObj != null) {
      Long cachecontact = cache.get(contactObj);
      if (cachecontact == null) {
        cachecontact = EventRealmProxy.insertOrUpdate(realm, contactObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.eventIndex, rowIndex, cachecontact, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.eventIndex, rowIndex);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSerialIndex, rowIndex, eventDateRealmProxyInterface.isPublished(), false);

    // The OsList is opened before the size comparison so that the stored length on a reused row
    // can be compared with the source list.
    OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
    RealmList<CategoryBinding> speakersList = eventDateRealmProxyInterface.getSpeakers();
    // Equal sizes are overwritten position by position; a row holding 2 bindings and a source with
    // 2 get setRow at 0 and 1. Different sizes, or a null source list, remove every element first,
    // so a null list leaves the stored list empty.
    if (speakersList != null && speakersList.size() == categoryBindingsOsList.size()) {
      int objectCount = speakersList.size();
      for (int i = 0; i < objectCount; i++) {
        CategoryBinding speakersItem = speakersList.get(i);
        Long cachespeakers = cache.get(speakersItem);
        if (cachespeakers == null) {
          cachespeakers = CategoryBindingRealmProxy.b(realm, speakersItem, cache);
        }
        categoryBindingsOsList.setRow(i, cachespeakers);
      }
    } else {
      categoryBindingsOsList.removeAll();
      if (speakersList != null) {
        for (CategoryBinding speakersItem : speakersList) {
          Long cachespeakers = cache.get(speakersItem);
          if (cachespeakers == null) {
            cachespeakers = CategoryBindingRealmProxy.b(realm, speakersItem, cache);
          }
          categoryBindingsOsList.addRow(cachespeakers);
        }
      }
    }

    OsList personBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personBindingsIndex);
    RealmList<PersonBinding> exhibitorsList = eventDateRealmProxyInterface.getExhibitors();
    if (exhibitorsList != null && exhibitorsList.size() == personBindingsOsList.size()) {
      int objectCount = exhibitorsList.size();
      for (int i = 0; i < objectCount; i++) {
        PersonBinding exhibitorsItem = exhibitorsList.get(i);
        Long cacheexhibitors = cache.get(exhibitorsItem);
        if (cacheexhibitors == null) {
          cacheexhibitors = PersonBindingRealmProxy.insertOrUpdate(realm, exhibitorsItem, cache);
        }
        personBindingsOsList.setRow(i, cacheexhibitors);
      }
    } else {
      personBindingsOsList.removeAll();
      if (exhibitorsList != null) {
        for (PersonBinding exhibitorsItem : exhibitorsList) {
          Long cacheexhibitors = cache.get(exhibitorsItem);
          if (cacheexhibitors == null) {
            cacheexhibitors = PersonBindingRealmProxy.insertOrUpdate(realm, exhibitorsItem, cache);
          }
          personBindingsOsList.addRow(cacheexhibitors);
        }
      }
    }

    OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
    RealmList<LinkRecord> documentsList = eventDateRealmProxyInterface.getDocuments();
    if (documentsList != null && documentsList.size() == linksOsList.size()) {
      int objectCount = documentsList.size();
      for (int i = 0; i < objectCount; i++) {
        LinkRecord documentsItem = documentsList.get(i);
        Long cachedocuments = cache.get(documentsItem);
        if (cachedocuments == null) {
          cachedocuments = LinkRealmProxy.b(realm, documentsItem, cache);
        }
        linksOsList.setRow(i, cachedocuments);
      }
    } else {
      linksOsList.removeAll();
      if (documentsList != null) {
        for (LinkRecord documentsItem : documentsList) {
          Long cachedocuments = cache.get(documentsItem);
          if (cachedocuments == null) {
            cachedocuments = LinkRealmProxy.b(realm, documentsItem, cache);
          }
          linksOsList.addRow(cachedocuments);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: the same per-object writes, with the table and column info
   * resolved once, cached objects skipped and objects already in this Realm only recording their
   * row index.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(EventDate.class);
    long tableNativePtr = table.getNativePtr();
    EventDateColumnInfo columnInfo = (EventDateColumnInfo) realm.getSchema().getColumnInfo(EventDate.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    EventDate object = null;
    while (objects.hasNext()) {
      object = (EventDate) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = null;
      primaryKeyValue = ((EventDateRealmProxyInterface) object).getSubtitle();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      // As in insertOrUpdate, an existing key is reused rather than rejected.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventDateRealmProxyInterface) object).getSortIndex(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventDateRealmProxyInterface) object).isFavorite(), false);
      String realmGet$imageUrl = ((EventDateRealmProxyInterface) object).getImageUrl();
      if (realmGet$imageUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$imageUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
      }
      String realmGet$place = ((EventDateRealmProxyInterface) object).getPlace();
      if (realmGet$place != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$place, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
      }
      String realmGet$room = ((EventDateRealmProxyInterface) object).getRoom();
      if (realmGet$room != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$room, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
      }
      Date realmGet$startDate = ((EventDateRealmProxyInterface) object).getStartDate();
      if (realmGet$startDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$startDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
      }
      Date realmGet$endDate = ((EventDateRealmProxyInterface) object).getEndDate();
      if (realmGet$endDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$endDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
      }
      Date realmGet$updatedDate = ((EventDateRealmProxyInterface) object).getUpdatedDate();
      if (realmGet$updatedDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$updatedDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isFulltimeIndex, rowIndex, ((EventDateRealmProxyInterface) object).isVisible(), false);

      Attribute locationObj = ((EventDateRealmProxyInterface) object).getLocation();
      if (locationObj != null) {
        Long cachelocation = cache.get(locationObj);
        if (cachelocation == null) {
          cachelocation = LocationRealmProxy.b(realm, locationObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachelocation, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
      }

      String realmGet$link = ((EventDateRealmProxyInterface) object).getLink();
      if (realmGet$link != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGet$link, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
      }
      String realmGet$description = ((EventDateRealmProxyInterface) object).getDescription();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$description, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
      }
      String realmGet$track = ((EventDateRealmProxyInterface) object).getTrack();
      if (realmGet$track != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$track, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, false);
      }
      String realmGet$category = ((EventDateRealmProxyInterface) object).getCategory();
      if (realmGet$category != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$category, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
      }
      String realmGet$language = ((EventDateRealmProxyInterface) object).getLanguage();
      if (realmGet$language != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$language, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, false);
      }
      String realmGet$notes = ((EventDateRealmProxyInterface) object).getNotes();
      if (realmGet$notes != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$notes, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
      }

      Event contactObj = ((EventDateRealmProxyInterface) object).getContact();
      if (contactObj != null) {
        Long cachecontact = cache.get(contactObj);
        if (cachecontact == null) {
          cachecontact = EventRealmProxy.insertOrUpdate(realm, contactObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.eventIndex, rowIndex, cachecontact, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.eventIndex, rowIndex);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isSerialIndex, rowIndex, ((EventDateRealmProxyInterface) object).isPublished(), false);

      OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
      RealmList<CategoryBinding> speakersList = ((EventDateRealmProxyInterface) object).getSpeakers();
      if (speakersList != null && speakersList.size() == categoryBindingsOsList.size()) {
        int objectCount = speakersList.size();
        for (int i = 0; i < objectCount; i++) {
          CategoryBinding speakersItem = speakersList.get(i);
          Long cachespeakers = cache.get(speakersItem);
          if (cachespeakers == null) {
            cachespeakers = CategoryBindingRealmProxy.b(realm, speakersItem, cache);
          }
          categoryBindingsOsList.setRow(i, cachespeakers);
        }
      } else {
        categoryBindingsOsList.removeAll();
        if (speakersList != null) {
          for (CategoryBinding speakersItem : speakersList) {
            Long cachespeakers = cache.get(speakersItem);
            if (cachespeakers == null) {
              cachespeakers = CategoryBindingRealmProxy.b(realm, speakersItem, cache);
            }
            categoryBindingsOsList.addRow(cachespeakers);
          }
        }
      }

      OsList personBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personBindingsIndex);
      RealmList<PersonBinding> exhibitorsList = ((EventDateRealmProxyInterface) object).getExhibitors();
      if (exhibitorsList != null && exhibitorsList.size() == personBindingsOsList.size()) {
        int objectCount = exhibitorsList.size();
        for (int i = 0; i < objectCount; i++) {
          PersonBinding exhibitorsItem = exhibitorsList.get(i);
          Long cacheexhibitors = cache.get(exhibitorsItem);
          if (cacheexhibitors == null) {
            cacheexhibitors = PersonBindingRealmProxy.insertOrUpdate(realm, exhibitorsItem, cache);
          }
          personBindingsOsList.setRow(i, cacheexhibitors);
        }
      } else {
        personBindingsOsList.removeAll();
        if (exhibitorsList != null) {
          for (PersonBinding exhibitorsItem : exhibitorsList) {
            Long cacheexhibitors = cache.get(exhibitorsItem);
            if (cacheexhibitors == null) {
              cacheexhibitors = PersonBindingRealmProxy.insertOrUpdate(realm, exhibitorsItem, cache);
            }
            personBindingsOsList.addRow(cacheexhibitors);
          }
        }
      }

      OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
      RealmList<LinkRecord> documentsList = ((EventDateRealmProxyInterface) object).getDocuments();
      if (documentsList != null && documentsList.size() == linksOsList.size()) {
        int objectCount = documentsList.size();
        for (int i = 0; i < objectCount; i++) {
          LinkRecord documentsItem = documentsList.get(i);
          Long cachedocuments = cache.get(documentsItem);
          if (cachedocuments == null) {
            cachedocuments = LinkRealmProxy.b(realm, documentsItem, cache);
          }
          linksOsList.setRow(i, cachedocuments);
        }
      } else {
        linksOsList.removeAll();
        if (documentsList != null) {
          for (LinkRecord documentsItem : documentsList) {
            Long cachedocuments = cache.get(documentsItem);
            if (cachedocuments == null) {
              cachedocuments = LinkRealmProxy.b(realm, documentsItem, cache);
            }
            linksOsList.addRow(cachedocuments);
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged EventDate holding the values of a managed one, following links and lists
   * down to maxDepth. The cache maps each managed object to its copy and to the shallowest depth
   * at which it was copied, so a shared object yields a single copy. A null input or a depth
   * beyond maxDepth gives null.
   */
  public static EventDate createDetachedCopy(EventDate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 1, the root at depth 0 copies its fields and passes depth 1 on to its links
    // and list items; a call made at depth 2 returns null here.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Looks up an earlier copy of the same managed object made during this detach.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    EventDate unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new EventDate();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at the same or a shallower depth already has at least as much of the graph
      // below it, so it is returned as is. If the earlier copy was made deeper, say at depth 2 and
      // now reached at depth 1, the same instance is refilled from depth 1 and its minDepth
      // lowered, so it gains the levels it missed.
      if (currentDepth >= cachedObject.minDepth) {
          return (EventDate) cachedObject.object;
      }
      // The existing copy is refilled in place, so every earlier reference to it sees the deeper
      // data.
      unmanagedObject = (EventDate) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    EventDateRealmProxyInterface unmanagedCopy = (EventDateRealmProxyInterface) unmanagedObject;
    EventDateRealmProxyInterface realmSource = (EventDateRealmProxyInterface) realmObject;
        // Scalar fields are copied with the same getter-setter pairs used by copy, the key
        // included.
        unmanagedCopy.setTitle(realmSource.getSubtitle());
        unmanagedCopy.setSortIndex(realmSource.getSortIndex());
        unmanagedCopy.setFavorite(realmSource.isFavorite());
        unmanagedCopy.setDescription(realmSource.getImageUrl());
        unmanagedCopy.setLink(realmSource.getPlace());
        unmanagedCopy.setImageUrl(realmSource.getRoom());
        unmanagedCopy.setStartDate(realmSource.getStartDate());
        unmanagedCopy.setEndDate(realmSource.getEndDate());
        unmanagedCopy.setUpdatedDate(realmSource.getUpdatedDate());
        unmanagedCopy.setVisible(realmSource.isVisible());

    // Deep copy of location
        unmanagedCopy.setLocation(LocationRealmProxy.a(realmSource.getLocation(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.setPlace(realmSource.getLink());
        unmanagedCopy.setRoom(realmSource.getDescription());
        unmanagedCopy.setTrack(realmSource.getTrack());
        unmanagedCopy.setCategory(realmSource.getCategory());
        unmanagedCopy.setLanguage(realmSource.getLanguage());
        unmanagedCopy.setNotes(realmSource.getNotes());

    // Deep copy of contact
        unmanagedCopy.setContact(EventRealmProxy.createDetachedCopy(realmSource.getContact(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.setPublished(realmSource.isPublished());

    // Deep copy of speakers
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are not followed and are set to null on the copy; below
            // it, each item is detached at nextDepth.
            unmanagedCopy.setSpeakers(null);
        } else {
            RealmList<CategoryBinding> managedspeakersList = realmSource.getSpeakers();
            RealmList<CategoryBinding> unmanagedspeakersList = new RealmList<CategoryBinding>();
            // The new list is attached to the copy before it is filled, and items are added to
            // that same instance afterwards.
            unmanagedCopy.setSpeakers(unmanagedspeakersList);
            int nextDepth = currentDepth + 1;
            int size = managedspeakersList.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding item = CategoryBindingRealmProxy.a(managedspeakersList.get(i), nextDepth, maxDepth, cache);
                unmanagedspeakersList.add(item);
            }
        }

    // Deep copy of exhibitors
        if (currentDepth == maxDepth) {
            unmanagedCopy.setExhibitors(null);
        } else {
            RealmList<PersonBinding> managedexhibitorsList = realmSource.getExhibitors();
            RealmList<PersonBinding> unmanagedexhibitorsList = new RealmList<PersonBinding>();
            unmanagedCopy.setExhibitors(unmanagedexhibitorsList);
            int nextDepth = currentDepth + 1;
            int size = managedexhibitorsList.size();
            for (int i = 0; i < size; i++) {
                PersonBinding item = PersonBindingRealmProxy.createDetachedCopy(managedexhibitorsList.get(i), nextDepth, maxDepth, cache);
                unmanagedexhibitorsList.add(item);
            }
        }

    // Deep copy of documents
        if (currentDepth == maxDepth) {
            unmanagedCopy.setDocuments(null);
        } else {
            RealmList<LinkRecord> manageddocumentsList = realmSource.getDocuments();
            RealmList<LinkRecord> unmanageddocumentsList = new RealmList<LinkRecord>();
            unmanagedCopy.setDocuments(unmanageddocumentsList);
            int nextDepth = currentDepth + 1;
            int size = manageddocumentsList.size();
            for (int i = 0; i < size; i++) {
                LinkRecord item = LinkRealmProxy.a(manageddocumentsList.get(i), nextDepth, maxDepth, cache);
                unmanageddocumentsList.add(item);
            }
        }

    return unmanagedObject;
  }

  /**
   * Overwrites an existing managed row with the values of newObject and leaves its primary key
   * alone. Links and list items come from the cache or are handed to their proxy classes with
   * update true. copyOrUpdate calls this once it has found a row with the same key.
   */
  static EventDate update(Realm realm, EventDate realmObject, EventDate newObject, Map<RealmModel, RealmObjectProxy> cache) {
    EventDateRealmProxyInterface realmObjectTarget = (EventDateRealmProxyInterface) realmObject;
    EventDateRealmProxyInterface realmObjectSource = (EventDateRealmProxyInterface) newObject;
    // Same getter-setter pairings as in copy; the target is already managed, so each setter writes
    // straight to its row.
    realmObjectTarget.setSortIndex(realmObjectSource.getSortIndex());
    realmObjectTarget.setFavorite(realmObjectSource.isFavorite());
    realmObjectTarget.setDescription(realmObjectSource.getImageUrl());
    realmObjectTarget.setLink(realmObjectSource.getPlace());
    realmObjectTarget.setImageUrl(realmObjectSource.getRoom());
    realmObjectTarget.setStartDate(realmObjectSource.getStartDate());
    realmObjectTarget.setEndDate(realmObjectSource.getEndDate());
    realmObjectTarget.setUpdatedDate(realmObjectSource.getUpdatedDate());
    realmObjectTarget.setVisible(realmObjectSource.isVisible());

    // A null location clears the target's link; otherwise a cached object or the Location proxy
    // supplies the managed value.
    Attribute locationObj = realmObjectSource.getLocation();
    if (locationObj == null) {
      realmObjectTarget.setLocation((Attribute) null);
    } else {
      Attribute cachelocation = (Attribute) cache.get(locationObj);
      if (cachelocation != null) {
        realmObjectTarget.setLocation(cachelocation);
      } else {
        realmObjectTarget.setLocation(LocationRealmProxy.a(realm, locationObj, true, cache));
      }
    }

    realmObjectTarget.setPlace(realmObjectSource.getLink());
    realmObjectTarget.setRoom(realmObjectSource.getDescription());
    realmObjectTarget.setTrack(realmObjectSource.getTrack());
    realmObjectTarget.setCategory(realmObjectSource.getCategory());
    realmObjectTarget.setLanguage(realmObjectSource.getLanguage());
    realmObjectTarget.setNotes(realmObjectSource.getNotes());

    Event contactObj = realmObjectSource.getContact();
    if (contactObj == null) {
      realmObjectTarget.setContact((Event) null);
    } else {
      Event cachecontact = (Event) cache.get(contactObj);
      if (cachecontact != null) {
        realmObjectTarget.setContact(cachecontact);
      } else {
        realmObjectTarget.setContact(EventRealmProxy.copyOrUpdate(realm, contactObj, true, cache));
      }
    }

    realmObjectTarget.setPublished(realmObjectSource.isPublished());

    RealmList<CategoryBinding> speakersList = realmObjectSource.getSpeakers();
    RealmList<CategoryBinding> speakersRealmList = realmObjectTarget.getSpeakers();
    // Equal sizes overwrite each position with set, keeping the list length; otherwise the list is
    // cleared and refilled. A null source list therefore empties the target's list here, whereas
    // copy leaves it untouched.
    if (speakersList != null && speakersList.size() == speakersRealmList.size()) {
      int objectCount = speakersList.size();
      for (int i = 0; i < objectCount; i++) {
        CategoryBinding speakersItem = speakersList.get(i);
        CategoryBinding cachespeakers = (CategoryBinding) cache.get(speakersItem);
        if (cachespeakers != null) {
          speakersRealmList.set(i, cachespeakers);
        } else {
          speakersRealmList.set(i, CategoryBindingRealmProxy.a(realm, speakersItem, true, cache));
        }
      }
    } else {
      // Clearing first means a shorter source, say 1 item against 3 stored, ends with exactly that
      // 1 item.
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

    RealmList<PersonBinding> exhibitorsList = realmObjectSource.getExhibitors();
    RealmList<PersonBinding> exhibitorsRealmList = realmObjectTarget.getExhibitors();
    if (exhibitorsList != null && exhibitorsList.size() == exhibitorsRealmList.size()) {
      int objectCount = exhibitorsList.size();
      for (int i = 0; i < objectCount; i++) {
        PersonBinding exhibitorsItem = exhibitorsList.get(i);
        PersonBinding cacheexhibitors = (PersonBinding) cache.get(exhibitorsItem);
        if (cacheexhibitors != null) {
          exhibitorsRealmList.set(i, cacheexhibitors);
        } else {
          exhibitorsRealmList.set(i, PersonBindingRealmProxy.copyOrUpdate(realm, exhibitorsItem, true, cache));
        }
      }
    } else {
      exhibitorsRealmList.clear();
      if (exhibitorsList != null) {
        for (int i = 0; i < exhibitorsList.size(); i++) {
          PersonBinding exhibitorsItem = exhibitorsList.get(i);
          PersonBinding cacheexhibitors = (PersonBinding) cache.get(exhibitorsItem);
          if (cacheexhibitors != null) {
            exhibitorsRealmList.add(cacheexhibitors);
          } else {
            exhibitorsRealmList.add(PersonBindingRealmProxy.copyOrUpdate(realm, exhibitorsItem, true, cache));
          }
        }
      }
    }

    RealmList<LinkRecord> documentsList = realmObjectSource.getDocuments();
    RealmList<LinkRecord> documentsRealmList = realmObjectTarget.getDocuments();
    if (documentsList != null && documentsList.size() == documentsRealmList.size()) {
      int objectCount = documentsList.size();
      for (int i = 0; i < objectCount; i++) {
        LinkRecord documentsItem = documentsList.get(i);
        LinkRecord cachedocuments = (LinkRecord) cache.get(documentsItem);
        if (cachedocuments != null) {
          documentsRealmList.set(i, cachedocuments);
        } else {
          documentsRealmList.set(i, LinkRealmProxy.a(realm, documentsItem, true, cache));
        }
      }
    } else {
      documentsRealmList.clear();
      if (documentsList != null) {
        for (int i = 0; i < documentsList.size(); i++) {
          LinkRecord documentsItem = documentsList.get(i);
          LinkRecord cachedocuments = (LinkRecord) cache.get(documentsItem);
          if (cachedocuments != null) {
            documentsRealmList.add(cachedocuments);
          } else {
            documentsRealmList.add(LinkRealmProxy.a(realm, documentsItem, true, cache));
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Builds a one-line description of the row by reading each column through the getters, and
   * returns "Invalid object" once the row is no longer valid, so it does not throw in that state.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("EventDate = proxy[");
    stringBuilder.append("{realmId:");
    stringBuilder.append(getSubtitle());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dataSources:");
    stringBuilder.append(getSortIndex());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{confirmed:");
    stringBuilder.append(isFavorite());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{alias:");
    stringBuilder.append(getImageUrl() != null ? getImageUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(getPlace());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderKey:");
    stringBuilder.append(getRoom());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(getStartDate() != null ? getStartDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startTime:");
    stringBuilder.append(getEndDate() != null ? getEndDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{endTime:");
    stringBuilder.append(getUpdatedDate() != null ? getUpdatedDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isFulltime:");
    stringBuilder.append(isVisible());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{location:");
    // Linked objects appear only as their type name or "null", and lists only as their size, so
    // printing never walks into other rows.
    stringBuilder.append(getLocation() != null ? "Location" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{company:");
    stringBuilder.append(getLink() != null ? getLink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{infoText:");
    stringBuilder.append(getDescription() != null ? getDescription() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teaserText:");
    stringBuilder.append(getTrack() != null ? getTrack() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{logoUrl:");
    stringBuilder.append(getCategory() != null ? getCategory() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{webRepresentationUrl:");
    stringBuilder.append(getLanguage() != null ? getLanguage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lowerCaseSearchString:");
    stringBuilder.append(getNotes() != null ? getNotes() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{event:");
    stringBuilder.append(getContact() != null ? "Event" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isSerial:");
    stringBuilder.append(isPublished());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{categoryBindings:");
    // The list sizes come from the cached list getters, so printing may create those wrappers on
    // first use.
    stringBuilder.append("RealmList<CategoryBinding>[").append(getSpeakers().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{personBindings:");
    stringBuilder.append("RealmList<PersonBinding>[").append(getExhibitors().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{links:");
    stringBuilder.append("RealmList<Link>[").append(getDocuments().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes this proxy's Realm and row to other code; copy and the link setters read a linked
   * object's row index through it.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm file path, the table name and the row index with the 17 and 31 scheme, so
   * proxies for the same row give the same hash, as equals requires.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR with its upper half; for row index 5 the
    // upper half is 0 and the term is just 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row: same class, same Realm path, same table
   * name and same row index. Column values are not compared, so two rows holding the same data are
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another EventDateRealmProxy can be equal, so an unmanaged EventDate with matching
    // values never is.
    if (o == null || getClass() != o.getClass()) return false;
    EventDateRealmProxy aEventDate = (EventDateRealmProxy)o;
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aEventDate.proxyState.getRealm$realm().getPath();
    if ((path != null) ? !path.equals(otherPath) : otherPath != null) return false;
    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aEventDate.proxyState.getRow$realm().getTable().getName();
    if ((tableName != null) ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    // The row index is compared last, after path and table name have shown that both rows live in
    // the same table.
    if (proxyState.getRow$realm().getIndex() != aEventDate.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
