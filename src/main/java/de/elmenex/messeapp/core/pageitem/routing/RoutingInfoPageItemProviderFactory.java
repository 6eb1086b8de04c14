/*
 * Dagger factory that produces a new RoutingInfoPageItemProvider on every get call, each built
 * around the single Provider of RoutingInfoPageItem that this factory holds. The static create
 * wraps a provider in a factory, and the static newInstance lets callers build a provider without
 * one.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import javax.inject.Provider;

public final class RoutingInfoPageItemProviderFactory implements dagger.internal.Factory<RoutingInfoPageItemProvider> {
    private final Provider<RoutingInfoPageItem> provider;

    public RoutingInfoPageItemProviderFactory(Provider<RoutingInfoPageItem> provider) {
        this.provider = provider;
    }

    @Override
    public RoutingInfoPageItemProvider get() {
        return provideInstance();
    }

    public RoutingInfoPageItemProvider provideInstance() {
        return newInstance(provider);
    }

    public static RoutingInfoPageItemProvider newInstance(Provider<RoutingInfoPageItem> provider) {
        return new RoutingInfoPageItemProvider(provider);
    }

    public static RoutingInfoPageItemProviderFactory create(Provider<RoutingInfoPageItem> provider) {
        return new RoutingInfoPageItemProviderFactory(provider);
    }
}
