/*
 * Stand-in for the crop image view library (com.cesards.cropimageview, not served): the matrix holder that a crop
 * image view fills and sets as its image matrix.
 */
package com.cesards.cropimageview;

import android.graphics.Matrix;

public interface CropImage {

    Matrix getMatrix();
}
