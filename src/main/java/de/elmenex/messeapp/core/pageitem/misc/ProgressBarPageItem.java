/*
 * Page item that shows a progress bar fragment from ProgressBarFragmentViews' builder and keeps
 * the most recently created fragment in a field.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.ProgressBarFragment;
import de.elmenex.messeapp.core.fragments.ProgressBarFragmentViews;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProgressBarPageItem extends PageItem {

    /**
     * Overwritten by every createFragment call, so it only refers to the latest fragment.
     */
    private ProgressBarFragment fragment;

    @Inject
    public ProgressBarPageItem() {
    }

    @Override
    public String getTrackingName() {
        // Goes through getNullTitle, which always returns null, so the tracking name is always
        // null.
        return (String) (Object) getNullTitle();
    }

    /**
     * Returns the fragment that should be opened by this pageitem.
     */
    @NotNull
    @Override
    protected Fragment createFragment() {
        fragment = ProgressBarFragmentViews.builder().createFragment();

        return fragment;
    }

    @Nullable
    protected Void getNullTitle() {
        return null;
    }
}
