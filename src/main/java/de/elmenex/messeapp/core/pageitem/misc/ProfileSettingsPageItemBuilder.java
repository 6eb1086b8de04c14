/*
 * Builder for ProfileSettingsPageItem with no extra setters; Dagger injects it and passes the item
 * provider to PageItemBuilder.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class ProfileSettingsPageItemBuilder extends PageItemBuilder<ProfileSettingsPageItemBuilder, ProfileSettingsPageItem> {

    @Inject
    ProfileSettingsPageItemBuilder(Provider<ProfileSettingsPageItem> provider) {
        super(provider);
    }
}
