/*
 * Makes a one-shot jump animation. Its value moves linearly from 0 to the converted JUMP_HEIGHT_DP
 * at the halfway point and back to 0. Each frame writes that value to the target view's
 * translationY.
 */
package com.prilelin.ui.jump

import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.prilelin.ui.DisplayUtils

class ItemAnimator : ValueAnimator() {

    private var targetView: View? = null

    init {

        val startKeyframe = Keyframe.ofFloat(0f, 0f)
        // With a linear interpolator, at fraction .25 the value is half the peak, and at .75 it is
        // half again on the way down.
        val peakKeyframe = Keyframe.ofFloat(.5f, DisplayUtils.toPixels(JUMP_HEIGHT_DP))
        val endKeyframe = Keyframe.ofFloat(1f, 0f)

        setValues(PropertyValuesHolder.ofKeyframe("y", startKeyframe, peakKeyframe, endKeyframe))
        setRepeatCount(0)
        repeatMode = ValueAnimator.RESTART
        // A ValueAnimator does not apply property values itself, so this listener moves the view,
        // and it does nothing until a View target is set.
        addUpdateListener { animator -> if (targetView != null) targetView!!.translationY = animator.animatedValue as Float }
        interpolator = LinearInterpolator()
    }

    /**
     * A target that is not a View still goes to super, but it leaves the earlier targetView in
     * place.
     */
    override fun setTarget(target: Any?) {
        super.setTarget(target)
        if (target is View) {
            targetView = target
        }
    }

    companion object {
        // Negative so the target moves up during the jump
        private const val JUMP_HEIGHT_DP = -7
    }
}
