/*
 * A shared two-argument function object that takes a badge position and its view, and gives back
 * the position when the badge is shown or null when it is not.
 */
package com.prilelin.ui.widgets.navigation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BadgeIndexMapper extends Lambda implements Function2 {
   public static final BadgeIndexMapper INSTANCE;

   public final Integer badgeIndexIfVisible(int index, BottomNavBadgeView view) {
      // A null view counts as hidden, so slots with no badge yet are skipped.
      return view != null && view.getBadgeVisible() ? Integer.valueOf(index) : null;
   }

   @Override
   public Object invoke(Object index, Object view) {
      return this.badgeIndexIfVisible(((Number)index).intValue(), (BottomNavBadgeView)view);
   }

   BadgeIndexMapper() {
      super(2);
   }

   static {
      INSTANCE = new BadgeIndexMapper();
   }
}
