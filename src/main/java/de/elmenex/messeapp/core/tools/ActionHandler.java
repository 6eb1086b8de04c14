/*
 * Turns string-encoded actions from content data into app behaviour: opening pages, showing entity
 * details, starting URL, phone or mail intents. parseActionType maps the many accepted spellings
 * of an action name onto an ActionType, and performAction dispatches that type to one private
 * handler. Each handler reads a shared extraData layout: index 0 holds the target (an id, URL,
 * hall name or mail string), index 1 usually holds an analytics label suffix, and a "displayRoot"
 * entry anywhere in the array decides how the page is shown. Most handlers record an analytics
 * event, build a page through the shared PageItemManager and show it, and entity handlers first
 * confirm that the id exists in the default Realm.
 */
package de.elmenex.messeapp.core.tools;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.hallplan.HallplanPageItem;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.detailpage.DynamicDetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.EventDateDetailsPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.PersonDetailsPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.hall.HallsListPageItem;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.custom.CustomEntityRepo;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.trademark.Trademark;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stateless dispatcher exposed only through static methods; its single piece of shared state is
 * the page factory below.
 */
public class ActionHandler {

    private static final String TAG = "ActionHandler";

    /**
     * Resolved once, when the class is first initialised, so the app component must already be
     * available before any ActionHandler method is first called; every handler builds its pages
     * through this one instance.
     */
    private static PageItemManager pageItemFactory = AppContext.getAppComponent().getPageItemManager();

    /**
     * Matching is exact and case-sensitive, so "URL" is unknown while "url", "externURL" and
     * "externUrl" all give URL. Both null and any unlisted string give NONE, which performAction
     * treats as doing nothing.
     */
    public static ActionType parseActionType(String actionType) {
        if (actionType == null)
            return ActionType.NONE;

        switch (actionType) {
            case "navigateToRequest":
            case "pagelink":
            case "page":
                return ActionType.PAGE_LINK;

            case "url":
            case "externURL":
            case "internURL":
            case "externUrl":
            case "internUrl":
            case "openInternURLRequest":
            case "executeUrl":
            case "executeURL":
            case "openExternURLRequest":
                return ActionType.URL;

            case "organizationlink":
            case "organization":
            case "navigateToExhibitor":
            case "exhibitor":
                return ActionType.ORGANIZATION_LINK;

            case "organizationcategorylink":
            case "organizationcategory":
            case "navigateToExhibitorCategory":
            case "exhibitorCategory":
            case "organizationCategory":
                return ActionType.ORGANIZATION_CATEGROY_LINK;

            case "organizationnewslink":
                return ActionType.ORGANIZATION_NEWS_LINK;

            case "organizationnewscategorylink":
                return ActionType.ORGANIZATION_NEWS_CATEGORY_LINK;

            case "eventlink":
            case "event":
            case "navigateToEvent":
                return ActionType.EVENT_LINK;

            case "eventcategorylink":
            case "navigateToEventCategory":
                return ActionType.EVENT_CATEGORY_LINK;

            case "eventdatelink":
            case "eventDate":
            case "navigateToEventDate":
                return ActionType.EVENTDATE_LINK;

            case "eventdatecategorylink":
            case "navigateToEventDateCategory":
                return ActionType.EVENTDATE_CATEGORY_LINK;


            case "personlink":
            case "navigateToPerson":
                return ActionType.PERSON_LINK;

            case "personfunctionlink":
            case "navigateToPersonFunction":
                return ActionType.PERSONFUNCTION_LINK;

            case "halllink":
            case "navigateToHallplan":
                return ActionType.HALL_LINK;

            case "standlink":
            case "hallplanStand":
                return ActionType.STAND_LINK;

            case "customentitylink":
            case "navigateToCustomEntity":
            case "customEntity":
                return ActionType.CUSTOMENTITY_LINK;

            case "customentitycategorylink":
            case "navigateToCustomEntityCategory":
                return ActionType.CUSTOMENTITY_CATEGORY_LINK;

            case "sendMail":
                return ActionType.SEND_MAIL;

            case "hallList":
                return ActionType.SPECIFIC_HALL_LIST;

            case "trademarklink":
                return ActionType.TRADEMARK_LINK;

            case "trademarkcategorylink":
                return ActionType.TRADEMARK_CATEGORY_LINK;

            case "productlink":
                return ActionType.PRODUCT_LINK;

            case "productcategorylink":
                return ActionType.PRODUCT_CATEGORY_LINK;

            default:
                return ActionType.NONE;

        }
    }

