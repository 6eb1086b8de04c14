package de.elmenex.messeapp.core.realm.model;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;

/**
 * getLabel returns hash, not the label field; it stays null until BadgeManager.updateHash has run.
 */
public class Badge extends RealmObject implements Labeled {

    public int count;
    public boolean checkedIn;
    public int rank;
    public int index;
    public int position;
    public String name;
    public String description;
    public String code;
    public String label;

    boolean confirmed;
    String hash;
    int sourceFlags;

    @Override
    public String getLabel() {
        return hash;
    }
}
