package com.prilelin.features.posting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.prilelin.util.DimensionUtils;

/**
 * A ViewGroup which must have two children:
 *
 * - A preview view
 * - A view for displaying controls
 *
 * The preview view is measured first, with a maximum width that leaves at least
 * CONTROLS_MIN_WIDTH_DP for the controls view. The controls view then takes whatever
 * width is left over.
 *
 * Finally, an option to reverse the layout exists so that the order of the children can be swapped
 * (controls at left and the preview view at right).
 */

public class AddPhotoActivityLayout extends ViewGroup {

    /**
     * Minimum width kept for the controls, in dp; it is converted to pixels on every measure pass.
     */
    private static final int CONTROLS_MIN_WIDTH_DP = 130;

    private boolean reverseLayout = false;

    public AddPhotoActivityLayout(Context context) {
        super(context);
    }

    public AddPhotoActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddPhotoActivityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout the children
        int w0 = getChildAt(0).getMeasuredWidth();
        int w1 = getChildAt(1).getMeasuredWidth();
        int width = r - l;
        int height = b - t;

        // Both branches assume exactly two children. The child on the left uses its own measured
        // width, and the other child stretches from there to this view's right edge.
        if (!reverseLayout) {
            getChildAt(0).layout(0, 0, w0, height);
            getChildAt(1).layout(w0, 0, width, height);
        } else {
            getChildAt(1).layout(0, 0, w1, height);
            getChildAt(0).layout(w1, 0, width, height);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets this view's own measured size from the specs before the children are measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure the children
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Measure the preview view
        int minWidth = MeasureSpec.makeMeasureSpec(width - Math.round(DimensionUtils.dpToPx(CONTROLS_MIN_WIDTH_DP)), MeasureSpec.AT_MOST);
        // Example: width 1080px at 3x density leaves the preview at most 1080 - 390 = 690px.
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        getChildAt(0).measure(minWidth, exactHeight);

        // The controls view takes the remaining width
        int controlsWidth = width - getChildAt(0).getMeasuredWidth();

        // Measure the controls View
        getChildAt(1).measure(MeasureSpec.makeMeasureSpec(controlsWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Does not request a layout, so the change shows on the next layout pass.
     */
    public void setReverseLayout(boolean reverse) {
        reverseLayout = reverse;
    }
}
