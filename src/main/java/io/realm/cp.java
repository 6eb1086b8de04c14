package io.realm;

import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.Person;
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
import java.util.Iterator;
import java.util.Map;

public class cp extends Person implements cq,
    RealmObjectProxy {

  /**
   * Column indexes of the "Person" table, one per persisted field, looked up by property name.
   * Every field here must also be copied in a(ColumnInfo, ColumnInfo), or copies keep a stale
   * index.
   */
  static final class PersonColumnInfo extends ColumnInfo {

    long realmIdIndex;
    long dataSourcesIndex;
    long confirmedIndex;
    long salutationIndex;
    long titleIndex;
    long firstNameIndex;
    long lastNameIndex;
    long displayNameIndex;
    long orderKeyIndex;
    long companyIndex;
    long departmentIndex;
    long phoneIndex;
    long faxIndex;
    long mailIndex;
    long webIndex;
    long infoTextIndex;
    long functionIndex;
    long pictureUrlIndex;
    long pictureVersionIndex;
    long storedPictureHashIndex;
    long isUserGeneratedIndex;
    long isMatchedIndex;
    long isMatchPersonIndex;
    long lowerCaseSearchStringIndex;
    long matchCategoryBindingsIndex;

    PersonColumnInfo(OsSchemaInfo schemaInfo) {
      // 25 matches the number of index fields above and the 25 typed properties registered in
      // createSchemaInfo.
      super(25);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Person");
      this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
      this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
      this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
      this.salutationIndex = addColumnDetails("salutation", "salutation", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.firstNameIndex = addColumnDetails("firstName", "firstName", objectSchemaInfo);
      this.lastNameIndex = addColumnDetails("lastName", "lastName", objectSchemaInfo);
      this.displayNameIndex = addColumnDetails("displayName", "displayName", objectSchemaInfo);
      this.orderKeyIndex = addColumnDetails("orderKey", "orderKey", objectSchemaInfo);
      this.companyIndex = addColumnDetails("company", "company", objectSchemaInfo);
      this.departmentIndex = addColumnDetails("department", "department", objectSchemaInfo);
      this.phoneIndex = addColumnDetails("phone", "phone", objectSchemaInfo);
      this.faxIndex = addColumnDetails("fax", "fax", objectSchemaInfo);
      this.mailIndex = addColumnDetails("mail", "mail", objectSchemaInfo);
      this.webIndex = addColumnDetails("web", "web", objectSchemaInfo);
      this.infoTextIndex = addColumnDetails("infoText", "infoText", objectSchemaInfo);
      this.functionIndex = addColumnDetails("function", "function", objectSchemaInfo);
      this.pictureUrlIndex = addColumnDetails("pictureUrl", "pictureUrl", objectSchemaInfo);
      this.pictureVersionIndex = addColumnDetails("pictureVersion", "pictureVersion", objectSchemaInfo);
      this.storedPictureHashIndex = addColumnDetails("storedPictureHash", "storedPictureHash", objectSchemaInfo);
      this.isUserGeneratedIndex = addColumnDetails("isUserGenerated", "isUserGenerated", objectSchemaInfo);
      this.isMatchedIndex = addColumnDetails("isMatched", "isMatched", objectSchemaInfo);
      this.isMatchPersonIndex = addColumnDetails("isMatchPerson", "isMatchPerson", objectSchemaInfo);
      this.lowerCaseSearchStringIndex = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
      this.matchCategoryBindingsIndex = addColumnDetails("matchCategoryBindings", "matchCategoryBindings", objectSchemaInfo);
      // personBindings gets no index field of its own. It is registered as pointing at the
      // "person" field of PersonBinding, matching the last entry in createSchemaInfo.
      addBacklinkDetails(schemaInfo, "personBindings", "PersonBinding", "person");
    }

    /**
     * Copies each index from src to dst. Both must be PersonColumnInfo, or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void a(ColumnInfo src,
        ColumnInfo dst) {
      final PersonColumnInfo srcInfo = (PersonColumnInfo) src;
      final PersonColumnInfo dstInfo = (PersonColumnInfo) dst;
      dstInfo.realmIdIndex = srcInfo.realmIdIndex;
      dstInfo.dataSourcesIndex = srcInfo.dataSourcesIndex;
      dstInfo.confirmedIndex = srcInfo.confirmedIndex;
      dstInfo.salutationIndex = srcInfo.salutationIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.firstNameIndex = srcInfo.firstNameIndex;
      dstInfo.lastNameIndex = srcInfo.lastNameIndex;
      dstInfo.displayNameIndex = srcInfo.displayNameIndex;
      dstInfo.orderKeyIndex = srcInfo.orderKeyIndex;
      dstInfo.companyIndex = srcInfo.companyIndex;
      dstInfo.departmentIndex = srcInfo.departmentIndex;
      dstInfo.phoneIndex = srcInfo.phoneIndex;
      dstInfo.faxIndex = srcInfo.faxIndex;
      dstInfo.mailIndex = srcInfo.mailIndex;
      dstInfo.webIndex = srcInfo.webIndex;
      dstInfo.infoTextIndex = srcInfo.infoTextIndex;
      dstInfo.functionIndex = srcInfo.functionIndex;
      dstInfo.pictureUrlIndex = srcInfo.pictureUrlIndex;
      dstInfo.pictureVersionIndex = srcInfo.pictureVersionIndex;
      dstInfo.storedPictureHashIndex = srcInfo.storedPictureHashIndex;
      dstInfo.isUserGeneratedIndex = srcInfo.isUserGeneratedIndex;
      dstInfo.isMatchedIndex = srcInfo.isMatchedIndex;
      dstInfo.isMatchPersonIndex = srcInfo.isMatchPersonIndex;
      dstInfo.lowerCaseSearchStringIndex = srcInfo.lowerCaseSearchStringIndex;
      dstInfo.matchCategoryBindingsIndex = srcInfo.matchCategoryBindingsIndex;
    }
  }

  private PersonColumnInfo columnInfo;
  private ProxyState<Person> proxyState;
  /**
   * Filled on the first call to D() and then reused, so every call returns the same list instance.
   */
  private RealmList<CategoryBinding> matchCategoryBindings;
  /**
   * Filled on the first call to E() and then reused.
   */
  private RealmResults<PersonBinding> personBindings;

  cp() {
    proxyState.setConstructionFinished();
  }

  /**
   * Sets up the proxy from the current thread context. Once proxyState is set, further calls
   * return at once, so the first context stays in effect.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The context must hold PersonColumnInfo, or this cast throws ClassCastException.
    this.columnInfo = (PersonColumnInfo) threadState.getColumnInfo();
    this.proxyState = new ProxyState<Person>(this);
    proxyState.setRealm$realm(threadState.getRealm());
    proxyState.setRow$realm(threadState.getRow());
    proxyState.setAcceptDefaultValue$realm(threadState.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(threadState.getExcludeFields());
  }

  @Override
  public String f() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.realmIdIndex);
  }

  /**
   * realmId is the primary key. Outside the proxyState.e() branch every call throws, even when the
   * value equals the current key. In that branch the call is silently ignored.
   */
  @Override
  public void a(String value) {
    if (proxyState.isUnderConstruction()) {
      // Primary Key
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException(
        "Primary key field 'realmId' cannot be changed after object was created.");
  }

  /**
   * The column is read as a long and narrowed to int, so values outside int range wrap. Example: a
   * stored 4294967301 (2^32 + 5) reads back as 5.
   */
  @Override
  public int g() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.dataSourcesIndex);
  }

  /**
   * Has the same two paths as the String setters but no null branch, since an int cannot be null.
   * The int is written into the INTEGER column.
   */
  @Override
  public void a(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.dataSourcesIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.dataSourcesIndex, value);
  }

  @Override
  public boolean h() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.confirmedIndex);
  }

  @Override
  public void a(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.confirmedIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.confirmedIndex, value);
  }

  @Override
  public String i() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.salutationIndex);
  }

  /**
   * Has two paths. When proxyState.e() holds, the call does nothing unless proxyState.c() holds;
   * then it writes through the row's table with row.c() and a trailing true. Otherwise
   * proxyState.a().e() runs first and the write goes to the row. In both paths null takes its own
   * call instead of being passed as a String.
   */
  @Override
  public void b(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.salutationIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.salutationIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.salutationIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.salutationIndex, value);
  }

  @Override
  public String j() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.titleIndex);
  }

  /**
   * Same two-path pattern and null handling as b(String), for title.
   */
  @Override
  public void c(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.titleIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
  }

  @Override
  public String k() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.firstNameIndex);
  }

  /**
   * Same pattern as b(String), for firstName.
   */
  @Override
  public void d(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.firstNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.firstNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.firstNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.firstNameIndex, value);
  }

  @Override
  public String l() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.lastNameIndex);
  }

  /**
   * Same pattern as b(String), for lastName.
   */
  @Override
  public void e(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lastNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.lastNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.lastNameIndex, value);
  }

  @Override
  public String m() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.displayNameIndex);
  }

  /**
   * Same pattern as b(String), for displayName.
   */
  @Override
  public void f(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.displayNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.displayNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.displayNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.displayNameIndex, value);
  }

  @Override
  public String n() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.orderKeyIndex);
  }

  /**
   * Same pattern as b(String), for orderKey.
   */
  @Override
  public void g(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.orderKeyIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.orderKeyIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.orderKeyIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.orderKeyIndex, value);
  }

  @Override
  public String o() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.companyIndex);
  }

  /**
   * Same pattern as b(String), for company.
   */
  @Override
  public void h(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.companyIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.companyIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.companyIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.companyIndex, value);
  }

  @Override
  public String p() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.departmentIndex);
  }

  /**
   * Same pattern as b(String), for department.
   */
  @Override
  public void i(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.departmentIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.departmentIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.departmentIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.departmentIndex, value);
  }

  @Override
  public String q() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.phoneIndex);
  }

  /**
   * Same pattern as b(String), for phone.
   */
  @Override
  public void j(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.phoneIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.phoneIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.phoneIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.phoneIndex, value);
  }

  @Override
  public String r() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.faxIndex);
  }

  /**
   * Same pattern as b(String), for fax.
   */
  @Override
  public void k(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.faxIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.faxIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.faxIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.faxIndex, value);
  }

  @Override
  public String s() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.mailIndex);
  }

  /**
   * Same pattern as b(String), for mail.
   */
  @Override
  public void l(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.mailIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.mailIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mailIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.mailIndex, value);
  }

  @Override
  public String t() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.webIndex);
  }

  /**
   * Same pattern as b(String), for web.
   */
  @Override
  public void m(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.webIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.webIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.webIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.webIndex, value);
  }

  @Override
  public String u() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.infoTextIndex);
  }

  /**
   * Same pattern as b(String), for infoText.
   */
  @Override
  public void n(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.infoTextIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.infoTextIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.infoTextIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.infoTextIndex, value);
  }

  @Override
  public String v() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.functionIndex);
  }

  /**
   * Same pattern as b(String), for function.
   */
  @Override
  public void o(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.functionIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.functionIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.functionIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.functionIndex, value);
  }

  @Override
  public String w() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.pictureUrlIndex);
  }

  /**
   * Same pattern as b(String), for pictureUrl.
   */
  @Override
  public void p(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.pictureUrlIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.pictureUrlIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.pictureUrlIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.pictureUrlIndex, value);
  }

  @Override
  public long x() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.pictureVersionIndex);
  }

  /**
   * Same pattern as a(int) for the pictureVersion long column; there is no null branch.
   */
  @Override
  public void a(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.pictureVersionIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.pictureVersionIndex, value);
  }

  @Override
  public long y() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.storedPictureHashIndex);
  }

  /**
   * Same pattern as a(long), for storedPictureHash.
   */
  @Override
  public void b(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.storedPictureHashIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.storedPictureHashIndex, value);
  }

  @Override
  public boolean z() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isUserGeneratedIndex);
  }

  /**
   * Same pattern as a(boolean), for isUserGenerated.
   */
  @Override
  public void b(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isUserGeneratedIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isUserGeneratedIndex, value);
  }

  @Override
  public boolean A() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isMatchedIndex);
  }

  /**
   * Same pattern as a(boolean), for isMatched.
   */
  @Override
  public void c(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isMatchedIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isMatchedIndex, value);
  }

  @Override
  public boolean B() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isMatchPersonIndex);
  }

  /**
   * Same pattern as a(boolean), for isMatchPerson.
   */
  @Override
  public void d(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isMatchPersonIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isMatchPersonIndex, value);
  }

  @Override
  public String C() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.lowerCaseSearchStringIndex);
  }

  /**
   * Same pattern as b(String), for lowerCaseSearchString.
   */
  @Override
  public void q(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lowerCaseSearchStringIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.lowerCaseSearchStringIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lowerCaseSearchStringIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.lowerCaseSearchStringIndex, value);
  }

  @Override
  public RealmList<CategoryBinding> D() {
    // The proxyState.a().e() call runs before the cache is consulted, so even the cached list is
    // returned only after it.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (matchCategoryBindings != null) {
      return matchCategoryBindings;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.matchCategoryBindingsIndex);
      matchCategoryBindings = new RealmList<CategoryBinding>(CategoryBinding.class, osList, proxyState.getRealm$realm());
      return matchCategoryBindings;
    }
  }

  /**
   * Replaces the contents of this row's matchCategoryBindings. In the proxyState.e() branch it
   * returns early when proxyState.c() is false or when proxyState.d() names this field.
   */
  @Override
  public void a(RealmList<CategoryBinding> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("matchCategoryBindings")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<CategoryBinding> original = value;
        // value is rebound to a new list, so the caller's list is never modified. Null items and
        // items for which RealmObject.c is true are kept as they are; every other item is replaced
        // by realm.a(item).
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

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.matchCategoryBindingsIndex);
    // Example: with 3 stored links and a 3-element value, the three slots are replaced in place. A
    // 2-element value clears the list and appends 2. A null value clears it and leaves it empty.
    if (value != null && value.size() == links.size()) {
      // For lists of equal lengths, each element is set directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // Every element must be a proxy with a row. A null element fails at the latest in the l_()
        // call with NullPointerException.
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      links.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Returns the PersonBinding objects whose "person" field points at this row. The results are
   * built once and then reused, and proxyState.b().e() runs on every call before that.
   */
  @Override
  public RealmResults<PersonBinding> E() {
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().e();
    if (personBindings == null) {
      personBindings = RealmResults.a(proxyState.getRealm$realm(), proxyState.getRow$realm(), PersonBinding.class, "person");
    }
    return personBindings;
  }

  /**
   * Registration order and property names must match PersonColumnInfo. In the Builder, 25 counts
   * the typed properties and 1 the personBindings entry. realmId alone has all three flags set.
   */
  private static OsObjectSchemaInfo createSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Person", 25, 1);
    builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
    builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("salutation", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("displayName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("orderKey", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("company", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("department", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("phone", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("fax", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("mail", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("web", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("infoText", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("function", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("pictureUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("pictureVersion", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("storedPictureHash", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("isUserGenerated", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("isMatched", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("isMatchPerson", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
    // A list of links to CategoryBinding; it is stored in the row, unlike personBindings below.
    builder.addPersistedLinkProperty("matchCategoryBindings", RealmFieldType.LIST, "CategoryBinding");
    builder.addComputedLinkProperty("personBindings", "PersonBinding", "person");
    return builder.build();
  }

  /**
   * Returns the schema built once at class load, so every call gets the same instance.
   */
  public static OsObjectSchemaInfo F() {
    return schemaInfo;
  }

  private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

  public static PersonColumnInfo a(OsSchemaInfo schemaInfo) {
    return new PersonColumnInfo(schemaInfo);
  }

  /**
   * Copies or updates through the given Realm, deciding the path in this order. A managed object
   * in the same Realm is returned unchanged. An object already in the cache returns its earlier
   * copy. If update is set, a row is looked up by realmId. Otherwise, or when no row matches, a
   * new row is created through b(Realm, Person, boolean, Map).
   */
  public static Person a(Realm realm, Person object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // A mismatch in c is rejected with IllegalArgumentException before anything is read or
        // written, so no partial copy is left behind.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same i() as the target Realm: the object itself is returned and no fields are copied,
        // even when update is true.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache is keyed by the source object. A Person reached twice in one object graph
    // therefore maps to a single managed copy instead of two rows.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Person)cachedRealmObject;
    } else {
      Person realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(Person.class);
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String value = ((cq) object).f();
        // The lookup uses the source's realmId, read through the f() getter. Only an exact match
        // on that column counts as an existing row.
        long rowIndex = table.findFirstString(pkColumnIndex, value);
        // With no matching row, canUpdate turns false and the object goes to the create path
        // below. The original update flag is still passed on there for nested CategoryBinding
        // copies.
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          try {
            // The thread context is filled before new cp() so that the proxy picks up this Realm,
            // row and column info in n_(). The empty list and false are passed as they stand.
            threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Person.class), false, Collections.<String> emptyList());
            realmObject = new cp();
            // Cached before any field is copied, so nested copies that reach this same source
            // object again get this proxy back instead of recursing.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            // Cleared in finally even if construction throws. Otherwise the next proxy created on
            // this thread would read this row's context in n_().
            threadState.clear();
          }
        }
      }
      return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }
  }

  /**
   * Creates a new row whose primary key is the source's realmId, then copies every other field
   * onto it. The key is fixed at creation, which is why realmId is not in the list of setter calls
   * below.
   */
  public static Person b(Realm realm, Person newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Person) cachedRealmObject;
    } else {
      // default values are not accepted here
      Person realmObject = realm.a(Person.class, ((cq) newObject).f(), false, Collections.<String>emptyList());
      // Cached right after the row exists and before the list is copied. A CategoryBinding that
      // leads back to this Person through the same cache then resolves to this object rather than
      // a second row.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      cq realmObjectSource = (cq) newObject;
      cq realmObjectCopy = (cq) realmObject;

      realmObjectCopy.a(realmObjectSource.g());
      realmObjectCopy.a(realmObjectSource.h());
      realmObjectCopy.b(realmObjectSource.i());
      realmObjectCopy.c(realmObjectSource.j());
      realmObjectCopy.d(realmObjectSource.k());
      realmObjectCopy.e(realmObjectSource.l());
      realmObjectCopy.f(realmObjectSource.m());
      realmObjectCopy.g(realmObjectSource.n());
      realmObjectCopy.h(realmObjectSource.o());
      realmObjectCopy.i(realmObjectSource.p());
      realmObjectCopy.j(realmObjectSource.q());
      realmObjectCopy.k(realmObjectSource.r());
      realmObjectCopy.l(realmObjectSource.s());
      realmObjectCopy.m(realmObjectSource.t());
      realmObjectCopy.n(realmObjectSource.u());
      realmObjectCopy.o(realmObjectSource.v());
      realmObjectCopy.p(realmObjectSource.w());
      realmObjectCopy.a(realmObjectSource.x());
      realmObjectCopy.b(realmObjectSource.y());
      realmObjectCopy.b(realmObjectSource.z());
      realmObjectCopy.c(realmObjectSource.A());
      realmObjectCopy.d(realmObjectSource.B());
      realmObjectCopy.q(realmObjectSource.C());

      // A null list on the source leaves the new row's list untouched. A non-null list is cleared
      // and rebuilt in order, reusing cached copies where the cache already has one.
      RealmList<CategoryBinding> entriesList = realmObjectSource.D();
      if (entriesList != null) {
        RealmList<CategoryBinding> entriesRealmList = realmObjectCopy.D();
        entriesRealmList.clear();
        for (int i = 0; i < entriesList.size(); i++) {
          CategoryBinding entriesItem = entriesList.get(i);
          CategoryBinding cachecategoryBinding = (CategoryBinding) cache.get(entriesItem);
          if (cachecategoryBinding != null) {
            entriesRealmList.add(cachecategoryBinding);
          } else {
            entriesRealmList.add(ap.a(realm, entriesItem, update, cache));
          }
        }
      }

      return realmObject;
    }
  }

  /**
   * Inserts one Person without creating proxies and returns its row index. A managed object of the
   * same Realm is not rewritten; its current row index is returned as it is.
   */
  public static long a(Realm realm, Person object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Person.class);
    long tableNativePtr = table.getNativePtr();
    PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((cq) object).f();
    // A null realmId skips the lookup, so a row is always created with a null key in that case.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // Unlike b(Realm, Person, Map), an existing row with this key is not simply overwritten
      // here. It is passed to Table.a with the key before any field is written.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before the fields and the list are written, so a nested CategoryBinding that refers
    // back to this Person finds this row index in the cache.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cq)object).g(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cq)object).h(), false);
    String realmGetterResultsalutation = ((cq)object).i();
    // Null Strings are skipped here, so the column keeps whatever it held. b(Realm, Person, Map)
    // writes null explicitly instead.
    if (realmGetterResultsalutation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, realmGetterResultsalutation, false);
    }
    String realmGetterResulttitle = ((cq)object).j();
    if (realmGetterResulttitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGetterResulttitle, false);
    }
    String realmGetterResultfirstName = ((cq)object).k();
    if (realmGetterResultfirstName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGetterResultfirstName, false);
    }
    String realmGetterResultlastName = ((cq)object).l();
    if (realmGetterResultlastName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGetterResultlastName, false);
    }
    String realmGetterResultdisplayName = ((cq)object).m();
    if (realmGetterResultdisplayName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGetterResultdisplayName, false);
    }
    String realmGetterResultorderKey = ((cq)object).n();
    if (realmGetterResultorderKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetterResultorderKey, false);
    }
    String realmGetterResultcompany = ((cq)object).o();
    if (realmGetterResultcompany != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGetterResultcompany, false);
    }
    String realmGetterResultdepartment = ((cq)object).p();
    if (realmGetterResultdepartment != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentIndex, rowIndex, realmGetterResultdepartment, false);
    }
    String realmGetterResultphone = ((cq)object).q();
    if (realmGetterResultphone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGetterResultphone, false);
    }
    String realmGetterResultfax = ((cq)object).r();
    if (realmGetterResultfax != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGetterResultfax, false);
    }
    String realmGetterResultmail = ((cq)object).s();
    if (realmGetterResultmail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mailIndex, rowIndex, realmGetterResultmail, false);
    }
    String realmGetterResultweb = ((cq)object).t();
    if (realmGetterResultweb != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.webIndex, rowIndex, realmGetterResultweb, false);
    }
    String realmGetterResultinfoText = ((cq)object).u();
    if (realmGetterResultinfoText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGetterResultinfoText, false);
    }
    String realmGetterResultfunction = ((cq)object).v();
    if (realmGetterResultfunction != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.functionIndex, rowIndex, realmGetterResultfunction, false);
    }
    String realmGetterResultpictureUrl = ((cq)object).w();
    if (realmGetterResultpictureUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, realmGetterResultpictureUrl, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.pictureVersionIndex, rowIndex, ((cq)object).x(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.storedPictureHashIndex, rowIndex, ((cq)object).y(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserGeneratedIndex, rowIndex, ((cq)object).z(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchedIndex, rowIndex, ((cq)object).A(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchPersonIndex, rowIndex, ((cq)object).B(), false);
    String realmGetterResultlowerCaseSearchString = ((cq)object).C();
    if (realmGetterResultlowerCaseSearchString != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetterResultlowerCaseSearchString, false);
    }


    // The list is only appended to and never cleared first. A null list leaves it as it is.
    RealmList<CategoryBinding> matchCategoryBindingsList = ((cq) object).D();
    if (matchCategoryBindingsList != null) {
      OsList matchCategoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.matchCategoryBindingsIndex);
      for (CategoryBinding matchCategoryBindingsItem : matchCategoryBindingsList) {
        // Items already written in this call are linked by their cached row index; only uncached
        // items are inserted through ap.a.
        Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
        if (cacheItemIndexmatchCategoryBindings == null) {
          cacheItemIndexmatchCategoryBindings = ap.a(realm, matchCategoryBindingsItem, cache);
        }
        matchCategoryBindingsOsList.addRow(cacheItemIndexmatchCategoryBindings);
      }
    }

    return rowIndex;
  }

  /**
   * Bulk form of a(Realm, Person, Map) with the same per-object rules. Every element must be a
   * Person, or the cast throws ClassCastException at that element; elements before it are already
   * written.
   */
  public static void a(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Person.class);
    long tableNativePtr = table.getNativePtr();
    PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    Person object = null;
    while (objects.hasNext()) {
      object = (Person) objects.next();
      // Objects already in the cache were written earlier in this call, or reached as nested
      // items, and are skipped whole.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((cq) object).f();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cq)object).g(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cq)object).h(), false);
        String realmGetterResultsalutation = ((cq)object).i();
        if (realmGetterResultsalutation != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, realmGetterResultsalutation, false);
        }
        String realmGetterResulttitle = ((cq)object).j();
        if (realmGetterResulttitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGetterResulttitle, false);
        }
        String realmGetterResultfirstName = ((cq)object).k();
        if (realmGetterResultfirstName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGetterResultfirstName, false);
        }
        String realmGetterResultlastName = ((cq)object).l();
        if (realmGetterResultlastName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGetterResultlastName, false);
        }
        String realmGetterResultdisplayName = ((cq)object).m();
        if (realmGetterResultdisplayName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGetterResultdisplayName, false);
        }
        String realmGetterResultorderKey = ((cq)object).n();
        if (realmGetterResultorderKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetterResultorderKey, false);
        }
        String realmGetterResultcompany = ((cq)object).o();
        if (realmGetterResultcompany != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGetterResultcompany, false);
        }
        String realmGetterResultdepartment = ((cq)object).p();
        if (realmGetterResultdepartment != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.departmentIndex, rowIndex, realmGetterResultdepartment, false);
        }
        String realmGetterResultphone = ((cq)object).q();
        if (realmGetterResultphone != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGetterResultphone, false);
        }
        String realmGetterResultfax = ((cq)object).r();
        if (realmGetterResultfax != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGetterResultfax, false);
        }
        String realmGetterResultmail = ((cq)object).s();
        if (realmGetterResultmail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.mailIndex, rowIndex, realmGetterResultmail, false);
        }
        String realmGetterResultweb = ((cq)object).t();
        if (realmGetterResultweb != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.webIndex, rowIndex, realmGetterResultweb, false);
        }
        String realmGetterResultinfoText = ((cq)object).u();
        if (realmGetterResultinfoText != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGetterResultinfoText, false);
        }
        String realmGetterResultfunction = ((cq)object).v();
        if (realmGetterResultfunction != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.functionIndex, rowIndex, realmGetterResultfunction, false);
        }
        String realmGetterResultpictureUrl = ((cq)object).w();
        if (realmGetterResultpictureUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, realmGetterResultpictureUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pictureVersionIndex, rowIndex, ((cq)object).x(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storedPictureHashIndex, rowIndex, ((cq)object).y(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserGeneratedIndex, rowIndex, ((cq)object).z(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchedIndex, rowIndex, ((cq)object).A(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchPersonIndex, rowIndex, ((cq)object).B(), false);
        String realmGetterResultlowerCaseSearchString = ((cq)object).C();
        if (realmGetterResultlowerCaseSearchString != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetterResultlowerCaseSearchString, false);
        }


        RealmList<CategoryBinding> matchCategoryBindingsList = ((cq) object).D();
        if (matchCategoryBindingsList != null) {
          OsList matchCategoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.matchCategoryBindingsIndex);
          for (CategoryBinding matchCategoryBindingsItem : matchCategoryBindingsList) {
            Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
            if (cacheItemIndexmatchCategoryBindings == null) {
              cacheItemIndexmatchCategoryBindings = ap.a(realm, matchCategoryBindingsItem, cache);
            }
            matchCategoryBindingsOsList.addRow(cacheItemIndexmatchCategoryBindings);
          }
        }

      }
    }
  }

  /**
   * Insert-or-update for one Person. A row found by realmId is reused and every column is
   * rewritten. A null String is stored as null, so the row ends up matching the source exactly.
   */
  public static long b(Realm realm, Person object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Person.class);
    long tableNativePtr = table.getNativePtr();
    PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((cq) object).f();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    // Only a missing row creates a new one; a match goes straight on to the field writes.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cq)object).g(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cq)object).h(), false);
    String realmGetterResultsalutation = ((cq)object).i();
    if (realmGetterResultsalutation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, realmGetterResultsalutation, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.salutationIndex, rowIndex, false);
    }
    String realmGetterResulttitle = ((cq)object).j();
    if (realmGetterResulttitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGetterResulttitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
    }
    String realmGetterResultfirstName = ((cq)object).k();
    if (realmGetterResultfirstName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGetterResultfirstName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
    }
    String realmGetterResultlastName = ((cq)object).l();
    if (realmGetterResultlastName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGetterResultlastName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
    }
    String realmGetterResultdisplayName = ((cq)object).m();
    if (realmGetterResultdisplayName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGetterResultdisplayName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
    }
    String realmGetterResultorderKey = ((cq)object).n();
    if (realmGetterResultorderKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetterResultorderKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
    }
    String realmGetterResultcompany = ((cq)object).o();
    if (realmGetterResultcompany != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGetterResultcompany, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
    }
    String realmGetterResultdepartment = ((cq)object).p();
    if (realmGetterResultdepartment != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.departmentIndex, rowIndex, realmGetterResultdepartment, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.departmentIndex, rowIndex, false);
    }
    String realmGetterResultphone = ((cq)object).q();
    if (realmGetterResultphone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGetterResultphone, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
    }
    String realmGetterResultfax = ((cq)object).r();
    if (realmGetterResultfax != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGetterResultfax, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.faxIndex, rowIndex, false);
    }
    String realmGetterResultmail = ((cq)object).s();
    if (realmGetterResultmail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mailIndex, rowIndex, realmGetterResultmail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mailIndex, rowIndex, false);
    }
    String realmGetterResultweb = ((cq)object).t();
    if (realmGetterResultweb != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.webIndex, rowIndex, realmGetterResultweb, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.webIndex, rowIndex, false);
    }
    String realmGetterResultinfoText = ((cq)object).u();
    if (realmGetterResultinfoText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGetterResultinfoText, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
    }
    String realmGetterResultfunction = ((cq)object).v();
    if (realmGetterResultfunction != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.functionIndex, rowIndex, realmGetterResultfunction, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.functionIndex, rowIndex, false);
    }
    String realmGetterResultpictureUrl = ((cq)object).w();
    if (realmGetterResultpictureUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, realmGetterResultpictureUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.pictureVersionIndex, rowIndex, ((cq)object).x(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.storedPictureHashIndex, rowIndex, ((cq)object).y(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserGeneratedIndex, rowIndex, ((cq)object).z(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchedIndex, rowIndex, ((cq)object).A(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchPersonIndex, rowIndex, ((cq)object).B(), false);
    String realmGetterResultlowerCaseSearchString = ((cq)object).C();
    if (realmGetterResultlowerCaseSearchString != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetterResultlowerCaseSearchString, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
    }

    // For a list of the same length as the stored one, each slot is replaced in place. Otherwise
    // the stored list is cleared and rebuilt. A null source list leaves it empty. Example: stored
    // length 2, source length 2 gives two in-place sets. Source length 3 gives a clear and three
    // appends.
    OsList matchCategoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.matchCategoryBindingsIndex);
    RealmList<CategoryBinding> matchCategoryBindingsList = ((cq) object).D();
    if (matchCategoryBindingsList != null && matchCategoryBindingsList.size() == matchCategoryBindingsOsList.size()) {
      int objectCount = matchCategoryBindingsList.size();
      for (int i = 0; i < objectCount; i++) {
        CategoryBinding matchCategoryBindingsItem = matchCategoryBindingsList.get(i);
        Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
        if (cacheItemIndexmatchCategoryBindings == null) {
          // Nested items go through ap.b, the update form, to match this method; a(Realm, Person,
          // Map) uses ap.a.
          cacheItemIndexmatchCategoryBindings = ap.b(realm, matchCategoryBindingsItem, cache);
        }
        matchCategoryBindingsOsList.setRow(i, cacheItemIndexmatchCategoryBindings);
      }
    } else {
      matchCategoryBindingsOsList.removeAll();
      if (matchCategoryBindingsList != null) {
        for (CategoryBinding matchCategoryBindingsItem : matchCategoryBindingsList) {
          Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
          if (cacheItemIndexmatchCategoryBindings == null) {
            cacheItemIndexmatchCategoryBindings = ap.b(realm, matchCategoryBindingsItem, cache);
          }
          matchCategoryBindingsOsList.addRow(cacheItemIndexmatchCategoryBindings);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Bulk form of b(Realm, Person, Map) with the same per-object rules. Objects already in the
   * cache are skipped, and elements that are not Person throw ClassCastException at the cast.
   */
  public static void b(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Person.class);
    long tableNativePtr = table.getNativePtr();
    PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    Person object = null;
    while (objects.hasNext()) {
      object = (Person) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if(object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((cq) object).f();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cq)object).g(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cq)object).h(), false);
      String realmGetterResultsalutation = ((cq)object).i();
      if (realmGetterResultsalutation != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, realmGetterResultsalutation, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.salutationIndex, rowIndex, false);
      }
      String realmGetterResulttitle = ((cq)object).j();
      if (realmGetterResulttitle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGetterResulttitle, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
      }
      String realmGetterResultfirstName = ((cq)object).k();
      if (realmGetterResultfirstName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGetterResultfirstName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
      }
      String realmGetterResultlastName = ((cq)object).l();
      if (realmGetterResultlastName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGetterResultlastName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
      }
      String realmGetterResultdisplayName = ((cq)object).m();
      if (realmGetterResultdisplayName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGetterResultdisplayName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
      }
      String realmGetterResultorderKey = ((cq)object).n();
      if (realmGetterResultorderKey != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetterResultorderKey, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
      }
      String realmGetterResultcompany = ((cq)object).o();
      if (realmGetterResultcompany != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGetterResultcompany, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
      }
      String realmGetterResultdepartment = ((cq)object).p();
      if (realmGetterResultdepartment != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.departmentIndex, rowIndex, realmGetterResultdepartment, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.departmentIndex, rowIndex, false);
      }
      String realmGetterResultphone = ((cq)object).q();
      if (realmGetterResultphone != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGetterResultphone, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
      }
      String realmGetterResultfax = ((cq)object).r();
      if (realmGetterResultfax != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGetterResultfax, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.faxIndex, rowIndex, false);
      }
      String realmGetterResultmail = ((cq)object).s();
      if (realmGetterResultmail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mailIndex, rowIndex, realmGetterResultmail, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mailIndex, rowIndex, false);
      }
      String realmGetterResultweb = ((cq)object).t();
      if (realmGetterResultweb != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.webIndex, rowIndex, realmGetterResultweb, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.webIndex, rowIndex, false);
      }
      String realmGetterResultinfoText = ((cq)object).u();
      if (realmGetterResultinfoText != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGetterResultinfoText, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
      }
      String realmGetterResultfunction = ((cq)object).v();
      if (realmGetterResultfunction != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.functionIndex, rowIndex, realmGetterResultfunction, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.functionIndex, rowIndex, false);
      }
      String realmGetterResultpictureUrl = ((cq)object).w();
      if (realmGetterResultpictureUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, realmGetterResultpictureUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.pictureVersionIndex, rowIndex, ((cq)object).x(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.storedPictureHashIndex, rowIndex, ((cq)object).y(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserGeneratedIndex, rowIndex, ((cq)object).z(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchedIndex, rowIndex, ((cq)object).A(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchPersonIndex, rowIndex, ((cq)object).B(), false);
      String realmGetterResultlowerCaseSearchString = ((cq)object).C();
      if (realmGetterResultlowerCaseSearchString != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetterResultlowerCaseSearchString, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
      }

      OsList matchCategoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.matchCategoryBindingsIndex);
      RealmList<CategoryBinding> matchCategoryBindingsList = ((cq) object).D();
      if (matchCategoryBindingsList != null && matchCategoryBindingsList.size() == matchCategoryBindingsOsList.size()) {
        int objectCount = matchCategoryBindingsList.size();
        for (int i = 0; i < objectCount; i++) {
          CategoryBinding matchCategoryBindingsItem = matchCategoryBindingsList.get(i);
          Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
          if (cacheItemIndexmatchCategoryBindings == null) {
            cacheItemIndexmatchCategoryBindings = ap.b(realm, matchCategoryBindingsItem, cache);
          }
          matchCategoryBindingsOsList.setRow(i, cacheItemIndexmatchCategoryBindings);
        }
      } else {
        matchCategoryBindingsOsList.removeAll();
        if (matchCategoryBindingsList != null) {
          for (CategoryBinding matchCategoryBindingsItem : matchCategoryBindingsList) {
            Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
            if (cacheItemIndexmatchCategoryBindings == null) {
              cacheItemIndexmatchCategoryBindings = ap.b(realm, matchCategoryBindingsItem, cache);
            }
            matchCategoryBindingsOsList.addRow(cacheItemIndexmatchCategoryBindings);
          }
        }
      }

    }
  }

  /**
   * Builds an unmanaged copy down to maxDepth. It returns null for a null object or when
   * currentDepth is past maxDepth. The cache maps each source to its copy and the shallowest depth
   * it was reached at.
   */
  public static Person a(Person realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Person unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Person();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (Person) cachedObject.object;
      } else {
        // Seen before only at a deeper level: the same instance is refilled, and its depth is
        // lowered so its list can now go one level further. Example: maxDepth 1, first reached at
        // depth 1 with a null list, later reached at depth 0; the list is then filled with copies
        // made at depth 1.
        unmanagedObject = (Person) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    cq unmanagedCopy = (cq) unmanagedObject;
    cq realmSource = (cq) realmObject;

    unmanagedCopy.a(realmSource.f());
    unmanagedCopy.a(realmSource.g());
    unmanagedCopy.a(realmSource.h());
    unmanagedCopy.b(realmSource.i());
    unmanagedCopy.c(realmSource.j());
    unmanagedCopy.d(realmSource.k());
    unmanagedCopy.e(realmSource.l());
    unmanagedCopy.f(realmSource.m());
    unmanagedCopy.g(realmSource.n());
    unmanagedCopy.h(realmSource.o());
    unmanagedCopy.i(realmSource.p());
    unmanagedCopy.j(realmSource.q());
    unmanagedCopy.k(realmSource.r());
    unmanagedCopy.l(realmSource.s());
    unmanagedCopy.m(realmSource.t());
    unmanagedCopy.n(realmSource.u());
    unmanagedCopy.o(realmSource.v());
    unmanagedCopy.p(realmSource.w());
    unmanagedCopy.a(realmSource.x());
    unmanagedCopy.b(realmSource.y());
    unmanagedCopy.b(realmSource.z());
    unmanagedCopy.c(realmSource.A());
    unmanagedCopy.d(realmSource.B());
    unmanagedCopy.q(realmSource.C());

    // Deep copy of matchCategoryBindings
    if (currentDepth == maxDepth) {
      // At the last allowed level the list is set to null rather than to an empty list. The list
      // items are not copied at all.
      unmanagedCopy.a((RealmList<CategoryBinding>) null);
    } else {
      RealmList<CategoryBinding> managedentriesList = ((cq) realmObject).D();
      RealmList<CategoryBinding> unmanagedentriesList = new RealmList<CategoryBinding>();
      unmanagedCopy.a(unmanagedentriesList);
      int nextDepth = currentDepth + 1;
      int size = managedentriesList.size();
      for (int i = 0; i < size; i++) {
        // Each item is copied one level deeper with the same cache, so shared or cyclic items end
        // up as a single unmanaged instance.
        CategoryBinding item = ap.a(managedentriesList.get(i), nextDepth, maxDepth, cache);
        unmanagedentriesList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Writes every field except realmId from newObject onto the existing managed realmObject and
   * returns realmObject. The primary key is left as it is.
   */
  static Person a(Realm realm, Person realmObject, Person newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    cq realmObjectTarget = (cq) realmObject;
    cq realmObjectSource = (cq) newObject;
    realmObjectTarget.a(realmObjectSource.g());
    realmObjectTarget.a(realmObjectSource.h());
    realmObjectTarget.b(realmObjectSource.i());
    realmObjectTarget.c(realmObjectSource.j());
    realmObjectTarget.d(realmObjectSource.k());
    realmObjectTarget.e(realmObjectSource.l());
    realmObjectTarget.f(realmObjectSource.m());
    realmObjectTarget.g(realmObjectSource.n());
    realmObjectTarget.h(realmObjectSource.o());
    realmObjectTarget.i(realmObjectSource.p());
    realmObjectTarget.j(realmObjectSource.q());
    realmObjectTarget.k(realmObjectSource.r());
    realmObjectTarget.l(realmObjectSource.s());
    realmObjectTarget.m(realmObjectSource.t());
    realmObjectTarget.n(realmObjectSource.u());
    realmObjectTarget.o(realmObjectSource.v());
    realmObjectTarget.p(realmObjectSource.w());
    realmObjectTarget.a(realmObjectSource.x());
    realmObjectTarget.b(realmObjectSource.y());
    realmObjectTarget.b(realmObjectSource.z());
    realmObjectTarget.c(realmObjectSource.A());
    realmObjectTarget.d(realmObjectSource.B());
    realmObjectTarget.q(realmObjectSource.C());
    RealmList<CategoryBinding> entriesList = realmObjectSource.D();
    RealmList<CategoryBinding> entriesRealmList = realmObjectTarget.D();
    // A list of the same length is updated slot by slot with set. Otherwise the target list is
    // cleared and refilled; a null source list leaves it empty. Uncached items are copied with
    // update set to true.
    if (entriesList != null && entriesList.size() == entriesRealmList.size()) {
      int objectCount = entriesList.size();
      for (int i = 0; i < objectCount; i++) {
        CategoryBinding entriesItem = entriesList.get(i);
        CategoryBinding cachecategoryBinding = (CategoryBinding) cache.get(entriesItem);
        if (cachecategoryBinding != null) {
          entriesRealmList.set(i, cachecategoryBinding);
        } else {
          entriesRealmList.set(i, ap.a(realm, entriesItem, true, cache));
        }
      }
    } else {
      entriesRealmList.clear();
      if (entriesList != null) {
        for (int i = 0; i < entriesList.size(); i++) {
          CategoryBinding entriesItem = entriesList.get(i);
          CategoryBinding cachecategoryBinding = (CategoryBinding) cache.get(entriesItem);
          if (cachecategoryBinding != null) {
            entriesRealmList.add(cachecategoryBinding);
          } else {
            entriesRealmList.add(ap.a(realm, entriesItem, true, cache));
          }
        }
      }
    }
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid object returns a fixed text without reading any column. After this check, every
    // getter below is called.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Person = proxy[");
    stringBuilder.append("{").append("realmId").append(":");
    stringBuilder.append(f());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("dataSources").append(":");
    stringBuilder.append(g());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("confirmed").append(":");
    stringBuilder.append(h());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("salutation").append(":");
    stringBuilder.append(i() != null ? i() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("title").append(":");
    stringBuilder.append(j() != null ? j() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("firstName").append(":");
    stringBuilder.append(k() != null ? k() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("lastName").append(":");
    stringBuilder.append(l() != null ? l() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("displayName").append(":");
    stringBuilder.append(m() != null ? m() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("orderKey").append(":");
    stringBuilder.append(n() != null ? n() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("company").append(":");
    stringBuilder.append(o() != null ? o() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("department").append(":");
    stringBuilder.append(p() != null ? p() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("phone").append(":");
    stringBuilder.append(q() != null ? q() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("fax").append(":");
    stringBuilder.append(r() != null ? r() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("mail").append(":");
    stringBuilder.append(s() != null ? s() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("web").append(":");
    stringBuilder.append(t() != null ? t() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("infoText").append(":");
    stringBuilder.append(u() != null ? u() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("function").append(":");
    stringBuilder.append(v() != null ? v() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("pictureUrl").append(":");
    stringBuilder.append(w() != null ? w() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("pictureVersion").append(":");
    stringBuilder.append(x());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("storedPictureHash").append(":");
    stringBuilder.append(y());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("isUserGenerated").append(":");
    stringBuilder.append(z());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("isMatched").append(":");
    stringBuilder.append(A());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("isMatchPerson").append(":");
    stringBuilder.append(B());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("lowerCaseSearchString").append(":");
    stringBuilder.append(C() != null ? C() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("matchCategoryBindings").append(":");
    // The list is shown only by its size, e.g. "RealmList<CategoryBinding>[3]", and its items are
    // not printed.
    stringBuilder.append("RealmList<CategoryBinding>[").append(D().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the row's identity: realm i(), table name and row index, never field values. It must
   * stay in step with equals.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int. Example: row 5 gives 5. Row 2^32 + 5 gives (2^32 +
    // 5) ^ 1 = 2^32 + 4, which casts to 4.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() comparison means an unmanaged Person never equals a proxy, even with the same
    // realmId.
    if (o == null || getClass() != o.getClass()) return false;
    cp aPerson = (cp)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aPerson.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aPerson.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies are equal only when they point at the same row index of the same table in the
    // same Realm. Field values are not compared.
    if (proxyState.getRow$realm().getIndex() != aPerson.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
