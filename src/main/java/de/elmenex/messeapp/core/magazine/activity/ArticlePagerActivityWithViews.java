/*
 * Binds the views of ArticlePagerActivity and sets its layout. onCreate installs this activity's
 * notifier while the parent's onCreate runs, then restores the previous notifier and sets the
 * content view. Each setContentView variant fires the notifier, which calls onViewChanged.
 * onViewChanged looks up the pager and the frame container, then starts onViewsReady.
 */
package de.elmenex.messeapp.core.magazine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticlePagerActivityWithViews extends ArticlePagerActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Registration in createNavigationDrawer goes to whichever notifier is current, so this
        // swap must come first. The previous notifier is put back once super.onCreate has run.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        createNavigationDrawer(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // This fires notifyViewChanged, which assigns the view fields and then calls onViewsReady.
        setContentView(R.layout.activity_article);
    }

    private void createNavigationDrawer(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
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
        this.frameContainer = (FrameLayout) hasViews.internalFindViewById(R.id.frame_container);
        this.pager = (ViewPager) hasViews.internalFindViewById(R.id.pager);
        onViewsReady();
    }
}
