package de.elmenex.messeapp.core.list;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Target that is applied to the {@link SwipeRefreshLayout} of a list.
 */
public interface SwipeRefreshTarget {
    /**
     * Receives the fragment's refresh layout from applySwipeTarget.
     */
    void applyTo(SwipeRefreshLayout refreshLayout);
}
