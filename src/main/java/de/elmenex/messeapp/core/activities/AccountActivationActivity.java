package de.elmenex.messeapp.core.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.accountactivation.AccountInfoFragmentHelper;
import de.elmenex.messeapp.core.fragments.accountactivation.EmailActivationFragmentHelper;
import de.elmenex.messeapp.core.fragments.accountactivation.TokenFragmentHelper;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.match.AccountActivationPageItem;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * The steps of the match account activation: INFO explains it, INIT asks for the e-mail, and
 * ENTER_TOKEN for the code the server mailed to it. A step opened from within this screen arrives
 * as a new intent (singleTop) and replaces the shown one, so the screen that was started for a
 * result is the one that the token step finishes.
 */
@EActivity(resName = "activity_match_user_profile")
public class AccountActivationActivity extends BaseActivity {

    public enum AccountActivationState {INIT, INFO, ENTER_TOKEN}

    @Extra
    AccountActivationState activationState = AccountActivationState.INIT;

    @Extra
    String accountEmail;

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        showActivationState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showActivationState();
    }

    private void showActivationState() {
        Fragment step;
        switch (activationState) {
            case INFO:
                step = AccountInfoFragmentHelper.newBuilder().build();
                break;
            case ENTER_TOKEN:
                step = TokenFragmentHelper.newBuilder().setAccountEmail(accountEmail).build();
                break;
            default:
                step = EmailActivationFragmentHelper.newBuilder().setAccountEmail(accountEmail).build();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, step).commit();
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
        return AccountActivationPageItem.class;
    }
}
