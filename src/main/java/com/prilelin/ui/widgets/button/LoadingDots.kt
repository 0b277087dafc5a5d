/*
 * Shows three dots in a horizontal row whose alpha pulses 0.7 → 1 → 0.7, each driven by its own
 * endlessly repeating ValueAnimator. All three animators run together in one AnimatorSet. It is
 * started when the view becomes visible and cancelled when it is hidden or detached. Every dot
 * shares one white oval drawable and one keyframe holder, and each animator gets a
 * StepInterpolator built from the dot's index.
 */
package com.prilelin.ui.widgets.button

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.prilelin.ui.R

class LoadingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = resources.getDimensionPixelSize(R.dimen.loading_dot_size)
    private val dotPadding = resources.getDimensionPixelSize(R.dimen.loading_dot_padding)
    private val animationDuration =
        resources.getInteger(R.integer.animation_duration_loading_dots).toLong()

    /**
     * Fraction-to-value pairs; the values end up as alpha, and the "scale" name targets no
     * property because the animators have no target object.
     */
    private val keyframes = arrayOf(
        Keyframe.ofFloat(0f, 0.7f),
        Keyframe.ofFloat(0.5f, 1f),
        Keyframe.ofFloat(1f, 0.7f)
    )

    private val scaleHolder = PropertyValuesHolder.ofKeyframe("scale", *keyframes)
    /**
     * A single drawable instance is set on all three ImageViews; its intrinsic size fixes each
     * dot's diameter, with dotPadding added on every side.
     */
    private val dotDrawable = ShapeDrawable(OvalShape()).apply {
        paint.color = Color.WHITE
        intrinsicWidth = dotSize
        intrinsicHeight = dotSize
    }

    private val animatorSet: AnimatorSet

    init {
        orientation = HORIZONTAL

        val imageViews = mutableListOf<ImageView>()
        // The count 3 must match the total passed to StepInterpolator and the duration multiplier
        // in createDotAnimator.
        repeat(3) {
            val imageView = ImageView(context).apply {
                setPadding(dotPadding, dotPadding, dotPadding, dotPadding)
                setImageDrawable(dotDrawable)
                gravity = Gravity.CENTER
            }
            imageViews.add(imageView)
        }

        val animatorList = mutableListOf<Animator>()
        imageViews.forEachIndexed { index, imageView ->
            addView(imageView)
            animatorList.add(createDotAnimator(index, imageView))
        }

        animatorSet = AnimatorSet().apply {
            playTogether(animatorList)
        }
    }

    /**
     * The set restarts whenever this view becomes visible. It repeats without end, so it is
     * cancelled when the view is hidden or detached.
     */
    override fun onVisibilityChanged(changedView: View?, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            animatorSet.start()
        } else {
            animatorSet.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so the infinite animators stop updating alpha once the view
        // leaves the window.
        animatorSet.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * If animationDuration is 300 ms, each animator runs 900 ms per cycle and restarts
     * indefinitely, writing the keyframed float into the dot's alpha on every frame.
     */
    private fun createDotAnimator(index: Int, view: View): ValueAnimator {
        return ValueAnimator().apply {
            setValues(scaleHolder)
            interpolator = StepInterpolator(animationDuration, index, 3)
            addUpdateListener { valueAnimator ->
                view.alpha = valueAnimator.animatedValue as Float
            }
            duration = animationDuration * 3
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }
}
