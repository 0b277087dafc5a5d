package com.prilelin.ui.widgets.input

import android.content.Context
import android.support.design.widget.TextInputEditText
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import com.prilelin.common.util.RegexHolder
import com.prilelin.ui.R

internal class PhoneNumberEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyle) {
    init {
        maxLines = 1
        // 14 characters fits "(XXX) XXX-XXXX", the longest output of formatNumber: 10 digits plus
        // 4 punctuation characters.
        filters = arrayOf(InputFilter.LengthFilter(14))
        inputType = InputType.TYPE_CLASS_PHONE
        setSingleLine()

    }

    private class PhoneFormatWatcher(private val editText: EditText) : TextWatcher {
        private var isFormatting: Boolean = false
        override fun afterTextChanged(s: Editable) {
            val text = if (isFormatting) null else s.toString()
            if (text != null) {
                val newText = formatNumber(text)
                if (newText != text) {
                    // setTextKeepState re-enters afterTextChanged, and that nested call sees the
                    // flag, skips formatting and resets it.
                    isFormatting = true
                    // Moves the cursor by the number of characters formatting added or removed.
                    // For example, "5551234" becomes "555-1234", one character longer, so a cursor
                    // at 7 moves to 8.
                    val newSelection = editText.selectionStart + newText.length - text.length
                    editText.setTextKeepState(newText)
                    editText.setSelection(newSelection.clamp(0, newText.length))
                }
            } else {
                isFormatting = false
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Keeps only the digits and lays them out as XXX-XXXX or (XXX) XXX-XXXX
        fun formatNumber(text: String) = RegexHolder.instance.nonDigitRegex.replace(text, "").takeLast(10).let { digitString ->
                when (digitString.length) {
                    // A lone 1 is dropped and other single digits pass. Two or three digits, and
                    // an empty string, fall through to the else branch unchanged. Of more than 10
                    // digits the last 10 are kept, so they are laid out as (XXX) XXX-XXXX.
                    1 -> invalidLeadingDigitsPattern.replace(digitString, "")
                    in 4..7 -> "${digitString.slice(0..2)}-${digitString.substring(3)}"
                    in 8..10 -> "(${digitString.slice(0..2)}) ${digitString.slice(3..5)}-${digitString.substring(6)}"
                    else -> {
                        digitString.slice(0..minOf(digitString.lastIndex, 9))
                    }
                }
            }

        fun Int.clamp(min: Int, max: Int) = minOf(maxOf(min, this), max)

    }

    private val formatWatcher: PhoneFormatWatcher = PhoneFormatWatcher(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach, so the watcher is registered once per attachment.
        // Text set while detached is not reformatted.
        addTextChangedListener(formatWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(formatWatcher)
    }

    companion object {
        // Matches a first character other than 0 or 2-9, i.e. a leading 1 in a digit string
        private val nonFirstDigitPattern: Regex = Regex("^[^023456789]")

        val invalidLeadingDigitsPattern: Regex
            get() = nonFirstDigitPattern

    }


}
