package de.elmenex.messeapp.core.realm.link;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.cc;

public class LinkRecord extends RealmObject implements Labeled, cc {

    /**
     * Primary key. LinkRepository.updateKey fills it from a digest of text, type and param, so set
     * those three first.
     */
    @PrimaryKey
    String key;

    public String partA; // linkText
    public String partB; // type
    public String partC; // param

    /**
     * LinkRepository queries this field by the literal name "confirmed", so renaming it breaks
     * those queries.
     */
    boolean confirmed;

    /**
     * Bit set of data sources, read and written through EntityFlag.fromFlags and
     * EntityFlag.toFlags.
     */
    int flags;

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    @Override
    public void setDataSources(final int flags) {
        this.flags = flags;
    }

    @Override
    public void setRealmId(final String realmId) {
        this.key = realmId;
    }

    @Override
    public void setConfirmed(final boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public String getRealmId() {
        return key;
    }

    @Override
    public void setLinkText(final String linkText) {
        this.partA = linkText;
    }

    @Override
    public int getDataSources() {
        return flags;
    }

    @Override
    public void setType(final String type) {
        this.partB = type;
    }

    @Override
    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public void setParam(final String param) {
        this.partC = param;
    }


    @Override
    public String getLinkText() {
        return partA;
    }

    @Override
    public String getType() {
        return partB;
    }

    @Override
    public String getParam() {
        return partC;
    }
}
