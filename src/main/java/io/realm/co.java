/*
 * Declares getters and setters for the five PersonFunction columns; the proxy implements it, and
 * its static methods cast PersonFunction objects to it.
 */
package io.realm;

public interface co {
    public void setDataSources(int dataSources);
    public void setRealmId(String realmId);
    public void setConfirmed(boolean confirmed);
    public String getRealmId();
    public void setName(String name);
    public int getDataSources();
    public void setTargetName(String targetName);
    public boolean getConfirmed();
    public String getName();
    public String getTargetName();
}
