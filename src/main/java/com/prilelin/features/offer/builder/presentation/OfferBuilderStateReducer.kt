/*
 * Folds each incoming user intent or driver response into the next immutable offer-builder view
 * state. stateReducer returns the single entry point, which sends intents to reduceIntent and
 * driver responses to reduceDriverResponse. Most changes are copies of an Active state, so a flow
 * must first reach Active through an initial or recreated form response. Asynchronous results
 * arrive as a three-way union: the first case means work is in progress, the second a value, the
 * third a failure. Failures become either a loading-error state or an internet dialog.
 */
package com.prilelin.features.offer.builder.presentation

import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.OfferOptions
import com.prilelin.features.offer.builder.domain.OfferBuilder
import com.prilelin.features.offer.builder.entities.OfferForm
import com.prilelin.features.offer.builder.entities.OfferType
import io.andyfox.unions.Union3

object OfferBuilderStateReducer {

    /**
     * The returned lambda has the (state, input) shape of a scan or fold step, so the caller
     * supplies the starting state and this function only derives each next one.
     */
    fun stateReducer(): (OfferBuilderView.ViewState, Any) -> OfferBuilderView.ViewState {
        return { previousState, input ->
            if (input is OfferBuilderView.Intent) {
                reduceIntent(previousState, input)
            } else if(input is OfferBuilderDrivers.Response) {
                reduceDriverResponse(previousState, input)
            } else {
                // Any input that is neither an Intent nor a driver Response is treated as a wiring
                // error and ends the stream with an exception, rather than being silently ignored.
                throw Exception("unknown input: $input, currentState: $previousState")
            }
        }
    }

    private fun reduceIntent(
        previousState: OfferBuilderView.ViewState,
        intent: OfferBuilderView.Intent
    ): OfferBuilderView.ViewState {
        var state = previousState
        // Only the three dialog intents change state; every other intent passes through unchanged,
        // because it is handled as a driver side effect.
        when(intent) {
            is OfferBuilderView.Intent.DisplayOfferTips -> {
                // Outside Active there is no dialog field, so these intents do nothing while the
                // form is loading or failed.
                if(state is OfferBuilderView.ViewState.Active) {
                    state = state.copy(dialog = OfferBuilderView.ViewState.OfferBuilderDialog.OfferTips)
                }
            }
            is OfferBuilderView.Intent.DismissDialog -> {
                if(state is OfferBuilderView.ViewState.Active) {
                    state = state.copy(dialog = null)
                }
            }
            is OfferBuilderView.Intent.DismissInternetDialog -> {
                if(state is OfferBuilderView.ViewState.Active) {
                    state = state.copy(internetDialog = null)
                }
            }
            else -> Unit
        }
        return state
    }

