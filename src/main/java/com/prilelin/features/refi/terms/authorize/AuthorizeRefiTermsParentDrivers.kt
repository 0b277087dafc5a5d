/*
 * Turns the screen's FetchRefi intents into a stream of refinance fetch responses. Each intent
 * starts a repo fetch, which is wrapped by toAsyncResult and mapped onto the three
 * RefiFetchResponse cases. Each case is tagged with the refetch flag of the intent that caused it.
 * Because flatMap is used, overlapping fetches run at the same time and their responses can
 * interleave.
 */
package com.prilelin.features.refi.terms.authorize

import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.Refinance
import com.prilelin.features.refi.data.RefinanceRepo
import com.prilelin.mvi.success
import com.prilelin.mvi.toAsyncResult
import io.andyfox.unions.Union3
import io.reactivex.Observable

object AuthorizeRefiTermsParentDrivers {

    /**
     * Returns a function instead of a stream, so the caller supplies the intents later; any intent
     * other than FetchRefi is dropped by ofType.
     */
    fun driversInitializer(refinanceRepo: RefinanceRepo):
            (Observable<AuthorizeRefiTermsParentView.Intents>) -> Observable<Response> {
        return { intents: Observable<AuthorizeRefiTermsParentView.Intents> ->
            val fetchResponses: Observable<Response.RefiFetchResponse> = intents
                    .ofType(AuthorizeRefiTermsParentView.Intents.FetchRefi::class.java)
                    .flatMap { fetchRefi ->
                        val refetch = fetchRefi.refetch
                        refinanceRepo.fetch(fetchRefi.refiId)
                                .map { success(it) }
                                .toObservable()
                                .toAsyncResult()
                                .map { asyncResult ->
                                    // loading / loaded refi / error
                                    val union = asyncResult.union
                                    // The when covers all three Union3 cases, so every async
                                    // result maps to exactly one response.
                                    when (union) {
                                        is Union3.First -> Response.RefiFetchResponse.Loading(refetch)
                                        is Union3.Second -> Response.RefiFetchResponse.Success(union.value, refetch)
                                        is Union3.Third -> Response.RefiFetchResponse.Failure(
                                                union.value as RetrofitException, refetch)
                                    }
                                }
                    }

            // Only widens the element type, since every item is already a RefiFetchResponse.
            fetchResponses.cast(Response::class.java)
        }
    }

    sealed class Response {
        /**
         * Each case keeps the refetch flag copied unchanged from the triggering intent.
         */
        sealed class RefiFetchResponse : Response() {
            data class Loading(val refetch: Boolean) : RefiFetchResponse()
            data class Success(val refi: Refinance, val refetch: Boolean) : RefiFetchResponse()
            data class Failure(val retrofitException: RetrofitException, val refetch: Boolean) : RefiFetchResponse()
        }
    }
}
