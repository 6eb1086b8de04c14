/*
 * A Realm-stored entry within a Section, such as a button, entity or option, with display text,
 * link, icon, target and position. The kind and the target type are kept as enum constant names in
 * strings and converted back in the accessors. Renaming a constant makes rows already stored under
 * the old name fail to convert.
 */
package de.elmenex.messeapp.core.realm.content;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.tools.ActionType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@SuppressWarnings({"unused", "RealmModuleNotPresent"})
@Getter
@Setter
public class SectionPart extends RealmObject implements Labeled {

    // SectionPartManager derives this from the parent section's realmId and position, so the
    // section needs its id first.
    @PrimaryKey
    String realmId;
    // EntityFlag data sources, stored as bit flags
    int dataSources;
    boolean confirmed;

    public enum SectionPartKind {
        BUTTON,
        ENTITY,
        OPTION
    }

    public Section parentSection;

    public String label;
    public String url;
    String kind;
    public String iconName;
    String targetKind;
    public String targetId;
    public String description;
    public int position;

    public SectionPart() {

    }

    // The key is left unset; SectionPartManager derives it when saving.
    public SectionPart(Section section, SectionPartKind kind) {
        parentSection = section;
        setKind(kind);
    }

    // Throws NullPointerException if kind was never set, and IllegalArgumentException if the
    // stored name matches no constant.
    public SectionPartKind getKind() {
        return SectionPartKind.valueOf(kind);
    }

    public void setKind(SectionPartKind kind) {
        this.kind = kind.name();
    }

    // Unlike getKind, an unset target gives null instead of throwing; a stored name that is not an
    // ActionType constant still throws.
    public ActionType getPartType() {
        if (targetKind == null) {
            return null;
        }
        return ActionType.valueOf(targetKind);
    }

    // A null argument throws NullPointerException, so this setter cannot clear the target.
    public void setPartType(ActionType kind) {
        targetKind = kind.name();
    }

    @Override
    public String getLabel3() {
        return realmId;
    }
}
