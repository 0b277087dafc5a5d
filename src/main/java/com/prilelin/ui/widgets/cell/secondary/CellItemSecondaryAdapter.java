/*
 * Turns CellItemSecondary data into RecyclerView rows. getDataType names the handled type, and
 * onCreateViewHolder makes a CellItemSecondaryView and wraps it in the nested holder.
 * onBindViewHolder then casts the item and holder back and hands the title and detail to the
 * view's bind.
 */
package com.prilelin.ui.widgets.cell.secondary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.prilelin.ui.adapter.AdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

/**
 * An adapter delegate that creates and binds views displaying a title/detail cell item.
 *
 *  see {@link CellItemSecondary}, {@link CellItemSecondaryView}
 */
public final class CellItemSecondaryAdapter
    implements AdapterDelegate {

    public final class CellItemSecondaryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that binding reaches the typed view without casting itemView.
         */
        private final CellItemSecondaryView cellView;


        public CellItemSecondaryViewHolder(CellItemSecondaryView secondaryView) {
            super(secondaryView);
            Intrinsics.checkParameterIsNotNull(secondaryView, "secondaryView");
            this.cellView = secondaryView;
        }


        public final CellItemSecondaryView getCellView() {
            return cellView;
        }

    }


    private final Class<CellItemSecondary> dataType = CellItemSecondary.class;


    @Override
    public Class<CellItemSecondary> getDataType() {
        return dataType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");

        // Mask 4 makes the default-arguments constructor replace defStyle with 0; bit 2 is clear,
        // so the null attrs argument is passed on as given.
        CellItemSecondaryView cellView = new CellItemSecondaryView(context, null, 0, 4, null);
        // Each row fills the parent's width and takes its height from the title and detail it
        // shows.
        cellView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CellItemSecondaryViewHolder(cellView);
    }


    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<?
                                     extends Object> payloads) {

        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");

        // Both casts assume the item is a CellItemSecondary and the holder came from
        // onCreateViewHolder; any other types throw ClassCastException here.
        CellItemSecondary secondaryItem = (CellItemSecondary)item;
        CellItemSecondaryViewHolder viewHolder = (CellItemSecondaryViewHolder)holder;

        viewHolder.getCellView().bind(secondaryItem.getTitle(), secondaryItem.getDetail());
    }

}
