/*
 * Declares getters and setters for a sponsor record's title, order, visibility, place,
 * description, subtitle and location image, and for two lists of multi-binding content held as
 * sessions and exhibitors. An implementing class casts to this type to reach those values.
 */
package io.realm;

/**
 * Accessors of a Sponsor row that dn implements and casts to; written from the proxy, as the
 * generated interface is missing.
 */
public interface do_ {
    String getTitle();
    void setTitle(String value);
    int getOrder();
    boolean getVisible();
    de.elmenex.messeapp.core.realm.sponsor.SponsorPlace getPlace();
    /**
     * Sessions and exhibitors share the element type SponsorMultiBindingContent, so the two lists
     * are told apart only by the accessor used.
     */
    RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> getSessions();
    RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> getExhibitors();
    de.elmenex.messeapp.core.realm.image.ImageEntity getLocation();
    String getDescription();
    String getSubtitle();
    void setOrder(int value);
    void setVisible(boolean value);
    void setPlace(de.elmenex.messeapp.core.realm.sponsor.SponsorPlace value);
    void setSessions(RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>value);
    void setExhibitors(RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>value);
    void setLocation(de.elmenex.messeapp.core.realm.image.ImageEntity value);
    void setSubtitle(String value);
    void setDescription(String value);
}
