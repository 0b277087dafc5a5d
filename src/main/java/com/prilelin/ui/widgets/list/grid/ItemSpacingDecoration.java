package com.prilelin.ui.widgets.list.grid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each cell gets half the spacing on each side, so two neighbours add up to the full gap. Sides on
 * the grid's outer edge get 0.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration
{

    private final int spanCount;
    private final Orientation orientation;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public enum Orientation
    {
        Vertical,
        Horizontal
    }


    // The value is either a dimension resource id or a raw pixel size.
    private final int toHalfPixelSize(int value, Context context)
    {
        // Halving uses integer division: a 9 px spacing gives 4 px per side, so 8 px between
        // cells.
        Resources resources = context.getResources();
        int result;
        try
        {
            result = resources.getDimensionPixelSize(value);

        }
        catch (Resources.NotFoundException e)
        {
            result = value;
        }
        return result /2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // outRect is fully overwritten by set() in both branches, so what super writes does not
        // survive.
        super.getItemOffsets(outRect, view, parent, state);
        switch (this.orientation) {
            case Vertical:
                outRect.set(this.computeVerticalOffsets(view, parent, state));
                return;
            case Horizontal:
                outRect.set(this.computeHorizontalOffsets(view, parent, state));
                return;
            default:
                // no-op
        }
    }

    private final Rect computeHorizontalOffsets(View view, RecyclerView parent, RecyclerView.State state)
    {
        // itemCount here is the last index, not the count. Example: 7 items with span 2 gives last
        // index 6 and 6 % 2 = 0, so only position 6 (>= 6) gets right 0; with 6 items, 4 and 5 do.
        int itemCount = state.getItemCount() - 1;
        int position = parent.getChildAdapterPosition(view);
        int left = this.horizontalSpacing;
        int right = this.horizontalSpacing;
        int top = this.verticalSpacing;
        int bottom = this.verticalSpacing;
        if (position < this.spanCount) {
            left = 0;
        } else if (position >= itemCount - itemCount % this.spanCount) {
            right = 0;
        }

        // Row is position % spanCount. With span 3, positions 0, 3, 6 (top row) get top 0 and 2,
        // 5, 8 (bottom row) get bottom 0. With span 1 every item gets top 0.
        if (position % this.spanCount == 0) {
            top = 0;
        } else if (position % this.spanCount == this.spanCount - 1) {
            bottom = 0;
        }

        return new Rect(left, top, right, bottom);
    }

    private final Rect computeVerticalOffsets(View view, RecyclerView parent, RecyclerView.State state)
    {
        int itemCount = state.getItemCount() - 1;
        int position = parent.getChildAdapterPosition(view);
        int left = this.horizontalSpacing;
        int right = this.horizontalSpacing;
        int top = this.verticalSpacing;
        int bottom = this.verticalSpacing;
        // The first spanCount items are the top row. Example: 7 items, span 3: last index 6 and 6
        // % 3 = 0, so only position 6 (>= 6) gets bottom 0; with 6 items, positions 3 to 5 do.
        if (position < this.spanCount) {
            top = 0;
        } else if (position >= itemCount - itemCount % this.spanCount) {
            bottom = 0;
        }

        // Column is position % spanCount. With span 1 every item takes the left-edge branch, so
        // right keeps its half spacing. spanCount must be at least 1, or the modulo throws
        // ArithmeticException.
        if (position % this.spanCount == 0) {
            left = 0;
        } else if (position % this.spanCount == this.spanCount - 1) {
            right = 0;
        }

        return new Rect(left, top, right, bottom);
    }

    public ItemSpacingDecoration(Context context, int spanCount, Orientation orientation, int horizontalSpacing, int verticalSpacing) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(orientation, "orientation");
        this.spanCount = spanCount;
        this.orientation = orientation;
        // Spacings are halved once here. The stored fields are already per-side values.
        this.horizontalSpacing = this.toHalfPixelSize(horizontalSpacing, context);
        this.verticalSpacing = this.toHalfPixelSize(verticalSpacing, context);
    }

    // Applies the default arguments for the parameters flagged in defaultsMask.
    public ItemSpacingDecoration(Context context, int spanCount, Orientation orientation, int horizontalSpacing,
                                 int verticalSpacing, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8 and 0x10 default spanCount to 1, orientation to Horizontal and both
        // spacings to 0. Bit 1 (context) is never read.
        this(context, (defaultsMask & 2) != 0 ? 1 : spanCount, (defaultsMask & 4) != 0 ? Orientation.Horizontal : orientation,
                (defaultsMask & 8) != 0 ? 0 : horizontalSpacing, (defaultsMask & 0x10) != 0 ? 0 : verticalSpacing);
    }

    public ItemSpacingDecoration(Context context, int spanCount, Orientation orientation, int spacing) {
        // The same spacing is used on both axes.
        this(context, spanCount, orientation, spacing, spacing);
    }

}
