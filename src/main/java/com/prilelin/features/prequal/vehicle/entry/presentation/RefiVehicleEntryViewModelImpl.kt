/*
 * Runs the refinance vehicle entry screen as an MVI reducer. Every MviViewModel call is forwarded
 * to a UseCaseViewModel, which the injected constructor builds from the companion's mapper, an
 * initial form state and a CheckExistingVehicle request. Each input to the mapper is either a view
 * intent or a use-case response. Intents edit the form state and may also emit a lookup, submit,
 * navigate or cancel request. Responses fold loading flags, a found vehicle card or error flags
 * back into the state. Once a card is held, no more lookups are emitted, and Next submits with
 * that vehicle instead of the typed text.
 */
package com.prilelin.features.prequal.vehicle.entry.presentation

import android.arch.lifecycle.ViewModel
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleCard
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleRequest
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleResponse
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewIntent
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewState
import com.prilelin.features.prequal.vehicle.entry.data.VehicleEntryException
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryUseCase
import com.prilelin.features.refi.data.RefinanceAnalyticsEvents
import com.prilelin.api.models.Vehicle
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.MviLogger
import com.prilelin.mvi.base.UseCaseViewModel
import com.prilelin.mvi.base.ViewState
import com.prilelin.util.helpers.VehicleKt
import io.andyfox.unions.Union2
import io.andyfox.unions.Union3
import javax.inject.Inject

/**
 * The class keeps no state of its own: all MviViewModel members go to the delegate through Kotlin
 * interface delegation, so state and requests live inside requestresponseViewModel.
 */
