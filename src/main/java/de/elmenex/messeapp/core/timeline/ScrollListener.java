/*
 * Callback that receives a view's new and previous horizontal and vertical scroll offsets.
 */
package de.elmenex.messeapp.core.timeline;

import android.view.View;

public interface ScrollListener {
    void onScrolled(View source, int left, int top, int oldLeft, int oldTop);
}