    public static void handleAction(String actionType, String action, String... extraData) {
        performAction(actionType, parseActionType(action), extraData);
    }

    /**
     * Each case hands extraData to the matching handler. The handler checks the array length
     * itself and returns quietly when required entries are missing. The two news-link types only
     * write a log line and NONE does nothing at all.
     */
    public static void performAction(String actionType, ActionType type, String... extraData) {
        switch (type) {
            case PAGE_LINK:
                navigateToTarget(actionType, extraData);
                break;

            case URL:
                openUrl(actionType, extraData);
                break;

            case ORGANIZATION_LINK:
                navigateToExhibitor(actionType, extraData);
                break;

            case ORGANIZATION_CATEGROY_LINK:
                navigateToCategory(actionType, extraData, EntityType.EXHIBITOR);
                break;

            case ORGANIZATION_NEWS_LINK:
                Log.i(TAG, "action " + ActionType.ORGANIZATION_NEWS_LINK + " not yet implemented");
                break;

            case ORGANIZATION_NEWS_CATEGORY_LINK:
                Log.i(TAG, "action " + ActionType.ORGANIZATION_NEWS_CATEGORY_LINK + " not yet implemented");
                break;

            case EVENT_LINK:
                navigateToEvent(actionType, extraData);
                break;

            case EVENT_CATEGORY_LINK:
                navigateToCategory(actionType, extraData, EntityType.EVENT);
                break;

            case EVENTDATE_LINK:
                navigateToEventDate(actionType, extraData);
                break;

            case EVENTDATE_CATEGORY_LINK:
                navigateToCategory(actionType, extraData, EntityType.EVENTDATE);
                break;

            case PERSON_LINK:
                navigateToPerson(actionType, extraData);
                break;

            case PERSONFUNCTION_LINK:
                navigateToPersonFunction(actionType, extraData);
                break;

            case HALL_LINK:
                navigateToHall(actionType, extraData);
                break;

            case STAND_LINK:
                navigateToHallplan(actionType, extraData);
                break;

            case CUSTOMENTITY_LINK:
                navigateToCustomEntity(actionType, extraData);
                break;

            case CUSTOMENTITY_CATEGORY_LINK:
                navigateToCategory(actionType, extraData, EntityType.CUSTOM_ENTITY);
                break;

            case SEND_MAIL:
                sendMail(extraData);
                break;

            case SPECIFIC_HALL_LIST:
                navigateToHallList(extraData);
                break;

            case TRADEMARK_LINK:
                navigateToTrademark(actionType, extraData);
                break;

            case TRADEMARK_CATEGORY_LINK:
                navigateToCategory(actionType, extraData, EntityType.TRADEMARK);
                break;

            case PRODUCT_LINK:
                navigateToProduct(actionType, extraData);
                break;

            case PRODUCT_CATEGORY_LINK:
                navigateToCategory(actionType, extraData, EntityType.PRODUCT);
                break;

            case NONE:
            default:
                break;
        }
    }

