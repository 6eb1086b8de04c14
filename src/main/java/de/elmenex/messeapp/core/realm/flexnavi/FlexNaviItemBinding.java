/*
 * Realm record joining a parent FlexNaviItem to a child FlexNaviItem, with a menu group number and
 * a position in that group. On save, FlexNaviItemBindingRepository overwrites realmId with the MD5
 * of child label + parent label + menuGroup. It then adds its data source and marks the binding
 * confirmed.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FlexNaviItemBinding extends RealmObject
    implements Labeled {

    /**
     * Overwritten by updateFlags before each save. For example, child "a", parent "b" and
     * menuGroup 2 give md5("ab2").
     */
    @PrimaryKey
    String realmId;
    int dataSources;
    boolean confirmed;

    /**
     * updateFlags calls getLabel3 on both child and parent, so saving with either null throws
     * NullPointerException. deleteInvalid removes stored bindings where either is null.
     */
    public FlexNaviItem child;
    public FlexNaviItem parent;
    public int menuGroup;
    /**
     * Not part of the key, so two bindings that differ only in position get the same realmId. The
     * later save replaces the earlier one.
     */
    public int menuGroupPosition;

    public FlexNaviItemBinding() {
    }

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    // field accessors

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setChild(FlexNaviItem child) {
        this.child = child;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setMenuGroup(int menuGroup) {
        this.menuGroup = menuGroup;
    }

    public void setParent(FlexNaviItem parent) {
        this.parent = parent;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setMenuGroupPosition(int menuGroupPosition) {
        this.menuGroupPosition = menuGroupPosition;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public FlexNaviItem getChild() {
        return child;
    }

    public FlexNaviItem getParent() {
        return parent;
    }

    public int getMenuGroup() {
        return menuGroup;
    }

    public int getMenuGroupPosition() {
        return menuGroupPosition;
    }
}
