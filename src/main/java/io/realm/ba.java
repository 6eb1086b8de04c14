/*
 * Getter and setter contract for a model with an int, a boolean, five String fields and a
 * RealmList of Section.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.content.Section;

/**
 * Overloads like a(int), a(String) and a(boolean) set different fields, chosen by argument type.
 */
public interface ba {
    void a(int index);

    void a(RealmList<Section> items);

    void a(String firstName);

    void a(boolean active);

    void b(String lastName);

    void c(String email);

    String d();

    void d(String phone);

    int e();

    void e(String value);

    boolean f();

    String g();

    String h();

    String i();

    String j();

    RealmList<Section> k();
}
