/*
 * Reads styled attributes for a view's attribute set, passes the TypedArray to a callback, then
 * recycles it. The callback must not keep the array.
 */
package com.prilelin.ui.attributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StyleableRes;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensions {
   public static final void withStyledAttributes(Context context, AttributeSet set, @StyleableRes int[] styleableRes, Function1 func) {
      Intrinsics.checkParameterIsNotNull(context, "receiver$0");
      Intrinsics.checkParameterIsNotNull(styleableRes, "styleableRes");
      Intrinsics.checkParameterIsNotNull(func, "func");
      // With a null set the callback is never invoked, so whatever defaults the caller set stay
      // unchanged.
      if(set != null) {
         TypedArray styledAttributes = context.obtainStyledAttributes(set, styleableRes);
         Intrinsics.checkExpressionValueIsNotNull(styledAttributes, "styledAttributes");
         func.invoke(styledAttributes);
         styledAttributes.recycle();
      }

   }
}
