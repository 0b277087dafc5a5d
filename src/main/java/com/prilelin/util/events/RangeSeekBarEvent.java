/*
 * Immutable event describing one RangeSeekBar change: which thumb moved, its value, whether the
 * change has finished, and a snapshot of the bar's notify-while-dragging flag. Instances are built
 * only through create(), whose end argument becomes valuesChanged.
 */
package com.prilelin.util.events;

import android.support.annotation.NonNull;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * A data structure representing an event from RangeSeekBar
 */
public class RangeSeekBarEvent<T extends Number> extends com.jakewharton.rxbinding.view.ViewEvent<RangeSeekBar> {
    private final T value;
    private final RangeSeekBar.Thumb thumb;
    private final boolean valuesChanged;
    private final boolean barEnabled;

    public static <T extends Number> RangeSeekBarEvent<T> create(@NonNull RangeSeekBar bar, T value, RangeSeekBar.Thumb thumb, boolean end) {
        return new RangeSeekBarEvent<>(bar, value, thumb, end);
    }

    private RangeSeekBarEvent(@NonNull RangeSeekBar bar, T value, RangeSeekBar.Thumb thumb, boolean valuesChanged) {
        super(bar);
        this.value = value;
        this.thumb = thumb;
        this.valuesChanged = valuesChanged;
        // Read from bar.isNotifyWhileDragging() once, at creation, so later changes to the bar do not alter this
        // event.
        this.barEnabled = bar.isNotifyWhileDragging();
    }

    /**
     * Returns the end flag that was passed to create().
     */
    public boolean isValuesChanged() {
        return valuesChanged;
    }

    @Override
    public String toString() {
        return "RangeSeekBarEvent{" +
            "value=" + value +
            ", thumb=" + (RangeSeekBar.Thumb.MAX.equals(thumb) ? "max" : "min") +
            ", valuesChanged=" + valuesChanged +
            '}';
    }
}
