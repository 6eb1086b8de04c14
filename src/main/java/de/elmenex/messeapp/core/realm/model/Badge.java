/*
 * Realm-persisted badge with colors, icon URLs, a name and a primary flag, plus package-private
 * bookkeeping fields that BadgeManager writes: a hashed key, a confirmed flag and a data-source
 * bit mask.
 */
package de.elmenex.messeapp.core.realm.model;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * getLabel3 returns realmId; it stays null until BadgeManager.updateHash has run.
 */
@Getter
@Setter
public class Badge extends RealmObject implements Labeled {

    public int colorText;
    public boolean primary;
    public int colorBorder;
    public int colorBooth;
    public int colorFill;
    public String iconMediumUrl;
    public String iconLargeUrl;
    public String iconSmallUrl;
    public String name;

    boolean confirmed;
    @PrimaryKey
    String realmId;
    /**
     * Bit mask that BadgeManager converts to and from an EnumSet through EntityFlag.
     */
    int dataSources;

    @Override
    public String getLabel3() {
        return realmId;
    }
}
