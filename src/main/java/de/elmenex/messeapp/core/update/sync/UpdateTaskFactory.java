/*
 * Supplies UpdateTask instances to dagger: each get pulls an UpdateManager and an
 * UpdateDownloadTask from their providers and constructs a new task with them.
 */
package de.elmenex.messeapp.core.update.sync;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.update.download.UpdateDownloadTask;

import javax.inject.Provider;

public final class UpdateTaskFactory implements Factory<UpdateTask> {
    private final Provider<UpdateManager> taskProvider;

    private final Provider<UpdateDownloadTask> settingsProvider;

    public UpdateTaskFactory(
            Provider<UpdateManager> taskProvider, Provider<UpdateDownloadTask> settingsProvider) {
        this.taskProvider = taskProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public UpdateTask get() {
        return provideInstance(taskProvider, settingsProvider);
    }

    public static UpdateTask provideInstance(
            Provider<UpdateManager> taskProvider, Provider<UpdateDownloadTask> settingsProvider) {
        // The providers are queried on every call, not when the factory is built, so each task
        // receives whatever instances they hand out at that moment.
        return new UpdateTask(taskProvider.get(), settingsProvider.get());
    }

    public static UpdateTaskFactory create(
            Provider<UpdateManager> taskProvider, Provider<UpdateDownloadTask> settingsProvider) {
        return new UpdateTaskFactory(taskProvider, settingsProvider);
    }
}
