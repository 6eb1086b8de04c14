/*
 * ScrollView that forwards each change of its scroll offset to a single ScrollListener, letting a
 * ScrollSynchronizer copy vertical scrolls to other views.
 */
package de.elmenex.messeapp.core.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SyncedVerticalScrollView extends ScrollView implements ScrollSource {

    private ScrollListener scrollListener = null;

    public SyncedVerticalScrollView(Context context) {
        super(context);
    }

    public SyncedVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncedVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // Calling super first keeps the base class handling intact before the listener reacts.
        super.onScrollChanged(left, top, oldLeft, oldTop);

        if (scrollListener != null) {
            scrollListener.onScrolled(this, left, top, oldLeft, oldTop);
        }
    }

    @Override
    public void setScrollListener(ScrollListener scrollListener) {
        // Only one listener is held; setting another replaces it, and null turns reporting off.
        this.scrollListener = scrollListener;
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }
}
