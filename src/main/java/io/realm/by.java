package io.realm;

import de.elmenex.messeapp.core.realm.hall.Hall;

/**
 * These are meant to house getters and setters of the Realm fields.
 */
public interface by {
    void a(int value);

    void a(Hall value);

    void a(String value);

    void a(boolean value);

    String b();

    void b(String value);

    int c();

    void c(String value);

    void d(String value);

    boolean d();

    String e();

    void e(String value);

    String f();

    void f(String value);

    String g();

    String h();

    String i();

    Hall j();
}
