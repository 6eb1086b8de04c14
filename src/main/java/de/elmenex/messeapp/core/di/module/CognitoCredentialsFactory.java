/*
 * Builds a CognitoCachingCredentialsProvider by pulling a Context from its provider and handing it
 * to AppModule.provideCredentialsProvider. get delegates to the static provideInstance, which
 * resolves the Context on every call, and then to the proxy method, which calls the module.
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CognitoCredentialsFactory implements Factory<CognitoCachingCredentialsProvider> {
  private AppModule module;
  private Provider<Context> contextProvider;

  public CognitoCredentialsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CognitoCachingCredentialsProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static CognitoCachingCredentialsProvider provideInstance(
      AppModule module, Provider<Context> contextProvider) {
    return proxyProvideCredentialsProvider(module, contextProvider.get());
  }

  public static CognitoCachingCredentialsProvider proxyProvideCredentialsProvider(
      AppModule instance, Context context) {
    // A null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideCredentialsProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
