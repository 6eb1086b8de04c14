package de.elmenex.messeapp.core.realm.flexnavi;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The types of items in a FlexNavi configuration.
 *
 */
public enum FlexNaviItemType {

    /**
     * The menu item.
     */
    @JsonProperty("menuitem")
    MENU_ITEM,

    /**
     * The info item.
     */
    @JsonProperty("infoitem")
    INFO_ITEM,

    /**
     * The image item.
     */
    @JsonProperty("imageitem")
    IMAGE_ITEM,

    /**
     * The PDF item.
     */
    @JsonProperty("pdfitem")
    PDF_ITEM,

    /**
     * The web item.
     */
    @JsonProperty("webitem")
    WEB_ITEM,

    /**
     * The provided item.
     */
    @JsonProperty("provideditem")
    PROVIDED_ITEM,

    /**
     * The favorites menu item.
     */
    @JsonProperty("favoritemenuitem")
    FAVORITE_MENU_ITEM,

    /**
     * The child number summarizing menu item.
     */
    @JsonProperty("childnumbersummarizingmenuitem")
    CHILD_NUMBER_SUMMARIZING_MENU_ITEM,

    /**
     * The page item.
     */
    @JsonProperty("pageitem")
    PAGE_ITEM,

    /**
     * The organization list item.
     */
    @JsonProperty("organizationlistitem")
    ORGANIZATION_LIST_ITEM,

    /**
     * The country list item.
     */
    @JsonProperty("countrylistitem")
    COUNTRY_LIST_ITEM,

    /**
     * The city list item.
     */
    @JsonProperty("citylistitem")
    CITY_LIST_ITEM,

    /**
     * The event list item.
     */
    @JsonProperty("eventlistitem")
    EVENT_LIST_ITEM,

    /**
     * The event date list item.
     */
    @JsonProperty("eventdatelistitem")
    EVENT_DATE_LIST_ITEM,

    /**
     * The day list item.
     */
    @JsonProperty("daylistitem")
    DAY_LIST_ITEM,

    /**
     * The hall list item.
     */
    @JsonProperty("halllistitem")
    HALL_LIST_ITEM,

    /**
     * The hall plan item.
     */
    @JsonProperty("hallplanitem")
    HALLPLAN_ITEM,

    /**
     * The person list item.
     */
    @JsonProperty("personlistitem")
    PERSON_LIST_ITEM,

    /**
     * The product list item.
     */
    @JsonProperty("productlistitem")
    PRODUCT_LIST_ITEM,

    /**
     * The trademark list item.
     */
    @JsonProperty("trademarklistitem")
    TRADEMARK_LIST_ITEM,

    /**
     * The news list item.
     */
    @JsonProperty("newslistitem")
    NEWS_LIST_ITEM,

    /**
     * The category list item.
     */
    @JsonProperty("categorylistitem")
    CATEGORY_LIST_ITEM,

    /**
     * The organization favorite list item.
     */
    @JsonProperty("organizationfavoritelistitem")
    ORGANIZATION_FAVORITE_LIST_ITEM,

    /**
     * The event date favorite list item.
     */
    @JsonProperty("eventdatefavoritelistitem")
    EVENT_DATE_FAVORITE_LIST_ITEM,

    /**
     * The person favorite list item.
     */
    @JsonProperty("personfavoritelistitem")
    PERSON_FAVORITE_LIST_ITEM,

    /**
     * The product favorite list item.
     */
    @JsonProperty("productfavoritelistitem")
    PRODUCT_FAVORITE_LIST_ITEM,

    /**
     * The trademark favorite list item.
     */
    @JsonProperty("trademarkfavoritelistitem")
    TRADEMARK_FAVORITE_LIST_ITEM,

    /**
     * The news favorite list item.
     */
    @JsonProperty("newsfavoritelistitem")
    NEWS_FAVORITE_LIST_ITEM,

    /**
     * The note list item.
     */
    @JsonProperty("notelistitem")
    NOTE_LIST_ITEM,

    /**
     * The calendar entry list item.
     */
    @JsonProperty("calendarentrylistitem")
    CALENDAR_ENTRY_LIST_ITEM,

    /**
     * The routing item.
     */
    @JsonProperty("routingitem")
    ROUTING_ITEM

}
