package de.elmenex.messeapp;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.activities.LaunchActivity;
import de.elmenex.messeapp.core.update.sync.UpdateManager;

/**
 * The launcher: one button per fair. Choosing one makes it the current topic, loads its data if
 * needed and opens the main activity.
 */
public class MesseLaunchActivity extends LaunchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout topics = new LinearLayout(this);
        topics.setOrientation(LinearLayout.VERTICAL);
        for (Topic topic : AppConfig.getInstance().menuItems) {
            Button button = new Button(this);
            button.setText(topic.getName());
            button.setOnClickListener(view -> selectTopic(topic));
            topics.addView(button);
        }
        setContentView(topics);
        onViewsReady();
    }

    private void selectTopic(Topic topic) {
        topicManager.setCurrentTopic(topic, true);
        UpdateManager updateManager = AppContext.getAppComponent().getUpdateManager();
        if (updateManager.shouldUpdate()) {
            updateManager.showUpdateDialog();
        } else {
            prepare();
        }
    }
}
