/*
 * Realm-persisted link from a Category to another entity known only by entityRealmId, with an
 * optional rank; CategoryBindingManager keys it by hashing the category's realmId with
 * entityRealmId.
 */
package de.elmenex.messeapp.core.realm.model;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CategoryBinding extends RealmObject implements Labeled {

    @PrimaryKey
    String realmId;

    public String entityRealmId;
    public Integer topOfTheListRank;
    public Category category;

    boolean confirmed;
    int dataSources;

    @Override
    public String getLabel3() {
        return realmId;
    }
}
