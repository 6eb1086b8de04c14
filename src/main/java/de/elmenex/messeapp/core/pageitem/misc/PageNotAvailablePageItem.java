/*
 * Page item that shows a PageNotAvailableFragment for every fragment request and returns null as
 * its tracking name.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.PageNotAvailableFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

public class PageNotAvailablePageItem extends PageItem {

    @Inject
    PageNotAvailablePageItem() {
    }

    @Override
    protected Fragment createFragment() {
        return new PageNotAvailableFragment();
    }

    @Override
    protected String getTrackingName() {
        return null;
    }

}
