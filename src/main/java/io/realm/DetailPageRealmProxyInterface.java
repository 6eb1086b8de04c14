package io.realm;

import de.elmenex.messeapp.core.realm.content.Section;

/**
 * Accessors of a DetailPage row that DetailPageRealmProxy implements and casts to; written from the
 * proxy, as the generated interface is missing.
 */
public interface DetailPageRealmProxyInterface {
    String realmGet$realmId();
    int realmGet$dataSources();
    boolean realmGet$confirmed();
    String realmGet$title();
    String realmGet$logoUrl();
    String realmGet$entityId();
    String realmGet$entityTypeName();
    RealmList<Section> realmGet$sections();
    void realmSet$realmId(String value);
    void realmSet$dataSources(int value);
    void realmSet$confirmed(boolean value);
    void realmSet$title(String value);
    void realmSet$logoUrl(String value);
    void realmSet$entityId(String value);
    void realmSet$entityTypeName(String value);
    void realmSet$sections(RealmList<Section> value);
}
