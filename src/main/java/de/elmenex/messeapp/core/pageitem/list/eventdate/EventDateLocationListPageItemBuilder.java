/*
 * Builder for event date location list items; it keeps the filter setters of its base class and
 * only supplies the stands string as its default title.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class EventDateLocationListPageItemBuilder extends EventDateListPageItemBuilder<EventDateLocationListPageItemBuilder, EventDateLocationListPageItem> {
  @Inject
  EventDateLocationListPageItemBuilder(Provider<EventDateLocationListPageItem> provider) {
    super(provider);
  }

  @Override protected String getDefaultTitle() {
    return AppUtils.getResString(R.string.detail_block_stands);
  }
}
