/*
 * Collects hall-list options fluently and copies them into the HallsListPageItem returned by the
 * superclass's build. If withHallIds or withRealmIds is never called, the matching array stays
 * null, which the page item treats as no filtering; the click mode defaults to EXHIBITORS.
 */
package de.elmenex.messeapp.core.pageitem.list.hall;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.listitem.LinkListItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

public class HallsListPageItemBuilder extends ListPageItemBuilder {

    private LinkListItem.LinkType listMode = LinkListItem.LinkType.EXHIBITORS;
    private String[] hallIds;
    private String[] realmIds;

    @Inject
    HallsListPageItemBuilder(Provider provider) {
        super(provider);
    }

    public HallsListPageItemBuilder withListMode(LinkListItem.LinkType listMode) {
        this.listMode = listMode;
        return this;
    }

    public HallsListPageItemBuilder withHallIds(String... hallIds) {
        // nonNullArray turns a null argument into an array, and Arrays.sort then orders the
        // returned array in place by String.compareTo; for example, {"b","a"} becomes {"a","b"}.
        hallIds = AppUtils.nonNullArray(String.class, hallIds);
        Arrays.sort(hallIds);
        this.hallIds = hallIds;
        return this;
    }

    public HallsListPageItemBuilder withRealmIds(String... realmIds) {
        this.realmIds = AppUtils.nonNullArray(String.class, realmIds);
        return this;
    }

    @Override
    public HallsListPageItem build() {
        // The cast holds as long as the superclass builds from the Provider given to the
        // constructor, which HallsListPageItemBuilderFactory supplies as a HallsListPageItem
        // provider.
        HallsListPageItem hallsListPageItem = (HallsListPageItem) super.build();
        hallsListPageItem.setClickListener(listMode);
        hallsListPageItem.setHallIds(hallIds);
        hallsListPageItem.setRealmIds(realmIds);
        return hallsListPageItem;
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.btn_exhibitor_halls);
    }
}
