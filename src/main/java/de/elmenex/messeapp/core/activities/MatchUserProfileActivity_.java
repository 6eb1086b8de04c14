/*
 * Drives MatchUserProfileActivity's setup through a notifier owned by this instance. onCreate
 * registers the activity as a listener while that notifier is current, restores the previous
 * notifier, and then sets activity_match_user_profile. That setContentView notifies, onViewChanged
 * calls onViewsReady, and onViewsReady puts a new MatchProfileFragment into content_frame.
 */
package de.elmenex.messeapp.core.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets the layout of the match profile screen, then runs onViewsReady().
 */
public final class MatchUserProfileActivity_ extends MatchUserProfileActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The registration inside createNavigationDrawer goes to whichever notifier is current,
        // which is why this instance's notifier is swapped in first.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        createNavigationDrawer(bundle);
        super.onCreate(bundle);
        // The static current notifier returns to its earlier value once the base onCreate has run.
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // The layout is set only after super.onCreate, so onViewsReady first runs on a created
        // base activity.
        setContentView(R.layout.activity_match_user_profile);
    }

    private void createNavigationDrawer(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Each call reaches onViewsReady again, which builds another fragment and replaces both
        // the one in content_frame and the profileFragment field that onBeforeFinish reads.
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
        onViewsReady();
    }
}
