package com.prilelin.widgets.rangeslider;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public final class RangeSeekBarSliderKt {
    public static final void applySlider(RangeSeekBar<Integer> receiver$0, RangedSeekBarSlider slider) {
        // Empty or inverted ranges are ignored, and the bar keeps its current values.
        if (slider.getMinValue() >= slider.getMaxValue() || slider.getSelectedMinValue() >= slider.getSelectedMaxValue()) {
            return;
        }
        // Values are boxed because the bar holds Integers. Bounds are only reset when they differ.
        if (!Integer.valueOf(slider.getMinValue()).equals(receiver$0.getAbsoluteMinValue())
                || !Integer.valueOf(slider.getMaxValue()).equals(receiver$0.getAbsoluteMaxValue())) {
            receiver$0.setRangeValues(Integer.valueOf(slider.getMinValue()), Integer.valueOf(slider.getMaxValue()));
        }
        // A selection at the range edge is pinned to the bar's absolute value, which equals the
        // slider's bound after the step above. Other values are only set when they change.
        if (slider.getSelectedMinValue() == slider.getMinValue()) {
            receiver$0.setSelectedMinValue(receiver$0.getAbsoluteMinValue());
        } else if (!Integer.valueOf(slider.getSelectedMinValue()).equals(receiver$0.getSelectedMinValue())) {
            receiver$0.setSelectedMinValue(Integer.valueOf(slider.getSelectedMinValue()));
        }
        if (slider.getSelectedMaxValue() == slider.getMaxValue()) {
            receiver$0.setSelectedMaxValue(receiver$0.getAbsoluteMaxValue());
        } else if (!Integer.valueOf(slider.getSelectedMaxValue()).equals(receiver$0.getSelectedMaxValue())) {
            receiver$0.setSelectedMaxValue(Integer.valueOf(slider.getSelectedMaxValue()));
        }
    }
}
