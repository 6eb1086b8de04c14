/*
 * Base for background migrations run as AsyncTasks: subclasses do their work in doInBackground and
 * declare a migration mode and a target appcore version. When the background work ends, the
 * onTaskFinished hook runs before the DataMigrationManager singleton is told about this task.
 */
package de.elmenex.messeapp.core.datamigration;

import android.os.AsyncTask;

import de.elmenex.messeapp.core.AppContext;

public abstract class DataMigrationTask extends AsyncTask<Void, Void, Void> {

    public enum MigrationMode {
        ON_START,
        AFTER_FULL_UPDATE,
        AFTER_YOUTUBE_UPDATE,
        AFTER_RSS_NEWS_UPDATE
    }

    protected AppContext application;

    public DataMigrationTask(AppContext application) {
        this.application = application;
    }

    /**
     * Declared final so subclasses cannot skip the manager notification; they extend behaviour
     * through onTaskFinished instead, which runs first.
     */
    @Override
    protected final void onPostExecute(Void aVoid) {
        onTaskFinished();
        DataMigrationManager.getInstance().onTaskFinished(this);
    }

    @Override
    protected abstract Void doInBackground(Void... params);

    public abstract MigrationMode getDataMigrationMode();

    public abstract int getTargetAppcoreVersion();

    protected void onTaskFinished() {}

}
