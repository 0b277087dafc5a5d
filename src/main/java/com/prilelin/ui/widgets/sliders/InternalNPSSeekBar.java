/*
 * Seek bar for whole scores from 0 to 10 that starts at 5, takes its default style from
 * npsSeekBarStyle, and sets its own track, thumb and minimum height in code.
 */
package com.prilelin.ui.widgets.sliders;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.prilelin.ui.R;

public final class InternalNPSSeekBar extends AppCompatSeekBar {

    public InternalNPSSeekBar(Context context) {
        this(context, null);
    }

    public InternalNPSSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.npsSeekBarStyle);
    }

    public InternalNPSSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setMax(10);
        incrementProgressBy(1);
        setProgress(5);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.nps_slider_height));
        // These are set after super, so they replace any progress drawable or thumb given in XML
        // or the style.
        setProgressDrawable(getResources().getDrawable(R.drawable.nps_progress, null));
        setThumb(getResources().getDrawable(R.drawable.nps_thumb, null));
    }

}
