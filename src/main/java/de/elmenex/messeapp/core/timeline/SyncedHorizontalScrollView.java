/*
 * HorizontalScrollView that forwards each change of its scroll offset to a single ScrollListener,
 * so that a ScrollSynchronizer can mirror the change onto other views.
 */
package de.elmenex.messeapp.core.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SyncedHorizontalScrollView extends HorizontalScrollView implements ScrollSource {

    private ScrollListener scrollListener = null;

    public SyncedHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncedHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncedHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // The superclass runs first so the view's own state is up to date before the listener,
        // which may scroll other views, is told.
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, left, top, oldLeft, oldTop);
        }
    }

    @Override
    public void setScrollListener(ScrollListener scrollListener) {
        // Replaces any earlier listener; null stops the reports.
        this.scrollListener = scrollListener;
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }
}
