/*
 * Realm-persisted generic entity keyed by realmId that links to an optional share record, calendar
 * record and detail page, plus category bindings and a key/value property list. The parsing
 * helpers turn domainObjectKind into an ActionType and read domainObjectId as '|'-separated
 * entries: primaryValue takes the first entry and parameterMap the key=value ones. dataSources and
 * confirmed carry the source bitmask and confirmation marker that CustomEntityRepo maintains.
 */
package de.elmenex.messeapp.core.realm.custom;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.context.CalendarContext;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.pending.PendingItem;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.ActionType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.Map;

public class CustomEntity extends RealmObject
        implements Labeled {
    @PrimaryKey
    public String realmId;
    /**
     * Bit-encoded EntityFlag set; CustomEntityRepo.confirmPending deletes an unconfirmed entity
     * once removing its source leaves no flags here.
     */
    int dataSources;
    boolean confirmed;

    public String domainObjectKind;
    public String domainObjectId;
    public String lowerCaseSearchString;
    public ShareContext shareContext;
    /**
     * These fields link to other Realm objects; confirmPending in CustomEntityRepo copies deleted
     * entities with depth 0, so these links are null in those copies.
     */
    public CalendarContext calendarContext;

    public DetailPage detailPage;
    public RealmList<CategoryBinding> categoryBindings;
    /**
     * Read by propertyMap(); each PendingItem contributes its key and its value.
     */
    public RealmList<PendingItem> properties;

    public CustomEntity() {
    }

    /**
     * Builds a new HashMap on every call; when keys repeat, the later item in the list wins.
     */
    public Map<String, String> propertyMap() {
        Map<String, String> contentMap = new HashMap<>();
        for (PendingItem item : (RealmList<PendingItem>) getProperties()) {
            contentMap.put(item.getKey(), item.getValue());
        }
        return contentMap;
    }

    @Override
    public String getLabel3() {
        // The primary key doubles as the label, which is used in the repo's missing-data-source
        // error message.
        return getRealmId();
    }

    /**
     * The action type is parsed from getDomainObjectKind(), which returns title. A null title gives null.
     */
    public ActionType parsedDetails() {
        // The null check keeps ActionHandler.parseActionType from being called with null.
        return getDomainObjectKind() == null ? null : ActionHandler.parseActionType(getDomainObjectKind());
    }

    /** Returns the first '|'-separated entry of the parameters. */
    public String primaryValue() {
        // For example, "42|x=1" gives "42", while "x=1|y=2" gives "x=1", because no '=' handling
        // happens here.
        return getDomainObjectId() == null ? null : getDomainObjectId().split("\\|")[0];
    }

    /** Parses the '|'-separated "key=value" entries of the parameters. */
    public Map<String, String> parameterMap() {
        if (getDomainObjectId() == null) return null;
        Map<String, String> map = new HashMap<>();
        // Example: "42|x=1|y=a=b|z=" yields {x=1}. "42" has no '=', "y=a=b" splits into three
        // parts, and "z=" splits into one part because split drops trailing empty strings. A
        // repeated key keeps its last value.
        String[] entries = getDomainObjectId().split("\\|");
        for (String entry : entries) {
            String pair[] = entry.split("=");
            if (pair.length == 2) map.put(pair[0], pair[1]);
        }
        return map;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setDomainObjectKind(String domainObjectKind) {
        this.domainObjectKind = domainObjectKind;
    }

    public void setDomainObjectId(String domainObjectId) {
        this.domainObjectId = domainObjectId;
    }

    public void setLowerCaseSearchString(String lowerCaseSearchString) {
        this.lowerCaseSearchString = lowerCaseSearchString;
    }

    public void setCalendarContext(CalendarContext calendarContext) {
        this.calendarContext = calendarContext;
    }

    public void setDetailPage(DetailPage detailPage) {
        this.detailPage = detailPage;
    }

    public void setShareContext(ShareContext shareContext) {
        this.shareContext = shareContext;
    }

    public void setCategoryBindings(RealmList<CategoryBinding> categoryBindings) {
        this.categoryBindings = categoryBindings;
    }

    public void setProperties(RealmList<PendingItem> properties) {
        this.properties = properties;
    }

    public String getRealmId() {
        return realmId;
    }

    public int getDataSources() {
        return dataSources;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getDomainObjectKind() {
        return domainObjectKind;
    }

    public String getDomainObjectId() {
        return domainObjectId;
    }

    public String getLowerCaseSearchString() {
        return lowerCaseSearchString;
    }

    public DetailPage getDetailPage() {
        return detailPage;
    }

    public CalendarContext getCalendarContext() {
        return calendarContext;
    }

    public ShareContext getShareContext() {
        return shareContext;
    }

    public RealmList<CategoryBinding> getCategoryBindings() {
        return categoryBindings;
    }

    public RealmList<PendingItem> getProperties() {
        return properties;
    }

}
