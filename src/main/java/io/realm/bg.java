/*
 * Declares accessors for a model holding ten String values, three Date values, three boolean
 * flags, one int, one Attribute reference, one Event reference and lists of PersonBinding,
 * LinkRecord and CategoryBinding. For every value type the number of setters equals the number of
 * getters. Methods reuse single letters, so overloads such as a(int) and a(String) differ only by
 * parameter type. A shared letter does not pair a setter with its getter: the String getter b()
 * sits beside setters b(String), b(Date) and b(boolean). The Attribute type is the class the
 * Location proxy extends.
 */
package io.realm;

import java.util.Date;

public interface bg {
    public void a(int value);
    public void a(de.elmenex.messeapp.core.realm.event.Event value);
    public void a(de.elmenex.messeapp.core.realm.event.Attribute value);
    public void a(RealmList<de.elmenex.messeapp.core.realm.person.PersonBinding> value);
    public void a(String value);
    public void a(Date value);
    public void a(boolean value);
    public String b();
    public void b(RealmList<de.elmenex.messeapp.core.realm.link.LinkRecord> value);
    public void b(String value);
    public void b(Date value);
    public void b(boolean value);
    public int c();
    public void c(RealmList<de.elmenex.messeapp.core.realm.model.CategoryBinding> value);
    public void c(String value);
    public void c(Date value);
    public void c(boolean value);
    public void d(String value);
    public boolean d();
    public String e();
    public void e(String value);
    public String f();
    public void f(String value);
    public String g();
    public void g(String value);
    public Date h();
    public void h(String value);
    public Date i();
    public void i(String value);
    public Date j();
    public void j(String value);
    public boolean k();
    public de.elmenex.messeapp.core.realm.event.Attribute l();
    public String m();
    public String n();
    public String o();
    public String p();
    public String q();
    public String r();
    public de.elmenex.messeapp.core.realm.event.Event s();
    public boolean t();
    public RealmList<de.elmenex.messeapp.core.realm.person.PersonBinding> u();
    public RealmList<de.elmenex.messeapp.core.realm.link.LinkRecord> v();
    public RealmList<de.elmenex.messeapp.core.realm.model.CategoryBinding> w();
}
