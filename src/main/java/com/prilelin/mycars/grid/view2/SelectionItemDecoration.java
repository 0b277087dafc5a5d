/*
 * Adds equal spacing around every grid item and, while its flag is on, draws a highlight drawable
 * behind each item view marked selected. The fragment sets the flag from the content's editing
 * state on each render. The same spacing sets the item offsets and how far the highlight extends
 * past the item's edges, so the highlight fills the gap reserved around each item.
 */
package com.prilelin.mycars.grid.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.mycars.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once at construction; the constructor throws an NPE if the drawable resource cannot
     * be loaded.
     */
    private final Drawable selectedDrawable;
    /**
     * Only gates drawing in onDraw; setting it does not itself trigger a redraw.
     */
    private boolean selected;
    /**
     * Pixel size from a dimension resource, used both as the offset on each side and as the
     * highlight's outset.
     */
    private final int spacing;

    public SelectionItemDecoration(Context context, boolean selected) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.selected = selected;
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.blinker_spacing_tiny);
        Drawable drawable = context.getDrawable(R.drawable.selected_card);
        if (drawable == null) {
            Intrinsics.throwNpe();
        }
        this.selectedDrawable = drawable;
    }

    /**
     * With mask 0, the passed flag is kept; the fragment calls this with mask 2, so its decoration
     * starts with the flag off.
     */
    public SelectionItemDecoration(Context context, boolean selected, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask marks selected as defaulted, which gives false.
        this(context, (mask & 2) != 0 ? false : selected);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Every item gets the same inset on all four sides, so two neighbouring cells end up two
     * spacings apart; with spacing 4, the gap is 8 pixels.
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        int i = this.spacing;
        rect.set(i, i, i, i);
    }

    /**
     * Drawing is skipped during pre-layout and measuring passes, when the view positions are not
     * final.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(canvas, "c");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        if (this.selected && !state.isPreLayout() && !state.isMeasuring()) {
            int itemCount = state.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                // Positions with no bound view holder, such as items scrolled off screen, return
                // null and are skipped.
                RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(i);
                if (findViewHolderForAdapterPosition != null) {
                    View view = findViewHolderForAdapterPosition.itemView;
                    if (view != null) {
                        Intrinsics.checkExpressionValueIsNotNull(view, "parent.findViewHolderFor\u2026(i)?.itemView ?: continue");
                        if (view.isSelected()) {
                            Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                            // Negative insets grow the rectangle by the spacing on every side;
                            // with spacing 4, a 100 by 100 item gets a 108 by 108 highlight
                            // covering its offset margin.
                            rect.inset(-this.spacing, -this.spacing);
                            this.selectedDrawable.setBounds(rect);
                            this.selectedDrawable.draw(canvas);
                        }
                    }
                }
            }
        }
    }
}
