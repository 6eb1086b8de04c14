/*
 * Shows sponsor banners in a horizontal RecyclerView that scrolls itself every five seconds and
 * pauses while the user drags. start jumps to the middle of the adapter's huge virtual range so
 * the user can scroll both ways. It then arms a Timer and a scroll listener that cancels the timer
 * on drag and re-arms it on idle; release undoes both and clears the list. The timer field is
 * non-null exactly while an auto-scroll task is scheduled, which keeps repeated schedule and
 * cancel calls from stacking tasks. Sponsors should be set before start, because the middle
 * position is taken from the item count at that moment.
 */
package de.elmenex.module.android.bannerengine.gallery;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import de.elmenex.module.android.bannerengine.Banner;
import de.elmenex.module.android.bannerengine.handler.SponsorCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SponsorGalleryView extends RecyclerView
{
    private final SponsorAdapter adapter;
    private Timer timer;


    public SponsorGalleryView(Context context)
    {
        this(context, null);
    }

    public SponsorGalleryView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SponsorGalleryView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // The view's own size does not change with its content, so RecyclerView can skip resizing
        // itself when the adapter changes.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        adapter = new SponsorAdapter(context);
        setAdapter(adapter);
    }

    public void start()
    {
        // With sponsors set the count is Integer.MAX_VALUE, so this lands on position 1073741823;
        // with four sponsors that position shows index 3. Without sponsors the count is 0 and it
        // scrolls to 0.
        scrollToPosition(adapter.getItemCount() / 2);
        scheduleAutoScroll();

        // Replaces any earlier listener, so calling start again does not add a second one.
        setOnScrollListener(new OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState)
            {
                if(SCROLL_STATE_DRAGGING == scrollState)
                {
                    cancelAutoScroll();
                }
                else if(SCROLL_STATE_IDLE == scrollState)
                {
                    scheduleAutoScroll();
                }
            }
        });
    }

    public void setSponsors(List<Banner> sponsors)
    {
        adapter.setSponsors(sponsors);
    }

    public void setBannerHandler(SponsorCallback handler)
    {
        adapter.setBannerHandler(handler);
    }

    public void release()
    {
        cancelAutoScroll();
        setOnScrollListener(null);
        // Null sets the item count to 0, so no item stays bound to the old list.
        setSponsors(null);
    }

    private void scheduleAutoScroll()
    {
        // Only one task exists at a time; a call while a timer exists does nothing.
        if(null == timer)
        {
            timer = new Timer();

            // every five seconds, scroll on by three item widths while the list is idle
            timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    // This runs on the timer thread, so the work is posted to the UI thread. The
                    // idle state is checked again there because a drag may have started in
                    // between. For example, 300 px items scroll 900 px.
                    post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The leftmost attached child. It can be null before the first layout
                            // or when no items are shown.
                            View leftItemView = getLayoutManager().getChildAt(0);

                            if(null == leftItemView)
                            {
                                return;
                            }

                            final int width = leftItemView.getWidth();

                            if(SCROLL_STATE_IDLE == getScrollState())
                            {
                                smoothScrollBy(width * 3, 0);
                            }
                        }
                    });
                }
            }, 5000, 5000);
        }
    }

    private void cancelAutoScroll()
    {
        if(null != timer)
        {
            // cancel ends the Timer thread and its pending runs, and purge drops the cancelled
            // task. Clearing the field lets scheduleAutoScroll create a fresh Timer, since a
            // cancelled Timer cannot be scheduled again.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
