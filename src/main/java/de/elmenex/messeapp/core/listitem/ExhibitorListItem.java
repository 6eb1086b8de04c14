/*
 * Binds and handles taps for exhibitor rows, built either from an exhibitor or from one of its
 * stand bindings, and drives the per-row actions favourite, schedule and visited. The available
 * actions are fixed in the constructor from AppConfig. updateActionStates reads the exhibitor's
 * EventEntry into the shared ActionType flags and reports a label and icon per action to a
 * ChangeLog. onActionClick writes the chosen change to the repository's secondary realm and
 * reports back through the UpdateCallback. bindStand builds on bind and then overrides its
 * subtitle and option view, so bind must run first.
 */
package de.elmenex.messeapp.core.listitem;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.TopicDayDialog;
import de.elmenex.messeapp.core.events.Card;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.model.Badge;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.hall.StandBindingType;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.IconView;
import de.elmenex.data.api.Timestamped;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import de.elmenex.module.android.listengine.recycler.ChangeLog;
import de.elmenex.module.android.listengine.recycler.ListEngineAdapter.UpdateCallback;

/**
 * Configurable list item for exhibitors providing item actions (favorite, schedule, visited).
 * <p/>
 * Depending on the {@link ClickMode}, a click on an item opens either the detail page or the hall plan
 * page (showing the stand, or where am I).
 */
public class ExhibitorListItem {

    /**
     * HALLPLAN_WHEREAMI is handled only for stand-binding taps; an exhibitor tap in that mode
     * falls into the default case and does nothing.
     */
    public enum ClickMode {
        DETAIL,
        HALLPLAN,
        HALLPLAN_WHEREAMI
    }

    /**
     * Each action carries an icon and a label for its inactive and active states. SCHEDULE uses
     * the same drawable and string for both, so its look does not change with state.
     */
    private enum ActionType {

        FAVORITE(
                R.drawable.ic_icon_favorites_unselected,
                R.drawable.ic_icon_favorites_selected,
                R.string.btn_favorite_add,
                R.string.btn_favorite_delete),

        SCHEDULE(
                R.drawable.ic_icon_flag_selected,
                R.drawable.ic_icon_flag_selected,
                R.string.btn_schedule,
                R.string.btn_schedule),

        VISITED(
                R.drawable.ic_icon_visited_unselected,
                R.drawable.ic_icon_visited_selected,
                R.string.btn_visited_add,
                R.string.btn_visited_delete);

        private final int iconRes;
        private final int iconActiveRes;
        private final int labelRes;
        private final int labelActiveRes;
        /**
         * This flag sits on an enum constant, so every ExhibitorListItem in the process shares it.
         * applyActionFlags rewrites it for the exhibitor at hand just before updateActionStates
         * reads it.
         */
        private boolean isActive;

        ActionType(int iconRes, int iconActiveRes, int labelRes, int labelActiveRes) {
            this.iconRes = iconRes;
            this.iconActiveRes = iconActiveRes;
            this.labelRes = labelRes;
            this.labelActiveRes = labelActiveRes;
            isActive = false;
        }

        /**
         * Returns the active drawable when the argument is true, else the inactive one;
         * updateActionStates passes a derived value here rather than the plain state.
         */
        public int iconFor(boolean active) {
            return active ? iconActiveRes : iconRes;
        }

        public int labelFor(boolean active) {
            return active ? labelActiveRes : labelRes;
        }

    }

    private static final String tag = "f";
    private PageItemManager pageHost;
    private ExhibitorRepository repository;
    /**
     * Defaults to DETAIL in the constructor; setMode changes how both onClick overloads route a
     * tap.
     */
    private ClickMode mode;
    /**
     * Read only by bindStand, where it switches the subtitle from the stand's short name to the
     * master or non-master label.
     */
    private boolean showMaster;
    /**
     * Built once by initActions from AppConfig in the order FAVORITE, SCHEDULE, VISITED, leaving
     * out disabled ones; later config changes do not reach an existing instance.
     */
    private List<ActionType> actions;

    public ExhibitorListItem(PageItemManager pageHost, ExhibitorRepository repository) {
        this.pageHost = pageHost;
        this.repository = repository;
        this.mode = ClickMode.DETAIL;
        initActions();
    }

    public void setMode(ClickMode mode) {
        this.mode = mode;
    }

    public void setShowMaster(boolean showMaster) {
        this.showMaster = showMaster;
    }

