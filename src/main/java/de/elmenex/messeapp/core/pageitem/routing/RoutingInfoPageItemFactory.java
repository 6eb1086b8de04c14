/*
 * Stateless Dagger factory for RoutingInfoPageItem, exposed as one shared static INSTANCE. get,
 * provideInstance and newInstance all end in a new RoutingInfoPageItem. The factory sits in the
 * same package, so it can call the package-private constructor.
 */
package de.elmenex.messeapp.core.pageitem.routing;

public final class RoutingInfoPageItemFactory implements dagger.internal.Factory<RoutingInfoPageItem> {
    private static final RoutingInfoPageItemFactory INSTANCE = new RoutingInfoPageItemFactory();

    @Override
    public RoutingInfoPageItem get() {
        return provideInstance();
    }

    public RoutingInfoPageItem provideInstance() {
        return newInstance();
    }

    public static RoutingInfoPageItem newInstance() {
        return new RoutingInfoPageItem();
    }

    public static RoutingInfoPageItemFactory getInstance() {
        return INSTANCE;
    }
}
