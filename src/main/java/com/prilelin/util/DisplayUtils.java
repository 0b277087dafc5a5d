/*
 * Converts density-independent pixels to physical pixels by scaling with the screen's density DPI
 * over the 160 dpi baseline.
 */
package com.prilelin.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static float dpToPx(@NonNull Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Example: on a 480 dpi screen, 16dp gives 16 * 3 = 48.0. The result is not rounded.
        return dp * (metrics.densityDpi/160f);
    }
}
