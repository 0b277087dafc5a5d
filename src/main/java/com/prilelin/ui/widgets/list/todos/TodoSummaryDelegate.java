package com.prilelin.ui.widgets.list.todos;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import com.prilelin.ui.adapter.AdapterDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TodoSummaryDelegate implements AdapterDelegate {
    /**
     * Called with an image URL and a target ImageView; the same function is handed to every holder
     * this delegate creates.
     */
    private final Function2<String, ImageView, Unit> imageLoader;
    private final Class<?> dataType;

    @Override
    public Class<?> getDataType() {
        return this.dataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new TodoSummaryViewHolder(parent, this.imageLoader);
    }

    @Override
    public void onBindViewHolder(
            Object item,
            int position,
            RecyclerView.ViewHolder holder,
            List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Unlike a silent skip, any item or holder of the wrong type throws
        // IllegalArgumentException naming both.
        if (!((item instanceof TodoSummaryViewData) && (holder instanceof TodoSummaryViewHolder))) {
            throw new IllegalArgumentException(
                    "Unknown ViewHolder: " + holder + " or item type: " + item);
        }
        ((TodoSummaryViewHolder) holder).bind((TodoSummaryViewData) item);
    }

    public TodoSummaryDelegate(
            Function2<? super String, ? super ImageView, Unit> imageLoader) {
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
        // Cast only narrows the wildcard types so the loader can be stored and passed on as-is.
        this.imageLoader = (Function2<String, ImageView, Unit>) imageLoader;
        // Reported by getDataType as the item class this delegate accepts.
        this.dataType = TodoSummaryViewData.class;
    }
}
