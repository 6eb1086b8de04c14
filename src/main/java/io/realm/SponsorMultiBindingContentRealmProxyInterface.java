/*
 * Declares get/set pairs for the five stored SponsorMultiBindingContent fields;
 * SponsorMultiBindingContentRealmProxy implements it, and its copy and insert methods cast objects
 * to this type to read and write them.
 */
package io.realm;

public interface SponsorMultiBindingContentRealmProxyInterface {
    public String realmGet$realmId();
    public void realmSet$realmId(String value);
    public int realmGet$dataSources();
    public void realmSet$dataSources(int value);
    public boolean realmGet$confirmed();
    public void realmSet$confirmed(boolean value);
    public String realmGet$sponsorPlacePattern();
    public void realmSet$sponsorPlacePattern(String value);
    public String realmGet$sponsorPlaceKind();
    public void realmSet$sponsorPlaceKind(String value);
}
