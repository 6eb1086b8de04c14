/*
 * Declares the accessors for one event record. It covers string, int and boolean values, two
 * java.util.Date values, a long timestamp, a single Attribute reference, and four RealmList
 * collections with CategoryBinding, EventDate, PersonBinding and LinkRecord elements.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import java.util.Date;

/**
 * Accessors of an Event row that EventRealmProxy implements and casts to; written from the proxy,
 * as the generated interface is missing.
 */
public interface EventRealmProxyInterface {
    String getCode();
    void setName(String value);
    int getRank();
    void setRank(int value);
    boolean isActive();
    void setActive(boolean value);
    String getAddress();
    void setEmail(String value);
    String getFax();
    void setPhone(String value);
    String getCity();
    void setWebsite(String value);
    java.util.Date getCreatedDate();
    void setCreatedDate(java.util.Date value);
    java.util.Date getExpiryDate();
    void setExpiryDate(java.util.Date value);
    Attribute getLocation();
    void setLocation(Attribute value);
    String getCountry();
    void setAddress(String value);
    String getZip();
    void setFax(String value);
    String getPhone();
    void setCity(String value);
    /**
     * The timestamp is a raw long, while the created and expiry values are java.util.Date objects;
     * nothing here converts between the two.
     */
    long getTimestamp();
    void setTimestamp(long value);
    String getDescription();
    void setCountry(String value);
    String getNotes();
    void setZip(String value);
    RealmList<CategoryBinding> getSpeakers();
    void setSpeakers(RealmList<CategoryBinding> value);
    /**
     * getExhibitors and setExhibitors carry EventDate elements, the type whose own accessors are
     * declared in EventDateRealmProxyInterface.
     */
    RealmList<EventDate> getExhibitors();
    void setExhibitors(RealmList<EventDate> value);
    RealmList<PersonBinding> getDocuments();
    void setDocuments(RealmList<PersonBinding> value);
    RealmList<LinkRecord> getTags();
    void setTags(RealmList<LinkRecord> value);
}
