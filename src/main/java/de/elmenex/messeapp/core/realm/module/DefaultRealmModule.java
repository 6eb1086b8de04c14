package de.elmenex.messeapp.core.realm.module;

import io.realm.annotations.RealmModule;

/**
 * Carries no code; what it covers is set only by the RealmModule annotation defaults.
 */
@RealmModule
public class DefaultRealmModule {
}
