/*
 * Code entry step of account activation for the address in accountEmail. createPageItem shows the
 * address, sets the login button from the token field, listens for edits and Done, and subscribes
 * to EventBus. Login sends the token via MatchCommunicator.confirmProfile and locks the button
 * behind a progress bar. The EnabledFlag reply either finishes the activity with RESULT_OK or
 * restores the form. The user can also resend the code to the same address, or delete the stored
 * profiles and restart the flow at INIT.
 */
package de.elmenex.messeapp.core.fragments.accountactivation;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.AccountActivationActivity;
import de.elmenex.messeapp.core.events.EnabledFlag;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.match.MatchCommunicator;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.match.MatchView;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EFragment(resName = "fragment_account_token")
public class TokenFragment extends PageItemFragment implements TextWatcher, TextView.OnEditorActionListener {


    /**
     * Set from the "accountEmail" argument by TokenFragmentHelper, shown on screen and reused by
     * resend; null if no argument was given.
     */
    @FragmentArg
    @Nullable
    protected String accountEmail;

    private HashMap<Integer, View> viewCache;

    @Override
    protected int getTitleResId() {
        return R.string.fragment_account_token_title;
    }

    @AfterViews
    protected final void createPageItem() {
        ((TextView) findCachedViewById(R.id.email)).setText(accountEmail);

        // The button reflects the field's content before any edit, so a token already present
        // leaves it enabled.
        updateLoginButton(((EditText) findCachedViewById(R.id.token_edit_text)).getText().toString());

        ((EditText) findCachedViewById(R.id.token_edit_text)).addTextChangedListener(this);
        ((EditText) findCachedViewById(R.id.token_edit_text)).setOnEditorActionListener(this);

        // Paired with the unregister in onDestroyView; greenrobot EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Click(resName = "login_button")
    protected final void updateTitle() {
        // Sends the token text as typed. Disabling and dimming the button and showing the spinner
        // prevents repeated confirmations until onMatchConnectionResultEvent answers.
        MatchCommunicator.confirmProfile((MatchView) MatchProfileManager.getInstance(), ((EditText) findCachedViewById(R.id.token_edit_text)).getText().toString());
        ((Button) findCachedViewById(R.id.login_button)).setEnabled(false);
        ((Button) findCachedViewById(R.id.login_button)).setAlpha(0.4F);
        ((ProgressBar) findCachedViewById(R.id.token_progress)).setVisibility(View.VISIBLE);
    }

    @Click(resName = "other_email_address_button")
    protected final void injectMembers() {
        // All UserProfile rows in the activity's Realm are deleted first; then the match page is
        // rebuilt in INIT state with a null activation code and pushed on the back stack.
        RealmUtils.deleteAll(activity.getRealm(), UserProfile.class);

        pageItemFactory.getMatchPage().setActivationState(AccountActivationActivity.AccountActivationState.INIT).setActivationCode(null).build().showOnBackStack();
    }

    @Click(resName = "resend_code_button")
    protected final void onResendCodeClicked() {
        // Repeats the registration for the same accountEmail; the toast appears at once and does
        // not wait for a reply.
        MatchCommunicator.registerProfile((MatchView) MatchProfileManager.getInstance(), accountEmail);
        Toast.makeText(activity, R.string.fragment_account_token_resend_toast, Toast.LENGTH_LONG).show();
    }

    /**
     * Only onTextChanged matters; the other TextWatcher callbacks are empty.
     */
    @Override
    public void afterTextChanged(@Nullable Editable s) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // Null text is passed on as null for AppUtils.isEmpty to judge.
        updateLoginButton(s == null ? null : s.toString());
    }

    /**
     * Login is enabled for any token that AppUtils.isEmpty does not reject, with no format check
     * here; the alpha is 1 when enabled and 0.4 when not.
     */
    private void updateLoginButton(String otp) {
        ((Button) findCachedViewById(R.id.login_button)).setEnabled(!AppUtils.isEmpty(otp));
        ((Button) findCachedViewById(R.id.login_button)).setAlpha(((Button) findCachedViewById(R.id.login_button)).isEnabled() ? 1F : 0.4F);
    }

    @Override
    public boolean onEditorAction(@Nullable TextView v, int actionId, @Nullable KeyEvent event) {
        // Done triggers performClick only while login is enabled, which runs updateTitle through
        // the bound listener.
        if (actionId == EditorInfo.IME_ACTION_DONE && ((Button) findCachedViewById(R.id.login_button)).isEnabled()) {
            ((Button) findCachedViewById(R.id.login_button)).performClick();
            // true consumes Done; any other action, or a disabled button, returns false so the
            // default handling applies.
            return true;
        } else {
            return false;
        }
    }

    @Subscribe
    public final void onMatchConnectionResultEvent(@NotNull EnabledFlag event) {
        // On a true flag the hosting activity gets RESULT_OK and finishes. Otherwise the button is
        // re-evaluated from the current token and the spinner is hidden, so the user can try
        // again.
        if (event.isEnabled()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            updateLoginButton(((EditText) findCachedViewById(R.id.token_edit_text)).getText().toString());
            ((ProgressBar) findCachedViewById(R.id.token_progress)).setVisibility(View.GONE);
        }
    }

    // Looks up views of the fragment's root by id and caches them until the view is destroyed
    public View findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null in the cache counts as a miss, so an id that was not found is searched for again
        // next time.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Without a root view nothing is cached and null is returned.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // Example: the first lookup of R.id.login_button searches the hierarchy and stores the
            // result; the repeated lookups in updateLoginButton then hit the map.
            viewCache.put(id, view);
        }
        return view;
    }

    @Nullable
    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return null;
    }

    public void clearViewCache() {
        // Called from onDestroyView so a new view hierarchy never receives cached views from the
        // old one.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
