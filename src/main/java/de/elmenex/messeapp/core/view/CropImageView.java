/*
 * Shows a drawable scaled to cover its padded area and then shifted so that a chosen edge or
 * corner stays in view. The alignment is a crop type, set by the civ_crop attribute or by
 * setCropType. Whenever the frame changes, setFrame rebuilds the image matrix in
 * updateImageMatrix. That method scales by the larger of the width and height ratios and takes the
 * shift along the overflowing axis from computeOffsetX and computeOffsetY. The NONE type leaves
 * the matrix untouched.
 */
package de.elmenex.messeapp.core.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cesards.cropimageview.CropImage;
import com.cesards.cropimageview.CropImageFactory;

import de.elmenex.messeapp.core.R;

/**
 * Image view allowing crop type definitions.
 */
public class CropImageView extends ScaleImageView {

    /**
     * A non-NONE value read from attributes also switches the view to MATRIX scaling, which the
     * matrix set in updateImageMatrix needs to take effect.
     */
    private CropImageView.CropType cropType = CropImageView.CropType.NONE;
    private CropImage matrixHelper;

    /**
     * This constructor reads no attributes, so cropType stays NONE until setCropType is called.
     */
    public CropImageView(Context context) {
        super(context);
        initMatrixHelper();
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initMatrixHelper();
    }

    @TargetApi(21)
    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initMatrixHelper();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setCropType(CropImageView.CropType cropType) {
        // Null is rejected with NullPointerException. Setting the same type again does nothing; a
        // new type requests a layout pass, in which setFrame recomputes the matrix, and a redraw.
        if (cropType == null) {
            throw new NullPointerException();
        }
        if (this.cropType != cropType) {
            this.cropType = cropType;

            setWillNotCacheDrawing(false);
            requestLayout();
            invalidate();
        }
    }

    @Override
    public CropImageView.CropType getCropType() {
        return cropType;
    }

    private void initMatrixHelper() {
        matrixHelper = new CropImageFactory().getCropImage(this);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a;
        a = super.getContext().obtainStyledAttributes(attrs, R.styleable.civ_CropImageView);
        int typeInt = a.getInt(R.styleable.civ_CropImageView_civ_crop, CropImageView.CropType.NONE.getCrop());
        // Only non-negative values switch to MATRIX scaling and set the type; a negative value
        // keeps the field's NONE default.
        if (typeInt >= 0) {
            setScaleType(ImageView.ScaleType.MATRIX);
            cropType = CropImageView.CropType.get(typeInt);
        }
        a.recycle();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean result = super.setFrame(l, t, r, b);
        // Skipped in the layout editor and when no drawable is set, since the matrix needs the
        // drawable's intrinsic size.
        if (!isInEditMode() && getDrawable() != null) {
            updateImageMatrix();
        }
        return result;
    }

    private void updateImageMatrix() {
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Skipped while the padded area has no size, so the image is never scaled to zero.
        if (cropType != CropImageView.CropType.NONE && viewHeight > 0 && viewWidth > 0) {
            Matrix matrix = matrixHelper.getMatrix();

            int bitmapWidth = getDrawable().getIntrinsicWidth();
            float bitmapHeight = getDrawable().getIntrinsicHeight();

            float bitmapHeightRatio = viewHeight / bitmapHeight;
            float bitmapWidthRatio = viewWidth / (float) bitmapWidth;

            float ratio;
            boolean byWidth;

            // The larger ratio makes the image cover the view on both axes. Example: a 200x100
            // view and a 100x100 bitmap give a width ratio of 2 and a height ratio of 1, so ratio
            // is 2, byWidth is true and the scaled image is 200x200, overflowing vertically by
            // 100.
            if (bitmapWidthRatio > bitmapHeightRatio) {
                ratio = bitmapWidthRatio;
                byWidth = true;
            } else {
                ratio = bitmapHeightRatio;
                byWidth = false;
            }

            matrix.setScale(ratio, ratio);

            float dx, dy;
            dx = computeOffsetX(cropType, viewWidth, bitmapWidth * ratio, byWidth);
            dy = computeOffsetY(cropType, viewHeight, bitmapHeight * ratio, byWidth);

            matrix.postTranslate(dx, dy);

            setImageMatrix(matrix);

        }
    }

    private float computeOffsetY(CropImageView.CropType cropType, int viewHeight, float scaledHeight, boolean byWidth) {
        float dy = 0;
        // Only a width-driven scale overflows vertically; otherwise the scaled height equals the
        // view height and dy stays 0. In the 200x100 example, bottom types give dy = 100 - 200 =
        // -100 and the center types -50, while top types keep 0 and show the top edge.
        if (byWidth) {
            switch (cropType) {
                case CENTER_BOTTOM:
                case LEFT_BOTTOM:
                case RIGHT_BOTTOM:
                    dy = (viewHeight - scaledHeight);
                    break;
                case LEFT_CENTER:
                case RIGHT_CENTER:
                    dy = (viewHeight - scaledHeight) / 2;
                    break;
            }
        }
        return dy;
    }

    private float computeOffsetX(CropImageView.CropType cropType, int viewWidth, float scaledWidth, boolean byWidth) {
        float dx = 0;
        // Mirrors computeOffsetY for height-driven scaling: the CENTER types shift by half the
        // horizontal overflow, the RIGHT types by all of it, and the LEFT types keep dx at 0 so
        // the left edge shows.
        if (!byWidth) {
            switch (cropType) {
                case CENTER_BOTTOM:
                case CENTER_TOP:
                    dx = (viewWidth - scaledWidth) / 2;
                    break;

                case RIGHT_BOTTOM:
                case RIGHT_CENTER:
                case RIGHT_TOP:
                    dx = (viewWidth - scaledWidth);
                    break;
            }
        }
        return dx;
    }
}
