/*
 * Turns byte counts into readable strings and converts density-independent pixels to device pixels
 * using the current display metrics.
 */
package de.elmenex.module.android.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class Units
{
    public static String formatSize(long size, boolean decimal)
    {
        // use 1000 for decimal and 1024 for binary numbers
        int unit = decimal ? 1000 : 1024;

        if(size < unit)
        {
            // no conversion necessary
            return size + " B";
        }

        // conversion 1000/1024 necessary
        int exp = (int) (Math.log(size) / Math.log(unit));
        String stringDecimal = decimal ? "" : "i";
        String prefixes = decimal ? "kMGTPE" : "KMGTPE";

        // trailing 'i' for binary numbers
        String pre = (prefixes).charAt(exp-1) + stringDecimal;

        // Example: 1536 in binary mode gives exp 1 and the prefix "Ki", so 1536 / 1024 prints "1.5
        // KiB". 1500000 in decimal mode gives exp 2, "1.5 MB". The decimal separator follows the
        // default locale.
        return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
    }

    public static int dpToPx(Context context, float dp)
    {
        float densityDpi = (float) context.getResources().getDisplayMetrics().densityDpi;
        // DENSITY_DEFAULT is 160 dpi, so 10 dp on a 480 dpi screen is 30 px. The cast truncates
        // toward zero.
        return (int) (dp * (densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
