/*
 * Fills a detail-page list section with the dates of an event. getItems reads them from the
 * FieldGetter. bindCell shows the name, the formatted date as a subtitle that setTextOrHide may
 * hide, the logo or initial and a favourite badge. A tap opens the event date's detail page.
 * getPageItem builds the full list page for the section, filtered by the inherited realmId and
 * titled with the section heading and the entity name.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDatesListPageItemBuilder;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.IconView;

import java.util.List;

/**
 * Lists the dates of an event.
 */
public class EventDateListBlock extends DetailListSection<EventDate> {

    public enum EventDateListField {
        EVENT_DATE_LIST, ENTITY_NAME
    }

    private final FieldGetter<EventDateListField, Object> source;

    public EventDateListBlock(FieldGetter<EventDateListField, Object> source) {
        super();
        this.source = source;
    }

    @Override
    protected List<EventDate> getItems() {
        return getFieldValue(source, EventDateListField.EVENT_DATE_LIST);
    }

    @Override
    protected int getCellLayout(EventDate item) {
        return R.layout.detail_section_list_cell;
    }

    @Override
    protected void bindCell(View view, EventDate eventDate) {
        TextView titleView = (TextView) view.findViewById(R.id.detailcell_title);
        TextView subtitleView = (TextView) view.findViewById(R.id.detailcell_subtitle);
        IconView logoView = (IconView) view.findViewById(R.id.entity_icon);
        BadgesLayout badges = (BadgesLayout) view.findViewById(R.id.detailcell_badge_container);

        titleView.setText(eventDate.getName());
        AppUtils.setTextOrHide(DateUtils.formatDate(eventDate.getDate(), false), subtitleView);
        // As in the other list sections, an empty name makes charAt(0) throw, so names must be
        // non-empty.
        logoView.setLogoOrLetter(eventDate.getLogoUrl(), eventDate.getName().charAt(0));

        if (RealmUtils.isFavorited(context.getUserRealm(), eventDate)) {
            int color = AppUtils.getResColor(R.color.colorAccent);
            badges.addIconBadge(R.drawable.ic_icon_favorites_white, color, color);
        }
    }

    @Override
    protected void onCellClicked(View view, EventDate eventDate) {
        pageItemManager.getEventDateDetailsPage().setEventDateId(eventDate.getRealmId()).build().showOnBackStack();
    }

    @Override
    protected PageItem getPageItem() {
        // The entity name becomes the second title part after the section heading, so the list
        // page shows whose dates it lists.
        String entityName = getFieldValue(source, EventDateListField.ENTITY_NAME);
        EventDatesListPageItemBuilder builder = pageItemManager.getEventDatePage();
        // The list is filtered by the inherited realmId via setEventIds, and titleFor uses the
        // inherited entityType, so both must be set before this runs.
        builder.setEventIds(realmId);
        builder.setTitleParts(titleFor(entityType), entityName);
        return builder.build();
    }

    @Override
    protected String titleFor(DetailPageItem.EntityType entityType) {
        return AppUtils.getResString(StringResolver.resolveStringId("detail_block_list_eventdates", entityType));
    }
}
