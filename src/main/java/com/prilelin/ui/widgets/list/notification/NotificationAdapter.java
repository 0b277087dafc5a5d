/*
 * Connects NotificationSummary items to NotificationViewHolder rows through the AdapterDelegate
 * interface. getDataType names the item class it handles, onCreateViewHolder builds a holder that
 * shares this adapter's ImageLoader, and onBindViewHolder passes one item to that holder.
 */
package com.prilelin.ui.widgets.list.notification;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.ui.adapter.AdapterDelegate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAdapter implements AdapterDelegate
{

    private final ImageLoader imageLoader;
    /**
     * The same class for every instance, matching the cast made in onBindViewHolder.
     */
    private final Class<?> dataType = NotificationSummary.class;

    public NotificationAdapter(ImageLoader imageLoader) {
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
        this.imageLoader = imageLoader;
    }

    @Override
    public Class<?> getDataType() {
        return dataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new NotificationViewHolder(parent, this.imageLoader);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Any other holder or item type throws IllegalArgumentException; position and payloads
        // play no part in binding.
        if(holder instanceof NotificationViewHolder && item instanceof NotificationSummary) {
            ((NotificationViewHolder)holder).bind((NotificationSummary)item);
        } else {
            throw new IllegalArgumentException("Unknown ViewHolder: " + holder + " or item type: " + item);
        }
    }
}
