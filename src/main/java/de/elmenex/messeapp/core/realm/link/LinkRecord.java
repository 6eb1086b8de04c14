/*
 * Realm entity for a link, holding its text, type and parameter plus the confirmed flag and
 * encoded data source flags that LinkRepository maintains.
 */
package de.elmenex.messeapp.core.realm.link;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LinkRecord extends RealmObject implements Labeled {

    /**
     * LinkRepository.updateKey sets this to an MD5 digest of linkText, type and param on every
     * save.
     */
    @PrimaryKey
    String realmId;

    public String linkText;
    public String type;
    public String param;

    boolean confirmed;

    /**
     * Encoded EntityFlag set; takeUnconfirmed deletes the record once this set is empty.
     */
    int dataSources;

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    public void setDataSources(final int dataSources) {
        this.dataSources = dataSources;
    }

    public void setRealmId(final String realmId) {
        this.realmId = realmId;
    }

    public void setConfirmed(final boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setLinkText(final String linkText) {
        this.linkText = linkText;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setParam(final String param) {
        this.param = param;
    }


    public String getLinkText() {
        return linkText;
    }

    public String getType() {
        return type;
    }

    public String getParam() {
        return param;
    }
}