    private fun reduceDriverResponse(
        state: OfferBuilderView.ViewState,
        response: OfferBuilderDrivers.Response
    ): OfferBuilderView.ViewState {
        var newState = state
        // Unlike ChangedOfferType, CompletedSection and CreatedOffer, a section change that
        // arrives while the state is not Active is dropped instead of throwing.
        when (response) {
            is OfferBuilderDrivers.Response.OfferFormSectionChanged -> {
                // Clearing workingAsync here ends the spinner started by CompletedSection's
                // in-progress case once the next section is shown.
                if (state is OfferBuilderView.ViewState.Active) {
                    newState = state.copy(
                        prevSection = response.sectionChange.previous,
                        newSection = response.sectionChange.newValue,
                        totalSteps = response.totalSteps,
                        currentStep = response.currentStep,
                        workingAsync = false
                    )
                }
            }
            is OfferBuilderDrivers.Response.ChangedOfferType -> {
                val result = response.result
                // Both result branches throw outside Active, since an offer-type change only makes
                // sense on a loaded form.
                when (result) {
                    is OfferBuilder.OfferTypeChangeResult.Success -> {
                        if (state is OfferBuilderView.ViewState.Active) {
                            newState = state.copy(
                                offerType = result.newOfferType,
                                totalSteps = response.totalSteps,
                                currentStep = response.currentStep
                            )
                        } else {
                            throw Exception("received OfferTypeChangeResult.Success but view state is $state")
                        }
                    }
                    is OfferBuilder.OfferTypeChangeResult.Failure -> {
                        if (state is OfferBuilderView.ViewState.Active) {
                            val dialog: OfferBuilderView.ViewState.OfferBuilderDialog? =
                                mapOfferTypeChangeFailureReasonToDialog(
                                    result.reasonTypeNo
                                )
                            // A failed switch falls back to Cash. The mapped dialog can be null
                            // for an unlisted reason, which also clears any dialog already
                            // showing.
                            newState = state.copy(
                                offerType = OfferType.Cash,
                                dialog = dialog
                            )
                        } else {
                            throw Exception("received OfferTypeChangeResult.Failure type details but the view state is $state")
                        }
                    }
                }
            }
            is OfferBuilderDrivers.Response.ReceivedInitialOfferForm -> {
                // The boolean passed to CreatingInitialOfferForm and FailedToStartOfferForm is
                // false here and true in RecreatedInitialOfferForm, so the view can tell a first
                // load from a recreation.
                newState = when (val async = response.asyncResult.union) {
                    is Union3.First -> {
                        OfferBuilderView.ViewState.CreatingInitialOfferForm(false)
                    }
                    is Union3.Second -> {
                        // Only this path forwards wasCached, so a form restored from cache can
                        // skip the financing explanation dialog.
                        createInitialViewStateWithOffer(
                            async.value,
                            response.preferredOfferType,
                            response.reasonNoFinancing,
                            response.wasCached
                        )
                    }
                    is Union3.Third -> {
                        // The failure value is cast to RetrofitException; any other throwable type
                        // here causes a ClassCastException inside the reducer.
                        OfferBuilderView.ViewState.FailedToStartOfferForm(async.value as RetrofitException, false)
                    }
                }
            }
            is OfferBuilderDrivers.Response.RecreatedInitialOfferForm -> {
                newState = when (val async = response.asyncResult.union) {
                    is Union3.First -> {
                        OfferBuilderView.ViewState.CreatingInitialOfferForm(true)
                    }
                    is Union3.Second -> {
                        // A recreated form always passes wasCached as false, so it is always
                        // eligible for the financing explanation dialog.
                        createInitialViewStateWithOffer(
                            async.value,
                            response.preferredOfferType,
                            response.reasonNoFinancing,
                            false
                        )
                    }
                    is Union3.Third -> {
                        OfferBuilderView.ViewState.FailedToStartOfferForm(async.value as RetrofitException, true)
                    }
                }
            }
            is OfferBuilderDrivers.Response.CompletedSection -> {
                val asyncResult = response.asyncResult
                // The state must already be Active; newState is then the Active copy that each
                // union branch refines.
                newState = state as? OfferBuilderView.ViewState.Active ?: throw Exception("received CompletedSection but view state is $state")
                // In-progress sets workingAsync, success clears it, and failure clears it and
                // raises an internet dialog while the form stays on screen.
                when(val union = asyncResult.union) {
                    is Union3.First -> newState = newState.copy(workingAsync = true)
                    is Union3.Second -> newState = state.copy(workingAsync = false)
                    is Union3.Third -> newState = newState.copy(
                        workingAsync = false,
                        internetDialog = getInternetDialogForNetworkResultFailureType(union.value as RetrofitException)
                    )
                }
            }
            is OfferBuilderDrivers.Response.CreatedOffer -> {
                val asyncResult = response.asyncResult
                // Same Active requirement and three-way handling as CompletedSection, applied to
                // the final offer creation call.
                newState = state as? OfferBuilderView.ViewState.Active ?: throw Exception("received CreatedOffer but view state is $state")
                when(val union = asyncResult.union) {
                    is Union3.First -> newState = newState.copy(workingAsync = true)
                    is Union3.Second -> newState = state.copy(workingAsync = false)
                    is Union3.Third -> newState = newState.copy(
                        workingAsync = false,
                        internetDialog = getInternetDialogForNetworkResultFailureType(union.value as RetrofitException)
                    )
                }
            }
            else -> Unit
        }
        return newState
    }

