/*
 * Holds the views of a section header row in a RecyclerView and reports taps on its see-all
 * button. Companion.create inflates the layout without attaching it to the parent, since
 * RecyclerView attaches item views itself. bind then copies a SavedSectionHeader's title, count
 * caption and visibility flags into the views and remembers its section type. The click handler
 * reads that stored type and the current listener at tap time, so rebinding or replacing the
 * listener takes effect without registering the handler again.
 */
package com.prilelin.mycars.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelin.mycars.R;
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.SavedSectionHeader;
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.SavedSectionHeader.SectionType;
import com.prilelin.ui.widgets.button.FlatButton;

public final class SavedSectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    /** The static form of Companion.create, as @JvmStatic gives it, for Kotlin callers. */
    public static SavedSectionHeaderViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return Companion.create(inflater, parent);
    }

    private final ImageView heartImage;
    private final TextView titleText;
    private final TextView carCountText;
    private final View seeAllButton;

    /**
     * Set by bind. It is null until the first bind, so a tap before binding passes null to the
     * listener.
     */
    private SectionType type;
    private OnSectionClickListener listener;

    public SavedSectionHeaderViewHolder(View itemView) {
        super(itemView);
        heartImage = itemView.findViewById(R.id.heartImage);
        titleText = itemView.findViewById(R.id.titleText);
        carCountText = itemView.findViewById(R.id.carCountText);
        seeAllButton = itemView.findViewById(R.id.seeAllButton);
        // The handler is registered once per holder. While no listener is set, a tap does nothing.
        itemView.<FlatButton>findViewById(R.id.seeAllButton).setOnClickListener(
                v -> {
                    if (listener != null) {
                        listener.onSectionClick(type);
                    }
                });
    }

    public final OnSectionClickListener getListener() {
        return listener;
    }

    public final void setListener(OnSectionClickListener listener) {
        this.listener = listener;
    }

    public final void bind(SavedSectionHeader item) {
        heartImage.setVisibility(item.isHeartVisible() ? View.VISIBLE : View.GONE);
        titleText.setText(item.getSectionTitle());
        carCountText.setText(item.getVehicleCountCaption());
        type = item.getType();
        // A hidden see-all button uses INVISIBLE rather than GONE, so it keeps its space in the
        // layout, unlike the heart image.
        seeAllButton.setVisibility(item.isSeeAllVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    public static final class Companion {

        private Companion() {
        }

        public final SavedSectionHeaderViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(
                    R.layout.view_holder_saved_section_header,
                    parent,
                    false);
            return new SavedSectionHeaderViewHolder(view);
        }
    }
}
