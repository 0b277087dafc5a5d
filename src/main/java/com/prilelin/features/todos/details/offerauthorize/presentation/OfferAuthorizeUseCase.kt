/*
 * Turns view requests into view responses for the offer authorization screen. Requests come in
 * through requestsRelay and are split by type: analytics events go to the tracker, navigation
 * commands go to the navigation manager, FetchData loads and formats the screen data, and
 * SubmitAuthorization runs offerAuthorizer. Both data and authorization results go out through
 * responsesRelay, which getResponses exposes. Every subscription, including those made by
 * subscribeToRequests, goes into one CompositeDisposable, so dispose ends them all.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation

import arrow.core.Option
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.resources.StringProvider
import com.prilelin.api.apis.OffersApi
import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.ACHInfo
import com.prilelin.api.models.BuyingPower
import com.prilelin.api.models.ListingNotification
import com.prilelin.api.models.Offer
import com.prilelin.common.util.addTo
import com.prilelin.common.util.zipWithFunction
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerRequest
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerResult
import com.prilelin.mvi.base.ViewModel
import com.prilelin.mvi.navigation.NavigationManager
import com.prilelin.ui.widgets.cells.ListBuilder
import com.prilelin.ui.widgets.cells.dividers.CellDividers
import com.prilelin.util.OfferDetailsBuilder
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class OfferAuthorizeUseCase(
    private val isSeller: Boolean,
    private val notification: ListingNotification,
    private val offer: Offer,
    private val offerAuthorizer: (OfferAuthorizerRequest) -> Single<OfferAuthorizerResult>,
    private val buyingPowerRepo: BuyingPowerRepo,
    private val authorizeCopy: OfferAuthorizeCopy,
    private val termsBuilder: OfferDetailsBuilder,
    private val offerApi: OffersApi,
    private val stringProvider: StringProvider,
    private val analyticsHub: AnalyticsTracker,
    navigationManager: NavigationManager<OfferAuthorizeNavCommand>
) : ViewModel<OfferAuthorizeResponse, OfferAuthorizeRequest> {

    /**
     * A PublishRelay keeps nothing, so a view that subscribes to getResponses late misses
     * responses emitted before it subscribed.
     */
    private val responsesRelay = PublishRelay.create<OfferAuthorizeResponse>()
    private val requestsRelay = PublishRelay.create<OfferAuthorizeRequest>()
    private val disposable = CompositeDisposable()

    init {
        requestsRelay.ofType(OfferAuthorizeRequest.TrackAnalyticsEvent::class.java).subscribe {
            analyticsHub.track(it.event)
        }.addTo(disposable)

        // onErrorReturn turns each failed fetch into one error response, and later FetchData
        // requests are still handled.
        requestsRelay.ofType(OfferAuthorizeRequest.FetchData::class.java)
            .flatMapSingle { request ->
                fetchInitialData(request)
                    .map { mapInitialDataToResponse(it) }
                    .onErrorReturn { e -> handleRetrofitErrors(e) }
            }
            .subscribe(responsesRelay)
            .addTo(disposable)

        // flatMap runs submissions concurrently, so results may come back out of order. This chain
        // has no onErrorReturn, so an error from offerAuthorizer ends it.
        requestsRelay.ofType(OfferAuthorizeRequest.SubmitAuthorization::class.java)
            .flatMap { request ->
                offerAuthorizer(
                    OfferAuthorizerRequest(
                        request.agreeWithAch,
                        request.authorizeHardPull,
                        request.disclosuresAccepted
                    )
                ).toObservable()
            }
            .map { OfferAuthorizeResponse.AuthorizationResult(it) }
            .subscribe(responsesRelay)
            .addTo(disposable)

        // Navigation commands go straight to the navigation manager and produce no response.
        requestsRelay.ofType(OfferAuthorizeRequest.Navigation::class.java)
            .map { it.command }
            .subscribe { command ->
                navigationManager.postCommand(command)
            }.addTo(disposable)
    }

    /**
     * This subscription is added to disposable, so dispose() ends it.
     */
    override fun subscribeToRequests(requests: Observable<OfferAuthorizeRequest>) =
        apply { requests.subscribe(requestsRelay).addTo(disposable) }

    /**
     * Returns the relay itself, not a copy.
     */
    override fun getResponses(): Observable<OfferAuthorizeResponse> = responsesRelay

    /**
     * dispose() drops the subscriptions and closes the container, so isDisposed() returns true
     * afterwards.
     */
    override fun dispose() = disposable.dispose()

    /**
     * Reports the container's state, so it turns true after dispose().
     */
    override fun isDisposed() = disposable.isDisposed

    /**
     * The constructor's offer supplies only isFinanced and id here. The offer built into
     * FetchedData is the one freshly returned by getOffer.
     */
    private fun fetchInitialData(data: OfferAuthorizeRequest.FetchData): Single<FetchedData> {
        // For an offer that is not financed, the buying-power call is skipped and an empty Option
        // stands in, which later becomes a null buyingPower.
        val buyingPowerObservable = when {
            offer.isFinanced -> buyingPowerRepo.getBuyingPower()
            else -> Single.just(Option.empty())
        }

        // The three results are paired and then combined into one FetchedData. The lambda's offer
        // parameter shadows the field, so the fetched offer is the one stored.
        return buyingPowerObservable
            .zipWithFunction(offerApi.getAchInfo(offer.id)) { buyingPower, achInfo ->
                buyingPower to achInfo
            }
            .zipWithFunction(offerApi.getOffer(offer.id)) { (buyingPower, achInfo), offer ->
                FetchedData(offer, buyingPower.orNull(), achInfo)
            }
    }

    /**
     * Builds the Successful response from the fetched offer and ACH info, using the constructor's
     * isSeller and notification.
     */
    private fun mapInitialDataToResponse(data: FetchedData): OfferAuthorizeResponse.DataFetched {
        val topCellsSection = ListBuilder().apply {
            // Branch order matters: a seller always gets ACH details, even for a financed offer. A
            // buyer gets offer details if the offer is financed and down-payment details
            // otherwise.
            val cells = when {
                isSeller -> termsBuilder.buildAchDetails(data.achInfo, data.offer)
                data.offer.isFinanced -> termsBuilder.buildOfferDetails(data.offer)
                else -> termsBuilder.buildDownPaymentDetails(data.offer)
            }
            addSection(cells)
        }.build().toMutableList()
        topCellsSection.add(CellDividers.Thick.INSTANCE)

        // Credit copy is only for a buyer of a financed offer. For a seller, or for an unfinanced
        // offer, it is null.
        val creditCheckCopy = if (requiresCreditAuthorization(
                isSeller,
                data.offer.isFinanced
            )
        ) authorizeCopy.authorizeCreditCopy(stringProvider) else null


        val achWarning = authorizeCopy.authorizeAchCopy(
            data.achInfo,
            isSeller,
            data.offer.isFinanced,
            stringProvider
        )
        // This returns a pair whose first and second parts fill separate arguments of Successful,
        // with the description placed between them.
        val dialogDetails =
            authorizeCopy.achAuthorizationDialogCopy(data.achInfo, stringProvider)

        val dialogDescription =
            authorizeCopy.achAuthorizationDetailsDialogCopy(data.achInfo, stringProvider)


        return OfferAuthorizeResponse.DataFetched.Successful(
            notification.vehicleImageUrl,
            topCellsSection,
            achWarning,
            creditCheckCopy,
            dialogDetails.first,
            dialogDescription,
            dialogDetails.second,
            data.offer
        )
    }

    /**
     * An HTTP-kind RetrofitException becomes ApiError, and any other kind becomes NetworkingError.
     * Any other Throwable is rethrown out of onErrorReturn, which ends the FetchData stream.
     */
    private fun handleRetrofitErrors(e: Throwable) =
        when (e) {
            is RetrofitException -> {
                when (e.kind) {
                    RetrofitException.Kind.Http -> OfferAuthorizeResponse.DataFetched.ApiError(e)
                    else -> OfferAuthorizeResponse.DataFetched.NetworkingError(e)
                }
            }
            else -> throw e
        }

    private fun requiresCreditAuthorization(isSeller: Boolean, isFinanced: Boolean) =
        isFinanced && !isSeller

    /**
     * buyingPower is null when the offer is not financed or when the repo's Option is empty.
     */
    data class FetchedData(
        val offer: Offer,
        val buyingPower: BuyingPower?,
        val achInfo: ACHInfo
    )
}
