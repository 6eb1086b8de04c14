/*
 * Holds a Realm entry of the kind Node keeps in its pois list, keyed by realmId, with an icon URL,
 * two text fields named sub1 and sub2, a data source int and a confirmed flag. Apart from
 * getLabel3 returning the key and toString, all members are field accessors.
 */
package de.elmenex.messeapp.core.realm.graph;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Translation extends RealmObject implements Labeled {

    @PrimaryKey
    public String realmId;

    int dataSources;

    boolean confirmed;

    public String iconUrl;
    public String sub1;
    public String sub2;

    public Translation() {
    }

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    public String toString() {
        // Formats the icon, then sub1 and sub2, e.g. "a.png : Hall / Entrance"; unset fields print
        // as null.
        return getIconUrl() + " : " + getSub1() + " / " + getSub2();
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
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

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setSub1(String sub1) {
        this.sub1 = sub1;
    }

    public void setSub2(String sub2) {
        this.sub2 = sub2;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSub1() {
        return sub1;
    }

    public String getSub2() {
        return sub2;
    }
}
