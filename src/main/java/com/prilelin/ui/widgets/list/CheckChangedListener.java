/*
 * Forwards a checkbox change in one row to the adapter's callback with that row's text and the new
 * checked value.
 */
package com.prilelin.ui.widgets.list;

import android.widget.CompoundButton;

final class CheckChangedListener implements CompoundButton.OnCheckedChangeListener {

    final CheckableViewHolder holder;
    final CheckableAdapter adapter;

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        // The row is resolved from getAdapterPosition at the moment of the change, so the text
        // comes from the item currently at that position in the adapter's list.
        CheckableAdapter.getCheckChangedListener(this.adapter).invoke(((CheckableAdapter.CheckableAdapterCompanion.CheckableState)this.adapter.getList().get(this.holder.getAdapterPosition())).getText(), isChecked);
    }

    CheckChangedListener(CheckableViewHolder holder, CheckableAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
