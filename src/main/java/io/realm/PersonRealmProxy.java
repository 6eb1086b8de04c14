/*
 * Binds the Person model to one table row: each accessor reads or writes one column of the row
 * held in proxyState, using column indices that PersonColumnInfo resolves by name from the
 * "Person" schema. Static methods move whole objects across that boundary. They copy an object in,
 * creating a row for its realmId or updating the row that already has it. They insert or upsert
 * straight into the table by row index, and they copy a managed object back out to a new Person
 * down to a depth limit. All of them share a caller-supplied identity map, so an object met twice
 * maps to the same row or copy, and proxyState stays null until n_ fills it.
 */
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

/**
 * Every accessor here is an override that works on the row, and the static copy methods move data
 * only through these getter and setter pairs by casting to cq. Several setters share a name and
 * differ only by parameter type, so overload resolution picks the column.
 */
public class PersonRealmProxy extends Person implements cq,
    RealmObjectProxy {

  /**
   * One column index per persisted Person property; the 25 passed to super matches the 25 index
   * fields. Indices are found by property name, so renaming a property in createSchemaInfo means
   * renaming it in the matching lookup here as well.
   */
  static final class PersonColumnInfo extends ColumnInfo {

    /**
     * Primary key column; the static copy and insert methods search it to find an existing row for
     * a realmId.
     */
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
    /**
     * Column holding the list of links to CategoryBinding rows, read as an OsList by D(), the list
     * setter and the insert methods.
     */
    long matchCategoryBindingsIndex;

    PersonColumnInfo(OsSchemaInfo schemaInfo) {
      super(25);
      // Every index lookup below reads from this single "Person" entry, and each result is stored
      // in the field for the same property.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Person");
      this.realmIdIndex = a("realmId", "realmId", objectSchemaInfo);
      this.dataSourcesIndex = a("dataSources", "dataSources", objectSchemaInfo);
      this.confirmedIndex = a("confirmed", "confirmed", objectSchemaInfo);
      this.salutationIndex = a("salutation", "salutation", objectSchemaInfo);
      this.titleIndex = a("title", "title", objectSchemaInfo);
      this.firstNameIndex = a("firstName", "firstName", objectSchemaInfo);
      this.lastNameIndex = a("lastName", "lastName", objectSchemaInfo);
      this.displayNameIndex = a("displayName", "displayName", objectSchemaInfo);
      this.orderKeyIndex = a("orderKey", "orderKey", objectSchemaInfo);
      this.companyIndex = a("company", "company", objectSchemaInfo);
      this.departmentIndex = a("department", "department", objectSchemaInfo);
      this.phoneIndex = a("phone", "phone", objectSchemaInfo);
      this.faxIndex = a("fax", "fax", objectSchemaInfo);
      this.mailIndex = a("mail", "mail", objectSchemaInfo);
      this.webIndex = a("web", "web", objectSchemaInfo);
      this.infoTextIndex = a("infoText", "infoText", objectSchemaInfo);
      this.functionIndex = a("function", "function", objectSchemaInfo);
      this.pictureUrlIndex = a("pictureUrl", "pictureUrl", objectSchemaInfo);
      this.pictureVersionIndex = a("pictureVersion", "pictureVersion", objectSchemaInfo);
      this.storedPictureHashIndex = a("storedPictureHash", "storedPictureHash", objectSchemaInfo);
      this.isUserGeneratedIndex = a("isUserGenerated", "isUserGenerated", objectSchemaInfo);
      this.isMatchedIndex = a("isMatched", "isMatched", objectSchemaInfo);
      this.isMatchPersonIndex = a("isMatchPerson", "isMatchPerson", objectSchemaInfo);
      this.lowerCaseSearchStringIndex = a("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
      this.matchCategoryBindingsIndex = a("matchCategoryBindings", "matchCategoryBindings", objectSchemaInfo);
      // personBindings gets no index field: it is registered with the PersonBinding class and its
      // "person" field, the same pair createSchemaInfo adds last, and E() builds its results from
      // those names rather than from a column index.
      a(schemaInfo, "personBindings", "PersonBinding", "person");
    }

    /**
     * Copies every index from src to dst; both must be PersonColumnInfo or the casts throw
     * ClassCastException. A new index field needs a line here as well as in the constructor, or
     * the copy would keep an old index for it in dst.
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

  /**
   * Column indices for this proxy's row, set only by n_ from the context object.
   */
  private PersonColumnInfo columnInfo;
  /**
   * Null until n_ runs; every accessor dereferences it, so an accessor called before n_ fails with
   * NullPointerException.
   */
  private ProxyState<Person> proxyState;
  /**
   * Built on the first D() call and then reused, so later calls hand back the same list instance
   * for this proxy.
   */
  private RealmList<CategoryBinding> matchCategoryBindings;
  /**
   * Built on the first E() call and reused afterwards, like the list field above.
   */
  private RealmResults<PersonBinding> personBindings;

  PersonRealmProxy() {
    proxyState.f();
  }

  /**
   * Fills columnInfo and proxyState from the context object read from BaseRealm.f. A second call
   * returns at the first check and keeps the first state. The static copy method fills that
   * context with set(realm, row, columnInfo, ...) just before it constructs a proxy, and c() is
   * cast to PersonColumnInfo here, so the context must hold Person column info whenever n_ runs.
   */
  @Override
  public void n_() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
    this.columnInfo = (PersonColumnInfo) threadState.c();
    this.proxyState = new ProxyState<Person>(this);
    // The four context values reach proxyState through overloads of a, picked by the return type
    // of each context getter.
    proxyState.a(threadState.a());
    proxyState.a(threadState.b());
    proxyState.a(threadState.d());
    proxyState.a(threadState.e());
  }

  /**
   * Reads realmId. The copy, insert and toString paths all obtain the key through this getter, and
   * no setter can change it on a managed row.
   */
  @Override
  public String f() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.realmIdIndex);
  }

  /**
   * Key writer. In the proxyState.e() branch the call does nothing; otherwise it throws after
   * proxyState.a().e(), so realmId stays fixed once a row exists. That is why the create copy
   * passes the key when the object is made and the update copy never calls this.
   */
  @Override
  public void a(String value) {
    if (proxyState.e()) {
      // Primary Key
      return;
    }
    proxyState.a().e();
    throw new RealmException(
        "Primary key field 'realmId' cannot be changed after object was created.");
  }

  /**
   * The column is read as a long and narrowed to int, so a stored value outside int range wraps:
   * 4294967301, that is 2^32 plus 5, reads back as 5. Its setter is a(int).
   */
  @Override
  public int g() {
    proxyState.a().e();
    return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
  }

  /**
   * Two write paths. When proxyState.e() holds, the value goes through the row's table together
   * with the row index and a trailing true, and nothing is written unless proxyState.c() also
   * holds. Otherwise proxyState.a().e() runs first and the row is written directly. Most setters
   * below follow this shape.
   */
  @Override
  public void a(int value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.dataSourcesIndex, value);
  }

  /**
   * Getter for confirmed, paired with a(boolean). Its setter has no null branch, unlike the String
   * setters.
   */
  @Override
  public boolean h() {
    proxyState.a().e();
    return proxyState.b().h(columnInfo.confirmedIndex);
  }

  /**
   * Writes confirmed; a(boolean) is chosen over a(int) and a(long) purely by the argument type, so
   * a caller passing an int would write dataSources instead.
   */
  @Override
  public void a(boolean value) {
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
   * Getter for salutation, paired with b(String). Like every String getter here it may return
   * null, which toString prints as "null". The insert variants either skip that null or write it
   * as null.
   */
  @Override
  public String i() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.salutationIndex);
  }

  /**
   * String setters route null away from the string-writing call on both paths: the table path uses
   * the overload with no value argument, and the direct path calls c on the row. Each String
   * setter therefore needs both null checks kept.
   */
  @Override
  public void b(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.salutationIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.salutationIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    // Reached only after proxyState.a().e(), so that call runs for null and non-null values alike.
    if (value == null) {
      proxyState.b().c(columnInfo.salutationIndex);
      return;
    }
    proxyState.b().a(columnInfo.salutationIndex, value);
  }

  /**
   * Getter for title, paired with c(String).
   */
  @Override
  public String j() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.titleIndex);
  }

  /**
   * Writes title with the same null routing as the salutation setter.
   */
  @Override
  public void c(String value) {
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
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.titleIndex);
      return;
    }
    proxyState.b().a(columnInfo.titleIndex, value);
  }

  /**
   * Getter for firstName, paired with d(String).
   */
  @Override
  public String k() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.firstNameIndex);
  }

  /**
   * Writes firstName; null takes the separate call on each path.
   */
  @Override
  public void d(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.firstNameIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.firstNameIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.firstNameIndex);
      return;
    }
    proxyState.b().a(columnInfo.firstNameIndex, value);
  }

  /**
   * Getter for lastName, paired with e(String).
   */
  @Override
  public String l() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.lastNameIndex);
  }

  /**
   * Writes lastName with the shared null handling.
   */
  @Override
  public void e(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.lastNameIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.lastNameIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.lastNameIndex);
      return;
    }
    proxyState.b().a(columnInfo.lastNameIndex, value);
  }

  /**
   * Getter for displayName, paired with f(String). Note that f() without arguments is the realmId
   * getter.
   */
  @Override
  public String m() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.displayNameIndex);
  }

  /**
   * Writes displayName; f(String) and the key getter f() are unrelated apart from the name.
   */
  @Override
  public void f(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.displayNameIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.displayNameIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.displayNameIndex);
      return;
    }
    proxyState.b().a(columnInfo.displayNameIndex, value);
  }

  /**
   * Getter for orderKey, paired with g(String).
   */
  @Override
  public String n() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.orderKeyIndex);
  }

  /**
   * Writes orderKey; a null value reaches the row through the separate call, not as a string.
   */
  @Override
  public void g(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.orderKeyIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.orderKeyIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.orderKeyIndex);
      return;
    }
    proxyState.b().a(columnInfo.orderKeyIndex, value);
  }

  /**
   * Getter for company, paired with h(String).
   */
  @Override
  public String o() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.companyIndex);
  }

  /**
   * Writes company with the shared two-path, null-aware shape.
   */
  @Override
  public void h(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.companyIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.companyIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.companyIndex);
      return;
    }
    proxyState.b().a(columnInfo.companyIndex, value);
  }

  /**
   * Getter for department, paired with i(String).
   */
  @Override
  public String p() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.departmentIndex);
  }

  /**
   * Writes department; the null checks sit inside each path, after the proxyState.c() test on the
   * table path.
   */
  @Override
  public void i(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.departmentIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.departmentIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.departmentIndex);
      return;
    }
    proxyState.b().a(columnInfo.departmentIndex, value);
  }

  /**
   * Getter for phone, paired with j(String).
   */
  @Override
  public String q() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.phoneIndex);
  }

  /**
   * Writes phone with the shared null handling.
   */
  @Override
  public void j(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.phoneIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.phoneIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.phoneIndex);
      return;
    }
    proxyState.b().a(columnInfo.phoneIndex, value);
  }

  /**
   * Getter for fax, paired with k(String).
   */
  @Override
  public String r() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.faxIndex);
  }

  /**
   * Writes fax; same two paths as the other String setters.
   */
  @Override
  public void k(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.faxIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.faxIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.faxIndex);
      return;
    }
    proxyState.b().a(columnInfo.faxIndex, value);
  }

  /**
   * Getter for mail, paired with l(String).
   */
  @Override
  public String s() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.mailIndex);
  }

  /**
   * Writes mail; passing null takes the separate call instead of storing an empty string.
   */
  @Override
  public void l(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.mailIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.mailIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.mailIndex);
      return;
    }
    proxyState.b().a(columnInfo.mailIndex, value);
  }

  /**
   * Getter for web, paired with m(String).
   */
  @Override
  public String t() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.webIndex);
  }

  /**
   * Writes web with the shared null routing.
   */
  @Override
  public void m(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.webIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.webIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.webIndex);
      return;
    }
    proxyState.b().a(columnInfo.webIndex, value);
  }

  /**
   * Getter for infoText, paired with n(String).
   */
  @Override
  public String u() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.infoTextIndex);
  }

  /**
   * Writes infoText; same shape as the other String setters.
   */
  @Override
  public void n(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.infoTextIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.infoTextIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.infoTextIndex);
      return;
    }
    proxyState.b().a(columnInfo.infoTextIndex, value);
  }

  /**
   * Getter for function, paired with o(String).
   */
  @Override
  public String v() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.functionIndex);
  }

  /**
   * Writes function with the shared null handling.
   */
  @Override
  public void o(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.functionIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.functionIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.functionIndex);
      return;
    }
    proxyState.b().a(columnInfo.functionIndex, value);
  }

  /**
   * Getter for pictureUrl, paired with p(String).
   */
  @Override
  public String w() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.pictureUrlIndex);
  }

  /**
   * Writes pictureUrl; null handling matches the other String setters.
   */
  @Override
  public void p(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.pictureUrlIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.pictureUrlIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.pictureUrlIndex);
      return;
    }
    proxyState.b().a(columnInfo.pictureUrlIndex, value);
  }

  /**
   * Getter for pictureVersion. Unlike dataSources it returns the full long, so no narrowing
   * happens.
   */
  @Override
  public long x() {
    proxyState.a().e();
    return proxyState.b().g(columnInfo.pictureVersionIndex);
  }

  /**
   * Overload resolution picks the column: a(long) writes pictureVersion while a(int) writes
   * dataSources. In the copy methods, a(x()) lands here only because x() returns long, so changing
   * either getter's return type would silently redirect the write to the other column.
   */
  @Override
  public void a(long value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.pictureVersionIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.pictureVersionIndex, value);
  }

  /**
   * Getter for storedPictureHash, paired with b(long).
   */
  @Override
  public long y() {
    proxyState.a().e();
    return proxyState.b().g(columnInfo.storedPictureHashIndex);
  }

  /**
   * Writes storedPictureHash; b(long) and b(boolean) are told apart only by argument type, as with
   * a(long) and a(int).
   */
  @Override
  public void b(long value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.storedPictureHashIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.storedPictureHashIndex, value);
  }

  /**
   * Getter for isUserGenerated, paired with b(boolean).
   */
  @Override
  public boolean z() {
    proxyState.a().e();
    return proxyState.b().h(columnInfo.isUserGeneratedIndex);
  }

  /**
   * Writes isUserGenerated; the copy methods reach it with b(z()), which resolves here because z()
   * returns boolean.
   */
  @Override
  public void b(boolean value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.isUserGeneratedIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.isUserGeneratedIndex, value);
  }

  /**
   * Getter for isMatched, paired with c(boolean).
   */
  @Override
  public boolean A() {
    proxyState.a().e();
    return proxyState.b().h(columnInfo.isMatchedIndex);
  }

  /**
   * Writes isMatched; c(boolean) and c(String) write different columns.
   */
  @Override
  public void c(boolean value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.isMatchedIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.isMatchedIndex, value);
  }

  /**
   * Getter for isMatchPerson, paired with d(boolean).
   */
  @Override
  public boolean B() {
    proxyState.a().e();
    return proxyState.b().h(columnInfo.isMatchPersonIndex);
  }

  /**
   * Writes isMatchPerson; d(boolean) and d(String) write different columns.
   */
  @Override
  public void d(boolean value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.isMatchPersonIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.isMatchPersonIndex, value);
  }

  /**
   * Getter for lowerCaseSearchString, paired with q(String).
   */
  @Override
  public String C() {
    proxyState.a().e();
    return proxyState.b().l(columnInfo.lowerCaseSearchStringIndex);
  }

  /**
   * Writes lowerCaseSearchString with the shared null handling.
   */
  @Override
  public void q(String value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.lowerCaseSearchStringIndex);
      return;
    }
    proxyState.b().a(columnInfo.lowerCaseSearchStringIndex, value);
  }

  /**
   * The first call wraps the row's link list in a RealmList and stores it. Later calls return that
   * same instance without touching the row again.
   */
  @Override
  public RealmList<CategoryBinding> D() {
    proxyState.a().e();
    // use the cached value if available
    if (matchCategoryBindings != null) {
      return matchCategoryBindings;
    } else {
      OsList osList = proxyState.b().d(columnInfo.matchCategoryBindingsIndex);
      matchCategoryBindings = new RealmList<CategoryBinding>(CategoryBinding.class, osList, proxyState.a());
      return matchCategoryBindings;
    }
  }

  /**
   * Replaces the links of matchCategoryBindings with the items of value, in value's order.
   */
  @Override
  public void a(RealmList<CategoryBinding> value) {
    if (proxyState.e()) {
      // On this path the list is left unchanged in two cases: proxyState.c() is false, or the
      // collection from proxyState.d() contains "matchCategoryBindings". That name must match the
      // schema property exactly for the test to hit.
      if (!proxyState.c() || proxyState.d().contains("matchCategoryBindings")) {
        return;
      }
      // An unmanaged list is rebuilt into a new list rather than edited, so the caller's list
      // keeps its original elements. Null items and items that are already managed carry over, and
      // every other item is replaced by the object copyToRealm returns.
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

    // Both paths meet here; the link list is fetched from the row each time and not from the
    // cached matchCategoryBindings field.
    proxyState.a().e();
    OsList links = proxyState.b().d(columnInfo.matchCategoryBindingsIndex);
    // Example: with 3 existing links, a 3-item value overwrites positions 0 to 2 in place. A
    // 2-item value takes the else branch, which clears the list and appends 2 links.
    if (value != null && value.size() == links.c()) {
      // For lists of equal lengths, each element is set directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding linkedObject = value.get(i);
        // Each element must be a RealmObjectProxy by now, because its row index is read through
        // l_(); an element that is not a proxy fails the cast.
        proxyState.a(linkedObject);
        links.b(i, ((RealmObjectProxy) linkedObject).l_().b().c());
      }
    } else {
      // Any size mismatch, including a null value, clears every link first; a null value then
      // returns and leaves an empty list.
      links.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        CategoryBinding linkedObject = value.get(i);
        proxyState.a(linkedObject);
        links.b(((RealmObjectProxy) linkedObject).l_().b().c());
      }
    }
  }

  /**
   * Results are built lazily from the PersonBinding class and its "person" field, the pair
   * registered under personBindings, and kept for later calls. The proxyState calls come first on
   * every call, including calls that reuse the stored results.
   */
  @Override
  public RealmResults<PersonBinding> E() {
    proxyState.a().e();
    proxyState.b().e();
    if (personBindings == null) {
      personBindings = RealmResults.a(proxyState.a(), proxyState.b(), PersonBinding.class, "person");
    }
    return personBindings;
  }

  /**
   * Builds the "Person" schema in the same property order as PersonColumnInfo; the 25 and 1 given
   * to the builder match the 25 column entries and the single entry added last. realmId is the
   * only entry with all three flags true. Among the others, the third flag is false for String
   * fields and true for integer and boolean ones, in step with which setters have a null branch.
   */
  private static OsObjectSchemaInfo createSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Person", 25, 1);
    builder.a("realmId", RealmFieldType.STRING, true, true, true);
    builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
    builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("salutation", RealmFieldType.STRING, false, false, false);
    builder.a("title", RealmFieldType.STRING, false, false, false);
    builder.a("firstName", RealmFieldType.STRING, false, false, false);
    builder.a("lastName", RealmFieldType.STRING, false, false, false);
    builder.a("displayName", RealmFieldType.STRING, false, false, false);
    builder.a("orderKey", RealmFieldType.STRING, false, false, false);
    builder.a("company", RealmFieldType.STRING, false, false, false);
    builder.a("department", RealmFieldType.STRING, false, false, false);
    builder.a("phone", RealmFieldType.STRING, false, false, false);
    builder.a("fax", RealmFieldType.STRING, false, false, false);
    builder.a("mail", RealmFieldType.STRING, false, false, false);
    builder.a("web", RealmFieldType.STRING, false, false, false);
    builder.a("infoText", RealmFieldType.STRING, false, false, false);
    builder.a("function", RealmFieldType.STRING, false, false, false);
    builder.a("pictureUrl", RealmFieldType.STRING, false, false, false);
    builder.a("pictureVersion", RealmFieldType.INTEGER, false, false, true);
    builder.a("storedPictureHash", RealmFieldType.INTEGER, false, false, true);
    builder.a("isUserGenerated", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isMatched", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isMatchPerson", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
    // The list entry names its target class, CategoryBinding, instead of taking the three flags.
    builder.a("matchCategoryBindings", RealmFieldType.LIST, "CategoryBinding");
    builder.a("personBindings", "PersonBinding", "person");
    return builder.a();
  }

  /**
   * Returns the schema built once when the class loads; callers share that instance.
   */
  public static OsObjectSchemaInfo F() {
    return schemaInfo;
  }

  /**
   * Built by createSchemaInfo during class initialization; F only returns it.
   */
  private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

  /**
   * Resolves fresh column indices against the given schema, returning a new PersonColumnInfo on
   * every call.
   */
  public static PersonColumnInfo a(OsSchemaInfo schemaInfo) {
    return new PersonColumnInfo(schemaInfo);
  }

  /**
   * Copies object into realm, or updates the row already holding its realmId when update is true,
   * and returns the managed result. An object that belongs to another realm instance with a
   * different c is refused with IllegalArgumentException. When c matches and the paths from i()
   * are equal, the object is returned unchanged. If the paths differ, it falls through and is
   * copied like any other object.
   */
  public static Person a(Realm realm, Person object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.l_().a() != null) {
        final BaseRealm otherRealm = cachedRealmObject.l_().a();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
    // The cache maps source objects to the proxies made for them in this operation, so a source
    // met twice yields the same managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Person)cachedRealmObject;
    } else {
      Person realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.b(Person.class);
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String value = ((cq) object).f();
        // table.a searches the key column for the source's realmId. NO_MATCH turns the update into
        // a plain create below, so update set to true with an unknown realmId behaves like update
        // set to false.
        long rowIndex = table.a(pkColumnIndex, value);
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          // The context is set just before the proxy is constructed. The finally block makes the
          // closing threadState.f() call run even if construction throws.
          try {
            threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Person.class), false, Collections.<String> emptyList());
            realmObject = new PersonRealmProxy();
            // Registered before any field is copied, so a nested copy that reaches this same
            // source again gets this proxy back instead of starting a second copy.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            threadState.f();
          }
        }
      }
      // canUpdate is true only when a row with the key exists, so the update copy always gets a
      // non-null target.
      return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }
  }

  /**
   * Creates a new managed Person for newObject and copies every field into it, unless the cache
   * already holds a copy.
   */
  public static Person b(Realm realm, Person newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Person) cachedRealmObject;
    } else {
      // default values are not accepted here
      Person realmObject = realm.a(Person.class, ((cq) newObject).f(), false, Collections.<String>emptyList());
      // Cached before the fields are copied so that nested copies reaching newObject again get
      // this object back.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      cq realmObjectSource = (cq) newObject;
      cq realmObjectCopy = (cq) realmObject;

      // Each line copies one field through its getter and setter pair, as paired on the getters
      // above. Overload resolution matters here: a(g()) goes to a(int), a(h()) to a(boolean), and
      // a(x()) to a(long).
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

      // A null source list leaves the new object's list untouched; otherwise the target list is
      // cleared and refilled in source order.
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
            // Items not yet in the cache are copied with the same update flag as this call, so an
            // update request also applies to the linked CategoryBinding rows.
            entriesRealmList.add(CategoryBindingRealmProxy.a(realm, entriesItem, update, cache));
          }
        }
      }

      return realmObject;
    }
  }

  /**
   * Inserts object directly into the table and returns its row index; an object already managed by
   * a realm with an equal i() just returns its existing row index. Unlike the copy methods, no
   * proxy is created for the inserted row.
   */
  public static long a(Realm realm, Person object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).l_().a() != null
        && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
      return ((RealmObjectProxy)object).l_().b().c();
    }
    Table table = realm.b(Person.class);
    long tableNativePtr = table.getNativePtr();
    PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((cq) object).f();
    if (primaryKeyValue != null) {
      // The lookup is skipped for a null key, so a null realmId always goes to
      // createRowWithPrimaryKey with null.
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // Only the insert variants hand the key to Table.a when a row already has it; if that call
      // returns, the fields of the found row are overwritten below.
      Table.a(primaryKeyValue);
    }
    // Recorded before the links are written, so a linked item that leads back to this object
    // resolves to this row index.
    cache.put(object, rowIndex);
    // Numeric and boolean fields are written unconditionally. The String fields after them are
    // written only when non-null, so a null leaves that column as the row already holds it.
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


    // A null source list writes no links at all.
    RealmList<CategoryBinding> matchCategoryBindingsList = ((cq) object).D();
    if (matchCategoryBindingsList != null) {
      // Links are appended to the row's list without clearing it, so a row that already had links
      // keeps them, with the new ones after.
      OsList matchCategoryBindingsOsList = new OsList(table.f(rowIndex), columnInfo.matchCategoryBindingsIndex);
      for (CategoryBinding matchCategoryBindingsItem : matchCategoryBindingsList) {
        // Items already inserted in this batch resolve through the cache. Others are inserted with
        // CategoryBindingRealmProxy.a and the same cache, and the row index it returns is linked.
        Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
        if (cacheItemIndexmatchCategoryBindings == null) {
          cacheItemIndexmatchCategoryBindings = CategoryBindingRealmProxy.a(realm, matchCategoryBindingsItem, cache);
        }
        matchCategoryBindingsOsList.b(cacheItemIndexmatchCategoryBindings);
      }
    }

    return rowIndex;
  }

  /**
   * Batch form of the insert above, looking up the table, native pointer and column info once for
   * the whole iterator. Every element must be a Person, or the cast in the loop throws
   * ClassCastException.
   */
  public static void a(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.b(Person.class);
    long tableNativePtr = table.getNativePtr();
    PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    Person object = null;
    while (objects.hasNext()) {
      object = (Person) objects.next();
      // Unlike the single-object insert, objects already in the cache are skipped, so a duplicate
      // in the iterator is written only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).l_().a() != null
            && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
          // A managed object from a realm with an equal i() only records its existing row index;
          // none of its fields are rewritten.
          cache.put(object, ((RealmObjectProxy)object).l_().b().c());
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
          // Same key handling as the single insert: a found row goes through Table.a, then its
          // fields are overwritten.
          Table.a(primaryKeyValue);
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


        // Links are appended without clearing, as in the single insert.
        RealmList<CategoryBinding> matchCategoryBindingsList = ((cq) object).D();
        if (matchCategoryBindingsList != null) {
          OsList matchCategoryBindingsOsList = new OsList(table.f(rowIndex), columnInfo.matchCategoryBindingsIndex);
          for (CategoryBinding matchCategoryBindingsItem : matchCategoryBindingsList) {
            Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
            if (cacheItemIndexmatchCategoryBindings == null) {
              cacheItemIndexmatchCategoryBindings = CategoryBindingRealmProxy.a(realm, matchCategoryBindingsItem, cache);
            }
            matchCategoryBindingsOsList.b(cacheItemIndexmatchCategoryBindings);
          }
        }

      }
    }
  }

  /**
   * Upsert form of the insert. There are three differences. A found key reuses the row without
   * calling Table.a. Null strings are written with nativeSetNull, so old values are cleared. The
   * link list is overwritten rather than appended to.
   */
  public static long b(Realm realm, Person object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).l_().a() != null
        && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
      return ((RealmObjectProxy)object).l_().b().c();
    }
    Table table = realm.b(Person.class);
    long tableNativePtr = table.getNativePtr();
    PersonColumnInfo columnInfo = (PersonColumnInfo) realm.getSchema().getColumnInfo(Person.class);
    long pkColumnIndex = columnInfo.realmIdIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((cq) object).f();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // Cached before links are written so a linked item that leads back here resolves to this row.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cq)object).g(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cq)object).h(), false);
    String realmGetterResultsalutation = ((cq)object).i();
    if (realmGetterResultsalutation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, realmGetterResultsalutation, false);
    } else {
      // Writing null explicitly is what lets an upsert clear a salutation that the row held
      // before; the same holds for every String column below.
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

    // The row's list is wrapped before the size test so its current length can be compared with
    // the source list.
    OsList matchCategoryBindingsOsList = new OsList(table.f(rowIndex), columnInfo.matchCategoryBindingsIndex);
    RealmList<CategoryBinding> matchCategoryBindingsList = ((cq) object).D();
    // Example: a row with 2 links and a 2-item source overwrites both positions in place. A 3-item
    // source, or a null list, takes the else branch, which clears first and then appends the 3
    // items, or none for null.
    if (matchCategoryBindingsList != null && matchCategoryBindingsList.size() == matchCategoryBindingsOsList.c()) {
      int objectCount = matchCategoryBindingsList.size();
      for (int i = 0; i < objectCount; i++) {
        CategoryBinding matchCategoryBindingsItem = matchCategoryBindingsList.get(i);
        Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
        if (cacheItemIndexmatchCategoryBindings == null) {
          // Nested items are upserted through CategoryBindingRealmProxy.b, so linked rows follow
          // the same replace rules as this one.
          cacheItemIndexmatchCategoryBindings = CategoryBindingRealmProxy.b(realm, matchCategoryBindingsItem, cache);
        }
        matchCategoryBindingsOsList.b(i, cacheItemIndexmatchCategoryBindings);
      }
    } else {
      matchCategoryBindingsOsList.b();
      if (matchCategoryBindingsList != null) {
        for (CategoryBinding matchCategoryBindingsItem : matchCategoryBindingsList) {
          Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
          if (cacheItemIndexmatchCategoryBindings == null) {
            cacheItemIndexmatchCategoryBindings = CategoryBindingRealmProxy.b(realm, matchCategoryBindingsItem, cache);
          }
          matchCategoryBindingsOsList.b(cacheItemIndexmatchCategoryBindings);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Batch form of the upsert, with the same per-object steps. Objects already in the cache are
   * skipped, and same-realm managed objects only record their row index.
   */
  public static void b(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.b(Person.class);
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
          && ((RealmObjectProxy)object).l_().a() != null
          && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
        cache.put(object, ((RealmObjectProxy)object).l_().b().c());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((cq) object).f();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        // As in the single upsert, a found key simply reuses the row; no Table.a call is made.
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

      // Each object's list is replaced with the same in-place or clear-and-append rule as the
      // single upsert.
      OsList matchCategoryBindingsOsList = new OsList(table.f(rowIndex), columnInfo.matchCategoryBindingsIndex);
      RealmList<CategoryBinding> matchCategoryBindingsList = ((cq) object).D();
      if (matchCategoryBindingsList != null && matchCategoryBindingsList.size() == matchCategoryBindingsOsList.c()) {
        int objectCount = matchCategoryBindingsList.size();
        for (int i = 0; i < objectCount; i++) {
          CategoryBinding matchCategoryBindingsItem = matchCategoryBindingsList.get(i);
          Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
          if (cacheItemIndexmatchCategoryBindings == null) {
            cacheItemIndexmatchCategoryBindings = CategoryBindingRealmProxy.b(realm, matchCategoryBindingsItem, cache);
          }
          matchCategoryBindingsOsList.b(i, cacheItemIndexmatchCategoryBindings);
        }
      } else {
        matchCategoryBindingsOsList.b();
        if (matchCategoryBindingsList != null) {
          for (CategoryBinding matchCategoryBindingsItem : matchCategoryBindingsList) {
            Long cacheItemIndexmatchCategoryBindings = cache.get(matchCategoryBindingsItem);
            if (cacheItemIndexmatchCategoryBindings == null) {
              cacheItemIndexmatchCategoryBindings = CategoryBindingRealmProxy.b(realm, matchCategoryBindingsItem, cache);
            }
            matchCategoryBindingsOsList.b(cacheItemIndexmatchCategoryBindings);
          }
        }
      }

    }
  }

  /**
   * Copies a managed Person into a new Person, following links down to maxDepth. The cache
   * records, for each source, the depth at which it was copied and the copy itself.
   */
  public static Person a(Person realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 0 only the top object is copied and its list becomes null. A link that reaches
    // a depth beyond maxDepth yields null.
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
      if (currentDepth >= cachedObject.a) {
        return (Person) cachedObject.b;
      } else {
        unmanagedObject = (Person) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    cq unmanagedCopy = (cq) unmanagedObject;
    cq realmSource = (cq) realmObject;

    // realmId is copied here with a(f()), unlike the update copy, because the target is a new or
    // reused Person and not a managed row whose key is fixed.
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
      unmanagedCopy.a((RealmList<CategoryBinding>) null);
    } else {
      RealmList<CategoryBinding> managedentriesList = ((cq) realmObject).D();
      RealmList<CategoryBinding> unmanagedentriesList = new RealmList<CategoryBinding>();
      unmanagedCopy.a(unmanagedentriesList);
      int nextDepth = currentDepth + 1;
      // Every link is copied one level deeper with the shared cache, keeping the source order.
      int size = managedentriesList.size();
      for (int i = 0; i < size; i++) {
        CategoryBinding item = CategoryBindingRealmProxy.a(managedentriesList.get(i), nextDepth, maxDepth, cache);
        unmanagedentriesList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Overwrites every field of the managed realmObject from newObject except realmId. The shown
   * caller found realmObject by that same key. Returns the updated realmObject.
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
    // Example: a source with 2 items and a target with 2 links sets both positions in place. Any
    // other size, or a null source list, clears the target and appends the source items, or none.
    if (entriesList != null && entriesList.size() == entriesRealmList.size()) {
      int objectCount = entriesList.size();
      for (int i = 0; i < objectCount; i++) {
        CategoryBinding entriesItem = entriesList.get(i);
        CategoryBinding cachecategoryBinding = (CategoryBinding) cache.get(entriesItem);
        if (cachecategoryBinding != null) {
          entriesRealmList.set(i, cachecategoryBinding);
        } else {
          // Linked items are always copied with update set to true, whatever flag the outer copy
          // was given.
          entriesRealmList.set(i, CategoryBindingRealmProxy.a(realm, entriesItem, true, cache));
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
            entriesRealmList.add(CategoryBindingRealmProxy.a(realm, entriesItem, true, cache));
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Builds a string of the form Person = proxy[{realmId:...},{dataSources:...},...]. A proxy that
   * fails RealmObject.isValid gets "Invalid object" instead, without touching the row.
   */
  @Override
  public String toString() {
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
    // Each String getter is called twice, once for the null test and once for the value, so two
    // row reads happen per String field.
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
    // The list appears only by its size, for example RealmList<CategoryBinding>[3]; the linked
    // objects themselves are not printed.
    stringBuilder.append("RealmList<CategoryBinding>[").append(D().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Static methods use this to reach another proxy's row index and realm, through l_().b() and
   * l_().a().
   */
  @Override
  public ProxyState<?> l_() {
    return proxyState;
  }

  /**
   * The hash is based on the path from i(), the table name and the row index, not on field values,
   * in line with equals. Example: with both names null and row 5, result goes 17 to 527 to 16337
   * to 506452. The row fold XORs the high half into the low half, so row 4294967297 (2^32 plus 1)
   * folds to 0.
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
   * Two proxies are equal when their paths from i(), their table names and their row indices all
   * match, even if they are separate instances. A Person that is not a PersonRealmProxy never
   * equals a proxy, because the class check fails first.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    PersonRealmProxy aPerson = (PersonRealmProxy)o;

    String path = proxyState.a().i();
    String otherPath = aPerson.proxyState.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aPerson.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aPerson.proxyState.b().c()) return false;

    return true;
  }
}
