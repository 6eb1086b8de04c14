/*
 * Email entry step of account activation. Once views exist, createPageItem sets the activate
 * button from the current text, listens for edits and the keyboard Done action, and subscribes to
 * the default EventBus. Pressing activate sends the address through
 * MatchCommunicator.registerProfile and locks the button behind a progress bar. The lock holds
 * until an EnabledFlag event arrives, which re-evaluates the button and hides the progress bar.
 * Views are reached through findCachedViewById; both its cache and the EventBus subscription end
 * in onDestroyView.
 */
package de.elmenex.messeapp.core.fragments.accountactivation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.EnabledFlag;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.match.MatchCommunicator;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.match.MatchView;
import de.elmenex.messeapp.core.pageitem.PageItem;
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

@EFragment(resName = "fragment_account_email_activation")
public class EmailActivationFragment extends PageItemFragment implements TextWatcher, TextView.OnEditorActionListener {


    /**
     * Filled from the "accountEmail" argument by EmailActivationFragmentHelper.readArguments
     * before onCreate; stays null when that argument is absent.
     */
    @FragmentArg
    @Nullable
    protected String accountEmail;

    /**
     * Maps view ids to views already looked up; it lives only as long as the current view
     * hierarchy.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getTitleResId() {
        return R.string.fragment_account_email_activation_title;
    }

    @AfterViews
    protected final void createPageItem() {
        // The initial button state comes from the edit text's contents, the email that is sent.
        updateActivateButton(((EditText) findCachedViewById(R.id.email_edit_text)).getText().toString());

        ((EditText) findCachedViewById(R.id.email_edit_text)).addTextChangedListener(this);
        ((EditText) findCachedViewById(R.id.email_edit_text)).setOnEditorActionListener(this);

        // Paired with the unregister in onDestroyView, so each view lifetime subscribes once;
        // greenrobot EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Click(resName = "activate_button")
    protected final void updateTitle() {
        // The typed text is sent as is, since the button is only enabled when
        // AppUtils.isValidEmail accepts it. Disabling the button, dimming it to 0.4 and showing
        // the spinner blocks repeat submissions until onMatchConnectionResultEvent restores the
        // form.
        MatchCommunicator.registerProfile((MatchView) MatchProfileManager.getInstance(), ((EditText) findCachedViewById(R.id.email_edit_text)).getText().toString());
        ((Button) findCachedViewById(R.id.activate_button)).setEnabled(false);
        ((Button) findCachedViewById(R.id.activate_button)).setAlpha(0.4F);
        ((ProgressBar) findCachedViewById(R.id.email_progress)).setVisibility(View.VISIBLE);
    }

    @Click(resName = "data_privacy_button")
    protected final void injectMembers() {
        // The privacy page id comes from AppConfig; an id that matches no page makes the click a
        // no-op.
        PageItem page = pageItemFactory.getPageById(AppConfig.getInstance().privacyPage);
        if (page != null) {
            page.showOnBackStack();
        }
    }

    /**
     * Only onTextChanged is needed; the other TextWatcher callbacks are empty.
     */
    @Override
    public void afterTextChanged(@Nullable Editable s) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // A null sequence is passed on as null for AppUtils.isValidEmail to judge.
        updateActivateButton(s != null ? s.toString() : null);
    }

    /**
     * The enabled state follows AppUtils.isValidEmail, and the alpha mirrors it: 1 when enabled,
     * 0.4 when disabled, the same dimmed look set while a request is pending.
     */
    private void updateActivateButton(String email) {
        ((Button) findCachedViewById(R.id.activate_button)).setEnabled(AppUtils.isValidEmail(email));
        ((Button) findCachedViewById(R.id.activate_button)).setAlpha(((Button) findCachedViewById(R.id.activate_button)).isEnabled() ? 1F : 0.4F);
    }

    @Override
    public boolean onEditorAction(@Nullable TextView v, int actionId, @Nullable KeyEvent event) {
        // Done on the keyboard acts like tapping activate, but only while the button is enabled;
        // performClick runs the bound listener, which is updateTitle.
        if (actionId == EditorInfo.IME_ACTION_DONE && ((Button) findCachedViewById(R.id.activate_button)).isEnabled()) {
            ((Button) findCachedViewById(R.id.activate_button)).performClick();
            // Returning true consumes Done, so the keyboard's default handling is skipped; false
            // leaves all other actions to the system.
            return true;
        } else {
            return false;
        }
    }

    @Subscribe
    public final void onMatchConnectionResultEvent(@NotNull EnabledFlag event) {
        // Whatever the flag's value, the button is re-evaluated from the current text and the
        // spinner is hidden, so the user can try again.
        updateActivateButton(((EditText) findCachedViewById(R.id.email_edit_text)).getText().toString());
        ((ProgressBar) findCachedViewById(R.id.email_progress)).setVisibility(View.GONE);
    }

    // Looks up views of the fragment's root by id and caches them until the view is destroyed
    public View findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null counts as a miss, so an id that was not found is searched for again on
        // every call.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is gone, nothing is cached and null is returned.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // Example: the first call for R.id.email_edit_text walks the hierarchy and stores the
            // result; later calls take it straight from the map until clearViewCache runs.
            viewCache.put(id, view);
        }
        return view;
    }

    @Nullable
    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return null;
    }

    /**
     * Emptied in onDestroyView so a recreated view is never served widgets from the previous
     * hierarchy.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
