/*
 * Shows three vehicle images in one RecyclerView item, one primary and two on the right, and
 * reports taps on the whole item with the item's type. bind stores the type and starts a Glide
 * load for each of the three URLs. clearImages cancels those loads and empties the views, ready
 * for when the holder is recycled. Creation goes only through Companion.create, because the
 * constructor is private. All Glide requests use the context of the item view captured at
 * construction.
 */
package com.prilelin.mycars.view.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.prilelin.mycars.R;
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.TriVehicleImage;
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.TriVehicleImage.TriVehicleType;
import com.bumptech.glide.Glide;

public final class TriVehicleImageViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    /** The static form of Companion.create, as @JvmStatic gives it, for Kotlin callers. */
    public static TriVehicleImageViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return Companion.create(inflater, parent);
    }

    private final Context context;
    private final AppCompatImageView primaryImage;
    private final AppCompatImageView upperRightImage;
    private final AppCompatImageView bottomRightImage;

    /**
     * Set by bind and read by the click handler at tap time; null before the first bind.
     */
    private TriVehicleType type;
    private OnTriVehicleClickListener listener;

    private TriVehicleImageViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        primaryImage = itemView.findViewById(R.id.primaryImage);
        upperRightImage = itemView.findViewById(R.id.upperRightImage);
        bottomRightImage = itemView.findViewById(R.id.bottomRightImage);

        // Once laid out, make the item half as tall as it is wide.
        itemView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Height follows width: a 1080 px wide item becomes 540 px tall. The cast
                        // truncates, so 1081 px also gives 540.
                        itemView.getLayoutParams().height = (int) (itemView.getWidth() * 0.5);
                        itemView.requestLayout();
                        // Removing the listener makes this run once per holder. Without it, the
                        // requestLayout above would fire it again on every later layout pass.
                        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTriVehicleClick(type);
            }
        });
    }

    public final OnTriVehicleClickListener getListener() {
        return listener;
    }

    public final void setListener(OnTriVehicleClickListener listener) {
        this.listener = listener;
    }

    public final void bind(TriVehicleImage triVehicleImage) {
        type = triVehicleImage.getType();
        loadPrimaryImage(triVehicleImage.getPrimaryImageUrl());
        loadUpperRightImage(triVehicleImage.getUpperRightImageUrl());
        loadBottomRightImage(triVehicleImage.getBottomRightUrl());
    }

    /**
     * Cancels pending Glide requests for all three views and removes their images, so a recycled
     * holder neither shows nor later receives images from its previous item.
     */
    public final void clearImages() {
        clearPrimaryImage();
        clearUpperRightImage();
        clearBottomRightImage();
    }

    /**
     * Loading into a view cancels any earlier Glide request for that view, so binding a new item
     * replaces the images.
     */
    private void loadPrimaryImage(String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .into(primaryImage);
    }

    private void loadUpperRightImage(String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .into(upperRightImage);
    }

    private void loadBottomRightImage(String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .into(bottomRightImage);
    }

    private void clearPrimaryImage() {
        Glide.with(context).clear(primaryImage);
    }

    private void clearUpperRightImage() {
        Glide.with(context).clear(upperRightImage);
    }

    private void clearBottomRightImage() {
        Glide.with(context).clear(bottomRightImage);
    }

    public static final class Companion {

        private Companion() {
        }

        public final TriVehicleImageViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(
                    R.layout.view_holder_tri_vehicle_image,
                    parent,
                    false);
            return new TriVehicleImageViewHolder(view);
        }
    }
}
