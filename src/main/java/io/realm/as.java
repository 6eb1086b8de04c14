/*
 * Declares accessors over strings, an int, booleans, a Badge and a Category: setters overloaded on
 * a and lettered b through h, plus getters d through p. q() returns RealmResults of Category and
 * is the only member declared without public, though as an interface member it is still public.
 * The Category import serves only q's type argument.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.model.Category;
public interface as {
    public void a(int value);
    public void a(de.elmenex.messeapp.core.realm.model.Badge value);
    public void a(de.elmenex.messeapp.core.realm.model.Category value);
    public void a(String value);
    public void a(boolean value);
    public void b(String value);
    public void b(boolean value);
    public void c(String value);
    public String d();
    public void d(String value);
    public int e();
    public void e(String value);
    public void f(String value);
    public boolean f();
    public String g();
    public void g(String value);
    public String h();
    public void h(String value);
    public String i();
    public String j();
    public String k();
    public String l();
    public de.elmenex.messeapp.core.realm.model.Category m();
    public boolean n();
    public de.elmenex.messeapp.core.realm.model.Badge o();
    public String p();
    RealmResults<Category> q();
}
