/*
 * Dagger factory that creates a new RoutingRoutePageItemProvider on each get call, and every one
 * wraps the same stored Provider of RoutingRoutePageItem. get delegates to provideInstance and
 * then to the static newInstance. The static create is how a factory is made from a provider.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import javax.inject.Provider;

public final class RoutingRoutePageItemProviderFactory implements dagger.internal.Factory<RoutingRoutePageItemProvider> {
    private final Provider<RoutingRoutePageItem> provider;

    public RoutingRoutePageItemProviderFactory(Provider<RoutingRoutePageItem> provider) {
        this.provider = provider;
    }

    @Override
    public RoutingRoutePageItemProvider get() {
        return provideInstance();
    }

    public RoutingRoutePageItemProvider provideInstance() {
        return newInstance(provider);
    }

    public static RoutingRoutePageItemProvider newInstance(Provider<RoutingRoutePageItem> provider) {
        return new RoutingRoutePageItemProvider(provider);
    }

    public static RoutingRoutePageItemProviderFactory create(Provider<RoutingRoutePageItem> provider) {
        return new RoutingRoutePageItemProviderFactory(provider);
    }
}
