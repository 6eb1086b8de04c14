/*
 * Screen shown before account activation, offering two actions. The register button restarts the
 * match page in its INIT activation state on the back stack. The privacy button opens the
 * configured privacy page when its id resolves to a page. AccountInfoFragmentHelper binds these
 * handlers to the buttons and inflates the layout.
 */
package de.elmenex.messeapp.core.fragments.accountactivation;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.AccountActivationActivity;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;

import java.util.HashMap;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.jetbrains.annotations.Nullable;

@EFragment(resName = "fragment_account_info")
public class AccountInfoFragment extends PageItemFragment {

    /**
     * Emptied when the view is destroyed; while it is still null, clearViewCache does nothing.
     */
    private HashMap viewCache;

    @Override
    protected int getTitleResId() {
        return R.string.fragment_account_info_title;
    }

    @Click(resName = "register_button")
    protected final void createPageItem() {
        // Restarts the activation flow: the match page is rebuilt in INIT state with the account
        // email cleared, and it is opened on the back stack.
        pageItemFactory.getMatchPage().setActivationState(AccountActivationActivity.AccountActivationState.INIT).setActivationCode(null).build().showOnBackStack();
    }

    @Click(resName = "data_privacy_button")
    protected final void updateTitle() {
        // The page id comes from the global AppConfig; if no page matches it, the click has no
        // effect.
        PageItem page = pageItemFactory.getPageById(AppConfig.getInstance().privacyPage);
        if (page != null) {
            page.showOnBackStack();
        }
    }

    @Nullable
    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return null;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Cached views are dropped after the base teardown, so no references to the destroyed
        // hierarchy carry over to the next onCreateView.
        super.onDestroyView();
        clearViewCache();
    }
}
