/*
 * Builds the parent screen's navigation commands from four injected event sources, ignoring the
 * responses and intents it is given. Successful authorizations, disclosure-help requests, quits
 * after a failed hard pull and product reselect requests each map to one NavCommand. The four
 * streams are merged, so commands arrive in event order. Help and reselect commands read the
 * current refinance from refinanceObserver at the moment each event arrives.
 */
package com.prilelin.features.refi.terms.authorize

import com.prilelin.api.models.Product
import com.prilelin.api.models.Refinance
import com.prilelin.features.refi.data.RefiAuthorizeResult
import com.prilelin.features.refi.data.RefiAuthorizer
import com.prilelin.features.refi.data.RefinanceObserver
import io.reactivex.Observable

object AuthorizeRefiTermsParentNavigation {

    fun commandsInitializer(
            refiAuthorizer: RefiAuthorizer,
            refinanceObserver: RefinanceObserver,
            disclosureHelpRequests: CreditScoreDisclosureHelpRequests,
            quitRefiAuthorizeAfterHardPullFails: QuitRefiAuthorizeAfterHardPullFails,
            productReselectRequests: RefiProductReselectRequests):
            (Observable<AuthorizeRefiTermsParentDrivers.Response>, Observable<AuthorizeRefiTermsParentView.Intents>) ->
            Observable<NavCommand> {

        // Both parameters are unused, so the output depends only on the injected sources.
        return { _: Observable<AuthorizeRefiTermsParentDrivers.Response>,
                 _: Observable<AuthorizeRefiTermsParentView.Intents> ->

            val successfulAuthorizations: Observable<RefiAuthorizeResult.Successful> = refiAuthorizer
                    .observeAuthorizationResults()
                    .ofType(RefiAuthorizeResult.Successful::class.java)

            val finishedAuthorizingNavCommands: Observable<NavCommand.FinishedAuthorizingTerms> =
                    successfulAuthorizations.map { NavCommand.FinishedAuthorizingTerms }

            val disclosureHelpNavCommands: Observable<NavCommand.CreditScoreDisclosureHelp> =
                    disclosureHelpRequests.observeHelpRequests().map {
                        // The refinance is read when each help request arrives, not when the
                        // stream is built.
                        NavCommand.CreditScoreDisclosureHelp(refinanceObserver.refiOrThrow)
                    }

            val canceledNavCommands: Observable<NavCommand.FailedAuthorizingTerms> =
                    quitRefiAuthorizeAfterHardPullFails.observeQuits().map {
                        NavCommand.FailedAuthorizingTerms
                    }

            val reselectNavCommands: Observable<NavCommand.ReselectProduct> =
                    productReselectRequests.observeProductReselectRequests().map { request ->
                        NavCommand.ReselectProduct(request.productToReselect, refinanceObserver.refiOrThrow)
                    }

            // merge subscribes to all four at once; an error from any one of them ends the merged
            // stream.
            Observable.merge(finishedAuthorizingNavCommands, disclosureHelpNavCommands,
                    canceledNavCommands, reselectNavCommands)
        }
    }

    sealed class NavCommand {

        object FinishedAuthorizingTerms : NavCommand()

        object FailedAuthorizingTerms : NavCommand()

        data class CreditScoreDisclosureHelp(val refi: Refinance) : NavCommand()

        /**
         * product comes from the reselect request, while refi is read from the observer at that
         * time.
         */
        data class ReselectProduct(val product: Product, val refi: Refinance) : NavCommand()
    }
}
