package com.prilelin.features.vehicle

import rx.functions.Action1

/** Basic utility to allow you to go from a Kotlin function to an RX1 Action. */
private class FunctionAction1Adapter(val function: (Any?) -> Unit) : Action1<Any?> {
    /**
     * Passes the value, including null, unchanged to the wrapped function.
     */
    override fun call(t: Any?) {
        function(t)
    }
}
