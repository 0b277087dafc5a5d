/*
 * Lays out an inflated slider, tool tip and two end labels by hand, with the tool tip on top, the
 * slider beneath it and the labels under the slider's two ends. As the slider's change listener,
 * the view copies each new progress into the tool tip, passes it to onNPSChangedListener and
 * requests layout. onLayout then moves the tool tip after the thumb. The current value is read
 * back from the tool tip, not from the slider.
 */
package com.prilelin.ui.widgets.sliders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.prilelin.ui.R
import kotlin.math.max
import kotlin.math.min

class NPSSeekBar @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = R.attr.npsSeekBarStyle
) : ViewGroup(context, set, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    private val slider: InternalNPSSeekBar
    private val toolTip: NPSToolTip

    private val notLikelyText: TextView
    private val extremelyLikelyText: TextView

    private val spacingSmall: Int
    private val spacingBase: Int


    /**
     * Inflation must come first, because the lookups and the listener hookup below need the
     * children already attached to this view.
     */
    init {
        View.inflate(context, R.layout.nps_seekbar, this)
        slider = findViewById(R.id.nps_slider)
        toolTip = findViewById(R.id.tool_tip)
        notLikelyText = findViewById(R.id.not_likely_text)
        extremelyLikelyText = findViewById(R.id.extremely_likely_text)

        slider.setOnSeekBarChangeListener(this)

        spacingSmall = resources.getDimensionPixelSize(R.dimen.blinker_spacing_small)
        spacingBase = resources.getDimensionPixelSize(R.dimen.blinker_spacing_base)

    }

    /**
     * Null clears the tool tip's value but parks the slider at 5, so the getter returns null even
     * though the thumb sits at 5.
     */
    var npsValue: Int?
        get() = toolTip.npsValue
        set(value) {
            slider.progress = value ?: 5
            toolTip.npsValue = value
        }

    fun setErrorHighlighted(errorHighlighted: Boolean) {
        toolTip.setErrorHighlighted(errorHighlighted)
    }

    /**
     * Heights stack from top to bottom: each child is measured with the height used so far, then
     * childTop grows by that child's height plus margins. The two labels share one row, so only
     * notLikelyText's height is added, plus three spacingBase. Width is the spec size as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var childTop = 0

        measureChildWithMargins(toolTip, widthMeasureSpec, 0, heightMeasureSpec, childTop)
        childTop += getHeightWithMargins(toolTip)

        measureChildWithMargins(slider, widthMeasureSpec, 0, heightMeasureSpec, childTop)
        childTop += getHeightWithMargins(slider)

        measureChildWithMargins(notLikelyText, widthMeasureSpec, 0, heightMeasureSpec, childTop)
        measureChildWithMargins(
            extremelyLikelyText,
            widthMeasureSpec,
            0,
            heightMeasureSpec,
            childTop
        )
        childTop += getHeightWithMargins(notLikelyText) + spacingBase * 3
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = childTop + paddingTop + paddingBottom
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun shouldDelayChildPressedState(): Boolean = false

    /**
     * Inflated and default children get MarginLayoutParams, which the casts in
     * getHeightWithMargins and layoutWithMargins rely on.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return ViewGroup.MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Runs for drags and for programmatic progress changes alike; requestLayout is what makes
     * onLayout move the tool tip to the new thumb position.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        npsValue = progress
        onNPSChangedListener?.onNpsChanged(progress, fromUser)
        requestLayout()
    }

    override fun onStartTrackingTouch(bar: SeekBar) {

    }

    override fun onStopTrackingTouch(bar: SeekBar) {

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val sliderTop = toolTip.measuredHeight + spacingSmall

        layoutWithMargins(slider, paddingLeft, sliderTop, slider.measuredWidth, slider.measuredHeight)

        // Keep the tool tip following the thumb, clamped between the slider start and the right edge
        val thumbCenterY = slider.thumb.bounds.centerX()
        val leftRestrictionBound = slider.left
        // With spacingBase 16, a tool tip 200 wide, a view 1000 wide and slider.left 0, the right
        // bound is 768. A thumb at 950 gives 850, which is clamped to 768, and a thumb at 50 gives
        // -50, which is clamped to 0. spacingSmall is then added.
        val rightRestrictionBound = (right - left) - toolTip.measuredWidth - spacingBase * 2
        val currentLeftX = thumbCenterY - toolTip.measuredWidth / 2
        val toolTipLeft = max(leftRestrictionBound, min(rightRestrictionBound, currentLeftX))

        layoutWithMargins(
            toolTip,
            toolTipLeft + spacingSmall,
            paddingTop,
            toolTip.measuredWidth,
            toolTip.measuredHeight
        )
        // Passes the raw thumb x rather than the clamped left edge.
        toolTip.setArrowCenterX(thumbCenterY)

        layoutWithMargins(
            notLikelyText,
            slider.left + spacingSmall,
            slider.bottom + spacingSmall,
            notLikelyText.measuredWidth,
            notLikelyText.measuredHeight
        )

        layoutWithMargins(
            extremelyLikelyText,
            slider.right - spacingSmall - extremelyLikelyText.measuredWidth,
            slider.bottom + spacingSmall,
            extremelyLikelyText.measuredWidth,
            extremelyLikelyText.measuredHeight
        )

    }

    private fun getHeightWithMargins(view: View): Int {
        val params = view.layoutParams as MarginLayoutParams
        return view.measuredHeight + params.topMargin + params.bottomMargin
    }

    /**
     * Only the left and top margins shift the child; the box is sized from the passed width and
     * height, so the right and bottom margins play no part.
     */
    private fun layoutWithMargins(view: View, left: Int, top: Int, width: Int, height: Int) {
        val params = view.layoutParams as MarginLayoutParams
        val l = left + params.leftMargin
        val t = top + params.topMargin
        val r = l + width
        val b = t + height
        view.layout(l, t, r, b)
    }

    var onNPSChangedListener: OnNpsChangedListener? = null

    interface OnNpsChangedListener {
        fun onNpsChanged(value: Int?, fromUser: Boolean)
    }
}
