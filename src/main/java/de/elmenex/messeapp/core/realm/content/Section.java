package de.elmenex.messeapp.core.realm.content;

import de.elmenex.data.api.Labeled;

import io.realm.RealmList;
import io.realm.RealmObject;

@SuppressWarnings({"unused", "RealmModuleNotPresent"})
public class Section extends RealmObject implements Labeled {

    String entityId;
    // EntityFlag data sources, stored as bit flags
    int dataSourceFlags;
    boolean confirmed;

    public int position;
    public String title;
    // SectionManager.assignRealmId reads this parent's id, so the parent must be set. The no-arg
    // constructor leaves it null.
    public DetailPage parentDetailPage;

    public RealmList<SectionPart> sectionParts;

    public Section() {
        this(null);
    }

    public Section(DetailPage detailPage) {
        parentDetailPage = detailPage;
    }

    @Override
    public String getLabel3() {
        return entityId;
    }
}
