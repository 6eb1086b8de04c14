/*
 * Declares getter and setter signatures over strings, an int, a boolean, a Date, one
 * ExhibitorRealmObject, one NewsSource and five RealmList collections of CategoryBinding,
 * ImageEntity, LinkRecord, Tag and PersonBinding. Setters share the names a through h and differ
 * only by parameter type.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;
import java.util.Date;

public interface ci {
    public void a(int value);

    public void a(ExhibitorRealmObject value);

    public void a(NewsSource value);

    public void a(RealmList<CategoryBinding> value);

    public void a(String value);

    public void a(Date value);

    public void a(boolean value);

    public String b();

    public void b(RealmList<ImageEntity> value);

    public void b(String value);

    public int c();

    public void c(RealmList<LinkRecord> value);

    public void c(String value);

    public void d(RealmList<Tag> value);

    public void d(String value);

    public boolean d();

    public NewsSource e();

    public void e(RealmList<PersonBinding> value);

    public void e(String value);

    public String f();

    public void f(String value);

    public String g();

    public void g(String value);

    public String h();

    public void h(String value);

    public String i();

    public String j();

    public String k();

    public Date l();

    public ExhibitorRealmObject m();

    public String n();

    public RealmList<CategoryBinding> o();

    public RealmList<ImageEntity> p();

    public RealmList<LinkRecord> q();

    public RealmList<Tag> r();

    public RealmList<PersonBinding> s();
}
