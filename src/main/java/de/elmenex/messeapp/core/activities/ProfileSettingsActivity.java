/*
 * Settings screen for the user profile: it shows the email, the match visibility status and the
 * time of the last favourites sync, and offers a manual sync and a logout. onCreate injects the
 * sync manager, onViewsReady hides rows that the config disables, and onResume refreshes the
 * labels. Event handlers keep the sync label current while a sync runs, fails or succeeds. Logout
 * opens a dialog whose confirm button sets match visibility and disables the controls until a
 * result event re-enables them.
 */
package de.elmenex.messeapp.core.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.Badge;
import de.elmenex.messeapp.core.events.Banner;
import de.elmenex.messeapp.core.events.EnabledFlag;
import de.elmenex.messeapp.core.events.Separator;
import de.elmenex.messeapp.core.events.TimestampHolder;
import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.misc.ProfileSettingsPageItem;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Date;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(resName = "activity_profile_settings")
public class ProfileSettingsActivity extends BaseActivity {
    @ViewById(resName = "email_subheader") TextView emailSubheader;
    @ViewById(resName = "email") TextView email;
    @ViewById(resName = "last_fav_sync_time_label") TextView lastFavSyncTimeLabel;
    @ViewById(resName = "match_profile_status") TextView matchProfileStatus;
    @ViewById(resName = "match") LinearLayout matchLayout;
    @ViewById(resName = "fav_sync") RelativeLayout favSyncLayout;

    @ViewById(resName = "logout_button")
    Button logoutButton;
    @ViewById(resName = "logout_progress")
    ProgressBar logoutProgress;

    /**
     * Bound each time the logout dialog is built and read later by its confirm button.
     */
    private CheckBox deactivateMatchCheckBox;

