/*
 * Turns the screen's view intents and the use case's results into new view states and outgoing
 * requests for a vehicle details form. The injected constructor wraps a UseCaseViewModel, seeding
 * it with an empty RefiVehicleDetailsViewState and a GetVehicle request, and the MVI contract is
 * delegated to that wrapper. getNextMapper is the single reducer. It sends intents through
 * getIntentMapper and results through resultMapper. Most intents only change a spinner selection
 * in state. NextClicked emits a request built from the state, and the Submit result that follows
 * emits Navigate.Next.
 */
package com.prilelin.features.prequal.vehicle.info.presentation

import android.arch.lifecycle.ViewModel
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.models.ColorItem
import com.prilelin.api.models.Condition
import com.prilelin.api.models.Transmission
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsException
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsRequest
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsResult
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewIntent
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewState
import com.prilelin.features.refi.data.RefinanceAnalyticsEvents
import com.prilelin.models.SpinnerData
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.MviLogger
import com.prilelin.mvi.base.UseCaseViewModel
import com.prilelin.mvi.base.ViewState
import io.andyfox.unions.Union2 as Input
import io.andyfox.unions.Union3 as Outcome
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Keeps no state of its own; every contract call, including the explicit attachIntents override,
 * goes to requestResponseViewModel.
 */
