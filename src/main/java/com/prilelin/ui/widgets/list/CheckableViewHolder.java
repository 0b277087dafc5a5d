/*
 * ViewHolder whose row is a ToggleItemView built in code; bind copies a CheckableState's text and
 * checked flag onto the row's key text and checkbox and keeps the state in item.
 */
package com.prilelin.ui.widgets.list;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.input.ToggleItemView;
import com.prilelin.ui.widgets.text.ListItemTextView;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Null until the first bind, then the most recently bound state.
	 */
	public CheckableAdapter.CheckableAdapterCompanion.CheckableState item;

	// Builds the item view before the super constructor runs.
	private static View createToggleItemView(ViewGroup parent) {
		Context context = parent.getContext();
		// Mask 6 with a null marker takes the default attrs and style arguments.
		return new ToggleItemView(context, null, 0, 6, null);
	}

	public final void bind(CheckableAdapter.CheckableAdapterCompanion.CheckableState item) {
		this.item = item;
		View itemView = this.itemView;
		((ListItemTextView)itemView.findViewById(R.id.key)).setText(item.getText());
		itemView = this.itemView;
		// CompoundButton.setChecked notifies its OnCheckedChangeListener when the value actually
		// changes, so a listener attached by the adapter also sees changes made here.
		AppCompatCheckBox checkBox = (AppCompatCheckBox)itemView.findViewById(R.id.checkBox);
		checkBox.setChecked(item.isChecked());
	}

	public CheckableViewHolder(ViewGroup parent) {
		super(createToggleItemView(parent));
		View itemView = this.itemView;
		// The view is built without a parent, so it needs explicit params.
		itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
	}
}