    @Inject
    FavoriteSyncManager favoritesManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After this call favoritesManager is set, and the fav_sync click relies on it.
        getAppComponent().inject(this);
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        setupToolbar();
        // The logout button opens the confirmation dialog; despite its name, updateTitle builds
        // that dialog.
        logoutButton.setOnClickListener(v -> updateTitle());
    }

    private void setupToolbar() {
        // The match row follows matchActive and the favourites-sync row follows useFavSync. GONE
        // removes a row from the layout.
        boolean showMatch = AppConfig.getInstance().matchActive;
        boolean showFavSync = AppConfig.getInstance().useFavSync;

        matchLayout.setVisibility(showMatch ? View.VISIBLE : View.GONE);
        favSyncLayout.setVisibility(showFavSync ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // While a sync is running (sticky start event present) the label keeps its "syncing" text.
        if (EventBus.getDefault().getStickyEvent(Badge.class) == null) {
            long lastSyncTimestamp = AppUtils.getPreferences().getLong("lastFavSyncTimestamp", 0);
            showLastFavSyncTime(lastSyncTimestamp);
        }

        MatchProfileManager mpm = MatchProfileManager.getInstance();
        updateEmailViews(mpm.getProfile());
        // The status text follows isVisible, the same flag the logout dialog's checkbox changes.
        matchProfileStatus.setText(mpm.isVisible() ? R.string.match_active_true : R.string.match_active_false);
    }

    private void updateTitle() {
        AlertDialog dialog = (new AlertDialog.Builder(this)).setView(R.layout.dialog_delete_profile)
                .setTitle(R.string.user_profile_logout)
                .setPositiveButton(R.string.user_profile_logout, (dialog2, which) -> {
                    MatchProfileManager mpm = MatchProfileManager.getInstance();
                    // A checked box passes false, hiding the match profile; an unchecked box keeps
                    // it visible.
                    mpm.updateVisibility(!deactivateMatchCheckBox.isChecked());

                    // A stored boolean under the PROFILE_UPDATED_EVENT key marks that the profile
                    // was changed.
                    AppUtils.getPreferences().edit().putBoolean(MatchProfileManager.PROFILE_UPDATED_EVENT,
                            true).apply();

                    // The controls stay disabled until an EnabledFlag event arrives.
                    setLogoutInProgress(true);
                }).setNegativeButton(android.R.string.no, null)
                .show();

        // The dialog views are looked up after show(), because only then has the dialog inflated
        // its layout.
        deactivateMatchCheckBox = dialog.findViewById(R.id.deactivate_match_checkbox);
        TextView confirmLogoutText = dialog.findViewById(R.id.text_confirm_logout);

        // With matchActive, the checkbox is offered and the plain confirm text is hidden. Otherwise
        // the box is forced unchecked and hidden, so confirming sets visibility to true.
        if (AppConfig.getInstance().matchActive) {
            confirmLogoutText.setVisibility(View.GONE);
        } else {
            deactivateMatchCheckBox.setChecked(false);
            deactivateMatchCheckBox.setVisibility(View.GONE);
        }
    }

    @Click(resName = "match")
    void createPageItem() {
        // A tap on the match row opens the match profile page on the back stack.
        pageItemFactory.getMatchProfilePage().build().showOnBackStack();
    }

    @Click(resName = "fav_sync")
    void prepare() {
        // A tap on the favourites-sync row asks for a sync with zero delay.
        favoritesManager.scheduleSyncAfter(0);
    }

    @Override
    protected int getTitleResId() {
        return R.string.profile_settings;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onFavoriteSyncStartedEvent(Badge event) {
        // The label may not be bound yet when a sticky event is delivered.
        if (lastFavSyncTimeLabel != null)
            lastFavSyncTimeLabel.setText(R.string.profile_fav_sync_syncing);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onFavoriteSyncSuccessfulEvent(TimestampHolder event) {
        // On success the label shows the timestamp carried by the event instead of the stored one.
        showLastFavSyncTime(event.getTimestamp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onFavoriteSyncFailedEvent(Banner event) {
        // On failure the label falls back to the last stored successful time.
        showLastFavSyncTime(AppUtils.getPreferences().getLong("lastFavSyncTimestamp", 0));
    }


    @Subscribe
    @SuppressWarnings("unused")
    public void onMatchConnectionResultEvent(EnabledFlag event) {
        // Re-enables the controls that the logout dialog disabled.
        setLogoutInProgress(false);
    }

    private void showLastFavSyncTime(long timestamp) {
        if (lastFavSyncTimeLabel == null) {
            return;
        }

        // A stored value of 0, the default when no sync has been recorded, or an inactive match
        // profile both give the not-synced text. For example, timestamp 0 gives not-synced even
        // while the profile is active.
        if (timestamp > 0 && MatchProfileManager.getInstance().isActive()) {
            Date date = new Date(timestamp);
            StringBuilder sb = new StringBuilder(AppUtils.getResString(R.string.profile_fav_sync_time_label));
            // Date and time are formatted with the device's locale and 12/24-hour settings, after
            // the label text and a space.
            sb.append(" ").append(DateFormat.getDateFormat(this).format(date)).
                    append(" ").append(DateFormat.getTimeFormat(this).format(date));
            lastFavSyncTimeLabel.setText(sb);
        } else {
            lastFavSyncTimeLabel.setText(R.string.profile_fav_sync_not_synced);
        }
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return ProfileSettingsPageItem.class;
    }

    private void setLogoutInProgress(boolean isLoading) {
        if (isLoading) {
            logoutProgress.setVisibility(View.VISIBLE);
            findViewById(R.id.fav_sync).setEnabled(false);
            findViewById(R.id.match).setEnabled(false);
            logoutButton.setEnabled(false);
            // The alpha dims the disabled button, since disabling alone may not change its look.
            logoutButton.setAlpha(0.4f);
        } else {
            logoutProgress.setVisibility(View.GONE);
            findViewById(R.id.fav_sync).setEnabled(true);
            findViewById(R.id.match).setEnabled(true);
            logoutButton.setEnabled(true);
            logoutButton.setAlpha(1f);
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onMatchProfileDeletedEvent(Separator event) {
        // The screen closes when its profile is deleted.
        finish();
    }

    private void updateEmailViews(UserProfile profile) {
        // The email row is shown only for an active match profile; the profile is read only in
        // that case.
        if (!MatchProfileManager.getInstance().isActive()) {
            emailSubheader.setVisibility(View.GONE);
            email.setVisibility(View.GONE);
        } else {
            emailSubheader.setVisibility(View.VISIBLE);
            email.setVisibility(View.VISIBLE);
            email.setText(profile.getPerson().getMail());
        }
    }
}
