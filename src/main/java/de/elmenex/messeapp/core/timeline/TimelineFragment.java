/*
 * Shows one day's events as a scrollable grid: a row of time labels across the top, location rows
 * down the side, and event boxes in a central area. onCreate builds a TimelineLayout from the
 * fragment arguments. onResume reloads it and calls rebuildGrid, which lays out the headers,
 * subheaders and the full area size, then posts work that computes the visible window and places
 * events. Scroll listeners on the two central scroll views recompute the visible minute and slot
 * window, drop event views outside it and add those inside, so only entries near the viewport have
 * views. Scroll positions are saved in fields on pause, on click and on menu use, and are restored
 * on the next rebuild; -1 means none is saved.
 */
package de.elmenex.messeapp.core.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.FragmentMenuCallbacks;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.timeline.TimelineLayout.LocationColumn;
import de.elmenex.messeapp.core.timeline.TimelineLayout.TimelineEntry;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.AppContext;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TimelineFragment extends PageItemFragment implements View.OnClickListener {
    /**
     * Length of one time column or row in minutes; it sets both the spacing of the header labels
     * and pixelsPerMinute.
     */
    private int timeslotMinutes = 15;
    private int colWidthPortrait;
    private int colWidthLandscape;
    private int rowHeightPortrait;
    private int rowHeightLandscape;
    private int padding;

    private int topHeaderHeight;
    private int sideHeaderWidthPortrait;
    private int sideHeaderWidthLandscape;

    private final boolean enabled = true;

    /**
     * When true, time runs horizontally and locations are rows; the scroll listeners read this to
     * decide which axis maps to minutes and which to location slots.
     */
    private boolean transposed = true;
    /**
     * Set in rebuildGrid before any layout that converts minutes to pixels; it stays 0 until the
     * first rebuild.
     */
    private double pixelsPerMinute;
    /**
     * The visible window in minutes and in location slot indices, computed by the scroll listeners
     * and widened by the margins below when entries are queried and culled.
     */
    private int visibleStartMinute = 0;
    private int visibleEndMinute = 0;
    private int visibleStartSlot = 0;
    private int visibleEndSlot = 0;
    /**
     * Keeps entries up to 15 minutes and one slot beyond the viewport edges, so views exist
     * slightly before they scroll into sight.
     */
    private int visibleMarginMinutes = 60 / 4;
    private int visibleMarginSlots = 1;

    private View favoritesSubheader;
    private View otherSubheader;
    private View noLocationSubheader;
    private TimelineLayout timeline;
    private ScrollView sideScrollView;
    private HorizontalScrollView topScrollView;
    private ScrollView centerVerticalScrollView;
    private HorizontalScrollView centerHorizontalScrollView;
    private Button transposeButton;
    private LayoutInflater layoutInflater;
    private FragmentMenuCallbacks menuHandler;

    /**
     * Maps each event view on screen to its entry; it is the only record of which entries
     * currently have views, and is used both for click lookup and for culling.
     */
    private Map<View, TimelineEntry> eventViews = new HashMap<>();

    public TimelineFragment() {
    }

    private VerticalScrollListener verticalScrollListener = new VerticalScrollListener();
    private HorizontalScrollListener horizontalScrollListener = new HorizontalScrollListener();
    private TimelineEntry selectedEvent;
    /**
     * Counts the subheaders added by addSubheader since the last rebuild; the heights of the event
     * area and of the time marker each add this many subheader heights.
     */
    private int subheaderCount = 0;
    /**
     * -1 means no saved position; restoreScrollPosition applies only values above 0, and
     * addCurrentTimeMarker auto-centres only when X is -1.
     */
    private int savedScrollX = -1;
    private int savedScrollY = -1;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        // DATE is read as epoch millis; the id strings may be absent, in which case Bundle returns
        // null and that is passed to TimelineLayout as it is.
        Bundle args = getArguments();

        Date startDate = new Date(args.getLong("DATE"));
        String eventCategoryId = args.getString("EVENT_CAT_ID");
        String eventId = args.getString("EVENT_ID");
        String categoryId = args.getString("CAT_ID");

        // A SQLException is printed and not rethrown, so creation continues.
        try {
            timeline = new TimelineLayout(startDate, eventCategoryId, categoryId, eventId);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return TimelinePageItem.class;
    }

    @Override
    protected String getTitle2() {
        // The second title line is the timeline date formatted by DateUtils.
        return DateUtils.formatDate(timeline.getDate(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        layoutInflater = inflater;

        View view = inflater.inflate(R.layout.event_timeline_main, container, false);

        transposeButton = view.findViewById(R.id.transposeButton);
        sideScrollView = view.findViewById(R.id.sideScrollView);
        topScrollView = view.findViewById(R.id.topScrollView);
        centerVerticalScrollView = view.findViewById(R.id.centerScrollView_vertical);
        centerHorizontalScrollView = view.findViewById(R.id.centerScrollView_horizontal);

        // Dimensions are truncated to whole pixels; all grid maths below uses these values.
        colWidthLandscape = (int) getResources().getDimension(R.dimen.timeline_colWidth_land);
        colWidthPortrait = (int) getResources().getDimension(R.dimen.timeline_colWidth_port);
        rowHeightLandscape = (int) getResources().getDimension(R.dimen.timeline_rowHeight_land);
        rowHeightPortrait = (int) getResources().getDimension(R.dimen.timeline_rowHeight_port);
        padding = (int) getResources().getDimension(R.dimen.timeline_padding);

        topHeaderHeight = (int) getResources().getDimension(R.dimen.timeline_topHeaderHeight);
        sideHeaderWidthLandscape = (int) getResources().getDimension(R.dimen.timeline_sideHeaderWidth_land);
        sideHeaderWidthPortrait = (int) getResources().getDimension(R.dimen.timeline_sideHeaderWidth_port);


        // The scroll listeners are attached to the central views because those drive the visible
        // window; onDestroyView removes them again.
        transposeButton.setOnClickListener(this);

        centerVerticalScrollView.getViewTreeObserver().addOnScrollChangedListener(verticalScrollListener);
        centerHorizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(horizontalScrollListener);

        syncScrollViews(view);

        return view;
    }

    /**
     * synchronise the scroll positions of the header and center scroll views
     */
    private void syncScrollViews(View view) {
        // Each of the four views in the layout must be a ScrollSource, or its cast fails.
        ScrollSynchronizer scrollSynchronizer = new ScrollSynchronizer();
        scrollSynchronizer.register((ScrollSource) view.findViewById(R.id.topScrollView));
        scrollSynchronizer.register((ScrollSource) view.findViewById(R.id.centerScrollView_vertical));
        scrollSynchronizer.register((ScrollSource) view.findViewById(R.id.centerScrollView_horizontal));
        scrollSynchronizer.register((ScrollSource) view.findViewById(R.id.sideScrollView));
    }

    /**
     * build timeline grid and row headers
     * @param view View with gridlayout defined in /res/layout/event_timeline_main.xml
     */
    private void rebuildGrid(View view) {
        // Clearing all three containers and detaching every entry's view lets rebuildGrid be
        // called repeatedly, from onResume and on transpose.
        RelativeLayout topHeaderContainer = view.findViewById(R.id.topHeaderContainer);
        RelativeLayout sideHeaderContainer = view.findViewById(R.id.sideHeaderContainer);
        RelativeLayout eventArea = view.findViewById(R.id.eventArea);

        topHeaderContainer.removeAllViews();
        sideHeaderContainer.removeAllViews();
        eventArea.removeAllViews();

        // Entries hold a reference to their view; it is cleared before the map is emptied, so no
        // entry keeps pointing at a removed view.
        for (TimelineEntry entry : eventViews.values()) {
            entry.setView(null);
        }
        eventViews.clear();
        subheaderCount = 0;

        // pixels per minute, depending on the orientation of the timeline
        pixelsPerMinute = ((transposed ? colWidthLandscape : rowHeightPortrait) + padding) / (double) timeslotMinutes;

        // small divider title between categories of room rows
        int subheaderHeight = (int) getResources().getDimension(R.dimen.timeline_subheaderHeight);

        if (timeline.hasFavorites()) {
            favoritesSubheader = addSubheader(sideHeaderContainer, eventArea, 0, R.string.timeline_favorites);
            // The "other" subheader sits below the favourite rows and the favourites subheader:
            // for 3 favourite columns, row height 100 and padding 5, yOffset is 315 plus one
            // subheader height.
            int yOffset = timeline.countFavoriteColumns() * (rowHeightLandscape + padding) + subheaderHeight;
            otherSubheader = addSubheader(sideHeaderContainer, eventArea, yOffset, R.string.timeline_other);
        }
        if (timeline.hasUnlocatedEvents()) {
            // Placed above the last row, which this offset treats as the unlocated one; two
            // subheader heights are added when the favourites and other subheaders sit above it.
            int yOffset = (timeline.getColumnCount() - 1) * (rowHeightLandscape + padding) + (timeline.hasFavorites() ? 2 : 0) * subheaderHeight;
            noLocationSubheader = addSubheader(sideHeaderContainer, eventArea, yOffset, R.string.timeline_nolocation);
        }

        // small filler view in top left corner
        TextView textView = (TextView) layoutInflater.inflate(R.layout.event_timeline_timeslot, null);
        // An empty cell above the side header column, so the first time label lines up with the
        // event area.
        textView.setText("");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sideHeaderWidthLandscape - padding, topHeaderHeight);
        topHeaderContainer.addView(textView, params);

        // Add time slots side by side across the top header
        int x = (int) getResources().getDimension(R.dimen.timeline_sideHeaderWidth_land);
        int i = 0;
        // One label per timeslot from the start minute up to, but not including, the end minute:
        // start 480, end 540 and 15-minute slots give 08:00, 08:15, 08:30 and 08:45.
        for (int minute = timeline.getStartMinute(); minute < timeline.getEndMinute(); minute += timeslotMinutes) {
            textView = (TextView) layoutInflater.inflate(R.layout.event_timeline_timeslot, null);
            textView.setText(formatMinutes(minute));
            params = new RelativeLayout.LayoutParams(colWidthLandscape, topHeaderHeight);
            // Labels start after the side header width, then step by one column plus padding.
            params.leftMargin = x + i * (colWidthLandscape + padding);
            params.topMargin = 0;
            topHeaderContainer.addView(textView, params);
            i++;
        }

        // add room descriptions (left side)
        int y = 0;
        for (LocationColumn col : timeline.getColumns()) {
            View roomView = layoutInflater.inflate(R.layout.event_timeline_roomslot, null);
            TextView eventItemTV = roomView.findViewById(R.id.eventItemTV);
            ((TextView) eventItemTV.findViewById(R.id.eventItemTV)).setText(col.getLocationDescription());
            // Columns with favourites sit below one subheader, other columns below two when
            // favourites exist, and unlocated columns below one more; populateEvents applies the
            // same rule so event boxes line up with these labels.
            int yOffset = 0;
            if (col.hasFavorites()) {
                yOffset = subheaderHeight * 1;
            } else if (timeline.hasFavorites()) {
                yOffset = subheaderHeight * 2;
            }
            if (col.isUnlocated()) {
                yOffset += subheaderHeight;
            }
            params = new RelativeLayout.LayoutParams(sideHeaderWidthLandscape, rowHeightLandscape + padding);
            params.leftMargin = 0;
            params.topMargin = yOffset + y * (rowHeightLandscape + padding);
            sideHeaderContainer.addView(roomView, params);
            y++;
        }

        // invisible dot in the bottom right corner, stretches the event area to its full size
        int cx = (int) (timeline.getDuration() * pixelsPerMinute);
        // The height sums all rows and every subheader added; for example, 10 columns at 105 px
        // plus 3 subheaders of 30 px give cy 1140.
        int cy = timeline.getColumnCount() * (rowHeightLandscape + padding) + subheaderHeight * subheaderCount;
        params = new RelativeLayout.LayoutParams(50, 50);
        // The 50 px dot is shifted back by its own size so that its far edge lands exactly at cx,
        // cy.
        params.leftMargin = cx - 50;
        params.topMargin = cy - 50;
        LinearLayout dot = (LinearLayout) layoutInflater.inflate(R.layout.event_timeline_event_item, null);
        dot.setVisibility(View.INVISIBLE);
        eventArea.addView(dot, params);

        // restore scroll position
        restoreScrollPosition(view);
        // Posted so it runs after layout, when the scroll views report their real sizes; the
        // listeners compute the visible window first, and then events are placed for it.
        view.post(() -> {
            verticalScrollListener.onScrollChanged();
            horizontalScrollListener.onScrollChanged();
            populateEvents(view);
        });

        // add vertical bar marking the current time
        addCurrentTimeMarker(view, eventArea);
    }

    /**
     * Adds a label in the side header and an empty bar at the same y across the full event area
     * width, and returns the bar, which addCurrentTimeMarker later raises above the marker; the
     * height, subheaderHeight minus padding, leaves a gap.
     */
    private View addSubheader(RelativeLayout sideHeaderContainer, RelativeLayout eventArea, int y, int id) {
        int subheaderHeight = (int) getResources().getDimension(R.dimen.timeline_subheaderHeight);
        TextView textView = (TextView) layoutInflater.inflate(R.layout.event_timeline_subheader, null);
        textView.setText(getResources().getText(id));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sideHeaderWidthLandscape, subheaderHeight - padding);
        params.topMargin = y;
        sideHeaderContainer.addView(textView, params);

        // Both view and textView refer to the new event-area bar.
        View view = textView = (TextView) layoutInflater.inflate(R.layout.event_timeline_subheader, null);
        textView.setText("");
        int w = (int) (timeline.getDuration() * pixelsPerMinute);
        params = new RelativeLayout.LayoutParams(w, subheaderHeight - padding);
        params.topMargin = y;
        eventArea.addView(view, params);
        subheaderCount++;
        return view;
    }

    private void restoreScrollPosition(View view) {
        // Values of 0 and -1 are both skipped; only a positive X or Y is re-applied.
        if (savedScrollX > 0 || savedScrollY > 0) {
            // Copied to final locals because onResume resets the fields to -1 right after
            // rebuildGrid returns, before the posted runnable runs.
            final int sx = savedScrollX;
            final int sy = savedScrollY;
            view.post(() -> {
                if (sx > 0) {
                    centerHorizontalScrollView.setScrollX(sx);
                }
                if (sy > 0) {
                    centerVerticalScrollView.setScrollY(sy);
                }
            });
        }
    }

    /**
     * Draws the current-time bar only when today's day-of-year matches the timeline date and the
     * current minute lies strictly between the start and end minutes.
     */
    private void addCurrentTimeMarker(View view, RelativeLayout dom) {
        Calendar cal = Calendar.getInstance();
        Calendar calTimeline = Calendar.getInstance();
        calTimeline.setTime(timeline.getDate());
        int minNow = cal.get(Calendar.MINUTE) + cal.get(Calendar.HOUR_OF_DAY) * 60;
        if (cal.get(Calendar.DAY_OF_YEAR) == calTimeline.get(Calendar.DAY_OF_YEAR) && minNow > timeline.getStartMinute() && minNow < timeline.getEndMinute()) {
            int subheaderHeight = (int) getResources().getDimension(R.dimen.timeline_subheaderHeight);
            // Captured before onResume resets savedScrollX; -1 here means no saved position, so
            // the view is centred on the marker.
            int sx = savedScrollX;
            view.post(() -> {
                int minutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
                int tw = (int) getResources().getDimension(R.dimen.timeline_timelineWidth);
                int th = timeline.getColumnCount() * (padding + rowHeightLandscape) + subheaderHeight * subheaderCount;
                // The bar spans the full content height, or the viewport height when the content
                // is shorter.
                th = Math.max(th, centerVerticalScrollView.getHeight());
                // Centres the bar on the current minute: at 600 now, start 480, 7 px per minute
                // and bar width 4, x is 840 - 2 = 838.
                int x = (int) ((minutes - timeline.getStartMinute()) * pixelsPerMinute) - tw / 2;
                if (sx == -1) {
                    // Both the central view and the top header scroll so the marker lands
                    // mid-viewport.
                    int scrollX = x - (centerHorizontalScrollView.getWidth() / 2);
                    centerHorizontalScrollView.smoothScrollTo(scrollX, 0);
                    topScrollView.smoothScrollTo(scrollX, 0);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tw, th);
                params.leftMargin = x;
                params.topMargin = 0;
                RelativeLayout marker = (RelativeLayout) layoutInflater.inflate(R.layout.event_timeline_timeline, null);
                dom.addView(marker, params);
                // Subheaders are raised because the marker, added after them, would otherwise draw
                // over them.
                if (favoritesSubheader != null) {
                    favoritesSubheader.bringToFront();
                }
                if (otherSubheader != null) {
                    otherSubheader.bringToFront();
                }
                if (noLocationSubheader != null) {
                    noLocationSubheader.bringToFront();
                }
            });
        }
    }

    /**
     * For example, 545 gives "09:05"; hours are not wrapped at 24.
     */
    private String formatMinutes(int minutes) {
        int hours = minutes / 60;
        minutes = minutes % 60;
        return (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "") + minutes;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a pending selection the data is reloaded; after a return from a clicked event,
        // that entry's favourite state is toggled instead.
        if (selectedEvent == null) {
            timeline.reload();
        } else {
            timeline.toggleFavorite(selectedEvent.getEventId());
            selectedEvent = null;
        }
        rebuildGrid(getView());
        // Cleared only after rebuildGrid, so restoreScrollPosition and addCurrentTimeMarker have
        // already captured the saved values.
        savedScrollX = savedScrollY = -1;
    }

    @Override
    public void onClick(View view) {
        if (view == transposeButton) {
            transposed = !transposed;
            rebuildGrid(getView());
        } else {
            // Any view other than the transpose button is an event item, looked up in eventViews.
            selectedEvent = eventViews.get(view);
            // Saved so the grid returns to the same place after the details page is popped.
            savedScrollX = centerHorizontalScrollView.getScrollX();
            savedScrollY = centerVerticalScrollView.getScrollY();
            AppContext.getAppComponent().getPageItemManager().getEventDateDetailsPage().setEventDateId(selectedEvent.getEventId()).build().showOnBackStack();
            // The view is dropped now; onResume rebuilds all the views anyway.
            removeEventView(view);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read back by the next rebuild in onResume.
        savedScrollX = centerHorizontalScrollView.getScrollX();
        savedScrollY = centerVerticalScrollView.getScrollY();
    }

    @Override
    public void onDestroyView() {
        centerVerticalScrollView.getViewTreeObserver().removeOnScrollChangedListener(verticalScrollListener);
        centerHorizontalScrollView.getViewTreeObserver().removeOnScrollChangedListener(horizontalScrollListener);
        super.onDestroyView();
    }

    /**
     * Culls event views: an entry is removed if it ends before or starts after the widened minute
     * window, or if its location is not among the columns in the widened slot range.
     */
    private void createPageItem() {
        // Views are collected first and removed after the loop, because removeEventView changes
        // eventViews and the map must not change while it is iterated.
        Set<View> remove = new HashSet<>();
        Set<String> cols = timeline.getColumnNames(visibleStartSlot - visibleMarginSlots, visibleEndSlot + visibleMarginSlots);
        for (Map.Entry<View, TimelineEntry> entry : eventViews.entrySet()) {
            View view = entry.getKey();
            TimelineEntry event = entry.getValue();
            if (event.getEndMinute() < visibleStartMinute - visibleMarginMinutes || event.getStartMinute() > visibleEndMinute + visibleMarginMinutes || !cols.contains(event.getLocationName())) {
                // event is not visible; it must be removed from view hierarchy
                remove.add(view);
            }
        }
        for (View v : remove) {
            removeEventView(v);
        }
    }

    /**
     * Detaches the entry, removes the view from its parent and drops the mapping; the view must
     * still have a parent.
     */
    private void removeEventView(View view) {
        TimelineEntry tle = eventViews.get(view);
        if (tle != null) {
            tle.setView(null);
        }
        ViewManager parent = (ViewManager) view.getParent();
        parent.removeView(view);
        eventViews.remove(view);
    }

    private void populateEvents(View view) {

        // Results are keyed by row index; both windows are widened by their margins on each side.
        Map<Integer, List<TimelineEntry>> entries = timeline.getVisibleEntries(visibleStartSlot - visibleMarginSlots, visibleEndSlot + visibleMarginSlots, visibleStartMinute - visibleMarginMinutes, visibleEndMinute + visibleMarginMinutes);
        RelativeLayout dom = view.findViewById(R.id.eventArea);
        int subheaderHeight = (int) getResources().getDimension(R.dimen.timeline_subheaderHeight);
        for (Map.Entry<Integer, List<TimelineEntry>> entry : entries.entrySet()) {
            int y = entry.getKey();
            for (TimelineEntry tle : entry.getValue()) {
                int yOffset = 0;
                if (timeline.hasFavorites()) {
                    // Rows before the favourite column count sit under one subheader and later
                    // rows under two, matching the side labels.
                    yOffset = (y < timeline.countFavoriteColumns() ? 1 : 2) * subheaderHeight;
                }
                if (tle.isUnlocated()) {
                    yOffset += subheaderHeight;
                }
                addEventItem(dom, tle, y, yOffset);
            }
        }
    }

    private void addEventItem(RelativeLayout dom, TimelineEntry tle, int row, int yOffset) {

        LinearLayout fl = (LinearLayout) layoutInflater.inflate(R.layout.event_timeline_event_item, null);

        View fav = fl.findViewById(R.id.event_favoriteLine);
        TextView tvTitle = fl.findViewById(R.id.event_title);
        TextView tvSubtitle = fl.findViewById(R.id.event_subtitle);
        ImageView imFavorite = fl.findViewById(R.id.favoriteIcon);

        tvTitle.setText(tle.getTitle());

        if (tle.getSubtitle() != null && !tle.getSubtitle().isEmpty()) {
            tvSubtitle.setText(tle.getSubtitle());
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
        if (tle.isFavorite()) {
            imFavorite.setVisibility(View.VISIBLE);
            // The favourite line is coloured only for favourites; otherwise the layout's own
            // background stays.
            fav.setBackgroundColor(getResources().getColor(R.color.timeline_eventItemFavorite_bg));
        } else {
            imFavorite.setVisibility(View.GONE);
        }

        // For 7 px per minute, an entry at 510 lasting 45 minutes on a timeline starting at 480,
        // row 2, padding 5, row height 100 and no offset: x 210, w 315, y 210.
        int w = (int) (tle.getDurationMinutes() * pixelsPerMinute);
        int h = rowHeightLandscape;
        int x = (int) ((tle.getStartMinute() - timeline.getStartMinute()) * pixelsPerMinute);
        int y = row * (padding + rowHeightLandscape) + yOffset;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        // Clicks come back to onClick, which finds the entry through eventViews.
        fl.setOnClickListener(this);

        eventViews.put(fl, tle);
        tle.setView(fl);

        // Index 0 puts event views beneath the subheader bars and the time marker, so those draw
        // on top.
        dom.addView(fl, 0, params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (menuHandler != null) {
            // Scroll is saved before delegating, so the grid can return to the same position after
            // a page opened from the menu.
            savedScrollX = centerHorizontalScrollView.getScrollX();
            savedScrollY = centerVerticalScrollView.getScrollY();
            if (menuHandler.onOptionsItemSelected(item)) {
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private class HorizontalScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        @Override
        public void onScrollChanged() {
            // When transposed, x maps to minutes through the column width: left 210, column 100,
            // padding 5 and slot 15 give 15*210/105 = 30 minutes after the start, with integer
            // truncation; otherwise x indexes location slots by portrait width.
            int left = centerHorizontalScrollView.getScrollX();
            int right = centerHorizontalScrollView.getScrollX() + centerHorizontalScrollView.getWidth();
            if (transposed) {
                visibleStartMinute = timeslotMinutes * left / (colWidthLandscape + padding) + timeline.getStartMinute();
                visibleEndMinute = timeslotMinutes * right / (colWidthLandscape + padding) + timeline.getStartMinute();
            } else {
                visibleStartSlot = left / (colWidthPortrait + padding);
                visibleEndSlot = right / (colWidthPortrait + padding);
            }
            // Removes views outside the new window first, then adds the entries inside it.
            createPageItem();
            if (getView() != null) {
                populateEvents(getView());
            }
        }
    }

    private class VerticalScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        @Override
        public void onScrollChanged() {
            // Mirrors the horizontal listener: y gives location slots when transposed, and minutes
            // through the portrait row height otherwise.
            int top = centerVerticalScrollView.getScrollY();
            int bottom = centerVerticalScrollView.getScrollY() + centerVerticalScrollView.getHeight();
            if (transposed) {
                visibleStartSlot = top / (rowHeightLandscape + padding);
                visibleEndSlot = bottom / (rowHeightLandscape + padding);
            } else {
                visibleStartMinute = timeslotMinutes * top / (rowHeightPortrait + padding) + timeline.getStartMinute();
                visibleEndMinute = timeslotMinutes * bottom / (rowHeightPortrait + padding) + timeline.getStartMinute();
            }
            createPageItem();
            if (getView() != null) {
                populateEvents(getView());
            }
        }
    }
}
