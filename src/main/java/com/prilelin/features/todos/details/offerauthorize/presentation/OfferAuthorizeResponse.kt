/*
 * Results for offer authorization: a data fetch ends in success, with display copy and the offer,
 * or in an API or networking error; a submission yields an authorizer result.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation

import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.Offer
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerResult

sealed class OfferAuthorizeResponse {
  sealed class DataFetched: OfferAuthorizeResponse() {
    data class Successful(
        val vehicleImageUrl: String?,
        val terms: List<Any>,
        val achText: String,
        val creditText: String?,
        val achAuthorizationDialogCopy: String,
        val achAuthorizationDetailsDialogCopy: String,
        val achAuthorizationDialogCopyClickableText: String,
        val offer: Offer) : DataFetched()

    /**
     * Both errors wrap the same exception type; only the subclass tells them apart.
     */
    data class ApiError(val error: RetrofitException) : DataFetched()
    data class NetworkingError(val error: RetrofitException) : DataFetched()
  }

  data class AuthorizationResult(val result: OfferAuthorizerResult) : OfferAuthorizeResponse()
}
