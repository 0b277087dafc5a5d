/*
 * Shows CheckableState items as toggle rows and reports each checkbox change to a Kotlin Function2
 * callback as (text, isChecked). createItemViewHolder wires a CheckChangedListener onto the row's
 * checkbox once, and binding then only updates the text and checked state. The list and item count
 * come from StateAdapter, whose getItemCount this class does not override.
 */
package com.prilelin.ui.widgets.list;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.prilelin.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableAdapter extends StateAdapter {

    public static final CheckableAdapter.CheckableAdapterCompanion
            companion = new CheckableAdapter.CheckableAdapterCompanion(null);
    /**
     * Called with the row text and the new checked value; CheckChangedListener discards its Unit
     * result.
     */
    private final Function2<String, Boolean, Unit> checkChangedListener;

    /**
     * Static accessor that lets CheckChangedListener read the private field.
     */
    public static final Function2 getCheckChangedListener(CheckableAdapter
            adapter) {
        return adapter.checkChangedListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((CheckableViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public CheckableAdapter(Function2<? super String, ? super Boolean, Unit> checkChangedListener) {
        super();
        // The cast only narrows the wildcard types; a function that accepts supertypes of String
        // and Boolean accepts both of them.
        this.checkChangedListener = (Function2<String, Boolean, Unit>) checkChangedListener;
    }

    @Override
    public boolean stateTypeResolver(ListState state) {
        // Only CheckableState passes; other adapters' state types return false.
        return state instanceof CheckableAdapterCompanion.CheckableState;
    }

    public CheckableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        CheckableViewHolder holder = new CheckableViewHolder(parent);
        // The listener is set on the checkbox with id checkBox once per holder and is reused
        // through every rebind.
        View itemView = holder.itemView;
        ((AppCompatCheckBox)itemView.findViewById(R.id.checkBox)).setOnCheckedChangeListener(new CheckChangedListener(holder, this));
        return holder;
    }

    public void bindItem(CheckableViewHolder holder, int position) {
        // The element at position must be a CheckableState, otherwise the cast throws.
        holder.bind((CheckableAdapterCompanion.CheckableState) this.getList().get(position));
    }

    public static final class CheckableAdapterCompanion {

        private CheckableAdapterCompanion() {
        }

        public CheckableAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Immutable row value; equality and hashing use both text and checked, so lists with equal
         * contents compare as equal in setItems.
         */
        public static final class CheckableState implements ListState {

            private final String text;
            private final boolean checked;

            public final String getText() {
                return this.text;
            }

            public final boolean isChecked() {
                return this.checked;
            }

            public CheckableState(String text, boolean checked) {
                super();
                this.text = text;
                this.checked = checked;
            }

            @Override
            public String toString() {
                return "State(text=" + this.text + ", isChecked=" + this.checked + ")";
            }

            @Override
            public int hashCode() {
                String text = this.text;
                // A boolean adds 1 or 0, so null text that is checked hashes to 0 * 31 + 1 = 1,
                // and unchecked hashes to 0.
                return (text != null?text.hashCode():0) * 31 + (this.checked?1:0);
            }

            @Override
            public boolean equals(Object other) {
                if(this != other) {
                    if(other instanceof CheckableAdapterCompanion.CheckableState) {
                        CheckableAdapterCompanion.CheckableState state = (CheckableAdapterCompanion.CheckableState)other;
                        if(Intrinsics.areEqual(this.text, state.text) && this.checked == state.checked) {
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
