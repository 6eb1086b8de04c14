/*
 * Pairs one getter with one setter per field: two strings, an int, a boolean, an exhibitor object,
 * a stand object and a list of category bindings. All seven setters are named a or b.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.hall.Stand;

/**
 * These are meant to house getters and setters of the Realm fields.
 */
public interface bw {
    void a(int value);

    void a(ExhibitorRealmObject value);

    void a(Stand value);

    void a(RealmList<CategoryBinding> value);

    void a(String value);

    void a(boolean value);

    void b(String value);

    String c();

    int d();

    boolean e();

    ExhibitorRealmObject f();

    Stand g();

    String h();

    RealmList<CategoryBinding> i();
}
