package de.elmenex.messeapp.core.pageitem.list.eventdate;

import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Base builder for list page items of event dates.
 * Holds the filters shared by these lists.
 *
 * @param <B> Builder type.
 * @param <T> Type of the built list page item.
 */
public abstract class EventDateListPageItemBuilder<B extends ListPageItemBuilder<B, T>, T extends ListPageItem<?>> extends ListPageItemBuilder<B, T> {
  /**
   * The filter setters add to this map. setFilters can swap it for a caller's map, and later
   * setters then write into that map.
   */
  protected Map<EventDateFilter, String[]> filters = new HashMap<>();

  EventDateListPageItemBuilder(Provider<T> provider) {
    super(provider);
  }

  /**
   * Define category ids of events or subEvents.
   * The ids are stored sorted.
   */
  public B setCategoryIds(String... categoryIds) {
    // A null or empty argument leaves any earlier value for this key in place. Calling the setter
    // again with values replaces the earlier value.
    final String[] values = AppUtils.nonNullArray(String.class, categoryIds);
    if (values != null && values.length > 0) {
      // Sorting makes the same ids, given in any order, produce the same stored array.
      Arrays.sort(values);
      filters.put(EventDateFilter.CATEGORY_IDS, values);
    }
    return (B) this;
  }

  /**
   * Define event ids of subEvents.
   */
  public B setEventIds(String... eventIds) {
    final String[] values = AppUtils.nonNullArray(String.class, eventIds);
    if (values != null && values.length > 0) {
      filters.put(EventDateFilter.EVENT_IDS, values);
    }
    return (B) this;
  }

  /**
   * Define names of locations of subEvents.
   */
  public B setLocationNames(String... locationNames) {
    final String[] values = AppUtils.nonNullArray(String.class, locationNames);
    if (values != null && values.length > 0) {
      filters.put(EventDateFilter.LOCATION_NAMES, values);
    }
    return (B) this;
  }

  /**
   * Define the days to filter for.
   * The dates are formatted with the app's date format and stored as days.
   */
  public B setDates(Date... days) {
    // Empty input keeps any earlier DAYS filter. Otherwise the DAYS filter is replaced by the
    // formatted days.
    final Date[] values = AppUtils.nonNullArray(Date.class, days);
    if (values != null && values.length != 0) {
      final List<String> geDays = (List<String>) io.reactivex.Observable.fromArray(values).map((Function<Date, String>) AppUtils.getDateFormat()::format).toList().blockingGet();
      // Goes through setDays so dates and day strings follow the same empty-input rule and end up
      // under the same key.
      setDays(geDays.toArray(new String[geDays.size()]));
    }

    return (B) this;
  }

  /**
   * Define the days to filter for, as formatted day strings.
   */
  public B setDays(String... days) {
    final String[] values = AppUtils.nonNullArray(String.class, days);
    if (values != null && values.length > 0) {
      filters.put(EventDateFilter.DAYS, values);
    }
    return (B) this;
  }

  /**
   * Sets all filters at once.
   * Use this to quickly override current filter configuration.
   */
  public B setFilters(Map<EventDateFilter, String[]> filters) {
    // Keeps the given map itself, not a copy. Passing null makes any later filter setter fail.
    this.filters = filters;
    return (B) this;
  }
}
