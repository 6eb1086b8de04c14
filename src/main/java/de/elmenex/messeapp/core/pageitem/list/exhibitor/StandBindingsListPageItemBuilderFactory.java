/*
 * Supplies StandBindingsListBuilder instances to Dagger through its Factory interface. get,
 * newInstance and create all end in a constructor call, and the page-item Provider is passed to
 * the builder as is, without get() ever being called on it here.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandBindingsListPageItemBuilderFactory implements Factory<StandBindingsListBuilder> {
    private final Provider<StandBindingsListPageItem> provider;

    public StandBindingsListPageItemBuilderFactory(Provider<StandBindingsListPageItem> provider) {
        this.provider = provider;
    }

    @Override
    public StandBindingsListBuilder get() {
        return newInstance(this.provider);
    }

    public static StandBindingsListBuilder newInstance(Provider<StandBindingsListPageItem> provider) {
        return new StandBindingsListBuilder(provider);
    }

    public static StandBindingsListPageItemBuilderFactory create(Provider<StandBindingsListPageItem> provider) {
        return new StandBindingsListPageItemBuilderFactory(provider);
    }
}
