/*
 * Adds a horizontal divider below RecyclerView items of chosen view types, or below every item
 * when no types are given. getItemOffsets reserves the divider's height under each matching item
 * and onDraw paints a filled rectangle into that space, so both methods must apply the same
 * view-type test.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.util.DimensionUtils;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ViewTypeDividerDecoration extends RecyclerView.ItemDecoration {
    private final HashSet<Integer> viewTypes;
    private final Paint dividerPaint = new Paint();
    private final int dividerHeight;

    public ViewTypeDividerDecoration(Context context, int dividerColor, int dividerHeightDp, List<Integer> enableForViewTypes) {
        super();
        // Copying into a hash set gives constant-time lookups and drops duplicate view types.
        viewTypes = CollectionsKt.toHashSet(enableForViewTypes);

        dividerPaint.setStyle(Paint.Style.FILL);
        // dividerColor is a colour resource id, resolved once here.
        dividerPaint.setColor(ContextCompat.getColor(context, dividerColor));
        // The cast truncates the pixel value, so 2.75 px becomes 2.
        dividerHeight = (int)DimensionUtils.dpToPx(dividerHeightDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemViewType = adapter.getItemViewType(position);

        if(!viewTypes.isEmpty() && !this.viewTypes.contains(itemViewType)) {
            outRect.setEmpty();
        } else {
            outRect.set(0, 0, 0, this.dividerHeight);
        }

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.Adapter adapter = parent.getAdapter();
            int itemViewType = adapter.getItemViewType(position);

            // The rectangle spans the child's width and starts at its bottom edge, filling the gap
            // reserved by getItemOffsets.
            if(this.viewTypes.isEmpty() || this.viewTypes.contains(itemViewType)) {
                canvas.drawRect((float)child.getLeft(), (float)child.getBottom(), (float)child.getRight(), (float)(child.getBottom() + this.dividerHeight), this.dividerPaint);
            }
        }

    }
}
