/*
 * Realm record for one dated occurrence tied to an Event, with times, location, links and
 * bindings. Its realmId serves as primary key, as the getLabel3 label and as the key of the user
 * entry built by EventDateManager.
 */
package de.elmenex.messeapp.core.realm.event;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.PersonBinding;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventDate extends RealmObject implements Labeled {
    @PrimaryKey
    public String         realmId;

    /** bit flags of the data sources, see {@link de.elmenex.data.api.EntityFlag} */
    int         dataSources;
    /**
     * Set to true by EventDateManager.save; records left false are the ones handleUnconfirmed
     * strips of the manager's source.
     */
    boolean     confirmed;
    public String name,
                alias,
                infoText;

    public Date  startTime, endTime,
        date;
    public boolean isFulltime;
    public Attribute location;
    public String    logoUrl,
                     webRepresentationUrl,
                     teaserText;
    public String    orderKey;
    public String lowerCaseSearchString;
    public String company;
    /**
     * EventDateManager.removeInvalidEntries deletes any record whose event or date is null.
     */
    public Event event;
    public boolean isSerial;
    public RealmList<CategoryBinding> categoryBindings;
    public RealmList<PersonBinding> personBindings;
    public RealmList<LinkRecord> links;

    public EventDate() {}

    @Override
    public String getLabel3() {
        return realmId;
    }
}
