/*
 * Combines a string, a color and a drawable provider into one object that satisfies all four
 * provider interfaces. Color and string calls are forwarded unchanged to the matching delegate,
 * including the format arguments.
 */
package com.prilelin.android.common.resources;

import android.support.annotation.ColorRes;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeResourceProvider implements ColorProvider, DrawableProvider, ResourceProvider, StringProvider {
  private final StringProvider stringProvider;
  private final ColorProvider colorProvider;
  private final DrawableProvider drawableProvider;
  @Override
  public int getColor(@ColorRes int id) {
    return this.colorProvider.getColor(id);
  }

  @Override
  public String getPluralString(@PluralsRes int resId, int qty, @StringRes Integer zeroResId, Object... formatArgs) {
    Intrinsics.checkParameterIsNotNull(formatArgs, "formatArgs");
    return this.stringProvider.getPluralString(resId, qty, zeroResId, formatArgs);
  }

  @Override
  public String getString(@StringRes int resId, Object... params) {
    Intrinsics.checkParameterIsNotNull(params, "params");
    return this.stringProvider.getString(resId, params);
  }

  /**
   * All three delegates must be non-null; a null argument throws before any field is assigned.
   */
  public CompositeResourceProvider(StringProvider stringProvider, ColorProvider colorProvider, DrawableProvider drawableProvider) {
    super();
    Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
    Intrinsics.checkParameterIsNotNull(colorProvider, "colorProvider");
    Intrinsics.checkParameterIsNotNull(drawableProvider, "drawableProvider");
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.drawableProvider = drawableProvider;
  }
}
