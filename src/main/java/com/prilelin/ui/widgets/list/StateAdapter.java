/*
 * Base RecyclerView adapter that keeps one list of ListState values, reports its size as the item
 * count, and replaces the list through setItems only when the new one differs.
 */
package com.prilelin.ui.widgets.list;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class StateAdapter<VH extends RecyclerView.ViewHolder, S extends ListState> extends RecyclerView.Adapter<VH> {

	/**
	 * Starts as Kotlin's empty list, so getItemCount returns 0 before any setItems call.
	 */
	private List<? extends S> list = CollectionsKt.emptyList();

	protected final List<S> getList() {
		return (List<S>) (List) this.list;
	}

	protected final void setList(List<? extends S> list) {
		this.list = list;
	}

	@Override
	public int getItemCount() {
		return this.list.size();
	}

	public final boolean setItems(List<? extends S> items) {
		// The comparison uses List.equals through Intrinsics.areEqual, so a new list with equal
		// elements in the same order returns false and triggers no refresh.
		boolean changed = !Intrinsics.areEqual(items, this.list);
		if (changed) {
			this.list = items;
			this.notifyDataSetChanged();
		}
		return changed;
	}

	public abstract boolean stateTypeResolver(ListState state);

}
