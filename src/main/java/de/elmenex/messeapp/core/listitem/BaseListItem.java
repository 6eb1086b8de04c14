/*
 * Base for list rows that show a CustomEntity. Subclasses supply the layout and bind the view,
 * while the shared click handler either records a favourite for the entity or follows the link the
 * entity describes. A tap on the option view writes to the entity's EventEntry in a Realm
 * transaction and then asks the favorites manager to sync. Any other tap is routed by the entity's
 * parsed details to a page, to a stand on the hall plan or to a generic action.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.custom.CustomEntityRepo;
import de.elmenex.messeapp.core.realm.pending.PendingItem;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.data.api.Timestamped;

import io.realm.RealmList;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

import lombok.SneakyThrows;

public abstract class BaseListItem {

    protected static final String tag = "a";
    protected PageItemManager pageHost;

    /**
     * pageHost is stored for subclasses; onClick below looks pages up through the app component
     * rather than through this field.
     */
    public BaseListItem(PageItemManager pageHost) {
        this.pageHost = pageHost;
    }

    public abstract int getLayoutId();

    @SneakyThrows
    public void onClick(View v, CustomEntity entity) {
        if (v.getId() == R.id.option) {
            // The repo is closed when the block ends, after the transaction has committed, and the
            // sync below is requested only after that write.
            try (CustomEntityRepo repo = CustomEntityRepo.builder().build()) {
                repo.realm().executeTransaction(realm -> {
                    EventEntry entry = repo.findOrCreateFor(entity);
                    // Stores a new Timestamped built from the current time in milliseconds and the
                    // entry's present active flag.
                    entry.setTimeSlot(new Timestamped(new Date().getTime(), entry.isActive()));
                });
            }
            AppContext.getAppComponent().getFavoritesManager().scheduleSync();

        } else if (!AppUtils.isEmpty(entity.getDomainObjectKind()) && !AppUtils.isEmpty(entity.getDomainObjectId())) {
            // Link handling runs only when both the domain object kind and id are non-empty;
            // otherwise a tap on anything but the option view does nothing.
            String value = entity.primaryValue();
            switch (entity.parsedDetails()) {
                case PAGE_LINK:
                    // For PAGE_LINK the primary value is a page id. An unknown id yields null and
                    // the tap is ignored; otherwise the entity's parameter map is added to the
                    // page before it is pushed.
                    PageItem page = AppContext.getAppComponent().getPageItemManager().getPageById(value);
                    if (page != null) {
                        page.addExtraParams(entity.parameterMap());
                        page.showOnBackStack();
                    }
                    break;
                case STAND_LINK:
                    // For STAND_LINK the primary value is matched against Stand.realmId in the
                    // default realm; with a match, the hall plan opens on that stand's hall with
                    // the stand marked.
                    Stand stand = AppContext.getAppComponent().getDefaultRealm().where(Stand.class).equalTo("realmId", value).findFirst();
                    if (stand != null)

                        AppContext.getAppComponent().getPageItemManager().getHallPlanPage()
                                .withHallName(
                                        stand.getHall().getRealmId()
                                )
                                .withMarkedStandName(
                                        stand.getName()
                                )
                                .build()
                                .showOnBackStack();
                    break;
                default:
                    // Every other link type is passed on to ActionHandler with the primary value
                    // and null as the first argument.
                    ActionHandler.performAction(null, entity.parsedDetails(), value);
                    break;
            }
        }
    }

    public abstract void bind(View view, CustomEntity t);

    /**
     * Scans the properties in order and returns the value of the first one whose key equals the
     * given key, so duplicate keys resolve to the earliest entry; a missing key returns null.
     */
    public String getValueByKey(CustomEntity entity, String key) {
        RealmList<PendingItem> parts = entity.getProperties();
        for (PendingItem part : parts) {
            if (part.getKey().equals(key)) {
                return part.getValue();
            }
        }
        return null;
    }

    /**
     * Defaults to an immutable empty set; subclasses override it to return their own ids.
     */
    public Set<Integer> getExcludedIds() {
        return Collections.emptySet();
    }
}
