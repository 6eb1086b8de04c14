/*
 * Declares the get/set pairs for a labeled item's stored fields: a string key, an int dataSources,
 * a confirmed flag, a label and a value string, and a list of PendingItem entries.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.pending.PendingItem;

public interface LabeledItemRealmProxyInterface {
    public String realmGet$realmId();
    public void realmSet$realmId(String value);
    public int realmGet$dataSources();
    public void realmSet$dataSources(int value);
    public boolean realmGet$confirmed();
    public void realmSet$confirmed(boolean value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public RealmList<PendingItem> realmGet$pendingItems();
    public void realmSet$pendingItems(RealmList<PendingItem> value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
