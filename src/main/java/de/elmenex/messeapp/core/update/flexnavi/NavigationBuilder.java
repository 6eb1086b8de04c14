/*
 * Turns the stored flexible-navigation records into page items and registers each one with the
 * page item manager. buildNavigation creates a builder bound to the current activity's Realm, and
 * buildAll then visits every FlexNaviItem in turn on the calling thread. buildItem picks a page
 * builder by the item's type, fills it from the item's title, subtitle, file, URL, filter or list
 * type, and passes any page it produced to attachItem. Menu pages also get a matrix of child ids,
 * grouped and ordered from FlexNaviItemBinding rows. Any exception ends the run, and
 * buildNavigation reports it by returning false.
 */
package de.elmenex.messeapp.core.update.flexnavi;

import android.graphics.Color;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.listitem.LinkListItem;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.image.ImagePageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.ListKind;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.calendar.CalendarEntryListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBinding;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances can only be made through buildNavigation, because the constructor is private, so each
 * build run gets a fresh builder.
 */
public class NavigationBuilder {

    /**
     * Used in two ways: as the source of every page builder, and as the registry that attachItem
     * adds the finished pages to.
     */
    private PageItemManager pageItemFactory = AppContext.getAppComponent().getPageItemManager();
    /**
     * Both FlexNaviItem queries and binding queries go through this instance. Realm instances are
     * tied to the thread that opened them, so the build must run on the activity's Realm thread.
     */
    private Realm realm;

    private NavigationBuilder() {

        // If there is no current activity, getRealm throws a NullPointerException. That happens
        // inside the try in buildNavigation, so it becomes a false result.
        BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();
        // The assert only runs when Java assertions are enabled, so it cannot be relied on to stop
        // a null activity.
        assert activity != null;

        realm = activity.getRealm();
    }

    /**
     * Returns true only when every stored item was visited without an exception. Any failure,
     * including a bad colour string or an unknown type, is logged and gives false; pages already
     * added before the failure remain registered.
     */
    public static boolean buildNavigation() {
        try {
            new NavigationBuilder().buildAll();
            return true;
        } catch (Exception e) {
            Log.e("NavigationBuilder", "build: " + e);
            e.printStackTrace();
            return false;
        }
    }

    private void buildAll() {
        // blockingForEach runs buildItem synchronously, one result at a time. An exception for one
        // item stops the loop, so the items after it are not built.
        Observable.fromIterable(realm.where(FlexNaviItem.class).findAll())
                .blockingForEach(this::buildItem);
    }

