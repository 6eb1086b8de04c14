/*
 * Binds the views and reads the intent extras for EditionDetailActivity. createNavigationDrawer
 * registers this activity with its own notifier and copies editionId from the extras before the
 * parent's onCreate runs. The later setContentView then triggers onViewChanged, which assigns the
 * five view fields and calls onViewsReady. At that point editionId and the repositories are
 * already in place.
 */
package de.elmenex.messeapp.core.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditionDetailActivityWithViews extends EditionDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The swap is needed so the registration inside createNavigationDrawer reaches this
        // activity's notifier. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        createNavigationDrawer(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        setContentView(R.layout.activity_edition_detail);
    }

    private void createNavigationDrawer(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // editionId has to be set here because onViewsReady uses it to look up the edition.
        readIntentExtras();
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
        this.pdfImage = (ImageView) hasViews.internalFindViewById(R.id.pdf_image);
        this.titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        this.subtitleView = (TextView) hasViews.internalFindViewById(R.id.subtitle);
        this.mainTopicView = (TextView) hasViews.internalFindViewById(R.id.maintopic);
        this.detailContent = (RelativeLayout) hasViews.internalFindViewById(R.id.detail_content);
        onViewsReady();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // If there are no extras or no "editionId" key, the field keeps its current value.
        if (extras != null && extras.containsKey("editionId")) {
            this.editionId = extras.getString("editionId");
        }
    }

    /**
     * A new intent updates editionId, but the views are not bound again here.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readIntentExtras();
    }
}
