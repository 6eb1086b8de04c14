/*
 * Shows match results as a tabbed pager of three page items and, when the match profile is not
 * visible at creation, first pushes the match profile page onto the back stack. The constructor
 * fixes the page builders and the view pager and tab layout ids, and the base TabbedPagerFragment
 * reads them through the overridden getters to build the pager and its tabs. On every resume, each
 * tab's fragment tag is posted to the default EventBus as a Label.
 */
package de.elmenex.messeapp.core.fragments.matchlists;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.tabs.TabbedPagerFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.category.CategoriesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.pageitem.match.MatchListsPageItem;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.module.android.listengine.values.Label;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Binds the fragment_match_lists layout, which must contain the viewPager and tabLayout ids set in
 * the constructor; the base setupViewPager throws if the pager is missing.
 */
@EFragment(resName = "fragment_match_lists")
public class MatchListsTabFragment extends TabbedPagerFragment
{
    private final int viewPagerId;
    private final int tabLayoutId;
    /**
     * The index in this list is the tab position: the base uses its size as the page count and
     * each index as the tag suffix.
     */
    @NotNull
    private final List<PageItemBuilder<?, ? extends PageItem>> pageItemBuilders;
    private HashMap fragmentCache;
    private boolean pendingMatchSetup;

    @Override
    @NotNull
    protected List<PageItemBuilder<?, ? extends PageItem>> getPageItemProviders()
    {
        return this.pageItemBuilders;
    }

    @Override
    protected int getViewPagerId()
    {
        return this.viewPagerId;
    }

    @Override
    protected int getTabLayoutId()
    {
        return this.tabLayoutId;
    }

    @Override
    @NotNull
    protected Class<MatchListsPageItem> getPageItemClass()
    {
        return MatchListsPageItem.class;
    }

    @Override
    protected int getTitleResId()
    {
        return R.string.fragment_match_lists_title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the match profile isn't visible, the match profile page is opened on the back stack,
        // and a pending match setup is flagged.
        MatchProfileManager profileManager = MatchProfileManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(profileManager, "BackendWorker.getInstance()");
        // Runs after super.onCreate, so the base setup, including the options menu flag, is done
        // before the profile page is pushed.
        if (!profileManager.isVisible())
        {
            PageItemManager pageItemFactory = this.pageItemFactory;
            Intrinsics.checkExpressionValueIsNotNull(pageItemFactory, "pageManager");
            pageItemFactory.getMatchProfilePage().build().showOnBackStack();
            this.pendingMatchSetup = true;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // announce every tab's fragment tag to the list engine
        for (String tag : this.getFragmentTags())
        {
            // Runs on every resume, so subscribers get the labels again each time; with three
            // builders and tag "m", it posts "m_0", "m_1" and "m_2".
            EventBus.getDefault().post(new Label(tag));
        }
    }

    /**
     * Does not call super, so only this class's map is emptied, both here and when the base
     * onDestroyView calls clearCache; a null map makes it a no-op.
     */
    @Override
    public void clearCache()
    {
        if (this.fragmentCache != null)
        {
            this.fragmentCache.clear();
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // super.onDestroyView already calls clearCache, which dispatches to the override above, so
        // this second call finds the map cleared or null.
        this.clearCache();
    }

    /**
     * The array order sets the tab positions: 0 is the persons list in MATCH_ALL mode, 1 the
     * persons list in MATCH mode, and 2 the categories of EntityType.MATCH, each with its own
     * title resource. The builders are only configured here; the base builds each page item lazily
     * per position.
     */
    public MatchListsTabFragment(){
        List builders = kotlin.collections.CollectionsKt.listOf(new ListPageItemBuilder[] {
                (ListPageItemBuilder) this.pageItemFactory.getPersonPage()
                        .setMode(PersonsListPageItem.PersonsListMode.MATCH_ALL).setTitleResource(R.string.match_list_all),
                (ListPageItemBuilder) this.pageItemFactory.getPersonPage()
                        .setMode(PersonsListPageItem.PersonsListMode.MATCH).setTitleResource(R.string.match_list_match),
                (ListPageItemBuilder) ((CategoriesListPageItemBuilder) this.pageItemFactory.getCategoryPage().setCategoryType(EntityType.MATCH)).setTitleResource(R.string.match_list_categories)});
        this.pageItemBuilders = builders;
        this.viewPagerId = R.id.viewPager;
        this.tabLayoutId = R.id.tabLayout;
    }

}
