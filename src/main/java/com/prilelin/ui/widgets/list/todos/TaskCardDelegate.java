/*
 * Adapter delegate that claims TaskCardData items, creates a TaskViewHolder per parent and binds
 * items to holders.
 */
package com.prilelin.ui.widgets.list.todos;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import com.prilelin.ui.adapter.AdapterDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCardDelegate implements AdapterDelegate {
    /**
     * Reported through getDataType as the item class this delegate handles.
     */
    private final Class<?> dataType = TaskCardData.class;

    @Override
    public Class<?> getDataType() {
        return this.dataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new TaskViewHolder(parent);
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
        // A mismatched item or holder is silently skipped, so the holder keeps whatever it showed
        // before.
        if (item instanceof TaskCardData) {
            if (holder instanceof TaskViewHolder) {
                ((TaskViewHolder) holder).bind((TaskCardData) item);
            }
        }
    }
}
