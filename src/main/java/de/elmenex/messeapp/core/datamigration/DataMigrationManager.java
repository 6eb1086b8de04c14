package de.elmenex.messeapp.core.datamigration;

import android.os.AsyncTask;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Manages and executes data migration tasks. Each task is executed only once to never run the same task on a device again, even
 * not after an update. Execution modes determine, when a task should run.
 *
 */
public final class DataMigrationManager {

    /**
     * The singleton instance of the manager.
     *
     */
    private static DataMigrationManager instance;

    /**
     * The app core instance.
     *
     */
    private AppContext appCore;

    /**
     * Maps execution modes to data migration tasks.
     *
     */
    private Map<DataMigrationTask.MigrationMode, Set<DataMigrationTask>> tasksByMode;

    /**
     * A set containing all names of finished tasks.
     *
     */
    private Set<String> finishedTaskNames;

    /**
     * Private constructor. Use {@link #initialize(de.elmenex.messeapp.core.AppContext)} and {@link #getInstance()}
     * to access the singleton instance.
     *
     * @param appCore
     *         the app core instance.
     */
    private DataMigrationManager(final AppContext appCore) {
        // Only the context is stored here; tasks are read later by loadTasks, not in the
        // constructor.
        this.appCore = appCore;

        tasksByMode = new HashMap<>();
        // The stored set is copied because a set returned by SharedPreferences.getStringSet must
        // not be modified. The synchronized wrapper keeps add and contains calls from different
        // threads from interleaving.
        finishedTaskNames = Collections.synchronizedSet(new HashSet<>(AppUtils.getPreferences()
                                                                .getStringSet("finishedMigrationTasks", new HashSet<String>())));
    }

    /**
     * Initializes the singleton instance of the data migration manager.
     *
     * @param appCore
     *         the app core instance to use for initialization
     *
     * @return the data migration manager instance
     */
    public static DataMigrationManager initialize(final AppContext appCore) {
        // Only the first call creates the instance. Later calls ignore their argument and return
        // that first instance.
        if (instance == null) {
            instance = new DataMigrationManager(appCore);
        }

        return instance;
    }

    /**
     * Gets the singleton instance of the data migration manager.
     * <p/>
     * If the manager is not initialized before, <tt>null</tt> is returned.
     *
     * @return the data migration manager instance or <tt>null</tt>
     */
    public static DataMigrationManager getInstance() {
        return instance;
    }

