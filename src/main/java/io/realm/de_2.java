/*
 * Declares accessors for a record with five strings, an int, a boolean and a list of Translation
 * objects; c, d and e each name both a getter and a setter.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.graph.Translation;

public interface de_2 {
    void a(int value);

    void a(RealmList<Translation> value);

    void a(String value);

    void a(boolean value);

    void b(String value);

    String c();

    void c(String value);

    int d();

    void d(String value);

    void e(String value);

    boolean e();

    String f();

    String g();

    String h();

    String i();

    RealmList<Translation> j();
}
