/*
 * Shows or clears an error message on the plate TextInputLayout found inside the given view.
 */
package com.prilelin.blinkersnap.activity

import android.support.design.widget.TextInputLayout
import android.view.View
import com.prilelin.blinkersnap.R
import rx.functions.Action1

class PlateErrorBinder(private val view: View) : Action1<String?> {
    override fun call(error: String?) {
        // Error display is switched on only for a non-null, non-blank message, so null or
        // whitespace turns it off before the text is set.
        view.findViewById<TextInputLayout>(R.id.plateInputLayout).isErrorEnabled = !error.isNullOrBlank()
        view.findViewById<TextInputLayout>(R.id.plateInputLayout).error = error
    }
}
