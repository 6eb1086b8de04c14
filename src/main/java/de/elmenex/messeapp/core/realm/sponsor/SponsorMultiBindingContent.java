/*
 * Realm entity pairing a sponsor place pattern with a place kind.
 * SponsorMultiBindingContentRepository derives realmId from these two fields before saving, keeps
 * its source flags in dataSources and filters on confirmed. getLabel3 returns the id, which is
 * null until a key has been set.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SponsorMultiBindingContent extends RealmObject implements Labeled {

    public String sponsorPlacePattern;

    public String sponsorPlaceKind;

    @PrimaryKey
    String realmId;

    /**
     * Source bit field, decoded by the repository through EntityFlag.fromFlags.
     */
    int dataSources;

    boolean confirmed;

    public SponsorMultiBindingContent() {
    }

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    public void setDataSources(int value) {
        dataSources = value;
    }

    public void setRealmId(String value) {
        realmId = value;
    }

    public void setConfirmed(boolean value) {
        confirmed = value;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setSponsorPlacePattern(String value) {
        sponsorPlacePattern = value;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setSponsorPlaceKind(String value) {
        sponsorPlaceKind = value;
    }

    public boolean getConfirmed() {
        return confirmed;
    }

    public String getSponsorPlacePattern() {
        return sponsorPlacePattern;
    }

    public String getSponsorPlaceKind() {
        return sponsorPlaceKind;
    }

}
