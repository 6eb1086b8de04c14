package io.realm;

import de.elmenex.messeapp.core.realm.graph.Node;

/**
 * Accessors of an Edge row that EdgeRealmProxy implements and casts to; written from the proxy, as
 * the generated interface is missing.
 */
public interface EdgeRealmProxyInterface {
    String realmGet$realmId();
    void realmSet$realmId(String value);
    int realmGet$dataSources();
    void realmSet$dataSources(int value);
    boolean realmGet$confirmed();
    void realmSet$confirmed(boolean value);
    Node realmGet$source();
    void realmSet$source(Node value);
    Node realmGet$target();
    void realmSet$target(Node value);
    double realmGet$weight();
    void realmSet$weight(double value);
    String realmGet$typeString();
    void realmSet$typeString(String value);
}
