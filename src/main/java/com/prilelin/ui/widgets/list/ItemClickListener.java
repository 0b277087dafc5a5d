/*
 * Click handler for one text row that passes the holder's state to the adapter's
 * ClickableTextListener.
 */
package com.prilelin.ui.widgets.list;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    final ListItemActionStandardViewHolder holder;
    final ClickableTextAdapter adapter;

    @Override
    public final void onClick(View it) {
        // The listener is read through the adapter's static accessor at each click.
        ClickableTextAdapter.getListener(this.adapter).onClick(this.holder.getState());
    }

    ItemClickListener(ListItemActionStandardViewHolder holder, ClickableTextAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
