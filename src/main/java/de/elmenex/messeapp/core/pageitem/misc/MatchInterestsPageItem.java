/*
 * Activity page item that starts MatchInterestsActivity_ for a result with the
 * MATCH_PROFILE_INTERESTS request code, and reports a fixed tracking page.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.MatchInterestsActivity_;
import de.elmenex.messeapp.core.request.RequestCode;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

/**
 * Pageitem for configuring interests for matching
 */
public class MatchInterestsPageItem extends ActivityPageItem {
    @Inject
    MatchInterestsPageItem() {
        super.setActivityClass(MatchInterestsActivity_.class);
        setTitle(AppUtils.getResString(R.string.match_interests));
        setRequestCode(RequestCode.MATCH_PROFILE_INTERESTS.code);
    }

    @Override
    public String getTitle() {
        // The title is read from resources on every call, rather than taken from the value set in
        // the constructor.
        return AppUtils.getResString(R.string.match_interests);
    }

    @Override
    protected String getTrackingName() {
        return TrackedPage.PROFILE_MATCH_INTERESTS.toString();
    }
}
