/*
 * RecyclerView decoration that adds spacing around each item from four dimension resources, read
 * once as pixel sizes in the constructor. Along the scroll axis, sides facing a neighbour get half
 * the spacing. The outer edges of the first and last item keep the full spacing, so two
 * neighbouring halves add up to one full gap. Across the axis, both sides always get the full
 * spacing.
 */
package com.prilelin.ui.attributes;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.DimenRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   private final int left;
   private final int top;
   private final int right;
   private final int bottom;

   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkParameterIsNotNull(outRect, "outRect");
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Intrinsics.checkParameterIsNotNull(state, "state");
      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
      boolean isVertical;
      if(!(layoutManager instanceof LinearLayoutManager)) {
         layoutManager = null;
      }

      LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
      // anything but a horizontal LinearLayoutManager counts as vertical (orientation 1)
      if(linearLayoutManager != null && linearLayoutManager.getOrientation() != 1) {
         isVertical = false;
      } else {
         isVertical = true;
      }

      // For a view without an adapter position this is -1, which is treated like a middle item
      // unless the adapter is empty.
      int position = parent.getChildAdapterPosition(view);
      RecyclerView.Adapter adapter = parent.getAdapter();
      // An adapter must be attached; without one this throws a NullPointerException.
      if(adapter == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(adapter, "parent.adapter!!");
      int lastPosition = adapter.getItemCount() - 1;
      // edges between neighbouring items get half the spacing, outer edges the full spacing
      RectF weights = new RectF(!isVertical && position != 0 ? 0.5F : 1.0F, isVertical && position != 0 ? 0.5F : 1.0F, !isVertical && position != lastPosition ? 0.5F : 1.0F, isVertical && position != lastPosition ? 0.5F : 1.0F);
      // For a vertical list of 3 items with 16 px on all sides, the middle item gets left 16, top
      // 8, right 16, bottom 8. The first item gets top 16 and bottom 8, so the gap between items
      // is 8 + 8 = 16.
      outRect.set(this.left, this.top, this.right, this.bottom);
      this.applyWeights(outRect, weights);
   }

   /**
    * The cast truncates, so an odd 15 px side halved becomes 7, not 7.5.
    */
   private final void applyWeights(Rect rect, RectF weights) {
      rect.top = (int)((float)rect.top * weights.top);
      rect.left = (int)((float)rect.left * weights.left);
      rect.right = (int)((float)rect.right * weights.right);
      rect.bottom = (int)((float)rect.bottom * weights.bottom);
   }

   public SpacingItemDecoration(Context context, @DimenRes int leftRes, @DimenRes int topRes, @DimenRes int rightRes, @DimenRes int bottomRes) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.left = context.getResources().getDimensionPixelSize(leftRes);
      this.top = context.getResources().getDimensionPixelSize(topRes);
      this.right = context.getResources().getDimensionPixelSize(rightRes);
      this.bottom = context.getResources().getDimensionPixelSize(bottomRes);
   }

   /**
    * Uses one dimension resource for all four sides.
    */
   public SpacingItemDecoration(Context context, @DimenRes int sizeRes) {
      this(context, sizeRes, sizeRes, sizeRes, sizeRes);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }
}
