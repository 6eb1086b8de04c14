package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.fragments.tabs.TabbedPagerFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.jetbrains.annotations.NotNull;

/**
 * Create a page with a full screen viewpager to load the images.
 */
@EFragment(resName = "imagegallery_viewpager")
public class ImageGalleryFragment extends TabbedPagerFragment {
    /**
     * Gallery entries read from the arguments. Stays null until setupViewPager runs with a non-null
     * bundle.
     */
    private ArrayList<GalleryImage> images;

    @Override
    protected void setupViewPager() {
        Bundle bundle = getArguments();

        // if this fragment is recreated, bundle can be null
        if (bundle == null) return;

        // This key must match the one used when the arguments bundle is filled.
        images = bundle.getParcelableArrayList("ImageGalleryViewPagerFragment.images");
        // The super call is reached only when a bundle exists, and only after images is set.
        super.setupViewPager();
    }

    @Override
    protected int getViewPagerId() {
        return R.id.viewpager;
    }

    @NotNull
    @Override
    protected List<PageItemBuilder<?, ? extends PageItem>> getPageItemProviders() {
        List<PageItemBuilder<?, ? extends PageItem>> pageItems = new ArrayList<>();
        // Expects images to be set by setupViewPager. Produces one image page per entry, in list
        // order.
        for( GalleryImage galleryImage : images ) {
            pageItems.add(
                pageItemFactory.getImageDetailPage()
                .setImageUrl(galleryImage.description)
                // dont show a title
                .setTitleParts()
                // no colors! will be disabled by display settings
                .setBackgroundColor(-1)
            );
        }

        return pageItems;
    }

    @Override
    protected int getStartPosition() {
        Bundle bundle = getArguments();
        if( bundle == null ) return 0;

        // getInt yields 0 for a missing key, the same as the no-bundle case.
        return bundle.getInt("ImageGalleryViewPagerFragment.startIndex");
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return null;
    }

}
