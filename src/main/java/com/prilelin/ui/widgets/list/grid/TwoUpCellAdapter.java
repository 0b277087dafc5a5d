/*
 * Connects TwoUpCellData items to VehicleCellViewHolder rows through the AdapterDelegate
 * interface. getDataType reports which item class it handles, onCreateViewHolder builds a holder
 * that shares this adapter's ImageLoader, and onBindViewHolder hands one item to that holder.
 */
package com.prilelin.ui.widgets.list.grid;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.ui.adapter.AdapterDelegate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TwoUpCellAdapter implements AdapterDelegate {

    private final ImageLoader imageLoader;
    private final Class<?> dataType;

    public TwoUpCellAdapter(ImageLoader imageLoader)
    {
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
        this.imageLoader = imageLoader;
        // Set once at construction, so TwoUpCellData is the only item class this delegate reports.
        this.dataType = TwoUpCellData.class;
    }

    @Override
    public Class<?> getDataType() {
        return this.dataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new VehicleCellViewHolder(parent, this.imageLoader);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // The holder and the item must both be of the expected types; any other pairing throws
        // IllegalArgumentException, and position plays no part in binding.
        if(holder instanceof VehicleCellViewHolder && item instanceof TwoUpCellData) {
            ((VehicleCellViewHolder)holder).bind((TwoUpCellData)item);
        } else {
            throw new IllegalArgumentException("View holder " + holder + " or item " + item + " invalid");
        }
    }

}
