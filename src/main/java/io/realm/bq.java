package io.realm;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;

/**
 * Accessors of a FlexNaviItemBinding row that bp implements and casts to; written from the proxy,
 * as the generated interface is missing.
 */
public interface bq {
    String getRealmId();
    void setRealmId(String value);
    int getDataSources();
    void setDataSources(int value);
    boolean isConfirmed();
    void setConfirmed(boolean value);
    FlexNaviItem getChild();
    void setChild(FlexNaviItem value);
    FlexNaviItem getParent();
    void setParent(FlexNaviItem value);
    int getMenuGroup();
    void setMenuGroup(int value);
    int getMenuGroupPosition();
    void setMenuGroupPosition(int value);
}
