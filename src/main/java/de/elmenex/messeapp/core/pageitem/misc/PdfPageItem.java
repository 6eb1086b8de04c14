/*
 * Opens a PDF without creating a fragment. It copies the file at the path set on the item into the
 * app's external cache directory, tracks the copy's name, and passes its absolute path to
 * PdfHelper.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.PdfHelper;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class PdfPageItem extends PageItem {

    private String path;


    @Inject
    PdfPageItem() {
        // DO NOT CALL MANUALLY!
    }


    void setPath(String path) {
        this.path = path;
    }


    @Override
    public void showFragment() {
        try {
            // The copy is named after the page title; for example, title "Floor plan" gives "Floor
            // plan.pdf". Two items with the same title therefore write to the same cache file.
            File targetFile = new File(AppUtils.getContext().getExternalCacheDir(), getTitle() + ".pdf");
            AppUtils.copyFileChannel(new File(path), targetFile);
            AnalyticsTracker.getInstance().track(TrackedPage.PDF, targetFile.getName());
            PdfHelper.getInstance().openPdf(getActivity(), targetFile.getAbsolutePath());
        }
        catch (IOException e) {
            Log.e("PdfPageItem", "Konnte PDF "+getPageId()+" nicht bereitstellen");
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Fragment createFragment() {
        return null;
    }

    @Override
    protected String getTrackingName() {
        return null;
    }

}
