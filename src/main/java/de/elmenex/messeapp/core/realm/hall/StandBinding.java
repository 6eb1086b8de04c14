/*
 * Realm model tying an exhibitor to a stand, with a type and a list of category bindings. Its
 * realmId is derived by StandBindingManager from the exhibitor and stand ids, and the type is
 * stored as the enum constant name in typeName.
 */
package de.elmenex.messeapp.core.realm.hall;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StandBinding extends RealmObject implements Labeled {

    /**
     * Primary key, overwritten by StandBindingManager.generateRealmId on every save through
     * saveAll.
     */
    @PrimaryKey
    String realmId;
    /**
     * Holds a StandBindingType constant name such as MAIN, as written by setType.
     */
    String typeName;
    int dataSources;
    boolean confirmed;
    /**
     * A binding with this or exhibitor null is deleted by
     * StandBindingManager.removeInvalidEntries.
     */
    public Stand stand;
    public ExhibitorRealmObject exhibitor;
    public RealmList<CategoryBinding> categoryBindings;

    public StandBinding() {
    }

    public StandBindingType getType() {
        // Enum.valueOf needs the exact constant name, so "MAIN" works while the label "main" that
        // fromName accepts throws IllegalArgumentException; a null typeName throws
        // NullPointerException.
        return StandBindingType.valueOf(getTypeName());
    }

    public void setType(StandBindingType type) {
        // Stores name(), not the label, so getType can read it back.
        setTypeName(type.name());
    }

    @Override
    public String getLabel3() {
        // Returns the primary key, used in the manager's validation error message.
        return getRealmId();
    }

    public String toString() {
        // Needs both the stand and its hall to be set. The result is the hall's display name, then a
        // space, then the stand's display name.
        return getStand().getHall().getDisplayName() + " " + getStand().getDisplayName();
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setExhibitor(ExhibitorRealmObject exhibitor) {
        this.exhibitor = exhibitor;
    }

    public void setStand(Stand stand) {
        this.stand = stand;
    }

    public void setCategoryBindings(RealmList<CategoryBinding> categoryBindings) {
        this.categoryBindings = categoryBindings;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRealmId() {
        return realmId;
    }

    public int getDataSources() {
        return dataSources;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public ExhibitorRealmObject getExhibitor() {
        return exhibitor;
    }

    public Stand getStand() {
        return stand;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public RealmList<CategoryBinding> getCategoryBindings() {
        return categoryBindings;
    }
}
