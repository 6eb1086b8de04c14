/*
 * Getter and setter contract for a model with two ints, a boolean, a single Section link and eight
 * String fields.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.content.Section;

/**
 * Same-named methods split by parameter type: f(String) is a setter while f() returns the boolean,
 * and h(String) sets a String while h() returns the Section.
 */
public interface bc {
    void a(int sortOrder);

    void a(Section category);

    void a(String name);

    void a(boolean visible);

    void b(int capacity);

    void b(String description);

    void c(String value);

    String d();

    void d(String location);

    int e();

    void e(String website);

    void f(String emailAddress);

    boolean f();

    void g(String phoneNumber);

    String g();

    Section h();

    void h(String faxNumber);

    int i();

    String j();

    String k();

    String l();

    String m();

    String n();

    String o();
}
