/*
 * Declares a getter and setter pair for each of eighteen properties, each pair sharing one type:
 * eight Strings, one int, one boolean, one Date, two single objects and five RealmLists. It holds
 * no state or logic. Callers read and write fields only through these methods, and the interface
 * sets no call order.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;
import java.util.Date;

/**
 * Accessors of a NewsItem row that NewsItemRealmProxy implements and casts to; written from the
 * proxy, as the generated interface is missing.
 */
public interface RealmEntityInterface {
    String getRealmId();
    void setRealmId(String value);
    /**
     * dataSources and confirmed are primitives, so they can never be null. The String, Date,
     * object and list accessors take reference types, which may be null.
     */
    int getDataSources();
    void setDataSources(int value);
    boolean isConfirmed();
    void setConfirmed(boolean value);
    NewsSource getNewsSource();
    void setNewsSource(NewsSource value);
    String getOrderKey();
    void setOrderKey(String value);
    String getTitle();
    void setTitle(String value);
    String getSubtitle();
    void setSubtitle(String value);
    String getDescription();
    void setDescription(String value);
    String getLink();
    void setLink(String value);
    String getThumbnailUrl();
    void setThumbnailUrl(String value);
    Date getDate();
    void setDate(Date value);
    ExhibitorRealmObject getExhibitor();
    void setExhibitor(ExhibitorRealmObject value);
    String getLowerCaseSearchString();
    void setLowerCaseSearchString(String value);
    /**
     * Each list property takes and returns a RealmList of its element class.
     */
    RealmList<CategoryBinding> getCategoryBindings();
    void setCategoryBindings(RealmList<CategoryBinding> value);
    RealmList<ImageEntity> getImages();
    void setImages(RealmList<ImageEntity> value);
    RealmList<LinkRecord> getLinks();
    void setLinks(RealmList<LinkRecord> value);
    RealmList<Tag> getTags();
    void setTags(RealmList<Tag> value);
    RealmList<PersonBinding> getPersonBindings();
    void setPersonBindings(RealmList<PersonBinding> value);
}
