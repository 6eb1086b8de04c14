/*
 * Realm entity for a sponsor, with an image, a target and its parameter, a place, and two lists of
 * binding contents. Its accessors differ from the field names. getTitle and setTitle use the
 * primary key realmId, getOrder and setOrder use the dataSources int that SponsorRepository
 * decodes as source flags, and getVisible and setVisible use the confirmed field its queries
 * filter on.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.image.ImageEntity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Sponsor extends RealmObject implements Labeled {

    @PrimaryKey
    public String realmId;

    /**
     * Read and written through getDescription and setDescription; target goes through getSubtitle
     * and setSubtitle.
     */
    public String targetParam;

    public String target;

    /**
     * Reached through getLocation and setLocation; SponsorRepository.deleteInvalidEntries removes
     * any Sponsor whose image is null.
     */
    public ImageEntity image;

    int dataSources;

    boolean confirmed;

    public SponsorPlace sponsorPlace;

    /**
     * includes is reached through getSessions and setSessions, excludes through getExhibitors and
     * setExhibitors.
     */
    public RealmList<SponsorMultiBindingContent> includes;
    public RealmList<SponsorMultiBindingContent> excludes;

    public Sponsor() {
    }

    @Override
    public String getLabel3() {
        return getTitle();
    }

    public void setOrder(int value) {
        dataSources = value;
    }

    public void setLocation(ImageEntity value) {
        image = value;
    }

    public void setPlace(SponsorPlace value) {
        sponsorPlace = value;
    }

    public void setSessions(RealmList<SponsorMultiBindingContent> value) {
        includes = value;
    }

    public void setTitle(String value) {
        realmId = value;
    }

    public void setVisible(boolean value) {
        confirmed = value;
    }

    public void setExhibitors(RealmList<SponsorMultiBindingContent> value) {
        excludes = value;
    }

    public void setSubtitle(String value) {
        target = value;
    }

    public String getTitle() {
        return realmId;
    }

    public int getOrder() {
        return dataSources;
    }

    public void setDescription(String value) {
        targetParam = value;
    }

    public boolean getVisible() {
        return confirmed;
    }

    public SponsorPlace getPlace() {
        return sponsorPlace;
    }

    public RealmList<SponsorMultiBindingContent> getSessions() {
        return includes;
    }

    public RealmList<SponsorMultiBindingContent> getExhibitors() {
        return excludes;
    }

    public ImageEntity getLocation() {
        return image;
    }

    public String getSubtitle() {
        return target;
    }

    public String getDescription() {
        return targetParam;
    }
}
