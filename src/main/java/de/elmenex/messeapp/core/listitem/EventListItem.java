/*
 * Binds and handles taps for one event row, which shows a name, a location, a stacked start/end
 * date text and badges that count the event's dates and list its categories. A tap anywhere opens
 * the event's detail page. The date text comes from buildDateLines, and its line count also
 * decides the line spacing set in setDateText.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.model.Badge;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.module.android.util.DateRanges;

import io.realm.RealmResults;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventListItem {

    private static final String tag = "c";
    private PageItemManager pageHost;
    /**
     * Medium date format fetched once in the constructor and reused for every row this item binds.
     */
    private DateFormat dateFormat;

    public EventListItem(PageItemManager pageHost) {
        this.pageHost = pageHost;
        dateFormat = DateUtils.getMediumDateFormat(true);
    }

    /**
     * The clicked view is ignored; every tap opens the detail page for the event's realm id.
     */
    public void onClick(View v, Event event) {
        pageHost.getEventDetailsPage()
                .setEventId(event.getRealmId())
                .build()
                .showOnBackStack();
    }

    public int getLayoutId() {
        return R.layout.item_event;
    }

    public void bind(View view, Event event) {
        TextView title = (TextView) view.findViewById(R.id.listitem_title);
        TextView subtitle = (TextView) view.findViewById(R.id.listitem_subtitle);
        TextView dates = (TextView) view.findViewById(R.id.listitem_dates);

        // title and sub title
        title.setText(event.getName());
        // Both branches set the subtitle's visibility explicitly, so a row bound earlier for the
        // other case still shows the right state.
        if (event.getLocation() == null) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(event.getLocation().getName());
            subtitle.setVisibility(View.VISIBLE);
        }

        // date and time text
        setDateText(dates, event);

        // badges
        bindBadges(view, event);
    }

    private void setDateText(TextView dates, Event event) {
        // date and time text
        List<String> dateLines = buildDateLines(event);
        // Three lines (start date, the dot separator, end date) get a spacing multiplier of 0.75
        // to keep the block compact; one or two lines use normal spacing.
        if (dateLines.size() >= 3) {
            dates.setLineSpacing(0, 0.75f);
        } else {
            dates.setLineSpacing(0, 1);
        }
        // Lines are joined with newlines; an event without a start date gives empty text.
        dates.setText(AppUtils.join("\n", dateLines));
    }

    private void bindBadges(View view, Event event) {
        BadgesLayout badgesLayout = (BadgesLayout) view.findViewById(R.id.badges_container);
        badgesLayout.removeAllViews();

        // The count badge is added whenever the event-date list exists, even with zero entries,
        // and uses the plural string for that count. Text and fill share the secondary text
        // colour, and the border argument is 0.
        if (event.getEventDates() != null) {
            int count = event.getEventDates().size();
            String label = AppUtils.getResQuantityString(R.plurals.list_event_eventdate_count, count);
            int color = AppUtils.getResColor(R.color.default_secondary_text_color);
            badgesLayout.addTextBadge(label, color, color, 0);
        }

        List<Badge> checkedInBadges = new ArrayList<Badge>();
        List<Badge> uncheckedBagdes = new ArrayList<Badge>();
        // Same grouping as in the event-date row: sorted by category order key, badgeless
        // categories skipped, primary badges first (using the icon URL when present), then
        // non-primary ones by name.
        RealmResults<CategoryBinding> bindings = event.getCategoryBindings().sort(RealmUtils.joinDotted("category", "orderKey"));
        for (CategoryBinding binding : bindings) {
            Badge badge = binding.getCategory().getBadge();
            if (badge != null) {
                if (badge.isPrimary()) {
                    checkedInBadges.add(badge);
                } else {
                    uncheckedBagdes.add(badge);
                }
            }
        }

        for (Badge badge : checkedInBadges) {
            if (AppUtils.isEmpty(badge.getIconSmallUrl())) {
                badgesLayout.addTextBadge(badge.getName(), badge.getColorText(), badge.getColorFill(), badge.getColorBorder());
            } else {
                badgesLayout.addTextBadge(badge.getIconSmallUrl(), badge.getColorFill(), badge.getColorBorder());
            }
        }

        for (Badge badge : uncheckedBagdes) {
            badgesLayout.addTextBadge(badge.getName(), badge.getColorText(), badge.getColorFill(), badge.getColorBorder());
        }

        // The container is hidden when nothing was added, which happens only when the event has no
        // event-date list and no category badges.
        if (badgesLayout.getChildCount() == 0) {
            badgesLayout.setVisibility(View.GONE);
        } else {
            badgesLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds up to three lines from the event's start and end dates. Example: start and end differ
     * and DateRanges.between returns at least one entry, giving start, "···", end. Equal dates
     * give just the start line, plus the separator only if between returns entries. Without a
     * start date the list is empty and the end date is ignored.
     */
    private List<String> buildDateLines(Event event) {
        Date startDate = event.getStartDate();
        Date endDate = event.getEndDate();

        List<String> dateLines = new ArrayList<>();
        if (startDate != null) {
            dateLines.add(dateFormat.format(startDate));
            if (endDate != null) {
                // The separator goes before the end line and only when the range between the two
                // dates is non-empty.
                if (DateRanges.between(startDate, endDate).size() > 0) {
                    dateLines.add("···");
                }
                // Date.equals compares exact milliseconds, so two dates on the same day with
                // different times still produce an end line.
                if (!startDate.equals(endDate)) {
                    dateLines.add(dateFormat.format(endDate));
                }
            }

        }
        return dateLines;
    }
}
