/*
 * Holds one navigation entry that Jackson reads from JSON. The annotated constructor maps each
 * JSON key to a final field. It requires only id and type and leaves every other key optional,
 * arriving as null when absent. Fields are never reassigned after construction. Getters hand out
 * the stored values, and copy builds a fresh instance from a full argument list. equals, hashCode
 * and toString all cover the same twenty-two fields, so they agree with each other.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ignoreUnknown lets the payload carry keys this class does not know without breaking the parse;
 * such keys are dropped and kept nowhere.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class NavigationItemJson {

    /**
     * Comes from the JSON key id; the constructor rejects null, so getItemId never returns null.
     */
    @NotNull private final String itemId;
    /**
     * Bound from the JSON key type; turning the JSON value into a FlexNaviItemType is left to
     * Jackson's handling of that type, and a null result is rejected by the constructor.
     */
    @NotNull private final FlexNaviItemType itemType;
    @Nullable private final String title;
    @Nullable private final String subtitle;
    @Nullable private final String pageTitle;
    @Nullable private final String buttonTitle;
    @Nullable private final String description;
    @Nullable private final String icon;
    @Nullable private final String iconMode;
    /**
     * Stored by reference: the list passed to the constructor or copy is the same one
     * getMenuGroups returns, so changing it later also changes what this item's equals and
     * hashCode report.
     */
    @Nullable private final ArrayList<MenuGroupJson> menuGroups;
    @Nullable private final String categoryType;
    @Nullable private final String parentCategoryId;
    @Nullable private final String fileId;
    @Nullable private final String shareContextId;
    @Nullable private final String backgroundColorHex;
    @Nullable private final String url;
    @Nullable private final String categoryId;
    @Nullable private final String personFunctionId;
    @Nullable private final String navigationTarget;
    @Nullable private final String newsSourceId;
    @Nullable private final String sortOrder;
    @Nullable private final String filter;

    /**
     * Jackson calls this constructor and fills each parameter from the JSON key named in its
     * JsonProperty; an absent key arrives as null. Several keys differ from the field names:
     * pagetitle feeds pageTitle, cattype feeds categoryType, fileidref feeds fileId and sourceid
     * feeds newsSourceId. Renaming a field therefore leaves the wire format alone, but editing a
     * key string changes which JSON value is read.
     */
    @JsonCreator
    public NavigationItemJson(@NotNull @JsonProperty("id") String id,
                              @NotNull @JsonProperty("type") FlexNaviItemType type,
                              @Nullable @JsonProperty("title") String title,
                              @Nullable @JsonProperty("subtitle") String subtitle,
                              @Nullable @JsonProperty("pagetitle") String pageTitle,
                              @Nullable @JsonProperty("buttontitle") String buttonTitle,
                              @Nullable @JsonProperty("description") String description,
                              @Nullable @JsonProperty("icon") String icon,
                              @Nullable @JsonProperty("iconMode") String iconMode,
                              @Nullable @JsonProperty("menugroups") ArrayList<MenuGroupJson> menuGroups,
                              @Nullable @JsonProperty("cattype") String categoryType,
                              @Nullable @JsonProperty("parentcatid") String parentCategoryId,
                              @Nullable @JsonProperty("fileidref") String fileId,
                              @Nullable @JsonProperty("sharecontextref") String shareContextId,
                              @Nullable @JsonProperty("backgroundcolor") String backgroundColorHex,
                              @Nullable @JsonProperty("url") String url,
                              @Nullable @JsonProperty("catid") String categoryId,
                              @Nullable @JsonProperty("personfunctionid") String personFunctionId,
                              @Nullable @JsonProperty("navigationtarget") String navigationTarget,
                              @Nullable @JsonProperty("sourceid") String newsSourceId,
                              @Nullable @JsonProperty("sortorder") String sortOrder,
                              @Nullable @JsonProperty("filter") String filter) {
        // Both checks run before any field is set; a JSON object lacking id or type makes this
        // throw, so Jackson fails the parse instead of producing an item without them.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Only these two fields are guaranteed non-null; every other field may be null and callers
        // must check before use.
        this.itemId = id;
        this.itemType = type;
        this.title = title;
        this.subtitle = subtitle;
        this.pageTitle = pageTitle;
        this.buttonTitle = buttonTitle;
        this.description = description;
        this.icon = icon;
        this.iconMode = iconMode;
        this.menuGroups = menuGroups;
        this.categoryType = categoryType;
        this.parentCategoryId = parentCategoryId;
        this.fileId = fileId;
        this.shareContextId = shareContextId;
        this.backgroundColorHex = backgroundColorHex;
        this.url = url;
        this.categoryId = categoryId;
        this.personFunctionId = personFunctionId;
        this.navigationTarget = navigationTarget;
        this.newsSourceId = newsSourceId;
        this.sortOrder = sortOrder;
        this.filter = filter;
    }

    @NotNull
    public final String getItemId() {
        return this.itemId;
    }

    @NotNull
    public final FlexNaviItemType getItemType() {
        return this.itemType;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getPageTitle() {
        return this.pageTitle;
    }

    @Nullable
    public final String getButtonTitle() {
        return this.buttonTitle;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getIconMode() {
        return this.iconMode;
    }

    /**
     * Returns the stored list itself, not a copy; null when the JSON had no menugroups key or held
     * an explicit null there.
     */
    @Nullable
    public final ArrayList<MenuGroupJson> getMenuGroups() {
        return this.menuGroups;
    }

    @Nullable
    public final String getCategoryType() {
        return this.categoryType;
    }

    @Nullable
    public final String getParentCategoryId() {
        return this.parentCategoryId;
    }

    @Nullable
    public final String getFileId() {
        return this.fileId;
    }

    @Nullable
    public final String getShareContextId() {
        return this.shareContextId;
    }

    @Nullable
    public final String getBackgroundColorHex() {
        return this.backgroundColorHex;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getCategoryId() {
        return this.categoryId;
    }

    @Nullable
    public final String getPersonFunctionId() {
        return this.personFunctionId;
    }

    @Nullable
    public final String getNavigationTarget() {
        return this.navigationTarget;
    }

    @Nullable
    public final String getNewsSourceId() {
        return this.newsSourceId;
    }

    @Nullable
    public final String getSortOrder() {
        return this.sortOrder;
    }

    @Nullable
    public final String getFilter() {
        return this.filter;
    }

    /**
     * Builds a new item purely from its arguments; nothing is taken from this instance, so every
     * value must be passed even when only one should differ. List arguments are stored as given,
     * shared with the caller.
     */
    @NotNull
    public final NavigationItemJson copy(@NotNull @JsonProperty("id") String id,
                                   @NotNull @JsonProperty("type") FlexNaviItemType flexNaviItemType,
                                   @Nullable @JsonProperty("title") String title,
                                   @Nullable @JsonProperty("subtitle") String subtitle,
                                   @Nullable @JsonProperty("pagetitle") String pageTitle,
                                   @Nullable @JsonProperty("buttontitle") String buttonTitle,
                                   @Nullable @JsonProperty("description") String description,
                                   @Nullable @JsonProperty("icon") String icon,
                                   @Nullable @JsonProperty("iconMode") String iconMode,
                                   @Nullable @JsonProperty("menugroups") ArrayList<MenuGroupJson> menuGroups,
                                   @Nullable @JsonProperty("cattype") String categoryType,
                                   @Nullable @JsonProperty("parentcatid") String parentCategoryId,
                                   @Nullable @JsonProperty("fileidref") String fileId,
                                   @Nullable @JsonProperty("sharecontextref") String shareContextId,
                                   @Nullable @JsonProperty("backgroundcolor") String backgroundColorHex,
                                   @Nullable @JsonProperty("url") String url,
                                   @Nullable @JsonProperty("catid") String categoryId,
                                   @Nullable @JsonProperty("personfunctionid") String personFunctionId,
                                   @Nullable @JsonProperty("navigationtarget") String navigationTarget,
                                   @Nullable @JsonProperty("sourceid") String newsSourceId,
                                   @Nullable @JsonProperty("sortorder") String sortOrder,
                                   @Nullable @JsonProperty("filter") String filter) {
        // Same null rule as the constructor; note the failure message uses the name type even
        // though the parameter is called flexNaviItemType.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(flexNaviItemType, "type");
        return new NavigationItemJson(id, flexNaviItemType, title, subtitle, pageTitle, buttonTitle, description, icon, iconMode, menuGroups, categoryType, parentCategoryId, fileId, shareContextId, backgroundColorHex, url, categoryId, personFunctionId, navigationTarget, newsSourceId, sortOrder, filter);
    }

    /**
     * Two items are equal when all twenty-two fields match. Intrinsics.areEqual treats two nulls
     * as equal and a null against a value as unequal, and otherwise calls equals on the first
     * value. menuGroups is compared as ArrayList, element by element in order.
     */
    @Override
    public boolean equals(Object object) {
        // The same reference returns true at once without comparing any field.
        if(this != object) {
            // instanceof is false for null, so equals(null) ends in the false branch below.
            if(object instanceof NavigationItemJson) {
                NavigationItemJson otherNavigationItemJson = (NavigationItemJson)object;
                // The && chain stops at the first differing field, so a different itemId ends the
                // comparison before the remaining fields are checked.
                if(Intrinsics.areEqual(itemId, otherNavigationItemJson.itemId) && Intrinsics.areEqual(itemType, otherNavigationItemJson.itemType) && Intrinsics.areEqual(title, otherNavigationItemJson.title) && Intrinsics.areEqual(subtitle, otherNavigationItemJson.subtitle) && Intrinsics.areEqual(pageTitle, otherNavigationItemJson.pageTitle) && Intrinsics.areEqual(buttonTitle, otherNavigationItemJson.buttonTitle) && Intrinsics.areEqual(description, otherNavigationItemJson.description) && Intrinsics.areEqual(icon, otherNavigationItemJson.icon) && Intrinsics.areEqual(iconMode, otherNavigationItemJson.iconMode) && Intrinsics.areEqual(menuGroups, otherNavigationItemJson.menuGroups) && Intrinsics.areEqual(categoryType, otherNavigationItemJson.categoryType) && Intrinsics.areEqual(parentCategoryId, otherNavigationItemJson.parentCategoryId) && Intrinsics.areEqual(fileId, otherNavigationItemJson.fileId) && Intrinsics.areEqual(shareContextId, otherNavigationItemJson.shareContextId) && Intrinsics.areEqual(backgroundColorHex, otherNavigationItemJson.backgroundColorHex) && Intrinsics.areEqual(url, otherNavigationItemJson.url) && Intrinsics.areEqual(categoryId, otherNavigationItemJson.categoryId) && Intrinsics.areEqual(personFunctionId, otherNavigationItemJson.personFunctionId) && Intrinsics.areEqual(navigationTarget, otherNavigationItemJson.navigationTarget) && Intrinsics.areEqual(newsSourceId, otherNavigationItemJson.newsSourceId) && Intrinsics.areEqual(sortOrder, otherNavigationItemJson.sortOrder) && Intrinsics.areEqual(filter, otherNavigationItemJson.filter)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Combines all field hashes in declaration order as h = h * 31 + next, over the same fields
     * equals compares, so equal items get equal hashes. A null field counts as 0. itemId and
     * itemType cannot be null after construction, so their branch always calls hashCode. The int
     * arithmetic wraps on overflow without error.
     */
    @Override
    public int hashCode() {
        int idHash = this.itemId != null ? this.itemId.hashCode() : 0;
        int typeHash = this.itemType != null ? this.itemType.hashCode() : 0;
        int titleHash = this.title != null ? this.title.hashCode() : 0;
        int subtitleHash = this.subtitle != null ? this.subtitle.hashCode() : 0;
        int pageTitleHash = this.pageTitle != null ? this.pageTitle.hashCode() : 0;
        int buttonTitleHash = this.buttonTitle != null ? this.buttonTitle.hashCode() : 0;
        int descriptionHash = this.description != null ? this.description.hashCode() : 0;
        int iconHash = this.icon != null ? this.icon.hashCode() : 0;
        int iconModeHash = this.iconMode != null ? this.iconMode.hashCode() : 0;
        int menuGroupsHash = this.menuGroups != null ? this.menuGroups.hashCode() : 0;
        int categoryTypeHash = this.categoryType != null ? this.categoryType.hashCode() : 0;
        int parentCatIdHash = this.parentCategoryId != null ? this.parentCategoryId.hashCode() : 0;
        int fileIdHash = this.fileId != null ? this.fileId.hashCode() : 0;
        int shareContextIdHash = this.shareContextId != null ? this.shareContextId.hashCode() : 0;
        int backgroundColorHash = this.backgroundColorHex != null ? this.backgroundColorHex.hashCode() : 0;
        int urlHash = this.url != null ? this.url.hashCode() : 0;
        int categoryIdHash = this.categoryId != null ? this.categoryId.hashCode() : 0;
        int personFunctionIdHash = this.personFunctionId != null ? this.personFunctionId.hashCode() : 0;
        int navigationTargetHash = this.navigationTarget != null ? this.navigationTarget.hashCode() : 0;
        int newsSourceIdHash = this.newsSourceId != null ? this.newsSourceId.hashCode() : 0;
        int sortOrderHash = this.sortOrder != null ? this.sortOrder.hashCode() : 0;
        int filterHash = this.filter != null ? this.filter.hashCode() : 0;
        // Example: with idHash 2, typeHash 5 and every later hash 0, the first step gives 2 * 31 +
        // 5 = 67. Each of the twenty later steps multiplies by 31 again, so swapping the order of
        // fields changes the result.
        return (((((((((((((((((((((idHash) * 31 + typeHash) * 31 + titleHash) * 31 + subtitleHash) * 31 + pageTitleHash) * 31 + buttonTitleHash) * 31 + descriptionHash) * 31 + iconHash) * 31 + iconModeHash) * 31 + menuGroupsHash) * 31 + categoryTypeHash) * 31 + parentCatIdHash) * 31 + fileIdHash) * 31 + shareContextIdHash) * 31 + backgroundColorHash) * 31 + urlHash) * 31 + categoryIdHash) * 31 + personFunctionIdHash) * 31 + navigationTargetHash) * 31 + newsSourceIdHash) * 31 + sortOrderHash) * 31 + filterHash;
    }

    /**
     * Text form listing every field; most labels follow the field names, but id, type, menugroups,
     * newsSourceid and sortorder are spelled as written here, so a log search by Java field name
     * can miss them.
     */
    @Override
    public String toString() {
        return "NavigationItemJson(id=" + this.itemId + ", type=" + this.itemType + ", title=" + this.title + ", subtitle=" + this.subtitle + ", pageTitle=" + this.pageTitle + ", buttonTitle=" + this.buttonTitle + ", description=" + this.description + ", icon=" + this.icon + ", iconMode=" + this.iconMode + ", menugroups=" + this.menuGroups + ", categoryType=" + this.categoryType + ", parentCategoryId=" + this.parentCategoryId + ", fileId=" + this.fileId + ", shareContextId=" + this.shareContextId + ", backgroundColorHex=" + this.backgroundColorHex + ", url=" + this.url + ", categoryId=" + this.categoryId + ", personFunctionId=" + this.personFunctionId + ", navigationTarget=" + this.navigationTarget + ", newsSourceid=" + this.newsSourceId + ", sortorder=" + this.sortOrder + ", filter=" + this.filter + ")";
    }
}
