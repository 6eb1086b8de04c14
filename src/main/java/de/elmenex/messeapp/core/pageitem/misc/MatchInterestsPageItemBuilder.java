/*
 * Builder for MatchInterestsPageItem that collects launch arguments in a Bundle and attaches them
 * as the item's extras in build(). Category ids are optional: if setSelectedCategoryIds is never
 * called, the Bundle stays empty.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.os.Bundle;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public class MatchInterestsPageItemBuilder extends PageItemBuilder<MatchInterestsPageItemBuilder, MatchInterestsPageItem> {
    /**
     * Created once per builder, so every build() from this builder passes this same Bundle object
     * to setExtras.
     */
    private Bundle arguments = new Bundle();

    @Inject
    MatchInterestsPageItemBuilder(Provider<MatchInterestsPageItem> provider) {
        super(provider);
    }

    public MatchInterestsPageItemBuilder setSelectedCategoryIds(final String... categoryIds) {
        // A second call replaces the array stored under this key. Calling it with no arguments
        // stores an empty array.
        arguments.putStringArray("MatchInterestsActivity.SelectedCategoryIds", categoryIds);
        return this;
    }

    @Override
    @NotNull
    public MatchInterestsPageItem build() {
        MatchInterestsPageItem item = super.build();
        item.setExtras(arguments);
        return item;
    }
}
