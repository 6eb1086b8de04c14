package de.elmenex.messeapp.core.realm.model;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;

public class CategoryBinding extends RealmObject implements Labeled {

    String realmId;

    public String entityRealmId;
    public Integer priority;
    public Category category;

    boolean confirmed;
    int flags;

    /**
     * Label is realmId, which CategoryBindingManager.updateHash builds from the category label and
     * entityRealmId.
     */
    @Override
    public String getLabel() {
        return realmId;
    }
}
