/*
 * An AdapterDelegate that renders CellDividers.Thick items as plain, full-width coloured views.
 * The colour and height are read once in the constructor and reused for every holder. getDataType
 * reports the Thick class as this delegate's item type, and binding does nothing because every
 * thick divider looks the same.
 */
package com.prilelin.ui.widgets.cells.dividers.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.R;
import com.prilelin.ui.adapter.AdapterDelegate;
import com.prilelin.ui.widgets.cells.dividers.CellDividers;

import java.util.List;

public final class ThickDividerDelegate implements AdapterDelegate {

    /**
     * The holder only wraps the divider view. As a non-static inner class it also keeps a
     * reference to the delegate.
     */
    public final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View dividerView) {
            super(dividerView);
        }
    }

    private final int color;
    private final int dividerHeight;
    private final Class<CellDividers.Thick> dataType;

    public ThickDividerDelegate(Context context) {
        super();
        color = ContextCompat.getColor(context, R.color.cell_divider_thick);
        // The cast truncates the dimension to whole pixels, so 2.6 becomes 2.
        dividerHeight = (int) context.getResources().getDimension(R.dimen.cell_thick_divider_height);
        dataType = CellDividers.Thick.class;
    }

    @Override
    public Class<CellDividers.Thick> getDataType() {
        return dataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The view is built in code rather than inflated. Its background colour and fixed height
        // are its whole appearance.
        final View dividerView = new View(parent.getContext(), null);
        dividerView.setBackgroundColor(color);
        // Full parent width, fixed divider height.
        dividerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dividerHeight
        ));

        return new DividerViewHolder(dividerView);
    }

    @Override
    public void onBindViewHolder(Object item, int index, RecyclerView.ViewHolder holder, List<?> payloads) {
        // Really nothing to do here.
    }

}
