/*
 * LinearLayout that reports each size change to an optional listener with the new width and
 * height; with no listener set it behaves like a plain LinearLayout.
 */
package com.prilelin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ResizingLayout extends LinearLayout {
   private ResizingLayout.OnResizeListener listener;

   public final ResizingLayout.OnResizeListener getListener() {
      return this.listener;
   }

   public final void setListener(ResizingLayout.OnResizeListener listener) {
      this.listener = listener;
   }

   /**
    * Calls super first so the view's own size handling runs before the listener. The listener is
    * read into a local once, so the null check and the call see the same value. Old sizes are not
    * passed on.
    */
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      ResizingLayout.OnResizeListener currentListener = this.listener;
      if(currentListener != null) {
         currentListener.onResize(width, height);
      }

   }

   /**
    * Each constructor only forwards to LinearLayout and rejects a null context.
    */
   public ResizingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   public ResizingLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   public ResizingLayout(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   public interface OnResizeListener {
      void onResize(int width, int height);
   }
}
