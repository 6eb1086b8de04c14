package de.elmenex.module.android.listengine.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Selection by touch: a long press on a row, or a tap while the list is in selection mode, goes to
 * the adapter's onItemSelected. Plain clicks are left to the rows, which pass them to the
 * ItemClickListener themselves.
 */
public class RecyclerItemTouchListener<T> extends RecyclerView.SimpleOnItemTouchListener {

    private final ListEngineAdapter<T> adapter;
    private final GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public RecyclerItemTouchListener(Context context, ItemClickListener<T> clickListener, ListEngineAdapter<T> adapter) {
        this.adapter = adapter;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (RecyclerItemTouchListener.this.adapter.isSelectionMode())
                    selectItemAt(event);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                selectItemAt(event);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        recyclerView = view;
        gestureDetector.onTouchEvent(event);
        return false;
    }

    private void selectItemAt(MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child == null)
            return;

        int position = recyclerView.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || adapter.isBannerPosition(position))
            return;

        // Section headers have no item index.
        Integer index = adapter.getItemIndex(position);
        if (index == null || index < 0 || index >= adapter.items.size())
            return;

        adapter.onItemSelected(child, adapter.items.get(index), position);
    }
}
