/*
 * Declares the accessors for the six stored fields and getItems; managed proxies and unmanaged
 * objects alike are cast to it, so copy, update and insert code can read and write either through
 * one type.
 */
package io.realm;

public interface RootElementConfigRealmProxyInterface {
    public void setDataSources(int value);
    public void setRealmId(String value);
    public void setConfirmed(boolean value);
    public void setTypeString(String value);
    public String getRealmId();
    public void setCustomValue(String value);
    public int getDataSources();
    public void setFromUtcDateTimeString(String value);
    public boolean isConfirmed();
    public String getTypeString();
    public String getCustomValue();
    public String getFromUtcDateTimeString();
    RealmResults<de.elmenex.messeapp.core.realm.root.RootItemGroup> getItems();
}
