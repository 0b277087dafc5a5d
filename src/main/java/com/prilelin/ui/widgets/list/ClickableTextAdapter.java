/*
 * Shows ClickableTextState items as standard action rows and reports a tap on any row to a
 * ClickableTextListener. onCreateViewHolder and onBindViewHolder cast and delegate to
 * createItemViewHolder and bindItem, and the item list and count come from StateAdapter. Each
 * row's whole item view gets an ItemClickListener, which reads the listener back through the
 * static getListener.
 */
package com.prilelin.ui.widgets.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableTextAdapter extends StateAdapter {

    public static final ClickableTextAdapter.ClickableTextAdapterCompanion
            companion = new ClickableTextAdapter.ClickableTextAdapterCompanion(null);
    private final ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextListener listener;

    /**
     * Static accessor that lets ItemClickListener read the private listener.
     */
    public static final ClickableTextAdapterCompanion.ClickableTextListener
            getListener(ClickableTextAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from createItemViewHolder, so the cast matches.
        this.bindItem((ListItemActionStandardViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public ClickableTextAdapter(ClickableTextAdapterCompanion.ClickableTextListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public boolean stateTypeResolver(ListState state) {
        return state instanceof ClickableTextAdapterCompanion.ClickableTextState;
    }

    public void bindItem(ListItemActionStandardViewHolder holder, int position) {
        // The element at position must be a ClickableTextState or the cast throws.
        holder.bind((ClickableTextAdapterCompanion.ClickableTextState) this.getList().get(position));
    }

    public ListItemActionStandardViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ListItemActionStandardViewHolder itemHolder = new ListItemActionStandardViewHolder(parent);
        // This listener sits on the holder's whole item view, so a tap anywhere in the row counts;
        // it is set once and lasts through rebinds.
        itemHolder.itemView.setOnClickListener(new ItemClickListener(itemHolder, this));
        return itemHolder;
    }

    public static final class ClickableTextAdapterCompanion {

        private ClickableTextAdapterCompanion() {
        }

        public ClickableTextAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Row value that carries display text and an int id, and both take part in equality.
         */
        public static final class ClickableTextState implements ListState {

            private final String text;
            private final int itemId;

            public final String getText() {
                return this.text;
            }

            public final int getItemId() {
                return this.itemId;
            }

            public ClickableTextState(String text, int itemId) {
                super();
                this.text = text;
                this.itemId = itemId;
            }

            @Override
            public String toString() {
                return "State(text=" + this.text + ", itemId=" + this.itemId + ")";
            }

            @Override
            public int hashCode() {
                String text = this.text;
                // For example null text with itemId 42 hashes to 0 * 31 + 42 = 42.
                return (text != null?text.hashCode():0) * 31 + this.itemId;
            }

            @Override
            public boolean equals(Object other) {
                // Equal when it is the same instance, or the same type with null-safe equal text
                // and an equal id; any other object, null included, is unequal.
                if(this != other) {
                    if(other instanceof ClickableTextAdapterCompanion.ClickableTextState) {
                        ClickableTextAdapterCompanion.ClickableTextState state = (ClickableTextAdapterCompanion.ClickableTextState)other;
                        if(Intrinsics.areEqual(this.text, state.text) && this.itemId == state.itemId) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public interface ClickableTextListener {

            void onClick(ClickableTextAdapterCompanion.ClickableTextState item);
        }
    }
}
