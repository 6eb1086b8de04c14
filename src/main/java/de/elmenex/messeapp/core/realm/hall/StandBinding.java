package de.elmenex.messeapp.core.realm.hall;

import de.elmenex.data.store.api.Labeled;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.StandBindingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Links one exhibitor to one stand. flags holds the packed EntityFlag bits, and typeName holds an
 * enum constant name.
 */
public class StandBinding extends RealmObject implements Labeled, StandBindingRealmProxyInterface {

    String realmId;
    String typeName;
    int flags;
    boolean confirmed;
    public Stand stand;
    public ExhibitorRealmObject exhibitor;
    public RealmList<CategoryBinding> products;

    public StandBinding() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StandBindingType getType() {
        // valueOf needs the constant name as setType writes it, for example "MAIN". A null
        // typeName throws a NullPointerException.
        return StandBindingType.valueOf(realmGet$typeName());
    }

    public void setType(StandBindingType type) {
        realmSet$typeName(type.name());
    }

    @Override
    public String getLabel3() {
        return realmGet$realmId();
    }

    @Override
    public String toString() {
        // Needs both the stand and its hall to be set. The result is the hall location, then a
        // space, then the stand location.
        return realmGet$stand().realmGet$hall().realmGet$location() + " " + realmGet$stand().realmGet$location();
    }

    @Override
    public void realmSet$flags(int flags) {
        this.flags = flags;
    }

    @Override
    public void realmSet$exhibitor(ExhibitorRealmObject exhibitor) {
        this.exhibitor = exhibitor;
    }

    @Override
    public void realmSet$stand(Stand stand) {
        this.stand = stand;
    }

    @Override
    public void realmSet$products(RealmList products) {
        this.products = products;
    }

    @Override
    public void realmSet$confirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void realmSet$typeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String realmGet$realmId() {
        return realmId;
    }

    @Override
    public int realmGet$flags() {
        return flags;
    }

    @Override
    public boolean realmGet$confirmed() {
        return confirmed;
    }

    @Override
    public ExhibitorRealmObject realmGet$exhibitor() {
        return exhibitor;
    }

    @Override
    public Stand realmGet$stand() {
        return stand;
    }

    @Override
    public String realmGet$typeName() {
        return typeName;
    }

    @Override
    public void realmSet$realmId(String realmId) {
        this.realmId = realmId;
    }

    @Override
    public RealmList realmGet$products() {
        return products;
    }
}
