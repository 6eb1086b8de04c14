/*
 * Adds 15 dp of space below and to the right of every item in a RecyclerView. The space is
 * converted to pixels for the context's density on each call.
 */
package de.elmenex.messeapp.core.magazine.list.edition;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.elmenex.module.android.util.Units;

public class EditionSpacingDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public EditionSpacingDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = Units.dpToPx(context, 15.0F);
        outRect.right = Units.dpToPx(context, 15.0F);
    }
}
