/*
 * Hosts the routing screen as tabs: a planning page and, unless the planner mode is PLANNING_ONLY
 * or NONE, a visit page. A floating button is shown only while the first tab is idle; tapping it
 * opens the favorites list of stand bindings. The button's visibility is also driven by EventBus
 * events: NamedIndex hides it and records its prior state, and Marker restores it. The selected
 * tab is saved to preferences in onStop and read back when the start mode is LAST_USED.
 * setupViewPager registers with EventBus and onDestroyView unregisters. The button field must be
 * bound before setupViewPager, which uses it for the click handler and the scroll listener.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.support.design.widget.FloatingActionButton;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.tabs.TabbedPagerFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.ListKind;
import de.elmenex.messeapp.core.pageitem.routing.DestinationsPageItemProvider;
import de.elmenex.messeapp.core.pageitem.routing.RoutingPageItem;
import de.elmenex.messeapp.core.pageitem.routing.RoutingRoutePageItemProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.values.Marker;
import de.elmenex.module.android.listengine.values.NamedIndex;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

@EFragment(resName = "fragment_routing")
public class RoutingFragment extends TabbedPagerFragment {

  @ViewById(resName = "routing_fab")
  FloatingActionButton fab;

  @FragmentArg
  RoutingPageItem.RoutingMode startMode;

  private boolean fabWasShown = false;

  @Override
  protected void setupViewPager() {

    // A missing start-mode argument becomes LAST_USED, so the switch in getStartPosition never
    // receives a null enum, which would throw NullPointerException.
    startMode = startMode != null ? startMode : RoutingPageItem.RoutingMode.LAST_USED;

    // The superclass builds the pager from getPageItemProviders and getStartPosition. Both run
    // after startMode has its default.
    super.setupViewPager();

    setHasOptionsMenu(true);

    fab.setOnClickListener(v -> pageItemFactory.getStandBindingsPage().setListKind(ListKind.FAVORITES).build().showOnBackStack());

    // Paired with the unregister in onDestroyView.
    EventBus.getDefault().register(this);
  }

  @Override
  protected int getStartPosition() {
    // PLANNING maps to 0 and VISIT to 1. LAST_USED returns whatever tab index onStop last stored,
    // or 0 if nothing was stored.
    switch (startMode) {
      case PLANNING:
        return 0;
      case VISIT:
        return 1;
      case LAST_USED:
        return AppUtils.getPreferences().getInt("RoutingLastSelectedMode", 0);
    }
    return 0;
  }

  @Override
  public void onPageSelected(int position) {
    super.onPageSelected(position);
    // Leaving the first tab posts a Marker, then disables and hides the button. With EventBus's
    // default posting mode, this fragment's own Marker handler runs during post and may show the
    // button. The two calls after it still leave it hidden.
    if (position != 0) {
      EventBus.getDefault().post(new Marker());
      fab.setEnabled(false);
      fab.hide();
    }
  }

  @Override
  public void onPageScrollStateChanged(int position) {
    super.onPageScrollStateChanged(position);
    // The argument is the scroll state. 0 is ViewPager's idle state, so the button shows only when
    // scrolling has stopped on page 0. Dragging or settling, or resting on page 1, hides it.
    boolean isFirstPageSelected = (position == 0 && viewPager.getCurrentItem() == 0);
    if (isFirstPageSelected) {
      enableFab();
    } else {
      disableFab();
    }
  }

  @Override
  public void onStop() {
    // The tab index persists under the key that getStartPosition reads for LAST_USED.
    AppUtils.getPreferences().edit().putInt("RoutingLastSelectedMode", tabLayout.getSelectedTabPosition()).apply();
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.routing, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.mn_routing_info) {
      pageItemFactory.getRoutingInfoPage().build().showOnBackStack();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  @NotNull
  protected List<PageItemBuilder<?, ? extends PageItem>> getPageItemProviders() {

    // The planning page receives a scroll listener wrapping the button, so fab must already be
    // non-null here.
    DestinationsPageItemProvider pp = ((DestinationsPageItemProvider) pageItemFactory
        .getDestinationsPage()
        .setTitleResource(R.string.routing_view_planning))
        .withScrollListener(new RoutingDestinationsFragment.FabScrollListener(fab));

    RoutingRoutePageItemProvider vp = pageItemFactory
        .getRoutingRoutePage()
        .setTitleResource(R.string.routing_view_visit);

    // PLANNING_ONLY and NONE yield a single planning tab. Every other mode yields planning then
    // visit, matching indexes 0 and 1 in getStartPosition.
    switch (AppConfig.getInstance().plannerMode) {
      case PLANNING_ONLY:
      case NONE:
        return Collections.singletonList(pp);
      default:
        return Arrays.asList(pp, vp);
    }
  }

  @Override
  protected int getViewPagerId() {
    return R.id.viewPager;
  }

  @Override
  protected int getTabLayoutId() {
    return R.id.tabLayout;
  }

  @Override
  protected Class<? extends PageItem> getPageItemClass() {
    return RoutingPageItem.class;
  }

  @Override
  protected String getTitle2() {
    // The title comes from the "pi_pageTitle" argument.
    return getArguments().getString("pi_pageTitle");
  }

  public void disableFab() {
    fab.setEnabled(false);
    fab.hide();
  }

  public void enableFab() {
    fab.show();
    fab.setEnabled(true);
  }

  @Subscribe
  public void onListSelectionModeEnteredEvent(NamedIndex event) {
    // Remembers whether the button was visible when selection mode began, so the Marker handler
    // restores it only in that case.
    fabWasShown = fab.isShown();
    fab.hide();
  }

  @Subscribe
  public void onListSelectionModeLeftEvent(Marker event) {
    // If the button was hidden before selection mode, it stays hidden.
    if (fabWasShown) {
      enableFab();
    }
  }

}
