/*
 * A TabLayout subclass with no behaviour of its own; it only supplies R.attr.tabLayoutStyle as the
 * default style attribute.
 */
package com.prilelin.ui.widgets.navigation;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlinkerTabLayout extends TabLayout {

   public BlinkerTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Mask bit 2 swaps attrs for null and bit 4 swaps in the default style, so mask 6 defaults
      // both.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.tabLayoutStyle : defStyleAttr);
   }

   public BlinkerTabLayout(Context context) {
      this(context, null, 0, 6, null);
   }

   public BlinkerTabLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public BlinkerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
