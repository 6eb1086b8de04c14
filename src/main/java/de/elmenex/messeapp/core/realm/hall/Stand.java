/*
 * Realm model of a stand keyed by realmId. Its hall field is the to-one link behind Hall.stands,
 * and its standBindings list is the inverse Realm derives from StandBinding.stand. The dataSources
 * bitmask and confirmed bit follow the same pattern as Hall, and its realmId also feeds the ids
 * StandBindingManager derives for bindings.
 */
package de.elmenex.messeapp.core.realm.hall;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class Stand extends RealmObject implements Labeled {

    /**
     * Primary key; copyToRealmOrUpdate replaces the stored row with the same value.
     */
    @PrimaryKey
    public String realmId;
    public String name;
    public String orderKey;
    public String displayName;
    public String shortName;
    public String lowerCaseSearchString;
    /**
     * Int bitmask of EntityFlag values, decoded with EntityFlag.fromFlags.
     */
    int dataSources;
    boolean confirmed;
    /**
     * Once managed, pointing this at a hall adds the stand to that hall's stands list.
     */
    public Hall hall;
    /**
     * Filled by Realm from every StandBinding whose stand field points here; read-only and only
     * populated on managed objects.
     */
    @LinkingObjects("stand")
    public RealmResults<StandBinding> standBindings;

    public Stand() {
        // standBindings starts null on every new instance.
        setBindings(null);
    }

    @Override
    public String getLabel3() {
        // The primary key also goes into StandBindingManager.generateRealmId, so changing it
        // changes the ids later saved bindings get.
        return getRealmId();
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setHall(Hall hall) {
        this.hall = hall;
    }

    public void setBindings(RealmResults<StandBinding> standBindings) {
        this.standBindings = standBindings;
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

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getName() {
        return name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setLowerCaseSearchString(String lowerCaseSearchString) {
        this.lowerCaseSearchString = lowerCaseSearchString;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLowerCaseSearchString() {
        return lowerCaseSearchString;
    }

    public Hall getHall() {
        return hall;
    }

    public RealmResults<StandBinding> getBindings() {
        return standBindings;
    }
}
