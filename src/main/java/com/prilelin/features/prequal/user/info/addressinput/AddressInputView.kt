/*
 * Keeps an AddressForm in step with five input fields (street, apt/suite, city, state and zip).
 * Each field edit is copied into a new form and passed through setAddressInputInternal, which
 * marks the change as typed by the user. The addressForm setter then notifies the listener without
 * rewriting the fields. When addressForm is assigned from outside, every field and error is
 * rewritten with the listeners detached, and the listener is notified with byUser false. The state
 * is picked from a dialog rather than typed, and its text is parsed back into a State by a plain
 * TextWatcher.
 */
package com.prilelin.features.prequal.user.info.addressinput

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.api.models.State
import com.prilelin.ui.widgets.input.datefield.TextEventListener
import kotlinx.android.synthetic.main.view_address_input.view.*

class AddressInputView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    // One-shot flag read by the next addressForm assignment; setAddressInputInternal sets it just
    // before assigning.
    private var byUser: Boolean = false

    var addressForm: AddressForm = AddressForm()
        set(value) {
            // The flag is captured and cleared before the equality check, so even an assignment
            // that changes nothing resets it and a later outside assignment is not treated as
            // typed.
            val typed = byUser
            byUser = false
            // Data class equality: assigning a form equal to the current one neither rewrites the
            // fields nor calls the listener.
            if (value != field) {
                field = value
                // Fields typed by the user already show the new values
                if (!typed) {
                    setFieldsInternal(field)
                }
                onAddressChangedListener?.onAddressChanged(field, typed)
            }
        }

    var onAddressChangedListener: OnAddressChangedListener? = null

    // Enables or disables all five fields together.
    var isEditable: Boolean = true
        set(value) {
            field = value
            if (value) enableFields() else disableFields()
        }

    // Only the zip field, the last one, gets the IME action.
    fun setNextImeOptions(imeOptions: Int) {
        this.zipEditText.imeOptions = imeOptions

    }

    private val streetOnTextChangedListener = object : TextEventListener {
        override fun textEventReceived(event: TextEventListener.TextChangedEvent) {

            // Copies from the current addressForm, so the other inputs and all errors carry over
            // and only addressLine1 changes.
            val form: AddressForm = addressForm.copy(
                    inputs = addressForm.inputs.copy(addressLine1 = event.text)
            )
            setAddressInputInternal(form, event.byUser)

        }
    }

    private val cityOnTextChangedListener = object : TextEventListener {
        override fun textEventReceived(event: TextEventListener.TextChangedEvent) {
            val form: AddressForm = addressForm.copy(
                    inputs = addressForm.inputs.copy(city = event.text)
            )
            setAddressInputInternal(form, event.byUser)
        }
    }

    // A platform TextWatcher is used here instead of TextEventListener, so it has no byUser flag
    // of its own.
    private val stateOnTextChangedListener = object : TextWatcher {
        var prevState: State? = null
        override fun afterTextChanged(editable: Editable?) {

        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            var state: State? = null
            try {
                // Any exception from parsing is swallowed, so unparseable text yields a null
                // state.
                state = com.prilelin.api.models.State.from(charSequence.toString())
            } catch (ignored: Exception) {
                // Text that can't be resolved to a State leaves the state empty
            }

            // prevState sees text written while this watcher is attached, and setFieldsInternal
            // updates it for the states it writes.
            if (prevState != state) {
                // This runs only when the parsed state differs from prevState. Setting the same
                // abbreviation twice reports once. Text that fails to parse after a valid state
                // reports one change to null.
                val form = addressForm.copy(
                        inputs = addressForm.inputs.copy(state = state)
                )
                // Always passes true: setFieldsInternal detaches this watcher, so only text set
                // from the dialog reaches this point.
                setAddressInputInternal(form, true)
                prevState = state
            }
        }

    }

    private val aptSuiteTextChangedListener = object : TextEventListener {
        override fun textEventReceived(event: TextEventListener.TextChangedEvent) {
            val form: AddressForm = addressForm.copy(
                    inputs = addressForm.inputs.copy(aptSuite = event.text)
            )
            setAddressInputInternal(form, event.byUser)
        }
    }

    private val zipTextChangedListener = object : TextEventListener {
        override fun textEventReceived(event: TextEventListener.TextChangedEvent) {
            val form: AddressForm = addressForm.copy(
                    inputs = addressForm.inputs.copy(zip = event.text)
            )
            setAddressInputInternal(form, event.byUser)
        }
    }

    init {
        inflate(context, R.layout.view_address_input, this)
        // Not focusable, so no keyboard opens; the value comes from the click dialog instead.
        stateEditText.isFocusable = false
        handleAttrs(attrs)
        setTextListeners()
        stateEditText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onClickStateEditText()
            }
        })
    }

    private fun onClickStateEditText() {
        val names = State.abbreviatedNameList()

        MaterialDialog.Builder(context)
                .title(R.string.select_state)
                .items(names)
                .itemsCallback(object : MaterialDialog.ListCallback {

                    override fun onSelection(dialog: MaterialDialog?, view: View?, which: Int, text: CharSequence?) {
                        // setText fires the attached state watcher, which turns the chosen
                        // abbreviation into a State and updates the form.
                        stateEditText.setText(text.toString())

                        stateEditText.requestFocus()
                    }
                })
                .show()
    }

    private fun handleAttrs(attrs: AttributeSet?) {
        // A true boolean at index 1 of the AddressInputView styleable selects IME_ACTION_NEXT; a
        // false or missing value selects IME_ACTION_DONE. The TypedArray is recycled once it has
        // been read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AddressInputView)

        var nextImeOption: Int
        if (a.getBoolean(1, false)) {
            nextImeOption = EditorInfo.IME_ACTION_NEXT
        } else {
            nextImeOption = EditorInfo.IME_ACTION_DONE
        }

        setNextImeOptions(nextImeOption)

        a.recycle()
    }

    /**
     * Method to set the inputs in the view. The text listeners are detached while the fields are
     * written, so these changes are not reported back as input from the user
     */
    private fun setFieldsInternal(form: AddressForm) {
        // Listeners must stay detached until the matching setTextListeners call at the end.
        // Otherwise each setText would feed back into addressForm as a partial edit.
        clearTextListeners()

        val inputs = form.inputs
        streetEditText.setText(inputs.addressLine1)

        cityEditText.setText(inputs.city)

        // A null state sets null text, which clears the field.
        stateEditText.setText(inputs.state?.abbreviatedName)
        // Keeps the watcher's deduplication in line with the state written here, since the watcher
        // is detached and does not see this text.
        stateOnTextChangedListener.prevState = inputs.state

        aptSuiteEditText.setText(inputs.aptSuite)

        zipEditText.setText(inputs.zip)


        val errors = form.errors

        // Handling errors here
        streetEditText.error = if (errors.addressLine1) context.getString(R.string.error_address_street) else ""
        cityEditText.error = if (errors.city) context.getString(R.string.error_address_city) else ""
        aptSuiteEditText.error = if (errors.aptSuite) context.getString(R.string.error_address_apt_suite) else ""
        // The state error goes on the stateTextInput wrapper rather than on stateEditText.
        stateTextInput.error = if (errors.state) context.getString(R.string.error_address_state) else ""
        zipEditText.error = if (errors.zip) context.getString(R.string.error_address_zip) else ""

        setTextListeners()
    }

    private fun disableFields() {
        streetEditText.isEnabled = false
        cityEditText.isEnabled = false
        aptSuiteEditText.isEnabled = false
        stateEditText.isEnabled = false
        zipEditText.isEnabled = false
    }

    private fun enableFields() {
        streetEditText.isEnabled = true
        cityEditText.isEnabled = true
        aptSuiteEditText.isEnabled = true
        stateEditText.isEnabled = true
        zipEditText.isEnabled = true
    }

    // The four text fields use their own add/removeListener pair, while the state field uses the
    // platform TextWatcher methods; setTextListeners mirrors this split.
    private fun clearTextListeners() {
        streetEditText.removeListener(streetOnTextChangedListener)
        cityEditText.removeListener(cityOnTextChangedListener)
        aptSuiteEditText.removeListener(aptSuiteTextChangedListener)
        zipEditText.removeListener(zipTextChangedListener)
        stateEditText.removeTextChangedListener(stateOnTextChangedListener)
    }

    private fun setTextListeners() {
        streetEditText.addListener(streetOnTextChangedListener)
        cityEditText.addListener(cityOnTextChangedListener)
        aptSuiteEditText.addListener(aptSuiteTextChangedListener)
        zipEditText.addListener(zipTextChangedListener)
        stateEditText.addTextChangedListener(stateOnTextChangedListener)
    }

    private fun setAddressInputInternal(form: AddressForm, byUser: Boolean) {
        // Must come before the assignment, because the addressForm setter reads the flag and then
        // clears it.
        this.byUser = byUser
        this.addressForm = form
    }

    interface OnAddressChangedListener {
        /**
         * byUser is the event's own flag for edits in the text fields, true for a state change,
         * and false when addressForm is assigned from outside.
         */
        fun onAddressChanged(form: AddressForm, byUser: Boolean)
    }
}
