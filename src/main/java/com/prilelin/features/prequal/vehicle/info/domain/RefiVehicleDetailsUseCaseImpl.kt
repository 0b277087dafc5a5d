/*
 * Turns refinance vehicle-details requests into results and flow outcomes. Requests enter through
 * subscribeToRequests into requestRelay, init splits them by type, and submit and get-vehicle
 * handling emit results onto responseRelay, which getResponses exposes. Cancel and navigate
 * requests only set the outcome on vehicleDetailsFlow. Submit validates the form, then loads,
 * stores and updates the vehicle and reports whether it qualifies. PublishRelay keeps no past
 * values, so a subscriber to getResponses sees only results emitted after it attaches.
 */
package com.prilelin.features.prequal.vehicle.info.domain

import arrow.core.Either
import com.prilelin.api.models.Condition
import com.prilelin.api.models.Vehicle
import com.prilelin.common.util.plusAssign
import com.prilelin.features.prequal.data.api.RefiVehicleRepo
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsException
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsRequest
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsResult
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlow
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlowResult
import com.prilelin.mvi.base.ViewModel
import com.prilelin.mvi.base.asLoadingMessage
import com.prilelin.mvi.base.asSuccessMessage
import com.prilelin.mvi.base.errorResponse
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RefiVehicleDetailsUseCaseImpl @Inject constructor(
  private val vehicleRepo: RefiVehicleRepo,
  private val validator: RefiVehicleDetailsValidator,
  private val vehicleDetailsFlow: VehicleDetailsFlow
) : ViewModel<
  RefiVehicleDetailsResult,
  RefiVehicleDetailsRequest
  > {

  // Holds the two subscriptions made in init; the Disposable returned by subscribeToRequests is
  // not added here, so the caller must dispose it.
  private val disposables = CompositeDisposable()
  private val responseRelay = PublishRelay.create<RefiVehicleDetailsResult>()
  private val requestRelay = PublishRelay.create<RefiVehicleDetailsRequest>()

  override fun getResponses(): Observable<RefiVehicleDetailsResult> = responseRelay

  override fun subscribeToRequests(requests: Observable<RefiVehicleDetailsRequest>): Disposable =
    requests.subscribe(requestRelay::accept)

  override fun isDisposed(): Boolean = disposables.isDisposed

  override fun dispose() = disposables.dispose()

  init {
    // ofType filters and casts, so each stream sees only its own request subclass; a request type
    // not listed here is ignored.
    val submitRequests = requestRelay.ofType(RefiVehicleDetailsRequest.Submit::class.java)
    val navigateRequests = requestRelay.ofType(RefiVehicleDetailsRequest.Navigate::class.java)
    val getVehicleRequests = requestRelay.ofType(RefiVehicleDetailsRequest.GetVehicle::class.java)
    val cancelRequests = requestRelay.ofType(RefiVehicleDetailsRequest.Cancel::class.java)

    disposables += cancelRequests
      .subscribe { vehicleDetailsFlow.setResult(VehicleDetailsFlowResult.Cancel) }

    // flatMap lets overlapping requests run at once, so results of two quick submits can
    // interleave on responseRelay.
    disposables += Observable.merge(
      submitRequests.flatMap { onSubmitRequest(it) },
      navigateRequests.flatMap { onNavigateRequest(it) },
      getVehicleRequests.flatMap { onGetVehicleRequest() }
    )
      .subscribe(responseRelay::accept)
  }

  // A Right holds the validated request and leads to the repo calls; a Left holds the validation
  // errors and never touches the repo.
  private fun onSubmitRequest(request: RefiVehicleDetailsRequest.Submit): Observable<RefiVehicleDetailsResult> = when (val validated = validator.validate(request)) {
    is Either.Right -> {

      val (valid) = validated

      // The steps run in order: take the existing vehicle, put it, then update the put copy with
      // the form values, so the update is built on what put returned.
      vehicleRepo.getExisting().toSingle()
        .flatMap(vehicleRepo::put)
        .flatMap { vehicle ->

          vehicleRepo
            .update(
              vehicle.copy(
                mileage = request.mileage.toInt(),
                colorExterior = request.color,
                condition = request.condition?.let(Condition::valueOf),
                selectedTrimId = vehicle.trims.find { it.name() == request.trim }?.id,
                selectedOptionIds = request.options.toOptionIds(
                  vehicle.copy(selectedTrimId = vehicle.trims.find { it.name() == request.trim }?.id)
                )
              )
            )
            .map { updatedVehicle ->
              RefiVehicleDetailsResult.Submit(
                if (updatedVehicle.refinanceable == true) {
                  // A refinanceable value of null counts as not qualified, just like false.
                  updatedVehicle.asSuccessMessage()
                } else {
                  errorResponse(setOf(RefiVehicleDetailsException.VehicleNotQualified))
                }
              )
            }
            .onErrorReturn {
              // Catches only failures of update, turning them into a Submit error rather than
              // ending the merged stream in init.
              RefiVehicleDetailsResult.Submit(
                errorResponse(setOf(RefiVehicleDetailsException.Unexpected(it)))
              )
            }
        }
        .onErrorReturn {
          // Catches failures from getExisting or put; without it an error would terminate the
          // shared merge and stop all later requests. A loading Submit is emitted before any of
          // these results.
          RefiVehicleDetailsResult.Submit(
            errorResponse(setOf(RefiVehicleDetailsException.Unexpected(it)))
          )
        }
        .toObservable()
        .startWith(RefiVehicleDetailsResult.Submit(asLoadingMessage<Vehicle, Set<RefiVehicleDetailsException>>()))
        .map { it as RefiVehicleDetailsResult }

    }
    is Either.Left -> {
      // Emits one Submit error with the validator's errors and no loading state before it.
      val (errors) = validated
      Observable.just(RefiVehicleDetailsResult.Submit(errorResponse<Vehicle, Set<RefiVehicleDetailsException>>(errors)))
    }
  }

  private fun onNavigateRequest(navigate: RefiVehicleDetailsRequest.Navigate): Observable<RefiVehicleDetailsResult> {

    // Next maps to Success and Finish to OwnershipFailure. The empty Observable returned below
    // means navigation never emits a response.
    when (navigate) {
      is RefiVehicleDetailsRequest.Navigate.Next -> vehicleDetailsFlow.setResult(VehicleDetailsFlowResult.Success)
      RefiVehicleDetailsRequest.Navigate.Finish -> vehicleDetailsFlow.setResult(VehicleDetailsFlowResult.OwnershipFailure)
    }

    return Observable.empty()
  }

  private fun onGetVehicleRequest(): Observable<RefiVehicleDetailsResult> = vehicleRepo
    .getExisting()
    .map { RefiVehicleDetailsResult.GetVehicle(it.asSuccessMessage()) }
    .onErrorReturn {
      // Wraps a failed load as a GetVehicle error, so the merged request stream keeps running.
      RefiVehicleDetailsResult.GetVehicle(
        errorResponse(setOf(RefiVehicleDetailsException.Unexpected(it)))
      )
    }
    .toObservable()
    .map { it as RefiVehicleDetailsResult }

  // Maps the selected option names to the ids of the matching options of the vehicle's selected trim.
  private fun Map<String, Boolean>?.toOptionIds(vehicle: Vehicle): List<Int> = this
    ?.filter { it.value }
    ?.map { option ->
      vehicle.selectedTrim()?.options?.find { it.name == option.key }?.id
    }?.filterNotNull()
    ?: emptyList()
}
