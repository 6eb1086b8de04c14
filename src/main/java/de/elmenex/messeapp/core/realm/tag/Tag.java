package de.elmenex.messeapp.core.realm.tag;

import de.elmenex.data.api.core.Labeled;

import io.realm.RealmObject;

/**
 * Each tag entity represents a tag that can be attached to other entities.
 * {@link Labeled#getLabel3()} retrieves the name of the tag.
 */
public class Tag extends RealmObject implements Labeled {

    public  String  name;
    /**
     * Bit set of EntityFlag values, decoded by EntityFlag.fromFlags and written by
     * EntityFlag.toFlags in TagManager.
     */
    int     dataSources;
    /**
     * Set by TagManager when a tag is saved; copyUnconfirmedTags only visits tags where this is
     * false.
     */
    boolean confirmed;

    public Tag() {

    }

    /**
     * @return name of the current tag
     */
    @Override
    public String getLabel3() {
        return name;
    }
}
