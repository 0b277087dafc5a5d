/*
 * Adapts a list of owned vehicles to a RecyclerView item list that interleaves spacer items with
 * vehicle cards. A list of n vehicles becomes 2n + 1 items: a large spacer at each end, vehicles
 * at odd positions, and small spacers between them. So 3 vehicles give the items L V S V S V L.
 * setVehicles diffs the old and new vehicle lists with DiffCalculator and maps each vehicle-level
 * change onto these item positions before notifying the RecyclerView. Vehicle holders shrink
 * themselves once after first layout and forward taps to the adapter's listener.
 */
package com.prilelin.mycars.view.adapters.owned;

import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.prilelin.mycars.R;
import com.prilelin.mycars.view.state.OwnedVehicle;
import com.prilelin.ui.adapter.DiffCalculator;
import com.prilelin.ui.DisplayUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OwnedVehiclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion();

    private static final int VIEW_TYPE_LARGE_SPACING = 0;
    private static final int VIEW_TYPE_SMALL_SPACING = 1;
    private static final int VIEW_TYPE_OWNED_VEHICLE = 2;

    /**
     * In dp; converted to pixels for the device when the card width is reduced.
     */
    private static final int FULL_PADDING = 32;

    private final LayoutInflater inflater;

    private List<OwnedVehicle> vehicles;
    private OwnedVehicleClickListener listener;

    public OwnedVehiclesAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        vehicles = CollectionsKt.emptyList();
    }

    public final void setVehicles(List<OwnedVehicle> value) {
        DiffUtil.DiffResult diffResult =
                DiffCalculator.INSTANCE.calculateDiff(vehicles, value);
        // The old size is taken before vehicles is replaced, because the callback needs it to tell
        // when the list fills from empty.
        int oldSize = vehicles.size();
        vehicles = value;
        // The diff counts vehicles; they are turned into item positions. Vehicle i is item 2i + 1,
        // each vehicle comes with the spacer after it, and the first one with both end spacers.
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            // Tracks the vehicle count as the callbacks arrive, so each call sees the size left by
            // the ones before it.
            private int size = oldSize;

            @Override
            public void onInserted(int position, int count) {
                if (size == 0) {
                    // From empty, count vehicles become 2 * count + 1 items, the extra one being
                    // the second end spacer. For example, 2 vehicles insert 5 items at 0.
                    notifyItemRangeInserted(0, count * 2 + 1);
                } else {
                    // Otherwise each vehicle adds two items. Inserting 1 vehicle at index 2 of 3
                    // notifies 2 items at position 4, and inserting at index 0 lands at position
                    // 1, after the leading spacer, because of Math.max.
                    notifyItemRangeInserted(Math.max(1, position * 2), count * 2);
                }
                size += count;
            }

            @Override
            public void onRemoved(int position, int count) {
                // Size drops first, so removing the last vehicles also removes the end spacer, 2 *
                // count + 1 items from 0. Otherwise, removing index 1 of 3 removes items 2 and 3.
                size -= count;
                if (size == 0) {
                    notifyItemRangeRemoved(0, count * 2 + 1);
                } else {
                    notifyItemRangeRemoved(Math.max(1, position * 2), count * 2);
                }
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                // A move is treated as removing and then inserting one vehicle, with the running
                // size kept consistent between the two calls.
                onRemoved(fromPosition, 1);
                onInserted(toPosition, 1);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                // Changed vehicles map to the span from the first changed vehicle to the last,
                // with the spacers between included. For example, 2 vehicles from index 1 give
                // items 3 to 5.
                notifyItemRangeChanged(position * 2 + 1, count * 2 - 1, payload);
            }
        });
    }

    public final OwnedVehicleClickListener getListener() {
        return listener;
    }

    public final void setListener(OwnedVehicleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_LARGE_SPACING:
                return createLargeSpaceViewHolder(parent);
            case VIEW_TYPE_SMALL_SPACING:
                return createSmallSpaceViewHolder(parent);
            case VIEW_TYPE_OWNED_VEHICLE:
                return createOwnedVehicleViewHolder(parent);
            default:
                throw new IllegalStateException("viewType: " + viewType + " is invalid");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders have nothing to bind.
        if (holder instanceof OwnedVehicleViewHolder) {
            OwnedVehicleViewHolder viewHolder = (OwnedVehicleViewHolder) holder;
            viewHolder.bind(getVehicle(position));
        }
    }

    // Vehicles sit at odd positions, with a large spacer at each end and small spacers between.
    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the end spacers; 3 vehicles give 7 items.
        return vehicles.isEmpty() ? 0 : vehicles.size() * 2 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The end checks come before the parity check, because positions 0 and 2n are even and
        // would otherwise get the small spacer type.
        if (isSpacer(position)) {
            return VIEW_TYPE_LARGE_SPACING;
        } else if (isOwnedVehicle(position)) {
            return VIEW_TYPE_OWNED_VEHICLE;
        } else {
            return VIEW_TYPE_SMALL_SPACING;
        }
    }

    private RecyclerView.ViewHolder createOwnedVehicleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_holder_owned_car, parent, false);
        return new OwnedVehicleViewHolder(view);
    }

    private RecyclerView.ViewHolder createSmallSpaceViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_holder_small_space, parent, false);
        return new SmallSpaceViewHolder(view);
    }

    private RecyclerView.ViewHolder createLargeSpaceViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_holder_large_space, parent, false);
        return new LargeSpaceViewHolder(view);
    }

    private boolean isSpacer(int position) {
        return isLeadingSpacer(position) || isTrailingSpacer(position);
    }

    private OwnedVehicle getVehicle(int position) {
        if (isOwnedVehicle(position)) {
            // Odd position p maps to vehicle (p - 1) / 2, which floor(p / 2) gives; for example, 5
            // maps to 2.
            int adjustedIndex = (int) Math.floor(position * 0.5);
            return vehicles.get(adjustedIndex);
        } else {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    private boolean isOwnedVehicle(int position) {
        return position % 2 == 1;
    }

    private boolean isLeadingSpacer(int position) {
        return position == 0;
    }

    private boolean isTrailingSpacer(int position) {
        // Depends on the current vehicle count, so it only holds for positions in the current
        // list.
        return position == getItemCount() - 1;
    }

    public final class OwnedVehicleViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView image;
        private final AppCompatTextView headline;

        private OwnedVehicle vehicle;

        public OwnedVehicleViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imageView);
            headline = itemView.findViewById(R.id.headlineTextView);

            // Once laid out, shrink the card so neighbouring cards peek in.
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Takes 32 dp off the laid-out width. For example, a 1080 px wide card
                            // at 3 px per dp becomes 984 px.
                            itemView.getLayoutParams().width =
                                    itemView.getWidth() - DisplayUtils.dpToPx(itemView.getResources(), FULL_PADDING);
                            itemView.requestLayout();

                            // Removing the listener stops the width from shrinking by another 32
                            // dp on each later layout pass.
                            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

            // Reads the enclosing adapter's listener at tap time, so setListener also applies to
            // holders already created.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onVehicleClick(vehicle);
                }
            });
        }

        public final void bind(OwnedVehicle ownedVehicle) {
            vehicle = ownedVehicle;
            // Glide replaces any earlier request into this image view, so rebinding a recycled
            // holder replaces its image.
            loadImage(ownedVehicle.getImageUrl());
            setHeadline(ownedVehicle.getHeadline());
        }

        private void loadImage(String url) {
            Glide.with(itemView.getContext())
                    .load(url)
                    .into(image);
        }

        private void setHeadline(String headlineText) {
            headline.setText(headlineText);
        }
    }

    public final class SmallSpaceViewHolder extends RecyclerView.ViewHolder {

        public SmallSpaceViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class LargeSpaceViewHolder extends RecyclerView.ViewHolder {

        public LargeSpaceViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
