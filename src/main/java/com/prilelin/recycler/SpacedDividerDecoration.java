/*
 * Draws the line_divider drawable under each item. onDraw and getItemOffsets both get their height
 * from getOffsetForPosition, so the painted strip always matches the gap reserved below that item.
 * The height depends on how far the item's adapter position is from the end of the list, which
 * means offsets can change as items are added or removed.
 */
package com.prilelin.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.R;

/**
 * Draws line dividers below the items of a RecyclerView; the item before the last one
 * gets a half-small margin instead, the last one no divider.
 */
public class SpacedDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The pixel size comes from a dimension resource, so it can differ by screen density.
     */
    private int dividerHeight;
    private int halfSmallMargin;
    private Drawable divider;

    public SpacedDividerDecoration(Context context) {
        Resources resources = context.getResources();
        this.dividerHeight = resources.getDimensionPixelSize(R.dimen.divider_height);
        halfSmallMargin = resources.getDimensionPixelSize(R.dimen.margin_half_small);
        divider = resources.getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // For the last item the height is 0, so bottom equals top and the drawable gets empty
            // bounds. For the item before it, the drawable is stretched to fill the half margin.
            int top = child.getBottom() + params.bottomMargin;
            // The height follows the adapter position, matching the gap reserved by getItemOffsets.
            int bottom = top + getOffsetForPosition(parent.getChildAdapterPosition(child),
                    parent.getAdapter().getItemCount());

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The adapter is read without a null check, so one must be set on the list before layout.
        int totalItems = parent.getAdapter().getItemCount();

        int offset = getOffsetForPosition(position, totalItems);
        outRect.set(0, 0, 0, offset);
    }

    /**
     * lastPosition is the index of the item before the last one. For example, with 5 items it is
     * 3, so positions 0 to 2 get dividerHeight, 3 gets halfSmallMargin and 4 gets 0. With a single
     * item, lastPosition is -1 and position 0 gets 0.
     */
    private int getOffsetForPosition(int position, int totalItems) {
        int lastPosition = totalItems - 2;
        if (position == lastPosition) {
            return halfSmallMargin;
        } else if (position < lastPosition) {
            return dividerHeight;
        }
        return 0;
    }
}
