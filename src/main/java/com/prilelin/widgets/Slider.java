/*
 * Wraps a SeekBar and two step buttons into a slider over a configurable integer range, optionally
 * with one decimal place. Values are stored on the bar as offsets from min, multiplied by 10 in
 * decimal mode; setProgress converts a value into that scale and progressToValue converts back.
 * All seek bar events go through a listener group, so several listeners can observe the bar, one
 * of which keeps the buttons' enabled state in step with the value.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.util.FormatUtils;
import com.prilelin.util.SeekBarListenerGroup;

public class Slider extends LinearLayout {
    @BindView(R.id.button_less) ImageButton buttonLess;
    @BindView(R.id.button_more) ImageButton buttonMore;
    @BindView(R.id.seekBar) SeekBar seekBar;

    private SeekBarListenerGroup listenerHub = new SeekBarListenerGroup();

    enum StepMode {
        Default,
        Decimal
    }

    private int min = 0;
    private int max = 100;
    private int step = 1;
    private StepMode mode = StepMode.Default;

    public Slider(Context context) {
        super(context);
        init(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Slider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getScale(StepMode mode) {
        return mode == StepMode.Decimal ? 10 : 1;
    }

    public void setProgress(double newProgress) {
        final int roundFactor = step;
        final double range = (max - min) * getScale(mode);
        double progress = mode == StepMode.Decimal
                ? Math.round((newProgress - min) * getScale(mode))
                : newProgress - min;
        // Rounds up to the next multiple of step in bar units: with step 5, a progress of 12 has
        // remainder 2 and becomes 15. In decimal mode step counts tenths.
        final double mod = progress % roundFactor;
        if (mod != 0) {
            progress = (progress + roundFactor) - mod;
        }

        seekBar.setProgress((int) progress);
        buttonLess.setEnabled(progress > 0);
        buttonMore.setEnabled(progress < range);
    }

    public double progressToValue(int progress) {
        boolean isDecimal = mode == StepMode.Decimal;
        float scale = getScale(mode);
        // Example: min 0 in decimal mode with progress 23 gives 2.3; default mode passes the value
        // through FormatUtils.roundToMultiple with step.
        float calc = min + (progress / scale);
        return isDecimal ? calc : FormatUtils.roundToMultiple(calc, step);
    }

    public void addProgressListener(OnSeekBarChangeListener listener) {
        if (listener != null) {
            listenerHub.addListener(listener);
        } else {
            listenerHub.clearListeners();
        }
    }

    public void configure(int min, int max, int step, boolean isDecimal) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.mode = isDecimal ? StepMode.Decimal : StepMode.Default;

        // Example: min 10 and max 15 in decimal mode give a bar maximum of 50.
        seekBar.setMax((max - min) * getScale(mode));
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_slider, this);
        ButterKnife.bind(this, this);

        seekBar.setOnSeekBarChangeListener(listenerHub);
        addProgressListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                buttonLess.setEnabled(progressToValue(progress) != min);
                buttonMore.setEnabled(progressToValue(progress) != max);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }
}
