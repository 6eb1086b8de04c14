/*
 * Builds UpdateManager instances from injected providers. get and newInstance both create a new
 * manager on every call. Only the TopicManager provider is resolved at creation; the others are
 * handed over as providers, so the manager can get fresh contexts, Realms, loaders and tasks for
 * each update.
 */
package de.elmenex.messeapp.core.update.sync;

import dagger.internal.Factory;

import android.content.Context;

import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.update.download.WebserviceLoader;

import io.realm.Realm;

import javax.inject.Provider;

public final class UpdateManagerFactory implements Factory<UpdateManager> {
  private final Provider<Context> contextProvider;
  private final Provider<Realm> realmProvider;
  private final Provider<TopicManager> settingsProvider;
  private final Provider<WebserviceLoader> webServiceTaskProvider;
  private final Provider<UpdateTask> updateJobProvider;

  public UpdateManagerFactory(Provider<Context> contextProvider,
      Provider<Realm> realmProvider,
      Provider<TopicManager> appSession,
      Provider<WebserviceLoader> webServiceTaskProvider,
      Provider<UpdateTask> updateJobProvider) {

    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
    this.settingsProvider = appSession;
    this.webServiceTaskProvider = webServiceTaskProvider;
    this.updateJobProvider = updateJobProvider;
  }

  @Override
  public UpdateManager get() {

    return newInstance();
  }

  /**
   * There is no caching, so each call also registers another manager with EventBus.
   */
  public UpdateManager newInstance() {

    return createUpdateManager(contextProvider, realmProvider, settingsProvider,
        webServiceTaskProvider, updateJobProvider);
  }

  /**
   * Resolves the topic provider once, because the manager takes a TopicManager instance rather
   * than a provider.
   */
  public static UpdateManager createUpdateManager(Provider<Context> contextProvider,
      Provider<Realm> realm,
      Provider<TopicManager> settings,
      Provider<WebserviceLoader> webServiceTaskProvider,
      Provider<UpdateTask> updateJobProvider) {
    return new UpdateManager(contextProvider,
        realm,
        settings.get(),
        webServiceTaskProvider, updateJobProvider);
  }

  public static UpdateManagerFactory createFactory(Provider<Context> contextProvider,
      Provider<Realm> realm,
      Provider<TopicManager> settings,
      Provider<WebserviceLoader> webServiceTaskProvider,
      Provider<UpdateTask> updateJobProvider) {
    return new UpdateManagerFactory(contextProvider,
        realm,
        settings,
        webServiceTaskProvider, updateJobProvider);
  }
}
