/*
 * Binds and handles taps for one event-date row, which shows a name, a location, a pie of the time
 * range, an optional date, category badges and a favourite icon. bind fills a row from an
 * EventDate and reads the favourite state through EventDateManager. onClick either records a
 * favourite in the manager's second realm and schedules a sync, or opens the event date's detail
 * page on the back stack. The same manager serves both reading the entry in bindFavorite and
 * writing it in onClick.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.model.Badge;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.PieView;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.data.api.Timestamped;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventDateListItem {

    private static final String tag = "d";
    private PageItemManager pageHost;
    private EventDateManager eventDateManager;
    /**
     * When true, bind shows the event date's formatted date; the two-argument constructor sets it
     * to false.
     */
    private final boolean showDate;

    public EventDateListItem(PageItemManager pageHost, EventDateManager eventDateManager) {
        this(pageHost, eventDateManager, false);
    }

    public EventDateListItem(PageItemManager pageHost, EventDateManager eventDateManager, boolean showDate) {
        this.pageHost = pageHost;
        this.eventDateManager = eventDateManager;
        this.showDate = showDate;
    }

    public void onClick(View v, EventDate eventDate) {
        // The option view is the favourite icon set up by bindFavorite. The write happens inside
        // executeTransaction because Realm objects may only be changed within a write transaction.
        if (v.getId() == R.id.option) {
            eventDateManager.getSecondRealm().executeTransaction(realm -> {
                EventEntry entry = eventDateManager.findOrCreateEntry(eventDate);
                // Replaces the time slot with the current time in milliseconds and the entry's
                // present active flag; the sync is requested after the transaction has committed.
                entry.setTimeSlot(new Timestamped(new Date().getTime(), entry.isActive()));
            });
            AppContext.getAppComponent().getFavoritesManager().scheduleSync();
        } else {
            // Any other tap opens the detail page for this event date's realm id.
            pageHost.getEventDateDetailsPage()
                    .setEventDateId(eventDate.getRealmId())
                    .build()
                    .showOnBackStack();
        }
    }

    public int getLayoutId() {
        return R.layout.item_event_date;
    }

    public void bind(View view, EventDate eventDate) {
        TextView title = (TextView) view.findViewById(R.id.listitem_title);
        TextView subtitle = (TextView) view.findViewById(R.id.listitem_subtitle);
        TextView date = (TextView) view.findViewById(R.id.listitem_date);

        // title and sub title
        title.setText(eventDate.getName());
        // Without a location the subtitle is hidden rather than left empty, so it takes no space
        // in the row.
        if (eventDate.getLocation() != null) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(eventDate.getLocation().getName());
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // time
        PieView pieView = (PieView) view.findViewById(R.id.listitem_time);
        // The pie view receives the raw start and end times and draws the range itself.
        pieView.setTimeRange(eventDate.getStartTime(), eventDate.getEndTime());

        // date
        if (showDate) {
            // The date view is changed only when showDate is set; the false argument is passed
            // through to DateUtils.formatDate.
            date.setVisibility(View.VISIBLE);
            date.setText(DateUtils.formatDate(eventDate.getDate(), false));
        }

        // badges
        bindBadges(view, eventDate);

        // favorite
        bindFavorite(view, eventDate);
    }

    private void bindBadges(View view, EventDate eventDate) {
        BadgesLayout badgesLayout = (BadgesLayout) view.findViewById(R.id.badges_container);
        // Existing badges are removed first so that a view bound again for another event date does
        // not keep the earlier badges.
        badgesLayout.removeAllViews();

        List<Badge> checkedInBadges = new ArrayList<Badge>();
        List<Badge> uncheckedBagdes = new ArrayList<Badge>();
        // Category bindings are sorted by their category's order key, so badges keep that order
        // within each group below.
        RealmResults<CategoryBinding> bindings = eventDate.getCategoryBindings().sort(RealmUtils.joinDotted("category", "orderKey"));
        for (CategoryBinding binding : bindings) {
            Badge badge = binding.getCategory().getBadge();
            // Categories without a badge are skipped. Badges are split into primary and
            // non-primary lists so that all primary ones come first.
            if (badge != null) {
                if (badge.isPrimary()) {
                    checkedInBadges.add(badge);
                } else {
                    uncheckedBagdes.add(badge);
                }
            }
        }

        for (Badge badge : checkedInBadges) {
            // A primary badge without a small icon URL is drawn as text with its name and colours;
            // otherwise the icon URL takes the name's place and no text colour is passed.
            if (AppUtils.isEmpty(badge.getIconSmallUrl())) {
                badgesLayout.addTextBadge(badge.getName(), badge.getColorText(), badge.getColorFill(), badge.getColorBorder());
            } else {
                badgesLayout.addTextBadge(badge.getIconSmallUrl(), badge.getColorFill(), badge.getColorBorder());
            }
        }

        // Non-primary badges are always drawn from their name, even when they have an icon URL.
        for (Badge badge : uncheckedBagdes) {
            badgesLayout.addTextBadge(badge.getName(), badge.getColorText(), badge.getColorFill(), badge.getColorBorder());
        }
    }

    private void bindFavorite(View view, EventDate eventDate) {
        // With hideAllFavoriteButtons set, the favorite option is hidden. ExhibitorListItem also leaves out its
        // favorite action in that case.
        if (AppConfig.getInstance().hideAllFavoriteButtons) {
            view.findViewById(R.id.option).setVisibility(View.GONE);
        } else {
            // The entry's active flag picks the selected or unselected favourite drawable; onClick
            // uses the same lookup when writing.
            final EventEntry entry = eventDateManager.findOrCreateEntry(eventDate);
            int iconResId = entry.isActive() ? R.drawable.ic_icon_favorites_selected : R.drawable.ic_icon_favorites_unselected;
            ImageView imageView = (ImageView) view.findViewById(R.id.option);
            imageView.setImageResource(iconResId);
        }
    }
}