class RefiVehicleEntryViewModelImpl private constructor(
    private val requestresponseViewModel: UseCaseViewModel<RefiVehicleViewIntent, RefiVehicleViewState, RefiVehicleResponse, RefiVehicleRequest>

) : ViewModel(),
    MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState> by requestresponseViewModel {

    /**
     * Starts in plate mode with empty text and no card, and queues CheckExistingVehicle first, so
     * an existing vehicle can fill the card before the user types anything.
     */
    @Inject
    constructor(
        useCase: VehicleEntryUseCase,
        analyticsHub: AnalyticsTracker,
        logger: MviLogger
    ) : this(
        UseCaseViewModel<RefiVehicleViewIntent, RefiVehicleViewState, RefiVehicleResponse, RefiVehicleRequest>(
            useCase,
            getNextMapper(analyticsHub),
            Init.factory.ofStateAndRequest(
                RefiVehicleViewState(
                    textEntered = "",
                    isCurrentTypePlate = true,
                    vehicleCard = null
                ),
                RefiVehicleRequest.CheckExistingVehicle
            ),
            logger,
            "RefiVehicleViewModel"
        )
    )

    /**
     * Each mapper here is a pure function of state and input, except that the NextClicked branch
     * sends an analytics event through the tracker captured by getIntentToNextMapper.
     */
    companion object {
        // Maps use-case responses to the next state. In the in-flight case, isLoading is set only
        // for a submit and isVehicleInFlight only for a get. A CheckExistingResponse in flight
        // therefore clears both flags.
        val resultToNextMapper:
                (RefiVehicleViewState, RefiVehicleResponse) ->
        ViewState<RefiVehicleViewState, RefiVehicleRequest> = { state, response ->
            // The response is either still in flight, a found vehicle, or a set of entry errors
            when (val vehicleOrErrorsNelList = response.response.union) {
                is Union3.First -> ViewState.factory.data(
                    state.copy(
                        isLoading = response is RefiVehicleResponse.SubmitDataResponse,
                        isVehicleInFlight = response is RefiVehicleResponse.GetDataResponse
                    )
                )
                is Union3.Second -> {
                    // The Second side of the union is cast to Vehicle. Its title becomes the card
                    // headline in all three response kinds below.
                    val vehicle = vehicleOrErrorsNelList.value as Vehicle
                    // If a card already exists, only its headline is replaced and its other fields
                    // are kept. A submit also emits Navigate.Next. A get leaves isLoading as it
                    // was. A check for an existing vehicle builds a new card with false as its
                    // second argument and marks the user as registered owner.
                    when (response) {
                        is RefiVehicleResponse.SubmitDataResponse -> ViewState.factory.dataAndRequests(
                            state.copy(
                                vehicleCard = state.vehicleCard?.copy(headline = VehicleKt.title(vehicle))
                                    ?: RefiVehicleCard(VehicleKt.title(vehicle)),
                                isLoading = false,
                                isVehicleInFlight = false
                            ),
                            RefiVehicleRequest.Navigate.Next
                        )
                        is RefiVehicleResponse.GetDataResponse -> ViewState.factory.data(
                            state.copy(
                                vehicleCard = state.vehicleCard?.copy(headline = VehicleKt.title(vehicle))
                                    ?: RefiVehicleCard(VehicleKt.title(vehicle)),
                                isVehicleInFlight = false
                            )
                        )
                        is RefiVehicleResponse.CheckExistingResponse -> ViewState.factory.data(
                            state.copy(
                                vehicleCard = state.vehicleCard?.copy(headline = VehicleKt.title(vehicle))
                                    ?: RefiVehicleCard(VehicleKt.title(vehicle), false),
                                isRegisteredOwner = true,
                                isVehicleInFlight = false
                            )
                        )
                    }
                }
                is Union3.Third -> {
                    // The Third side is a set of entry errors. Each flag is set from membership in
                    // that set, so flags missing from it are cleared. For example, a set holding
                    // only NoStateSelected shows the state error and hides an invalid-entry error
                    // left over from an earlier pass. Both loading flags are reset.
                    @Suppress("UNCHECKED_CAST")
                    (vehicleOrErrorsNelList.value as Set<VehicleEntryException>).let { errors ->
                        ViewState.factory.data(
                            state.copy(
                                isShowingInvalidEntryError = errors.contains(VehicleEntryException.InvalidEntry),
                                isShowingStateError = errors.contains(VehicleEntryException.NoStateSelected),
                                isShowingRegisteredOwnerError = errors.contains(VehicleEntryException.UnansweredOwnership),
                                isShowingOnlyOwnerError = errors.contains(VehicleEntryException.UnansweredOwnerCount),
                                isShowingMustBeOwnerError = errors.contains(VehicleEntryException.MustBeRegisteredOwner),
                                isShowingVehicleNotFoundError = errors.contains(VehicleEntryException.VehicleNotFound),
                                isLoading = false,
                                isVehicleInFlight = false
                            )
                        )
                    }
                }
            }
        }


        // Routes each input by its union side: First holds a view intent for the intent mapper,
        // and Second holds a response for resultToNextMapper.
        fun getNextMapper(analyticsHub: AnalyticsTracker): (RefiVehicleViewState, Union2<RefiVehicleViewIntent, RefiVehicleResponse>) -> ViewState<RefiVehicleViewState, RefiVehicleRequest> =
            { state: RefiVehicleViewState, result: Union2<RefiVehicleViewIntent, RefiVehicleResponse> ->
                when (result) {
                    is Union2.First -> {
                        val intent = result.value as RefiVehicleViewIntent
                        getIntentToNextMapper(analyticsHub)(state, intent)
                    }
                    is Union2.Second -> {
                        val response = result.value as RefiVehicleResponse
                        resultToNextMapper(state, response)
                    }
                }
            }

        // Maps a view intent to the next state and requests. Any intent not matched below produces
        // only a Cancel request and leaves the state unchanged.
        fun getIntentToNextMapper(analyticsHub: AnalyticsTracker): (RefiVehicleViewState, RefiVehicleViewIntent) -> ViewState<RefiVehicleViewState, RefiVehicleRequest> =
            { state: RefiVehicleViewState, intent: RefiVehicleViewIntent ->
                when (intent) {
                    is RefiVehicleViewIntent.EntryChanged -> getNextFromEntryChange(state, intent)
                    is RefiVehicleViewIntent.StateChanged -> getNextFromStateChanged(state, intent)
                    is RefiVehicleViewIntent.SnapClicked -> ViewState.factory.requests(RefiVehicleRequest.Navigate.OpenSnap)
                    is RefiVehicleViewIntent.NextClicked -> {
                        // The event is chosen from the state before the click, while the plate or
                        // VIN choice is still in that state.
                        trackNextClicked(state, analyticsHub)
                        // Sets isLoading and sends the submit request in one step. A later
                        // SubmitDataResponse clears the flag, either with a vehicle or with
                        // errors.
                        ViewState.factory.dataAndRequests(
                            state.copy(
                                isLoading = true
                            ), stateToVehicleRequest(state)
                        )
                    }
                    is RefiVehicleViewIntent.AreYouTheRegisteredOwnerSelected -> getNextFromAreYouRegisteredOwnerSelection(
                        state, intent
                    )
                    is RefiVehicleViewIntent.IsThereAnyoneElseOnTheRegistrationSelected -> getNextFromIsThereAnyoneElseOnTheRegistrationSelected(
                        state, intent
                    )
                    is RefiVehicleViewIntent.ClearSnappedVehicleClicked -> ViewState.factory.data(
                        state.copy(
                            isCurrentTypePlate = true,
                            vehicleCard = null,
                            isRegisteredOwner = null,
                            isOnlyOwner = null
                        )
                    )
                    is RefiVehicleViewIntent.DismissDialog -> ViewState.factory.data(
                        state.copy(
                            isShowingMustBeOwnerError = false,
                            isShowingVehicleNotFoundError = false
                        )
                    )
                    else -> ViewState.factory.requests(RefiVehicleRequest.Cancel)
                }
            }

        // Records the ownership answer and clears its error. If a lookup is possible, the lookup
        // request goes out in the same step.
        private fun getNextFromAreYouRegisteredOwnerSelection(
            state: RefiVehicleViewState,
            selected: RefiVehicleViewIntent.AreYouTheRegisteredOwnerSelected
        ): ViewState<RefiVehicleViewState, RefiVehicleRequest> =
            state.copy(
                isRegisteredOwner = selected.isConfirmed,
                isShowingRegisteredOwnerError = false
            ).let {
                // Shared by the four field handlers: emit a lookup alongside the new state when
                // getVehicleRequestOrNull allows one, otherwise emit the state alone.
                getVehicleRequestOrNull(it)?.let { request ->
                    ViewState.factory.dataAndRequests(
                        it,
                        request
                    )
                } ?: ViewState.factory.data(it)
            }

        // Records whether anyone else is on the registration and clears that error. It may also
        // trigger a lookup, the same way as the ownership handler.
        private fun getNextFromIsThereAnyoneElseOnTheRegistrationSelected(
            state: RefiVehicleViewState,
            selected: RefiVehicleViewIntent.IsThereAnyoneElseOnTheRegistrationSelected
        ): ViewState<RefiVehicleViewState, RefiVehicleRequest> =
            state.copy(
                isOnlyOwner = selected.isConfirmed,
                isShowingOnlyOwnerError = false
            ).let {
                getVehicleRequestOrNull(it)?.let { request ->
                    ViewState.factory.dataAndRequests(
                        it,
                        request
                    )
                } ?: ViewState.factory.data(it)

            }

        // Stores the text and clears the invalid-entry error. Every change re-checks for a lookup.
        // For example, a 7-character entry stays in plate mode, while a 17-character entry becomes
        // a VIN and emits FromVIN at once if no card is held.
        private fun getNextFromEntryChange(
            state: RefiVehicleViewState,
            changed: RefiVehicleViewIntent.EntryChanged
        ): ViewState<RefiVehicleViewState, RefiVehicleRequest> =
            state.copy(
                textEntered = changed.text,
                isShowingInvalidEntryError = false,
                // Short entries are treated as plates, longer ones as VINs
                isCurrentTypePlate = changed.text.length <= 8
            ).let {
                getVehicleRequestOrNull(it)?.let { request ->
                    ViewState.factory.dataAndRequests(
                        it,
                        request
                    )
                } ?: ViewState.factory.data(it)
            }

        // Stores the chosen state and clears the state error. In plate mode with no card, this
        // completes a plate lookup.
        private fun getNextFromStateChanged(
            state: RefiVehicleViewState,
            changed: RefiVehicleViewIntent.StateChanged
        ): ViewState<RefiVehicleViewState, RefiVehicleRequest> =
            state.copy(
                selectedState = changed.state,
                isShowingStateError = false
            ).let {
                getVehicleRequestOrNull(it)?.let { request ->
                    ViewState.factory.dataAndRequests(
                        it,
                        request
                    )
                } ?: ViewState.factory.data(it)
            }

        // Checks run in order: a held card blocks any lookup, a plate needs a selected state, and
        // a VIN needs nothing more. For example, plate mode with no selected state gives null, so
        // no request is sent.
        private fun getVehicleRequestOrNull(state: RefiVehicleViewState): RefiVehicleRequest? =
            when {
                state.vehicleCard != null -> null
                state.isCurrentTypePlate && state.selectedState != null -> RefiVehicleRequest.GetVehicle.FromPlateState(
                    plate = state.textEntered,
                    state = state.selectedState
                )
                state.isCurrentTypePlate.not() -> RefiVehicleRequest.GetVehicle.FromVIN(vin = state.textEntered)
                else -> null
            }

        // A plate with a selected state sends the plate event, and VIN mode sends the VIN event.
        // Plate mode without a selected state falls through to the photo event. All three events
        // carry both ownership answers, and either may still be null.
        private fun trackNextClicked(state: RefiVehicleViewState, analyticsHub: AnalyticsTracker) {
            analyticsHub.track(
                when {
                    state.isCurrentTypePlate && state.selectedState != null -> RefinanceAnalyticsEvents.INSTANCE.refinanceAddCarPlate(state.isRegisteredOwner, state.isOnlyOwner)
                    state.isCurrentTypePlate.not() -> RefinanceAnalyticsEvents.INSTANCE.refinanceAddCarVin(state.isRegisteredOwner, state.isOnlyOwner)
                    else -> RefinanceAnalyticsEvents.INSTANCE.refinanceAddCarPhoto(state.isRegisteredOwner, state.isOnlyOwner)
                }
            )
        }

        // Does no validation of its own. A held card wins over the typed text. A plate submit may
        // carry a null selectedState or empty text. Any errors that come back reach the Third
        // branch of resultToNextMapper as flags.
        private fun stateToVehicleRequest(
            state: RefiVehicleViewState
        ): RefiVehicleRequest =
            when {
                state.vehicleCard != null -> RefiVehicleRequest.Submit.SubmitWithVehicle(
                    isOnlyOwner = state.isOnlyOwner,
                    isRegisteredOwner = state.isRegisteredOwner
                )
                state.isCurrentTypePlate -> RefiVehicleRequest.Submit.SubmitWithPlateState(
                    isOnlyOwner = state.isOnlyOwner,
                    isRegisteredOwner = state.isRegisteredOwner,
                    state = state.selectedState,
                    plate = state.textEntered
                )
                else -> RefiVehicleRequest.Submit.SubmitWithVIN(
                    isOnlyOwner = state.isOnlyOwner,
                    isRegisteredOwner = state.isRegisteredOwner,
                    vin = state.textEntered
                )
            }
    }
}
