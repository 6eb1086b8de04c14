/*
 * Dagger factory for GcmNotifier. get delegates to createInstance, which calls the static
 * newInstance with the stored context provider, so every get call returns a new notifier.
 */
package de.elmenex.messeapp.core.gcm;

import android.content.Context;

import javax.inject.Provider;

/**
 * Factory that creates {@link GcmNotifier} instances for dependency injection.
 */
public final class GcmNotifierFactory implements
	dagger.internal.Factory<GcmNotifier> {
	private final Provider<Context> contextProvider;

	public GcmNotifierFactory(Provider<Context> contextProvider) {

		this.contextProvider = contextProvider;
	}

	@Override
	public GcmNotifier get() {
		return createInstance();
	}

	public GcmNotifier createInstance() {
		return newInstance(contextProvider);
	}

	public static GcmNotifier newInstance(Provider<Context> contextProvider) {
		return new GcmNotifier(contextProvider);
	}

	public static GcmNotifierFactory create(Provider<Context> contextProvider) {
		return new GcmNotifierFactory(contextProvider);
	}
}
