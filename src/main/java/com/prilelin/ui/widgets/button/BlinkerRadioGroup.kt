/*
 * A vertical LinearLayout that keeps at most one RadioItemView child checked and reports which
 * position was selected. setRadioGroup marks as checked only the item that is the same instance as
 * selectedItem, then adds or removes BlinkerRadioButton children to match the item count and binds
 * each item in order. Each layout pass rebuilds the snapshot of radio children and gives every one
 * a listener tied to its position. That listener rewrites all buttons' checked states with
 * listeners detached. When enabled, dividers go between consecutive radio children, and an error
 * caption is appended at construction.
 */
package com.prilelin.ui.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.prilelin.android.common.colors.ViewExtensionsKt
import com.prilelin.ui.R
import com.prilelin.ui.attributes.ContextExtensions
import com.prilelin.ui.widgets.list.Divider
import com.prilelin.ui.widgets.text.Caption1TextView
import kotlin.math.abs
import kotlin.math.max

open class BlinkerRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), RadioGroupListeners {

    /**
     * One dp converted to pixels and truncated, so at density 2.75 the divider is 2 px tall and at
     * 0.75 it is 0 px.
     */
    private val dividerHeight =
            TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            1f,
                            resources.displayMetrics,
                    )
                    .toInt()

    /**
     * Stays null unless isErrorMessageEnabled was true during init, so the safe calls in the
     * setters below do nothing in that case.
     */
    private var errorMessageTextView: TextView? = null

    /**
     * Set only from XML attributes; it decides both whether addView inserts dividers and how many
     * views removeRadioButtons counts per button.
     */
    private var isDividerEnabled: Boolean = false

    // Default is false.
    private var isErrorMessageEnabled: Boolean = false

    /**
     * During initAttributes the text view does not exist yet, so only the field is stored;
     * initErrorMessage copies it into the view afterwards.
     */
    var errorMessage: String? = null
        set(value) {
            errorMessageTextView?.text = value
            field = value
        }

    /**
     * Visibility changes only when the error message is enabled, and INVISIBLE keeps the caption's
     * space, so toggling the error does not change the group's height. The flag is pushed to every
     * RadioItemView child currently attached, not just the snapshot.
     */
    var hasError: Boolean = false
        set(error) {
            field = error
            if (error) {
                if (isErrorMessageEnabled) {
                    errorMessageTextView?.visibility = View.VISIBLE
                }
            } else if (!error && isErrorMessageEnabled) {
                errorMessageTextView?.visibility = View.INVISIBLE
            }

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is RadioItemView) {
                    child.setHasError(error)
                }
            }
        }

    var onItemSelectedListener: RadioGroupListeners.OnItemSelectedListener? = null

    /**
     * Snapshot of radio children in child order; refreshed on every layout pass and right after
     * buttons are added or removed.
     */
    private var listOfRadioButtons: List<RadioItemView> = listOf()

    /**
     * Keyed by position in listOfRadioButtons, so the next layout pass can detach exactly the
     * listener it attached before.
     */
    private var onCheckChangedListeners:
            Map<Int, RadioItemView.OnStateChangeListener> =
        mapOf()

    init {
        orientation = VERTICAL
        setPadding(0, 0, 0, 0)
        // Attributes must be read first because initErrorMessage checks isErrorMessageEnabled.
        initAttributes(attrs)
        initErrorMessage()
    }

    fun clearSelections() {
        for (radioButton in listOfRadioButtons) {
            radioButton.setChecked(false)
        }
    }

    /**
     * ViewGroup routes its other addView overloads here, so XML inflation and addRadioButton both
     * pass through. super runs first so indexOfChild can find the child; the divider is then
     * inserted at that index, which pushes the child down by one and leaves the divider above it.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Will only add a divider if `child` is the nth child of this LinearLayout, where n > 1
        val childIndex = indexOfChild(child)
        if (isDividerNeeded(child, childIndex)) {
            addDivider(childIndex)
        }
    }

    /**
     * Rebinding on every pass means buttons added by setRadioGroup only get their position
     * listeners once the next layout happens.
     */
    override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        listOfRadioButtons = getListOfRadioButtons()

        // swap each button's previous internal listener for a new one bound to its index
        val newOnCheckChangedListeners = mutableMapOf<Int, RadioItemView.OnStateChangeListener>()
        listOfRadioButtons.forEachIndexed { index, radioButton ->
            radioButton.removeStateListener(onCheckChangedListeners[index])
            val onCheckChangedListener = createOnCheckChangedListenerForIndex(index)
            newOnCheckChangedListeners[index] = onCheckChangedListener
            radioButton.addStateListener(onCheckChangedListener)
        }
        onCheckChangedListeners = newOnCheckChangedListeners
    }

    /**
     * After addOrRemoveRadioButtonsIfNeeded the snapshot has been refreshed, and indexing the
     * items relies on its size matching.
     */
    fun setRadioGroup(radioGroupItem: RadioGroupItem) {
        // add or remove rbs as needed
        val itemsWithFixedSelections = normalizeRadioItemsSelections(radioGroupItem)
        addOrRemoveRadioButtonsIfNeeded(itemsWithFixedSelections.size)
        // at this moment, the number of items and the number of rbs should be equal
        listOfRadioButtons.forEachIndexed { index, radioButton ->
            radioButton.setRadioItem(itemsWithFixedSelections[index])
        }
    }

    /**
     * The comparison is by identity: an equal but distinct selectedItem leaves every item
     * unchecked, and one instance listed twice is checked twice. The third copy argument carries
     * the checked flag.
     */
    private fun normalizeRadioItemsSelections(radioGroupItem: RadioGroupItem): List<RadioItem> {
        return radioGroupItem.items.map { item ->
            if (item === radioGroupItem.selectedItem) {
                item.copy(item.text, item.subtext, true)
            } else {
                item.copy(item.text, item.subtext, false)
            }
        }
    }

    /**
     * With 2 buttons and 5 items the difference is -3, so 3 are added; with 4 buttons and 1 item
     * it is 3, so 3 are removed.
     */
    private fun addOrRemoveRadioButtonsIfNeeded(numberOfItems: Int) {
        val difference = listOfRadioButtons.size - numberOfItems
        if (difference < 0) {
            // add radio buttons
            addRadioButtons(abs(difference))
            listOfRadioButtons = getListOfRadioButtons()
        } else if (difference > 0) {
            // remove radio buttons
            removeRadioButtons(difference)
            listOfRadioButtons = getListOfRadioButtons()
        }
    }

    /**
     * Looks only at direct children, skipping dividers and the error caption.
     */
    private fun getListOfRadioButtons(): List<RadioItemView> {
        return (0 until childCount)
                .asSequence()
                .map { getChildAt(it) }
                .filter { it is RadioItemView }
                .map { it as RadioItemView }
                .toList()
    }

    /**
     * The listener first notifies onItemSelectedListener only when the button became checked. It
     * then sets every button's state: the originating position gets `checked` and all others get
     * false. Each button's own listener is detached around setChecked, so these updates cannot
     * re-enter this callback. Example: position 2 checked gives false, false, true; an uncheck
     * event leaves all false.
     */
    private fun createOnCheckChangedListenerForIndex(index: Int): RadioItemView.OnStateChangeListener {
        return object : RadioItemView.OnStateChangeListener {
            override fun onStateChanged(
                view: RadioItemView,
                checked: Boolean,
                fromUser: Boolean
            ) {
                if (checked) {
                    onItemSelectedListener?.onItemSelected(index, fromUser)
                }

                listOfRadioButtons.forEachIndexed { i, radioButton ->
                    onCheckChangedListeners[i].let { listener ->
                        radioButton.removeStateListener(listener)
                        radioButton.setChecked(if (index == i) checked else false)
                        radioButton.addStateListener(listener)
                    }
                }
            }
        }
    }

    private fun addDivider(indexOfChild: Int) {
        val divider = Divider(context)
        divider.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight)
        // Re-enters the addView override.
        addView(divider, indexOfChild)
    }

    /**
     * Uses the spacing dimension as horizontal padding and the error color, and starts INVISIBLE
     * so hasError can reveal it without a relayout jump.
     */
    private fun initErrorMessage() {
        if (isErrorMessageEnabled) {
            val errorTextView = Caption1TextView(context)

            val padding = errorTextView.resources.getDimensionPixelSize(R.dimen.blinker_spacing_base)
            errorTextView.setPadding(padding, 0, padding, 0)
            errorTextView.setTextColor(ViewExtensionsKt.getColor(errorTextView, R.color.blinker_error))

            errorMessageTextView = errorTextView

            errorMessageTextView?.text = errorMessage
            errorMessageTextView?.visibility = View.INVISIBLE

            addView(errorTextView)
        }
    }

    /**
     * With null attrs, as when built from code, both flags stay false, so no caption or dividers
     * are ever created.
     */
    private fun initAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            ContextExtensions.withStyledAttributes(context, attributeSet, R.styleable.RadioGroup) { with(it as TypedArray) {
                errorMessage = getString(R.styleable.RadioGroup_errorMessage)
                isErrorMessageEnabled =
                        getBoolean(R.styleable.RadioGroup_isErrorMessageEnabled, false)
                isDividerEnabled = getBoolean(R.styleable.RadioGroup_isDividerEnabled, false)
            } }
        }
    }

    // --- rbs manipulation methods

    // called when there are fewer rbs than items
    private fun addRadioButton() {
        val radioButton = BlinkerRadioButton(context)
        radioButton.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Goes through the addView override, so a divider may be placed before the new button.
        addView(radioButton)
    }

    // called when there are fewer rbs than items
    private fun addRadioButtons(amountToAdd: Int) {
        if (amountToAdd <= 0) return
        repeat(amountToAdd) { addRadioButton() }
    }

    // in case the number of rbs is bigger than the number of items
    private fun removeRadioButtons(amountToRemove: Int) {
        // Removes `amount` views from the end of the child list, counting one divider per removed
        // button when dividers are on. Example with dividers and 4 buttons (7 views): removing 3
        // removes 6 views and keeps the first button; removing 4 removes all 7. Without dividers
        // exactly amountToRemove views go.
        val currentRadioButtonsAmount = listOfRadioButtons.size
        // amount of rb that will have dividers
        val possibleDividersAmount =
            if (isDividerEnabled) max(currentRadioButtonsAmount - 1, 0)
            else 0

        // amount of views to remove
        val amount = when {
            amountToRemove > currentRadioButtonsAmount -> {
                currentRadioButtonsAmount + possibleDividersAmount // we remove all rbs + dividers
            }
            amountToRemove < currentRadioButtonsAmount -> {
                if (possibleDividersAmount > 0)
                    amountToRemove * 2 // we have to remove the dividers too
                else amountToRemove // will remove only the extra rbs
            }
            else -> {
                if (possibleDividersAmount > 0) amountToRemove + possibleDividersAmount // rbs + dividers
                else amountToRemove // will remove only the extra rbs
            }
        }

        removeViews(childCount - amount, amount)
    }

    /**
     * Example: with dividers enabled, adding a button at index 2 whose index-1 neighbour is a
     * radio button yields true; the first child, or one following the caption, gets none.
     */
    private fun isDividerNeeded(child: View?, indexOfChild: Int): Boolean {
        return isDividerEnabled && indexOfChild > 0 && child is RadioItemView &&
            // We need to make sure this is not the first child and the one before it is
            // a radio button too
            getChildAt(indexOfChild - 1) is RadioItemView
    }
}
