/*
 * Turns driver responses and view intents into one stream of navigation commands. The returned
 * function builds five separate streams, each matching a single response or intent type and
 * mapping it to a command, then merges them. The two review commands read the listing id from the
 * captured OfferBuilder's form at the moment each intent arrives.
 */
package com.prilelin.features.offer.builder.presentation

import com.prilelin.api.models.Offer
import com.prilelin.features.offer.builder.domain.OfferBuilder
import com.prilelin.mvi.getOrThrow
import io.andyfox.unions.Union3
import io.reactivex.Observable

object OfferBuilderNavigation {

    /**
     * offerBuilder is captured by the lambda, so offerForm is read again on every review intent
     * rather than once here.
     */
    fun initializeNavCommands(
        offerBuilder: OfferBuilder
    ): (Observable<OfferBuilderDrivers.Response>, Observable<OfferBuilderView.Intent>) -> Observable<NavCommand> =
        { responses: Observable<OfferBuilderDrivers.Response>, intents: Observable<OfferBuilderView.Intent> ->
            val goBackNavCommands: Observable<NavCommand> = responses
                .ofType(OfferBuilderDrivers.Response.ClearedOfferForm::class.java)
                .map { NavCommand.GoBack }

            val getBuyingPowerNavCommands: Observable<NavCommand> = intents
                .ofType(OfferBuilderView.Intent.GetBuyingPower::class.java)
                .map { NavCommand.NavigateToGetBuyingPower }

            // Only a successfully created offer leads to product selection
            val launchProductSelection: Observable<NavCommand> = responses
                .ofType(OfferBuilderDrivers.Response.CreatedOffer::class.java)
                .filter { resp -> resp.asyncResult.union is Union3.Second }
                .map { NavCommand.LaunchProductSelection(it.asyncResult.getOrThrow()) }

            val finishedSubmitting: Observable<NavCommand> = intents
                .ofType(OfferBuilderView.Intent.FinishedSubmittingProducts::class.java)
                .map { NavCommand.LaunchReview(offerBuilder.offerForm.listingId, it.offer.id) }

            val noProductsToSubmit: Observable<NavCommand> = intents
                .ofType(OfferBuilderView.Intent.NoProductsToSubmit::class.java)
                .map { NavCommand.LaunchReview(offerBuilder.offerForm.listingId, it.offerId) }

            Observable.mergeArray(
                goBackNavCommands,
                getBuyingPowerNavCommands,
                launchProductSelection,
                finishedSubmitting,
                noProductsToSubmit
            )
        }

    /**
     * Being sealed, exhaustive when-expressions over these four commands need no else branch.
     */
    sealed class NavCommand {
        object NavigateToGetBuyingPower : NavCommand()
        object GoBack : NavCommand()
        data class LaunchProductSelection(val offer: Offer) : NavCommand()
        /**
         * Built by both the finished-submitting and the no-products intents.
         */
        data class LaunchReview(val listingId: Int, val offerId: Int) : NavCommand()
    }
}
