/*
 * Lets Dagger obtain HallsListPageItemBuilder instances. get delegates to newInstance, which wraps
 * the stored page-item Provider in a new builder on every call, and create wraps a Provider in
 * this factory.
 */
package de.elmenex.messeapp.core.pageitem.list.hall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HallsListPageItemBuilderFactory implements Factory<HallsListPageItemBuilder> {
    private final Provider<HallsListPageItem> provider;

    public HallsListPageItemBuilderFactory(Provider<HallsListPageItem> provider) {
        this.provider = provider;
    }

    @Override
    public HallsListPageItemBuilder get() {
        return newInstance(this.provider);
    }

    public static HallsListPageItemBuilder newInstance(Provider<HallsListPageItem> provider) {
        return new HallsListPageItemBuilder(provider);
    }

    public static HallsListPageItemBuilderFactory create(Provider<HallsListPageItem> provider) {
        return new HallsListPageItemBuilderFactory(provider);
    }
}
