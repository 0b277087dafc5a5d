/*
 * Provides one shared function object that turns a Context into a new ListItemHeightTextView with
 * null attrs and default style. HintSpinnerAdapter stores it as its drop-down view factory.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.widgets.text.ListItemHeightTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EditTextFactory extends Lambda implements Function1 {

   public static final EditTextFactory INSTANCE = new EditTextFactory();


   @Override
   public Object invoke(Object context) {
      // This is the untyped Function1 entry point. A non-Context argument fails here with
      // ClassCastException.
      return this.create((Context)context);
   }

   public final ListItemHeightTextView create(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      return new ListItemHeightTextView(context, null, 0, 6, null);
   }

   EditTextFactory() {
      super(1);
   }
}
