package io.realm;

import de.elmenex.messeapp.core.realm.pending.PendingItem;

/**
 * Accessors of a SponsorPlace row that SponsorPlaceRealmProxy implements and casts to; written from
 * the proxy, as the generated interface is missing.
 */
public interface SponsorPlaceRealmProxyInterface {
    String getLabel();
    void setLabel(String value);
    int getWeight();
    void setWeight(int value);
    boolean getActive();
    void setActive(boolean value);
    String getName();
    void setName(String value);
    String getDescription();
    void setDescription(String value);
    RealmList<PendingItem> getItems();
    void setItems(RealmList<PendingItem> value);
}
