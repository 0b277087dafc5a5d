/*
 * Sets up a RecyclerView that lays its items out in one horizontal row. It adds side padding from
 * a dimension resource and spacing between items through a decoration. All setup happens in the
 * three-argument constructor. The mask constructor only swaps in default arguments and then
 * delegates to it.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.prilelin.R;
import com.prilelin.ui.widgets.list.grid.ItemSpacingDecoration;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A horizontal recycler view with horizontal scrolling and padding
 */
public final class HorizontalRecyclerView extends RecyclerView {
    // Kotlin default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr
    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0,
        // whatever was passed.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final LinearLayoutManager layoutManager;

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.layoutManager.setInitialPrefetchItemCount(6);

        int paddingPx = context.getResources()
                .getDimensionPixelSize(R.dimen.blinker_spacing_base);
        setPadding(paddingPx, 0, paddingPx, 0);
        // With clipping off, the first and last items start inside the padding but can still
        // scroll into it, up to the view's edges.
        setClipToPadding(false);
        addItemDecoration(new ItemSpacingDecoration(context,
                1,
                ItemSpacingDecoration.Orientation.Horizontal,
                R.dimen.blinker_spacing_small,
                0));
        // The layout manager is attached last, after the padding and the decoration are in place.
        setLayoutManager(layoutManager);
    }
}
