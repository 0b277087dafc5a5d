/*
 * Binds five text fields (street, apt/suite, city, state, zip) to one LocalAddress value and
 * exposes its changes as an observable. While the view is attached, each field's text stream
 * builds a new address with copy and assigns it. The address setter emits real changes on a
 * BehaviorSubject and writes values back into any field whose text differs. The state field cannot
 * take focus; its text comes from a picker dialog, opened by a click or by the city field's Next
 * action. Error messages are set by the caller and cleared on typing when validationShown is on.
 */
package com.prilelin.widgets

import android.app.Activity
import android.content.Context
import android.support.design.widget.TextInputLayout
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.api.models.State
import com.prilelin.models.address.LocalAddress
import com.jakewharton.rxbinding.widget.textChanges
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

class AddressInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * setEditingEnabled pushes this to the fields only when it changes, so passing the current
     * value does nothing.
     */
    private var editingEnabled = true

    fun setEditingEnabled(enabled: Boolean) {
        if (editingEnabled != enabled) {
            editingEnabled = enabled
            setFieldsEnabled()
        }
    }

    /**
     * Replays the latest address to each new subscriber; the starting LocalAddress() is never
     * emitted, because it is not assigned through the setter.
     */
    private val addressSubject = BehaviorSubject.create<LocalAddress>()
    @BindView(R.id.edit_text_street) lateinit var editTextStreet: EditText
    @BindView(R.id.edit_text_apt_suite) lateinit var editTextAptSuite: EditText
    @BindView(R.id.edit_text_city) lateinit var editTextCity: EditText
    @BindView(R.id.edit_text_state) lateinit var editTextState: EditText
    @BindView(R.id.edit_text_zip) lateinit var editTextZip: EditText
    @BindView(R.id.text_input_street) internal lateinit var textInputStreet: TextInputLayout
    @BindView(R.id.text_input_apt_suite) internal lateinit var textInputAptSuite: TextInputLayout
    @BindView(R.id.text_input_city) internal lateinit var textInputCity: TextInputLayout
    @BindView(R.id.text_input_state) internal lateinit var textInputState: TextInputLayout
    @BindView(R.id.text_input_zip) internal lateinit var textInputZip: TextInputLayout

    /**
     * Read from the view's XML attributes; when true, typing non-empty text into a field clears
     * that field's error.
     */
    private var validationShown: Boolean = false
    /**
     * A var because a CompositeSubscription that has been unsubscribed also unsubscribes anything
     * added later, so onAttachedToWindow must replace it.
     */
    private var subscriptions = CompositeSubscription()

    // Publishes changed addresses and pushes the values back into any field whose text differs
    var address: LocalAddress = LocalAddress()
        set(value) {
            // Equal values are not re-emitted, so text-change round trips do not produce duplicate
            // events.
            if (field != value) {
                field = value
                addressSubject.onNext(field)
            }

            // The field's text is compared before setText to break the loop text change, then
            // setter, then setText. Typing "12 Main" gives addressLine1 "12 Main", which already
            // matches the field, so setText is skipped.
            if (value.addressLine1 != editTextStreet.text.toString()) {
                 editTextStreet.setText(field.addressLine1)
            }
            if (value.addressLine2 != editTextAptSuite.text.toString()) {
                editTextAptSuite.setText(field.addressLine2)
            }
            if (value.city != editTextCity.text.toString()) {
                editTextCity.setText(field.city)
            }
            if (value.state?.abbreviatedName != editTextState.text.toString()) {
                // A null state is written as an empty field.
                editTextState.setText(field.state?.abbreviatedName ?: "")
            }
            if (value.zip != editTextZip.text.toString()) {
                editTextZip.setText(field.zip)
            }
        }

    init {
        var isMiddleOfForm = false
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.AddressInputView, 0, 0)
            // Index 0 and index 1 follow the attribute order in R.styleable.AddressInputView;
            // reordering that declaration changes which flag is read.
            validationShown = typedArray.getBoolean(0, false)
            isMiddleOfForm = typedArray.getBoolean(1, false)
            typedArray.recycle()
        }
        // The layout must be inflated before ButterKnife.bind. Touching a lateinit field before
        // binding throws.
        inflate(context, R.layout.view_address_card, this)
        orientation = LinearLayout.VERTICAL
        ButterKnife.bind(this)
        // Keeps the keyboard from opening on the state field; its value comes from the
        // onStateClicked dialog.
        editTextState.isFocusable = false

        // Next on the city field hides the keyboard and opens the state picker. Returning true
        // consumes the action, so focus does not move on by itself.
        editTextCity.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideSoftInput()
                onStateClicked()
                true
            } else {
                false
            }
        }

        // Runs after binding because it sets options on editTextZip.
        setIsMiddleOfForm(isMiddleOfForm)
    }

    private fun setIsMiddleOfForm(middleOfForm: Boolean) {
        // The zip field offers Next when more form follows and Done otherwise.
        editTextZip.imeOptions = if (middleOfForm) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (subscriptions.isUnsubscribed) {
            subscriptions = CompositeSubscription()
        }
        // RxBinding's textChanges emits the current text on subscribe, so attaching copies every
        // field's present text into address at once.
        subscriptions.add(editTextStreet.textChanges().map { it.toString() }.subscribe { addressLine1 ->
            address = address.copy(addressLine1, address.addressLine2, address.city, address.state, address.zip)
            // Errors are only cleared here, never set; setting them is left to the set...Error
            // methods.
            if (validationShown) {
                if (addressLine1.isNotEmpty()) {
                    textInputStreet.error = ""
                }
            }
        })
        subscriptions.add(editTextAptSuite.textChanges().map { it.toString() }.subscribe { addressLine2 ->
            address = address.copy(address.addressLine1, addressLine2, address.city, address.state, address.zip)
            if (validationShown) {
                if (addressLine2.isNotEmpty()) {
                    textInputAptSuite.error = ""
                }
            }
        })
        subscriptions.add(editTextCity.textChanges().map { it.toString() }.subscribe { city ->
            address = address.copy(address.addressLine1, address.addressLine2, city, address.state, address.zip)
            if (validationShown) {
                if (city.isNotEmpty()) {
                    textInputCity.error = ""
                }
            }
        })
        subscriptions.add(editTextState.textChanges().map { it.toString() }.subscribe { state ->
            State.from(state)?.let { address = address.copy(address.addressLine1, address.addressLine2, address.city, it, address.zip) }
            if (validationShown) {
                if (state.isNotEmpty()) {
                    textInputState.error = ""
                }
            }
        })
        subscriptions.add(editTextZip.textChanges().map { it.toString() }.subscribe { zip ->
            address = address.copy(address.addressLine1, address.addressLine2, address.city, address.state, zip)
            if (validationShown) {
                if (zip.isNotEmpty()) {
                    textInputZip.error = ""
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the field streams stop; addressSubject is not completed, so observers of
        // observeAddress stay subscribed.
        subscriptions.unsubscribe()
    }

    fun observeAddress(): Observable<LocalAddress> {
        // asObservable hides the subject, so callers cannot push addresses into it.
        return addressSubject.asObservable()
    }

    fun getAptSuite(): String {
        return editTextAptSuite.text.toString()
    }

    fun getCity(): String {
        return editTextCity.text.toString()
    }

    fun getState(): String {
        // Returns the raw field text, which can differ from address.state when State.from rejected
        // it.
        return editTextState.text.toString()
    }

    fun getStreet(): String {
        return editTextStreet.text.toString()
    }

    fun getZip(): String {
        return editTextZip.text.toString()
    }

    fun setCityError(errorText: String?) {
        // A null message is stored as an empty string.
        textInputCity.error = errorText?:""
    }

    fun setAddressLine1Error(errorText: String?) {
        textInputStreet.error = errorText?:""
    }

    fun setZipError(errorText: String?) {
        textInputZip.error = errorText?:""
    }

    fun setStateError(errorText: String?) {
        textInputState.error = errorText?:""
    }

    // Shows a list of state abbreviations and moves on to the zip field after a pick
    @OnClick(R.id.edit_text_state)
    internal fun onStateClicked() {
        val abbreviatedStateList = State.abbreviatedNameList()
        MaterialDialog.Builder(context)
                .title(R.string.select_state)
                .items(abbreviatedStateList)
                .itemsCallback({ materialDialog, view, i, charSequence ->
                    editTextState.setText(charSequence)
                    editTextZip.requestFocus()
                    // toggleSoftInput flips the keyboard's current visibility rather than always
                    // showing it.
                    toggleSoftInput()
                })
                .show()
    }

    private fun setFieldsEnabled() {
        editTextAptSuite.isEnabled = editingEnabled
        editTextCity.isEnabled = editingEnabled
        editTextState.isEnabled = editingEnabled
        editTextStreet.isEnabled = editingEnabled
        editTextZip.isEnabled = editingEnabled
    }

    private fun hideSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Assumes the view's context is an Activity. Nothing is hidden when no view in it has
        // focus.
        val view = (context as Activity).currentFocus
        view?.let {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun toggleSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED asks the system to show the keyboard even though no text field requested it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