    private void buildItem(FlexNaviItem naviItem) {

        // A file is optional. Only the info, image and PDF cases use filePath, and they skip the
        // page when the file is absent or missing on disk.
        FlexNaviFile file = naviItem.getFile();
        File filePath = null;

        if (file != null) {
            // The path is built by plain string concatenation, so any separator between the
            // directory and the name must already be part of getFilesPath.
            filePath = new File(AppUtils.getFilesPath() + naviItem.getFile().getName());
        }

        PageItem item = null;

        // Switching on a null enum throws a NullPointerException, which stops the whole build.
        // Types with no case leave item null, so no page is created for them.
        switch (naviItem.getType()) {

            // navigation page
            case MENU_ITEM:
                // Each inner array is one menu group of child item ids (see getMenuGroups). The
                // caption is the item's own realm id, and the subtitle is used as both category
                // and subtitle.
                String[][] naviItems = getMenuGroups(naviItem);
                item = pageItemFactory.getFlexibleNavigationPage()
                        .setCaption(naviItem.getRealmId())
                        .setTitleParts(new String[]{naviItem.getTitle()})
                        .setCategory(naviItem.getSubtitle())
                        .setSubtitle(naviItem.getSubtitle())
                        .setNaviItems(naviItems).buildNavigationPageItem();
                break;

            // favorite navigation page
            case FAVORITE_MENU_ITEM:
                naviItems = getMenuGroups(naviItem);
                item = pageItemFactory.getFavoriteNavigationPage()
                        .setCaption(naviItem.getRealmId())
                        .setTitleParts(new String[]{naviItem.getTitle()})
                        .setCategory(naviItem.getSubtitle())
                        .setSubtitle(naviItem.getSubtitle())
                        .setNaviItems(naviItems).buildNavigationPageItem();
                break;

            // child item navigation page
            case CHILD_NUMBER_SUMMARIZING_MENU_ITEM:
                naviItems = getMenuGroups(naviItem);
                item = pageItemFactory.getChildCountNavigationPage()
                        .setCaption(naviItem.getRealmId())
                        .setTitleParts(new String[]{naviItem.getTitle()})
                        .setCategory(naviItem.getSubtitle())
                        .setSubtitle(naviItem.getSubtitle())
                        .setNaviItems(naviItems).buildNavigationPageItem();
                break;

            // info page
            case INFO_ITEM:
                // Info pages receive only the file name, not the full path.
                if (filePath != null && filePath.exists()) {
                    item = pageItemFactory.getInfoPage()
                            .setCaption(naviItem.getRealmId())
                            .setTitleParts(new String[]{naviItem.getTitle()})
                            .setCategory(naviItem.getSubtitle())
                            .setSubtitle(naviItem.getSubtitle())
                            .setFilePath(filePath.getName())
                            .buildInfoPageItem();
                }
                break;

            // image page
            case IMAGE_ITEM:
                if (filePath != null && filePath.exists()) {
                    // Image pages also receive only the file name, as the image URL.
                    ImagePageItemBuilder imageBuilder = pageItemFactory.getImageDetailPage()
                            .setCaption(naviItem.getRealmId())
                            .setTitleParts(new String[]{naviItem.getTitle()})
                            .setCategory(naviItem.getSubtitle())
                            .setSubtitle(naviItem.getSubtitle())
                            .setImageUrl(filePath.getName());

                    if (naviItem.getBackgroundColor() != null) {
                        // Color.parseColor throws IllegalArgumentException for an unparsable
                        // string. Because nothing catches it here, one bad colour ends the whole
                        // build.
                        imageBuilder.setBackgroundColor(Color.parseColor(naviItem.getBackgroundColor()));
                    }

                    item = imageBuilder.buildImagePageItem();
                }

                break;

            // pdf page
            case PDF_ITEM:
                if (filePath != null && filePath.exists()) {
                    // Unlike the info and image pages, the PDF page gets the absolute path.
                    item = pageItemFactory.getPdfPage()
                            .setCaption(naviItem.getRealmId())
                            .setTitleParts(new String[]{naviItem.getTitle()})
                            .setCategory(naviItem.getSubtitle())
                            .setSubtitle(naviItem.getSubtitle())
                            .setFilePath(filePath.getAbsolutePath())
                            .build();
                }

                break;

            // web page
            case WEB_ITEM:
                item = pageItemFactory.getExternalLinkPage()
                        .setCaption(naviItem.getRealmId())
                        .setTitleParts(new String[]{naviItem.getTitle()})
                        .setCategory(naviItem.getSubtitle())
                        .setSubtitle(naviItem.getSubtitle())
                        .setUrl(naviItem.getUrl()).build();
                break;

            // organization list pages
            case ORGANIZATION_LIST_ITEM:
                // The filter id is reduced to the text after its last dot, and that becomes the
                // single category id.
                String className = shortName(naviItem.getFilterId());
                item = createListItem(pageItemFactory.getExhibitorListPage()
                        .setCategoryIds(new String[]{className}), naviItem);
                break;

            case COUNTRY_LIST_ITEM:
                className = shortName(naviItem.getFilterId());
                item = createListItem(pageItemFactory.getExhibitorPage()
                        .setAttributeField("country")
                        .setStringAttributeProvider(entry -> entry.getCountry())
                        .setCategoryIds(new String[]{className}), naviItem);
                break;

            case CITY_LIST_ITEM:
                className = shortName(naviItem.getFilterId());
                item = createListItem(pageItemFactory.getExhibitorPage()
                        .setAttributeField("city")
                        .setStringAttributeProvider(entry -> entry.getCity())
                        .setCategoryIds(new String[]{className}), naviItem);
                break;

            case EVENT_LIST_ITEM:
                className = shortName(naviItem.getFilterId());
                item = createListItem(pageItemFactory.getEventDetailPage()
                        .withCategoryIds(new String[]{className}), naviItem);
                break;

            case EVENT_DATE_LIST_ITEM:
                className = shortName(naviItem.getFilterId());
                item = createListItem(pageItemFactory.getEventDatePage().setCategoryIds(className), naviItem);
                break;

            case DAY_LIST_ITEM:

                // Only "events" and "eventdates" give a page; any other list type leaves item null
                // and the entry is skipped.
                if (naviItem.getListType() != null) {
                    String type = naviItem.getListType();

                    switch (type) {
                        case "events":
                            item = createListItem(pageItemFactory.getEventListPage(), naviItem);
                            break;
                        case "eventdates":
                            item = createListItem(pageItemFactory.getDaysListForEventDatesPage(), naviItem);
                            break;
                    }
                }
                break;

            case HALL_LIST_ITEM:
                if (naviItem.getListType() != null) {

                    String listKey = naviItem.getListType();
                    LinkListItem.LinkType linkType = null;

                    // A list key outside the three known values leaves linkType null, so no hall
                    // list page is built.
                    switch (listKey) {
                        case "hallplan":
                            linkType = LinkListItem.LinkType.HALLPLAN;
                            break;
                        case "organizations":
                            linkType = LinkListItem.LinkType.EXHIBITORS;
                            break;
                        case "standregistrations":
                            linkType = LinkListItem.LinkType.STAND_BINDINGS;
                            break;
                    }

                    if (linkType != null) {
                        item = createListItem(pageItemFactory.getHallListPage()
                                .withListMode(linkType), naviItem);
                    }
                }

                break;

            case HALLPLAN_ITEM:
                // The stand name comes from the title and the page key from the subtitle. Because
                // this page does not go through createListItem, the page id is set by hand on the
                // next step.
                item = pageItemFactory.getHallPlanPage()
                        .withStandName(naviItem.getTitle())
                        .withPageKey(naviItem.getSubtitle())
                        .build();
                item.setPageId(naviItem.getRealmId());
                break;

            case PERSON_LIST_ITEM:
                item = createListItem(pageItemFactory.getPersonPage()
                        .withMatchCategoryIds(naviItem.getCategoryId()), naviItem);
                break;

            case TRADEMARK_LIST_ITEM:
                className = shortName(naviItem.getFilterId());
                item = createListItem(pageItemFactory.getTrademarkPage()
                        .setCategoryIds(new String[]{className}), naviItem);
                break;

            case PRODUCT_LIST_ITEM:
                className = shortName(naviItem.getFilterId());
                item = createListItem(pageItemFactory.getProductPage()
                        .setCategoryIds(new String[]{className}), naviItem);
                break;

            case NEWS_LIST_ITEM:
                className = shortName(naviItem.getFilterId());
                item = createListItem(pageItemFactory.getNewsPage()
                        .withCategories(new String[]{className})
                        .withSources(new String[]{naviItem.getTagFilter()}), naviItem);
                break;

            case CATEGORY_LIST_ITEM:
                item = createCategoryItem(naviItem);
                // createCategoryItem returns null for a missing or unknown list type, so the page
                // id is only set when a page exists.
                if (item != null) {
                    item.setPageId(naviItem.getRealmId());
                }
                break;

            case ORGANIZATION_FAVORITE_LIST_ITEM:
                item = createListItem(pageItemFactory.getStandBindingsPage()
                        .setListKind(ListKind.FAVORITES), naviItem);
                break;

            case EVENT_DATE_FAVORITE_LIST_ITEM:
                item = createListItem(pageItemFactory.getEventDatePage()
                        .onlySubEvents(), naviItem);
                break;

            case PERSON_FAVORITE_LIST_ITEM:
                item = createListItem(pageItemFactory.getPersonPage()
                        .enableFavoritesOnly(), naviItem);
                break;

            case PRODUCT_FAVORITE_LIST_ITEM:
                item = createListItem(pageItemFactory.getProductPage()
                        .setFavoritesOnly(), naviItem);
                break;

            case TRADEMARK_FAVORITE_LIST_ITEM:
                item = createListItem(pageItemFactory.getTrademarkPage()
                        .setFavoritesOnly(), naviItem);
                break;

            case NEWS_FAVORITE_LIST_ITEM:
                item = createListItem(pageItemFactory.getNewsPage()
                        .withFavoritesOnly(), naviItem);
                break;

            case NOTE_LIST_ITEM:
                item = createListItem(pageItemFactory.getNotePage(), naviItem);
                break;

            // appointment list
            case CALENDAR_ENTRY_LIST_ITEM:
                // ALL is the fallback, so a null or unrecognised list type still produces an
                // unfiltered calendar page.
                CalendarEntryListPageItem.FilterType filterType =
                        CalendarEntryListPageItem.FilterType.ALL;
                String calendarType = naviItem.getListType();

                if ("organization".equals(calendarType)) {
                    filterType = CalendarEntryListPageItem.FilterType.EXHIBITOR;
                } else if ("eventdate".equals(calendarType)) {
                    filterType = CalendarEntryListPageItem.FilterType.EVENT_DATE;
                }

                item = createListItem(pageItemFactory.getCalendarPage()
                        .withFilterType(filterType), naviItem);
                break;

            // routing
            case ROUTING_ITEM:
                // No caption is set here, unlike most other cases, and the page id is assigned
                // after build.
                item = pageItemFactory.getRoutingPage()
                        .setTitleParts(new String[]{naviItem.getTitle()})
                        .setCategory(naviItem.getSubtitle())
                        .build();
                item.setPageId(naviItem.getRealmId());
                break;
        }

        // Every page that was built gets the item's icon before it is registered.
        if (item != null) {
            item.setIcon(naviItem.getIconName());
            attachItem(naviItem, item);
        }
    }

