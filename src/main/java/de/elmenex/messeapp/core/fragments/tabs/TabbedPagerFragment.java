/*
 * Base fragment for a ViewPager whose pages are page items built from a builder list supplied by
 * subclasses, with optional tabs. Once the view exists, setupViewPager attaches a
 * PageItemPagerAdapter that calls back into this class as its PageItemProvider, selects the start
 * page and links the tabs, hiding the toolbar drop shadow while tabs show. Page items are built
 * lazily per position and held weakly, and child fragments are found by this fragment's tag plus
 * the position. Show and hide notifications reach child fragments on page changes, resume and
 * pause.
 */
package de.elmenex.messeapp.core.fragments.tabs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.list.ListPageFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;
import com.lapism.searchview.SearchView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EFragment
public abstract class TabbedPagerFragment extends PageItemFragment implements ViewPager.OnPageChangeListener, PageItemProvider
{
    /**
     * -1 is View.NO_ID, for which findViewById returns null, so a subclass that does not override
     * getTabLayoutId gets no tabs.
     */
    private final int defaultTabLayoutId = -1;
    /**
     * Keyed by page position; the weak values let unused page items be collected, after which
     * loadPageItem rebuilds them.
     */
    private final Map<Integer, WeakReference<? extends PageItem>> pageItemCache = new LinkedHashMap<>();
    // builds the fragment tag of the page at a position
    private final kotlin.jvm.functions.Function1<Integer, String> tagFactory = new kotlin.jvm.functions.Function1<Integer, String>()
    {
        @Override
        public String invoke(Integer index)
        {
            // With tag "matches" and position 2, this gives "matches_2". getPageTag builds the
            // same string and getFragment looks child fragments up by it, so the two formats must
            // stay equal. A fragment without a tag yields "null_2".
            return TabbedPagerFragment.this.getTag() + "_" + index;
        }
    };
    // true between view setup and resume, so page selection does not notify the pages
    private boolean suppressSelection;
    /**
     * The last selected position, starting at 0. It is updated even while selection is suppressed,
     * so the right page is hidden on the next change.
     */
    private int currentPosition;
    private View toolbarDropShadow;
    /**
     * The drop shadow's visibility before the tabs hid it, restored in onDestroyView.
     */
    private int toolbarShadowVisibility;
    private HashMap cache;
    @Nullable
    protected TabLayout tabLayout;
    @NotNull
    protected ViewPager viewPager;
    private int startPosition;

    protected abstract int getViewPagerId();

    protected int getStartPosition()
    {
        return this.startPosition;
    }

    @NotNull
    protected abstract List<PageItemBuilder<?, ? extends PageItem>> getPageItemProviders();

    protected int getTabLayoutId()
    {
        return this.defaultTabLayoutId;
    }

    @NotNull
    protected final ViewPager getViewPager()
    {
        ViewPager viewPager = this.viewPager;
        if (viewPager == null)
        {
            // Throws if called before setupViewPager has assigned the pager.
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        return viewPager;
    }

    private final int getFallbackPosition()
    {
        // With three builders, for example, a start position of 3 or more is logged and replaced
        // by 0.
        Log.e("ViewPager", "illegal view pager position " + this.getStartPosition() + ", setting to 0");
        return 0;
    }

    @NotNull
    public final List<String> getFragmentTags()
    {
        // Tags for positions 0 to size minus one, so three builders give tag_0, tag_1 and tag_2.
        // The cast below relies on the iterator of Kotlin's until range being an IntIterator.
        Iterable<Integer> positions = (Iterable<Integer>) kotlin.ranges.RangesKt.until(0, this.getPageItemProviders().size());
        Collection<String> tags = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(positions, 10));
        Iterator<Integer> iterator = positions.iterator();

        while (iterator.hasNext())
        {
            int position = ((IntIterator) iterator).nextInt();
            tags.add(this.tagFactory.invoke(Integer.valueOf(position)));
        }

        return (List<String>) tags;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Makes the host call this fragment's options menu callbacks.
        this.setHasOptionsMenu(true);
    }

