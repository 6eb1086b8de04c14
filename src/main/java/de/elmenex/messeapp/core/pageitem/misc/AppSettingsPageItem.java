/*
 * Page item that shows the app settings screen as a fragment built through
 * AppSettingsFragmentGenerated's builder, and has no tracking name.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.AppSettingsFragmentGenerated;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

public class AppSettingsPageItem extends PageItem {

    @Inject
    AppSettingsPageItem() {
    }

    @Override
    protected Fragment createFragment() {
        return AppSettingsFragmentGenerated.builder().buildFragment();
    }


    @Override
    protected String getTrackingName() {
        return null;
    }

}
