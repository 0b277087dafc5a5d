/*
 * Supplies ViewPager pages for a list of listing image buckets, one page per bucket, each showing
 * the user's uploaded photo or a stock guide photo along with full and empty indicators. The list
 * is set through setPhotoBuckets. Because getItemPosition always reports POSITION_NONE, every
 * change rebuilds all pages. destroyItem cancels each page's Glide load and drops its drawable
 * before removing the view.
 */
package com.prilelin.features.posting;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prilelin.R;
import com.prilelin.api.models.ImageSize;
import com.prilelin.api.models.ListingDraftImageBucket;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StockPhotoViewPagerAdapter extends PagerAdapter {
    private List<ListingDraftImageBucket> photoBuckets;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.view_holder_photo_guide, container, false);
        ImageView imageView = (ImageView) layout.findViewById(com.prilelin.ui.R.id.image);
        View fullOverlay = layout.findViewById(R.id.full_overlay);
        View emptyVehicleOther = layout.findViewById(R.id.empty_vehicle_other);

        ListingDraftImageBucket photo = this.photoBuckets.get(position);
        // Image source choice: a full bucket without a stock URL shows its own small image, and
        // any bucket with a stock URL shows the stock photo; a bucket with neither loads nothing.
        // For example, a full bucket that also has a stock URL gets the stock photo but still
        // shows the full overlay.
        if (photo.isFull() && photo.getStockPhotoUrl() == null) {
            Glide.with(container.getContext()).load(photo.getImagePath(ImageSize.Small)).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).into(imageView);
        } else if (photo.getStockPhotoUrl() != null) {
            Glide.with(container.getContext()).load(photo.getStockPhotoUrl()).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).into(imageView);
        }

        fullOverlay.setVisibility(photo.isFull() ? View.VISIBLE : View.GONE);
        // The empty placeholder shows only when there is nothing to draw, meaning no stock URL and
        // not full.
        emptyVehicleOther.setVisibility(photo.getStockPhotoUrl() != null || photo.isFull() ? View.GONE : View.VISIBLE);

        // Tapping a side page scrolls the pager to it with animation; the type check leaves the
        // tap without effect if the container is another kind of ViewGroup.
        layout.setOnClickListener((v) -> {
            if (container instanceof ViewPager) {
                ((ViewPager) container).setCurrentItem(position, true);
            }
        });
        container.addView(layout);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ImageView imageView = (ImageView) view.findViewById(com.prilelin.ui.R.id.image);
        Glide.with(imageView).clear(imageView);
        imageView.setImageDrawable(null);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // Reports zero before setPhotoBuckets is called, so the pager never asks instantiateItem
        // to index a null list.
        return photoBuckets != null ? photoBuckets.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list reach the pages only after
     * another notifyDataSetChanged.
     */
    public void setPhotoBuckets(List<ListingDraftImageBucket> photos) {
        this.photoBuckets = photos;
        notifyDataSetChanged();
    }

    public ListingDraftImageBucket getStockPhoto(int position) {
        return this.photoBuckets.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // This forces a reload when dataSetChanged is fired
        return POSITION_NONE;
    }
}
