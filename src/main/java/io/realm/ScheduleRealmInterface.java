package io.realm;

import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonFunction;

/**
 * Accessors of a PersonBinding row that PersonBindingRealmProxy implements and casts to; written
 * from the proxy, as the generated interface is missing.
 */
public interface ScheduleRealmInterface {
    String getSubtitle();
    void setTitle(String value);
    int getSortIndex();
    void setSortIndex(int value);
    boolean isActive();
    void setActive(boolean value);
    Person getVenue();
    void setVenue(Person value);
    PersonFunction getRoom();
    void setRoom(PersonFunction value);
    RealmResults<Event> getMeetings();
    RealmResults<NewsItem> getTickets();
    RealmResults<EventDate> getProducts();
    RealmResults<ExhibitorRealmObject> getStands();
}
