/*
 * Shows SectionHeaderState items, each holding one text, in RadioButtonViewHolder rows, with no
 * click wiring here. Creating and binding are cast-and-delegate steps to createItemViewHolder and
 * bindItem, working over the list kept in StateAdapter.
 */
package com.prilelin.ui.widgets.list;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderAdapter extends StateAdapter {

	public static final com.prilelin.ui.widgets.list.SectionHeaderAdapter.SectionHeaderAdapterCompanion companion = new com.prilelin.ui.widgets.list.SectionHeaderAdapter.SectionHeaderAdapterCompanion(null);

	public SectionHeaderAdapter() {
	}

	@Override
	public boolean stateTypeResolver(ListState state) {
		// Only SectionHeaderState passes; other state types return false.
		return state instanceof SectionHeaderAdapterCompanion.SectionHeaderState;
	}

	public RadioButtonViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return new RadioButtonViewHolder(parent);
	}

	public void bindItem(RadioButtonViewHolder holder, int position) {
		// The element at position must be a SectionHeaderState or the cast throws.
		SectionHeaderAdapterCompanion.SectionHeaderState state = (SectionHeaderAdapterCompanion.SectionHeaderState)this.getList().get(position);
		holder.bind(state);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder comes from createItemViewHolder, so the cast matches the created type.
		this.bindItem((RadioButtonViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createItemViewHolder(parent, viewType);
	}

	public static final class SectionHeaderAdapterCompanion {

		private SectionHeaderAdapterCompanion() {}

		public SectionHeaderAdapterCompanion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Value compared by text alone: two states with equal text, both null included, are equal
		 * and hash alike.
		 */
		public static final class SectionHeaderState implements ListState {

			private final String text;

			public final String getText() {
				return this.text;
			}

			public SectionHeaderState(String text) {
				super();
				this.text = text;
			}

			@Override
			public String toString() {
				return "State(text=" + this.text + ")";
			}

			@Override
			public int hashCode() {
				String text = this.text;
				// Null text hashes to 0, the same value Objects.hashCode gives for null.
				return text != null ? text.hashCode() : 0;
			}

			@Override
			public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof SectionHeaderState) {
						SectionHeaderState state = (SectionHeaderState)other;
						if (Intrinsics.areEqual(this.text, state.text)) {
							return true;
						}
					}

					return false;
				} else {
					return true;
				}
			}
		}
	}
}
