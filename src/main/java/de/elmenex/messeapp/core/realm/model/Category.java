/*
 * Realm-persisted category that forms a tree through parentCategory. Realm fills children and
 * categoryBindings as inverse links of parentCategory and of CategoryBinding.category. The type is
 * stored as the EntityType constant name, and CategoryManager keys each row by hashing categoryId
 * together with that name.
 */
package de.elmenex.messeapp.core.realm.model;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Category extends RealmObject implements Labeled {


    public String name;
    public String orderKey;

    int dataSources;
    String categoryTypeName;
    @PrimaryKey
    String realmId;

    public String alias;
    public String code;
    public String lowerCaseSearchString;
    public String categoryId;


    boolean confirmed;
    public boolean synthetic;

    public Badge badge;
    public Category parentCategory;
    @LinkingObjects("parentCategory")
    public final RealmResults<Category> children;
    @LinkingObjects("category")
    public final RealmResults<CategoryBinding> categoryBindings;

    @Override
    public String getLabel3() {
        return realmId;
    }

    /**
     * Realm fills the final linking fields only on managed instances, so they stay null on
     * unmanaged objects and detached copies.
     */
    public Category() {
        children = null;
        categoryBindings = null;
    }

    public Category(EntityType type) {
        this();
        setType(type);
    }

    public void setType(EntityType type) {
        categoryTypeName = type.name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException when
     * categoryTypeName is null.
     */
    public EntityType getType() {
        return EntityType.valueOf(categoryTypeName);
    }

    public boolean hasChildCategories() {
        // Opens and closes its own default Realm on every call and counts the categories whose
        // parent key equals this realmId, so each call runs a fresh query.
        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            return realm.where(Category.class)
                    .equalTo("parentCategory.realmId", realmId)
                    .count() > 0L;
        }
    }
}
