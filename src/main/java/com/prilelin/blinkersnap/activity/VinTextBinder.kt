/*
 * Writes a string into the VIN edit text and returns that field's text-change stream.
 */
package com.prilelin.blinkersnap.activity

import android.view.View
import com.prilelin.blinkersnap.R
import com.prilelin.common.util.setTextIfChanged
import com.prilelin.ui.widgets.input.VinNumberEditText
import com.jakewharton.rxbinding.widget.textChanges
import rx.Observable

class VinTextBinder(private val view: View) : (String) -> Observable<CharSequence> {
    override fun invoke(state: String) =
            view.findViewById<VinNumberEditText>(R.id.vinEditText).setTextIfChanged(state)
                    .run {
                        // textChanges emits the current text on subscription, and skip(1) drops
                        // it, so subscribers see only later edits, not the text just set.
                        view.findViewById<VinNumberEditText>(R.id.vinEditText).textChanges().skip(1)
                    }

}
