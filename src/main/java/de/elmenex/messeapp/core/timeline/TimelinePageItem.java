/*
 * Page item that shows one day's timeline for a set of event filters. The filter map set through
 * setEventGroups drives the fragment, tracking and menu methods: createFragment turns its first
 * valid day and the first ID of one group into fragment arguments, getTrackingName builds the
 * analytics page name, and the switch-view menu action opens the event date list page with the
 * same filters. The action mode and menu callbacks hand their work to ActionModeHelper.
 */
package de.elmenex.messeapp.core.timeline;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.view.ActionMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.ActionModeHelper;
import de.elmenex.messeapp.core.fragments.FragmentMenuCallbacks;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateFilter;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDatesListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.Optional;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TimelinePageItem extends PageItem implements FragmentMenuCallbacks {

    private PageItemManager dataSource;
    /**
     * Maps each filter to its raw string values; it must be set before createFragment or
     * getTrackingName runs, because both read it without a null check.
     */
    private Map<EventDateFilter, String[]> eventGroups;

    @Inject
    TimelinePageItem(PageItemManager dataSource) {
        this.dataSource = dataSource;
    }

    void setEventGroups(Map<EventDateFilter, String[]> eventGroups) {
        this.eventGroups = eventGroups;
    }

    @Override
    protected Fragment createFragment() {
        // Only the first parsed day is used, and getDays().get(0) throws when no day parses. Just
        // one group is passed on, chosen in the order event category, event, category, and only
        // its first ID.
        Bundle args = new Bundle();
        args.putLong("DATE", getDays().get(0).getTime());
        if (eventGroups.containsKey(EventDateFilter.EVENT_CATEGORY_IDS)) {
            args.putString("EVENT_CAT_ID", eventGroups.get(EventDateFilter.EVENT_CATEGORY_IDS)[0]);
        }
        else if (eventGroups.containsKey(EventDateFilter.EVENT_IDS)) {
            args.putString("EVENT_ID", eventGroups.get(EventDateFilter.EVENT_IDS)[0]);
        }
        else if (eventGroups.containsKey(EventDateFilter.CATEGORY_IDS)) {
            args.putString("CAT_ID", eventGroups.get(EventDateFilter.CATEGORY_IDS)[0]);
        }

        TimelineFragment fragment = new TimelineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses each DAYS string with the app date format; strings that fail to parse are logged and
     * dropped, and the rest keep their order. Observable.fromArray emits synchronously, so
     * blockingGet returns the full list once the chain has run, and the raw cast turns the list of
     * objects into a list of dates.
     */
    private List<Date> getDays() {
        return (List) Observable.fromArray(eventGroups.get(EventDateFilter.DAYS))
                .map((Function<String, Optional>) dateFromString -> {
                    try {
                        return Optional.of(AppUtils.getDateFormat().parse(dateFromString));
                    }
                    catch (ParseException e) {
                        Log.e("Timeline", "invalid date '" + dateFromString + "'. ignoring...");
                        return Optional.empty();
                    }
                    })
                .filter((Predicate<Optional>) Optional::isPresent)
                .map((Function<Optional, Object>) Optional::get)
                .toList()
                .blockingGet();
    }

    @Override
    protected String getTrackingName() {
        // Without CATEGORY_IDS the name is the day-list page name with the first raw day string
        // appended; with them, the category template gets the first category ID and the first day.
        if (!eventGroups.containsKey(EventDateFilter.CATEGORY_IDS)) {
            return AnalyticsTracker.TrackedPage.EVENTDATE_LIST_DAY.toString() + eventGroups.get(EventDateFilter.DAYS)[0];
        }

        return StringUtils2.format(
                AnalyticsTracker.TrackedPage.EVENTDATE_LIST_CATEGORY_DAY_TEMPLATE.toString(),
                new Object[]{eventGroups.get(EventDateFilter.CATEGORY_IDS)[0], eventGroups.get(EventDateFilter.DAYS)[0]}
        );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the menu that holds the switch-view action handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.event_switcher_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Opens the event date list for the same filters on the back stack and consumes the click;
        // any other item returns false and is left to other handlers.
        if (menuItem.getItemId() == R.id.action_switch_event_view) {
            ((EventDatesListPageItemBuilder)dataSource.getEventDatePage().setFilters(eventGroups))
                    .build().showOnBackStack();
            return true;
        }

        return false;
    }

    /**
     * Each callback from here down only forwards to an ActionModeHelper method, passing this page
     * item first and its own arguments after it.
     */
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        ActionModeHelper.onActionModeStart(this, actionMode);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        ActionModeHelper.onCreateMenu(this, menu);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return ActionModeHelper.onPrepareActionMode(this, actionMode, menu);
    }

    @Override
    public boolean onCreateActionModeWithInflater(ActionMode actionMode, Menu menu, MenuInflater menuInflater) {
        return ActionModeHelper.onCreateActionMode(this, actionMode, menu, menuInflater);
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return ActionModeHelper.onActionItemClicked(this, actionMode, menuItem);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        ActionModeHelper.onPrepareMenu(this, menu);
    }

    @Override
    public void onFragmentHidden() {
        ActionModeHelper.onFragmentStart(this);
    }
}
