/*
 * Shows a listing draft's photos in a grid with an add-photo slot. While fewer than MAX_PHOTOS
 * buckets are held, position 0 is an empty slot bound with a null bucket and position p shows
 * bucket p - 1. At exactly MAX_PHOTOS the slot disappears and positions map one to one. The click
 * handlers, onBindViewHolder and removeImage each repeat this mapping, so changing it means
 * changing all of them.
 */
package com.prilelin.features.posting;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.api.models.ImageSize;
import com.prilelin.api.models.ListingDraftImageBucket;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * View adapter for displaying Photos in a grid
 */
public class PhotoGridAdapter extends BaseRecyclerAdapter<PhotoGridAdapter.PhotoViewHolder> {

    /**
     * Caps the cell count; when the bucket count equals this value, the add slot is dropped.
     */
    public static final int MAX_PHOTOS = 24;
    private final List<ListingDraftImageBucket> photoBuckets = new ArrayList<>();
    private OnPhotoClickedListener onPhotoClickedListener;

    public PhotoGridAdapter(Context context, List<ListingDraftImageBucket> photos) {
        super(context);
        // Copies the given buckets into the adapter's own list; later changes go through
        // updateImages.
        photoBuckets.addAll(photos);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final PhotoViewHolder holder = new PhotoViewHolder(inflater.inflate(R.layout.view_holder_photo_bucket, parent, false));

        holder.itemView.setOnClickListener(view -> {
            if (onPhotoClickedListener != null) {
                int adapterPos = holder.getAdapterPosition();
                ListingDraftImageBucket bucket = null;

                // The slot reports a null bucket to the listener. With 5 photos, position 0 gives
                // null and position 3 gives bucket 2; with 24 photos, position 3 gives bucket 3.
                if (adapterPos != 0 || isMax()) {
                    int pos = isMax() ? adapterPos : adapterPos - 1;
                    bucket = photoBuckets.get(pos);
                }
                onPhotoClickedListener.onPhotoClicked(bucket);
            }
        });

        holder.itemView.setOnLongClickListener(view -> {
            int adapterPos = holder.getAdapterPosition();
            // A long press on the slot is not consumed, and neither is one made while no listener
            // is set.
            if (adapterPos == 0 && !isMax()) {
                return false;
            }
            if (onPhotoClickedListener != null) {
                int pos = !isMax() ? adapterPos - 1 : adapterPos;
                onPhotoClickedListener.onPhotoLongClicked(photoBuckets.get(pos), view, adapterPos);
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onViewRecycled(PhotoViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the Glide request on the image so a recycled cell does not finish loading the
        // previous photo.
        Glide.with(holder.itemView).clear(holder.image);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        boolean img = photoBuckets.size() == MAX_PHOTOS;
        // Same position-to-bucket mapping as the click handlers.
        ListingDraftImageBucket bucket = (img ? photoBuckets.get(position) : ((position > 0) ? photoBuckets.get(position - 1) : null));
        holder.bind(bucket);
    }

    @Override
    public int getItemCount() {
        // With 23 photos this gives 24 cells, slot included; with 24 photos it stays at 24 because
        // the slot is gone.
        return Math.min(photoBuckets.size() + 1, MAX_PHOTOS);
    }

    public boolean isMax() {
        return photoBuckets.size() == MAX_PHOTOS;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.prilelin.ui.R.id.image)
        ImageView image;
        @BindView(R.id.empty_vehicle_other)
        View buttonCamera;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@Nullable ListingDraftImageBucket bucket) {
            if (bucket == null) {
                buttonCamera.setVisibility(View.VISIBLE);
                image.setVisibility(View.INVISIBLE);
            } else {
                // set camera icon
                buttonCamera.setVisibility(View.INVISIBLE);
                image.setVisibility(View.VISIBLE);
                // Shows the camera icon over a photo only at position 0 when the grid is not full.
                buttonCamera.setVisibility(getAdapterPosition() == 0 && !isMax() ? View.VISIBLE : View.INVISIBLE);

                String imageSizePath = bucket.getImagePath(ImageSize.Small);
                // Loads the small image size, centre-cropped into the cell.
                Glide.with(getContext()).load(imageSizePath).apply(new RequestOptions().centerCrop()).into(image);
            }
        }
    }

    public void updateImages(List<ListingDraftImageBucket> buckets) {
        photoBuckets.clear();
        photoBuckets.addAll(buckets);
        // A full refresh, since the slot may appear or vanish and shift every position.
        notifyDataSetChanged();
    }

    public void setOnPhotoClickedListener(OnPhotoClickedListener onPhotoClickedListener) {
        this.onPhotoClickedListener = onPhotoClickedListener;
    }

    /**
     * Interface to get notified that a photo in the
     * {@link android.support.v7.widget.RecyclerView} was clicked.
     */
    public interface OnPhotoClickedListener {
        void onPhotoClicked(ListingDraftImageBucket bucket);

        void onPhotoLongClicked(ListingDraftImageBucket bucket, View v, int pos);
    }

    /**
     * Removes a {@link com.prilelin.api.models.ListingDraftImageBucket} from being displayed in the grid.
     *
     * @param adapterPos the position in the grid to remove.
     */
    public void removeImage(int adapterPos) {
        // The mode is read before removing. Removing from a full grid brings back the slot at 0
        // and shifts every cell by one, so the slot's insertion is notified too. For example, with
        // 24 photos, removing position 5 drops bucket 5 and the refresh starts at 0.
        boolean max = isMax();
        // Converts the grid position to a list index: with 10 photos, position 3 removes bucket 2.
        photoBuckets.remove((!isMax() ? (adapterPos - 1) : adapterPos));
        notifyItemRemoved(adapterPos);
        if (max) notifyItemInserted(0);
        notifyItemRangeChanged(max ? 0 : adapterPos, getItemCount());
    }
}
