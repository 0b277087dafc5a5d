/*
 * Accepts single-tap-confirmed and fling gesture events and rejects every other GestureEvent
 * subtype, testing type only.
 */
package com.prilelin.blinkersnap.activity

import com.prilelin.blinkersnap.touch.GestureEvent
import rx.functions.Func1

object PlateOrVinActionFilter : Func1<GestureEvent, Boolean> {

    override fun call(event: GestureEvent) = event.isPlateOrVinAction()

    private fun GestureEvent.isPlateOrVinAction() =
            (this is GestureEvent.SingleTapConfirmedEvent) ||
                    (this is GestureEvent.FlingEvent)
}
