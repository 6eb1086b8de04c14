/*
 * Binds the profile settings screen through a notifier owned by this instance. onCreate registers
 * the activity as a listener, restores the previous notifier, and sets activity_profile_settings.
 * That call fires onViewChanged. onViewChanged looks up the email, sync time, match status, logout
 * and progress views, points the match row at createPageItem and the favorites sync row at
 * prepare, and only then runs onViewsReady, so that method sees every field already assigned.
 */
package de.elmenex.messeapp.core.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the profile settings views and their click handlers after each setContentView call, then
 * runs onViewsReady().
 */
public final class ProfileSettingsActivity_ extends ProfileSettingsActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // While this notifier is current, the listener registered in createNavigationDrawer is
        // tied to this activity alone.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        createNavigationDrawer(bundle);
        super.onCreate(bundle);
        // Restoring the earlier notifier keeps later registrations elsewhere from reaching this
        // activity.
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        setContentView(R.layout.activity_profile_settings);
    }

    private void createNavigationDrawer(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Each content change reruns the binding below, so fields and listeners follow the newest
        // layout.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the current layout lacks that id. The fields are overwritten on
        // every content change, so a view missing from the new layout leaves its field null.
        this.emailSubheader = (TextView) hasViews.internalFindViewById(R.id.email_subheader);
        this.email = (TextView) hasViews.internalFindViewById(R.id.email);
        this.lastFavSyncTimeLabel = (TextView) hasViews.internalFindViewById(R.id.last_fav_sync_time_label);
        this.matchProfileStatus = (TextView) hasViews.internalFindViewById(R.id.match_profile_status);
        this.matchLayout = (LinearLayout) hasViews.internalFindViewById(R.id.match);
        this.favSyncLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.fav_sync);
        this.logoutButton = (Button) hasViews.internalFindViewById(R.id.logout_button);
        this.logoutProgress = (ProgressBar) hasViews.internalFindViewById(R.id.logout_progress);
        // Listeners are attached only to rows that exist; a layout without them leaves those
        // clicks unhandled instead of throwing.
        if (this.matchLayout != null) {
            // A tap on the match row calls createPageItem; the clicked view itself is not used.
            this.matchLayout.setOnClickListener(view -> createPageItem());
        }
        if (this.favSyncLayout != null) {
            // A tap on the favorites sync row calls prepare.
            this.favSyncLayout.setOnClickListener(view -> prepare());
        }
        // Comes after binding and listener setup, so onViewsReady can use every bound field.
        onViewsReady();
    }
}
