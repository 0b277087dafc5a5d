/*
 * Converts density-independent pixels to pixels with the system display density, e.g. 10 dp at
 * density 2.0 gives 20.0.
 */
package com.prilelin.util;

import android.content.res.Resources;

public final class DimensionUtils {

    public static final float dpToPx(int dp) {
        Resources system = Resources.getSystem();
        android.util.DisplayMetrics metrics = system.getDisplayMetrics();
        return (float)dp * metrics.density;
    }
}
