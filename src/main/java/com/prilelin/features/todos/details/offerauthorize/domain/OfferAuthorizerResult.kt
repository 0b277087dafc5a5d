/*
 * Models offer-authorization outcomes as a sealed hierarchy, so a `when` over it covers success,
 * failures and errors.
 */
package com.prilelin.features.todos.details.offerauthorize.domain

import com.prilelin.api.error.RetrofitException

sealed class OfferAuthorizerResult {
    object Successful : OfferAuthorizerResult()

    sealed class Failure : OfferAuthorizerResult() {
        object Rejected : Failure()
        object InsufficientFunds : Failure()
    }

    /**
     * Both variants wrap a RetrofitException; only the subtype tells API errors from networking
     * errors.
     */
    sealed class Error : OfferAuthorizerResult() {
        data class ApiError(val error: RetrofitException) : Error()
        data class NetworkingError(val error: RetrofitException) : Error()
    }
}
