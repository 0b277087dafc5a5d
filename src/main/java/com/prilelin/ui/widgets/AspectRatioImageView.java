/*
 * An ImageView that overrides its measured size so one side is derived from the other by a
 * configured ratio. It reads the same attributes as AspectRatioFrameLayout, but it does not clamp
 * the result to the space the parent offers.
 */
package com.prilelin.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.prilelin.ui.R;

public class AspectRatioImageView extends AppCompatImageView {

    private float aspectRatio;
    private boolean aspectRatioEnabled;
    private int dominantMeasurement;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor reads attributes. The one-argument constructor passes null, which
     * yields the defaults: ratio 1, enabled, width-driven.
     */
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        aspectRatio = a.getFloat(R.styleable.AspectRatioImageView_aspectRatio, 1f);
        aspectRatioEnabled = a.getBoolean(R.styleable.AspectRatioImageView_aspectRatioEnabled, true);
        dominantMeasurement = a.getInt(R.styleable.AspectRatioImageView_dominantMeasurement, 0);
        a.recycle();

        // With adjustViewBounds set, the superclass measurement already leans toward the
        // drawable's shape before the ratio is applied.
        setAdjustViewBounds(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dependent side is not limited by the measure spec: width 300 with ratio 2 gives
        // height 600 even if the parent offered less.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) return;

        int newWidth;
        int newHeight;

        // 0: width drives height, 1: height drives width
        switch (dominantMeasurement) {
            case 0: {
                newWidth = getMeasuredWidth();
                newHeight = (int) (newWidth * aspectRatio);
                break;
            }
            case 1: {
                newHeight = getMeasuredHeight();
                newWidth = (int) (newHeight * aspectRatio);
                break;
            }
            default:
                throw new IllegalStateException("Unknown measurement with ID " + dominantMeasurement);
        }

        setMeasuredDimension(newWidth, newHeight);
    }

}
