/*
 * Declares accessor pairs for settings fields; startItem and menuItem are FlexNaviItem references,
 * style, orientation and textSize are ints, enabled is a boolean and title a String.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;

public interface FlexNaviSettingsRealmProxyInterface {
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public int realmGet$style();
    public void realmSet$style(int value);
    public FlexNaviItem realmGet$startItem();
    public void realmSet$startItem(FlexNaviItem value);
    public FlexNaviItem realmGet$menuItem();
    public void realmSet$menuItem(FlexNaviItem value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$orientation();
    public void realmSet$orientation(int value);
    public int realmGet$textSize();
    public void realmSet$textSize(int value);
}
