/*
 * Shows stock photos in a grid, one cell per photo in list order. Each cell loads the photo's URL
 * with Glide, centre-cropped, under a label that ImageTypeLabels builds from the photo type and
 * the StringProvider. A click passes the cell's adapter position to the listener when one is set,
 * and the photo is looked up from that position.
 */
package com.prilelin.features.posting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.StockPhoto;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.util.ImageTypeLabels;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for stock Photos in a grid view.
 */
public class PhotoGridRecyclerViewAdapter extends BaseRecyclerAdapter<PhotoGridRecyclerViewAdapter.ViewHolder> {

    @NonNull
    private List<StockPhoto> stockPhotos = Collections.emptyList();

    private StringProvider stringProvider;

    public PhotoGridRecyclerViewAdapter(Context context, List<StockPhoto> stockPhotos, StringProvider stringProvider) {
        super(context);
        this.stringProvider = stringProvider;
        // Keeps the caller's list itself rather than a copy; positions index it directly.
        this.stockPhotos = stockPhotos;
    }

    /**
     * The interface to listen for click events on the {@link PhotoGridRecyclerViewAdapter}.
     */
    public interface OnPhotoClickedListener {
        void onPhotoClicked(int position);
    }

    private OnPhotoClickedListener onPhotoClickedListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.view_holder_photo_guide_grid, parent, false));
        holder.itemView.setOnClickListener(view -> {
            if (onPhotoClickedListener != null) {
                // getAdapterPosition gives the holder's current position, which is NO_POSITION
                // (-1) if its item has already left the adapter.
                onPhotoClickedListener.onPhotoClicked(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // There is no extra slot here: position p is photo p.
        StockPhoto photo = stockPhotos.get(position);
        holder.bind(photo);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the pending Glide load so a reused cell does not show or finish loading the
        // previous photo.
        Glide.with(holder.itemView).clear(holder.image);
    }

    @Override
    public int getItemCount() {
        return stockPhotos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_container)
        FrameLayout imageContainer;
        @BindView(com.prilelin.ui.R.id.image)
        ImageView image;
        @BindView(R.id.image_title)
        TextView imageTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(StockPhoto photo) {
            String imageSizePath = photo.getUrl();
            Glide.with(getContext()).load(imageSizePath).apply(new RequestOptions().centerCrop()).into(image);

            // The label depends only on the photo type, not on its URL.
            String title = ImageTypeLabels.getImageTypeLabel(photo.getType(), stringProvider);
            imageTitle.setText(title);
        }
    }

}
