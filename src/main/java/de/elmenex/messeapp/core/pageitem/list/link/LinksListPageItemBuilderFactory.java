/*
 * Lets Dagger obtain LinksListPageItemBuilder instances. get delegates to newInstance, which wraps
 * the stored page-item Provider in a new builder on every call, and create wraps a Provider in
 * this factory.
 */
package de.elmenex.messeapp.core.pageitem.list.link;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinksListPageItemBuilderFactory implements Factory<LinksListPageItemBuilder> {
    private final Provider<LinksListPageItem> provider;

    public LinksListPageItemBuilderFactory(Provider<LinksListPageItem> provider) {
        this.provider = provider;
    }

    @Override
    public LinksListPageItemBuilder get() {
        return newInstance(this.provider);
    }

    public static LinksListPageItemBuilder newInstance(Provider<LinksListPageItem> provider) {
        return new LinksListPageItemBuilder(provider);
    }

    public static LinksListPageItemBuilderFactory create(Provider<LinksListPageItem> provider) {
        return new LinksListPageItemBuilderFactory(provider);
    }
}
