/*
 * Declares a matching getter and setter for each field of a CustomEntity row. Code that holds only
 * this interface can read and write the row's plain values, its linked ShareContext,
 * CalendarContext and DetailPage, and its two list fields. Each setter takes the same type its
 * getter returns.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.context.CalendarContext;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.pending.PendingItem;

/**
 * Accessors of a CustomEntity row that CustomEntityRealmProxy implements and casts to; written from
 * the proxy, as the generated interface is missing.
 */
public interface CustomEntityRealmProxyInterface {
    String getRealmId();
    void setRealmId(String value);
    int getDataSources();
    void setDataSources(int value);
    /**
     * Unlike the other getters, the boolean flag's getter uses an is- prefix.
     */
    boolean isConfirmed();
    void setConfirmed(boolean value);
    String getDomainObjectKind();
    void setDomainObjectKind(String value);
    String getDomainObjectId();
    void setDomainObjectId(String value);
    ShareContext getShareContext();
    void setShareContext(ShareContext value);
    CalendarContext getCalendarContext();
    void setCalendarContext(CalendarContext value);
    DetailPage getDetailPage();
    void setDetailPage(DetailPage value);
    String getLowerCaseSearchString();
    void setLowerCaseSearchString(String value);
    /**
     * Both list accessors use Realm's RealmList type rather than a plain java.util.List.
     */
    RealmList<CategoryBinding> getCategoryBindings();
    void setCategoryBindings(RealmList<CategoryBinding> value);
    RealmList<PendingItem> getProperties();
    void setProperties(RealmList<PendingItem> value);
}
