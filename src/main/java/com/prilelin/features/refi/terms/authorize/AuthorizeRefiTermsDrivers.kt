/*
 * Turns the authorize-terms screen's intents into one stream of Response values. The returned
 * function splits the intents by subtype and handles each branch on its own, then merges the six
 * branches with mergeArray, so each branch subscribes to the same intents stream. Authorize
 * intents pass a consent check before calling the authorizer. Consent updates trigger an ACH info
 * fetch. Help, dismiss and reselect intents run a side effect and emit ExternalResponse.
 */
package com.prilelin.features.refi.terms.authorize

import com.prilelin.api.models.ACHInfo
import com.prilelin.features.refi.RefiConsents
import com.prilelin.features.refi.data.RefiAchRepo
import com.prilelin.features.refi.data.RefiAuthorizeResult
import com.prilelin.features.refi.data.RefiAuthorizer
import com.prilelin.mvi.AsyncResult
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

object AuthorizeRefiTermsDrivers {

    fun initializer(
            refiAuthorizer: RefiAuthorizer,
            helpRequester: CreditScoreDisclosureHelpRequester,
            quitAuthorizeHardPullFailsRequestObserver: QuitRefiHardPullFailsRequester,
            refiAchRepo: RefiAchRepo,
            productReselectRequester: RefiProductReselectRequester
    ): (Observable<AuthorizeRefiTermsView.Intents>) -> Observable<Response> {
        return { intents ->
            val authorizeRefiResponses = intents
                    .ofType<AuthorizeRefiTermsView.Intents.AuthorizeRefi>()
                    .flatMap { refi ->
                        val consentRequirementsMet = consentRequirementsMet(
                                refi.achConsentGiven,
                                refi.disclosuresAccepted,
                                refi.consentRequirements
                        )
                        // When consent is missing, the authorizer is not called and
                        // RefiConsentMissing is emitted instead.
                        if (consentRequirementsMet) {
                            // flatMap lets several authorize calls run at once and does not cancel
                            // earlier ones, so their results can interleave.
                            refiAuthorizer.authorize(
                                    refi.refiId, refi.achConsentGiven, refi.disclosuresAccepted)
                                    .map<Response> { Response.RefiAuthorizeResponse(it) }
                        } else {
                            Observable.just<Response>(Response.RefiConsentMissing)
                        }
                    }

            val helpResponses = intents
                    .ofType<AuthorizeRefiTermsView.Intents.AuthorizeCreditHelpRequested>()
                    .doOnNext { helpRequester.getHelp() }
                    .map<Response> { Response.ExternalResponse }

            val dismissResponses = intents
                    .ofType<AuthorizeRefiTermsView.Intents.DismissAuthorizationHardPullFailedDialog>()
                    .doOnNext { quitAuthorizeHardPullFailsRequestObserver.quit() }
                    .map<Response> { Response.ExternalResponse }

            val achResponses = intents
                    .ofType<AuthorizeRefiTermsView.Intents.UpdateAchConsent>()
                    .filter { it.given && !it.fromDialog }
                    .flatMap { refiAchRepo.fetchAchInfo(it.refiId) }
                    .map<Response> { Response.FetchAchInfoResponseForAch(it) }

            // Makes the same fetch as the ACH branch, but tags the result as credit so the two can
            // be told apart downstream.
            val creditResponses = intents
                    .ofType<AuthorizeRefiTermsView.Intents.UpdateCreditConsent>()
                    .filter { it.given && !it.fromDialog }
                    .flatMap { refiAchRepo.fetchAchInfo(it.refiId) }
                    .map<Response> { Response.FetchAchInfoResponseForCredit(it) }

            val reselectResponses = intents
                    .ofType<AuthorizeRefiTermsView.Intents.ReselectProduct>()
                    .doOnNext { productReselectRequester.requestReselectProduct(it.product) }
                    .map<Response> { Response.ExternalResponse }

            Observable.mergeArray(
                    authorizeRefiResponses,
                    helpResponses,
                    dismissResponses,
                    achResponses,
                    creditResponses,
                    reselectResponses
            )
        }
    }

    internal fun consentRequirementsMet(
            achConsentGiven: Boolean?,
            disclosuresAccepted: Boolean,
            consentRequirements: RefiConsents.Requirements
    ): Boolean {
        // A null ACH answer counts as met; only an explicit false fails. For example, ach required
        // with achConsentGiven null gives true.
        val achMet = !consentRequirements.ach || achConsentGiven != false
        // A credit requirement overrides ACH: with credit=true and disclosuresAccepted=false, the
        // result is false even if ACH is met.
        return if (consentRequirements.credit && !disclosuresAccepted) {
            false
        } else {
            achMet
        }
    }

    sealed class Response {

        data class RefiAuthorizeResponse(val refiAuthorizeResult: AsyncResult<RefiAuthorizeResult>) : Response()

        data class FetchAchInfoResponseForCredit(val fetchAchResult: AsyncResult<ACHInfo?>) : Response()

        data class FetchAchInfoResponseForAch(val fetchAchResult: AsyncResult<ACHInfo?>) : Response()

        /**
         * Shared by the help, dismiss and reselect branches, which carry no data back.
         */
        object ExternalResponse : Response()
        object RefiConsentMissing : Response()
    }
}
