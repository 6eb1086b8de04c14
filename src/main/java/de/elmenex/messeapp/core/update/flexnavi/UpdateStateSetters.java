package de.elmenex.messeapp.core.update.flexnavi;

import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.update.json.JsonWebservice;

/**
 * Assigns dependencies to a FlexNaviParser.
 */

public final class UpdateStateSetters {

    /**
     * Sets the json webservice of the parser
     * @param flexNaviParser FlexNaviParser instance
     * @param webService Json webservice
     */

    public static void setWebservice(FlexNaviParser flexNaviParser, JsonWebservice webService) {
        // Assigns the parser's jsonWebservice field directly and overwrites any earlier value,
        // including with null.
        flexNaviParser.jsonWebservice = webService;
    }

    /**
     * Sets the TopicManager of the parser
     * @param flexNaviParser FlexNaviParser instance
     * @param manager TopicManager instance
     */
    public static void setConfig(FlexNaviParser flexNaviParser, TopicManager manager) {
        // Assigns the parser's topicManager field directly and overwrites any earlier value.
        flexNaviParser.topicManager = manager;
    }
}
