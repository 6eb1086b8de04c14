/*
 * Stateless Dagger factory for RoutingDestinationsPageItem, shared through the single static
 * INSTANCE that getInstance returns. Every get call goes through provideInstance to newInstance
 * and yields a new page item with no scroll listener set.
 */
package de.elmenex.messeapp.core.pageitem.routing;

public final class RoutingDestinationsPageItemFactory implements dagger.internal.Factory<RoutingDestinationsPageItem> {
    private static final RoutingDestinationsPageItemFactory INSTANCE = new RoutingDestinationsPageItemFactory();

    @Override
    public RoutingDestinationsPageItem get() {
        return provideInstance();
    }

    public RoutingDestinationsPageItem provideInstance() {
        return newInstance();
    }

    public static RoutingDestinationsPageItem newInstance() {
        return new RoutingDestinationsPageItem();
    }

    public static RoutingDestinationsPageItemFactory getInstance() {
        return INSTANCE;
    }
}
