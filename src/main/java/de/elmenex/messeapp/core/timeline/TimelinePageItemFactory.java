/*
 * A Dagger factory that creates a new TimelinePageItem on every get(), passing in a
 * PageItemManager taken from the provider at that moment.
 */
package de.elmenex.messeapp.core.timeline;

import dagger.internal.Factory;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class TimelinePageItemFactory  implements Factory<TimelinePageItem> {

    private final Provider<PageItemManager> pageItemManagerProvider;
    public TimelinePageItemFactory(Provider<PageItemManager> pageItemManagerProvider) {
        this.pageItemManagerProvider = pageItemManagerProvider;
    }

    public TimelinePageItem createItem() {
        return newInstance(pageItemManagerProvider);
    }

    public static TimelinePageItem newInstance(Provider<PageItemManager> pageItemManagerProvider) {
        // The provider is queried once per item created, not once when the factory is built.
        return new TimelinePageItem(pageItemManagerProvider.get());
    }

    @Override
    public TimelinePageItem get() {
        return createItem();
    }

    public static TimelinePageItemFactory create(Provider<PageItemManager> pageItemManagerProvider) {
        return new TimelinePageItemFactory(pageItemManagerProvider);
    }
}
