/*
 * Builds a settings screen from LinkType.getSettings() in two sections. The first holds switch
 * rows for Boolean-typed settings, which write on every toggle. The second holds value rows for
 * all other types, which open an edit dialog: a radio list for enums and a text field otherwise.
 * Dialog input goes through saveSettingValue, which parses the text by the setting's type before
 * delivering it, and the row's text changes only when that succeeds. onCreateView must assign
 * rootView before buildSettingsList runs, because both sections are appended to its content
 * container.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import de.elmenex.data.api.CachedItem;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.LinkType;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.misc.AppSettingsPageItem;
import de.elmenex.messeapp.core.tools.ViewUtils;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment
public class AppSettingsFragment extends PageItemFragment {

    /**
     * Set in onCreateView; buildSettingsList looks up the content container through it.
     */
    private View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Called for the base class's member injection and page-item posting; the view it returns
        // is discarded in favour of this fragment's own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_app_settings,
                container,
                false);
        buildSettingsList();
        return rootView;
    }

    private void buildSettingsList() {
        LinearLayout container = (LinearLayout) rootView.findViewById(
                R.id.content);
        // The switch section is appended first, so it always sits above the complex section.
        addSwitchSettings(container);
        addComplexSettings(container);
    }

    private void addSwitchSettings(LinearLayout container) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        TextView header = (TextView) inflater.inflate(R.layout.list_subheader, null);
        header.setText("Switches");
        container.addView(header);

        LinearLayout tile = null;
        // The cast through a raw List gives the filtered Observable result a CachedItem element
        // type. The filter keeps only settings whose type is exactly Boolean.class, and
        // blockingGet collects them synchronously on the calling thread.
        for (CachedItem setting : (List<CachedItem>) (List) Observable.fromIterable(LinkType.getSettings())
                .filter((Predicate<CachedItem>) s -> s.getType() == Boolean.class)
                .toList()
                .blockingGet()) {
            tile = (LinearLayout) inflater.inflate(R.layout.item_settings_switch, null);
            TextView nameView = (TextView) tile.findViewById(R.id.settings_name);
            Switch switchView = (Switch) tile.findViewById(R.id.settings_switch);

            nameView.setText(setting.getName());
            // Requires load() to return a non-null Boolean here, since the cast value is unboxed.
            switchView.setChecked((Boolean) setting.load());
            // A Switch toggles before its click listener runs, so isChecked() is already the new
            // state that gets delivered.
            switchView.setOnClickListener(v -> setting.deliver(switchView.isChecked()));

            container.addView(tile);
        }

        // Only the last row loses its divider, so the section does not end with a separator; if no
        // setting matched, tile stays null and nothing is removed.
        if (tile != null) {
            tile.removeView(tile.findViewById(R.id.divider));
        }
    }

    private void addComplexSettings(LinearLayout container) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        TextView header = (TextView) inflater.inflate(R.layout.list_subheader, null);
        header.setText("Complex");
        container.addView(header);

        LinearLayout tile = null;
        // The complement of the switch filter: every setting whose type is not Boolean.class.
        for (CachedItem setting : (List<CachedItem>) (List) Observable.fromIterable(LinkType.getSettings())
                .filter((Predicate<CachedItem>) s -> s.getType() != Boolean.class)
                .toList()
                .blockingGet()) {
            tile = (LinearLayout) inflater.inflate(R.layout.item_settings_valued, null);
            TextView nameView = (TextView) tile.findViewById(R.id.settings_name);
            TextView valueView = (TextView) tile.findViewById(R.id.settings_value);

            nameView.setText(setting.getName());
            valueView.setText(setting.load().toString());

            // The listener sits on the whole tile, and valueView is passed along so the dialog can
            // update the shown value after a successful save.
            tile.findViewById(R.id.settings_tile).setOnClickListener(v -> editSetting(
                    setting,
                    valueView));

            container.addView(tile);
        }

        if (tile != null) {
            tile.removeView(tile.findViewById(R.id.divider));
        }
    }

    private void editSetting(final CachedItem setting, TextView valueView) {
        // isAssignableFrom is true for any enum class, so every enum-typed setting gets the radio
        // dialog.
        if (Enum.class.isAssignableFrom(setting.getType())) {
            showEnumDialog(setting, valueView);
            return;
        }

        View customView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_settings,
                null);
        final TextView settingsValue = (TextView) customView.findViewById(
                R.id.settings_value);
        // The save button updates the row only when parsing succeeds; cancel just dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(setting.getName())
                .setView(customView)
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    CharSequence text = settingsValue.getText();
                    if (saveSettingValue(setting, text.toString()))
                        valueView.setText(text);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                })
                .show();
        // The field starts empty with the current value as a hint, so saving untouched text
        // delivers "" for a String setting, while an Integer setting fails parseInt and shows the
        // toast.
        settingsValue.setHint(setting.load().toString());
    }

    private void showEnumDialog(CachedItem setting, TextView valueView) {
        LinearLayout holder = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.dialog_with_radiogroup,
                null);
        RadioGroup radioGroup = (RadioGroup) holder.findViewById(
                R.id.radio_group);
        // The group is filled from setting.getValues(), with the loaded value passed as the
        // current one.
        ViewUtils.populateRadioGroup(radioGroup, setting.getValues(), setting.load());
        new AlertDialog.Builder(activity)
                .setTitle(setting.getName())
                .setView(holder)
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(
                            radioGroup.getCheckedRadioButtonId());
                    // The button's label is parsed with Enum.valueOf, so labels must equal the
                    // enum constant names exactly.
                    CharSequence value = radioButton.getText();
                    if (saveSettingValue(setting, value.toString()))
                        valueView.setText(radioButton.getText());
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                })
                .show();
    }

    /**
     * String is delivered as typed, Integer through parseInt ("42" gives 42, "4x" throws), and
     * enums through the exact constant name. Any other type delivers nothing and still returns
     * true. Exceptions thrown by deliver are caught as well.
     */
    private boolean saveSettingValue(CachedItem setting, String s) {
        Class type = setting.getType();
        try {
            if (type == String.class) {
                setting.deliver(s);
            } else if (type == Integer.class) {
                setting.deliver(Integer.parseInt(s));
            } else if (Enum.class.isAssignableFrom(type)) {
                setting.deliver(Enum.valueOf(type, s));
            }
            return true;
        } catch (Exception e) {
            // The toast shows the raw rejected text, and returning false keeps the row showing its
            // old value.
            Toast.makeText(activity, "illegal value: " + s, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return AppSettingsPageItem.class;
    }

    @Override
    protected String getTitle2() {
        // A non-null getTitle2 takes precedence over getTitleResId in the base class's action-bar
        // title update.
        return "Settings";
    }

}
