package com.prilelin.features.prequal.data.api.models

/**
 * NOTE : These are errors, not exceptions in the programmatic sense.
 */
sealed class PrequalException {
    /**
     * Known failures are singletons; any other failure becomes Unknown with its message.
     */
    object StatesNotMatching : PrequalException()
    object CreditRejected    : PrequalException()
    object FileNotFound      : PrequalException()
    object VehicleNotRefinanceable : PrequalException()

    data class Unknown(val message: String) : PrequalException()
}
