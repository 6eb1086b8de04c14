/*
 * Activity page item that opens MatchUserProfileActivity_ and always waits for a result with the
 * MATCH_PROFILE request code.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.content.Intent;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.activities.MatchUserProfileActivity_;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.request.RequestCode;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class MatchProfilePageItem extends ActivityPageItem {
    @Inject
    MatchProfilePageItem() {
        super.setActivityClass(MatchUserProfileActivity_.class);
        setTitle(AppUtils.getResString(R.string.match_profileTitle));
    }

    @Override
    protected void startActivity() {
        // Replaces the base launch: any intent, options or request code set on the item are
        // ignored. Only activityClass and extras are used, and the start goes through the activity
        // directly rather than through ActivityCompat.
        Intent i = new Intent(getActivity(),activityClass);
        if (extras != null){
            i.putExtras(extras);
        }

        getActivity().startActivityForResult(i,RequestCode.MATCH_PROFILE.code);

    }

    @Override
    protected String getTrackingName() {
        return TrackedPage.PROFILE_MATCH.toString();
    }
}