class RefiVehicleDetailsViewModelImpl private constructor(
    private val requestResponseViewModel: UseCaseViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState, RefiVehicleDetailsResult, RefiVehicleDetailsRequest>
) : ViewModel(), MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState> by requestResponseViewModel {

    /**
     * The initial GetVehicle request makes the vehicle load as soon as the wrapper starts; the
     * string is a tag handed to the wrapper along with the logger.
     */
    @Inject
    constructor(useCase: com.prilelin.mvi.base.ViewModel<RefiVehicleDetailsResult, RefiVehicleDetailsRequest>,
                analyticsHub: AnalyticsTracker,
                logger: MviLogger) : this(UseCaseViewModel(useCase, getNextMapper(analyticsHub), Init.factory.ofStateAndRequest(RefiVehicleDetailsViewState(), RefiVehicleDetailsRequest.GetVehicle), logger, "RefiVehicleDetailsVM"))

    companion object {

        // The response is a three-way union: First only marks loading, Third carries a collection
        // of errors, and Second carries the success value, whose type depends on the result
        // subclass.
        val resultMapper: (RefiVehicleDetailsViewState, RefiVehicleDetailsResult) -> ViewState<RefiVehicleDetailsViewState, RefiVehicleDetailsRequest> =
                { state, result ->
                    val response = result.response.union
                    when (response) {
                        is Outcome.First -> ViewState.factory.data(state.copy(isLoading = true))
                        is Outcome.Third -> {
                            val errors = response.value
                            // All three flags are recomputed from this error collection, so a flag
                            // set by an earlier result is cleared when its error is absent; for
                            // example, errors holding only EmptyMileage give isShowingColorError
                            // false.
                            val unselectedColorError = errors.contains(RefiVehicleDetailsException.UnselectedColor)
                            val emptyMileageError = errors.contains(RefiVehicleDetailsException.EmptyMileage)
                            val vehicleNotQualifiedError = errors.contains(RefiVehicleDetailsException.VehicleNotQualified)
                            ViewState.factory.data(state.copy(
                                    isLoading = false,
                                    isShowingColorError = unselectedColorError,
                                    isShowingMileageError = emptyMileageError,
                                    isShowingVehicleNotQualifiedError = vehicleNotQualifiedError
                            ))
                        }
                        is Outcome.Second -> {
                            // The success payload is read according to the result subclass, so a
                            // new result type needs its own branch here.
                            when (result) {
                                is RefiVehicleDetailsResult.GetVehicle -> {
                                    // A null mileage becomes an empty field. Condition offers only
                                    // Good and Fair, so a vehicle marked Excellent shows Good, and
                                    // condition must be non-null. Trim stays null when there are
                                    // no trim names, and otherwise selectedTrim must exist.
                                    // trimOptions maps each option name to its inverse flag and is
                                    // null without a selected trim.
                                    val vehicle = response.value
                                    ViewState.factory.data(state.copy(
                                            mileage = vehicle.mileage?.toString() ?: "",
                                            // Excellent falls back to Good
                                            condition = SpinnerData(listOf(Condition.Good, Condition.Fair).map { it.value }, (vehicle.condition!!
                                                    .takeIf { it != Condition.Excellent } ?: Condition.Good).value),
                                            transmission = SpinnerData(Transmission.values().map { it.toString() }, vehicle.transmission().toString()),
                                            trim = vehicle.trimNames().takeIf { it.isNotEmpty() }?.let { SpinnerData(it, vehicle.selectedTrim()!!.name()) },
                                            trimOptions = vehicle.selectedTrim()?.options?.map { it.name!! to it.inverse }?.toMap(),
                                            color = SpinnerData(ColorItem.VehicleColor.values().map { it.value }, vehicle.colorExterior),
                                            isLoading = false
                                    ))
                                }
                                is RefiVehicleDetailsResult.Submit -> {
                                    // Loading stops and the next screen is requested only after
                                    // the submit succeeds.
                                    ViewState.factory.dataAndRequests(state.copy(isLoading = false), RefiVehicleDetailsRequest.Navigate.Next)
                                }
                            }
                        }
                    }
                }

        // Intents and results arrive as a two-way union, and this function dispatches each to its
        // own mapper with the same current state.
        fun getNextMapper(analyticsHub: AnalyticsTracker): (RefiVehicleDetailsViewState, Input<RefiVehicleDetailsViewIntent, RefiVehicleDetailsResult>) -> ViewState<RefiVehicleDetailsViewState, RefiVehicleDetailsRequest> {
            return { state, action ->
                when (action) {
                    is Input.First -> {
                        // A new intent mapper is built for every intent, and each one captures the
                        // same analyticsHub.
                        val viewState = getIntentMapper(analyticsHub).invoke(state, action.value)
                        viewState
                    }
                    is Input.Second -> resultMapper.invoke(state, action.value)
                }
            }
        }

        // Spinner intents keep the existing options and replace only the selected value.
        fun getIntentMapper(analyticsHub: AnalyticsTracker): (RefiVehicleDetailsViewState, RefiVehicleDetailsViewIntent) -> ViewState<RefiVehicleDetailsViewState, RefiVehicleDetailsRequest> {
            return { state, action ->
                when (action) {
                    is RefiVehicleDetailsViewIntent.ConditionChanged -> ViewState.factory.data(state.copy(condition = state.condition.copy(state.condition.options, action.condition)))
                    is RefiVehicleDetailsViewIntent.TrimChanged -> ViewState.factory.data(state.copy(trim = state.trim?.copy(state.trim.options, action.trim)))
                    is RefiVehicleDetailsViewIntent.TransmissionChanged -> ViewState.factory.data(state.copy(transmission = state.transmission.copy(state.transmission.options, action.transmission)))
                    is RefiVehicleDetailsViewIntent.ColorChanged -> ViewState.factory.data(state.copy(color = state.color.copy(state.color.options, action.color)))
                    is RefiVehicleDetailsViewIntent.TrimOptionChanged -> {
                        // Adding the pair inserts or replaces that option's entry, for example
                        // {A=false} plus (A to true) gives {A=true}; when trimOptions is null it
                        // stays null.
                        val newTrimOptions = state.trimOptions?.let { it + (action.option to action.selected) }
                        ViewState.factory.data(state.copy(trimOptions = newTrimOptions))
                    }
                    is RefiVehicleDetailsViewIntent.NextClicked -> {
                        analyticsHub.track(RefinanceAnalyticsEvents.INSTANCE.refinanceVehicleDetailsAdded(action.mileage))
                        // Mileage reaches the state only here, on Next, and the request is built
                        // from the updated state so that it includes this mileage.
                        val newState = state.copy(mileage = action.mileage)
                        ViewState.factory.dataAndRequests(newState, newState.toRequest())
                    }
                    // These two intents leave the state unchanged and emit only a navigation or
                    // cancel request.
                    RefiVehicleDetailsViewIntent.DismissDialog -> ViewState.factory.requests(RefiVehicleDetailsRequest.Navigate.Finish)
                    RefiVehicleDetailsViewIntent.BackClicked -> ViewState.factory.requests(RefiVehicleDetailsRequest.Cancel)
                }
            }
        }

    }

    override fun attachIntents(intentSource: MviContract.IntentSource<RefiVehicleDetailsViewIntent>): Disposable {
        return requestResponseViewModel.attachIntents(intentSource)
    }
}
