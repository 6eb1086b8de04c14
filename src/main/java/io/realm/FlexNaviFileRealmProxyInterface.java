/*
 * Declares the eight get/set pairs that FlexNaviFileRealmProxy implements; its copy, update,
 * insert and detached-copy code reads sources and writes targets by casting FlexNaviFile objects
 * to this interface.
 */
package io.realm;

public interface FlexNaviFileRealmProxyInterface {
    public String realmGet$realmId();
    public void realmSet$realmId(String value);
    public int realmGet$dataSources();
    public void realmSet$dataSources(int value);
    public boolean realmGet$confirmed();
    public void realmSet$confirmed(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public long realmGet$version();
    public void realmSet$version(long value);
    public long realmGet$localVersion();
    public void realmSet$localVersion(long value);
    public long realmGet$sizeInBytes();
    public void realmSet$sizeInBytes(long value);
}
