/*
 * Declares accessors for a model with title, subtitle, label, icon, URL, kind, timestamps,
 * version, count, size, visibility and an active flag. It also covers lists of images, links, tags
 * and category bindings, and query results of trademarks and exhibitors. Beside the named methods
 * it declares one-letter overloads, many of whose parameter names repeat those of the named
 * setters.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;

public interface cs {
    public void setCount(int count);
    public void setVersion(long version);
    public void setNameS(String nameS);
    public void setVisible(boolean visible);
    public void setTimestamp(long timestamp);
    public void setSubItems(RealmList<ImageEntity> subItems);
    public void setSubtitle(String subtitle);
    public String getKey();
    public void setLabel(String label);
    public void setExtras(RealmList<LinkRecord> extras);
    public int getSize();
    public void setIcon(String icon);
    public void setTags(RealmList<Tag> tags);
    public boolean isActive();
    public void setTitle(String title);
    public String getTitle();
    public void setUrl(String url);
    public String getUrl();
    public void setKind(String kind);
    public long getStart();
    public long getEnd();
    String b();
    void b(String title);
    void b(long timestamp);
    void b(RealmList<ImageEntity> subItems);
    void a(String key);
    void a(int count);
    void a(boolean visible);
    void a(long version);
    /**
     * The only method that takes a RealmList<CategoryBinding>; m returns the same list type.
     */
    void a(RealmList<CategoryBinding> items);
    int c();
    void c(String label);
    void c(RealmList<LinkRecord> extras);
    boolean d();
    void d(String icon);
    void d(RealmList<Tag> tags);
    String e();
    void e(String title);
    String f();
    void f(String url);
    long g();
    void g(String kind);
    long h();
    String i();
    String j();
    String k();
    String l();
    RealmList<CategoryBinding> m();
    RealmList<ImageEntity> n();
    RealmList<LinkRecord> q();
    RealmList<Tag> r();
    /**
     * p and o return RealmResults, not RealmList like m, n, q and r.
     */
    RealmResults<Trademark> p();
    RealmResults<ExhibitorRealmObject> o();
}