    /**
     * Maps the list type string to an entity type; for example "standregistration" gives
     * STAND_BINDING. Unmatched or null strings return null. The page lists categories under the
     * item's parent category id, and setIncludeParent(false) leaves that parent out.
     */
    private PageItem createCategoryItem(FlexNaviItem naviItem) {

        String entityType = naviItem.getListType();
        if (entityType == null)
            return null;

        EntityType type = null;

        switch (entityType) {
            case "organization":
                type = EntityType.EXHIBITOR;
                break;

            case "event":
                type = EntityType.EVENT;
                break;

            case "eventdate":
                type = EntityType.EVENTDATE;
                break;

            case "product":
                type = EntityType.PRODUCT;
                break;

            case "trademark":
                type = EntityType.TRADEMARK;
                break;

            case "news":
                type = EntityType.NEWS;
                break;

            case "customentity":
                type = EntityType.CUSTOM_ENTITY;
                break;

            case "standregistration":
                type = EntityType.STAND_BINDING;
                break;
        }

        if (type != null) {
            return pageItemFactory
                    .getCategoryPage()
                    .setCategoryType(type)
                    .setParentCategoryId(naviItem.getParentCategoryId())
                    .setIncludeParent(false)
                    .setTitleParts(new String[]{naviItem.getTitle()})
                    .setSubtitle(naviItem.getSubtitle())
                    .setCategory(naviItem.getSubtitle())
                    .build();
        }

        return null;
    }

