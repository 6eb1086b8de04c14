/*
 * Page item that shows a new SendMailFragment. It carries the recipient's person id and display
 * name as string arguments under "personId" and "personDisplayName", which its builder sets after
 * construction.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.SendMailFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

public class SendMailViaBackendPageItem extends PageItem {

    @Inject
    SendMailViaBackendPageItem() {
    }

    void setPersonId(String personId) {
        getArguments().putString("personId", personId);
    }

    void setPersonDisplayName(String personDisplayName) {
        getArguments().putString("personDisplayName", personDisplayName);
    }

    /**
     * Returns the fragment that should be opened by this pageitem.
     */
    @Override
    protected Fragment createFragment() {
        return new SendMailFragment();
    }

    @Override
    protected String getTrackingName() {
        return null;
    }
}
