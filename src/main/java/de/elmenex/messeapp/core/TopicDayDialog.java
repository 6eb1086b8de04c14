package de.elmenex.messeapp.core;

import android.support.v7.app.AlertDialog;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.tools.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lets the user pick days of the fair from a multi-choice list.
 */
public class TopicDayDialog {

    public interface OnConfirmListener {
        void onConfirm(Set<ReminderEntry> selectedDays);
    }

    private final BaseActivity activity;
    private int titleRes;
    private final List<ReminderEntry> selected = new ArrayList<>();
    private boolean showAllDates;
    private OnConfirmListener onConfirm;

    public TopicDayDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public TopicDayDialog setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public TopicDayDialog addSelected(List<ReminderEntry> days) {
        selected.addAll(days);
        return this;
    }

    /**
     * Without this only today and the days after it are offered.
     */
    public TopicDayDialog setShowAllDates(boolean showAllDates) {
        this.showAllDates = showAllDates;
        return this;
    }

    public TopicDayDialog setOnConfirm(OnConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public void show() {
        Date today = DateUtils.getToday();
        List<ReminderEntry> days = new ArrayList<>();
        for (ReminderEntry day : RealmUtils.queryDatesSorted(activity.getUserRealm())) {
            if (showAllDates || !day.getDate().before(today)) {
                days.add(day);
            }
        }

        String[] labels = new String[days.size()];
        boolean[] checked = new boolean[days.size()];
        for (int i = 0; i < days.size(); i++) {
            labels[i] = DateUtils.formatDate(days.get(i).getDate(), false);
            checked[i] = selected.contains(days.get(i));
        }

        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Set<ReminderEntry> selectedDays = new LinkedHashSet<>();
                    for (int i = 0; i < days.size(); i++) {
                        if (checked[i]) {
                            selectedDays.add(days.get(i));
                        }
                    }
                    if (onConfirm != null) {
                        onConfirm.onConfirm(selectedDays);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
