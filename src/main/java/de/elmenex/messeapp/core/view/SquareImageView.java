/*
 * Forces an image view to be as tall as it is wide by reusing the width from normal measurement as
 * the height.
 */
package de.elmenex.messeapp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        // The height measured by super is discarded, so the height spec is ignored, even an exact
        // one.
        setMeasuredDimension(width, width);
    }
}
