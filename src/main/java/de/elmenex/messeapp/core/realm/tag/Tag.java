package de.elmenex.messeapp.core.realm.tag;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * Each tag entity represents a tag that can be attached to other entities.
 * {@link Labeled#getLabel3()} retrieves the name of the tag, which is its realmId.
 */
@Getter
@Setter
public class Tag extends RealmObject implements Labeled {

    @PrimaryKey
    public  String  realmId;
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
        return realmId;
    }
}
