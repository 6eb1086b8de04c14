/*
 * Realm record of one navigation item, keyed by realmId, with display texts, links to a
 * FlexNaviFile and a ShareContext, and category and filter strings. Enum values are stored as
 * their constant names in string fields. setType and getType convert FlexNaviItemType, and
 * setDisplayMode and getDisplayMode convert SortMode. FlexNaviItemBinding joins two items as
 * parent and child, and its repository builds the binding key from each item's getLabel3, which is
 * the realmId.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.realm.context.ShareContext;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FlexNaviItem extends RealmObject
    implements Labeled {

    /**
     * Primary key and label. FlexNaviItemBindingRepository hashes the child's and parent's realmId
     * into a binding's key, so a binding saved after an item's realmId changes gets a different
     * key.
     */
    @PrimaryKey
    public String realmId;

    /**
     * Data sources as an int bit set, the same encoding FlexNaviFile and FlexNaviItemBinding use.
     */
    int dataSources;
    boolean confirmed;
    /**
     * Holds the enum constant name, such as "MENU_ITEM", not the JSON name "menuitem". getType
     * only works if the value matches a constant exactly.
     */
    String flexNaviItemTypeName;

    public String title;
    /**
     * A link to a FlexNaviFile row rather than a copy of its fields.
     */
    public FlexNaviFile file;
    public String subtitle;

    public String description;
    public String iconName;
    public String url;
    public String parentCategoryId;
    public String categoryId;
    public String headerImageUrl;
    public String backgroundColor;
    /**
     * SortMode constant name. A null value makes getDisplayMode return null.
     */
    String displayModeName;

    public String filterId;
    public String listType;
    public String searchQuery;
    public String tagFilter;
    public String badgeText;

    public ShareContext shareContext;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public FlexNaviItem() {
    }

    @Override
    public String getLabel3() {
        // The label is the realmId.
        return getRealmId();
    }

    public FlexNaviItemType getType() {
        // Reads back the constant name written by setType. A null or unknown flexNaviItemTypeName makes
        // valueOf throw (NullPointerException or IllegalArgumentException).
        return FlexNaviItemType.valueOf(getFlexNaviItemTypeName());
    }

    /**
     * Calls type.name(), so a null type throws NullPointerException instead of clearing the field.
     */
    public void setType(FlexNaviItemType type) {
        setFlexNaviItemTypeName(type.name());
    }

    /**
     * A null name yields null. A non-null name that is not a SortMode constant makes valueOf throw
     * IllegalArgumentException.
     */
    public SortMode getDisplayMode() {
        if (getDisplayModeName() == null) {
            return null;
        }

        return SortMode.valueOf(getDisplayModeName());
    }

    /**
     * A null displayMode leaves the stored name unchanged, so clearing it takes
     * setDisplayModeName(null).
     */
    public void setDisplayMode(SortMode displayMode) {
        if (displayMode != null) {
            setDisplayModeName(displayMode.name());
        }
    }

    // field accessors

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setShareContext(ShareContext shareContext) {
        this.shareContext = shareContext;
    }

    public void setFile(FlexNaviFile file) {
        this.file = file;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * Stores the string unchecked. A value that is not a FlexNaviItemType constant name is kept,
     * but it makes getType throw later.
     */
    public void setFlexNaviItemTypeName(String flexNaviItemTypeName) {
        this.flexNaviItemTypeName = flexNaviItemTypeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getFlexNaviItemTypeName() {
        return flexNaviItemTypeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public FlexNaviFile getFile() {
        return file;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getIconName() {
        return iconName;
    }

    /**
     * Stores the string unchecked. An unknown name makes getDisplayMode throw later.
     */
    public void setDisplayModeName(String displayModeName) {
        this.displayModeName = displayModeName;
    }

    public String getUrl() {
        return url;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setTagFilter(String tagFilter) {
        this.tagFilter = tagFilter;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public String getDisplayModeName() {
        return displayModeName;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getListType() {
        return listType;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getTagFilter() {
        return tagFilter;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public ShareContext getShareContext() {
        return shareContext;
    }
}
