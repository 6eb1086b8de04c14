/*
 * Stateless Dagger factory held as a single static INSTANCE from getInstance. Each get call passes
 * through provideInstance and newInstance and yields a new RoutingRoutePageItem.
 */
package de.elmenex.messeapp.core.pageitem.routing;

public final class RoutingRoutePageItemFactory implements dagger.internal.Factory<RoutingRoutePageItem> {
    private static final RoutingRoutePageItemFactory INSTANCE = new RoutingRoutePageItemFactory();

    @Override
    public RoutingRoutePageItem get() {
        return provideInstance();
    }

    public RoutingRoutePageItem provideInstance() {
        return newInstance();
    }

    public static RoutingRoutePageItem newInstance() {
        return new RoutingRoutePageItem();
    }

    public static RoutingRoutePageItemFactory getInstance() {
        return INSTANCE;
    }
}
