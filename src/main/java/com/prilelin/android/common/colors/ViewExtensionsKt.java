package com.prilelin.android.common.colors;

import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.support.annotation.ColorRes;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
  public static final int getColor(View view, @ColorRes int id, Theme theme) {
    Intrinsics.checkParameterIsNotNull(view, "receiver$0");
    Resources resources = view.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
    return com.prilelin.android.common.colors.ResourcesExtensionsKt.getColor(resources, id, theme);
  }

  // Falls back to no theme when bit 2 of the mask is set.
  public static int getColor(View view, int id, Theme theme, int mask, Object unused) {
    if((mask & 2) != 0) {
      theme = null;
    }

    return getColor(view, id, theme);
  }

  /**
   * false gives INVISIBLE, which hides the view but keeps its layout space.
   */
  public static final void setVisible(View view, boolean visible) {
    Intrinsics.checkParameterIsNotNull(view, "receiver$0");
    byte visibility;
    if(visible) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.INVISIBLE;
    }

    view.setVisibility(visibility);
  }

  /**
   * The flag is inverted relative to setVisible. true gives GONE, which also removes the view
   * from layout. false gives VISIBLE.
   */
  public static final void setGone(View view, boolean gone) {
    Intrinsics.checkParameterIsNotNull(view, "receiver$0");
    byte visibility;
    if(gone) {
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
    }

    view.setVisibility(visibility);
  }

  /**
   * Mask 2 forces a null theme, so the color comes from the view's Resources alone.
   */
  public static final int getColor(View view, @ColorRes int id) {
    return getColor(view, id, null, 2, null);
  }
}
