/*
 * Declares the accessors for one event-date record. It covers string, int, boolean and Date
 * values, a single Attribute and a single Event reference, and three RealmList collections with
 * CategoryBinding, PersonBinding and LinkRecord elements.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import java.util.Date;

/**
 * Accessors of an EventDate row that EventDateRealmProxy implements and casts to; written from the
 * proxy, as the generated interface is missing.
 */
public interface EventDateRealmProxyInterface {
    String getSubtitle();
    void setTitle(String value);
    int getSortIndex();
    void setSortIndex(int value);
    boolean isFavorite();
    void setFavorite(boolean value);
    String getImageUrl();
    void setDescription(String value);
    String getPlace();
    void setLink(String value);
    String getRoom();
    void setImageUrl(String value);
    /**
     * Start, end and updated values are java.util.Date objects, so each carries a time of day as
     * well as a date; nothing declared here relates start to end.
     */
    Date getStartDate();
    void setStartDate(Date value);
    Date getEndDate();
    void setEndDate(Date value);
    Date getUpdatedDate();
    void setUpdatedDate(Date value);
    boolean isVisible();
    void setVisible(boolean value);
    /**
     * Location is a single Attribute object rather than a string, unlike place and room.
     */
    Attribute getLocation();
    void setLocation(Attribute value);
    String getLink();
    void setPlace(String value);
    String getDescription();
    void setRoom(String value);
    String getTrack();
    void setTrack(String value);
    String getCategory();
    void setCategory(String value);
    String getLanguage();
    void setLanguage(String value);
    String getNotes();
    void setNotes(String value);
    Event getContact();
    void setContact(Event value);
    boolean isPublished();
    void setPublished(boolean value);
    /**
     * Each list pair is typed by its element class, so getSpeakers and setSpeakers carry
     * CategoryBinding elements.
     */
    RealmList<CategoryBinding> getSpeakers();
    void setSpeakers(RealmList<CategoryBinding> value);
    RealmList<PersonBinding> getExhibitors();
    void setExhibitors(RealmList<PersonBinding> value);
    RealmList<LinkRecord> getDocuments();
    void setDocuments(RealmList<LinkRecord> value);
}
