/*
 * Makes part of a string clickable. spanClickable finds the first occurrence of a substring and,
 * through setClickableSpan, covers it with a ClickableSpan that calls the given listener; when the
 * substring is missing it either throws or logs and returns the text unstyled.
 * spanClickable$default supplies the default throw flag, and throwUnchecked lets a checked
 * Exception escape without a throws clause.
 */
package com.prilelin.util;

import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SpanUtils {
  public static final void setClickableSpan(SpannableString spannableString, int start, int end, int flags, final Function0<Unit> listener) {
    Intrinsics.checkParameterIsNotNull(spannableString, "receiver$0");
    Intrinsics.checkParameterIsNotNull(listener, "listener");

    // The span calls listener on click over the range from start inclusive to end exclusive.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        Intrinsics.checkParameterIsNotNull(widget, "widget");
        listener.invoke();
      }
    }, start, end, flags);
  }

  public static final SpannableString spanClickable(String text, final String span, boolean throwIfSpanNotFound, final Function0<Unit> clickListener) {
    Intrinsics.checkParameterIsNotNull(text, "receiver$0");
    Intrinsics.checkParameterIsNotNull(span, "span");
    Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");

    // Wraps clickListener in a new Function0 that setClickableSpan receives.
    final class SpanClick extends Lambda implements Function0 {
      public final void invokeListener() {
        clickListener.invoke();
      }

      SpanClick() {
        super(0);
      }

      @Override
      public Object invoke() {
        invokeListener();
        return Unit.INSTANCE;
      }
    }

    SpannableString spannable = new SpannableString(text);
    // Case-sensitive search from index 0, so only the first occurrence gets the span; e.g. text
    // "Read the terms" with span "terms" gives start 9 and end 14.
    int start = StringsKt.indexOf(text, span, 0, false);
    boolean notFound;
    if (start < 0) {
      notFound = true;
    } else {
      notFound = false;
    }

    boolean spanMissing = notFound;
    if (spanMissing) {
      if (throwIfSpanNotFound) {
        // throwUnchecked always throws, so this throw statement is never reached and only
        // satisfies the compiler.
        throw SpanUtils.<RuntimeException>throwUnchecked(new Exception("couldn't find span: " + span + " in string " + text));
      }

      if (!throwIfSpanNotFound) {
        timber.log.Timber.d("String does not contain span");
      }
    } else if (!spanMissing) {
      int end = start + span.length();
      setClickableSpan(spannable, start, end, 33, (Function0)(new SpanClick()));
    }

    return spannable;
  }

  // Applies the default value of throwIfSpanNotFound when bit 2 of the mask is set.
  public static SpannableString spanClickable$default(String text, String span, boolean throwIfSpanNotFound, Function0 clickListener, int mask, Object marker) {
    if ((mask & 2) != 0) {
      throwIfSpanNotFound = true;
    }

    return spanClickable(text, span, throwIfSpanNotFound, clickListener);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
    // T is erased, so the cast does no check and the original checked exception propagates
    // unchanged.
    throw (T) throwable;
  }
}
