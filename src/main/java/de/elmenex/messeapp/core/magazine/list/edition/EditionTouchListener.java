/*
 * Turns single taps on RecyclerView children into EditionListAdapter.onClick calls. A
 * GestureDetector whose listener answers only single tap up decides when a touch counts as a tap.
 * The tapped child's adapter position is then looked up in the fragment's editions adapter.
 */
package de.elmenex.messeapp.core.magazine.list.edition;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import de.elmenex.messeapp.core.magazine.fragment.EditionsGridFragment;
import de.elmenex.messeapp.core.realm.article.Edition;
import de.elmenex.module.android.listengine.recycler.RecyclerItemTouchListener;

public class EditionTouchListener extends RecyclerItemTouchListener<Edition> {

    private EditionListAdapter adapter;

    private EditionsGridFragment.EditionsAdapter itemSource;
    private GestureDetector gestureDetector;

    public EditionTouchListener(Context context, EditionListAdapter adapter, EditionsGridFragment.EditionsAdapter itemSource) {
        super(context, null, null);

        this.adapter = adapter;
        this.itemSource = itemSource;

        // Of the listener's callbacks, only onSingleTapUp returns true, so the detector reports
        // true only when a tap completes.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View childView = view.findChildViewUnder(event.getX(), event.getY());
        // All three conditions are needed: a child under the touch point, an adapter, and a
        // completed tap.
        if (childView != null && adapter != null && gestureDetector.onTouchEvent(event)) {
            int position = view.getChildAdapterPosition(childView);
            // A child without an adapter position is ignored, and the event is not intercepted.
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }

            Edition item = itemSource.getEdition(position);
            adapter.onClick(childView, item);
            // Returning true intercepts the event, so the RecyclerView's own touch handling does
            // not get it.
            return true;
        }

        return false;
    }

}
