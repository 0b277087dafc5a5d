/*
 * A shared one-argument function object that takes a page index and always answers false;
 * BottomNavViewPager uses it as its default block listener, so no page change is vetoed.
 */
package com.prilelin.ui.widgets.navigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoBlockFunction extends Lambda implements Function1 {
   public static final NoBlockFunction INSTANCE;

   public final boolean shouldBlock(int it) {
      return false;
   }

   @Override
   public Object invoke(Object item) {
      return this.shouldBlock(((Number)item).intValue());
   }

   NoBlockFunction() {
      super(1);
   }

   static {
      INSTANCE = new NoBlockFunction();
   }
}
