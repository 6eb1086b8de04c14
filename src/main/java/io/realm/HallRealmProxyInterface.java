package io.realm;

import de.elmenex.messeapp.core.realm.hall.Stand;

/**
 * Accessors of a Hall row that HallRealmProxy implements and casts to; written from the proxy, as
 * the generated interface is missing.
 */
public interface HallRealmProxyInterface {
    String realmGet$realmId();
    void realmSet$realmId(String value);
    int realmGet$dataSources();
    void realmSet$dataSources(int value);
    boolean realmGet$confirmed();
    void realmSet$confirmed(boolean value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$hallplanId();
    void realmSet$hallplanId(String value);
    String realmGet$displayName();
    void realmSet$displayName(String value);
    String realmGet$orderKey();
    void realmSet$orderKey(String value);
    String realmGet$lowerCaseSearchString();
    void realmSet$lowerCaseSearchString(String value);
    RealmResults<Stand> realmGet$stands();
}
