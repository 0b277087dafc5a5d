/*
 * Sets each grid item's spacing from its adapter position: positions 0 to 2 get a half top and no
 * bottom, later ones a full top, and the last three also get a half bottom. Both sides are always
 * half, so two neighbours add up to one full divider.
 */
package com.prilelin.features.posting;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Adds 8dp dividers between the items in the Photo grid
 */
public class PhotoDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerSize, dividerSizeHalf;

    public PhotoDividerDecoration(Context context) {
        // Converts 8dp to pixels and truncates. For example, density 2.0 gives 16px with a half of
        // 8, and density 1.5 gives 12 and 6.
        dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        dividerSizeHalf = dividerSize / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (pos < 3) {
            outRect.set(dividerSizeHalf, dividerSizeHalf, dividerSizeHalf, 0);
        } else if (pos > 2 && pos < parent.getAdapter().getItemCount() - 3) {
            outRect.set(dividerSizeHalf, dividerSize, dividerSizeHalf, 0);
        } else {
            outRect.set(dividerSizeHalf, dividerSize, dividerSizeHalf, dividerSizeHalf);
        }
    }
}
