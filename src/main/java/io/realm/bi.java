/*
 * Declares accessors in the same style as bg for a model holding nine String values, two Date
 * values, one boolean, one int, one long, one Attribute reference and lists of PersonBinding,
 * EventDate, LinkRecord and CategoryBinding. Setter and getter counts match for each value type,
 * overloads differ only by parameter type, and a shared letter does not mark a setter and getter
 * of the same value. Compared with bg it adds a long value and an EventDate list and has no Event
 * reference.
 */
package io.realm;

import java.util.Date;

public interface bi {
    public void a(int value);
    public void a(long value);
    public void a(de.elmenex.messeapp.core.realm.event.Attribute value);
    public void a(RealmList<de.elmenex.messeapp.core.realm.person.PersonBinding> value);
    public void a(String value);
    public void a(Date value);
    public void a(boolean value);
    public String b();
    public void b(RealmList<de.elmenex.messeapp.core.realm.event.EventDate> value);
    public void b(String value);
    public void b(Date value);
    public int c();
    public void c(RealmList<de.elmenex.messeapp.core.realm.link.LinkRecord> value);
    public void c(String value);
    public void d(RealmList<de.elmenex.messeapp.core.realm.model.CategoryBinding> value);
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
    public de.elmenex.messeapp.core.realm.event.Attribute j();
    public String k();
    public String l();
    public String m();
    public long n();
    public String o();
    public String p();
    public RealmList<de.elmenex.messeapp.core.realm.person.PersonBinding> q();
    public RealmList<de.elmenex.messeapp.core.realm.event.EventDate> r();
    public RealmList<de.elmenex.messeapp.core.realm.link.LinkRecord> s();
    public RealmList<de.elmenex.messeapp.core.realm.model.CategoryBinding> t();
}
