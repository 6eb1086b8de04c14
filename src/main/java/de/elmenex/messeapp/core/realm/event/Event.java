package de.elmenex.messeapp.core.realm.event;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.PersonBinding;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Stored event record. getCode returns realmId, which EventManager uses to look records up and to
 * build the matching user entry.
 */
public class Event extends RealmObject implements Labeled {
    public String  realmId;

    /** bit flags of the data sources, see {@link de.elmenex.data.api.EntityFlag} */
    int         sortIndex;
    /**
     * EventManager sets this to true on every save. handleUnconfirmed removes the manager's data
     * source from records still false, and deletes them once no source remains.
     */
    boolean     confirmed;
    public String title,
                subtitle,
                description;
    public Date  startDate, endDate;
    public Attribute attribute;
    public String    imageUrl,
                     website,
                     email;
    public long      lastModified;
    public String    phone;
    public String address;
    public RealmList<CategoryBinding>   groups;
    public RealmList<EventDate>         eventDates;
    public RealmList<PersonBinding>     exhibitors;
    public RealmList<LinkRecord>        tickets;

    public Event() {}

    @Override
    public String getCode() {
        return realmId;
    }
}
