/*
 * Makes a grid view measure tall enough for all its rows, so that inside a scrolling parent it
 * shows every item rather than a clipped height.
 */
package de.elmenex.messeapp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * This GridView has no excess white space when there are fewer elements.
 */
public class ContentWrappingGridView extends GridView {

    public ContentWrappingGridView(Context context) {
        super(context);
    }

    public ContentWrappingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentWrappingGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec holds its size in the low 30 bits, so Integer.MAX_VALUE shifted right by
        // 2 is the largest size that fits; with AT_MOST the grid takes the full height of its rows
        // up to that bound.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
