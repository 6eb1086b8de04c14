/*
 * Supplies ExhibitorDetailsPageItemBuilder instances through the dagger Factory interface, each
 * built around the stored item provider. get, createBuilder and newInstance form one chain, so
 * every get call returns a fresh builder rather than a shared one. The static create wraps a given
 * provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ExhibitorDetailsPageItemBuilderFactory implements Factory<ExhibitorDetailsPageItemBuilder> {
    /**
     * Passed unchanged to the constructor of each new builder.
     */
    private final Provider<ExhibitorDetailsPageItem> exhibitorDetailsPageItemProvider;

    public ExhibitorDetailsPageItemBuilderFactory(Provider<ExhibitorDetailsPageItem> exhibitorDetailsPageItemProvider) {

        this.exhibitorDetailsPageItemProvider = exhibitorDetailsPageItemProvider;
    }

    @Override
    public ExhibitorDetailsPageItemBuilder get() {
        return createBuilder();
    }
    
    public ExhibitorDetailsPageItemBuilder createBuilder() {
        return newInstance(exhibitorDetailsPageItemProvider);
    }

    public static ExhibitorDetailsPageItemBuilder newInstance(Provider<ExhibitorDetailsPageItem> exhibitorDetailsPageItemProvider) {
        return new ExhibitorDetailsPageItemBuilder(exhibitorDetailsPageItemProvider);
    }

    public static ExhibitorDetailsPageItemBuilderFactory create(Provider<ExhibitorDetailsPageItem> exhibitorDetailsPageItemProvider) {
        return new ExhibitorDetailsPageItemBuilderFactory(exhibitorDetailsPageItemProvider);
    }
}
