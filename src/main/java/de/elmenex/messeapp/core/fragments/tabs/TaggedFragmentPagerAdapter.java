/*
 * Keeps a ViewPager's fragments in a FragmentManager under stable tags. instantiateItem and
 * destroyItem only queue attach, add or detach steps on one shared transaction, which finishUpdate
 * commits at once and clears. The fragment last passed to setPrimaryItem gets its menu and
 * user-visible hint turned on. Other pages have them turned off when instantiated or when they
 * lose primary status.
 */
package de.elmenex.messeapp.core.fragments.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter that adds each page's fragment under the tag given by getItemTag, so the pages can
 * be found again with FragmentManager.findFragmentByTag. Pages that leave the pager are detached
 * and attached again when they come back.
 */
public abstract class TaggedFragmentPagerAdapter extends PagerAdapter
{
    private final FragmentManager fragmentManager;
    /**
     * Opened by the first instantiateItem or destroyItem of an update pass and set back to null by
     * finishUpdate, so one pass yields a single commit.
     */
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public TaggedFragmentPagerAdapter(FragmentManager fm)
    {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    /**
     * Must be stable and distinct per page; instantiateItem finds existing fragments by it, so two
     * positions sharing a tag would get the same fragment.
     */
    protected abstract String getItemTag(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        if (transaction == null)
        {
            transaction = fragmentManager.beginTransaction();
        }
        String tag = getItemTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null)
        {
            transaction.attach(fragment);
        }
        else
        {
            fragment = getItem(position);
            // getItem runs only when no fragment carries the tag yet; the container must have an
            // id, since the fragment is added to it by id.
            transaction.add(container.getId(), fragment, tag);
        }
        if (fragment != primaryItem)
        {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        if (transaction == null)
        {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem)
        {
            if (primaryItem != null)
            {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container)
    {
        if (transaction != null)
        {
            // Runs the queued steps synchronously, so fragment views exist before the pager calls
            // isViewFromObject, and it does not throw when state is already saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return ((Fragment) object).getView() == view;
    }
}