    /**
     * Loads all defined data migration tasks from the resources (file). All tasks that do not need to be executed any more are
     * discarded and the remaining are stored to be executed according to their mode.
     * <p/>
     * Failures during the loading of tasks are logged and otherwise ignored.
     */
    public void loadTasks() {
        // The raw resource holds one fully qualified task class name per line. Each class
        // needs a public constructor taking AppContext.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(appCore.getResources()
                                                                                    .openRawResource(R.raw.datamigration_tasks)))) {
            String taskClassName = reader.readLine();

            while (taskClassName != null) {
                Log.i("DataMigrationManager", "data migration task found " + taskClassName);
                // Names are matched by exact class name, which is the form onTaskFinished stores.
                if (finishedTaskNames.contains(taskClassName)) {
                    Log.i("DataMigrationManager", "data migration task " + taskClassName + " already finished");
                } else {
                    DataMigrationTask task =
                        (DataMigrationTask) Class.forName(taskClassName).getConstructor(AppContext.class).newInstance(appCore);

                    // A task is scheduled only when its target version is strictly above the
                    // current one, so target 5 with current 5 is skipped. Skipped tasks are not
                    // recorded as finished, so they are created again on every load.
                    if (task.getTargetAppcoreVersion() > appCore.getAppcoreVersion()) {
                        if (!tasksByMode.containsKey(task.getDataMigrationMode())) {
                            tasksByMode.put(task.getDataMigrationMode(), new HashSet<DataMigrationTask>());
                        }

                        tasksByMode.get(task.getDataMigrationMode()).add(task);
                        Log.i("DataMigrationManager", "data migration task " + taskClassName + " scheduled, target version: "
                                                      + task.getTargetAppcoreVersion() + ", current version: " + appCore.getAppcoreVersion());
                    } else {
                        Log.i("DataMigrationManager", "skip data migration task " + taskClassName + ", target version: " +
                                                      task.getTargetAppcoreVersion() + ", current version: " + appCore.getAppcoreVersion());
                    }
                }

                taskClassName = reader.readLine();
            }

            // With nothing scheduled no task will ever reach onTaskFinished, so completion has to
            // be signalled here.
            if (tasksByMode.isEmpty()) {
                Log.i("DataMigrationManager", "no data migration tasks to schedule");
                appCore.updateAppcoreVersion();
            }
        } catch (Exception e) {
            // Any failure, such as an unknown class name, ends the loop. Tasks scheduled before it
            // stay scheduled, and onDataMigrationFinished is not called from this method.
            Log.e("DataMigrationManager", "initialization of data migration tasks failed!", e);
        }
    }

    /**
     * Executes the tasks associated to the given mode. This means, that the tasks are run asynchronously in a background thread!
     * <p/>
     * If the given mode is {@link DataMigrationTask.MigrationMode#AFTER_FULL_UPDATE}, tasks associated to
     * {@link DataMigrationTask.MigrationMode#AFTER_RSS_NEWS_UPDATE} and {@link DataMigrationTask.MigrationMode#AFTER_YOUTUBE_UPDATE}
     * are executed too.
     *
     * @param mode
     *         the mode to run all associated tasks for
     */
    public void executeTasks(final DataMigrationTask.MigrationMode mode) {
        Set<DataMigrationTask> tasks = tasksByMode.get(mode);
        // A full update also runs the RSS and YouTube tasks. Each task keeps its own mode, so
        // onTaskFinished removes it from that mode's set, not from this one.
        if (mode == DataMigrationTask.MigrationMode.AFTER_FULL_UPDATE) {
            Set<DataMigrationTask> rssTasks = tasksByMode.get(DataMigrationTask.MigrationMode.AFTER_RSS_NEWS_UPDATE);
            Set<DataMigrationTask> youtubeTasks = tasksByMode.get(DataMigrationTask.MigrationMode.AFTER_YOUTUBE_UPDATE);

            // work on a copy so the scheduled set of this mode keeps only its own tasks
            if (tasks == null) {
                tasks = new HashSet<>();
            } else {
                tasks = new HashSet<>(tasks);
            }

            if (rssTasks != null) {
                tasks.addAll(rssTasks);
            }

            if (youtubeTasks != null) {
                tasks.addAll(youtubeTasks);
            }
        }

        // A null mode, or a mode without tasks, only logs.
        if ((tasks == null) || tasks.isEmpty()) {
            Log.i("DataMigrationManager", "no data migration tasks found for mode " + mode);
        } else {
            for (final DataMigrationTask task : tasks) {
                // Tasks run in parallel on the shared pool with no order between them, since the
                // iteration order of a set is not defined.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                Log.i("DataMigrationManager", "data migration task " + task.getClass().getName() + " started");
            }
        }
    }

    /**
     * Called, when a data migration task has finished it's execution. The task is removed from the current list and stored in the
     * preferences list of finished tasks (by name).
     *
     * @param task
     *         the task, that has been finished
     */
    void onTaskFinished(final DataMigrationTask task) {
        String taskClassName = task.getClass().getName();
        // The name is recorded and persisted before the task is removed, so a finished task is
        // skipped by every later loadTasks.
        finishedTaskNames.add(taskClassName);

        // A fresh copy is stored rather than the live synchronized set. apply() writes in the
        // background.
        AppUtils.getPreferences().edit().putStringSet("finishedMigrationTasks", new HashSet<>(finishedTaskNames)).apply();

        Log.i("DataMigrationManager", "data migration task " + taskClassName + " finished");
        tasksByMode.get(task.getDataMigrationMode()).remove(task);
        // Dropping the emptied mode may trigger the completion signal.
        removeEmptyModes();
    }

    /**
     * Removes all modes from the list of tasks, that do not have associated tasks anymore.
     * <p/>
     * This method iterates over all lists of tasks by mode to find out, if there are tasks to be executed or informs
     * the appcore instance, that everything is done.
     */
    private void removeEmptyModes() {
        final Iterator<Map.Entry<DataMigrationTask.MigrationMode, Set<DataMigrationTask>>> entryIterator =
            tasksByMode.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<DataMigrationTask.MigrationMode, Set<DataMigrationTask>> entry = entryIterator.next();
            // Emptied modes are dropped so the final isEmpty check reflects only pending work.
            if (entry.getValue().isEmpty()) {
                entryIterator.remove();
            }
        }

        // This signals completion each time a finishing task leaves the map empty.
        if (tasksByMode.isEmpty()) {
            appCore.updateAppcoreVersion();
        }
    }
}
