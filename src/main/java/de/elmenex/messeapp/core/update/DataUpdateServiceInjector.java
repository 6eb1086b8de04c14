/*
 * Sets the three injected fields of a DataUpdateService directly from outside the class, one
 * static setter per field. Each setter overwrites what the service held.
 */
package de.elmenex.messeapp.core.update;

import de.elmenex.messeapp.core.update.sync.UpdateManager;

import io.realm.Realm;

public final class DataUpdateServiceInjector {

    public static void setRealm(DataUpdateService param, Realm realm) {
        param.realm = realm;
    }

    public static void setNewsRealm(DataUpdateService param, Realm realm) {
        param.newsRealm = realm;
    }

    public static void setUpdater(DataUpdateService param, UpdateManager updater) {
        param.updater = updater;
    }

}
