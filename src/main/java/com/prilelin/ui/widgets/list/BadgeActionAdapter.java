/*
 * Shows BadgeActionState items in a RecyclerView, each in a ListItemActionBadgedViewHolder, and
 * reports taps to a BadgeActionListener. The list itself lives in StateAdapter; onCreateViewHolder
 * and onBindViewHolder only cast and delegate to createItemViewHolder and bindItem. A click on a
 * row's inner action view goes through BadgeActionClickListener back to getListener, so the
 * listener given to the constructor receives every tap.
 */
package com.prilelin.ui.widgets.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeActionAdapter extends StateAdapter {

    public static final BadgeActionAdapter.BadgeActionAdapterCompanion
            companion = new BadgeActionAdapter.BadgeActionAdapterCompanion(null);
    /**
     * Set once in the constructor and read by BadgeActionClickListener on each click.
     */
    private final BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionListener listener;

    public final BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders for this
        // adapter.
        this.bindItem((ListItemActionBadgedViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public BadgeActionAdapter(BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public boolean stateTypeResolver(ListState state) {
        return state instanceof BadgeActionAdapterCompanion.BadgeActionState;
    }

    public void bindItem(ListItemActionBadgedViewHolder holder, int position) {
        // Casts the list element at position, so the list given to setItems must hold only
        // BadgeActionState items or this throws ClassCastException.
        holder.bind((BadgeActionAdapterCompanion.BadgeActionState) this.getList().get(position));
    }

    public ListItemActionBadgedViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ListItemActionBadgedViewHolder holder = new ListItemActionBadgedViewHolder(parent);
        // The click listener goes on the inner action view found by id, not on the whole row, so
        // only taps on that child reach the listener; it is attached once here and kept as the
        // holder is rebound.
        View itemView = holder.itemView;
        ((ListItemActionStandard)itemView.findViewById(R.id.itemActionStandard)).setOnClickListener(new BadgeActionClickListener(holder, this));
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.getList().size();
    }

    /**
     * Holds the nested state and listener types; its single instance is the static companion
     * field, built through the marker constructor because the no-argument one is private.
     */
    public static final class BadgeActionAdapterCompanion {

        private BadgeActionAdapterCompanion() {
        }

        public BadgeActionAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public static final class BadgeActionState implements ListState {

            private final String text;
            private final int badgeCount;

            public final String getText() {
                return this.text;
            }

            public final int getBadgeCount() {
                return this.badgeCount;
            }

            public BadgeActionState(String text, int badgeCount) {
                super();
                this.text = text;
                this.badgeCount = badgeCount;
            }

            @Override
            public String toString() {
                return "State(text=" + this.text + ", badgeCount=" + this.badgeCount + ")";
            }

            @Override
            public int hashCode() {
                String text = this.text;
                // Combines the two fields as hash(text) * 31 + badgeCount; for example null text
                // with count 3 gives 0 * 31 + 3 = 3.
                return (text != null?text.hashCode():0) * 31 + this.badgeCount;
            }

            @Override
            public boolean equals(Object other) {
                // Two states are equal when their texts match, compared null-safely through
                // Intrinsics.areEqual, and their badge counts match; StateAdapter.setItems uses
                // this to skip refreshes for equal lists.
                if(this != other) {
                    if(other instanceof BadgeActionAdapterCompanion.BadgeActionState) {
                        BadgeActionAdapterCompanion.BadgeActionState state = (BadgeActionAdapterCompanion.BadgeActionState)other;
                        if(Intrinsics.areEqual(this.text, state.text) && this.badgeCount == state.badgeCount) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public interface BadgeActionListener {

            void onClick(BadgeActionAdapterCompanion.BadgeActionState item);
        }
    }
}
