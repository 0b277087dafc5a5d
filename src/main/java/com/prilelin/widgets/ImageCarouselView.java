/*
 * Shows a swipeable pager of images, loaded with Glide, with an 'n/total' indicator. initViews
 * inflates the layout, binds the pager and the indicator, and installs an ImageAdapter built on
 * LoopPagerAdapter. It also wraps the page-change listener in a LoopPageChangeListener whose
 * delegate updates the indicator. Single taps on the pager become clicks on it, and click
 * listeners set on this view go to the pager. showImageAt replaces the items and moves to a given
 * image.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.api.models.Image;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

public class ImageCarouselView extends RelativeLayout {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    TextView textViewIndicator;

    /**
     * Starts empty and is reused; new lists go through setItems rather than a new adapter.
     */
    private ImageAdapter adapter;
    private LayoutInflater inflater;

    public ImageCarouselView(Context context) {
        super(context);
        initViews(context);
    }

    public ImageCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ImageCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ImageCarouselView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_image_carousel, this);
        ButterKnife.bind(this);

        adapter = new ImageAdapter(Collections.emptyList());
        pager.setAdapter(adapter);
        // Keeps up to three pages alive on each side of the current one.
        pager.setOffscreenPageLimit(3);
        // Because onGestureTouch returns false, the pager still handles swipes while taps become
        // clicks.
        pager.setOnTouchListener(createTouchListener(pager));
        pager.addOnPageChangeListener(getPageChangeListener());
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks reach this listener through performClick in the single-tap handler.
        pager.setOnClickListener(l);
    }

    public void setImageUrls(@NonNull List<Image> imageUrls) {
        showImageAt(imageUrls, 0);
    }

    public void showImageAt(@NonNull List<Image> imageUrls, int index) {
        // Example: 5 images and index 2 give 3, so the pager moves to item 3 and the indicator is
        // updated for position 2. An index past the end is clamped: 3 images and index 10 give 3.
        // An empty list gives 0 and position -1.
        int realItemsCount = Math.min(imageUrls.size(), index + 1);
        adapter.setItems(imageUrls);
        // false jumps to the item without a scroll animation.
        pager.setCurrentItem(realItemsCount, false);
        updateIndicator(realItemsCount - 1);
    }

    private OnTouchListener createTouchListener(ViewPager pager) {
        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return pager.performClick();
            }
        });
        return (view, motionEvent) -> onGestureTouch(gestureDetector, view, motionEvent);
    }

    private static boolean onGestureTouch(GestureDetectorCompat gestureDetector, View view, MotionEvent motionEvent) {
        // Only feeds the detector. Returning false lets the pager process the same event.
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    private ViewPager.OnPageChangeListener getPageChangeListener() {
        LoopPageChangeListener loopListener = new LoopPageChangeListener(pager);
        // The loop listener receives pager events and passes them to this delegate, which
        // refreshes the indicator on each selection.
        loopListener.setDelegate(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateIndicator(position);
            }
        });
        return loopListener;
    }

    private void updateIndicator(int position) {
        int imageCount = adapter.getRealCount();
        int currentImageNumber = adapter.toRealPosition(position) + 1;
        // The indicator is hidden when there is one image or none, but its text is still set.
        // Example: real position 1 of 4 images shows '2/4'.
        textViewIndicator.setVisibility(imageCount > 1 ? VISIBLE : INVISIBLE);
        textViewIndicator.setText(String.format("%d/%d", currentImageNumber, imageCount));
    }

    private class ImageAdapter extends LoopPagerAdapter<Image> {
        public ImageAdapter(List<Image> items) {
            super(items);
        }

        @Override
        protected View createItemView(ViewGroup container, Image item) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.item_image_carousel, container, false);

            // A null item gets the placeholder drawable instead of a remote image.
            if (item == null) {
                Glide.with(ImageCarouselView.this.getContext())
                        .load(R.drawable.placeholder_car)
                        .into(imageView);
            } else {
                Glide.with(ImageCarouselView.this.getContext())
                        .load(item.getPathLarge())
                        .into(imageView);
            }

            // The view is added to the container here and returned as the page key that
            // isViewFromObject compares against.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and recreate every page after a data change,
            // so a new image list replaces the old pages.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView imageView = (ImageView) object;
            // Cancels any pending Glide load for this view before it leaves the container.
            Glide.with(ImageCarouselView.this.getContext()).clear(imageView);
            container.removeView(imageView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
