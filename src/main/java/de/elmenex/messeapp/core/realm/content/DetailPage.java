/*
 * A Realm-stored detail page that points at one entity through entityId and a type kept as an enum
 * constant name, and holds its content as a list of sections. Its realmId stays null until
 * DetailPageManager derives it from entityId and the type name. getEntity finds that entity in the
 * default realm and returns a detached copy, or null.
 */
package de.elmenex.messeapp.core.realm.content;

import android.util.Log;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@SuppressWarnings({"unused", "RealmModuleNotPresent"})
@Getter
@Setter
public class DetailPage extends RealmObject implements Labeled {

    @PrimaryKey
    String realmId;
    // EntityFlag data sources, stored as bit flags
    int dataSources;
    boolean confirmed;
    public String title;
    public String logoUrl;
    public String entityId;
    String entityTypeName;

    public RealmList<Section> sections;

    public enum DetailPageType {
        CUSTOM_ENTITY
    }

    public DetailPage() {

    }

    // The item's label becomes entityId; realmId is not set here.
    public DetailPage(Labeled item, DetailPageType type) {
        entityId = item.getLabel3();
        setType(type);
    }

    @Override
    public String getLabel3() {
        return realmId;
    }

    // The copy is required because try-with-resources closes the realm on return, which would
    // leave a managed result unusable. An unset or unknown type name makes getType throw; that is
    // caught here and also yields null.
    public RealmObject getEntity() {
        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            RealmObject entity;
            switch (getType()) {
                case CUSTOM_ENTITY:
                    entity = realm.where(CustomEntity.class).equalTo("realmId", entityId).findFirst();
                    break;
                default:
                    entity = null;
                    break;
            }
            Log.d("DetailPage", "entity: " + entity);
            return entity != null ? realm.copyFromRealm(entity) : null;
        }
        catch (Exception ex) {
            Log.e("DetailPage", "failed to get entity for id " + entityId);
            return null;
        }
    }

    // Enum.valueOf throws IllegalArgumentException for a name that matches no constant, and
    // NullPointerException when the name was never set.
    public DetailPageType getType() {
        return DetailPageType.valueOf(entityTypeName);
    }

    public void setType(final DetailPageType type) {
        this.entityTypeName = type.name();
    }
}
