package de.elmenex.messeapp.core.realm.module;

import io.realm.annotations.RealmModule;

/**
 * Like the default module, only the RealmModule annotation defines this module's contents.
 */
@RealmModule
public class UserContentRealmModule {
}
