/*
 * Shared no-argument callback that does nothing and returns Unit. VehicleEntryWithCamera uses
 * INSTANCE as its default snap action, so there is always a callback to invoke.
 */
package com.prilelin.ui.widgets.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpSnapListener extends Lambda implements Function0 {
   public static final NoOpSnapListener INSTANCE;

   public final void doNothing() {
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }

   static {
      NoOpSnapListener instance = new NoOpSnapListener();
      INSTANCE = instance;
   }

   NoOpSnapListener() {
      super(0);
   }
}
