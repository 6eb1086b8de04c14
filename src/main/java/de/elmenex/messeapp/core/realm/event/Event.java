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

/**
 * Stored event record. getLabel3 returns realmId, which EventManager uses to look records up and to
 * build the matching user entry.
 */
@Getter
@Setter
public class Event extends RealmObject implements Labeled {
    @PrimaryKey
    public String  realmId;

    /** bit flags of the data sources, see {@link de.elmenex.data.api.EntityFlag} */
    int         dataSources;
    /**
     * EventManager sets this to true on every save. handleUnconfirmed removes the manager's data
     * source from records still false, and deletes them once no source remains.
     */
    boolean     confirmed;
    public String name,
                infoText,
                teaserText;
    public Date  startDate, endDate;
    public Attribute location;
    public String    logoUrl,
                     webRepresentationUrl,
                     alias;
    public int       logoVersion;
    public String    orderKey;
    public String lowerCaseSearchString;
    public RealmList<CategoryBinding>   categoryBindings;
    public RealmList<EventDate>         eventDates;
    public RealmList<PersonBinding>     personBindings;
    public RealmList<LinkRecord>        links;

    public Event() {}

    @Override
    public String getLabel3() {
        return realmId;
    }
}
