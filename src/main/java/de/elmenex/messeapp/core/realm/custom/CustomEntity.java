package de.elmenex.messeapp.core.realm.custom;

import de.elmenex.data.store.api.Labeled;
import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.context.CalendarContext;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.pending.PendingItem;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.ActionType;
import de.elmenex.module.android.ui.labels.LabeledItem;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ay;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Realm model object. flags and confirmed follow the same data source rules as the context
 * classes. parameters holds '|'-separated entries that primaryValue and parameterMap read.
 */
public class CustomEntity extends RealmObject
        implements Labeled, LabeledItem, ay {
    public String realmId;
    int flags;
    boolean confirmed;

    public String title;
    public String parameters;
    public String details;
    public ShareContext shareContext;
    public CalendarContext calendarContext;

    public DetailPage category;
    public RealmList<CategoryBinding> images;
    public RealmList<PendingItem> properties;

    public CustomEntity() {
        // lets Realm initialise the state of a proxy instance
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * If two items share a key, the later one overwrites the earlier one. A null properties list
     * makes the loop throw NullPointerException.
     */
    public Map<String, String> propertyMap() {
        Map<String, String> contentMap = new HashMap<>();
        for (PendingItem item : (RealmList<PendingItem>) p()) {
            contentMap.put(item.getKey(), item.getValue());
        }
        return contentMap;
    }

    @Override
    public String getLabel3() {
        return f();
    }

    /**
     * The action type is parsed from i(), which returns title. A null title gives null.
     */
    public ActionType parsedDetails() {
        return i() == null ? null : ActionHandler.parseActionType(i());
    }

    /** Returns the first '|'-separated entry of the parameters. */
    public String primaryValue() {
        // For example, "a=1|b=2" gives "a=1". A value made only of '|' characters splits to an
        // empty array and throws ArrayIndexOutOfBoundsException.
        return j() == null ? null : j().split("\\|")[0];
    }

    /** Parses the '|'-separated "key=value" entries of the parameters. */
    public Map<String, String> parameterMap() {
        // Null parameters give null, not an empty map.
        if (j() == null) return null;
        Map<String, String> map = new HashMap<>();
        String[] entries = j().split("\\|");
        for (String entry : entries) {
            // Only entries with exactly one '=' are kept. For example, "x=1|y|z=a=b|k=" gives
            // {x=1}. For a repeated key, the last entry wins.
            String pair[] = entry.split("=");
            if (pair.length == 2) map.put(pair[0], pair[1]);
        }
        return map;
    }

    @Override
    public void a(int flags) {
        this.flags = flags;
    }

    @Override
    public void a(String realmId) {
        this.realmId = realmId;
    }

    @Override
    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void b(String title) {
        this.title = title;
    }

    @Override
    public void c(String parameters) {
        this.parameters = parameters;
    }

    @Override
    public void d(String details) {
        this.details = details;
    }

    @Override
    public void a(CalendarContext calendarContext) {
        this.calendarContext = calendarContext;
    }

    @Override
    public void a(DetailPage category) {
        this.category = category;
    }

    @Override
    public void a(ShareContext shareContext) {
        this.shareContext = shareContext;
    }

    @Override
    public void a(RealmList images) {
        this.images = images;
    }

    @Override
    public void b(RealmList properties) {
        this.properties = properties;
    }

    @Override
    public String f() {
        return realmId;
    }

    @Override
    public int g() {
        return flags;
    }

    @Override
    public boolean h() {
        return confirmed;
    }

    @Override
    public String i() {
        return title;
    }

    @Override
    public String j() {
        return parameters;
    }

    @Override
    public String n() {
        return details;
    }

    @Override
    public DetailPage m() {
        return category;
    }

    @Override
    public CalendarContext l() {
        return calendarContext;
    }

    @Override
    public ShareContext k() {
        return shareContext;
    }

    @Override
    public RealmList o() {
        return images;
    }

    @Override
    public RealmList p() {
        return properties;
    }

}
