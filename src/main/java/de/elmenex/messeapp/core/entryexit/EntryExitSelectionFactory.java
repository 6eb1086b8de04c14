/*
 * A Dagger factory that creates a new EntryExitSelection from the stored Realm provider on every
 * get() call. The static create and newInstance methods let generated code either build the
 * factory or the object directly.
 */
package de.elmenex.messeapp.core.entryexit;

import io.realm.Realm;

import javax.inject.Provider;

public final class EntryExitSelectionFactory implements dagger.internal.Factory<EntryExitSelection> {
    private final Provider<Realm> realmProvider;

    public EntryExitSelectionFactory(Provider<Realm> provider) {
        this.realmProvider = provider;
    }

    @Override
    public EntryExitSelection get() {
        return newInstance(this.realmProvider);
    }

    public static EntryExitSelectionFactory create(Provider<Realm> provider) {
        return new EntryExitSelectionFactory(provider);
    }

    public static EntryExitSelection newInstance(Provider<Realm> provider) {
        return new EntryExitSelection(provider);
    }
}
