/*
 * Applies a slider model to a RangeSeekBar through applySlider, then reads the bar's absolute
 * bounds and selected values back. The cases cover the initial range, a selection equal to the new
 * bounds, and an inverted selection.
 */
package com.prilelin.widgets.rangeslider;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** applySlider puts a slider's range and selection on the bar, and ignores a slider that has none. */
@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarSliderTest {
    private RangeSeekBar<Integer> bar;

    @Before
    public void setUp() {
        // The bar is built with no attribute set, and every test starts from the 0..100 range with
        // 20..80 selected.
        bar = new RangeSeekBar<>(RuntimeEnvironment.getApplication(), null);
        RangeSeekBarSliderKt.applySlider(bar, new RangedSeekBarSlider(0, 100, 20, 80));
    }

    @Test
    public void rangeAndSelectionReachTheBar() {
        assertEquals(Integer.valueOf(0), bar.getAbsoluteMinValue());
        assertEquals(Integer.valueOf(100), bar.getAbsoluteMaxValue());
        assertEquals(Integer.valueOf(20), bar.getSelectedMinValue());
        assertEquals(Integer.valueOf(80), bar.getSelectedMaxValue());
    }

    @Test
    public void aSelectionAtTheEdgeIsPinnedToTheNewBounds() {
        // The selection 10..50 equals the new bounds, and both ends are kept exactly.
        RangeSeekBarSliderKt.applySlider(bar, new RangedSeekBarSlider(10, 50, 10, 50));
        assertEquals(Integer.valueOf(10), bar.getSelectedMinValue());
        assertEquals(Integer.valueOf(50), bar.getSelectedMaxValue());
    }

    @Test
    public void anInvertedSelectionLeavesTheBarAsItWas() {
        // The selected minimum of 90 is above the maximum of 30. The bar keeps its maximum of 100
        // instead of taking 200, and keeps 20 as its selected minimum.
        RangeSeekBarSliderKt.applySlider(bar, new RangedSeekBarSlider(0, 200, 90, 30));
        assertEquals(Integer.valueOf(100), bar.getAbsoluteMaxValue());
        assertEquals(Integer.valueOf(20), bar.getSelectedMinValue());
    }
}
