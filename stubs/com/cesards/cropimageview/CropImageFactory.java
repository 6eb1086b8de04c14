/*
 * Stand-in for the crop image view library (com.cesards.cropimageview, not served): gives a view its matrix holder,
 * one matrix per view that each layout pass sets anew.
 */
package com.cesards.cropimageview;

import android.graphics.Matrix;
import android.widget.ImageView;

public class CropImageFactory {

    public CropImage getCropImage(ImageView view) {
        final Matrix matrix = new Matrix();
        return () -> matrix;
    }
}
