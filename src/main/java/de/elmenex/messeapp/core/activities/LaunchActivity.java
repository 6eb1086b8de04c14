/*
 * Starts the app and forwards to the main activity once it is safe to open. Each resume runs
 * createPageItem: with one menu item it checks for an update and either shows the update dialog or
 * calls prepare; with several it sets the topic named in the intent and forwards only when a
 * PageInfo extra is present and no update is pending. An update event re-enters this flow: success
 * forwards, anything else runs the check again. prepare hands the PageInfo extra on to the main
 * activity.
 */
package de.elmenex.messeapp.core.activities;

import android.content.Intent;
import android.os.Bundle;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.events.update.UpdateStateSet;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.shortcut.ShortcutUpdater;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateManager;
import de.elmenex.messeapp.core.update.sync.UpdateResult;
import de.elmenex.module.android.events.TopicSwitchedEvent;

import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Starting activity: runs the initial update or selects the requested topic,
 * then opens the main activity.
 */
@EActivity
public abstract class LaunchActivity extends BaseActivity {
    protected TopicManager topicManager;
    private ShortcutUpdater topicLoader;

    protected boolean redirected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.setTranslucentStatusBar(this, true);

        // Both managers are fetched before super.onCreate, so they are already set while the base
        // class creates the activity.
        topicManager = AppContext.getAppComponent().getTopicManager();
        topicLoader = AppContext.getAppComponent().getShortcutUpdater();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning to this screen repeats the
        // update check or topic selection.
        createPageItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onUpdateFinishedEvent(UpdateStateSet updateState) {
        if (updateState.states.contains(UpdateResult.SUCCESS)) {
            prepare();
        } else {
            // A failed or partial update goes back through the check; with one menu item this can
            // show the update dialog again.
            createPageItem();
        }
    }


    @Override
    public void onTopicSwitchedEvent(TopicSwitchedEvent topicSwitchedEvent) {
        super.onTopicSwitchedEvent(topicSwitchedEvent);

        // Topic changes also refresh the app shortcuts.
        topicLoader.updateShortcuts();
    }

    protected void createPageItem() {
        if (AppConfig.getInstance().menuItems.length == 1) {
            UpdateManager updateManager = AppContext.getAppComponent().getUpdateManager();
            boolean needUpdate = updateManager.shouldUpdate();
            // The update check is read before the current version code is stored.
            AppUtils.getPreferences().edit().putInt("appVersionCode", AppUtils.getVersionCode()).apply();

            if (needUpdate) {
                updateManager.showUpdateDialog();
            } else {
                prepare();
            }
        } else {
            String id = getIntent().getStringExtra("TopicId");
            // The extra is removed so that a later resume does not select the same topic again.
            getIntent().removeExtra("TopicId");
            Topic topic = topicManager.findTopic(id, false);
            topicManager.setCurrentTopic(topic, true);

            if (getIntent().getSerializableExtra("PageInfo") != null && !AppContext.getAppComponent().getUpdateManager().shouldUpdate()) {
                prepare();
            }
        }
    }

    protected void prepare() {
        Intent intent = new Intent(LaunchActivity.this, AppContext.getInstance().getMainActivityClass());
        intent.putExtra("PageInfo", getIntent().getSerializableExtra("PageInfo"));
        // Removed here so that a second prepare passes a null PageInfo rather than opening the
        // same page twice.
        getIntent().removeExtra("PageInfo");

        startActivity(intent);
        // With several menu items this activity stays on the back stack under the main activity.
        if (AppConfig.getInstance().menuItems.length == 1) {
            this.finish();
        }
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return null;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }
}
