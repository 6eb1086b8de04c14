/*
 * Realm-stored group that ties one RootElementConfig, through parentRootElement, to an ordered
 * RealmList of RootElement entries, carrying the same packed source flags and confirmed mark that
 * the managers reconcile. The parent link must be set before saving, because RootItemGroupManager
 * builds the key from it.
 */
package de.elmenex.messeapp.core.realm.root;

import de.elmenex.data.api.Labeled;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Group of RootElements under a config. realmId receives the key the manager computes,
 * dataSources holds the packed data-source flags, and itemGroup is part of the key.
 */
public class RootItemGroup extends RealmObject implements Labeled {

    @PrimaryKey
    @NotNull protected String realmId;
    protected int dataSources;
    protected boolean confirmed;

    @Override
    @NotNull public String getLabel3() {

        return getRealmId();
    }

    public RootElementConfig getParentRootElement() {
        return parentRootElement;
    }

    public void setParentRootElement(RootElementConfig parentRootElement) {
        this.parentRootElement = parentRootElement;
    }

    public RealmList<RootElement> getItems() {
        return items;
    }

    public void setItems(RealmList<RootElement> items) {
        this.items = items;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String name) {
        this.realmId = name;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setDataSources(int itemGroup) {
        this.dataSources = itemGroup;
    }

    public int getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(int count) {
        this.itemGroup = count;
    }
    
    public boolean isConfirmed() {
        return confirmed;
    }
    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * Starts with an empty unmanaged RealmList, so items is not null before the first save;
     * realmId stays empty text until the manager computes it.
     */
    public RootItemGroup() {

        setRealmId("");
        setItems(new RealmList<RootElement>());
    }    

    @Nullable public RootElementConfig parentRootElement;
    public int itemGroup;
    @NotNull public RealmList<RootElement> items;

}
