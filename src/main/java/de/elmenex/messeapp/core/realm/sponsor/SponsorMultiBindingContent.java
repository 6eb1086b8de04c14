package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity whose "confirmed" field is queried by name in its repository.
 */
public class SponsorMultiBindingContent extends RealmObject implements Labeled {

    public String firstPart;

    public String secondPart;

    /**
     * Primary key, set by the repository to md5(pattern + kind), so an equal pattern and kind
     * always map to one record.
     */
    @PrimaryKey
    String name;

    /**
     * Holds the EntityFlag source bits through getDataSources and setDataSources.
     */
    int priority;

    boolean confirmed;

    public SponsorMultiBindingContent() {
    }

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    public void setDataSources(int value) {
        priority = value;
    }

    public void setRealmId(String value) {
        name = value;
    }

    public void setConfirmed(boolean value) {
        confirmed = value;
    }

    public String getRealmId() {
        return name;
    }

    public void setSponsorPlacePattern(String value) {
        firstPart = value;
    }

    public int getDataSources() {
        return priority;
    }

    public void setSponsorPlaceKind(String value) {
        secondPart = value;
    }

    public boolean getConfirmed() {
        return confirmed;
    }

    public String getSponsorPlacePattern() {
        return firstPart;
    }

    public String getSponsorPlaceKind() {
        return secondPart;
    }

}
