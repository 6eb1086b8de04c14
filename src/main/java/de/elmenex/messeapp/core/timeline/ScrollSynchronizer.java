/*
 * Keeps several scroll views at matching offsets: each registered ScrollSource reports its scrolls
 * here, and the change is copied with scrollTo to the other registered views that scroll along the
 * same axis.
 */
package de.elmenex.messeapp.core.timeline;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;

public class ScrollSynchronizer implements ScrollListener {
    private ArrayList<ScrollSource> scrollSources = new ArrayList<>(4);
    /**
     * Set while copying, because each scrollTo makes the receiver report back through onScrolled.
     */
    private volatile boolean syncing = false;
    /**
     * 1 marks a horizontal change and 2 a vertical one; when both offsets change at once, the
     * horizontal case wins.
     */
    private int scrollDirection = 1;

    public void register(ScrollSource scrollSender) {
        scrollSources.add(scrollSender);
        scrollSender.setScrollListener(this);
    }

    @Override
    public void onScrolled(View source, int left, int top, int oldLeft, int oldTop) {
        // ignore events related to scrollTo() calls
        if (syncing) {
            return;
        }

        syncing = true;

        if (left != oldLeft) {
            scrollDirection = 1;
        }
        else if (top != oldTop) {
            scrollDirection = 2;
        }
        else {
            // neither position changed: nothing to synchronize
            syncing = false;
            return;
        }

        for (ScrollSource scrollSource : scrollSources) {
            // Every registered source must be a View, or this cast throws.
            View receiver = (View) scrollSource;

            if (receiver == source) {
                continue;
            }

            if ((scrollDirection == 1 && receiver instanceof HorizontalScrollView)
                    || (scrollDirection == 2 && receiver instanceof ScrollView)
                    || (scrollDirection == 2 && receiver instanceof ListView)) {
                receiver.scrollTo(left, top);
            }
        }

        syncing = false;
    }
}