    @AfterViews
    protected void setupViewPager()
    {
        // Needs the root view, so it can only run after onCreateView; a missing root and a missing
        // pager throw the same exception.
        View rootView = this.getView();
        if (rootView == null)
        {
            throw new IllegalStateException("no root view or now view pager in layout");
        }
        else
        {
            ViewPager pager = (ViewPager) rootView.findViewById(this.getViewPagerId());
            if (pager == null)
            {
                throw new IllegalStateException("no root view or now view pager in layout");
            }
            else
            {
                this.viewPager = pager;
                // The shadow view belongs to the activity, not this layout; its visibility at this
                // point is saved so it can be restored later.
                View dropShadow = this.activity.findViewById(R.id.toolbarDropShadow);
                Intrinsics.checkExpressionValueIsNotNull(dropShadow, "activity.findViewById(R.id.toolbarDropShadow)");
                this.toolbarDropShadow = dropShadow;
                View shadow = this.toolbarDropShadow;
                if (shadow == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarDropShadow");
                }

                this.toolbarShadowVisibility = shadow.getVisibility();

                ViewPager viewPager = this.viewPager;
                if (viewPager == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                }

                // The pages are child fragments, so the child fragment manager is used; this
                // fragment serves as the provider of count, items, titles and tags.
                viewPager.setAdapter(new PageItemPagerAdapter(this.getChildFragmentManager(), this));
                viewPager = this.viewPager;
                if (viewPager == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                }

                viewPager.addOnPageChangeListener(this);
                viewPager = this.viewPager;
                if (viewPager == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                }

                viewPager.setCurrentItem(this.getStartPosition() >= this.getPageItemProviders().size()
                        ? this.getFallbackPosition() : this.getStartPosition());
                View view = this.getView();
                // With the default id of -1, this lookup gives null and the tab setup below is
                // skipped.
                this.tabLayout = view != null ? (TabLayout) view.findViewById(this.getTabLayoutId()) : null;
                TabLayout tabLayout = this.tabLayout;
                if (tabLayout != null)
                {
                    ViewPager tabPager = this.viewPager;
                    if (tabPager == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    }

                    tabLayout.setupWithViewPager(tabPager);
                    View tabShadow = this.toolbarDropShadow;
                    if (tabShadow == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("toolbarDropShadow");
                    }

                    // the tabs replace the toolbar's drop shadow
                    tabShadow.setVisibility(8);
                }

                // Set last, so page selection during setup is not forwarded; onResume clears it
                // right after posting its own show notification.
                this.suppressSelection = true;
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ViewPager viewPager = this.viewPager;
        if (viewPager == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        viewPager.removeOnPageChangeListener(this);
        // The shadow was hidden only when tabs existed, so only then is its saved visibility
        // restored.
        if (this.tabLayout != null)
        {
            View shadow = this.toolbarDropShadow;
            if (shadow == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarDropShadow");
            }

            shadow.setVisibility(this.toolbarShadowVisibility);
        }

        // This is a virtual call, so a subclass that overrides clearCache runs its own version
        // here.
        this.clearCache();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Posted to the main looper so the show call runs after the current message, when the
        // current page's child fragment can be found; the current item is read only when the
        // runnable runs.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public final void run()
            {
                TabbedPagerFragment.this.notifyShown(
                        TabbedPagerFragment.this.getFragment(TabbedPagerFragment.this.getViewPager().getCurrentItem()));
            }
        });
        // Cleared at once, before the posted notification runs, so later page changes notify the
        // pages again.
        this.suppressSelection = false;
    }

    @Override
    public void onPause()
    {
        ViewPager viewPager = this.viewPager;
        if (viewPager == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        // The current page is hidden before the base pause, the counterpart of the show posted in
        // onResume.
        this.notifyHidden(this.getFragment(viewPager.getCurrentItem()));
        super.onPause();
        // The search view lives in the activity and may be absent; if present, its query listener
        // is removed while paused.
        SearchView searchView = (SearchView) this.activity.findViewById(R.id.searchView);
        if (searchView != null)
        {
            searchView.setOnQueryTextListener(null);
        }

    }

    @Override
    public void onPageScrollStateChanged(int position)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public int getCount()
    {
        return this.getPageItemProviders().size();
    }

    @Override
    @NotNull
    public PageItem getPageItem(int position)
    {
        return this.loadPageItem(position);
    }

    @Override
    @Nullable
    public String getPageTitle(int position)
    {
        // Builds the item if it is not cached, so asking for a title can create page items.
        PageItem pageItem = this.loadPageItem(position);
        return pageItem.getTitle();
    }

    @Override
    @Nullable
    public String getPageTag(int position)
    {
        PageItem pageItem = this.loadPageItem(position);
        // Writes the tag onto the item before returning it, in the same position format as
        // tagFactory.
        pageItem.setFragmentTag(this.getTag() + "_" + position);
        return pageItem.getFragmentTag();
    }

    @Override
    public void onPageSelected(int position)
    {
        // The new page is shown before the previous one is hidden: moving from 0 to 2 shows the
        // "_2" fragment, then hides the "_0" one.
        if (!this.suppressSelection)
        {
            this.notifyShown(this.getFragment(position));
            this.notifyHidden(this.getFragment(this.currentPosition));
        }

        this.currentPosition = position;
    }

    private final PageItem loadPageItem(int key)
    {
        PageItem cached;
        // Returns the cached item while its weak reference holds. Otherwise it builds one from the
        // builder at that position, parented to this fragment's own page item, and caches it. A
        // position outside the builder list makes List.get throw.
        WeakReference<? extends PageItem> ref = this.pageItemCache.get(key);
        if (ref == null || (cached = ref.get()) == null)
        {
            PageItem item = ((PageItemBuilder) this.getPageItemProviders().get(key)).setParentItem(this.getPageItem()).build();
            this.pageItemCache.put(key, new WeakReference<>(item));
            return item;
        }

        return cached;
    }

    private final Fragment getFragment(int position)
    {
        // Returns null when not added; notifyShown and notifyHidden treat null as nothing to do.
        return this.isAdded() ? this.getChildFragmentManager().findFragmentByTag(this.tagFactory.invoke(Integer.valueOf(position))) : null;
    }

    private final void notifyShown(@Nullable Fragment fragment)
    {
        // A fragment can be both a PageItemFragment and a ListPageFragment; then both callbacks
        // run, the page callback first.
        PageItemFragment pageItemFragment = (PageItemFragment) (fragment instanceof PageItemFragment ? fragment : null);
        if (pageItemFragment != null)
        {
            pageItemFragment.onPageShow();
        }

        ListPageFragment listPageFragment = (ListPageFragment) (fragment instanceof ListPageFragment ? fragment : null);
        if (listPageFragment != null)
        {
            listPageFragment.onBecomeVisible();
        }

    }

    private final void notifyHidden(@Nullable Fragment fragment)
    {
        // The counterpart of notifyShown, calling the hide callbacks in the same order.
        PageItemFragment pageItemFragment = (PageItemFragment) (fragment instanceof PageItemFragment ? fragment : null);
        if (pageItemFragment != null)
        {
            pageItemFragment.onPageHide();
        }

        ListPageFragment listPageFragment = (ListPageFragment) (fragment instanceof ListPageFragment ? fragment : null);
        if (listPageFragment != null)
        {
            listPageFragment.onBecomeHidden();
        }

    }

    public void clearCache()
    {
        // A null map makes this a no-op.
        if (this.cache != null)
        {
            this.cache.clear();
        }
    }

    public TabbedPagerFragment(){}

}
