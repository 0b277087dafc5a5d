/*
 * Copies a slider's full range and selected range onto a RangeSeekBar. Each setter is skipped when
 * the bar already holds that value. A slider is ignored when min >= max or selected min >=
 * selected max. For example, (5, 5, 0, 1) changes nothing.
 */
package com.prilelin.widgets.rangeslider;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public final class RangeSeekBarSliderKt {
    public static final void applySlider(RangeSeekBar<Integer> rangeSeekBar, RangedSeekBarSlider slider) {
        if (slider.getMinValue() >= slider.getMaxValue() || slider.getSelectedMinValue() >= slider.getSelectedMaxValue()) {
            return;
        }
        if (!Integer.valueOf(slider.getMinValue()).equals(rangeSeekBar.getAbsoluteMinValue())
                || !Integer.valueOf(slider.getMaxValue()).equals(rangeSeekBar.getAbsoluteMaxValue())) {
            // The range is set before the selection, so the selection checks below compare against
            // the new bounds.
            rangeSeekBar.setRangeValues(Integer.valueOf(slider.getMinValue()), Integer.valueOf(slider.getMaxValue()));
        }
        if (slider.getSelectedMinValue() == slider.getMinValue()) {
            // A selection that equals the range minimum is given the bar's own absolute minimum,
            // which puts the thumb at that end.
            rangeSeekBar.setSelectedMinValue(rangeSeekBar.getAbsoluteMinValue());
        } else if (!Integer.valueOf(slider.getSelectedMinValue()).equals(rangeSeekBar.getSelectedMinValue())) {
            rangeSeekBar.setSelectedMinValue(Integer.valueOf(slider.getSelectedMinValue()));
        }
        if (slider.getSelectedMaxValue() == slider.getMaxValue()) {
            // This mirrors the minimum case: a selection at the range maximum is set to the bar's
            // absolute maximum.
            rangeSeekBar.setSelectedMaxValue(rangeSeekBar.getAbsoluteMaxValue());
        } else if (!Integer.valueOf(slider.getSelectedMaxValue()).equals(rangeSeekBar.getSelectedMaxValue())) {
            rangeSeekBar.setSelectedMaxValue(Integer.valueOf(slider.getSelectedMaxValue()));
        }
    }
}
