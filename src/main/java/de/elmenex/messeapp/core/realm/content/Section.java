/*
 * A Realm-stored section of a DetailPage with its position, title and ordered parts.
 * SectionManager derives realmId from the parent page's realmId and the position, and deletes
 * sections whose parent is null.
 */
package de.elmenex.messeapp.core.realm.content;

import de.elmenex.data.api.Labeled;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@SuppressWarnings({"unused", "RealmModuleNotPresent"})
@Getter
@Setter
public class Section extends RealmObject implements Labeled {

    @PrimaryKey
    String realmId;
    // EntityFlag data sources, stored as bit flags
    int dataSources;
    boolean confirmed;

    public int position;
    public String title;
    public DetailPage parentDetailPage;

    public RealmList<SectionPart> sectionParts;

    // Leaves the parent null; SectionManager cannot key such a section, and deleteInvalidEntries
    // removes it.
    public Section() {
        this(null);
    }

    public Section(DetailPage detailPage) {
        parentDetailPage = detailPage;
    }

    @Override
    public String getLabel3() {
        return realmId;
    }
}