    private fun getInternetDialogForNetworkResultFailureType(e: RetrofitException): OfferBuilderView.ViewState.InternetDialog {
        // Only the Network kind maps to NoInternet; every other kind, including HTTP or unexpected
        // errors, becomes ApiProblem carrying the exception's blinkerError.
        return when(e.kind) {
            RetrofitException.Kind.Network -> {
                OfferBuilderView.ViewState.InternetDialog.NoInternet
            }
            else -> OfferBuilderView.ViewState.InternetDialog.ApiProblem(e.blinkerError)
        }
    }

    private fun createInitialViewStateWithOffer(
        form: OfferForm,
        preferredOfferType: OfferType,
        reasonNoFinancing: OfferBuilder.NoFinancingAvailableReason?,
        wasCached: Boolean
    ): OfferBuilderView.ViewState {
        // Only cash-and-finance options carry a minimum finance amount; for any other options type
        // minOfferFinanceAmount ends up null.
        val cashAndFinanceOptions = form.offerOptions as? OfferOptions.CashAndFinance
        val minFinanceOffer = cashAndFinanceOptions?.minFinanceOffer
        // Example: preferred Finance, form type Cash, wasCached false, reason RequiresBuyingPower
        // gives FinancingNotAvailableRequiresBuyingPower. With wasCached true, or with Finance not
        // preferred, the dialog is null.
        val dialog = if (preferredOfferType == OfferType.Finance && form.offerType != OfferType.Finance && !wasCached) {
            // finance was preferred but the fresh form isn't a finance offer, so explain why
            mapOfferTypeChangeFailureReasonToDialog(reasonNoFinancing)
        } else {
            null
        }
        // A fresh Active state has no previous section, no internet dialog and no pending async
        // work, so it carries nothing over from the loading state.
        return OfferBuilderView.ViewState.Active(
            prevSection = null,
            newSection = form.currentSection,
            offerType = form.offerType,
            dialog = dialog,
            totalSteps = form.totalSteps,
            currentStep = form.currentStep,
            minOfferFinanceAmount = minFinanceOffer,
            internetDialog = null,
            workingAsync = false
        )
    }

    private fun mapOfferTypeChangeFailureReasonToDialog(reasonNoFinancing: OfferBuilder.NoFinancingAvailableReason?): OfferBuilderView.ViewState.OfferBuilderDialog? {
        // The five listed reasons each map to their own dialog. A null reason or any reason not
        // listed yields no dialog, so callers must accept a null result.
        return when (reasonNoFinancing) {
            OfferBuilder.NoFinancingAvailableReason.BuyingPowerDeclined -> {
                OfferBuilderView.ViewState.OfferBuilderDialog.FinancingNotAvailableBuyingPowerDeclined
            }
            OfferBuilder.NoFinancingAvailableReason.RequiresBuyingPower -> {
                OfferBuilderView.ViewState.OfferBuilderDialog.FinancingNotAvailableRequiresBuyingPower
            }
            OfferBuilder.NoFinancingAvailableReason.NeedMoreInfoCallSupport -> {
                OfferBuilderView.ViewState.OfferBuilderDialog.FinancingNotAvailableCallSupport
            }
            OfferBuilder.NoFinancingAvailableReason.VehicleNotFinanceable -> {
                OfferBuilderView.ViewState.OfferBuilderDialog.FinancingNotAvailableVehicleNotFinanceable
            }
            OfferBuilder.NoFinancingAvailableReason.ThisVehicleNotFinanceableForYou -> {
                OfferBuilderView.ViewState.OfferBuilderDialog.FinancingNotAvailableOnThisVehicleForYou
            }
            else -> null
        }
    }
}
