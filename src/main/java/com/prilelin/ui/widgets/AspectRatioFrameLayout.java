/*
 * A FrameLayout that overrides its own measured size to keep a configured aspect ratio. It reads
 * the ratio, an enable flag and which side drives the other from the AspectRatioImageView
 * styleable. onMeasure lets the frame layout measure first, derives the dependent side from the
 * result, then scales both sides down so neither exceeds the size the parent offered.
 */
package com.prilelin.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prilelin.ui.R;

public class AspectRatioFrameLayout extends FrameLayout {

    private float aspectRatio;
    private boolean aspectRatioEnabled;
    private int dominantMeasurement;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Defaults when an attribute is absent, or when attrs is null: ratio 1, enabled, width-driven.
     * The TypedArray must be recycled after reading.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);

        aspectRatio = a.getFloat(R.styleable.AspectRatioImageView_aspectRatio, 1f);
        aspectRatioEnabled = a.getBoolean(R.styleable.AspectRatioImageView_aspectRatioEnabled, true);
        dominantMeasurement = a.getInt(R.styleable.AspectRatioImageView_dominantMeasurement, 0);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calling super first fills getMeasuredWidth/Height with the frame layout's result.
        // Children are measured there and are not measured again at the adjusted size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) return;

        int newWidth;
        int newHeight;
        // The spec sizes serve as limits whatever their mode.
        int widthMaximum = MeasureSpec.getSize(widthMeasureSpec);
        int heightMaximum = MeasureSpec.getSize(heightMeasureSpec);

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
                // Any value other than 0 or 1 fails on the first measure pass.
                throw new IllegalStateException("Unknown measurement with ID " + dominantMeasurement);
        }

        // Scale down proportionally to fit within the available space
        if (newHeight > heightMaximum) {
            newWidth *= (heightMaximum / (float) newHeight);
            newHeight = heightMaximum;
        }
        // This check uses the width left by the height clamp above, so both limits hold once both
        // checks have run.
        if (newWidth > widthMaximum) {
            newHeight *= (widthMaximum / (float) newWidth);
            newWidth = widthMaximum;
        }

        setMeasuredDimension(newWidth, newHeight);
    }

}
