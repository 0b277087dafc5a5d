/*
 * Returns true for single-tap-confirmed and fling gesture events and false for any other
 * GestureEvent.
 */
package com.prilelin.blinkersnap.activity

import com.prilelin.blinkersnap.touch.GestureEvent
import rx.functions.Func1

object SecondaryActionFilter : Func1<GestureEvent, Boolean> {
    override fun call(event: GestureEvent) = event.isSecondaryAction()

    /**
     * Makes the same two-type test as PlateOrVinActionFilter.
     */
    private fun GestureEvent.isSecondaryAction() =
            (this is GestureEvent.SingleTapConfirmedEvent) ||
                    (this is GestureEvent.FlingEvent)
}
