/*
 * Dagger factory that builds an UpdateDownloadTask from three providers, with each get or provide
 * call yielding a new task.
 */
package de.elmenex.messeapp.core.update.download;

import android.content.Context;

import okhttp3.OkHttpClient;

import io.realm.Realm;

import javax.inject.Provider;

public final class UpdateDownloadTaskFactory implements dagger.internal.Factory<UpdateDownloadTask> {
  private final Provider<Context> contextProvider;
  private final Provider<Realm> realmProvider;
  private final Provider<OkHttpClient> clientProvider;

  public UpdateDownloadTaskFactory(Provider<Context> contextProvider, Provider<Realm> realmProvider, Provider<OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public UpdateDownloadTask get() {
    return provide();
  }

  public UpdateDownloadTask provide() {
    return newInstance(contextProvider, realmProvider, clientProvider);
  }

  /**
   * Context and client are resolved once per task, but the Realm provider itself is passed on, so
   * the task obtains its Realm later on its background thread.
   */
  public static UpdateDownloadTask newInstance(Provider<Context> contextProvider, Provider<Realm> realmProvider, Provider<OkHttpClient> clientProvider) {
    return new UpdateDownloadTask(contextProvider.get(), realmProvider, clientProvider.get());
  }

  public static UpdateDownloadTaskFactory create(Provider<Context> contextProvider, Provider<Realm> realmProvider, Provider<OkHttpClient> clientProvider) {
    return new UpdateDownloadTaskFactory(contextProvider, realmProvider, clientProvider);
  }
}
