/*
 * A view pager whose swiping can be switched off and which shows neighbouring pages at its sides.
 * Each measure pass caps the height at the gallery image size and pads both sides so the centre
 * page is 4:3 wide. It also stores the padding divided by the page width. The page transformer
 * fades each page by 2 raised to its distance from that stored offset.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prilelin.R;

public class BlinkerViewPager extends ViewPager {
    private boolean swipeable;

    private final int imageSize;
    private final int pageMargin;
    private double pageRatio;

    public final boolean getSwipeable() {
        return swipeable;
    }

    public final void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With swiping off, touches are neither intercepted nor consumed, so they go on to the
        // pages and their children.
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeable && super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the pager be shorter than the image size but never taller.
        int pageHeight = MeasureSpec.makeMeasureSpec(imageSize, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, pageHeight);

        // Calculate the padding needed to give each page a 4:3 width to height ratio
        int totalWidth = getMeasuredWidth();
        // Example: width 1080 and height 600 give a page width of 800, padding of 140 on each
        // side, and a pageRatio of 0.175.
        int pageWidth = (4 * getMeasuredHeight() / 3);

        int padding = ((totalWidth - pageWidth) / 2);

        // Offset of the centred page, used by the page transformer
        pageRatio = padding / (double)pageWidth;
        setPadding(padding, 0, padding, 0);
    }

    public BlinkerViewPager(Context context) {
        this(context, null);
    }

    public BlinkerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context resourceContext = this.getContext();
        this.imageSize = resourceContext.getResources().getDimensionPixelSize(R.dimen.posting_gallery_image_size);
        this.pageMargin = this.getContext().getResources().getDimensionPixelSize(R.dimen.margin_half_large);
        TypedArray typedAttributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.BlinkerViewPager);

        try {
            this.swipeable = typedAttributes.getBoolean(0, true);
        } finally {
            typedAttributes.recycle();
        }

        // Children are not clipped, so the side pages drawn within the padding stay visible.
        this.setClipChildren(false);
        this.setPageMargin(this.pageMargin);
        this.setPageTransformer(true, new PageTransformer() {
            @Override
            public final void transformPage(View page, float position) {
                // Alpha is 1 for a page at position pageRatio and halves for each page width of
                // distance, so a page at pageRatio + 1 gets 0.5.
                float increase = (float)Math.pow(2.0D, Math.abs(position - getPageRatio(BlinkerViewPager.this)));
                page.setAlpha(1.0F / increase);
            }
        });
    }

    private static final double getPageRatio(BlinkerViewPager pager) {
        return pager.pageRatio;
    }

}
