/*
 * Builds a tappable row from a vertical LinearLayout that holds a non-clickable radio button and
 * an optional subtext line, so the whole row takes the click. A tap runs the internal listener: it
 * sets a one-shot keepChecked flag, calls any listener set from outside, then toggles through
 * setChecked, and the flag stops that toggle from unchecking a checked button. State listeners
 * hear only real changes of the radio button's checked state. setHasError swaps the button tint
 * between the error colour and the normal checked/unchecked palette. Text and subtext come from
 * XML attributes at construction or from a RadioItem.
 */
package com.prilelin.ui.widgets.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.support.v7.widget.AppCompatRadioButton
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.prilelin.android.common.colors.ResourcesExtensionsKt
import com.prilelin.ui.R
import com.prilelin.ui.attributes.ContextExtensions
import com.prilelin.ui.widgets.text.Body2TextView

class BlinkerRadioButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): LinearLayout(
        context,
        attrs,
        defStyleAttr
), RadioItemView {
    private val errorTint = ColorStateList.valueOf(ResourcesExtensionsKt.getColor(resources, R.color.blinker_error))
    /**
     * State lists are matched in order, so unchecked buttons get the pale grey and checked buttons
     * get the brand accent.
     */
    private val defaultTint = ColorStateList(
            arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                    ResourcesExtensionsKt.getColor(resources, R.color.blinker_grey_pale),
                    ResourcesExtensionsKt.getColor(resources, R.color.brand_accent)
            )
    )

    /**
     * A set, so adding the same listener twice still notifies it only once.
     */
    private val stateListeners = mutableSetOf<RadioItemView.OnStateChangeListener>()

    // Our buttons can be checked/unchecked, but our combined view cannot. This value makes it so that a handler can
    // - notify us to keep the button checked when the user clicks or,
    // - that the user has de-selected the button after it was checked and we should respect the uncheck from the radio button.
    private var keepChecked = false


    private val radioButton = AppCompatRadioButton(
            context,
            null,
            R.attr.radioButtonStyle
    ).apply {
        // Puts a 12dp gap between the radio circle and its label, while the -6dp left margin below
        // shifts the whole button left inside the row padding.
        setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt(),
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ 0
        )
        layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -6f, resources.displayMetrics).toInt()
        }
        // Not clickable, so touches fall through to this layout and its internal click listener
        // instead of toggling the button directly.
        isClickable = false
    }

    private val subtextView: TextView = Body2TextView(context).apply {
        setTextColor(ResourcesExtensionsKt.getColor(resources, R.color.blinker_grey_slate))
        isClickable = false

        layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The -2dp top margin pulls the subtext up toward the label, and the 38dp left margin
            // indents it from the row's content edge.
            topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -2f, resources.displayMetrics).toInt()
            leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, resources.displayMetrics).toInt()
        }
    }

    override fun setHasError(value: Boolean) {
            radioButton.setButtonTintList(
                    when (value) {
                        true -> errorTint
                        false -> defaultTint
                    }
            )

            invalidate()
        }

    var subtext: String? = null
        set(value) {
            field = value
            updateSubtext()
        }
    var text: String? = null
        set(value) {
            field = value
            updateText()
        }


    private var clickListener: View.OnClickListener? = null

    /**
     * Only internalClickListener reaches the View itself; any other listener is stored and run
     * from inside internalClickListener, so outside callers cannot skip the keepChecked handling,
     * and passing null clears the stored listener.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        if (listener == internalClickListener) {
            super.setOnClickListener(listener)
        } else {
            clickListener = listener
        }
    }

    override fun setRadioItem(radioItem: RadioItem) {
        text = radioItem.text
        subtext = radioItem.subtext
        setChecked(radioItem.isChecked)
    }

    override fun addStateListener(listener: RadioItemView.OnStateChangeListener?) {
        listener?.apply(stateListeners::add)
    }

    override fun removeStateListener(listener: RadioItemView.OnStateChangeListener?) {
        listener?.apply(stateListeners::remove)
    }

    fun isChecked() = radioButton.isChecked

    /**
     * The applied state is checked OR keepChecked; for example, tapping a checked row sets
     * keepChecked and then calls setChecked(false), which resolves to true, matches the current
     * state, and changes nothing or notifies no one. Listeners receive the requested value and the
     * flag, not the applied one.
     */
    override fun setChecked(checked: Boolean) {
        // If we are unchecking, but the user has clicked, we keep the button checked so that clicking doesn't have any affect.
        val currentChecked = if (checked || keepChecked)
            true
        else
            false
        if (currentChecked != radioButton.isChecked) {
            // If the desired state is not the current state, then we update all state listeners.
            radioButton.isChecked = currentChecked
            stateListeners.forEach { listener -> listener.onStateChanged(this, checked, keepChecked) }
        }
        // reset this value
        keepChecked = false
    }

    private fun updateText() {
        radioButton.text = text
    }

    private fun updateSubtext() {
        // Hides the subtext with GONE when it is blank as well as when it is null, so it takes no
        // space under the label.
        if (subtext.isNullOrBlank()) {
            subtextView.visibility = View.GONE
        } else {
            subtextView.visibility = View.VISIBLE
        }
        subtextView.text = subtext
    }

    /**
     * If the outside listener itself calls setChecked, that call resets keepChecked before the
     * toggle below runs, so the toggle can then uncheck the button.
     */
    private val internalClickListener = View.OnClickListener { view ->
        // Because we will uncheck in our setChecked method, we're saying we want this button to stay checked.
        keepChecked = true
        clickListener?.onClick(view)
        setChecked(!isChecked())
    }

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        val basePadding = resources.getDimensionPixelSize(R.dimen.blinker_spacing_base)
        setPadding(
                basePadding,
                basePadding,
                basePadding,
                basePadding
        )

        background = resources.getDrawable(R.drawable.default_selector)

        addView(radioButton)
        addView(subtextView)

        setOnClickListener(internalClickListener)

        // Assigning through the setters pushes the values into the child views; an absent
        // attribute reads as null, which hides the subtext.
        ContextExtensions.withStyledAttributes(context, attrs, R.styleable.RadioButton) { with(it as TypedArray) {
            subtext = getString(R.styleable.RadioButton_subtext)
            text = getString(R.styleable.RadioButton_android_text)
        } }
    }
}
