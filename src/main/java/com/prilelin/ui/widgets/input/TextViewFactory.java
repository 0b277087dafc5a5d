/*
 * Provides one shared function object that turns a Context into a new SpinnerTextView with null
 * attrs and default style. HintSpinnerAdapter uses it as its closed-state view factory.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.widgets.text.SpinnerTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextViewFactory extends Lambda implements Function1 {

   public static final TextViewFactory INSTANCE = new TextViewFactory();


   @Override
   public Object invoke(Object context) {
      // This is the untyped Function1 entry point. A non-Context argument fails here with
      // ClassCastException.
      return this.create((Context)context);
   }

   public final SpinnerTextView create(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      return new SpinnerTextView(context, null, 0, 6, null);
   }

   TextViewFactory() {
      super(1);
   }
}
