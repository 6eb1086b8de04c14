/*
 * Page item that shows a new OptionsFragment each time a fragment is created, and reports no
 * tracking name.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.OptionsFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

/**
 * pageitem for options fragment
 */
public class OptionsPageItem extends PageItem {

    @Inject
    OptionsPageItem() {
        // DO NOT CALL MANUALLY!
    }


    @Override
    protected Fragment createFragment() {
        return new OptionsFragment();
    }

    @Override
    protected String getTrackingName() {
        return null;
    }

}
