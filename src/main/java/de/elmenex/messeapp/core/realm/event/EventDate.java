package de.elmenex.messeapp.core.realm.event;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.PersonBinding;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Stored event date. realmId is both its code and the key EventDateManager uses for lookups and
 * user entries.
 */
public class EventDate extends RealmObject implements Labeled,
        de.elmenex.module.android.data.labels.Labeled {
    public String         realmId;

    /** bit flags of the data sources, see {@link de.elmenex.data.api.EntityFlag} */
    int         sortIndex;
    /**
     * EventDateManager sets this to true on every save. handleUnconfirmed removes the manager's
     * data source from records left false, and deletes them when the last source is gone.
     */
    boolean     confirmed;
    public String title,
                subtitle,
                description;

    public Date  startDate, endDate,
        confirmedAt;
    public boolean hidden;
    public Attribute attribute;
    public String    imageUrl,
                     website,
                     email;
    public String    phone;
    public String address;
    public String city;
    public Event event;
    public boolean synced;
    public RealmList<CategoryBinding> groups;
    public RealmList<PersonBinding> exhibitors;
    public RealmList<LinkRecord> tickets;

    public EventDate() {}

    @Override
    public String getCode() {
        return realmId;
    }
}
