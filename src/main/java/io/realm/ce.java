/*
 * Declares thirteen setters, named by their parameters (position, topic, favorite, room, date,
 * time, summary, author, category, link, note, an Edition image and a RealmList of Tag speakers),
 * and thirteen getters; l() returns the Edition and n() returns the Tag list.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.article.Edition;
import de.elmenex.messeapp.core.realm.tag.Tag;

public interface ce {
    void a(int position);

    void a(Edition image);

    void a(RealmList<Tag> speakers);

    void a(String topic);

    void a(boolean favorite);

    String b();

    void b(String room);

    int c();

    void c(String date);

    void d(String time);

    boolean d();

    String e();

    void e(String summary);

    String f();

    void f(String author);

    String g();

    void g(String category);

    String h();

    void h(String link);

    String i();

    void i(String note);

    String j();

    String k();

    Edition l();

    String m();

    RealmList<Tag> n();
}
