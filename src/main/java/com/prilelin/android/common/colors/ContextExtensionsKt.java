/*
 * Resolves a color resource id to an int color against a Context through ContextCompat, after
 * rejecting a null context.
 */
package com.prilelin.android.common.colors;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensionsKt {
  public static final int getColor(Context context, @ColorRes int id) {
    Intrinsics.checkParameterIsNotNull(context, "receiver$0");
    return ContextCompat.getColor(context, id);
  }
}
