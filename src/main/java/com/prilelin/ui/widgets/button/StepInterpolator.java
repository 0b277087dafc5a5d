/*
 * Interpolator that marks one step's window within an animation covering all steps.
 */
package com.prilelin.ui.widgets.button;

import android.view.animation.Interpolator;

// Jumps from 0 to 0.5 at the start of the given step and to 1 at its end.
public final class StepInterpolator implements Interpolator {
    private final float totalDuration;
    private final float stepStart;
    private final float stepEnd;

    public StepInterpolator(long totalDuration, int step, int numberOfSteps) {
        super();

        this.totalDuration = (float)(numberOfSteps * totalDuration);
        // The durations cancel, so the window runs from step/numberOfSteps to
        // (step+1)/numberOfSteps: step 1 of 4 gives 0.25 to 0.5, so input 0.3 maps to 0.5 and
        // input 0.5 maps to 1.
        this.stepStart = (float)(step * totalDuration) / this.totalDuration;
        this.stepEnd = (float)(totalDuration * (step + 1)) / this.totalDuration;
    }

    @Override
    public float getInterpolation(float input) {
        return (double)input < (double)this.stepStart? 0.0F: ((double)input < (double)this.stepEnd? 0.5F: 1.0F);
    }
}
