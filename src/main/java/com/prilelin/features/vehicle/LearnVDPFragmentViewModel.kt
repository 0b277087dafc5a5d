/*
 * Loads one vehicle by the injected id and fans it out to replaying subjects for the vehicle,
 * image carousel, detail setters and primary button state, which the view observes. User actions
 * (favorite, ownership check, draft clearing, refinance lookup, lookup-failure report) each run
 * through their own Subscription field, which also acts as an in-flight guard: a new request
 * starts only while that field is unsubscribed. Failures are not thrown to the view but pushed
 * onto the errors subject, often wrapped in one of the nested exception types. setVehicle has to
 * run before favoriteClicked or getRefinance, because they read the lateinit vehicle directly.
 */
package com.prilelin.features.vehicle

import com.prilelin.R
import com.prilelin.abtesting.AbTestSource
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.resources.StringProvider
import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.GarageVehicle
import com.prilelin.api.models.Image
import com.prilelin.api.models.Refinance
import com.prilelin.api.models.User
import com.prilelin.api.models.Vehicle
import com.prilelin.api.requests.vehicle.ReportLookupFailureRequest
import com.prilelin.api.responses.VerifyOwnershipResponse
import com.prilelin.common.viewmodel.DisposableViewModel
import com.prilelin.data.api.UserRepo
import com.prilelin.domain.managers.vehicle.VehicleManager
import com.prilelin.domain.managers.vehicle.VehicleUpdaterImpl
import com.prilelin.domain.managers.vehicle.VehicleUpdater
import com.prilelin.features.refi.data.RefinanceRepo
import com.prilelin.features.refi.di.refiscoped.StatelessRefiRepo
import com.prilelin.repos.vehicle2.ImagePathRepo
import com.prilelin.repos.me.SessionRepository
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.util.FormatUtils
import com.prilelin.util.StatusMessage
import com.prilelin.util.StatusMessage.StatusAction
import com.prilelin.util.events.SubscriptionUtils
import com.prilelin.util.helpers.ImageUtilsKt
import com.prilelin.util.helpers.VehicleKt
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.Subscriptions
import java.io.File
import javax.inject.Inject

/**
 * View model for the vehicle details page.
 */
