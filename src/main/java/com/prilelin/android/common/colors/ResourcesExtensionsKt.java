/*
 * Resolves color resource ids to int colors through ResourcesCompat, with an optional Theme. The
 * two-argument form calls the mask form with bit 2 set, so the theme is forced to null before the
 * three-argument form does the lookup and null-checks the Resources.
 */
package com.prilelin.android.common.colors;

import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.support.annotation.ColorRes;
import android.support.v4.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesExtensionsKt {
  public static final int getColor(Resources resources, @ColorRes int id, Theme theme) {
    Intrinsics.checkParameterIsNotNull(resources, "receiver$0");
    return ResourcesCompat.getColor(resources, id, theme);
  }

  // Falls back to no theme when bit 2 of the mask is set.
  public static int getColor(Resources resources, int id, Theme theme, int mask, Object unused) {
    if((mask & 2) != 0) {
      theme = null;
    }

    return getColor(resources, id, theme);
  }

  public static final int getColor(Resources resources, @ColorRes int id) {
    return getColor(resources, id, null, 2, null);
  }
}
