/*
 * Lists the user's scheduled days for an entity as planner cells, each with its date, subtitle, a
 * date-aware marker and a badge counting other schedules that day. bind snapshots the per-day
 * counts and today's date before delegating to super.bind, because bindCell and bindBadges read
 * both fields. Tapping a cell opens a day-picker dialog whose confirmed choice is written back
 * through the FieldSetter in a user-Realm transaction. From construction until close, the section
 * listens on the default EventBus and rebinds on each Card event.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.TopicDayDialog;
import de.elmenex.messeapp.core.events.Card;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldSetter;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.TimeAwareDateTextView;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleDaysSection extends DetailListSection<ReminderEntry> {

    private FieldGetter<ScheduleSectionKey, Object> source;
    private FieldSetter<ScheduleSectionKey, Object> actions;
    private Map<Date, Long> scheduleCountPerDay;
    private Date today;

    public ScheduleDaysSection(final FieldGetter<ScheduleSectionKey, Object> source, final FieldSetter<ScheduleSectionKey, Object> actions) {
        super();

        this.source = source;
        this.actions = actions;

        // Registration starts in the constructor, so close must be called to unregister; until
        // then the bus keeps delivering events to this section.
        EventBus.getDefault().register(this);
    }

    @Override
    public void bind(final DetailPageItem.EntityType entityType) {
        this.scheduleCountPerDay = getFieldValue(source, ScheduleSectionKey.SCHEDULE_COUNT_PER_DAY);
        // Captured once per bind, so a day only changes color on the next bind.
        this.today = DateUtils.getToday();

        super.bind(entityType);
    }

    @Override
    protected int getCellLayout(final ReminderEntry day) {
        return R.layout.detail_section_topicday_cell;
    }

    @Override
    protected List<ReminderEntry> getItems() {
        // A missing value gives an empty list, so no cells.
        final List<ReminderEntry> items = getFieldValue(source, ScheduleSectionKey.SCHEDULED_DAYS, Collections.emptyList());
        return items;
    }

    @Override
    protected void bindCell(final View view, final ReminderEntry day) {
        final TextView titleView = (TextView) view.findViewById(R.id.detailcell_title);
        final TextView subtitleView = (TextView) view.findViewById(R.id.detailcell_subtitle);
        final TimeAwareDateTextView todayView = (TimeAwareDateTextView) view.findViewById(R.id.detailcell_today);
        final CheckBox checkboxView = (CheckBox) view.findViewById(R.id.detailcell_cb_scheduled);
        checkboxView.setVisibility(View.GONE);

        final List<ReminderEntry> selectedDays = getFieldValue(source, ScheduleSectionKey.SCHEDULED_DAYS, Collections.emptyList());
        // Whether this day is in the user's scheduled list; it decides whether the user's own
        // entry is subtracted in bindBadges.
        final boolean scheduled = selectedDays.contains(day);

        AppUtils.setTextOrHide(day.getSubtitle(), subtitleView);

        bindBadges(view, day, scheduled);

        // Days before today use the secondary text color; today and later days use the default
        // color.
        titleView.setTextColor(AppUtils.getResColor(day.getDate().compareTo(today) < 0 ? R.color.secondary_text_color : R.color.default_text_color));
        titleView.setText(DateUtils.formatDate(day.getDate(), false, true));
        todayView.setDate(day.getDate());
    }

    private void bindBadges(final View view, final ReminderEntry day, final boolean scheduled) {
        final int resColor = AppUtils.getResColor(R.color.secondary_text_color);
        final BadgesLayout badges = (BadgesLayout) view.findViewById(R.id.detailcell_badge_container);
        // Cleared first so that binding the same view again does not stack badges.
        badges.removeAllViews();

        final Long allCount = scheduleCountPerDay.get(day.getDate());
        if(allCount == null) return;

        // the user's own entry is not counted
        final Long userCount = allCount - (scheduled ? 1 : 0);
        // e.g. a count of 3 with the user scheduled gives 2 and the plural text for 2; a count of
        // 1 with the user scheduled gives 0 and no badge.
        if(userCount > 0) badges.addTextBadge(AppUtils.getResQuantityString(R.plurals.detail_block_planner_scheduled, userCount.intValue()), resColor, resColor, 0);
    }

    @Override
    protected void onCellClicked(final View view, final ReminderEntry item) {
        // The dialog opens with the current scheduled days selected and shows all dates; the write
        // runs inside executeTransaction because Realm objects may only be changed in a write
        // transaction.
        new TopicDayDialog(context).setTitleRes(R.string.dialog_planner_myschedule).addSelected(getFieldValue(source, ScheduleSectionKey.SCHEDULED_DAYS, Collections.emptyList())).setOnConfirm(selected -> context.getUserRealm().executeTransaction(v -> actions.setValue(ScheduleSectionKey.SCHEDULED_DAYS, selected))).setShowAllDates(true).show();
    }

    @Override
    protected PageItem getPageItem() {
        // null means there is no full list page; updateShowAll hides the show-all text to match.
        return null;
    }

    @Override
    protected void updateShowAll(final TextView showAllText, final int row, final int count) {
        showAllText.setVisibility(View.GONE);
    }

    @Override
    protected String titleFor(final DetailPageItem.EntityType type) {
        return AppUtils.getResString(R.string.detail_block_planner);
    }

    public enum ScheduleSectionKey {
        TOPIC_DAYS, SCHEDULED_DAYS, SCHEDULED_DAYS_ADD, SCHEDULED_DAYS_DEL, SCHEDULE_COUNT_PER_DAY
    }

    @Subscribe
    public void onScheduledStatusChangedEvent(final Card event) {
        // Rereads the counts and today's date, then binds the section again with the stored entity
        // type.
        bind(entityType);
    }

    @Override
    public void close() {
        EventBus.getDefault().unregister(this);
    }
}
