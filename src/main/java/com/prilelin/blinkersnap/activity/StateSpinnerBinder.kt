/*
 * Selects a state name in the state spinner, then returns the spinner's later selections turned
 * back into names from the states list.
 */
package com.prilelin.blinkersnap.activity

import android.view.View
import com.prilelin.blinkersnap.R
import com.prilelin.ui.widgets.input.BlinkerSpinner
import com.jakewharton.rxbinding.widget.itemSelections
import rx.Observable

class StateSpinnerBinder(
        private val view: View,
        private val states: List<String>
) : (String) -> Observable<String> {
    override fun invoke(state: String) =
            view.findViewById<BlinkerSpinner>(R.id.stateSpinner).setSelection(states.indexOf(state))
                    .let {
                        view.findViewById<BlinkerSpinner>(R.id.stateSpinner).itemSelections()
                    }
                    .skip(1)
                    .map { states[it] }
}
