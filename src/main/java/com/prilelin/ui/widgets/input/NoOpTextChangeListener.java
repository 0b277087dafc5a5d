/*
 * Shared one-argument callback that ignores the text it is given and returns Unit.
 * VehicleEntryWithCamera starts with INSTANCE as its text change listener, so its TextWatcher can
 * invoke the listener without a null check.
 */
package com.prilelin.ui.widgets.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpTextChangeListener extends Lambda implements Function1 {
   public static final NoOpTextChangeListener INSTANCE;

   public final void doNothing(CharSequence text) {
   }

   @Override
   public Object invoke(Object text) {
      // The cast means an argument that is not a CharSequence throws ClassCastException.
      this.doNothing((CharSequence)text);
      return Unit.INSTANCE;
   }

   static {
      NoOpTextChangeListener instance = new NoOpTextChangeListener();
      INSTANCE = instance;
   }

   NoOpTextChangeListener() {
      super(1);
   }
}
