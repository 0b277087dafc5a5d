/*
 * Converts dp to pixels and exposes the screen height, all from display metrics. Screen width and
 * height are read once when the class loads and kept in final fields, so they do not follow later
 * changes such as rotation.
 */
package com.prilelin.ui;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtils {
   private static final int screenWidth;
   private static final int screenHeight;

   public static final int getScreenHeight() {
      return screenHeight;
   }

   /**
    * Uses the system density and does no rounding, so 10 dp at density 2.0 gives 20.0 pixels.
    */
   public static final float toPixels(int dp) {
      Resources system = Resources.getSystem();
      Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
      return (float)dp * system.getDisplayMetrics().density;
   }

   /**
    * Unlike toPixels, uses the given resources and truncates to int, so 1.5 dp at density 1.5
    * gives 2.25 and returns 2.
    */
   public static final int dpToPx(Resources resources, float dp) {
      Intrinsics.checkParameterIsNotNull(resources, "receiver$0");
      return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
   }

   static {
      Resources system = Resources.getSystem();
      Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
      screenWidth = system.getDisplayMetrics().widthPixels;
      system = Resources.getSystem();
      Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
      screenHeight = system.getDisplayMetrics().heightPixels;
   }
}
