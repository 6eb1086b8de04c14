package de.elmenex.messeapp.core.realm.module;

import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;

import io.realm.annotations.RealmModule;

/**
 * Like the default module, only the RealmModule annotation defines this module's contents: the
 * user's own entries (UserContent and TopicDay).
 */
@RealmModule(classes = {EventEntry.class, ReminderEntry.class})
public class UserContentRealmModule {
}
