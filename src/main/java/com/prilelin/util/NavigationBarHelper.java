/*
 * Returns the pixel height of the system navigation bar, or 0 when the screen appears to have
 * none. hasNavigationBar infers a bar when the display's real size exceeds the size available to
 * the app, and only then is the platform dimen resource looked up.
 */
package com.prilelin.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class NavigationBarHelper {
    public static int getNavigationBarHeight(Context context) {

        if (hasNavigationBar(context)) {
            Resources resources = context.getResources();
            String navigationBarHeight = "navigation_bar_height";

            int navigationBarHeightResId = resources.getIdentifier(
                    navigationBarHeight,
                    "dimen",
                    "android"
            );

            // getIdentifier returns 0 when the resource is not defined, which falls through to
            // returning 0.
            if (navigationBarHeightResId > 0) {
                return resources.getDimensionPixelSize(navigationBarHeightResId);
            }
        }
        return 0;
    }

    private static boolean hasNavigationBar(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        // Width and height are both checked, so a bar that narrows the screen counts as well as
        // one that shortens it; e.g. real 1080x2340 against usable 1080x2214 reports a bar.
        return realWidth > displayWidth
                || realHeight > displayHeight;
    }
}
