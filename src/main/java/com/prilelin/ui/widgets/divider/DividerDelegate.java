/*
 * Supplies rows for CellDividers.Thin items as plain full-width views filled with one color at a
 * fixed height. The color and height are read from resources once in the constructor and reused
 * for every row the delegate creates. Binding has nothing to set, because every divider looks the
 * same.
 */
package com.prilelin.ui.widgets.divider;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.R;
import com.prilelin.ui.adapter.AdapterDelegate;
import com.prilelin.ui.widgets.cells.dividers.CellDividers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DividerDelegate implements AdapterDelegate {

    private final Class<CellDividers.Thin> dataType = CellDividers.Thin.class;

    private final int dividerColor;

    private final int dividerHeight;

    public DividerDelegate(@NotNull final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Resolved once here to a color int, so creating a row needs no resource lookup.
        dividerColor = ContextCompat.getColor(context, R.color.cell_divider_thin);

        // getDimension returns pixels as a float and the cast drops the fraction. For example, 1.5
        // px becomes a height of 1 px, and 0.75 px becomes 0.
        dividerHeight = (int) context.getResources().getDimension(R.dimen.cell_thin_divider_height);
    }

    @Override
    @NotNull
    public Class<CellDividers.Thin> getDataType() {
        return this.dataType;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        // With null attrs the view takes no XML attributes, so all of its styling comes from the
        // lines below.
        View view = new View(parent.getContext(), null);

        /*
           Because divider widgets are essentially just lines of a color with some height, no custom
           view needs to be created. A plain view with its height and color set here is enough.
         */
        view.setBackgroundColor(this.dividerColor);
        // The divider spans the full width at a fixed height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.dividerHeight);
        view.setLayoutParams(lp);

        final DividerViewHolder viewHolder = new DividerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull final Object item,
                                 final int position,
                                 @NotNull final RecyclerView.ViewHolder holder,
                                 @NotNull final List<? extends Object> payloads) {
        // Only the non-null checks run here. The row shows nothing that depends on the item, so a
        // recycled holder needs no rebinding.
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
    }

    public final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(@NotNull final View dividerView) {
            super(dividerView);
            Intrinsics.checkParameterIsNotNull(dividerView, "dividerView");
        }
    }

}
