/*
 * Realm model of a hall keyed by realmId, which HallManager saves, confirms and removes through
 * its dataSources bitmask and confirmed bit; its stands list is computed by Realm from the Stand
 * objects that link to it.
 */
package de.elmenex.messeapp.core.realm.hall;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a hall. Its accessors are the way in; the public fields
 * are not.
 */
public class Hall extends RealmObject implements Labeled {

    /**
     * Primary key; copyToRealmOrUpdate replaces the stored row with the same value.
     */
    @PrimaryKey
    public String realmId;
    public String name;
    public String displayName;
    public String hallplanId;
    public String orderKey;
    public String lowerCaseSearchString;
    /**
     * Int bitmask of EntityFlag values, decoded and encoded by HallManager with
     * EntityFlag.fromFlags and toFlags.
     */
    int dataSources;
    /**
     * Set on save and on lookup by HallManager; halls left false are candidates for
     * handleUnconfirmed.
     */
    boolean confirmed;
    /**
     * Inverse link filled by Realm from every Stand whose hall field points here; it is read-only
     * and only populated on managed objects.
     */
    @LinkingObjects("hall")
    public RealmResults<Stand> stands;

    public Hall() {

        // A new unmanaged instance starts with stands null.
        setStands(null);
    }

    @Override
    public String getLabel3() {
        // The label is the primary key, which HallManager puts in its validation error message.
        return getRealmId();
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setStands(RealmResults<Stand> stands) {
        this.stands = stands;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setHallplanId(String hallplanId) {
        this.hallplanId = hallplanId;
    }

    public String getName() {
        return name;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setLowerCaseSearchString(String lowerCaseSearchString) {
        this.lowerCaseSearchString = lowerCaseSearchString;
    }

    public String getHallplanId() {
        return hallplanId;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public String getLowerCaseSearchString() {
        return lowerCaseSearchString;
    }

    public RealmResults<Stand> getStands() {
        return stands;
    }
}
