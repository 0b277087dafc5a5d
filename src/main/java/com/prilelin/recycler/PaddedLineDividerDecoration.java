/*
 * Paints the line_divider drawable below attached children, across the list's width between its
 * left and right padding. getItemOffsets reserves the drawable's intrinsic height under every
 * item, and onDraw fills that gap under each child it draws. The constructor flag decides whether
 * the last attached child gets a line.
 */
package com.prilelin.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.R;

public class PaddedLineDividerDecoration extends RecyclerView.ItemDecoration{
    /**
     * This is an index among attached children, not an adapter position, and onDraw starts there.
     */
    private int firstIndex = 0;
    private Drawable divider;
    private boolean drawLastDivider;

    public PaddedLineDividerDecoration(Context context) {
        this(context, true);
    }

    public PaddedLineDividerDecoration(Context context, boolean drawLastDivider) {
        divider = context.getResources().getDrawable(R.drawable.line_divider);
        this.drawLastDivider = drawLastDivider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent,  RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The last attached child is dropped from the loop. For example, with 5 children lines are
        // drawn for children 0 to 3, though space is still reserved under all 5.
        if (!drawLastDivider) {
            --childCount;
        }

        for (int i = firstIndex; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts just below the child's bottom margin, which is the top of the gap
            // made by getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, so items get space below them and nothing above or to the
        // sides.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
