package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.image.ImageEntity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity. SponsorRepository queries the fields "confirmed" and "image" by name, so renaming
 * them breaks those queries.
 */
public class Sponsor extends RealmObject implements Labeled {

    /**
     * title is the primary key, so saving a sponsor with an existing title replaces the stored
     * one.
     */
    @PrimaryKey
    public String name;

    public String description;

    public String subtitle;

    public ImageEntity image;

    /**
     * Holds the EntityFlag source bits. SponsorRepository reads them through getOrder and writes
     * them through setOrder.
     */
    int priority;

    /**
     * Read as getVisible but queried as "confirmed". A save sets it to true.
     */
    boolean confirmed;

    public SponsorPlace place;

    public RealmList<SponsorMultiBindingContent> contents;
    public RealmList<SponsorMultiBindingContent> extraContents;

    public Sponsor() {
    }

    @Override
    public String getLabel3() {
        return getTitle();
    }

    public void setOrder(int value) {
        priority = value;
    }

    public void setLocation(ImageEntity value) {
        image = value;
    }

    public void setPlace(SponsorPlace value) {
        place = value;
    }

    public void setSessions(RealmList value) {
        contents = value;
    }

    public void setTitle(String value) {
        name = value;
    }

    public void setVisible(boolean value) {
        confirmed = value;
    }

    public void setExhibitors(RealmList value) {
        extraContents = value;
    }

    public void setSubtitle(String value) {
        subtitle = value;
    }

    public String getTitle() {
        return name;
    }

    public int getOrder() {
        return priority;
    }

    public void setDescription(String value) {
        description = value;
    }

    public boolean getVisible() {
        return confirmed;
    }

    public SponsorPlace getPlace() {
        return place;
    }

    public RealmList getSessions() {
        return contents;
    }

    public RealmList getExhibitors() {
        return extraContents;
    }

    public ImageEntity getLocation() {
        return image;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }
}
