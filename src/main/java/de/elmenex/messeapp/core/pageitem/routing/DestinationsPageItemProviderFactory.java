/*
 * Dagger factory that creates a new DestinationsPageItemProvider on each get call, and each one
 * wraps the same injected Provider of RoutingDestinationsPageItem. get delegates to
 * provideInstance, which delegates to the static newInstance. The static create wraps a provider
 * in a factory.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import javax.inject.Provider;

public final class DestinationsPageItemProviderFactory implements dagger.internal.Factory<DestinationsPageItemProvider> {
    private final Provider<RoutingDestinationsPageItem> provider;

    public DestinationsPageItemProviderFactory(Provider<RoutingDestinationsPageItem> provider) {
        this.provider = provider;
    }

    @Override
    public DestinationsPageItemProvider get() {
        return provideInstance();
    }

    public DestinationsPageItemProvider provideInstance() {
        return newInstance(provider);
    }

    public static DestinationsPageItemProvider newInstance(Provider<RoutingDestinationsPageItem> provider) {
        return new DestinationsPageItemProvider(provider);
    }

    public static DestinationsPageItemProviderFactory create(Provider<RoutingDestinationsPageItem> provider) {
        return new DestinationsPageItemProviderFactory(provider);
    }
}
