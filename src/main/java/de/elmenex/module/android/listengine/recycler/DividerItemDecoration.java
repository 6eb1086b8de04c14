/*
 * Reads the divider drawable from the theme once, when constructed. getItemOffsets reserves room
 * for it below each row (vertical) or to the right of each row (horizontal), and onDraw paints it
 * into that room. The painted divider spans the parent minus the parent's padding and the extra
 * inset. If the theme has no listDivider, the drawable is null: getItemOffsets then reserves no
 * room and onDraw draws nothing.
 */
package de.elmenex.module.android.listengine.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the rows, inset by the given padding (null: none).
 * Orientation as in LinearLayoutManager.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final Rect padding;

    public DividerItemDecoration(Context context, int orientation, Rect padding) {
        // The TypedArray goes back to the system by recycle, so the drawable is read from it
        // first.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        // A null padding becomes an empty Rect, so the draw code can read its four sides without
        // null checks.
        this.padding = padding == null ? new Rect() : padding;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null)
            return;

        boolean vertical = orientation == LinearLayoutManager.VERTICAL;
        // No divider after the last row.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The divider starts where the row's bottom margin ends, which is the space
                // getItemOffsets reserved. A row ending at 100 px with a 4 px margin and a 2 px
                // drawable gets a divider from 104 to 106.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + padding.left, top,
                        parent.getWidth() - parent.getPaddingRight() - padding.right, top + Math.max(0, divider.getIntrinsicHeight()));
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + padding.top,
                        left + Math.max(0, divider.getIntrinsicWidth()), parent.getHeight() - parent.getPaddingBottom() - padding.bottom);
            }
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A drawable with no intrinsic size reports -1, which is why every size is clamped to at
        // least zero.
        if (divider == null)
            outRect.set(0, 0, 0, 0);
        else if (orientation == LinearLayoutManager.VERTICAL)
            outRect.set(0, 0, 0, Math.max(0, divider.getIntrinsicHeight()));
        else
            outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), 0);
    }
}
