/*
 * Settings page with an analytics checkbox and one notification checkbox per configured widget.
 * Each notification checkbox shows the widget key and takes its state from the preference
 * "IS_NOTIFICATIONS_SEGMENT_ALLOWED_<key>". Changing it writes that preference and calls
 * RegistrationStarter.start. The analytics checkbox is toggled through onClick. That stores
 * "IS_ANALYTICS_ALLOWED" and updates the checkbox.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.Widget;
import de.elmenex.messeapp.core.gcm.RegistrationStarter;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.misc.OptionsPageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OptionsFragment extends PageItemFragment implements View.OnClickListener {

    /**
     * Collects each notification checkbox created in onCreateView.
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

		View optionsView = inflater.inflate(R.layout.options_fragment, container, false);

        // Binds the analytics checkbox to onClick, which flips the analytics setting.
        bindClickListener(optionsView, R.id.btn_analytics);


        LinearLayout notificationContainer = (LinearLayout) optionsView.findViewById(R.id.option_notificationSegments);
        // The widget key is the label and the preference key suffix.
        for (final Widget widget : AppConfig.getInstance().widgets) {
            CheckBox checkBox = createNotificationCheckBox(widget, inflater, notificationContainer);
            // onClick reacts only to the analytics id, so clicks here do nothing there; the state
            // change is handled by the checked-change listener.
            checkBox.setOnClickListener(this);
            notificationContainer.addView(checkBox);
            checkBoxes.add(checkBox);
        }

        // Sets the analytics checkbox from the current AppConfig value.
        setAnalyticsChecked(optionsView, AppConfig.isAnalyticsAllowed());

        return optionsView;
	}

    private CheckBox createNotificationCheckBox(final Widget widget, LayoutInflater inflater, ViewGroup notificationContainer) {
        CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.notification_checkbox, notificationContainer, false);

        checkBox.setText(widget.getKey());
        // Key "news" reads "IS_NOTIFICATIONS_SEGMENT_ALLOWED_news". The default is false.
        checkBox.setChecked(AppUtils.getPreferences().getBoolean("IS_NOTIFICATIONS_SEGMENT_ALLOWED_" + widget.getKey(), false));
        // Added after setChecked, so loading the saved state does not write the preference or
        // start registration again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setNotificationSegmentAllowed(widget.getKey(), isChecked);
            }
        });

        return checkBox;
    }

    private void setNotificationSegmentAllowed(String channelName, boolean isAllowed) {
        // apply stores the change without waiting for the write to finish.
        SharedPreferences.Editor spe = AppUtils.getPreferences().edit();
        spe.putBoolean("IS_NOTIFICATIONS_SEGMENT_ALLOWED_" + channelName, isAllowed);
        spe.apply();

        // Called on every checkbox change, whichever widget changed.
        RegistrationStarter.start(AppContext.getAppComponent().getContext());
    }

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_analytics) {
            toggleAnalytics();
		}
	}

	/**
	 * Returns the view, or null when the layout has no view with that id.
	 */
	private View bindClickListener(View v, int id) {
		View button = v.findViewById(id);
		if (button != null) button.setOnClickListener(this);

		return button;
	}



	@Override
	protected Class<? extends PageItem> getPageItemClass() {
		return OptionsPageItem.class;
	}

	@Override
	protected int getTitleResId() {
		return R.string.btn_options;
	}

    private void toggleAnalytics() {
        // The new value is the inverse of AppConfig's current value, not of the checkbox state;
        // e.g. true gives false, which unchecks the box and stores false.
        boolean newAnalyticsValue = ! AppConfig.isAnalyticsAllowed();
        // getView is the options layout returned by onCreateView.
        setAnalyticsChecked(getView(), newAnalyticsValue);
        setAnalyticsAllowed(newAnalyticsValue);
    }

    private void setAnalyticsAllowed(boolean isAllowed) {
        SharedPreferences.Editor spe = AppUtils.getPreferences().edit();
        spe.putBoolean("IS_ANALYTICS_ALLOWED", isAllowed);
        spe.apply();
    }

    private void setAnalyticsChecked(View optionsView, boolean value) {
        CheckBox checkBoxView = (CheckBox) optionsView.findViewById(R.id.btn_analytics);
        checkBoxView.setChecked(value);
    }
}
