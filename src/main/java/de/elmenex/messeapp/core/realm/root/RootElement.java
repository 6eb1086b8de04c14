/*
 * Realm-stored entry with a title, a target id and optional icon names, plus packed data-source
 * flags and a confirmed mark like the other entities; RootItemGroup keeps these entries in its
 * ordered items list.
 */
package de.elmenex.messeapp.core.realm.root;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RootElement extends RealmObject implements Labeled {

    @NotNull protected String title; // String
    @PrimaryKey
    @NotNull public String realmId; // String
    @NotNull public String targetId; // String
    @Nullable public String iconSelectedName; // String
    @Nullable public String iconName; // String
    protected int dataSources;
    protected boolean confirmed;

    /**
     * Labels the entry by its title, whereas the other entities here label by their primary key.
     */
    @Override
    @NotNull public String getLabel3() {

        return getTitle();
    }



    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getRealmId() {
        return realmId;
    }
    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getTargetId() {
        return targetId;
    }
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getIconSelectedName() {
        return iconSelectedName;
    }
    public void setIconSelectedName(String iconSelectedName) {
        this.iconSelectedName = iconSelectedName;
    }

    public String getIconName() {
        return iconName;
    }
    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public int getDataSources() {
        return dataSources;
    }
    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public boolean isConfirmed() {
        return confirmed;
    }
    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * Starts title, realmId and targetId as empty text, so the fields annotated NotNull are not
     * null on a new object; both icon names stay null until set.
     */
    public RootElement() {

        setTitle("");
        setRealmId("");
        setTargetId("");
    }

}
