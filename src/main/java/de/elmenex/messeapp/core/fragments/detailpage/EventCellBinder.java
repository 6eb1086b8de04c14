/*
 * Fills a detail-page list section with events. The inherited list machinery asks getItems for the
 * list that the FieldGetter yields and inflates one shared cell layout per event. bindCell fills
 * each cell, and taps go to onCellClicked, which opens that event's detail page on the back stack.
 * titleFor builds the heading from the entity type.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.IconView;

import java.util.List;

/**
 * Lists events, e.g. the event an event date belongs to.
 */
public class EventCellBinder extends DetailListSection<Event> {

    public enum EventKey {
        EVENT_LIST, ENTITY_NAME
    }

    /**
     * Holds whichever getter the caller passes in; every value this section shows is read through
     * it on demand.
     */
    private final FieldGetter<EventKey, Object> source;

    public EventCellBinder(FieldGetter<EventKey, Object> source) {
        super();
        this.source = source;
    }

    @Override
    protected List<Event> getItems() {
        return getFieldValue(source, EventKey.EVENT_LIST);
    }

    @Override
    protected int getCellLayout(Event item) {
        return R.layout.detail_section_list_cell;
    }

    @Override
    protected void bindCell(View view, Event event) {
        TextView titleView = (TextView) view.findViewById(R.id.detailcell_title);
        TextView subtitleView = (TextView) view.findViewById(R.id.detailcell_subtitle);
        IconView logoView = (IconView) view.findViewById(R.id.entity_icon);
        BadgesLayout badges = (BadgesLayout) view.findViewById(R.id.detailcell_badge_container);

        titleView.setText(event.getName());
        subtitleView.setVisibility(View.GONE);
        // The letter fallback takes the first character, so the name must be non-empty; charAt(0)
        // on an empty string throws StringIndexOutOfBoundsException.
        logoView.setLogoOrLetter(event.getLogoUrl(), event.getName().charAt(0));

        // The badge is added only for favourites, looked up in the user realm that the inherited
        // context supplies.
        if (RealmUtils.isFavorited(context.getUserRealm(), event)) {
            int color = AppUtils.getResColor(R.color.colorAccent);
            badges.addIconBadge(R.drawable.ic_icon_favorites_white, color, color);
        }
    }

    @Override
    protected void onCellClicked(View view, Event event) {
        pageItemManager.getEventDetailsPage().setEventId(event.getRealmId()).build().showOnBackStack();
    }

    @Override
    protected PageItem getPageItem() {
        // An event list is never cut short, so there is no page with all of them.
        return null;
    }

    @Override
    protected String titleFor(DetailPageItem.EntityType entityType) {
        // The resource id depends on both the prefix and the entity type, so the heading can
        // differ per entity type.
        return AppUtils.getResString(StringResolver.resolveStringId("detail_block_list_events", entityType));
    }
}
