/*
 * Feeds a ViewPager from a PageItemProvider. Count, titles and tags come straight from the
 * provider, and each page fragment is built from the provider's page item when the pager asks for
 * it.
 */
package de.elmenex.messeapp.core.fragments.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import de.elmenex.messeapp.core.pageitem.PageItem;

import org.jetbrains.annotations.NotNull;

public class PageItemPagerAdapter extends TaggedFragmentPagerAdapter
{
    private PageItemProvider pageItemProvider;

    @Override
    public Fragment getItem(int position)
    {
        PageItem pageItem = this.pageItemProvider.getPageItem(position);
        // The item is flagged as a pager page before buildFragment, so the flag is already set
        // when its fragment is built.
        pageItem.setViewPagerPage(true);
        Fragment fragment = pageItem.buildFragment();
        return fragment;
    }

    @Override
    public int getCount()
    {
        return this.pageItemProvider.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return this.pageItemProvider.getPageTitle(position);
    }

    @Override
    protected String getItemTag(int index)
    {
        return this.pageItemProvider.getPageTag(index);
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE: on notifyDataSetChanged, every existing page counts as
     * removed and is requested again through getItem.
     */
    @Override
    public int getItemPosition(Object object)
    {
        // position none: pages are always rebuilt
        return -2;
    }

    public PageItemPagerAdapter(FragmentManager fm, @NotNull PageItemProvider pageItemProvider)
    {
        super(fm);
        this.pageItemProvider = pageItemProvider;
    }
}
