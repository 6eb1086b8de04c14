package de.elmenex.messeapp.core.realm.pending;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.cu;

/**
 * Row tying an item to an owner. The manager derives key from both ids, packs the data sources
 * into flags, and sets confirmed for rows written by the current save.
 */
public class PendingItem extends RealmObject implements Labeled, cu {

    String key; // md5 über ownerId + itemId
    public String ownerId; // String
    public String itemId; // String
    int flags; // Datenquellen (EntityFlag)
    boolean confirmed;

    @Override
    public String getLabel3() { return b(); }

    @Override
    public String b() {
        return key;
    }

    @Override
    public void a(String key) {
        this.key = key;
    }

    @Override
    public String e() {
        return ownerId;
    }

    @Override
    public void b(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String f() {
        return itemId;
    }

    @Override
    public void c(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public int c() {
        return flags;
    }

    @Override
    public void a(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean d() {
        return confirmed;
    }

    @Override
    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public PendingItem() {
    }

    /**
     * Leaves key unset and flags at 0; the manager fills both when the item is saved.
     */
    public PendingItem(String ownerId, String itemId) {

        b(ownerId);
        c(itemId);
    }
}
