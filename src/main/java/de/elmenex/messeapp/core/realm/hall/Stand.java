package de.elmenex.messeapp.core.realm.hall;

import de.elmenex.data.store.api.Labeled;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.StandRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a stand. The hall field links to its Hall.
 */
public class Stand extends RealmObject implements Labeled, StandRealmProxyInterface {

    public String realmId;
    public String name;
    public String subtitle;
    public String location;
    public String number;
    public String notes;
    int sortOrder;
    boolean confirmed;
    public Hall hall;
    public RealmResults<StandBinding> bindings;

    public Stand() {
        // On a managed proxy, the object context must be injected before any accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // bindings starts null on every new instance.
        setBindings(null);
    }

    @Override
    public String getLabel3() {
        // StandBindingManager builds binding ids from this label, so changing the realmId changes
        // every id derived from it.
        return realmGet$realmId();
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$hall(Hall hall) {
        this.hall = hall;
    }

    public void setBindings(RealmResults bindings) {
        this.bindings = bindings;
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
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public boolean realmGet$confirmed() {
        return confirmed;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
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
    public String realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public Hall realmGet$hall() {
        return hall;
    }

    public RealmResults getBindings() {
        return bindings;
    }
}
