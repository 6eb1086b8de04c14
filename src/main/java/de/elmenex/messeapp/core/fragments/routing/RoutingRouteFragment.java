/*
 * Shows the visit route day by day. A ViewPager of date labels spans the user's scheduled
 * exhibitor days, with previous/next arrows. Below it, a child fragment shows the selected day.
 * injectMembers rebuilds the day list and picks the start index from the reminder flagged as last
 * viewed. Each page change swaps the day fragment, updates the arrows and moves that flag to the
 * reminders of the new date. A Card event rebuilds the list and the adapter while the view exists.
 * The days field is shared by the adapter, the arrows, the event handler and onStop.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.Card;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.routing.RoutingRoutePageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.view.TimeAwareDateTextView;

import io.reactivex.Observable;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(resName = "fragment_routing_route")
public class RoutingRouteFragment extends PageItemFragment {

  @ViewById(resName = "routing_day_viewpager")
  ViewPager dayPager;

  @ViewById(resName = "routing_day_prev")
  ImageView prevButton;

  @ViewById(resName = "routing_day_next")
  ImageView nextButton;

  @ViewById(resName = "routing_day_container")
  FrameLayout dayContainer;

  /**
   * Replaced on every injectMembers call. The adapter reads this field directly, so a list change
   * needs a new adapter.
   */
  private List<Date> days;

  @AfterViews
  void createPageItem() {
    updateTitle();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View root = super.onCreateView(inflater, container, savedInstanceState);

    // Registration is tied to the view's lifetime and undone in onDestroyView, so Card events
    // reach dayPager only while it exists.
    EventBus.getDefault().register(this);

    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  private void updateTitle() {
    // days must be loaded before the adapter is created, because getCount and instantiateItem read
    // it.
    int currentDayIndex = injectMembers();

    DayPagerAdapter adapter = new DayPagerAdapter();
    dayPager.setAdapter(adapter);
    dayPager.setCurrentItem(currentDayIndex);
    dayPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        showDayFragment(position);
        updateNavButtons(position);
      }

      @Override
      public void onPageScrollStateChanged(int position) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
    });

    // The initial setCurrentItem happens before the listener is added, so the first day fragment
    // and arrows are set up explicitly here.
    updateNavButtons(currentDayIndex);

    showDayFragment(currentDayIndex);

    // setCurrentItem leaves the index unchanged when it is already at the first or last page.
    prevButton.setOnClickListener(v -> dayPager.setCurrentItem(dayPager.getCurrentItem() - 1));

    nextButton.setOnClickListener(v -> dayPager.setCurrentItem(dayPager.getCurrentItem() + 1));
  }

  private void showDayFragment(int currentDayIndex) {
    RoutingDayFragment dayFragment = RoutingDayFragmentWithViews.builder()
        .setDate(days.get(currentDayIndex))
        .create();
    // commitAllowingStateLoss lets this run from event callbacks after the state has been saved
    // without throwing IllegalStateException.
    getChildFragmentManager().beginTransaction().replace(R.id.routing_day_container, dayFragment).commitAllowingStateLoss();
  }

  private void updateNavButtons(int index) {
    // The arrows use the pager's current item. Example: with 3 days at index 2, prev is visible
    // and next is invisible. With a single day, both are invisible. INVISIBLE keeps the layout
    // space.
    prevButton.setVisibility(dayPager.getCurrentItem() > 0 ? View.VISIBLE : View.INVISIBLE);
    nextButton.setVisibility(dayPager.getCurrentItem() < days.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    markSelectedDay(index);
  }

  private void markSelectedDay(int index) {
    Date date = days.get(index);
    Realm realm = getPageActivity().getUserRealm();
    RealmResults<ReminderEntry> allReminders = realm.where(ReminderEntry.class).findAll();
    // In one user-Realm transaction, each reminder is flagged as last viewed exactly when its date
    // equals the selected day. injectMembers later reads this flag to restore the position.
    realm.executeTransaction(r -> Observable.fromIterable(allReminders).forEach(
        entry -> entry.setLastViewed(entry.getDate().equals(date))));
  }

  @Override
  public void onStop() {
    super.onStop();
    // The date of the current page is saved as epoch milliseconds.
    Date date = days.get(dayPager.getCurrentItem());
    AppUtils.getPreferences().edit()
        .putLong("RoutingLastSelectedDateTimestamp", date.getTime())
        .apply();
  }

  @Override
  protected Class<? extends PageItem> getPageItemClass() {
    return RoutingRoutePageItem.class;
  }

  private int injectMembers() {

    days = RealmUtils.getScheduledDates(activity.getUserRealm(), UserContentType.EXHIBITOR);
    if (days.isEmpty()) {
      // With no scheduled dates, the list falls back to the first day of the current topic. This
      // requires that topic to have at least one day and the returned list to accept add.
      List<Date> eventDates = AppContext.getAppComponent().getTopicManager().getCurrentTopic().getDays();
      days.add(eventDates.get(0));
    }

    ReminderEntry lastViewedEntry = (ReminderEntry) activity.getUserRealm()
        .where(ReminderEntry.class)
        .equalTo("isLastViewed", Boolean.valueOf(true))
        .findFirst();

    Date savedSelectedDate = lastViewedEntry == null
        ? days.get(0)
        : lastViewedEntry.getDate();

    // Example: days [d1, d2, d3] with the flag on a d2 reminder gives 1. A flagged date not in the
    // list gives -1, which becomes 0.
    int dayIndex = days.indexOf(savedSelectedDate);
    return dayIndex < 0 ? 0 : dayIndex;
  }

  @Subscribe
  public void onScheduledStatusChangedEvent(Card card) {

    Date selectedDate = days.get(dayPager.getCurrentItem());

    // Rebuilds days, so any index from before this call may no longer refer to the same date.
    int currentIndex = injectMembers();

    Date currentSelectedDate = days.get(currentIndex);

    dayPager.setAdapter(new DayPagerAdapter());
    dayPager.setCurrentItem(currentIndex);

    // After a new adapter, setCurrentItem to a nonzero index triggers onPageSelected, which
    // refreshes the day and arrows. Index 0 causes no page change, so the refresh is done here.
    if (currentIndex == 0) {
      updateNavButtons(currentIndex);
      showDayFragment(currentIndex);
    }
  }

  private class DayPagerAdapter extends PagerAdapter {

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      TimeAwareDateTextView dayLabel =
          (TimeAwareDateTextView) LayoutInflater.from(getContext())
              .inflate(R.layout.partial_routingday, container, false);
      dayLabel.formatAndSetDate(days.get(position), DateUtils.getMediumDateFormat(true));
      container.addView(dayLabel);
      // The label view itself is the page key, which is why isViewFromObject compares by identity.
      return dayLabel;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public int getCount() {
      return days.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }


}
