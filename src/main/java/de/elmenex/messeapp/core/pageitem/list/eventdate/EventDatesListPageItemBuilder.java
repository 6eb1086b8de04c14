/*
 * Configures and builds event dates list items. build and buildPageItem both route to
 * buildEventDates, which takes the item from the base build and then copies the list mode, sort
 * order, filter map and sub-event flag onto it. Setters return this for chaining and only store
 * values, so all of them must be called before building. Each build copies the values onto a new
 * item.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class EventDatesListPageItemBuilder extends EventDateListPageItemBuilder {
  private boolean showSubEventsOnly;
  /**
   * Nothing in this class changes filter, so every built item gets ListMode.ALL.
   */
  private EventDatesListPageItem.ListMode filter = EventDatesListPageItem.ListMode.ALL;
  private SortMode sortOrder = SortMode.CHRONOLOGICAL;

  @Override
  public ListPageItem build() {
    return buildEventDates();
  }

  public PageItem buildPageItem() {
    return buildEventDates();
  }

  @Inject
  EventDatesListPageItemBuilder(Provider provider) {
    super(provider);
  }

  /**
   * Restricts the list to subevents.
   */
  public EventDatesListPageItemBuilder onlySubEvents() {
    this.showSubEventsOnly = true;
    return this;
  }

  public EventDatesListPageItemBuilder setSortOrder(SortMode eventDatesSortMode) {
    this.sortOrder = eventDatesSortMode;
    return this;
  }

  public EventDatesListPageItem buildEventDates() {
    // The base class is extended without type arguments, so the cast is the only check that the
    // injected provider supplies EventDatesListPageItem instances.
    EventDatesListPageItem pageItem = (EventDatesListPageItem) super.build();
    pageItem.setFilterMode(filter);
    pageItem.setSortOrder(sortOrder);
    pageItem.setFilters(filters);
    // The flag set by onlySubEvents is passed on as the favorites-only setting.
    pageItem.setFavoritesOnly(showSubEventsOnly);
    return pageItem;
  }

  @Override protected String getDefaultTitle() {
    return AppUtils.getResString(R.string.btn_subevents);
  }
}
