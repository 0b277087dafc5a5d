/*
 * A camera surface that lets the normal measure pass run and then resizes itself to a fixed aspect
 * ratio. The ratio, an on/off flag and a mode come from the AspectRatioImageView styleable; the
 * mode makes height follow width or width follow height. The result is capped at the width the
 * parent allows, and the holder is told to take the new layout size.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.prilelin.R;
import com.prilelin.camera.camera.RxSurfaceView;

public class AspectRatioSurfaceView extends RxSurfaceView {

    private float aspectRatio;
    private boolean enabled;
    private int ratioMode;

    public AspectRatioSurfaceView(Context context) {
        this(context, null);
    }

    public AspectRatioSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        // Attributes are read by styleable index 0, 1 and 2, with defaults of ratio 1, enabled,
        // and mode 0.
        aspectRatio = a.getFloat(0, 1f);
        enabled = a.getBoolean(1, true);
        ratioMode = a.getInt(2, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!enabled) {
            return;
        }

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        @SuppressWarnings("unused")
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        int adjustedWidth;
        int adjustedHeight;

        // 0: height follows width, 1: width follows height
        switch (ratioMode) {
            case 0:
                adjustedWidth = getMeasuredWidth();
                adjustedHeight = (int) (adjustedWidth * aspectRatio);
                break;
            case 1:
                adjustedHeight = getMeasuredHeight();
                adjustedWidth = (int) (adjustedHeight * aspectRatio);
                break;
            default:
                throw new IllegalStateException("Unknown measurement with ID " + ratioMode);
        }

        // Example: max width 1000, mode 1, measured height 800 and ratio 1.5 give width 1200. That
        // is over 1000, so height becomes 800 × 1000/1200, truncated to 666, and width 1000,
        // keeping the ratio.
        if (adjustedWidth > maxWidth) {
            adjustedHeight *= (float) maxWidth / adjustedWidth;
            adjustedWidth = maxWidth;
        }

        setMeasuredDimension(adjustedWidth, adjustedHeight);
        getHolder().setSizeFromLayout();
    }
}
