/*
 * Builds a view model that starts in Loading and asks the worker for the offer. After that,
 * onIntent maps each click to a state and requests, and onData rebuilds the screen from each offer
 * the worker stores. Accept and the negative button show Loading until the answered offer comes
 * back through onData. Message and avatar clicks send requests and leave the state as it is.
 */
package com.prilelin.features.notification.listing.offer.detail.presentation

import com.prilelin.api.models.Offer
import com.prilelin.api.models.OfferStatus
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewStringProvider
import com.prilelin.features.notification.listing.offer.detail.data.OfferOutcome
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewRequest
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewIntent
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewState
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.MviFeature
import com.prilelin.mvi.base.ConsoleOutcomeLogger
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.TransformerViewModel
import com.prilelin.mvi.base.Transition
import com.prilelin.util.NumberFormatter
import javax.inject.Inject

/**
 * Reduces the offer overview: the offer seen by [myUserId] (the seller may accept or decline an open offer, the
 * buyer may cancel it), and the clicks that turn into the use case's requests.
 */
class OfferOverviewPresentation @Inject constructor(
    private val stringProvider: OfferOverviewStringProvider,
    private val myUserId: Int
) : MviFeature<OfferOverviewViewIntent, OfferOverviewViewState, Offer, OfferOutcome, OfferOverviewRequest> {

    /**
     * Init pairs Loading with GetOffer, so the offer is fetched without any user action.
     */
    fun viewModel(
        useCase: MviContract.MviWorker<OfferOverviewRequest, Offer, OfferOutcome>,
        outcomeCallback: MviContract.OutcomeListener<OfferOutcome>
    ): MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState> = TransformerViewModel(
        useCase, this, Init.factory.ofStateAndRequest<OfferOverviewViewState, OfferOverviewRequest>(
            OfferOverviewViewState.Loading, OfferOverviewRequest.GetOffer.INSTANCE),
        outcomeCallback, ConsoleOutcomeLogger.instance, "OfferOverviewViewModel")

    /**
     * Each handled click maps to exactly one request, and any other intent falls to idle.
     */
    override fun onIntent(currentState: OfferOverviewViewState, intent: OfferOverviewViewIntent):
            Transition<OfferOverviewViewState, OfferOverviewRequest, OfferOutcome> = when (intent) {
        is OfferOverviewViewIntent.AcceptClicked ->
            Transition.factory.stateAndRequests(OfferOverviewViewState.Loading, OfferOverviewRequest.AcceptOffer.INSTANCE)
        // Only the seller may accept, so the seller's negative action declines and the buyer's cancels
        is OfferOverviewViewIntent.DeclineClicked -> Transition.factory.stateAndRequests(OfferOverviewViewState.Loading,
            if (currentState is OfferOverviewViewState.Content && currentState.canAccept) OfferOverviewRequest.DeclineOffer.INSTANCE
            else OfferOverviewRequest.CancelOffer.INSTANCE)
        is OfferOverviewViewIntent.MessageClicked -> Transition.factory.requests(OfferOverviewRequest.GetConversationId.INSTANCE)
        is OfferOverviewViewIntent.AvatarClicked -> Transition.factory.requests(OfferOverviewRequest.GetUserId.INSTANCE)
        else -> Transition.factory.idle()
    }

    override fun onData(currentState: OfferOverviewViewState, data: Offer): OfferOverviewViewState {
        val fromBuyer = data.sellerUser.id == myUserId
        val otherUser = if (fromBuyer) data.buyerUser else data.sellerUser
        val open = data.status == OfferStatus.Open
        // fromBuyer is true when the signed-in user is the seller. With seller 7, buyer 9 and
        // myUserId 7, the buyer is shown and canAccept holds while the offer is open. With
        // myUserId 9, the seller is shown, canAccept is false and canDecline stays true, which
        // DeclineClicked turns into a cancel. A null amount shows as empty text; otherwise toInt
        // cuts it to a whole number before formatting.
        return OfferOverviewViewState.Content(
            otherUser.abbreviatedName, otherUser.profileImageUrl, stringProvider.getMessageText(otherUser),
            stringProvider.getSubtext(fromBuyer, data), data.amount?.let { NumberFormatter.formatPriceWhole(it.toInt()) } ?: "",
            open && fromBuyer, open, stringProvider.getNegativeText(fromBuyer), stringProvider.getStatusText(data.status))
    }
}