class LearnVDPFragmentViewModel @Inject constructor(
    @param:LearnVDPModule.VehicleId private val vehicleId: Int,
    private val stringProvider: StringProvider,
    private val meRepo: SessionRepository,
    userRepo: UserRepo,
    private val vehicleImageRepo: ImagePathRepo,
    @param:StatelessRefiRepo private val refinanceRepo: RefinanceRepo,
    private val vehicleManager: VehicleUpdater,
    private val vehicleActions: VehicleManager,
    private val abTesting: AbTestSource,
    private val mainRx1Scheduler: Scheduler,
    private val configurationClient: ConfigurationClient,
    private val analyticsHub: AnalyticsTracker
) : DisposableViewModel(),
    LearnVDPViewModel {
    /**
     * Sent to errors by onVehicleVerifyError when the failure message contains "not available" or
     * "not support", in any letter case.
     */
    class UnsupportedStateException : Exception()
    /**
     * Emitted in place of a 403 Forbidden response when fetching the active refinance.
     */
    class DuplicateRefinanceException : Exception()
    /**
     * Sent by favoriteClicked and getRefinance when the user is signed out; reason tells the view
     * which action asked for sign-in.
     */
    class AuthenticationRequiredException(val reason: AuthenticationDelegate.Reason) : Exception()
    /**
     * Raised when the ownership response is Rejected, when getRefinance finds the user may not
     * delete the listing, and by onVehicleVerifyError for any other failure message.
     */
    class VerifyOwnershipException(detailMessage: String) : Exception(detailMessage)

    /**
     * Assigned only by setVehicle and onVehicleVerifyResponse; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vehicle: Vehicle

    /**
     * Behavior subjects replay their latest value, so a view that subscribes after the load still
     * receives the current state.
     */
    private val vehicleSubject: BehaviorSubject<Vehicle> = BehaviorSubject.create()
    private val vehicleDetailsSubject: BehaviorSubject<VehicleDetailsView.Setter> = BehaviorSubject.create()
    private val imagesSubject: BehaviorSubject<List<Image>> = BehaviorSubject.create()
    private val buttonStateSubject: BehaviorSubject<ButtonChangeEvent> = BehaviorSubject.create()

    /**
     * Publish subjects emit only to current subscribers; a refinance result or overlay message
     * sent while nothing observes is lost.
     */
    private val refinanceSubject: PublishSubject<Refinance?> = PublishSubject.create()
    private val overlayEventSubject: PublishSubject<StatusMessage> = PublishSubject.create()

    /**
     * Only ever receives true; failed checks go to errors instead.
     */
    private val verifyResponseSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val errors: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Each starts already unsubscribed so the first call passes its isUnsubscribed guard.
     */
    private var getVehicleSubscription: Subscription = Subscriptions.unsubscribed()
    private var verifyOwnershipSubscription: Subscription = Subscriptions.unsubscribed()
    private var reportLookupFailureSubscription: Subscription = Subscriptions.unsubscribed()
    private var refiSubscription: Subscription = Subscriptions.unsubscribed()
    private var favoriteSubscription: Subscription = Subscriptions.unsubscribed()
    private var clearListingSubscription: Subscription = Subscriptions.unsubscribed()

    /**
     * Only the Sold category changes the outcome of getButtonStateEvent.
     */
    private var garageType: GarageVehicle.Category = GarageVehicle.Category.Collection

    /**
     * Read once at construction, so isAuthenticated does not follow a later sign-in, whereas
     * favoriteClicked, getRefinance and the image and button logic ask meRepo on every call.
     */
    private val authenticated: Boolean = meRepo.isLoggedIn()

    override fun isAuthenticated(): Boolean = authenticated

    // Stores the fetched user and fails with EmailNotVerifiedException while the email is unconfirmed.
    private var isEmailVerified: Observable<Boolean> = RxJavaInterop
            .toV1Observable(userRepo.get().toObservable(), BackpressureStrategy.DROP)
            .map { it.orNull()!! }
            .doOnNext { meRepo.setMe(it) }
            .map(User::emailConfirmed)
            .map { isEmailVerified -> if (!isEmailVerified) throw EmailNotVerifiedException else isEmailVerified }

    override fun isEmailVerified(): Observable<Boolean> = isEmailVerified

    /**
     * Replaces the stream for later callers of isEmailVerified; subscriptions already made keep
     * the old stream.
     */
    override fun setEmailVerified(observable: Observable<Boolean>) {
        isEmailVerified = observable
    }

    override fun vehicle(): Observable<Vehicle> = vehicleSubject.asObservable()

    override fun vehicleDetails(): Observable<VehicleDetailsView.Setter> = vehicleDetailsSubject.asObservable()

    override fun images(): Observable<List<Image>> = imagesSubject.asObservable()

    override fun buttonState(): Observable<ButtonChangeEvent> = buttonStateSubject

    override fun overlayEvents(): Observable<StatusMessage> = overlayEventSubject.asObservable()

    override fun verifyOwnershipResponse(): Observable<Boolean> = verifyResponseSubject.asObservable()

    override fun errors(): Observable<Throwable> = errors.asObservable()

    /**
     * While a load is running, further calls are ignored; each emitted vehicle is handed to
     * setVehicle on the main scheduler, and a failure goes to errors.
     */
    override fun getVehicle() {
        if (getVehicleSubscription.isUnsubscribed) {
            getVehicleSubscription = vehicleManager
                    .getVehicleById(vehicleId)
                    .compose(bindToViewModel())
                    .observeOn(mainRx1Scheduler)
                    .subscribe(
                            this::setVehicle,
                            { errors.onNext(it) }
                    )
        }
    }

    /**
     * The field is assigned before the setters are built because all three read this.vehicle; a
     * null refinanceable counts as false. The image and button builders block on their repos, so
     * this runs them on the calling thread.
     */
    override fun setVehicle(vehicle: Vehicle) {
        val rank = VehicleKt.carfaxRank(vehicle)
        val hasRefi = vehicle.refinanceable ?: false

        this.vehicle = vehicle
        vehicleSubject.onNext(vehicle)
        imagesSubject.onNext(getImageCarouselSetter())
        vehicleDetailsSubject.onNext(getDetailsSetter(rank, hasRefi))
        buttonStateSubject.onNext(getButtonStateEvent())
    }

    override fun setGarageType(garageType: GarageVehicle.Category) {
        this.garageType = garageType
    }

    /**
     * A tap while a favorite request is still running is dropped without any event; a null
     * favorite flag counts as not favorited, so the tap adds it.
     */
    override fun favoriteClicked() {
        when {
            !meRepo.isLoggedIn() -> errors.onNext(AuthenticationRequiredException(AuthenticationDelegate.Reason.VehicleFavorite))
            favoriteSubscription.isUnsubscribed -> {
                if (vehicle.favorite == true) {
                    unfavoriteVehicle(vehicle.id)
                } else {
                    favoriteVehicle(vehicle.id)
                }
            }
        }
    }

    private fun favoriteVehicle(id: Int) {
        analyticsHub.track(VdpAnalyticsEvents.toggleFavorite(true))
        // Observable.just builds its copy from the vehicle held now, so a reload that finishes
        // before the call returns is overwritten. Delivered on the main thread, as getVehicle's.
        favoriteSubscription = vehicleActions
            .addFavorite(id)
            .andThen(Observable.just(vehicle.copy(favorite = true)))
            .observeOn(mainRx1Scheduler)
            .subscribe({ updatedVehicle ->
                setVehicle(updatedVehicle)
            }, { error ->
                errors.onNext(error)
            })
    }

    /**
     * Mirror of favoriteVehicle: the copy is built from the held vehicle with favorite = false.
     */
    private fun unfavoriteVehicle(id: Int) {
        analyticsHub.track(VdpAnalyticsEvents.toggleFavorite(false))
        favoriteSubscription = vehicleActions
            .removeFavorite(id)
            .andThen(Observable.just(vehicle.copy(favorite = false)))
            .observeOn(mainRx1Scheduler)
            .subscribe({ updatedVehicle ->
                setVehicle(updatedVehicle)
            }, { error ->
                errors.onNext(error)
            })
    }


    /**
     * Every action subscription is cancelled before the base class disposes its bound streams.
     */
    override fun dispose() {
        getVehicleSubscription.unsubscribe()
        verifyOwnershipSubscription.unsubscribe()
        reportLookupFailureSubscription.unsubscribe()
        refiSubscription.unsubscribe()
        favoriteSubscription.unsubscribe()
        clearListingSubscription.unsubscribe()
        super.dispose()
    }

    /**
     * Emits a Show overlay with the verifying text on subscribe, maps the response onto the
     * current vehicle and hands it to onVehicleVerifyResponse. Dismiss is sent on the next value
     * and again on terminate, so a success dismisses twice and a failure once.
     */
    override fun verifyOwnership() {
        if (verifyOwnershipSubscription.isUnsubscribed) {
            verifyOwnershipSubscription = vehicleActions
                    .verifyOwnership(vehicleId)
                    .compose(bindToViewModel<VerifyOwnershipResponse>())
                    .doOnNext {
                        // The thrown exception reaches onVehicleVerifyError with the message
                        // "Rejected", which becomes VerifyOwnershipException("Rejected").
                        if (it.ownershipStatus == VerifyOwnershipResponse.OwnershipStatus.Rejected) {
                            throw VerifyOwnershipException("Rejected")
                        }
                    }
                    .flatMap { response ->
                        val ownerShipStatus = when (response.ownershipStatus) {
                            VerifyOwnershipResponse.OwnershipStatus.Verified -> Vehicle.OwnershipStatus.Verified
                            VerifyOwnershipResponse.OwnershipStatus.Rejected -> Vehicle.OwnershipStatus.Rejected
                            VerifyOwnershipResponse.OwnershipStatus.Pending -> Vehicle.OwnershipStatus.Pending
                        }
                        // take(1) on the replaying vehicle subject yields the latest vehicle at
                        // once, or waits until one is set; a null stock photo list becomes empty.
                        vehicle().take(1).map { vehicle ->
                            vehicle.copy(
                                currentUserOwnershipStatus = ownerShipStatus,
                                stockPhotos = response.stockPhotoShotList ?: listOf()
                            )
                        }
                    }
                    .doOnSubscribe { overlayEventSubject.onNext(StatusMessage(StatusAction.Show, "", stringProvider.getString(R.string.verifying))) }
                    .doOnNext { overlayEventSubject.onNext(StatusMessage(StatusAction.Dismiss, null, null)) }
                    .doOnTerminate { overlayEventSubject.onNext(StatusMessage(StatusAction.Dismiss, null, null)) }
                    .observeOn(mainRx1Scheduler)
                    .subscribe(
                            this::onVehicleVerifyResponse,
                            this::onVehicleVerifyError
                    )
        }
    }

    /**
     * Deletes the local draft for this id behind an overlay, then starts getVehicle once deletion
     * completes.
     */
    override fun clearLocalListing() {
        if (clearListingSubscription.isUnsubscribed) {
            // Needs VehicleUpdaterImpl for its draft repo; any other VehicleUpdater implementation
            // throws ClassCastException.
            clearListingSubscription = (vehicleManager as VehicleUpdaterImpl)
                    .listingDraftRepo
                    .deleteDraftById(vehicleId)
                    .doOnSubscribe { overlayEventSubject.onNext(StatusMessage(StatusAction.Show, null, "")) }
                    .toSingle { true }
                    .doOnSuccess { getVehicle() }
                    .toObservable()
                    .flatMap { vehicleSubject.share() }
                    .compose(bindToViewModel())
                    .subscribe({
                        // Fires on the first value from vehicleSubject; since that subject replays
                        // its latest value, this can be the vehicle already held.
                        overlayEventSubject.onNext(StatusMessage(StatusAction.Dismiss, null, null))
                        // vehicleSubject never completes, so unsubscribing here is what ends the
                        // chain and lets the guard admit a later call.
                        clearListingSubscription.unsubscribe()
                    }, {
                        // A failed deletion reports the error but leaves the overlay shown.
                        errors.onNext(it)
                    })
        }
    }

    /**
     * A null request is ignored, and failures are only printed, never sent to errors; no scheduler
     * is applied to the call.
     */
    override fun reportLookupFailure(request: ReportLookupFailureRequest?) {
        request?.let {
            if (reportLookupFailureSubscription.isUnsubscribed) {
                reportLookupFailureSubscription = vehicleActions
                        .reportLookupFailure(it)
                        .subscribe({}, { it.printStackTrace() })
            }
        }
    }

    override fun refinance(): Observable<Refinance?> = refinanceSubject

    /**
     * Checks run in order: signed out, then ownership via canDeleteListing, then no active
     * refinance (emits null), then a fetch if none is running. A call while a fetch runs matches
     * no branch and does nothing.
     */
    override fun getRefinance() {
        when {
            !meRepo.isLoggedIn() -> errors.onNext(AuthenticationRequiredException(AuthenticationDelegate.Reason.VehicleRefinance))
            !VehicleKt.canDeleteListing(vehicle) -> errors.onNext(VerifyOwnershipException("Current user is not the verified owner of this vehicle."))
            vehicle.activeRefiId == null -> refinanceSubject.onNext(null)
            SubscriptionUtils.isNullOrUnsubscribed(refiSubscription) -> refiSubscription = RxJavaInterop
                    .toV1Single(refinanceRepo.fetch(vehicle.activeRefiId!!))
                    .toObservable()
                    .compose(bindToViewModel())
                    .onErrorResumeNext { e ->
                        if ((e as? RetrofitException)?.code == 403) {
                            Observable.error(DuplicateRefinanceException())
                        } else {
                            Observable.error(e)
                        }
                    }
                    .subscribe({ refinanceSubject.onNext(it) }, { errors.onNext(it) })
        }
    }

    /**
     * rank goes to the buttons setter; the price is the formatted private-party value.
     */
    private fun getDetailsSetter(rank: Int, refiEligible: Boolean): VehicleDetailsView.Setter {
        val yearMakeModel = VehicleKt.title(vehicle)
        val mileageTrim = VehicleKt.mileageAndTrimLabel(vehicle)
        val yearMMSetter = VehicleYMMView.Setter(yearMakeModel, mileageTrim, null, null, 8, null, null)

        val price = FormatUtils.formatCurrency(vehicle.privatePartyValue())
        val estimatedValueHeading = stringProvider.getString(R.string.estimated_value)
        val priceSetter = VehiclePriceView.Setter(estimatedValueHeading, price, 8, null, null)

        val ctaSetter = VehicleButtonsView.Setter(rank, null)

        // 117 is used when the system configuration has no average savings value.
        val refiSavings = configurationClient.system().avgRefiMonthlySavings ?: 117
        val refiSetter = VehicleRefiView.Setter(refiSavings, 8, null)

        return VehicleDetailsView.Setter(yearMMSetter, priceSetter, refiSetter, ctaSetter)
    }

    /**
     * Example: signed in with a real display image gives a one-image list and clears the stored
     * local path; signed out with a null display image and an existing local file gives
     * Image.fromPath(localPath).
     */
    private fun getImageCarouselSetter(): List<Image> {
        var displayImage: Image? = vehicle.displayImage

        // The locally stored image is used when the car has no photo or shows the no-photo
        // placeholder, or the user is signed out.
        if ((displayImage == null || ImageUtilsKt.isNoPhotoAvailable(displayImage)) || !meRepo.isLoggedIn()) {
            // blockingGet holds the calling thread until the repo answers; a stored path that no
            // longer exists on disk is skipped.
            val localPath = vehicleImageRepo.getImagePath(vehicle.id).blockingGet()
            if (localPath != null && File(localPath).exists()) {
                // An existing image keeps its other fields and gets both paths replaced; without
                // one, a new image is built from the path.
                displayImage = displayImage?.copy(pathSmall = localPath, pathLarge = localPath) ?: Image.fromPath(localPath)
            }
        } else if (meRepo.isLoggedIn()) {
            // The delete result is ignored, including its errors.
            vehicleImageRepo
                    .deleteImagePath(vehicle.id)
                    .subscribe({ }, { })
        }

        // Without a display image or a local one the carousel gets no image.
        return listOfNotNull(displayImage)
    }

    /**
     * Precedence: a draft plus an editable listing gives ContinueAd, else a Sold garage gives
     * Sold, else the sell text with a state from sign-in and ownership. Example: signed in, not
     * editable, ownership Unknown gives ClaimOwnership; ownership Pending gives Unknown; signed
     * out gives ClaimOwnershipPreAccount.
     */
    private fun getButtonStateEvent(): ButtonChangeEvent {
        val buttonStateEvent = ButtonChangeEvent()

        // Blocks until the draft repo emits; an empty stream yields null, meaning no draft. The
        // cast needs VehicleUpdaterImpl, as in clearLocalListing.
        val listingDraft = (vehicleManager as VehicleUpdaterImpl)
                .listingDraftRepo
                .getDraft(vehicle.id)
                .toBlocking()
                .firstOrDefault(null)

        when {
            (listingDraft != null && VehicleKt.canEditListing(vehicle)) -> {
                buttonStateEvent.primaryButtonState = ButtonChangeEvent.PrimaryButtonState.ContinueAd
                buttonStateEvent.text = stringProvider.getString(R.string.button_continue_ad)
            }
            (garageType == GarageVehicle.Category.Sold) -> {
                buttonStateEvent.primaryButtonState = ButtonChangeEvent.PrimaryButtonState.Sold
                buttonStateEvent.text = stringProvider.getString(R.string.button_sold)
            }
            else -> {
                val isLoggedIn = meRepo.isLoggedIn()
                val vehicleOwned = isLoggedIn && VehicleKt.canEditListing(vehicle)
                val claimOwnership = meRepo.isLoggedIn()

                val primaryButtonState = when {
                    (vehicleOwned)  -> ButtonChangeEvent.PrimaryButtonState.Owned
                    (claimOwnership) -> when (vehicle.currentUserOwnershipStatus) {
                        Vehicle.OwnershipStatus.Unknown -> ButtonChangeEvent.PrimaryButtonState.ClaimOwnership
                        else -> when (meRepo.isLoggedIn()) {
                            true -> ButtonChangeEvent.PrimaryButtonState.Unknown
                            false -> ButtonChangeEvent.PrimaryButtonState.ClaimOwnershipPreAccount
                        }
                    }
                    else -> when (meRepo.isLoggedIn()) {
                        true -> ButtonChangeEvent.PrimaryButtonState.Unknown
                        false -> ButtonChangeEvent.PrimaryButtonState.ClaimOwnershipPreAccount
                    }
                }

                buttonStateEvent.primaryButtonState = primaryButtonState
                buttonStateEvent.text = stringProvider.getString(R.string.button_sell_this_car)
            }

        }

        return buttonStateEvent
    }

    /**
     * Only the vehicle and button state are pushed here; images and details refresh when the
     * following getVehicle reload reaches setVehicle, unless a load is already running and the
     * call is ignored.
     */
    private fun onVehicleVerifyResponse(verifiedVehicle: Vehicle) {
        verifyResponseSubject.onNext(true)

        vehicle = verifiedVehicle

        vehicleSubject.onNext(vehicle)
        buttonStateSubject.onNext(getButtonStateEvent())

        getVehicle()
    }

    /**
     * Example: "Service Not Available" yields UnsupportedStateException; a null message becomes ""
     * and yields VerifyOwnershipException("").
     */
    private fun onVehicleVerifyError(error: Throwable) {
        error.printStackTrace()

        val message = error.message ?: ""

        if (message.toLowerCase().contains("not available") || message.toLowerCase().contains("not support")) {
            errors.onNext(UnsupportedStateException())
        } else {
            errors.onNext(VerifyOwnershipException(message))
        }
    }

    /**
     * Recomputed for each vehicle emission, reading the flag each time; a null refinanceable or a
     * missing flag counts as false, and both must be true.
     */
    override fun shouldShowRefiSecondaryCta(): Observable<Boolean> {
        return vehicleSubject.map { vehicle ->
            val isRefinanceable = vehicle.refinanceable ?: false
            val inAbTestingGroup = abTesting.getBooleanValue("vehicle_listing_refi_combo_cta")?.data ?: false
            isRefinanceable && inAbTestingGroup
        }
    }

    companion object {
        /**
         * A single shared instance thrown from the isEmailVerified stream, so observers can match
         * it by identity.
         */
        object EmailNotVerifiedException : Throwable("Email is not verified")
    }
}
