package de.elmenex.messeapp.core.realm.hall;

import de.elmenex.data.store.api.Labeled;

import io.realm.HallRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a hall. Its realmGet$ and realmSet$ accessors are the way in; the public fields
 * are not.
 */
public class Hall extends RealmObject implements Labeled, HallRealmProxyInterface {

    public String realmId;
    public String name;
    public String subtitle;
    public String location;
    public String code;
    public String notes;
    int sortOrder;
    boolean confirmed;
    public RealmResults<Stand> stands;

    public Hall() {
        // On a managed proxy, the object context must be injected before any accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // stands is never persisted through an accessor here, and it starts null on every new
        // instance.
        setStands(null);
    }

    @Override
    public String getLabel3() {
        // The label is the realmId. HallManager puts it into its error messages.
        return realmGet$realmId();
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStands(RealmResults stands) {
        this.stands = stands;
    }

    @Override
    public void realmSet$realmId(String realmId) {
        this.realmId = realmId;
    }

    @Override
    public void realmSet$confirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public String realmGet$realmId() {
        return realmId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public boolean realmGet$confirmed() {
        return confirmed;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    public RealmResults getStands() {
        return stands;
    }
}
