/*
 * Implements StringProvider directly on an Android Resources object. Plain strings go through
 * Resources.getString with the format arguments. Plural strings go through getQuantityString,
 * except when the quantity is zero and a zero id is given; that case uses the ordinary string
 * lookup instead.
 */
package com.prilelin.android.common.resources;

import android.content.res.Resources;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesStringProvider implements StringProvider {
  private final Resources resources;
  @Override
  public String getString(int resId, Object... params) {
    Intrinsics.checkParameterIsNotNull(params, "params");
    String formatted = this.resources.getString(resId, Arrays.copyOf(params, params.length));
    Intrinsics.checkExpressionValueIsNotNull(formatted, "resources.getString(resId, *params)");
    return formatted;
  }

  @Override
  public String getPluralString(int resId, int qty, Integer zeroResId, Object... formatArgs) {
    Intrinsics.checkParameterIsNotNull(formatArgs, "formatArgs");
    String result;
    // Example: qty 0 with zeroResId set formats that string resource. Qty 0 with a null zeroResId,
    // or qty 3, uses the plural resource for that quantity.
    if (qty == 0 && zeroResId != null) {
      result = this.getString(zeroResId.intValue(), Arrays.copyOf(formatArgs, formatArgs.length));
    } else {
      result = this.resources.getQuantityString(resId, qty, Arrays.copyOf(formatArgs, formatArgs.length));
      Intrinsics.checkExpressionValueIsNotNull(result, "resources.getQuantityStr\u2026(resId, qty, *formatArgs)");
    }
    return result;
  }

  public ResourcesStringProvider(Resources resources) {
    super();
    Intrinsics.checkParameterIsNotNull(resources, "resources");
    this.resources = resources;
  }
}
