package de.elmenex.messeapp.core.timeline;

/**
 * Implemented by views that report their scroll changes. ScrollSynchronizer casts every source to
 * View.
 */
public interface ScrollSource {

    /**
     * Sets a scroll listener. Should only be used for a single listener, use ScrollSynchronizer to synchronize between multiple views
     *
     * @param scrollListener the listener
     */
    void setScrollListener(ScrollListener scrollListener);
}
