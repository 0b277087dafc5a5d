/*
 * Click handler for one badged row that hands the holder's state to the adapter's listener.
 */
package com.prilelin.ui.widgets.list;

import android.view.View;

final class BadgeActionClickListener implements View.OnClickListener {

    final ListItemActionBadgedViewHolder holder;
    final BadgeActionAdapter adapter;

    @Override
    public final void onClick(View it) {
        // The listener is fetched from the adapter at click time, not captured when the row was
        // built.
        this.adapter.getListener().onClick(this.holder.getState());
    }

    BadgeActionClickListener(ListItemActionBadgedViewHolder holder, BadgeActionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
