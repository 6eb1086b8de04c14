package de.elmenex.messeapp.core;

import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.events.TopicSwitchedEvent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Knows the topics of AppConfig.menuItems and which one is current. The first topic is current
 * until another is set.
 */
public class TopicManager {

    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private Topic currentTopic;

    public TopicManager() {
        for (Topic topic : AppConfig.getInstance().menuItems) {
            topics.put(topic.getId(), topic);
        }
        currentTopic = AppConfig.getInstance().menuItems[0];
    }

    public Topic getCurrentTopic() {
        return currentTopic;
    }

    /**
     * Makes the topic current and points the files path at its folder, so Realms opened from now on
     * are the topic's. With notify, a TopicSwitchedEvent is posted. A null topic changes nothing.
     */
    public void setCurrentTopic(Topic topic, boolean notify) {
        if (topic == null) {
            return;
        }
        currentTopic = topic;
        AppUtils.updateFilesPath();
        if (notify) {
            EventBus.getDefault().post(new TopicSwitchedEvent());
        }
    }

    /**
     * The topic with this id; if there is none, the first topic when orFirst is set, else null.
     */
    public Topic findTopic(String id, boolean orFirst) {
        Topic topic = topics.get(id);
        if (topic == null && orFirst) {
            return AppConfig.getInstance().menuItems[0];
        }
        return topic;
    }

    public Map<String, Topic> getTopics() {
        return Collections.unmodifiableMap(topics);
    }
}
