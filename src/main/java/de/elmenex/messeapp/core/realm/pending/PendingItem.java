/*
 * Realm-stored key/value row with a content-derived primary key, a packed int of data-source flags
 * and a confirmed mark. PendingItemManager sets the key and flags on save and uses the mark to
 * find rows that were not saved again in the current pass.
 */
package de.elmenex.messeapp.core.realm.pending;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PendingItem extends RealmObject implements Labeled {

    @PrimaryKey
    String realmId; // md5 über ownerId + itemId
    public String key; // String
    public String value; // String
    int dataSources; // Datenquellen (EntityFlag)
    boolean confirmed;

    /**
     * Labels the row by its primary key, which is the text PendingItemManager puts into its error
     * for an item without a data source.
     */
    @Override
    public String getLabel3() { return getRealmId(); }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public PendingItem() {
    }

    /**
     * Leaves realmId null; PendingItemManager.saveItems computes it through updateKey before the
     * row is stored.
     */
    public PendingItem(String key, String value) {

        setKey(key);
        setValue(value);
    }
}
