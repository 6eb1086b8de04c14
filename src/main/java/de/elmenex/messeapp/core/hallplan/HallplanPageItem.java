/*
 * Decides whether to open one hall in HallplanFragment or to open an overview instead. The builder
 * setters store their values in the arguments Bundle under HallplanFragment's keys. showFragment
 * first runs checkHallAvailability, which sets overviewMode from the hall name and from whether
 * the hall's SVG file exists, and then either shows the fragment or picks an overview page. The
 * tracking name also depends on overviewMode, so it reflects the last check.
 */
package de.elmenex.messeapp.core.hallplan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.info.InfoPageItem;
import de.elmenex.messeapp.core.pageitem.info.InfoPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.hall.HallsListPageItemBuilder;
import de.elmenex.messeapp.core.realm.hall.Hall;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.listitem.LinkListItem;

import io.realm.RealmResults;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;

/**
 * Launches HallplanFragment, which shows a hallplan using a WebView.
 */
public class HallplanPageItem extends PageItem {

    /**
     * Set only by checkHallAvailability and read by showFragment and getTrackingName.
     */
    private boolean overviewMode;
    private PageItemManager pageItemFactory;

    @Inject
    HallplanPageItem(PageItemManager pageItemFactory) {
        this.pageItemFactory = pageItemFactory;
    }

    void setHallName(String hallName) {
        getArguments().putString(HallplanFragment.PARAM_HALL_NAME, hallName);
    }

    void setMarkedStandName(String standName) {
        getArguments().putString(HallplanFragment.PARAM_MARKED_STAND_NAME, standName);
    }

    /**
     * Splits a comma list into the id array, so "a,b" gives [a, b]; null leaves the argument
     * unset, which the fragment reads as no filter.
     */
    void setCategoryIds(String categoryIds) {
        if (categoryIds != null) {
            getArguments().putStringArray(HallplanFragment.PARAM_CATEGORY_IDS, categoryIds.split(","));
        }
    }

    /**
     * Null or empty names are not stored, so the fragment reads null for the where-am-I stand.
     */
    void setWhereAmIStandName(String standName) {
        if (!AppUtils.isEmpty(standName)) {
            getArguments().putString(HallplanFragment.PARAM_WHEREAMI_STAND_NAME, standName);
        }
    }

    @Override
    protected Fragment createFragment() {
        return new HallplanFragment();
    }

    @Override
    protected void showFragment() {
        checkHallAvailability();
        if (overviewMode) {
            showHallplanContent();
        } else {
            super.showFragment();
        }
    }

    /**
     * Prefers hallplanOverview.html from the app files path, opened as an info page with any
     * extraParams as its query string. Without that file, a single hall opens its plan directly,
     * and any other number of halls opens the hall list in hall-plan mode.
     */
    private void showHallplanContent() {
        String filesPath = AppUtils.getFilesPath();
        String hallplanPath = filesPath + "hallplanOverview.html";
        File hallplanFile = new File(hallplanPath);
        if (hallplanFile.exists()) {
            String queryString = buildQueryString(getArguments().getBundle("extraParams"));
            InfoPageItem infoPageItem = ((InfoPageItemBuilder) pageItemFactory.getInfoPage()
                    .setFilePath("hallplanOverview.html" + queryString).setTitleParts(new String[]{getTitle()}))
                    .build();
            infoPageItem.setPageId("hallplan");
            pushPageItem(infoPageItem);
        } else {
            RealmResults<Hall> halls = getActivity().getRealm().where(Hall.class).findAll();
            if (halls.size() == 1) {
                pushPageItem(pageItemFactory.getHallPlanPage().withHallName(halls.get(0).getName()).build());
            } else {
                pushPageItem(((HallsListPageItemBuilder) pageItemFactory.getHallListPage().setTitleParts(new String[]{getTitle()})).withListMode(LinkListItem.LinkType.HALLPLAN).build());
            }
        }

    }

    /**
     * Joins the extras as key=value pairs after "?", so a=1 and b=2 give ?a=1&b=2 in key-set
     * order. The last character is cut to drop the trailing "&", so an empty bundle yields an
     * empty string, as a null one does.
     */
    private String buildQueryString(Bundle extraParams) {

        if (extraParams == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("?");

        Set<String> keys = extraParams.keySet();
        for (String key : keys) {
            sb.append(key);
            sb.append("=");
            sb.append(extraParams.getString(key));
            sb.append("&");
        }
        return sb.substring(0, sb.length() - 1);
    }


    /**
     * Shows the page directly while this item is visible, and otherwise only places it on the back
     * stack.
     */
    private void pushPageItem(PageItem pageItem) {
        if (visible) {
            pageItem.show();
        } else {
            pageItem.showOnBackStack();
        }
    }

    /**
     * Overview mode is used when no hall is named, when the name contains Overview or overview
     * anywhere, as in hallOverview, or when the hall's SVG file in the files path is missing, such
     * as H1.svg for hall H1. The missing-file case also shows the not-available dialog.
     */
    private void checkHallAvailability() {
        String hallName = getArguments().getString(HallplanFragment.PARAM_HALL_NAME);

        if (hallName == null || hallName.matches(".*[Oo]verview.*")) {
            overviewMode = true;
            return;
        }

        String filesPath = AppUtils.getFilesPath();
        String hallplanSvgPath = filesPath + "" + hallName + ".svg";
        File hallplanSvg = new File(hallplanSvgPath);
        if (!hallplanSvg.exists()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.hall_not_available_title)
                    .setMessage(R.string.hall_not_available_message)
                    .setNeutralButton(android.R.string.ok, null)
                    .setIconAttribute(android.R.attr.dialogIcon);

            builder.show();

            overviewMode = true;
            return;
        }
        overviewMode = false;
    }

    @Override
    public String getTitle() {
        // Falls back to the hall tab label when no title was set.
        if (AppUtils.isEmpty(super.getTitle())) {
            return AppUtils.getResString(R.string.tab_hall);
        } else {
            return super.getTitle();
        }
    }

    @Override
    protected String getTrackingName() {
        if (overviewMode) {
            return AnalyticsTracker.TrackedPage.HALLPLAN_OVERVIEW.toString();
        } else {
            // Hall pages are tracked as the HALLPLAN_HALL name followed directly by the hall name.
            return AnalyticsTracker.TrackedPage.HALLPLAN_HALL + getArguments().getString(HallplanFragment.PARAM_HALL_NAME);
        }

    }
}
