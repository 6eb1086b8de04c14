package de.elmenex.messeapp.core.realm.model;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class Category extends RealmObject implements Labeled {


    public String title;
    public String subtitle;

    int sourceFlags;
    String typeName;
    String realmId;

    public String imageUrl;
    public String iconUrl;
    public String color;
    public String categoryId;


    boolean confirmed;
    public boolean hidden;

    public Badge badge;
    public Category parentCategory;
    public RealmResults<Category> children;
    public RealmResults<CategoryBinding> bindings;

    @Override
    public String getLabel() {
        return realmId;
    }

    public Category() {
        children = null;
        bindings = null;
    }

    public Category(EntityType type) {
        this();
        setType(type);
    }

    /**
     * Stores the constant name, for example EVENT, not the table name "event".
     * CategoryManager.updateHash hashes this value.
     */
    public void setType(EntityType type) {
        typeName = type.name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException when
     * typeName is null.
     */
    public EntityType getType() {
        return EntityType.valueOf(typeName);
    }

    /**
     * Opens its own realm and closes it on return. "parentCategory.realmId" must match the field
     * names.
     */
    public boolean hasChildCategories() {
        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            return realm.where(Category.class)
                    .equalTo("parentCategory.realmId", realmId)
                    .count() > 0L;
        }
    }
}
