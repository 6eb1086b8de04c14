/*
 * Dagger factory that hands out a new RoutingPageItemProvider for each get call, and all of them
 * share the one Provider of RoutingPageItem passed in at construction. get routes through
 * provideInstance to the static newInstance. The static create builds the factory itself.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import javax.inject.Provider;

public final class RoutingPageItemProviderFactory implements dagger.internal.Factory<RoutingPageItemProvider> {
    private final Provider<RoutingPageItem> provider;

    public RoutingPageItemProviderFactory(Provider<RoutingPageItem> provider) {
        this.provider = provider;
    }

    @Override
    public RoutingPageItemProvider get() {
        return provideInstance();
    }

    public RoutingPageItemProvider provideInstance() {
        return newInstance(provider);
    }

    public static RoutingPageItemProvider newInstance(Provider<RoutingPageItem> provider) {
        return new RoutingPageItemProvider(provider);
    }

    public static RoutingPageItemProviderFactory create(Provider<RoutingPageItem> provider) {
        return new RoutingPageItemProviderFactory(provider);
    }
}
