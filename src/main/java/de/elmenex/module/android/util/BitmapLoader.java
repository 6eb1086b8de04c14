/*
 * Decodes images into memory-saving subsampled bitmaps. Paths that start with the android_asset
 * file URI are read from app assets; anything else goes through the ContentResolver. Decoding
 * takes two passes over freshly opened streams: a bounds-only pass reads the image size, then the
 * smallest integer sample size that fits the requested width and height is chosen, and a second
 * pass decodes at that size. The result can optionally be rotated by its MediaStore orientation.
 * Open and read failures are logged and give null instead of an exception; scaleBitmap separately
 * resizes a bitmap that is already decoded.
 */
package de.elmenex.module.android.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helper class to load sampled bitmaps from the app assets or via content URI.
 */
public final class BitmapLoader
{
    private static final String TAG = "d";
    private static final String ASSETS_PREFIX = "file:///android_asset/";


    private BitmapLoader()
    {
    }

    /**
     * Loads a bitmap from @param uri which uses less memory and gets resized to twice the current display width,
     * and afterwards rotated correctly, if @param rotate.
     */
    public static Bitmap loadBitmap(Context context, String uri, boolean rotate)
    {
        // calculate bitmap options BEFORE loading the image
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, a 1080 px wide display gives a required width of 2160.
        int reqWidth = 2 * metrics.widthPixels; // overscale to look good on HDs
        // A negative height tells isTooLarge to judge by width alone.
        int reqHeight = -1;

        return decodeSampledBitmap(context, uri, reqWidth, reqHeight, rotate);
    }

    public static Bitmap scaleBitmap(Bitmap original, int forcedWidth, int forcedHeight)
    {
        // A non-positive target size returns the original unchanged.
        if(forcedHeight <= 0 || forcedWidth <= 0)
        {
            return original;
        }

        float aspectRatio = (float) original.getWidth() / (float) original.getHeight();

        int width = forcedWidth;
        int height = forcedHeight;

        // The side to keep is chosen from the target's shape, not the image's. For a 400x200
        // target and a 1000x500 image (ratio 2), width becomes 200 * 2 = 400 and height stays 200.
        if(((float) width / (float) height) > 1)
        {
            width = (int) (height * aspectRatio);
        }
        else
        {
            height = (int) (width / aspectRatio);
        }

        return Bitmap.createScaledBitmap(original, width, height, true);
    }

    /**
     * Loads a bitmap from @param imagePath which uses less memory and gets resized to @param reqWidth and @param reqHeight
     * and afterwards rotated correctly, if @param rotate.
     */
    public static Bitmap decodeSampledBitmap(Context context, String imagePath, int reqWidth, int reqHeight, boolean rotate)
    {
        try
        {
            Uri uri = Uri.parse(imagePath);

            // Find out dimensions and mime type
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // Asset paths lose the prefix before AssetManager.open; any other string goes to the
            // ContentResolver, which can return null.
            InputStream stream = imagePath.startsWith(ASSETS_PREFIX)
                    ? context.getAssets().open(StringUtils2.removePrefix(ASSETS_PREFIX, imagePath))
                    : context.getContentResolver().openInputStream(uri);

            if(null == stream)
            {
                Log.e(TAG, "failed to open stream for image " + imagePath);
                return null;
            }

            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated. This consumes the stream, so a new one is opened for the real decode.
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();

            // Calculate inSampleSize
            int sampleSize = 1;

            // Raises the sample size one step at a time until the image fits. Example: for a 4000
            // px wide image and a required width of 2160, 4000 / 1 is too large but 4000 / 2 =
            // 2000 fits, so sampleSize is 2.
            while(isTooLarge(reqWidth, reqHeight, options, sampleSize))
            {
                sampleSize++;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;

            stream = imagePath.startsWith(ASSETS_PREFIX)
                    ? context.getAssets().open(StringUtils2.removePrefix(ASSETS_PREFIX, imagePath))
                    : context.getContentResolver().openInputStream(uri);

            Bitmap roughBitmap = BitmapFactory.decodeStream(stream, null, options);

            if(rotate && null != roughBitmap)
            {
                // The bitmap only turns when the orientation lookup finds a positive angle;
                // otherwise it comes back as decoded.
                roughBitmap = rotateBitmap(context, roughBitmap, uri);
            }

            assert null != stream;
            stream.close();

            return roughBitmap;
        }
        catch(FileNotFoundException fnf)
        {
            Log.e(TAG, "file not found: " + imagePath, fnf);
            return null;
        }
        catch(IOException ioe)
        {
            Log.e(TAG, "io error: " + imagePath, ioe);
            return null;
        }
    }

    private static boolean isTooLarge(int reqWidth, int reqHeight, BitmapFactory.Options options, int sampleSize)
    {
        // Uses integer division. Each side is compared on its own, and a negative requirement on
        // one side lets only the other side count.
        boolean overScaleWidth = (options.outWidth / sampleSize) > reqWidth;
        boolean overScaleHeight = (options.outHeight / sampleSize) > reqHeight;

        if(reqHeight < 0)
        {
            return overScaleWidth;
        }

        if(reqWidth < 0)
        {
            return overScaleHeight;
        }

        return overScaleWidth || overScaleHeight;
    }

    private static Bitmap rotateBitmap(Context context, Bitmap roughBitmap, Uri uri)
    {
        int orientation = readOrientation(context, uri);

        // -1 means the orientation is unknown
        if(orientation <= 0)
        {
            return roughBitmap;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);

        // Builds a new bitmap through the rotation matrix, with filtering to smooth the turned
        // pixels.
        return Bitmap.createBitmap(roughBitmap, 0, 0, roughBitmap.getWidth(), roughBitmap.getHeight(), matrix, true);
    }

    private static int readOrientation(Context context, Uri uri)
    {
        if(null == uri)
        {
            return -1;
        }

        String[] filePathColumn = { MediaStore.Images.Media.ORIENTATION };
        // Reads the MediaStore orientation column from the image's own URI. The value stays -1
        // when the cursor is null or has no rows.
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);

        int orientation = -1;

        if(null != cursor)
        {
            if(cursor.moveToFirst())
            {
                orientation = cursor.getInt(0);
            }
            cursor.close();
        }

        return orientation;
    }
}
