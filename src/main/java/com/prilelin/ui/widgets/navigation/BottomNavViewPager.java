/*
 * A ViewPager whose swiping and key paging can be turned off with canSwipe, and whose page
 * changes, including programmatic ones, first pass through a block listener that can veto them.
 * The listener gets the target page and returns true to block; by default it never blocks.
 */
package com.prilelin.ui.widgets.navigation;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BottomNavViewPager extends ViewPager {
   private boolean canSwipe;
   private Function1<? super Integer, Boolean> blockListener;

   public final boolean getCanSwipe() {
      return this.canSwipe;
   }

   public final void setCanSwipe(boolean canSwipe) {
      this.canSwipe = canSwipe;
   }

   @SuppressWarnings("unchecked")
   public final Function1<Integer, Boolean> getBlockListener() {
      return (Function1<Integer, Boolean>)this.blockListener;
   }

   public final void setBlockListener(Function1<? super Integer, Boolean> blockListener) {
      this.blockListener = blockListener;
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      // With canSwipe false neither method consumes events, so touches reach the children and the
      // pager never drags.
      return this.canSwipe && super.onTouchEvent(ev);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      return this.canSwipe && super.onInterceptTouchEvent(ev);
   }

   @Override
   public boolean executeKeyEvent(KeyEvent event) {
      boolean handled;
      // Key paging is also turned off while swiping is off.
      if (this.canSwipe) {
         handled = super.executeKeyEvent(event);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setCurrentItem(int item) {
      // Uses no smooth scroll and still goes through the block check below.
      this.setCurrentItem(item, false);
   }

   @Override
   public void setCurrentItem(int item, boolean smoothScroll) {
      // The block listener can veto a page change.
      if (!this.blockListener.invoke(item).booleanValue()) {
         super.setCurrentItem(item, smoothScroll);
      }

   }

   public BottomNavViewPager(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   @SuppressWarnings("unchecked")
   public BottomNavViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.canSwipe = true;
      // The default listener never blocks.
      this.blockListener = (Function1)NoBlockFunction.INSTANCE;
   }

   public BottomNavViewPager(Context context) {
      this(context, null, 2, null);
   }
}
