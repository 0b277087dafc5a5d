/*
 * Folds view intents and driver responses into the monthly ViewState. Intents go through an
 * identity reducer and leave the state unchanged. Only driver responses change it, replacing the
 * selected option and its formatted amount together.
 */
package com.prilelin.features.offer.builder.presentation.monthly

import com.prilelin.mvi.reducer.Reducers
import com.prilelin.util.FormatUtils

object OfferBuilderMonthlyStateReducer {

    /**
     * Both fields come from the same option, so the displayed amount always matches the selection.
     * allPaymentOptions is copied over unchanged.
     */
    fun reduceDriverResponse(state: OfferBuilderMonthlyView.ViewState, driverResponse: OfferBuilderMonthlyDrivers.Response): OfferBuilderMonthlyView.ViewState {
        val formattedCurrency = FormatUtils.formatCurrency(driverResponse.updatedMonthlyPaymentOption.payment)
        return state.copy(
                selectedPaymentOption = driverResponse.updatedMonthlyPaymentOption,
                selectedMonthlyPaymentAmountFormatted = formattedCurrency
        )
    }

    /**
     * The input is typed Any because one stream mixes intents and responses. Any other type
     * throws, with the current state in the message.
     */
    fun stateReducer(): (OfferBuilderMonthlyView.ViewState, Any) -> OfferBuilderMonthlyView.ViewState {
        val intentsReducer: (OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyView.Intent) -> OfferBuilderMonthlyView.ViewState =
                Reducers.identity()
        // View intents go to the intents reducer, driver responses update the selected option.
        return { currentState, input ->
            when (input) {
                is OfferBuilderMonthlyView.Intent -> intentsReducer(currentState, input)
                is OfferBuilderMonthlyDrivers.Response -> reduceDriverResponse(currentState, input)
                else -> throw Exception("unknown input: $input, currentState: $currentState")
            }
        }
    }
}
