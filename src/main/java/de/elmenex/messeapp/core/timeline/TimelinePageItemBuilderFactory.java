/*
 * A Dagger factory that returns a new TimelinePageItemBuilder on every get(); each builder gets
 * the same TimelinePageItem provider. get delegates through createBuilder to newInstance.
 */
package de.elmenex.messeapp.core.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelinePageItemBuilderFactory implements Factory<TimelinePageItemBuilder> {
    private final Provider<TimelinePageItem> pageItemProvider;


    public TimelinePageItemBuilderFactory(Provider<TimelinePageItem> pageItemProvider) {
        this.pageItemProvider = pageItemProvider;
    }

    public TimelinePageItemBuilder createBuilder() {
        return newInstance(pageItemProvider);
    }

    /**
     * Each call constructs a fresh builder; nothing is cached.
     */
    public static TimelinePageItemBuilder newInstance(Provider<TimelinePageItem> pageItemProvider) {
        return new TimelinePageItemBuilder(pageItemProvider);
    }

    @Override
    public TimelinePageItemBuilder get() {
        return createBuilder();
    }

    public static TimelinePageItemBuilderFactory create(Provider<TimelinePageItem> pageItemProvider) {
        return new TimelinePageItemBuilderFactory(pageItemProvider);
    }
}
