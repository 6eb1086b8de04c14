package de.elmenex.messeapp.core.hallplan;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builder for the hallplan view
 */
public class HallplanPageItemBuilder {
    private String hallName;
    private String markedStandName;
    /**
     * No method in this builder assigns this field, so build always passes null and the item
     * leaves the category argument unset.
     */
    private String categoryIds;
    private String standName;
    private String pageKey;
    private String whereAmIStandName;

    private Provider<HallplanPageItem> itemProvider;

    @Inject
    HallplanPageItemBuilder(Provider<HallplanPageItem> itemProvider) {
        this.itemProvider = itemProvider;
    }

    /**
     * Sets the hall name to show the hallplan for.
     *
     * @param hallName The actual hall name as in the hall.name database field.
     */
    public HallplanPageItemBuilder withHallName(String hallName) {
        this.hallName = hallName;
        return this;
    }

    /**
     * Sets the stand to be marked as selected in the hall.
     *
     * @param exhibitorName The stand to be marked.
     */
    public HallplanPageItemBuilder withMarkedStandName(String exhibitorName) {
        this.markedStandName = exhibitorName;
        return this;
    }

    /**
     * Sets the stand to be marked as the current position in the hall.
     *
     * @param exhibitorName The stand to be marked.
     */
    public HallplanPageItemBuilder withWhereAmIStandName(String exhibitorName) {
        this.whereAmIStandName = exhibitorName;
        return this;
    }

    /**
     * Sets the title of the page.
     *
     * @param standName The page title.
     */
    public HallplanPageItemBuilder withStandName(String standName) {
        this.standName = standName;
        return this;
    }

    /**
     * Sets the value passed to {@link HallplanPageItem#setSubtitle(String)}.
     *
     * @param pageKey The value to set.
     */
    public HallplanPageItemBuilder withPageKey(String pageKey) {
        this.pageKey = pageKey;
        return this;
    }

    /**
     * Creates a {@link HallplanPageItem} that has been configured with all parameters specified in this builder.
     *
     * @return A filled {@link HallplanPageItem}
     */
    public HallplanPageItem build() {
        HallplanPageItem pageItem = itemProvider.get();
        // Every value is applied even when null. The hall and marked-stand setters store null in
        // the arguments, while the category and where-am-I setters skip it.
        pageItem.setHallName(hallName);
        pageItem.setMarkedStandName(markedStandName);
        pageItem.setCategoryIds(categoryIds);
        pageItem.setWhereAmIStandName(whereAmIStandName);
        // standName becomes the page title. HallplanPageItem.getTitle falls back to the hall tab
        // string when it is empty.
        pageItem.setTitle(standName);
        // pageKey is passed through as the subtitle.
        pageItem.setSubtitle(pageKey);
        return pageItem;
    }
}
