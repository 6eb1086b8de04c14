/*
 * Keeps the handle and the list in step in both directions. A scroll listener on the RecyclerView
 * moves the handle to match the scroll offset, except during a drag. A touch that starts on the
 * handle marks it selected, moves it, and jumps the list to the matching adapter position. The
 * handle's selected state is the flag the two paths share. Touches do nothing special until both
 * setViews and setRecyclerView have run.
 */
package de.elmenex.module.android.listengine.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A handle beside a RecyclerView: dragging it scrolls the list to the same share of its length,
 * while a bubble shows the section title at that position if the adapter provides titles.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    public interface SectionTitleProvider {
        String getSectionTitle(int position);
    }

    private RecyclerView recyclerView;
    private TextView bubble;
    private View handle;

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public void setViews(int layoutId, int bubbleId, int handleId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        bubble = (TextView) findViewById(bubbleId);
        handle = findViewById(handleId);
        if (bubble != null)
            bubble.setVisibility(INVISIBLE);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // While a drag holds the handle selected, scroll events must not move it back
                // under the finger.
                if (handle == null || handle.isSelected())
                    return;
                // The range is the full scroll length minus the visible part, so the share runs
                // from 0 at the top to 1 at the bottom. A list that fits on screen has a range of
                // 0 and is held at share 0.
                int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                float share = range <= 0 ? 0f : view.computeVerticalScrollOffset() / (float) range;
                moveHandle(share * getHeight());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || handle == null)
            return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the handle starts a drag.
                View moving = movingView();
                // Returning false on the down event means this view gets none of the rest of that
                // gesture.
                if (event.getY() < moving.getY() || event.getY() > moving.getY() + moving.getHeight())
                    return false;
                handle.setSelected(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                moveHandle(event.getY());
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                if (bubble != null)
                    bubble.setVisibility(INVISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollTo(float y) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0)
            return;

        int count = adapter.getItemCount();
        float share = getHeight() == 0 ? 0f : y / getHeight();
        // Example: 50 items and a 500 px height, with y at 230, give share 0.46 and position 23. A
        // y past the bottom is clamped to position 49.
        int position = Math.min(count - 1, Math.max(0, (int) (share * count)));
        recyclerView.scrollToPosition(position);

        if (bubble != null && adapter instanceof SectionTitleProvider) {
            String title = ((SectionTitleProvider) adapter).getSectionTitle(position);
            bubble.setText(title);
            // A null or empty title hides the bubble rather than showing an empty one.
            bubble.setVisibility(title == null || title.isEmpty() ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * The handle, or the inflated layout around handle and bubble, which then move together.
     */
    private View movingView() {
        return handle.getParent() == this ? handle : (View) handle.getParent();
    }

    private void moveHandle(float y) {
        View moving = movingView();
        // Centres the moving view on y and clamps it inside this view. With a 500 px height and a
        // 40 px handle, y 10 puts its top at 0 and y 495 puts it at 460.
        moving.setY(Math.min(getHeight() - moving.getHeight(), Math.max(0, y - moving.getHeight() / 2f)));
    }
}