    /**
     * Requires the entity id at index 0. The Realm existence check runs first, so an unknown id
     * returns before any analytics is recorded.
     */
    private static void navigateToCustomEntity(String actionDefinition, String[] extraData) {
        if (extraData.length < 1 || !existsInRealm(CustomEntity.class, extraData[0])) {
            return;
        }

        final String entityId = extraData[0];
        // With extraData ["42", "home"] this gives "<actionDefinition>_home"; without index 1 the
        // suffix is "unknown".
        final String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");

        // The repository is closed by try-with-resources only after the page has been built and
        // shown, so the entity read from it stays usable for the analytics call.
        try(final CustomEntityRepo repo = CustomEntityRepo.builder().build()) {
            final CustomEntity entity = repo.findById(entityId);
            if(entity == null) {
                Log.w(TAG, "Keine Custom Entity gefunden f\u00fcr ID: " + entityId);
                return;
            }

            // The tracked target uses the id read back from the loaded entity, not the raw input
            // string.
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "customEntity_" + entity.getRealmId());
            final DynamicDetailPageItem pageItem = pageItemFactory.getDetailPage()
                    .setDetailPageId(entityId)
                    .build();

            if (hasDisplayRoot(extraData)) {
                pageItem.show();
            }
            else {
                pageItem.showOnBackStack();
            }
        }
    }

    private static void sendMail(String[] extraData) {
        if (extraData.length == 0) {
            return;
        }
        String subjectFromUri = extractSubject(extraData[0]);
        // Everything before the first '?' counts as the recipients. When there is no '?', the
        // whole string is used.
        int subjectIndex = extraData[0].indexOf("?");
        if (subjectIndex <= -1)
            subjectIndex = extraData[0].length();
        String to[] = splitAddresses(extraData[0].substring(0, subjectIndex));
        // Cc and bcc stay null when their entries are absent, and the null is then put into the
        // intent as is.
        String cc[] = extraData.length > 1 ? splitAddresses(extraData[1]) : null;
        String bcc[] = extraData.length > 2 ? splitAddresses(extraData[2]) : null;
        // Only the first recipient goes into the mailto URI. The full list travels in EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to[0], null));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_CC, cc);
        intent.putExtra(Intent.EXTRA_BCC, bcc);
        // An explicit subject at index 3 takes precedence over one parsed from the address string.
        intent.putExtra(Intent.EXTRA_SUBJECT, extraData.length > 3 ? extraData[3] : subjectFromUri);
        intent.putExtra(Intent.EXTRA_TEXT, extraData.length > 4 ? extraData[4] : null);

        // Mail can only be started from an activity, so without a current activity the action is
        // logged and dropped.
        BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();
        if (activity != null)
            activity.startActivity(Intent.createChooser(intent, AppUtils.getResString(R.string.share_email_intent_title)));
        else
            Log.e("sendMail", "cannot send mail without activity context");
    }

    // Returns the URL-decoded text after the first '=' if the mail URI carries a subject
    private static String extractSubject(String uri) {
        if (uri.toLowerCase().contains("subject=")) {
            try {
                // UTF-8 is a charset every Java platform must support, so the null returned from
                // the catch is not expected in practice.
                return String.valueOf(URLDecoder.decode(uri.substring(uri.indexOf("=") + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
        return null;
    }

    private static String[] splitAddresses(String addresses) {
        if (addresses == null || "".equals(addresses))
            return new String[]{""};
        String ret[] = addresses.split(",");
        String tmp[] = new String[ret.length];
        for (int i = 0; i < ret.length; i++) {
            tmp[i] = ret[i].trim();
        }
        return tmp;
    }

    /**
     * Needs the hall name at index 0 and the stand to mark at index 1, which shifts the analytics
     * suffix to index 2. The hallplan is then opened with that stand highlighted.
     */
    private static void navigateToHallplan(String actionDefinition, String[] extraData) {
        if (extraData.length < 2)
            return;
        String hallName = extraData[0];
        String standId = extraData[1];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 2 ? extraData[2] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "target_" + "hallplan");
        HallplanPageItem pageItem = pageItemFactory.getHallPlanPage()
                .withHallName(hallName)
                .withMarkedStandName(standId)
                .build();

        if (hasDisplayRoot(extraData)) {
            pageItem.show();
        } else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Opens the hallplan for the hall named at index 0 without marking a stand. The hall name
     * itself is part of the tracked target.
     */
    private static void navigateToHall(String actionDefinition, String[] extraData) {
        if (extraData.length < 1)
            return;
        String hallName = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "hallplan_hall_" + hallName);
        HallplanPageItem pageItem = pageItemFactory.getHallPlanPage()
                .withHallName(hallName)
                .build();

        if (hasDisplayRoot(extraData)) {
            pageItem.show();
        }
        else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Only records the analytics event and logs a message. No page is opened for a person
     * function.
     */
    private static void navigateToPersonFunction(String actionDefinition, String[] extraData) {
        if (extraData.length < 1)
            return;
        String personfunctionId = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "personFunction_" + personfunctionId);
        Log.i(TAG, "person function list action not implemented");
    }

    /**
     * Unknown person ids are rejected by the Realm check before tracking, just as for events,
     * event dates, exhibitors, trademarks and products.
     */
    private static void navigateToPerson(String actionDefinition, String[] extraData) {
        if (extraData.length < 1 || !existsInRealm(Person.class, extraData[0])) {
            return;
        }

        String personId = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "person_" + personId);
        PersonDetailsPageItem pageItem = pageItemFactory.getPersonDetailsPage()
                .setPersonId(personId)
                .build();

        if (hasDisplayRoot(extraData)) {
            pageItem.show();
        }
        else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Same flow as the person handler, but it shows the event date detail page for the id at index
     * 0.
     */
    private static void navigateToEventDate(String actionDefinition, String[] extraData) {
        if (extraData.length < 1 || !existsInRealm(EventDate.class, extraData[0])) {
            return;
        }

        String eventDateId = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "eventDateDetails_" + eventDateId);
        EventDateDetailsPageItem pageItem = pageItemFactory.getEventDateDetailsPage()
                .setEventDateId(eventDateId)
                .build();

        if (hasDisplayRoot(extraData)) {
            pageItem.show();
        }
        else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Shows the event detail page. The builder result is held as a plain PageItem because only
     * show and showOnBackStack are needed.
     */
    private static void navigateToEvent(String actionDefinition, String[] extraData) {
        if (extraData.length < 1 || !existsInRealm(Event.class, extraData[0])) {
            return;
        }

        String eventId = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "eventDetails_" + eventId);
        PageItem pageItem = pageItemFactory.getEventDetailsPage()
                .setEventId(eventId)
                .build();

        if (hasDisplayRoot(extraData)) {
            pageItem.show();
        }
        else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Each call opens the default Realm, looks for the first object whose "realmId" field equals
     * the id, and closes the Realm again through try-with-resources. A miss is logged with the
     * simple class name and returns false.
     */
    private static boolean existsInRealm(Class<? extends RealmObject> clazz, String id) {
        try(Realm db = AppContext.getAppComponent().getDefaultRealm()) {
            boolean exists = db.where(clazz)
                    .equalTo("realmId", id)
                    .findFirst() != null;

            if (!exists) {
                Log.w(TAG, String.format("Kein %s gefunden f\u00fcr ID: %s", clazz.getSimpleName(), id));
            }

            return exists;
        }
    }

    /**
     * Opens the exhibitor detail page for the id at index 0, once that id has been found among
     * ExhibitorRealmObject entries.
     */
    private static void navigateToExhibitor(String actionDefinition, String[] extraData) {
        if (extraData.length < 1 || !existsInRealm(ExhibitorRealmObject.class, extraData[0])) {
            return;
        }

        String exhibitorId = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "exhibitorDetails_" + exhibitorId);
        PageItem pageItem = pageItemFactory.getExhibitorDetailsPage()
                .setExhibitorId(exhibitorId)
                .build();

        if (hasDisplayRoot(extraData)) {
            pageItem.show();
        }
        else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Analytics is recorded before the activity check, so a URL action counts as tracked even when
     * nothing can be opened.
     */
    private static void openUrl(String actionDefinition, String[] extraData) {
        if (extraData.length < 1) return;

        String url = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.OPEN_URL, analyticsTrackCustomEntityId, "url_" + url);

        BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();
        if (activity == null) return;

        // The branches are checked in this order: phone schemes go to the dialer, then the ".mp4"
        // suffix, then ".pdf", and everything else goes to a generic view intent.
        if (url.startsWith("tel:") || url.startsWith("telprompt:")) {
            AppUtils.dial(activity, url);
        } else if (url.endsWith(".mp4")) {
            Uri target = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(target, "video/mp4");
            AppUtils.showExternalIntentDialog(intent);
        } else if (url.toLowerCase(Locale.US).endsWith(".pdf")) {
            PdfHelper.openEmbeddedPdf(activity, url);
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            AppUtils.showExternalIntentDialog(browserIntent);
        }
    }

    /**
     * Index 0 is a page id looked up through the page factory. The analytics event is recorded
     * before the lookup, so an unknown id still counts as a navigation even though no page is
     * shown.
     */
    private static void navigateToTarget(String actionDefinition, String[] extraData) {
        if (extraData.length < 1) return;

        String target = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "target_" + target);
        PageItem pageItem = pageItemFactory.getPageById(target);

        if (pageItem != null) {
            if (hasDisplayRoot(extraData)) {
                pageItem.show();
            }
            else {
                pageItem.showOnBackStack();
            }
        }
    }

    /**
     * Index 0 is a comma-separated list of hall ids. Parts are not trimmed, so "1,2" gives ["1",
     * "2"] but "1, 2" gives ["1", " 2"]. No analytics is recorded for this action.
     */
    private static void navigateToHallList(String[] extraData) {
        if (extraData.length < 1) return;
        String[] hallListIds = extraData[0].split(",");
        HallsListPageItem pageItem = pageItemFactory.getHallListPage()
                .withHallIds(hallListIds)
                .build();

        if (hasDisplayRoot(extraData)) {
            pageItem.show();
        } else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Opens the trademark detail page for the id at index 0, once the Realm check has passed.
     */
    private static void navigateToTrademark(String actionDefinition, String[] extraData) {
        if (extraData.length < 1 || !existsInRealm(Trademark.class, extraData[0])) {
            return;
        }

        String trademarkId = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "trademarkDetails_" + trademarkId);
        PageItem pageItem = pageItemFactory.getTrademarkDetailsPage()
                .setTrademarkId(trademarkId)
                .build();

        if (hasDisplayRoot(extraData)) {
            pageItem.show();
        }
        else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Opens the product detail page for the id at index 0, once the Realm check has passed.
     */
    private static void navigateToProduct(String actionDefinition, String[] extraData) {
        if (extraData.length < 1 || !existsInRealm(Product.class, extraData[0])) {
            return;
        }

        String productId = extraData[0];
        String analyticsTrackCustomEntityId = actionDefinition + "_" + (extraData.length > 1 ? extraData[1] : "unknown");
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, "productDetails_" + productId);
        PageItem pageItem = pageItemFactory.getProductDetailsPage()
                .setProductId(productId)
                .build();

        if (hasDisplayRoot(extraData)) {
            pageItem.show();
        }
        else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Shared by all category actions. The category is looked up by id and must also match the
     * requested entity type; a list page filtered to that single category is then built and titled
     * with the category's name.
     */
    private static void navigateToCategory(String actionType, String[] extraData, EntityType entityType) {
        if (extraData.length < 1) return;

        String categoryId = extraData[0];
        String analyticsTrackCustomEntityId = actionType + "_" + (extraData.length > 1 ? extraData[1] : "unknown");

        ListPageItemBuilder listPageBuilder = null;

        try (CategoryManager categoryManager = CategoryManager.builder().build()) {
            // Tracking happens before the lookup, so a category that does not exist is still
            // recorded, with a target such as "<table>_category_7".
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, analyticsTrackCustomEntityId, entityType.getTableName() + "_category_" + categoryId);
            // The predicate rejects a category with the right id but another entity type, and that
            // case is treated the same as a missing category.
            Category category = categoryManager.findByCategoryId(categoryId, cat -> cat.getType() == entityType);

            if (category == null) {
                Log.e(TAG, "gotoCategory failed: Category (id: " + categoryId + "  type: " + entityType + ") does not exist");
                return;
            }

            // Entity types without a case here leave the builder null, which is handled by the
            // error log below.
            switch (entityType) {
                case EXHIBITOR:
                    listPageBuilder = pageItemFactory.getExhibitorListPage().setCategoryIds(new String[]{categoryId});
                    break;

                case TRADEMARK:
                    listPageBuilder = pageItemFactory.getTrademarkPage().setCategoryIds(new String[]{categoryId});
                    break;

                case PRODUCT:
                    listPageBuilder = pageItemFactory.getProductPage().setCategoryIds(new String[]{categoryId});
                    break;

                case EVENT:
                    listPageBuilder = pageItemFactory.getEventDetailPage().withCategoryIds(categoryId);
                    break;

                case EVENTDATE:
                    // Event dates are listed chronologically.
                    listPageBuilder = pageItemFactory.getEventDatePage().setSortOrder(SortMode.CHRONOLOGICAL).setCategoryIds(categoryId);
                    break;

                case CUSTOM_ENTITY: {
                    listPageBuilder = pageItemFactory.getCustomEntityPage().withCategoryIds(categoryId);
                    break;
                }
            }

            // The title is set after the type-specific builder is chosen, so every list variant
            // gets the category name. The CategoryManager stays open until the page has been
            // shown.
            if (listPageBuilder != null) {
                PageItem pageItem = listPageBuilder
                        .setTitleParts(category.getName())
                        .build();
                if (hasDisplayRoot(extraData)) {
                    pageItem.show();
                }
                else {
                    pageItem.showOnBackStack();
                }
            }
            else {
                Log.e(TAG, "gotoCategory failed: " + categoryId + " " + entityType);
            }
        }
    }

    // The "displayRoot" flag opens the target page as a new navigation root
    private static boolean hasDisplayRoot(String[] extraData) {
        // Every element is checked, the target at index 0 included, so the flag's position in the
        // array does not matter.
        return Arrays.asList(extraData).contains("displayRoot");
    }
}
