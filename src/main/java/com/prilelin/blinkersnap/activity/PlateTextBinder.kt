/*
 * Writes a plate string into the plate edit text and returns that field's text-change stream.
 */
package com.prilelin.blinkersnap.activity

import android.view.View
import com.prilelin.blinkersnap.R
import com.prilelin.common.util.setTextIfChanged
import com.prilelin.ui.widgets.input.LicensePlateEditText
import com.jakewharton.rxbinding.widget.textChanges
import rx.Observable

class PlateTextBinder(private val view: View) : (String) -> Observable<CharSequence>{
    override fun invoke(state: String) =
            view.findViewById<LicensePlateEditText>(R.id.plateEditText).setTextIfChanged(state)
                .run{
                    // textChanges emits the current text on subscription, and skip(1) drops it, so
                    // only later edits reach subscribers, not the text just set.
                    view.findViewById<LicensePlateEditText>(R.id.plateEditText).textChanges().skip(1)
                }
}
