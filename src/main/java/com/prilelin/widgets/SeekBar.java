/*
 * Maps the bar's integer progress onto one of two value domains and converts in both directions.
 * In range mode, progress is the offset from minValue. In values mode, progress is an index into a
 * list of doubles. The last call to setRange or setValues chooses the mode, and
 * setAdjustedProgress and getAdjustedProgress convert through that mode.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.prilelin.util.FormatUtils;

import java.util.List;

public class SeekBar extends AppCompatSeekBar {

    private static final int MODE_RANGE = 0;
    private static final int MODE_VALUES = 1;

    /**
     * Chosen by the last setRange or setValues call and read by both conversion methods.
     */
    private int mode = MODE_RANGE;

    private int minValue = 0;
    private int step = 1;

    /**
     * Read only in values mode; it stays null until setValues runs.
     */
    private double[] values;

    public int getStep() {
        return step;
    }

    public SeekBar(Context context) {
        this(context, null);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdjustedProgress(double progress) {
        applyAdjustedProgress(mode, progress);
    }

    public double getAdjustedProgress() {
        return getAdjustedValue(mode);
    }

    /**
     * Moves by step positions. After setValues, step still holds the last setRange value, or 1 by
     * default.
     */
    public int stepUp() {
        incrementProgressBy(step);
        return getProgress();
    }

    public int stepDown() {
        incrementProgressBy(-step);
        return getProgress();
    }

    public void setRange(int minValue, int maxValue, int step) {
        this.mode = MODE_RANGE;
        this.minValue = minValue;
        this.step = step;
        // Progress spans only the offset from minValue: a range of 10 to 50 gives a max of 40.
        setMax(maxValue - minValue);
    }

    public void setSteppedRange(int minValue, int maxValue, int step, boolean hasZero) {
        setValues(buildStepValues(minValue, maxValue, step, hasZero));
    }

    public void setValueList(List<Double> values) {
        double[] dblValues = new double[values.size()];
        for (int i = 0; i < values.size(); i++) {
            dblValues[i] = values.get(i);
        }
        setValues(dblValues);
    }

    public void setValues(double[] values) {
        this.mode = MODE_VALUES;
        this.values = values;
        // An empty array still gives a max of 0 rather than -1.
        setMax(Math.max(0, this.values.length - 1));
    }

    private void applyAdjustedProgress(int mode, double progressAdj) {
        switch (mode) {
            case MODE_RANGE:
                double rangeSize = getMax();
                // With minValue 10 and step 5, input 23 gives an offset of 13; the remainder 3
                // pushes it up to 15.
                double progressPct = (progressAdj - minValue) / rangeSize * rangeSize;
                double rem = progressPct % step;

                if (rem != 0) {
                    progressPct = progressPct + step - rem;
                }
                setProgress((int) progressPct);
                break;
            case MODE_VALUES:
                // Progress jumps to the index of the listed value nearest the input.
                setProgress(indexOfClosest(progressAdj));
                break;
            default:
                setProgress((int) progressAdj);
                break;
        }
    }

    private double getAdjustedValue(int mode) {
        int progress = getProgress();
        switch (mode) {
            case MODE_RANGE:
                // Converts the progress back to a value by adding minValue, then passes it with
                // step to FormatUtils.roundToMultiple.
                return FormatUtils.roundToMultiple(minValue + progress, step);
            case MODE_VALUES:
                // The index is clamped in case progress is outside the array bounds; an empty
                // array yields 0.
                progress = Math.max(0, Math.min(values.length - 1, progress));
                return values.length <= 0 ? 0 : values[progress];
            default:
                return progress;
        }
    }

    private int indexOfClosest(double value) {
        double minDistance = -1;
        int minIdx = 0;
        for (int i = 0; i < values.length; i++) {
            double distance = Math.abs(values[i] - value);
            // The strict comparison keeps the earlier index on a tie: for 10 and 20 with input 15,
            // index 0 wins.
            if (minDistance == -1 || minDistance > distance) {
                minDistance = distance;
                minIdx = i;
            }
        }
        return minIdx;
    }

    private static double[] buildStepValues(int min, int max, int step, boolean hasZeroValue) {
        double[] values;
        // Integer division drops any partial step: 5 to 22 by 5 gives count 4, so the values are
        // 5, 10, 15 and 20.
        int count = ((max - min) / step) + 1;
        int zeroOffset = 0;

        // A leading 0 is added only when min is positive: 5 to 20 by 5 becomes 0, 5, 10, 15, 20.
        if (hasZeroValue && min > 0) {
            values = new double[count + 1];
            zeroOffset = 1;
            values[0] = 0;
        } else {
            values = new double[count];
        }

        for (int i = zeroOffset; i < values.length; i++) {
            // Math.min caps each entry at max.
            values[i] = Math.min(max, ((i - zeroOffset) * step) + min);
        }

        return values;
    }
}
