/*
 * Getter and setter contract for a model with an int, a boolean, four String fields, single
 * ShareContext, CalendarContext and DetailPage links, and RealmLists of CategoryBinding and
 * PendingItem.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.context.CalendarContext;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.pending.PendingItem;

/**
 * Methods share short names and differ only by parameter type, so a(int), a(String) and a(boolean)
 * set different fields; check the argument type when calling.
 */
public interface ay {
    void a(int sortOrder);

    void a(CalendarContext calendarContext);

    void a(ShareContext shareContext);

    void a(DetailPage detailPage);

    void a(RealmList<CategoryBinding> categoryBindings);

    void a(String name);

    void a(boolean active);

    void b(RealmList<PendingItem> pendingItems);

    void b(String address);

    void c(String imageUrl);

    void d(String location);

    String f();

    int g();

    boolean h();

    String i();

    String j();

    ShareContext k();

    CalendarContext l();

    DetailPage m();

    String n();

    RealmList<CategoryBinding> o();

    RealmList<PendingItem> p();
}
