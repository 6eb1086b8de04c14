/*
 * Dagger factory handing out a new MatchListsPageItemBuilder on each get, each built around the
 * same MatchListsPageItem provider. The static create and newInstance methods let other code build
 * the factory or a builder directly.
 */
package de.elmenex.messeapp.core.pageitem.match;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchListsPageItemBuilderFactory implements Factory<MatchListsPageItemBuilder> {
    private final Provider<MatchListsPageItem> provider;

    @Override
    public MatchListsPageItemBuilder get() {
        return createInstance();
    }

    public MatchListsPageItemBuilderFactory(Provider<MatchListsPageItem> paramProvider) {
        this.provider = paramProvider;
    }

    public MatchListsPageItemBuilder createInstance() {
        return newInstance(this.provider);
    }

    public static MatchListsPageItemBuilder newInstance(Provider<MatchListsPageItem> paramProvider) {
        return new MatchListsPageItemBuilder(paramProvider);
    }

    public static MatchListsPageItemBuilderFactory create(Provider<MatchListsPageItem> paramProvider) {
        return new MatchListsPageItemBuilderFactory(paramProvider);
    }
}
