/*
 * Keeps the locally stored match profile and drives the match sync with MatchCommunicator,
 * receiving results through the MatchView callbacks. The constructor registers on the default
 * EventBus, topic switches clear the cached profile, and state is reported by posting EnabledFlag,
 * VisibilityFlag and Separator events. The profile is read lazily from the default Realm and
 * cached until it becomes invalid. A sync runs in two passes: startSync fetches all persons, the
 * first onPersonsMatched resets confirmations and requests matching persons, and the second ends
 * the sync. syncRunning and pendingSync carry that state between calls.
 */
package de.elmenex.messeapp.core.match;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.AccountActivationActivity;
import de.elmenex.messeapp.core.request.RequestCode;
import de.elmenex.messeapp.core.events.EnabledFlag;
import de.elmenex.messeapp.core.events.NavigationResult;
import de.elmenex.messeapp.core.events.Separator;
import de.elmenex.messeapp.core.events.VisibilityFlag;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.realm.userprofile.UserProfileStore;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.events.TopicSwitchedEvent;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchProfileManager implements MatchView {

    /**
     * Filled from the app component on the first getInstance call. resetCache acts on this stored
     * instance.
     */
    private static MatchProfileManager instance;

    public static String PROFILE_UPDATED_EVENT = "matchProfileUpdated";

    /**
     * True from startSync until the second onPersonsMatched pass or onStateChanged, and blocks
     * overlapping syncs.
     */
    private boolean syncRunning;
    /**
     * False during the first pass of a sync and true during the second. It decides whether
     * confirmations are reset and whether saved persons are marked as matched.
     */
    private boolean pendingSync;
    /**
     * Activation choice from the last setActive call, applied to the new profile that showInfo
     * creates.
     */
    private boolean pendingActive;

    private UserProfile cachedProfile;

    public MatchProfileManager() {
        EventBus.getDefault().register(this);
    }

    public static MatchProfileManager getInstance() {
        if (instance == null) {
            instance = AppContext.getAppComponent().getMatchProfileManager();
        }

        return instance;
    }

    /**
     * Static, so it clears whatever getInstance stored, not necessarily the receiving object. It
     * does nothing before getInstance has run.
     */
    private static void resetCache() {
        if (instance != null) {
            instance.cachedProfile = null;
            instance.pendingActive = false;
        }
    }

    @Subscribe
    public void onTopicSwitchedEvent(TopicSwitchedEvent event) {
        resetCache();
    }

    @Subscribe
    public void onOnActivityResultEvent(NavigationResult event) {
        // The result code is compared against the requestCode field. A successful match-profile
        // result asks MatchCommunicator to update the profile.
        if (event.category == RequestCode.MATCH_PROFILE && event.requestCode == Activity.RESULT_OK) {
            MatchCommunicator.updateProfile(this);
        }
    }

    public boolean hasProfile() {
        return getProfile() != null;
    }

    public boolean isActive() {
        return isPersonActive(getProfile());
    }

    /**
     * A profile counts as active only when a person secret is stored.
     */
    private boolean isPersonActive(UserProfile profile) {
        return profile != null && profile.getPersonSecret() != null;
    }

    public boolean isVisible() {
        UserProfile profile = getProfile();
        // Visible requires both an active person and the match-activated flag.
        return isPersonActive(profile) && profile.isMatchActivated();
    }

    public UserProfile getProfile() {
        // The cached object is reused while isValid() holds. Otherwise the first UserProfile found
        // in the default realm replaces it, which may be null.
        if (cachedProfile == null || !cachedProfile.isValid()) {
            try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
                cachedProfile = realm.where(UserProfile.class).findFirst();
            }
        }

        return cachedProfile;
    }

    /**
     * Does nothing without a profile. Otherwise it writes the flag locally and then calls
     * deleteProfile, whatever the activated value is.
     */
    public void updateVisibility(boolean activated) {
        UserProfile profile = getProfile();
        if (profile == null) {
            return;
        }

        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            realm.executeTransaction(r -> profile.setMatchActivated(activated));
        }

        MatchCommunicator.deleteProfile(this);
    }

    /**
     * pendingActive is stored first so showInfo can apply it later. Without a profile, realm ID or
     * person, the activation flow opens. A person without a secret gets token entry prefilled with
     * their mail. Otherwise the flag is tracked, written, sent through updateProfile, and
     * EnabledFlag(true) is posted. All of this runs inside one transaction.
     */
    public void setActive(boolean active) {
        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            realm.executeTransaction(r -> {
                pendingActive = active;
                UserProfile profile = getProfile();

                if (profile == null || profile.getRealmId() == null || profile.getPerson() == null) {
                    showProfileDialog(null);
                } else if (profile.getPersonSecret() == null) {
                    showTokenDialog(profile.getPerson().getMail());
                } else {
                    trackActivation(active);

                    profile.setMatchActivated(active);
                    MatchCommunicator.updateProfile(this);

                    EventBus.getDefault().post(new EnabledFlag(true));
                }
            });
        }
    }

    private void trackActivation(boolean active) {
        if (active) {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.LOGIN, "matchProfile_activate", "");
        } else {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.LOGOUT, "matchProfile_deactivate", "");
        }
    }

    @SuppressLint("InflateParams")
    private void showProfileDialog(String token) {
        // The activity is only checked, never used: without a current activity nothing is shown.
        Activity activity = AppContext.getAppComponent().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // matchActive selects INFO instead of INIT as the starting state.
        AccountActivationActivity.AccountActivationState state = AppConfig.getInstance().matchActive
                ? AccountActivationActivity.AccountActivationState.INFO
                : AccountActivationActivity.AccountActivationState.INIT;

        AppContext.getAppComponent().getPageItemManager().getMatchPage()
                .setActivationState(state)
                .setActivationCode(token)
                .build()
                .show();
    }

    @SuppressLint("InflateParams")
    private void showTokenDialog(String token) {
        Activity activity = AppContext.getAppComponent().getCurrentActivity();
        if (activity == null) {
            return;
        }

        AppContext.getAppComponent().getPageItemManager().getMatchPage()
                .setActivationState(AccountActivationActivity.AccountActivationState.ENTER_TOKEN)
                .setActivationCode(token)
                .build()
                .show();
    }

    /**
     * Returns early while a sync runs. Without a profile it posts VisibilityFlag(false) instead of
     * syncing. Resetting pendingSync makes the next onPersonsMatched the first pass.
     */
    public void startSync() {
        if (syncRunning) {
            return;
        }

        if (getProfile() == null) {
            Log.i("MatchWorker", "match nicht aktiviert");
            EventBus.getDefault().post(new VisibilityFlag(false));
            return;
        }

        pendingSync = false;
        syncRunning = true;

        MatchCommunicator.fetchAllPersons(this);
    }

    public void uploadFile(File file) {
        if (getProfile() == null) {
            Log.i("MatchWorker", "match nicht aktiviert");
            EventBus.getDefault().post(new VisibilityFlag(false));
            return;
        }

        MatchCommunicator.uploadLogo(this, file);
    }

    @Override
    public void showMessage(String messageId) {
        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            realm.executeTransaction(r -> getProfile().getPerson().setPictureUrl(messageId));
        }
    }

    @Override
    public void onPersonsMatched(final Map<Person, List<String>> matchedPersons) {
        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            realm.executeTransaction(r -> {
                UserProfile profile = getProfile();

                PersonRepository personRepository = PersonRepository.builder().setDataSource(EntityFlag.MATCH).setRealm(r).build();

                try (Realm secondaryRealm = AppContext.getAppComponent().getUserContentRealm()) {
                    // nur nicht-favoriten zurücksetzen
                    if (!pendingSync) {
                        // The own person's ID is added so its confirmation survives the reset
                        // alongside the favourites.
                        List<String> favoriteIds = RealmUtils.getFavoriteIds(secondaryRealm, UserContentType.PERSON);
                        favoriteIds.add(profile.getPerson().getRealmId());

                        // unselect all entries that are not part of the selection
                        String[] favoriteArray = favoriteIds.toArray(new String[favoriteIds.size()]);
                        personRepository.setConfirmedWhere(false, r.where(Person.class).not().in("realmId", favoriteArray));
                    }
                }

                for (Person person : matchedPersons.keySet()) {
                    Person existingPerson = personRepository.findById(person.getRealmId());
                    if (isCurrentPerson(existingPerson)) {
                        // ignore own values
                        Log.d("MatchPersons", "It's-a me, Mario!");
                        continue;
                    }

                    // fuege person hinzu
                    person.setUserGenerated(existingPerson == null || existingPerson.isUserGenerated());
                    person.setMatchPerson(true);
                    // Marked as matched only in the second pass, which follows
                    // fetchMatchingPersons.
                    person.setMatched(pendingSync);

                    Person realmPerson = personRepository.save(person);
                    realmPerson.updateDisplayName();
                    realmPerson.updateAddressLine();

                    // fuege favoriten hinzu
                    linkFavorites(r, realmPerson, matchedPersons.get(person));
                }

                personRepository.findAll();

                personRepository.close();
            });

            // the first pass is followed by a second pass with the matching persons
            if (pendingSync) {
                // Second pass: the sync is released and the match view shown.
                syncRunning = false;
                EventBus.getDefault().post(new VisibilityFlag(true));
            } else {
                // First pass: the next callback is marked as the second pass before the matching
                // persons are requested.
                pendingSync = true;
                MatchCommunicator.fetchMatchingPersons(this);
            }
        }
    }

    private boolean isCurrentPerson(Person realmPerson) {
        return realmPerson != null && realmPerson.isCurrent();
    }

    /**
     * Each ID is looked up as a MATCH-type category, and unknown IDs are skipped. Each found
     * category gets a new binding to the person, with its hash updated, added to the person's
     * match bindings. Joining a running transaction lets onPersonsMatched call this from inside
     * its own transaction, which a nested executeTransaction would not allow.
     */
    private void linkFavorites(Realm realm, Person realmPerson, List<String> realmFavorites) {
        CategoryBindingManager categoryBindingManager = CategoryBindingManager.builder().withRealm(realm).build();
        Realm.Transaction transaction = r -> {
            try (CategoryManager categoryManager = CategoryManager.builder().withRealm(r).build()) {
                for (String favorite : realmFavorites) {
                    Category category = categoryManager.findByCategoryId(favorite, c -> c.getType() == EntityType.MATCH);
                    if (category != null) {
                        CategoryBinding binding = new CategoryBinding();
                        binding.setCategory(category);
                        binding.setEntityRealmId(realmPerson.getRealmId());

                        // update hash
                        categoryBindingManager.updateHash(binding);

                        // add binding
                        realmPerson.getMatchCategoryBindings().add(binding);
                    }
                }
            }
        };

        // join a running transaction or start a new one
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        categoryBindingManager.close();
    }

    @Override
    public void matchPersons(Map<Person, List<String>> matchLists) {
    }

    @Override
    public void onStateChanged(MatchCommunicator.ResultCode resultCode) {
        syncRunning = false;
        EventBus.getDefault().post(new VisibilityFlag(false));
    }

    @Override
    public void showInfo(String realmId, String personToken) {
        UserProfile profile = new UserProfile();
        profile.setRealmId(realmId);
        profile.setMatchActivated(pendingActive);

        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            UserProfileStore profileStore = UserProfileStore.builder().withSource(EntityFlag.MATCH).withRealm(realm).build();
            profileStore.saveProfile(profile);
            profileStore.close();
        }

        showTokenDialog(personToken);
    }

    @Override
    public void onCountsLoaded(Map<String, Integer> matchedCount) {
        // ignore
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        EventBus.getDefault().post(new Separator());
    }

    @Override
    public void onResumed(MatchCommunicator.ResultCode resultCode) {
        // Posts EnabledFlag(false) whatever the result code is.
        EventBus.getDefault().post(new EnabledFlag(false));
    }

    @Override
    public void onPaused(MatchCommunicator.ResultCode resultCode) {
        // show message
        if (resultCode == MatchCommunicator.ResultCode.MATCH_REGISTRATION_NOT_ALLOWED) {
            // Registration refusal shows a dialog, and EnabledFlag(false) is posted only when OK
            // is pressed. Other codes post it at once.
            new AlertDialog.Builder(AppContext.getAppComponent().getCurrentActivity())
                    .setTitle(R.string.match_registration_not_allowed_title)
                    .setMessage(R.string.match_registration_not_allowed_message)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setNeutralButton(android.R.string.ok, (dialog, which) -> EventBus.getDefault().post(new EnabledFlag(false))).show();
        } else {
            EventBus.getDefault().post(new EnabledFlag(false));
        }
    }

    @Override
    public void onPersonMatched(Person person, List<String> matchedPersonList) {
        // Zeroing lastFavSyncTimestamp, together with scheduleSyncAfter(0) below, leads into a
        // fresh favourites sync after the profile person changes.
        AppUtils.getPreferences().edit().putLong("lastFavSyncTimestamp", 0).apply();

        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            PersonRepository personRepo = PersonRepository.builder().setDataSource(EntityFlag.MATCH).setRealm(realm).build();
            Person existingPerson = personRepo.findById(person.getRealmId());

            person.setUserGenerated((existingPerson == null || existingPerson.isUserGenerated()));
            person.setMatchPerson(true);
            person.updateDisplayName();
            person.updateAddressLine();

            Person savedPerson = personRepo.save(person);

            // link with current profile
            getProfile();
            realm.executeTransaction(r -> cachedProfile.setPerson(savedPerson));

            // save matched favorites
            linkFavorites(realm, savedPerson, matchedPersonList);

            // deactivate profile if needed
            realm.executeTransaction(r -> cachedProfile.setMatchActivated(cachedProfile.isMatchActivated() & savedPerson.isComplete()));

            AppContext.getAppComponent().getFavoritesManager().scheduleSyncAfter(0);

            personRepo.close();

            EventBus.getDefault().post(new EnabledFlag(true));
        }
    }
}