    /**
     * Returns the trimmed text after the last dot; for example "a.b.Hall " becomes "Hall". A value
     * ending in a dot gives an empty string. Null, or a value with no dot, is returned unchanged
     * and untrimmed.
     */
    private String shortName(String className) {
        if (className != null && className.contains(".")) {
            return className.substring(className.lastIndexOf(".") + 1).trim();
        }

        return className;
    }

    /**
     * Shared finish for all list pages: sets the title and category, builds the page, then gives
     * it the item's realm id as page id. Callers must have applied their own filters to the
     * builder before passing it in.
     */
    private <B extends ListPageItemBuilder<B, T>, T extends ListPageItem<?>> PageItem createListItem(
            ListPageItemBuilder<B, T> builder, FlexNaviItem naviItem) {

        PageItem item = builder.setTitleParts(new String[]{naviItem.getTitle()})
                .setCategory(naviItem.getSubtitle())
                .build();
        item.setPageId(naviItem.getRealmId());
        return item;
    }

    private void attachItem(FlexNaviItem naviItem, PageItem item) {
        ShareContext shareContext;

        // The share context is only copied when present, so a page keeps its builder default
        // otherwise.
        if ((shareContext = naviItem.getShareContext()) != null)
            item.setShareContext(shareContext);

        pageItemFactory.addPage(item);
    }

    /**
     * Builds one row per menu group, indexed by menuGroup and ordered by menuGroupPosition. Groups 0
     * and 2 give three rows, the middle one empty.
     */
    private String[][] getMenuGroups(final FlexNaviItem naviItem) {
        // Indexed by menu group number. addToGroup creates the slots on demand.
        final List<List<String>> groups = new ArrayList<>();

        // bindings whose parent is this item, ordered by their position within the menu group
        List<FlexNaviItemBinding> childs = realm.where(FlexNaviItemBinding.class)
                .equalTo(RealmUtils.joinDotted("parent", "realmId"),
                        naviItem.getRealmId())
                .sort("menuGroupPosition").findAll();

        // Bindings arrive sorted by position, and each id is appended to its group. Within a
        // group, ids therefore keep position order even when groups are mixed in the sorted
        // stream.
        for (FlexNaviItemBinding child : childs) {
            addToGroup(groups, child.getChild().getRealmId(), child.getMenuGroup());
        }

        return toStringMatrix(groups);
    }

    private String[][] toStringMatrix(List<List<String>> groups) {
        // Each inner list is copied into its own array, in group order. Empty groups become empty
        // arrays, so row indexes still match group numbers.
        List<String[]> arrays = Observable.fromIterable(groups)
                .map((io.reactivex.functions.Function<List<String>, String[]>) this::toStringArray)
                .toList()
                .blockingGet();
        // With no bindings, the result is an empty outer array. Otherwise, for example,
        // [[a,b],[],[c]] becomes {{"a","b"},{},{"c"}}.
        return arrays.toArray(new String[0][0]);
    }

    private String[] toStringArray(List<String> list) {
        ArrayList<String> temp = new ArrayList<>(list);
        return temp.toArray(new String[temp.size()]);
    }

    private void addToGroup(List<List<String>> groups, String id, int position) {
        // Pads with empty lists until the index exists. For example, with size 1 and position 2,
        // two lists are added, giving size 3. A negative position skips the loop, and get then
        // throws IndexOutOfBoundsException.
        while (position >= groups.size()) {
            groups.add(new ArrayList<>());
        }

        groups.get(position).add(id);
    }

}