    /**
     * Stand-binding taps use the binding's own stand, so the hall plan opens on the stand of this
     * row, either marked or as the where-am-I position.
     */
    public void onClick(View v, StandBinding binding) {
        switch (mode) {
            case DETAIL:
                pageHost.getExhibitorDetailsPage().setExhibitorId(binding.getExhibitor().getRealmId()).build().showOnBackStack();
                break;
            case HALLPLAN:
                pageHost.getHallPlanPage()
                        .withHallName(
                                binding.getStand().getHall().getRealmId()
                        )
                        .withMarkedStandName(
                                binding.getStand().getName()
                        )
                        .build()
                        .showOnBackStack();
                break;
            case HALLPLAN_WHEREAMI:
                pageHost.getHallPlanPage()
                        .withHallName(
                                binding.getStand().getHall().getRealmId()
                        )
                        .withWhereAmIStandName(
                                binding.getStand().getName()
                        )
                        .build()
                        .showOnBackStack();
                break;
            default:
                break;
        }
    }

    /**
     * An exhibitor tap has no stand context, so the HALLPLAN mode looks up the main stand and does
     * nothing when the exhibitor has no stand bindings.
     */
    public void onClick(View v, ExhibitorRealmObject exhibitor) {
        switch (mode) {
            case DETAIL:
                pageHost.getExhibitorDetailsPage().setExhibitorId(exhibitor.getRealmId()).build().showOnBackStack();
                break;
            case HALLPLAN:
                Stand stand = findMainStand(exhibitor);
                if (stand != null) {
                    pageHost.getHallPlanPage()
                            .withHallName(
                                    stand.getHall().getRealmId()
                            )
                            .withMarkedStandName(
                                    stand.getName()
                            )
                            .build()
                            .showOnBackStack();
                }
                break;
            default:
                break;
        }
    }

    // the stand of the MAIN binding, otherwise the stand of the first binding
    private Stand findMainStand(ExhibitorRealmObject exhibitor) {
        // An empty list returns null before the stream is built, so bindings.get(0) below always
        // has an element.
        RealmList<StandBinding> bindings = exhibitor.getStandBindings();
        if (bindings.isEmpty()) {
            return null;
        }
        // blockingFirst(null) yields the first MAIN binding in list order, or null when none
        // matches. Example: bindings [non-MAIN at stand A, MAIN at stand B] give B; with no MAIN
        // binding, the first binding's stand A is used.
        StandBinding mainBinding = (StandBinding) Observable.fromIterable(bindings).filter((Predicate<StandBinding>) binding -> binding.getType() == StandBindingType.MAIN).blockingFirst(null);
        if (mainBinding != null) {
            return mainBinding.getStand();
        }
        return bindings.get(0).getStand();
    }

    public int getLayoutId() {
        return R.layout.default_item_with_logo;
    }

    public void bindStand(View view, StandBinding binding) {
        // bind runs first and fills the title, subtitle, icon and badges for the exhibitor; the
        // lines below then overwrite the subtitle and hide the option view for stand rows.
        bind(view, binding.getExhibitor());

        TextView subtitle = (TextView) view.findViewById(R.id.listitem_subtitle);
        if (showMaster) {
            // With showMaster set, the subtitle says whether this binding is the exhibitor's MAIN
            // one instead of naming the stand.
            subtitle.setText(binding.getType() == StandBindingType.MAIN ? R.string.pr_masterExhibitor : R.string.pr_nomasterExhibitor);
        } else {
            subtitle.setText(binding.getStand().getShortName());
        }

        View option = view.findViewById(R.id.option);
        option.setVisibility(View.GONE);
    }

