/*
 * Activity page item that launches ProfileSettingsActivity_ with a resource title and sets the
 * inherited requiresConnection flag to true.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.ProfileSettingsActivity_;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class ProfileSettingsPageItem extends ActivityPageItem {

    @Inject
    ProfileSettingsPageItem() {
        super.requiresConnection = true;
        super.setActivityClass(ProfileSettingsActivity_.class);
        setTitle(AppUtils.getResString(R.string.profile_settings));
    }
}
