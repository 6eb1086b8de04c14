/*
 * Implements every formatter method by returning null and ignores the subevent it is given. As a
 * result, each text field that showReminderNotification passes to the notification builder and
 * big-text style is null.
 */
package de.elmenex.messeapp.core.favorites;

import de.elmenex.messeapp.core.realm.event.EventDate;

public class NullSubeventTextFormatter implements SubeventReminderService.SubeventTextFormatter {

    @Override
    public String getTitle(EventDate subevent) {
        return null;
    }

    @Override
    public String getText(EventDate subevent) {
        return null;
    }

    @Override
    public String getBigText(EventDate subevent) {
        return null;
    }

    @Override
    public String getSummaryText(EventDate subevent) {
        return null;
    }

    @Override
    public String getSubText(EventDate subevent) {
        return null;
    }

    @Override
    public String getBigContentTitle(EventDate subevent) {
        return null;
    }
}