    public void bind(View view, ExhibitorRealmObject entity) {

        List<StandBinding> standBindings = entity.getStandBindings();

        // title
        TextView subtitle;
        TextView title = (TextView) view.findViewById(R.id.listitem_title);
        title.setText(entity.getName());

        // Exhibitors with news get the primary colour on their title. The colour is set in both
        // cases so a rebound view does not keep the previous one.
        if (entity.hasNews) {
            title.setTextColor(AppUtils.getResColor(R.color.colorPrimary));
        } else {
            title.setTextColor(AppUtils.getResColor(R.color.default_text_color));
        }

        // subtitle
        subtitle = (TextView) view.findViewById(R.id.listitem_subtitle);
        // The subtitle names only the first binding's stand and hints at further bindings with a
        // suffix. Example: stands with short names A12 and B3 give "A12, ..."; a single binding
        // gives "A12".
        if (standBindings.size() > 0) {
            subtitle.setVisibility(View.VISIBLE);
            Stand stand = standBindings.get(0).getStand();
            // A binding without a stand is logged and leaves an empty but visible subtitle.
            if (stand == null) {
                Log.e(tag, "stand is null");
                subtitle.setText("");
            } else {
                String number = stand.getShortName();

                if (standBindings.size() > 1) {
                    number = number + ", ...";
                }
                subtitle.setText(number);

            }
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // icon
        IconView icon = (IconView) view.findViewById(R.id.listitem_icon);
        // The fallback letter is the first character of the order key, skipping a leading '#' when
        // more characters follow: "#3D" gives '3', while a lone "#" keeps '#'.
        char firstChar = entity.getOrderKey().charAt(0);
        if (firstChar == '#') {
            if (entity.getOrderKey().length() > 1) {
                firstChar = entity.getOrderKey().charAt(1);
            }
        }
        // The logo URL is passed only when showOrganizationLogoInList is set, otherwise null.
        String logoUrl = AppConfig.getInstance().showOrganizationLogoInList ? entity.getPictureUrl() : null;
        icon.setLogoOrLetter(logoUrl, firstChar);

        // badges
        bindBadges(view, entity);
    }

    private void bindBadges(View view, ExhibitorRealmObject exhibitor) {
        BadgesLayout badgesLayout = (BadgesLayout) view.findViewById(R.id.badges_container);
        badgesLayout.removeAllViews();

        int color = AppUtils.getResColor(R.color.default_secondary_text_color);
        List<Badge> checkedInBadges = new ArrayList<Badge>();
        List<Badge> uncheckedBadges = new ArrayList<Badge>();
        RealmResults<CategoryBinding> bindings = exhibitor.getCategoryBindings().sort(RealmUtils.joinDotted("category", "orderKey"));
        for (CategoryBinding binding : bindings) {
            Badge badge = binding.getCategory().getBadge();
            if (badge != null) {
                if (badge.isPrimary()) {
                    checkedInBadges.add(badge);
                } else {
                    uncheckedBadges.add(badge);
                }
            }
        }

        // Action badges appear only when at least two actions are configured. A filled accent icon
        // is then added for each of favourite, scheduled sessions and visited that the entry has
        // set, whether or not that action is in the list, before any category badge.
        if (actions.size() > 1) {
            int actionColor = AppUtils.getResColor(R.color.colorAccent);
            EventEntry eventEntry = repository.findOrCreate(exhibitor);
            if (eventEntry.isActive()) {
                badgesLayout.addIconBadge(R.drawable.ic_icon_favorites_white, actionColor, actionColor);
            }
            if (eventEntry.hasSessions()) {
                badgesLayout.addIconBadge(R.drawable.ic_icon_flag_white, actionColor, actionColor);
            }
            if (eventEntry.isViewed()) {
                badgesLayout.addIconBadge(R.drawable.ic_icon_visited_white, actionColor, actionColor);
            }
        }

        // Primary category badges come next, drawn from their small icon URL when present and from
        // their name otherwise.
        for (Badge badge : checkedInBadges) {
            if (AppUtils.isEmpty(badge.getIconSmallUrl())) {
                badgesLayout.addTextBadge(badge.getName(), badge.getColorText(), badge.getColorFill(), badge.getColorBorder());
            } else {
                badgesLayout.addTextBadge(badge.getIconSmallUrl(), badge.getColorFill(), badge.getColorBorder());
            }
        }

        // Level 3 or higher adds a premium badge between the primary and non-primary category
        // badges.
        if (exhibitor.getLevel() >= 3) {
            badgesLayout.addTextResBadge(R.string.badge_premium, color, color, 0);
        }

        for (Badge badge : uncheckedBadges) {
            badgesLayout.addTextBadge(badge.getName(), badge.getColorText(), badge.getColorFill(), badge.getColorBorder());
        }

        // A news badge comes last when the exhibitor has any news items; it uses the two-argument
        // overload with only the secondary text colour.
        if (!exhibitor.getNewsItems().isEmpty()) {
            badgesLayout.addTextResBadge(R.string.badge_news, color);
        }

        // Hidden when nothing was added, so rows without badges take no space.
        if (badgesLayout.getChildCount() == 0) {
            badgesLayout.setVisibility(View.GONE);
        } else {
            badgesLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Refreshes the shared action flags, then records one change per configured action, keyed by
     * its ordinal. The label follows the real state, while the icon follows the state XORed with
     * interactive, which is true with two or more actions or a dirty change log. Example:
     * favourite active with two actions gives iconFor(true ^ true) = iconFor(false), the
     * unselected drawable; with one action and a clean log, the icon matches the state.
     */
    public void updateActionStates(ChangeLog changeLog, ExhibitorRealmObject exhibitor) {
        applyActionFlags(exhibitor);
        boolean interactive = actions.size() > 1 || changeLog.isDirty();
        for (ActionType action : actions) {
            boolean active = action.isActive;
            int labelRes = action.labelFor(active);
            int iconRes = action.iconFor(active ^ interactive);
            changeLog.addChange(action.ordinal(), labelRes, iconRes);
        }
    }

    /**
     * actionIndex is compared with ordinals, not positions in actions, matching the keys used in
     * updateActionStates, so with FAVORITE hidden SCHEDULE is still index 1. An index that matches
     * no action is ignored. Favourite and visited call back at once; schedule calls back only
     * after the dialog is confirmed.
     */
    public void onActionClick(int actionIndex, ExhibitorRealmObject exhibitor, UpdateCallback callback) {
        // Looked up before branching but used only by the schedule path, which edits this entry in
        // place.
        EventEntry entry = repository.findOrCreate(exhibitor);
        if (actionIndex == ActionType.FAVORITE.ordinal()) {
            addFavorite(exhibitor);
            callback.onUpdated();
        } else if (actionIndex == ActionType.SCHEDULE.ordinal()) {
            showSchedulePicker(callback, entry);
        } else if (actionIndex == ActionType.VISITED.ordinal()) {
            toggleVisited(exhibitor);
            callback.onUpdated();
        }
    }

    private void showSchedulePicker(UpdateCallback callback, EventEntry entry) {
        // The dialog opens on the current activity with the entry's scheduled topic days
        // preselected and all dates listed; closing it without confirming changes nothing.
        TopicDayDialog dialog = new TopicDayDialog(AppContext.getAppComponent().getCurrentActivity())
                .setTitleRes(R.string.dialog_planner_myschedule)
                .addSelected(entry.getScheduledTopicDays())
                .setShowAllDates(true)
                .setOnConfirm(reminderEntries -> {
                    // After the schedule is written, a Card event goes to the default EventBus,
                    // and only then does the row's callback run.
                    updateSchedule(entry, reminderEntries);
                    EventBus.getDefault().post(new Card());
                    callback.onUpdated();
                });
        dialog.show();
    }

    private void updateSchedule(EventEntry entry, Set<ReminderEntry> reminderEntries) {
        // Clearing and re-adding happen in one transaction, so the stored schedule is replaced as
        // a whole; an empty set leaves no scheduled days.
        repository.getSecondaryRealm().executeTransaction(realm -> {
            entry.getScheduledTopicDays().clear();
            for (ReminderEntry reminderEntry : reminderEntries) {
                entry.addSession(reminderEntry);
            }
        });
    }

    private void addFavorite(ExhibitorRealmObject exhibitor) {
        // The entry is looked up again inside the transaction, and the sync is scheduled only
        // after the write has committed, as for event dates.
        repository.getSecondaryRealm().executeTransaction(realm -> {
            EventEntry entry = repository.findOrCreate(exhibitor);
            // The new time slot is built from the current time in milliseconds and the entry's
            // present active flag.
            entry.setTimeSlot(new Timestamped(new Date().getTime(), entry.isActive()));
        });
        AppContext.getAppComponent().getFavoritesManager().scheduleSync();
    }

    private void toggleVisited(ExhibitorRealmObject exhibitor) {
        repository.getSecondaryRealm().executeTransaction(realm -> {
            EventEntry entry = repository.findOrCreate(exhibitor);
            // Flips the viewed flag inside a write transaction; unlike favourites, no sync is
            // scheduled.
            entry.setViewed(!entry.isViewed());
        });
    }

    private void initActions() {
        actions = new ArrayList<>();
        // Each action depends on its own config switch: favourite unless all favourite buttons are
        // hidden, schedule unless the planner mode is NONE, and visited when the visited flag is
        // on.
        if (!AppConfig.getInstance().hideAllFavoriteButtons) {
            actions.add(ActionType.FAVORITE);
        }
        if (AppConfig.getInstance().plannerMode != AppConfig.AccessLevel.NONE) {
            actions.add(ActionType.SCHEDULE);
        }
        if (AppConfig.getInstance().useVisitedFlag) {
            actions.add(ActionType.VISITED);
        }
    }

    private void applyActionFlags(ExhibitorRealmObject exhibitor) {
        // Copies the entry's favourite, sessions and viewed state onto the matching action
        // constants; actions left out of the list keep whatever flag they last had.
        EventEntry entry = repository.findOrCreate(exhibitor);
        for (ActionType type : actions) {
            switch (type) {
                case FAVORITE:
                    type.isActive = entry.isActive();
                    break;
                case SCHEDULE:
                    type.isActive = entry.hasSessions();
                    break;
                case VISITED:
                    type.isActive = entry.isViewed();
                    break;
                default:
                    break;
            }
        }
    }

}
