package de.elmenex.messeapp.core.activities;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.accountactivation.MatchProfileFragment;
import de.elmenex.messeapp.core.fragments.accountactivation.MatchProfileFragmentHelper;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.misc.MatchProfilePageItem;

import org.androidannotations.annotations.EActivity;

/**
 * Hosts the match profile editor. Leaving it saves a modified profile when it is complete (first
 * and last name, e-mail, an interest) and answers the MATCH_PROFILE request with RESULT_OK.
 */
@EActivity(resName = "activity_match_user_profile")
public class MatchUserProfileActivity extends BaseActivity {

    private MatchProfileFragment profileFragment;

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        profileFragment = MatchProfileFragmentHelper.newBuilder().build();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, profileFragment).commit();
    }

    @Override
    protected void onBeforeFinish() {
        if (profileFragment.getModified() && profileFragment.validate()) {
            profileFragment.save();
            setResult(RESULT_OK);
        }
    }

    @Override
    public int getContainerId() {
        return R.id.content_frame;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return MatchProfilePageItem.class;
    }
}
