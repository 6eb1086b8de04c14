/*
 * Builder for AppSettingsPageItem that adds no settings of its own; Dagger injects it and passes
 * the item provider straight to PageItemBuilder.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class AppSettingsPageItemBuilder extends PageItemBuilder<AppSettingsPageItemBuilder, AppSettingsPageItem> {

    @Inject
    AppSettingsPageItemBuilder(Provider<AppSettingsPageItem> provider) {
        super(provider);
    }
}
