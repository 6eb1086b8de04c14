/*
 * Getter and setter contract for a model with two ints, a boolean, two Strings, a DetailPage link
 * and a RealmList of SectionPart.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.content.SectionPart;

/**
 * a(int), a(String) and a(boolean) set different fields, selected by argument type.
 */
public interface be {
    void a(int id);

    void a(DetailPage location);

    void a(RealmList<SectionPart> speakers);

    void a(String title);

    void a(boolean favorite);

    String b();

    void b(int duration);

    void b(String description);

    int c();

    boolean d();

    String e();

    DetailPage f();

    int g();

    RealmList<SectionPart> h();
}
