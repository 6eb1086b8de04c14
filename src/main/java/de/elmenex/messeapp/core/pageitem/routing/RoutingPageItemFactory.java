/*
 * Stateless Dagger factory with one shared static INSTANCE. Every get call goes through
 * provideInstance and newInstance and returns a new RoutingPageItem whose mode is still the
 * LAST_USED default.
 */
package de.elmenex.messeapp.core.pageitem.routing;

public final class RoutingPageItemFactory implements dagger.internal.Factory<RoutingPageItem> {
    private static final RoutingPageItemFactory INSTANCE = new RoutingPageItemFactory();

    @Override
    public RoutingPageItem get() {
        return provideInstance();
    }

    public RoutingPageItem provideInstance() {
        return newInstance();
    }

    public static RoutingPageItem newInstance() {
        return new RoutingPageItem();
    }

    public static RoutingPageItemFactory getInstance() {
        return INSTANCE;
    }
}
