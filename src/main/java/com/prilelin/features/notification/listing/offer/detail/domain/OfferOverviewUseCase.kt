/*
 * Takes requests from the request relay and turns each into a Maybe on the io scheduler. Offer
 * requests store the resulting offer in the data relay and emit nothing. User and conversation
 * requests read the stored offer and emit at most one outcome into the outcomes relay. The
 * subscription is added to the worker's disposable.
 */
package com.prilelin.features.notification.listing.offer.detail.domain

import com.prilelin.api.apis.ListingsApi
import com.prilelin.api.apis.UserApi
import com.prilelin.api.models.Offer
import com.prilelin.common.util.ReactiveSchedulersKt
import com.prilelin.domain.managers.offer.OfferManager
import com.prilelin.features.notification.listing.offer.detail.OfferId
import com.prilelin.features.notification.listing.offer.detail.data.OfferOutcome
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewRequest
import com.prilelin.mvi.base.BaseMviWorker
import com.prilelin.repos.me.SessionRepository
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Loads the offer [offerId] and accepts, declines or cancels it (the answered offer is the new data); finds the
 * other party's id and their conversation with the user about the offer's car as outcomes.
 */
class OfferOverviewUseCase @Inject constructor(
    private val offerManager: OfferManager,
    private val userApi: UserApi,
    private val listingsApi: ListingsApi,
    private val sessionRepository: SessionRepository,
    @OfferId private val offerId: Int
) : BaseMviWorker<OfferOverviewRequest, Offer, OfferOutcome>() {

    init {
        // concatMapMaybe starts each request only after the previous one finishes, so an answer
        // queued behind the first load runs after that offer is stored.
        ReactiveSchedulersKt.addTo(getDisposable(), getRequestRelay().concatMapMaybe { request ->
            when (request) {
                is OfferOverviewRequest.GetUserId -> otherUserId().map<OfferOutcome> { OfferOutcome.UserId(it) }
                is OfferOverviewRequest.GetConversationId -> otherUserId().flatMap { userId ->
                    RxJavaInterop.toV2Observable(listingsApi.getListing(getDataRelay().value!!.listingId)).firstElement().flatMap { listing ->
                        userApi.getConversationSummaries().flatMapMaybe { response ->
                            response.conversationSummaries.firstOrNull { it.otherParty.id == userId && it.vehicleId == listing.vehicle.id }
                                ?.let { Maybe.just<OfferOutcome>(OfferOutcome.ConversationId(it.id)) } ?: Maybe.empty()
                        }
                    }.onErrorComplete()
                }
                // a failed answer shows the offer as it stands
                else -> offerCall(request).onErrorResumeNext(Function<Throwable, Single<Offer>> { offerManager.getOffer(offerId) })
                    .doOnSuccess(getDataRelay()).ignoreElement().onErrorComplete().toMaybe<OfferOutcome>()
            }.subscribeOn(Schedulers.io())
        }.subscribe(getOutcomesRelay()))
    }

    private fun offerCall(request: OfferOverviewRequest): Single<Offer> = when (request) {
        is OfferOverviewRequest.AcceptOffer -> offerManager.acceptOffer(offerId)
        is OfferOverviewRequest.DeclineOffer -> offerManager.rejectOffer(offerId)
        is OfferOverviewRequest.CancelOffer -> offerManager.cancelOffer(offerId)
        else -> offerManager.getOffer(offerId)
    }

    /** The party of the loaded offer that is not the signed-in user. */
    private fun otherUserId(): Maybe<Int> {
        val offer = getDataRelay().value ?: return Maybe.empty()
        // With no one signed in, me?.id is null and never equals the seller id, so the seller is
        // chosen. For example, seller 7 and me 7 gives the buyer, while me 3 gives seller 7.
        val other = if (offer.sellerUser.id == sessionRepository.me?.id) offer.buyerUser else offer.sellerUser
        return Maybe.just(other.id)
    }
}
